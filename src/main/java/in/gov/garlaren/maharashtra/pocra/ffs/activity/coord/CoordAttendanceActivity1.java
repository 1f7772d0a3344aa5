/*
 * Lets a coordinator record a plot visit. It shows the host farmer and the FFS and control plot
 * crops from the local database, takes up to four camera photos, uploads each photo once it is
 * compressed, and then posts the attendance with the file names the server returned. A tap on an
 * image sets imageType, and that one field steers the shared path through the camera,
 * onActivityResult, the compression task, asyncProcessFinish, postData, imageUploadRequest and
 * finally onResponse with code 33. The submit button checks the collected fields and calls
 * markAttendance, whose code 2 response leads to the coordinator dashboard. Database work runs on
 * plain threads and posts view changes with runOnUiThread.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.coord;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCoordinatorActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA_Plot;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_CoordinatorAttendence;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerEditModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as the callback for both server requests through ApiCallbackCode and for the image
 * compression task through AsyncResponse, so all results come back into this one instance.
 */
public class CoordAttendanceActivity1 extends AppBaseControllerActivity implements ApiCallbackCode, AsyncResponse {

    private TextView nameTextView, mobTextView, ffsmajorcrop, ffsintercrop, controlmajorcrop, controlintercrop,ffsmajor,ffsinter,controlmajor,controlinter;
    private HostFarmerEditModel hostFarmerModel;
    /**
     * host_farmer_id starts at 0 and is filled by the background lookup in fetch_Host_Farmer_id.
     * If no row matches the plot, it stays 0 and is sent as farmer_id. plotID and observeID come
     * from the launching intent.
     */
    private int host_farmer_id = 0, plotID = 0, observeID = 0;
    /**
     * att, obs1, obs2 and other hold the server file names for the selfie and the three
     * observation slots. They are set only when an upload succeeds, and markAttendance sends them
     * as they stand. lat and lng are strings refreshed from appLocationManager each time a photo
     * is started or finishes compressing.
     */
    private String plotcode = "", att = "", obs1 = "", obs2 = "", other = "", lat = "", lng = "";
    /**
     * Slot of the photo in progress: 1 selfie, 2 observation one, 3 observation two, 4 other. It
     * is read again when compression ends and when the upload response arrives, so it must still
     * hold the same value then.
     */
    private int imageType;
    private EditText obsEditText;
    private ImageView selfieImgView, obs1ImgView, obs2ImgView, otherImgView;
    private static final int CAMERA_CODE = 22;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * photoFile is the file the camera app writes into. imgFile to imgFile4 are the compressed
     * results, one per slot, and they are also filled from earlier offline rows by fetch_image.
     */
    private File photoFile, imgFile, imgFile2, imgFile3, imgFile4;
    private AppSession session;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);

        // A screen-load event carrying the user id is logged each time the activity is created,
        // including re-creation after a rotation.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CoordAttendanceActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CoordAttendanceActivity", params);

        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");

        // The camera app can run while this activity is destroyed and recreated. Restoring
        // imageType and photoFile here lets onActivityResult compress the right file and put it in
        // the right slot.
        if (savedInstanceState != null) {
            imageType = savedInstanceState.getInt("imageType");
            String path = savedInstanceState.getString("photoFile");
            if (path != null) {
                photoFile = new File(path);
            }
        }

        // Views must be bound before setConfiguration attaches listeners to them and the
        // background lookups write into them.
        initComponents();
        setConfiguration();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imageType", imageType);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_coord_attendance;
    }

    private void initComponents() {
        nameTextView = (TextView) findViewById(R.id.nameTextView);
        mobTextView = (TextView) findViewById(R.id.mobTextView);
        ffsmajorcrop = (TextView) findViewById(R.id.ffsmajorcrop);
        ffsintercrop = (TextView) findViewById(R.id.ffsintercrop);
        controlmajorcrop = (TextView) findViewById(R.id.controlmajorcrop);
        controlintercrop = (TextView) findViewById(R.id.controlintercrop);
        ffsmajor = (TextView) findViewById(R.id.ffsmajor);
        ffsinter = (TextView) findViewById(R.id.ffsinter);
        controlmajor = (TextView) findViewById(R.id.controlmajor);
        controlinter = (TextView) findViewById(R.id.controlinter);

        obsEditText = (EditText) findViewById(R.id.obsEditText);
        selfieImgView = (ImageView) findViewById(R.id.selfieImgView);
        obs1ImgView = (ImageView) findViewById(R.id.obs1ImgView);
        obs2ImgView = (ImageView) findViewById(R.id.obs2ImgView);
        otherImgView = (ImageView) findViewById(R.id.otherImgView);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing plotcode extra gives null, and that null is passed into both database queries.
        if (getIntent() != null) {
            plotID = getIntent().getIntExtra("plotID", 0);
            plotcode = getIntent().getStringExtra("plotcode");
            observeID = getIntent().getIntExtra("observeID", 0);
            getIntent().getStringExtra("farmerData");
            // These lookups run on separate threads. fetch_image is started by
            // fetch_Host_Farmer_id once that lookup has set host_farmer_id.
            fetch_Host_Farmer_id(plotcode, observeID);
            // Fills the header views independently of the host farmer lookup. The two threads may
            // finish in either order.
            fetch_FF_CA_AA_plot_Data(plotcode);
        }
        // The submit button only runs the checks in onButtonAction. Nothing is sent until all of
        // them pass.
        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonAction();
            }
        });

        // Each image view records its slot number before opening the camera. The rest of the chain
        // reads that number rather than taking it as a parameter.
        selfieImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 1;
                onImageAction();
            }
        });

        obs1ImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 2;
                onImageAction();
            }
        });

        obs2ImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 3;
                onImageAction();
            }
        });

        otherImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 4;
                onImageAction();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen without saving or submitting anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * CLEAR_TASK together with NEW_TASK replaces the whole task with the dashboard, so Back cannot
     * return to this finished form.
     */
    private void showDashboard() {
        Intent intent = new Intent(this, DashboardCoordinatorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and only the first failing one is shown: observation text, then
     * an uploaded selfie, then an uploaded observation-1 photo, then location. Observation two and
     * other are optional. The location message appears only when both lat and lng are empty
     * strings. Coordinates that were read, even zeros, count as present.
     */
    private void onButtonAction() {
        String obs = obsEditText.getText().toString();
        if (obs.isEmpty()) {
            UIToastMessage.show(this, "Please enter your observations");
        } else if (att.isEmpty()) {
            UIToastMessage.show(this, "Please take your selfie to mark your attendance");
        } else if (obs1.isEmpty()) {
            UIToastMessage.show(this, "Please take observation-1 photo");
        } else if (lat.isEmpty() && lng.isEmpty()) {
            UIToastMessage.show(this, "Please make your GPS high accuracy.");
        } else {
            markAttendance();
        }
    }

    private void captureCamera() {
        dispatchTakePictureIntent();
    }

    /**
     * Location is sampled when the camera is opened, so the coordinates match the moment of
     * capture even if compression takes time.
     */
    private void dispatchTakePictureIntent() {

        if (appLocationManager != null) {
            lat = String.valueOf(appLocationManager.getLatitude());
            lng = String.valueOf(appLocationManager.getLongitude());
        }
        Uri mImgURI;
        AIImageLoadingUtil aiImageLoadingUtil = new AIImageLoadingUtil(this);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                // photoFile keeps its previous value if creation throws. The null check below
                // therefore only guards against a file that was never created.
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.ATTENDANCE.id());
            } catch (Exception ex) {
                ex.printStackTrace();
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // On API 19 and below a file Uri is handed over directly. Newer versions need a
                // content Uri from the FileProvider authority, because file Uris can no longer be
                // shared with another app there.
                if (Build.VERSION.SDK_INT <= 19) {
                    mImgURI = Uri.fromFile(photoFile);
                    Log.d("image_url", mImgURI.toString());
                } else {
                    mImgURI = FileProvider.getUriForFile(this, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile);
                    Log.d("image_url", mImgURI.toString());
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI);

                // These grants let the camera app write the full-size image into the content Uri
                // passed as EXTRA_OUTPUT.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The intent is pinned to the first matching camera activity, so the same app is
                // used even when several could answer. The Uri grants travel with the copied
                // intent.
                List<ResolveInfo> listCam = getPackageManager().queryIntentActivities(takePictureIntent, 0);
                ResolveInfo res = listCam.get(0);
                String packageName = res.activityInfo.packageName;

                Intent intent = new Intent(takePictureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                startActivityForResult(intent, CAMERA_CODE);

                DebugLog.getInstance().d("Camera Package Name=" + packageName);
                DebugLog.getInstance().d("mImgURI=" + mImgURI);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture is ignored, and the slot keeps its previous photo and file
        // name.
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            AIImageLoadingUtils aiImageLoadingUtil = new AIImageLoadingUtils(this);
            // Compression runs off the main thread. The task gets this activity as its
            // AsyncResponse listener, so the compressed path comes back through
            // asyncProcessFinish.
            AIImageCompressionAsyncTask asyncTask = new AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this);
            asyncTask.execute("");
        }
    }

    @Override
    public void asyncProcessFinish(Object output) {
        // The output is the path of the compressed image. Location is read again here, so the
        // offline row written by postData holds the coordinates current at this point.
        String result = (String) output;
        if (appLocationManager != null) {
            lat = String.valueOf(appLocationManager.getLatitude());
            lng = String.valueOf(appLocationManager.getLongitude());
        }
        // Only the branch matching imageType runs. It keeps the file for later uploads, shows a
        // preview, and logs an offline row. If imageType is none of 1 to 4, no branch runs and
        // imageUploadRequest below has no file to send.
        if (imageType == 1) {
            DebugLog.getInstance().d("asyncProcessFinish=" + result);
            imgFile = new File(result);
            Picasso.get().load(imgFile).fit().into(selfieImgView);
            postData(imgFile.getPath(), imageType);
        }

        if (imageType == 2) {
            DebugLog.getInstance().d("asyncProcessFinish=" + result);
            imgFile2 = new File(result);
            Picasso.get().load(imgFile2).fit().into(obs1ImgView);
            postData(imgFile2.getPath(), imageType);
        }
        if (imageType == 3) {
            DebugLog.getInstance().d("asyncProcessFinish=" + result);
            imgFile3 = new File(result);
            Picasso.get().load(imgFile3).fit().into(obs2ImgView);
            postData(imgFile3.getPath(), imageType);
        }
        if (imageType == 4) {
            DebugLog.getInstance().d("asyncProcessFinish=" + result);
            imgFile4 = new File(result);
            Picasso.get().load(imgFile4).fit().into(otherImgView);
            postData(imgFile4.getPath(), imageType);
        }
        // Upload starts right after compression. Its response, code 33, stores the server file
        // name for the same slot.
        imageUploadRequest();
    }

    private void onImageAction() {
        // Below API 23, permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT < 23) {
            DebugLog.getInstance().d("No need to check the permission");
            captureCamera();
            return;
        } else if (checkPermissionsIsEnabledOrNot()) {
            captureCamera();
            return;
        }
        // Reached only when camera or storage permission is missing. The outcome arrives in
        // onRequestPermissionsResult.
        requestMultiplePermission();
    }

    private boolean checkPermissionsIsEnabledOrNot() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissionCamera == PackageManager.PERMISSION_GRANTED
                && permissionWrite == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks only for the permissions not yet granted. For example, if the camera is allowed but
     * storage is not, the request contains just WRITE_EXTERNAL_STORAGE.
     */
    private void requestMultiplePermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the camera permission is checked before opening the camera again. A refused
                // storage permission does not block capture here.
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        captureCamera();
                    } else {
                        UIToastMessage.show(this, "Camera permission is required to take photos");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }

    private void imageUploadRequest() {
        try {
            // The timestamp, user id and token from the session go with the image as multipart
            // fields.
            AppSession session = new AppSession(this);
            DebugLog.getInstance().d("imgName=" + imgFile);
            Map<String, RequestBody> params = new HashMap<>();
            String userId = String.valueOf(session.getUserId());
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("user_id", AppinventorApi.toRequestBody(userId));
            params.put("token", AppinventorApi.toRequestBody(session.getToken()));
            // The file is chosen from the slot field for the current imageType. If imageType is
            // outside 1 to 4, file stays null, the multipart step throws, and the catch below
            // reports it to Crashlytics without any message to the user.
            File file = null;
            if (imageType == 1) {
                file = new File(imgFile.getPath());
                Log.d("getPath", imgFile.getPath());
            }
            if (imageType == 2) {
                file = new File(imgFile2.getPath());
            }
            if (imageType == 3) {
                file = new File(imgFile3.getPath());
            }
            if (imageType == 4) {
                file = new File(imgFile4.getPath());
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);
            // Request code 33 marks this as an image upload, so onResponse can tell it apart from
            // the attendance submit, which uses code 2.
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).uploadCoordImgRequest(partBody, params);
            api.postRequest(responseCall, this, 33);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the attendance JSON from the fields collected so far. Empty strings are sent for the
     * optional obs_img2 and other_img when those photos were not uploaded.
     */
    private void markAttendance() {
        try {
            String obs = obsEditText.getText().toString();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("plot_id", plotID);
            jsonObject.put("farmer_id", host_farmer_id);
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
            jsonObject.put("a_img", att);
            jsonObject.put("obs_img1", obs1);
            jsonObject.put("obs_img2", obs2);
            jsonObject.put("other_img", other);
            jsonObject.put("obs", obs);
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).markCoordAttenRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // The request is posted with code 2, which onResponse handles by going to the
            // dashboard on success.
            api.postRequest(responseCall, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so a failed upload or submit changes no field and shows nothing from this class.
     * The slot name stays as it was before.
     */
    @Override
    public void onFailure(Object o, Throwable throwable, int i) {

    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        try {
            DebugLog.getInstance().d("onResponse=" + jsonObject.toString());
            // The slot that receives the returned file_name is chosen by imageType when the
            // response arrives, not when the request was sent.
            if (requestCode == 33) {
                ResponseModel response = new ResponseModel(jsonObject);
                if (response.getStatus()) {

                    if (imageType == 1) {
                        JSONObject jsonObject1 = response.getData();
                        att = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "file_name");
                    }
                    if (imageType == 2) {
                        JSONObject jsonObject1 = response.getData();
                        obs1 = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "file_name");
                    }
                    if (imageType == 3) {
                        JSONObject jsonObject1 = response.getData();
                        obs2 = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "file_name");
                    }
                    if (imageType == 4) {
                        JSONObject jsonObject1 = response.getData();
                        other = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "file_name");
                    }
                } else {
                    // On a rejected upload the slot's file name stays unchanged. An earlier
                    // successful name for that slot is kept.
                    UIToastMessage.show(this, response.getResponse());
                }
            }
            if (requestCode == 2) {
                ResponseModel response1 = new ResponseModel(jsonObject);
                // After a successful submit, the session's online storage directory is deleted and
                // the form is left for the dashboard. A failed submit only shows the server
                // message and keeps the form open.
                if (response1.getStatus()) {
                    UIToastMessage.show(this, response1.getResponse());
                    AppUtility.getInstance().deleteFile(session.getOnlineStorageDir());
                    showDashboard();
                } else {
                    UIToastMessage.show(this, response1.getResponse());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    //call data from FF_CA_plot table in data base
    private void fetch_FF_CA_AA_plot_Data(String plotcode) {
        Activity activity = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs off the main thread, and only the view updates are posted back
                // with runOnUiThread.
                AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                List<Coordinator_FF_AA_CA_Plot> mDataArray = db.coordinator_ff_aa_ca_plot_dao().getAllBasedOnPlotCode(plotcode,observeID);
                final JSONArray plotDataArray = new JSONArray();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // Each row overwrites the same views, so with several matching rows the last one
                // wins. Cropping system 2 shows both major and intercrop, 1 shows only the major
                // crop, and 0 shows a message in place of the crop label. Any other value leaves
                // the views as the layout defines them.
                for (Coordinator_FF_AA_CA_Plot data : mDataArray) {
                    try {
                        nameTextView.setText(data.getHost_farmer());
                        mobTextView.setText(data.getHost_far_mob());
                        if (data.getFfs_cropping_system_id() == 2 ){
                            ffsmajor.setVisibility(View.VISIBLE);
                            ffsinter.setVisibility(View.VISIBLE);
                            ffsmajorcrop.setText(data.getFfsPlot_major_crop_name());
                            ffsintercrop.setText(data.getFfsPlot_inter_crop_name());
                        }
                        if (data.getFfs_cropping_system_id() == 1 ){
                            ffsmajor.setVisibility(View.VISIBLE);
                            ffsinter.setVisibility(View.GONE);
                            ffsmajorcrop.setText(data.getFfsPlot_major_crop_name());
                            ffsintercrop.setVisibility(View.GONE);
                        }
                        if (data.getFfs_cropping_system_id() == 0 ){
                            ffsmajor.setText("invalid Cropping system");
                            ffsinter.setVisibility(View.GONE);
                            ffsmajorcrop.setVisibility(View.GONE);
                            ffsintercrop.setVisibility(View.GONE);
                        }

                        if (data.getControl_cropping_system_id() == 2 ){
                            controlmajor.setVisibility(View.VISIBLE);
                            controlinter.setVisibility(View.VISIBLE);
                            controlmajorcrop.setText(data.getControlPlot_major_crop_name());
                            controlintercrop.setText(data.getControlPlot_inter_crop_name());
                        }
                        if (data.getControl_cropping_system_id() == 1 ){
                            controlmajor.setVisibility(View.VISIBLE);
                            controlinter.setVisibility(View.GONE);
                            controlmajorcrop.setText(data.getControlPlot_major_crop_name());
                            controlintercrop.setVisibility(View.GONE);
                        }
                        if (data.getControl_cropping_system_id() == 0 ){
                            controlmajor.setText("invalid Cropping system");
                            controlinter.setVisibility(View.GONE);
                            controlmajorcrop.setVisibility(View.GONE);
                            controlintercrop.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                    }
                });
                // The query result is already held in mDataArray, so the posted runnable does not
                // need the database after this point.
                db.close();
            }
        }).start();
    }

    /**
     * Keeps a local record of each compressed photo. It stores the current user, plot, host
     * farmer, coordinates, file path, slot type and capture time, and fetch_image uses these rows
     * to restore previews.
     */
    private void postData(final String imagepath, final int type) {
        try {
            Activity activity = this;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                        // This list is not used by the rest of the method. Only the inserted
                        // attendance row depends on this thread.
                        List<Coordinator_FF_AA_CA_Plot> mDataArray = db.coordinator_ff_aa_ca_plot_dao().getAllBasedOnPlotCode(plotcode,observeID);
                        // "HH" is a 24-hour clock, so a morning and an evening capture at the
                        // same clock time format differently. The month is not zero-padded.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                        String currentDate = sdf.format(new Date());
                        T_Offline_CoordinatorAttendence t_offline_coordinatorAttendence = new T_Offline_CoordinatorAttendence();
                        t_offline_coordinatorAttendence.setUser_id(session.getUserId());
                        t_offline_coordinatorAttendence.setPlot_id(plotID);
                        t_offline_coordinatorAttendence.setFarmer_id(host_farmer_id);
                        t_offline_coordinatorAttendence.setLat(lat);
                        t_offline_coordinatorAttendence.setLng(lng);
                        t_offline_coordinatorAttendence.setImage_url(imagepath);
                        t_offline_coordinatorAttendence.setType(type);
                        t_offline_coordinatorAttendence.setCapture_date(currentDate);
                        // Each capture inserts a new row, even when that slot already had one.
                        // Retaking a photo therefore leaves several rows of the same type.
                        db.t_offline_coordinatorAttendenceDAO().insertOnlySingle(t_offline_coordinatorAttendence);
                        db.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Loops over every matching row and keeps the host_farmer_id of the last one. An empty result
     * leaves the previous value, 0 on first load.
     */
    private void fetch_Host_Farmer_id(String Plotcode,int observeID) {
        Activity activity = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                List<Coordinator_FF_AA_CA_Plot> mDataArray = db.coordinator_ff_aa_ca_plot_dao().getAllBasedOnPlotCode(Plotcode,observeID);
                for (Coordinator_FF_AA_CA_Plot data : mDataArray) {
                    host_farmer_id = data.getHost_farmer_id();
                    Log.d("host_farmer_id",""+host_farmer_id);
                }
                db.close();
                // Called only after the lookup, so fetch_image filters offline rows by the
                // resolved host farmer id instead of the initial 0.
                fetch_image(session.getUserId(), plotID, host_farmer_id);
            }
        }).start();
    }
    /**
     * Restores previews and file fields from offline rows saved earlier for this user, plot and
     * host farmer. It does not restore att, obs1, obs2 or other, so the submit checks still
     * require photos uploaded in this session.
     */
    private void fetch_image(int userid, int plotid,int hostfarmerid){
        Activity activity = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                List<T_Offline_CoordinatorAttendence> mDataArray = db.t_offline_coordinatorAttendenceDAO().getCurrentimage(userid,plotid,hostfarmerid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rows are applied in query order, so with several rows of one type the
                        // last one sets that slot's preview and file.
                        if (mDataArray.size() > 0) {
                            for (T_Offline_CoordinatorAttendence data : mDataArray) {
                                if (data.getType() == 1){
                                    imgFile = new File(data.getImage_url());
                                    Picasso.get().load(imgFile).fit().into(selfieImgView);
                                }
                                if (data.getType() == 2){
                                    imgFile2 = new File(data.getImage_url());
                                    Picasso.get().load(imgFile2).fit().into(obs1ImgView);
                                }
                                if (data.getType() == 3){
                                    imgFile3 = new File(data.getImage_url());
                                    Picasso.get().load(imgFile3).fit().into(obs2ImgView);
                                }
                                if (data.getType() == 4){
                                    imgFile4 = new File(data.getImage_url());
                                    Picasso.get().load(imgFile4).fit().into(otherImgView);
                                }
                            }
                        }
                    }
                });

                // The rows are already loaded into mDataArray, so the runnable posted above does
                // not touch the database.
                db.close();

            }
        }).start();
    }
}
