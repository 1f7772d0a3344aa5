/*
 * Shows the self-help groups recorded for one village and lets the user open a reference PDF. The
 * village arrives as a JSON string extra and is parsed into a VillageModel. Its id and the session
 * user id are posted to the SHG list endpoint; a successful response's data array becomes the
 * RecyclerView adapter, and tapping a row opens a read-only detail dialog. The activity stays
 * registered on EventBus from onCreate until onDestroy, so an update_1 event re-runs the fetch.
 * The download path checks storage permission, clears earlier PDFs from the POCRA_FFS/crops
 * directory, copies the file on a background AsyncTask and then hands a FileProvider content URI
 * to a PDF viewer.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.util.Utility;
import in.co.appinventor.services_api.widget.UIAlertView;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CASelfHelpGroupAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CASHGModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CASelfHelpGroupListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener {

    private FirebaseAnalytics mFirebaseAnalytics;
    private RecyclerView recyclerView;
    /**
     * Supplies the user id for the request and for analytics, and the token used to authorise the
     * list call.
     */
    private AppSession session;
    /**
     * Parsed from the mVillageDetails extra in setConfiguration. Its id is the village_id that
     * fetchShGroupData sends, so it has to be set before that call runs.
     */
    private VillageModel villageModel;
    /**
     * Holds a dialog only while a download is in progress; dismissProgressDialog sets it back to
     * null, so a second dismissal does nothing.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caself_help_group_list);

        session = new AppSession(this);

        // The order matters: initComponents looks up recyclerView, and setConfiguration configures
        // it and starts the fetch whose response is bound to it.
        initComponents();
        setConfiguration();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a screen-load event keyed by the user id and sets the same id as a user property.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CASelfHelpGroupListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CASelfHelpGroupListActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {
        // Paired with the unregister in onDestroy, so onEventFire receives events only while this
        // screen exists.
        EventBus.getDefault().register(this);

        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.floatingActionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addData();
            }
        });

        // Replaces the session created in onCreate with a new one built from the same context.
        session = new AppSession(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        try {
            String mVillageDetails = "";
            // If parsing fails, the exception is only printed and villageModel keeps its earlier
            // value, which is null on first creation.
            if (getIntent() != null) {
                mVillageDetails = getIntent().getStringExtra("mVillageDetails");
            }

            JSONObject jsonObject = new JSONObject(mVillageDetails);
            villageModel = new VillageModel(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The list is fetched here once on creation; later reloads come only through onEventFire.
        fetchShGroupData();
    }

    /**
     * Passes the village and category extras this screen received, unchanged, to the add-group
     * screen; neither extra is parsed here.
     */
    private void addData() {
        String mVillageDetails = getIntent().getStringExtra("mVillageDetails");
        String mCatDetails = getIntent().getStringExtra("mCatDetails");

        Intent intent = new Intent(this, CASelfHelpGroupActivity.class);
        intent.putExtra("mVillageDetails", mVillageDetails);
        intent.putExtra("mCatDetails", mCatDetails);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate menu layout
        getMenuInflater().inflate(R.menu.ca_activity_file, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Starts the PDF flow, which may stop first to ask for storage permission and resume
            // in onRequestPermissionsResult.
            case R.id.action_file_download:
                onPDFDownloadAction();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, where the fetch and the adapter replacement it triggers can touch
     * views. Only the event name update_1, compared without regard to case, causes a reload; any
     * other event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFire(EventModel event) {
        if (event != null) {
            DebugLog.getInstance().d("onEventFire=" + event.getEvent());
            if (event.getEvent().equalsIgnoreCase("update_1")) {
                fetchShGroupData();
            }
        }

    }

    /**
     * The model handed back for the tapped row is cast to JSONObject and wrapped in a CASHGModel
     * for display.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int index, Object model) {
        JSONObject jsonObject = (JSONObject) model;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());

        CASHGModel shgModel = new CASHGModel(jsonObject);
        showDetailDialog(shgModel);
    }

    /**
     * Builds an untitled dialog that cannot be cancelled, so back presses and outside taps leave
     * it open and OK is the only way to close it. The delivery date goes through
     * AppHelper.getReadableDate before it is shown.
     */
    private void showDetailDialog(final CASHGModel shgModel) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ca_shg_details);

        TextView groupNameTextView = dialog.findViewById(R.id.groupNameTextView);
        TextView nameTextView = dialog.findViewById(R.id.nameTextView);
        TextView mobileTextView = dialog.findViewById(R.id.mobileTextView);
        TextView dateTextView = dialog.findViewById(R.id.dateTextView);

        groupNameTextView.setText(shgModel.getName());
        nameTextView.setText(shgModel.getOwner());
        mobileTextView.setText(shgModel.getMobile());
        String formateDate = AppHelper.getInstance().getReadableDate(shgModel.getDate_of_letter_deliver());
        dateTextView.setText(formateDate);

        Button confirmButton = dialog.findViewById(R.id.okButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Posts user_id and village_id as a JSON body to the SHG list endpoint with the session token.
     * A true status rebuilds the list; any other status shows the server's message as a toast and
     * leaves the current list in place.
     */
    private void fetchShGroupData() {

        try {
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("village_id", villageModel.getId());

            // Request body
            RequestBody body = AppUtility.getInstance().getRequestBody(param.toString());

            Retrofit retrofit;
            AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            retrofit = apiService.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchSHGListActivityRequest(body);

            // Logs the request line and the serialised body before the call is sent.
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));

            // The trailing 1 is the event id that the library passes back to the callbacks as
            // mEventID; these callbacks do not read it.
            apiService.postRequest(call, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject responseBody, int mEventID) {

                    if (responseBody != null) {
                        // Generate Response Model
                        ResponseModel mResponseModel = new ResponseModel(responseBody);

                        if (mResponseModel.getStatus()) {
                            updateData(responseBody);
                        } else {
                            UIToastMessage.show(CASelfHelpGroupListActivity.this, mResponseModel.getResponse());
                        }
                    }
                }

                @Override
                public void onFailure(Object mErrorResponseObject, Throwable t, int eventID) {
                }
            }, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the response a second time and builds a new adapter on every call, so each reload
     * replaces the whole list instead of updating rows. This activity is passed as the click
     * listener, which is how taps reach onMultiRecyclerViewItemClick.
     */
    private void updateData(JSONObject param) {

        ResponseModel mResponseModel = new ResponseModel(param);

        // Bind response data to the list
        JSONArray responseArray = mResponseModel.getDataArray();
        CASelfHelpGroupAdapter adapter = new CASelfHelpGroupAdapter(this, this, responseArray);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Set by onPDFDownloadAction and read by downloadFile, onFileDownloaded and showViewerOptions,
     * so writing the file and looking it up again use the same name.
     */
    private String pdfFileName;
    private String mURL;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult acts only on this
     * value.
     */
    public final static int PERMISSION_CODE = 1;

    /**
     * Sets the source address and derives the local file name from it. If storage permission is
     * missing, it requests it and returns, leaving the download to onRequestPermissionsResult;
     * otherwise it creates the target directory and downloads at once. A failure to derive the
     * name is reported to Crashlytics, and the flow still continues.
     */
    private void onPDFDownloadAction() {

        try {

            mURL = "https://agri-project.example/assets/docs/shg_guide.pdf";
            Uri uri = Uri.parse("https://agri-project.example/assets/docs/shg_guide.pdf");
            pdfFileName = AppUtility.getInstance().getFileName(this, uri);

        } catch (Exception e) {
            e.printStackTrace();

            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
            return;

        } else {

            AppUtility.getInstance().createExternalDirectoryInSdCard("POCRA_FFS/crops");
            downloadFile();
        }
    }

    /**
     * Opens the saved PDF only if the file exists. The read-URI grant lets the receiving viewer
     * open the content URI, and on a device with no PDF viewer the ActivityNotFoundException is
     * only printed.
     */
    private void showViewerOptions() {
        String cropDirectoryPath = AppUtility.getInstance().getExternalDirectoryPath("POCRA_FFS/crops");
        File file = new File(cropDirectoryPath + "/" + pdfFileName);
        if (file.exists()) {
            // Show Options to Open file
            // From API 24 a file URI handed to another app throws, so the viewer gets a content URI.
            Uri path = FileProvider.getUriForFile(this, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", file);

            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.setDataAndType(path, "application/pdf");

            try {
                startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtility.getInstance().createExternalDirectoryInSdCard("POCRA_FFS/crops");
                    downloadFile(); // Download File from server
                }
                break;
        }
    }

    /**
     * With a connection, it deletes the PDFs already in the crops directory, shows a progress
     * dialog and starts the background copy to that directory under pdfFileName. Without a
     * connection, it shows the network alert, and nothing is deleted or downloaded.
     */
    private void downloadFile() {
        if (Utility.checkConnection(this)) {
            String cropDirectoryPath = AppUtility.getInstance().getExternalDirectoryPath("POCRA_FFS/crops");

            File dir = new File(cropDirectoryPath);
            // Remove previously downloaded PDFs
            File[] existingFiles = dir.listFiles();
            // listFiles returns null when the directory is missing or unreadable, and the clean-up
            // is then skipped.
            if (existingFiles != null) {
                for (File temp : existingFiles) {
                    String extension = AppUtility.getInstance().getFileExtension(temp);
                    DebugLog.getInstance().d("extension=" + extension);
                    // equals compares case-sensitively, so only an extension that reads exactly
                    // pdf counts here.
                    if (extension.equals("pdf")) {
                        temp.delete();
                    }
                }
            }

            File file = new File(cropDirectoryPath + "/" + pdfFileName);
            // The dialog is shown before the task starts and is dismissed in onFileDownloaded,
            // which the task calls when it ends, whether the copy succeeded or not.
            showProgressDialog();
            DebugLog.getInstance().d("downloadFile path=" + file.getAbsolutePath());
            DownloadFileTask mDownloadFileTask = new DownloadFileTask(CASelfHelpGroupListActivity.this, mURL, file.getAbsolutePath());
            mDownloadFileTask.startTask();

        } else {
            UIAlertView.getOurInstance().show(this, new AppString(this).getkNETWORK());
        }
    }

    /**
     * Called from the task's onPostExecute on the main thread. It closes the progress dialog, then
     * opens the viewer only if the file is present. A failed copy deletes its partial file, so
     * that case ends here with a log line.
     */
    public void onFileDownloaded() {
        dismissProgressDialog();

        String cropDirectoryPath = AppUtility.getInstance().getExternalDirectoryPath("POCRA_FFS/crops");
        File file = new File(cropDirectoryPath + "/" + pdfFileName);
        DebugLog.getInstance().d("file path=" + file.getAbsolutePath());
        DebugLog.getInstance().d(pdfFileName);
        if (file.exists()) {
            try {
                showViewerOptions();

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            DebugLog.getInstance().d(pdfFileName + "File not found");
        }
    }

    /**
     * Each call creates a new dialog and overwrites mProgressDialog, so only the latest dialog can
     * be dismissed through the field.
     */
    private void showProgressDialog() {
        String appName = new AppString(this).getAppName();
        String kLoading = new AppString(this).getLoading();

        mProgressDialog = ProgressDialog.show(this, appName, kLoading);
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Downloading file from the remote URL
     */
    public class DownloadFileTask {

        public static final String TAG = "DownloadFileTask";
        private String url;
        private String filePath;
        /**
         * Receives onFileDownloaded when the transfer ends.
         */
        private CASelfHelpGroupListActivity context;

        private AsyncTask<String, Integer, String> contentTask;

        public DownloadFileTask(CASelfHelpGroupListActivity context, String url, String filePath) {
            this.context = context;
            this.url = url;
            this.filePath = filePath;
        }

        /**
         * Only delegates to doRequest, which executes GetTask with no parameters; the task reads
         * url and filePath from the enclosing fields instead.
         */
        public void startTask() {
            doRequest();
        }

        private void doRequest() {
            contentTask = new GetTask().execute();
        }

        /**
         * Copies the file on a background thread and reports back on the main thread. Its String
         * result is null on every path.
         */
        private class GetTask extends AsyncTask<String, Integer, String> {

            @Override
            protected String doInBackground(String... params) {
                InputStream input = null;
                OutputStream output = null;
                try {

                    Log.d(TAG, "url = " + url);

                    URL url1 = new URL(url);
                    URLConnection taskRequest = url1.openConnection();
                    taskRequest.connect();

                    // The stream is read through an 8192-byte buffer and copied in 1024-byte
                    // chunks until read returns -1 at end of stream.
                    input = new java.io.BufferedInputStream(url1.openStream(),
                            8192);
                    // FileOutputStream creates the target file, or truncates it if it already
                    // exists.
                    output = new FileOutputStream(filePath);

                    byte data[] = new byte[1024];
                    int count;

                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();

                } catch (Exception e) {
                    // A partial file is removed so that it is not opened as complete.
                    new File(filePath).delete();
                    Log.e("Error: ", e.getMessage());
                } finally {
                    // Closes anything left open, including after an exception was thrown partway
                    // through the copy.
                    closeQuietly(output);
                    closeQuietly(input);
                }
                return null;
            }

            /**
             * Accepts a null stream and ignores an IOException on close, so a close failure in
             * finally cannot replace the outcome already reached.
             */
            private void closeQuietly(java.io.Closeable closeable) {
                if (closeable == null) {
                    return;
                }
                try {
                    closeable.close();
                } catch (java.io.IOException ignored) {
                }
            }

            /**
             * Runs on the main thread after doInBackground, whether the copy succeeded or failed,
             * so the activity can dismiss its dialog and check for the file.
             */
            @Override
            protected void onPostExecute(String unused) {
                context.onFileDownloaded();
            }
        }
    }
}
