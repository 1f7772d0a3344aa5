/*
 * A screen where a field user records one soil test report for a host farmer's plot. The user
 * enters twelve nutrient readings and photographs the paper report. Tapping the image checks
 * camera and storage permissions, opens the camera into a prepared file, compresses the result,
 * shows it and uploads it at once (request code 33). Pressing Send checks that every field and the
 * photo are present, asks for confirmation, and then posts the readings as JSON (request code 1).
 * Both server replies come back through onResponse or onFailure, which tell the two requests apart
 * by request code, and a successful post closes the screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_soil_test_report;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.image.AIImageCompressionAsyncTask;
import in.co.appinventor.services_api.image.AIImageLoadingUtils;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.AsyncResponse;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Two callback interfaces are used: ApiCallbackCode receives server replies for both requests, and
 * AsyncResponse receives the compressed image path from the compression task.
 */
public class SoilTestReportFormActivity extends AppCompatActivity implements ApiCallbackCode, AsyncResponse {
    /**
     * Sent with the camera intent and matched in onActivityResult, so only results for this
     * capture are handled.
     */
    private static final int CAMERA_CODE = 22;
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private HostFarmerModel hostFarmerModel;
    private HostFarmerPlotModel hostFarmerPlotModel;
    private AppSession session;
    /**
     * The compressed photo. It is set only in asyncProcessFinish and set back to null when the
     * upload fails. validateRequest refuses to submit while it is null, so a failed upload forces
     * a new photo.
     */
    private File imgFile = null;
    /**
     * The file the camera app writes the full-size image into. It is the input to the compression
     * task in onActivityResult.
     */
    private File photoFile = null;
    private EditText pHEditText, eCEditText, oCEditText, nEditText, pEditText, kEditText, sEditText, zNEditText;
    private EditText bEditText, fEEditText, mNEditText, cUEditText;
    private ImageView reportImageView;
    /**
     * Comes from the launching intent and is posted unchanged. It is 0 when the "year" extra is
     * missing.
     */
    int year = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soil_test_report_form);
        session = new AppSession(this);
        year = getIntent().getIntExtra("year", 0);
        initComponents();
        setConfiguration();
        // Logs a screen-load event tagged with the current user id, and sets that id as a user
        // property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SoilTestReportFormActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SoilTestReportFormActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        pHEditText = (EditText) findViewById(R.id.pHEditText);
        eCEditText = (EditText) findViewById(R.id.eCEditText);
        oCEditText = (EditText) findViewById(R.id.oCEditText);
        nEditText = (EditText) findViewById(R.id.nEditText);
        pEditText = (EditText) findViewById(R.id.pEditText);
        kEditText = (EditText) findViewById(R.id.kEditText);
        sEditText = (EditText) findViewById(R.id.sEditText);
        zNEditText = (EditText) findViewById(R.id.zNEditText);
        bEditText = (EditText) findViewById(R.id.bEditText);
        fEEditText = (EditText) findViewById(R.id.fEEditText);
        mNEditText = (EditText) findViewById(R.id.mNEditText);
        cUEditText = (EditText) findViewById(R.id.cUEditText);
        reportImageView = (ImageView) findViewById(R.id.reportImageView);
        // Each model is built only if its extra is present. If an extra is missing or is not valid
        // JSON, its model stays null and the error is only recorded, so the screen still opens.
        // postData and imageUploadRequest both dereference these models later.
        try {
            if (getIntent().getStringExtra("mHostDetails") != null) {
                String hostData = getIntent().getStringExtra("mHostDetails");
                JSONObject jsonObject = new JSONObject(hostData);
                hostFarmerModel = new HostFarmerModel(jsonObject);
            }
            if (getIntent().getStringExtra("mPlotDetails") != null) {
                String hostData = getIntent().getStringExtra("mPlotDetails");
                JSONObject jsonObject = new JSONObject(hostData);
                hostFarmerPlotModel = new HostFarmerPlotModel(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setConfiguration() {
        // Tapping the preview image starts the permission check and capture flow.
        findViewById(R.id.reportImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageAction();
            }
        });
        // Send goes through validation and confirmation before anything is posted.
        findViewById(R.id.SEND_BUTTON).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateRequest();
            }
        });
    }

    /**
     * The empty body means the hardware back button does nothing here. Only the action bar's home
     * arrow, handled in onOptionsItemSelected, closes the screen.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initComponents just finishes the activity and does not save
            // the form.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fields are checked in a fixed order and the method stops at the first empty one. For
     * example, if pH is filled and EC is blank, it shows "Please enter EC", focuses EC and never
     * looks at the rest. Only emptiness is checked; values are not parsed as numbers.
     */
    private void validateRequest() {
        String ph = pHEditText.getText().toString();
        String ec = eCEditText.getText().toString();
        String oc = oCEditText.getText().toString();
        String n = nEditText.getText().toString();
        String p = pEditText.getText().toString();
        String k = kEditText.getText().toString();
        String s = sEditText.getText().toString();
        String zn = zNEditText.getText().toString();
        String b = bEditText.getText().toString();
        String fe = fEEditText.getText().toString();
        String mn = mNEditText.getText().toString();
        String cu = cUEditText.getText().toString();
        if (ph.isEmpty()) {
            UIToastMessage.show(this, "Please enter pH");
            pHEditText.requestFocus();
        } else if (ec.isEmpty()) {
            UIToastMessage.show(this, "Please enter EC");
            eCEditText.requestFocus();
        } else if (oc.isEmpty()) {
            UIToastMessage.show(this, "Please enter OC");
            oCEditText.requestFocus();
        } else if (n.isEmpty()) {
            UIToastMessage.show(this, "Please enter N");
            nEditText.requestFocus();
        } else if (p.isEmpty()) {
            UIToastMessage.show(this, "Please enter P");
            pEditText.requestFocus();
        } else if (k.isEmpty()) {
            UIToastMessage.show(this, "Please enter K");
            kEditText.requestFocus();
        } else if (s.isEmpty()) {
            UIToastMessage.show(this, "Please enter S");
            sEditText.requestFocus();
        } else if (zn.isEmpty()) {
            UIToastMessage.show(this, "Please enter Zn");
            zNEditText.requestFocus();
        } else if (b.isEmpty()) {
            UIToastMessage.show(this, "Please enter B");
            bEditText.requestFocus();
        } else if (fe.isEmpty()) {
            UIToastMessage.show(this, "Please enter Fe");
            fEEditText.requestFocus();
        } else if (mn.isEmpty()) {
            UIToastMessage.show(this, "Please enter Mn");
            mNEditText.requestFocus();
        } else if (cu.isEmpty()) {
            UIToastMessage.show(this, "Please enter Cu");
            cUEditText.requestFocus();
        } else if (imgFile == null) {
            UIToastMessage.show(this, "Please take the of photo soil test report");
        } else {
            showConfirmationAlertMessage(getResources().getString(R.string.visit_post));
        }
    }

    /**
     * The button roles are swapped. The positive button has the cancel label and only dismisses
     * the dialog, while the negative button has the OK label and is the one that posts.
     */
    private void showConfirmationAlertMessage(String msg) {
        AppString appString = new AppString(this);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setPositiveButton(appString.getCANCEL(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setNegativeButton(appString.getOK(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The post is started before the dialog is dismissed. Its progress and
                        // result arrive later through onResponse or onFailure.
                        postData();
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The fields are read again instead of reusing the values checked in validateRequest, so text
     * edited while the dialog was open is what gets sent. All readings are sent as strings,
     * exactly as typed.
     */
    private void postData() {
        try {
            AppSession session = new AppSession(this);
            String ph = pHEditText.getText().toString();
            String ec = eCEditText.getText().toString();
            String oc = oCEditText.getText().toString();
            String n = nEditText.getText().toString();
            String p = pEditText.getText().toString();
            String k = kEditText.getText().toString();
            String s = sEditText.getText().toString();
            String zn = zNEditText.getText().toString();
            String b = bEditText.getText().toString();
            String fe = fEEditText.getText().toString();
            String mn = mNEditText.getText().toString();
            String cu = cUEditText.getText().toString();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ph", ph);
            jsonObject.put("ec", ec);
            jsonObject.put("oc", oc);
            jsonObject.put("n", n);
            jsonObject.put("p", p);
            jsonObject.put("k", k);
            jsonObject.put("s", s);
            jsonObject.put("zn", zn);
            jsonObject.put("b", b);
            jsonObject.put("fe", fe);
            jsonObject.put("mn", mn);
            jsonObject.put("cu", cu);
            jsonObject.put("created_by", session.getUserId());
            // These three lines need both models from the intent extras. A null model throws here,
            // and that error is not a JSONException, so the catch below does not handle it.
            jsonObject.put("host_farmer_id", hostFarmerModel.getHost_farmer_id());
            jsonObject.put("plot_id", hostFarmerPlotModel.getPlot_id());
            jsonObject.put("cropping_system_id", hostFarmerPlotModel.getCropping_system_id());
            jsonObject.put("crop_id", hostFarmerPlotModel.getCrop_id());
            jsonObject.put("season_id", session.getSeasonType());
            // The file name comes from the session, not from imgFile or from the upload reply
            // stored in onResponse.
            jsonObject.put("file", session.getSoilTestReportFileName());
            jsonObject.put("reported_at", session.getTimeStamp());
            jsonObject.put("year", year);
            // The JSON text becomes the request body. The API helper is built with the session
            // token and the localized wait message.
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);

            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).postSoilTestReportRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 1 sends the reply to the submit branch of onResponse.
            api.postRequest(responseCall, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        try {
            DebugLog.getInstance().d("onResponse=" + jsonObject.toString());
            ResponseModel response = new ResponseModel(jsonObject);
            if (requestCode == 33) {
                if (response.getStatus()) {
                    JSONObject dataObject = response.getData();
                    // On a successful upload, the reply's data object is saved as JSON text in app
                    // settings under a fixed key.
                    AppSettings.getInstance().setValue(this, "kSOIL_TEST_REPORT_FILE", dataObject.toString());
                } else {
                    // Clearing the photo makes validateRequest reject Send until a new photo is
                    // taken and uploaded. The preview image is not cleared, though.
                    imgFile = null;
                    UIToastMessage.show(this, response.getResponse());
                }
            }
            if (requestCode == 1) {
                if (response.getStatus()) {
                    UIToastMessage.show(this, response.getResponse());
                    // The screen closes only after the server confirms the post. On failure the
                    // form stays filled so the user can try Send again.
                    finish();
                } else {
                    UIToastMessage.show(this, response.getResponse());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object data, Throwable throwable, int requestCode) {
        if (requestCode == 33) {
            imgFile = null;
        }
        UIToastMessage.show(this, "Unable to reach the server, please try again");
    }

    private void onImageAction() {
        // Runtime permissions exist only from Android 6.0. On older versions the install-time
        // grant is enough, so capture starts straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android version is lower than 6.0, runtime permissions are not needed
            DebugLog.getInstance().d("No need to check the permission");
            captureCamera();
        } else {
            if (checkPermissionsIsEnabledOrNot()) {
                captureCamera();
            } else {
                requestMultiplePermission();
            }
        }
    }

    /**
     * Returns true only when both camera and external-storage write permissions are granted.
     */
    private boolean checkPermissionsIsEnabledOrNot() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the permissions not yet granted are requested. For example, if camera is granted and
     * storage write is not, the array holds one entry.
     */
    private void requestMultiplePermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        ActivityCompat.requestPermissions(this,
                listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                try {
                    // If request is cancelled, the result arrays are empty.
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        captureCamera();
                    } else {
                        UIToastMessage.show(this, "Camera permission is required to take the photo");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the compressed photo as multipart form data. The parts are the timestamp,
     * facilitator id, crop and plot ids and the token, plus the image under the "fileToUpload"
     * part name. The crop and plot ids here come from hostFarmerModel, while postData takes them
     * from hostFarmerPlotModel. It needs imgFile to be set, which asyncProcessFinish does just
     * before calling it.
     */
    private void imageUploadRequest() {
        try {
            AppSession session = new AppSession(this);
            DebugLog.getInstance().d("imgName=" + imgFile);
            Map<String, RequestBody> params = new HashMap<>();
            String userId = String.valueOf(session.getUserId());
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("facilitator_id", AppinventorApi.toRequestBody(userId));
            params.put("crop_id", AppinventorApi.toRequestBody(String.valueOf(hostFarmerModel.getCrop_id())));
            params.put("plot_id", AppinventorApi.toRequestBody(String.valueOf(hostFarmerModel.getPlot_id())));
            params.put("token", AppinventorApi.toRequestBody(session.getToken()));
            Log.d("param", "timestamp" + session.getTimeStamp());
            Log.d("param", "facilitator_id" + userId);
            Log.d("param", "crop_id" + String.valueOf(hostFarmerModel.getCrop_id()));
            Log.d("param", "plot_id" + String.valueOf(hostFarmerModel.getPlot_id()));
            File file = new File(imgFile.getPath());
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            okhttp3.MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).uploadSoilImagesRequest(partBody, params);
            // The call is queued with request code 33 before the request is logged. Any exception
            // from building it is caught and recorded, and no upload happens.
            api.postRequest(responseCall, this, 33);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Prepares a file for the camera output and launches the first camera app found. If the device
     * has no camera handler, nothing happens. If creating the file throws, photoFile keeps its
     * earlier value, which may be null, in which case nothing is launched.
     */
    private void dispatchTakePictureIntent() {
        AIImageLoadingUtil aiImageLoadingUtil = new AIImageLoadingUtil(this);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.SOIL_TEST_REPORT.id());
            } catch (Exception ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri mImgURI;
                // On API 19 and below a plain file URI is passed. Newer versions need a content
                // URI from FileProvider, whose authority must match the provider declared in the
                // manifest.
                if (Build.VERSION.SDK_INT <= 19) {
                    mImgURI = Uri.fromFile(photoFile);
                } else {
                    mImgURI = FileProvider.getUriForFile(this,
                            "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        mImgURI);
                // These flags let the camera app read and write the content URI it is given.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The first matching activity is used and set explicitly as the intent's component
                // and package, so no chooser is shown.
                List<ResolveInfo> listCam = getPackageManager().queryIntentActivities(takePictureIntent, 0);

                ResolveInfo resolveInfo = listCam.get(0);
                String packageName = resolveInfo.activityInfo.packageName;

                Intent targetIntent = new Intent(takePictureIntent);
                targetIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                targetIntent.setPackage(packageName);
                startActivityForResult(targetIntent, CAMERA_CODE);
                DebugLog.getInstance().d("Camera Package Name=" + packageName);
                DebugLog.getInstance().d("mImgURI=" + mImgURI);

            }
        }
    }

    private void captureCamera() {
        dispatchTakePictureIntent();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            AIImageLoadingUtils aiImageLoadingUtil = new AIImageLoadingUtils(this);
            AIImageCompressionAsyncTask asyncTask = new AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this);
            // Compression runs off the main thread and reports its output path to
            // asyncProcessFinish.
            asyncTask.execute("");
        }
    }

    @Override
    public void asyncProcessFinish(Object output) {
        String result = (String) output;
        DebugLog.getInstance().d("asyncProcessFinish=" + result);
        imgFile = new File(result);
        Picasso.get().load(imgFile).fit().into(reportImageView);
        imageUploadRequest();
    }
}
