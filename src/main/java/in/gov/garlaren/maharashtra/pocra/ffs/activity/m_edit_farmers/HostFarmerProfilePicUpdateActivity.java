/*
 * Lets the user photograph a host farmer with a camera app and upload the picture as that farmer's
 * image. Tapping the image checks camera and storage permissions, then starts the first app that
 * answers the capture intent and tells it to write into a new file held in photoFile, which is
 * kept across recreation. When the camera returns OK, the file is compressed in the background,
 * and asyncProcessFinish stores the result in imgFile and shows a preview. Save proceeds only once
 * imgFile is set: it posts the file with the host farmer id as a multipart request, and a
 * successful reply posts an EventModel on EventBus and closes the screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_edit_farmers;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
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
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.image.AIImageCompressionAsyncTask;
import in.co.appinventor.services_api.image.AIImageLoadingUtils;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.AsyncResponse;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HostFarmerProfilePicUpdateActivity extends AppCompatActivity implements AsyncResponse, ApiCallbackCode {
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;
    private ImageView cameraImageView;
    /**
     * Read from the intent extra of the same name, defaulting to 0 when absent; it is sent as
     * user_id in the upload.
     */
    private int host_farmer_id = 0;

    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult; the upload uses
     * its own code, 33, for the network reply.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int CAMERA_CODE = 22;
    /**
     * photoFile is where the camera writes the full picture; imgFile is the compressed copy
     * returned by asyncProcessFinish, and it is what gets uploaded. While imgFile is null, saving
     * only shows a prompt.
     */
    private File imgFile = null, photoFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_farmer_profile_pic_update);
        session = new AppSession(this);
        initComponents();
        initConfiguration();
        // Restores the pending capture path when the activity is recreated, for example after
        // rotating while the camera app is open, so onActivityResult still has a file to compress.
        String savedPhotoPath = savedInstanceState == null ? null : savedInstanceState.getString("photoFile");
        if (savedPhotoPath != null) {
            photoFile = new File(savedPhotoPath);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "HostFarmerProfilePicUpdateActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("HostFarmerProfilePicUpdateActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is saved; without it, a recreated activity would have a null photoFile
        // when the camera returns.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    private void initComponents() {
        cameraImageView = findViewById(R.id.cameraImageView);
        cameraImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageAction();
            }
        });
        findViewById(R.id.saveButtonTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataValidation();
            }
        });
    }

    /**
     * Method to set the configuration of this activity
     */
    private void initConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        host_farmer_id = getIntent().getIntExtra("host_farmer_id", 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void dataValidation() {
        if (imgFile == null) {
            UIToastMessage.show(this, "Please take the host farmer photo!");
        } else {
            imageUploadRequest();
        }
    }

    /**
     * Image capture action request
     */
    private void onImageAction() {
        // Below Android 6.0 permissions are granted at install time, so the camera starts
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
     * Check Permission is enable or not
     *
     * @return true if enable or false if disable
     */
    private boolean checkPermissionsIsEnabledOrNot() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both camera and write-storage must be granted; if either is missing, the caller requests
        // permissions instead.
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request for multiple permissions
     */
    private void requestMultiplePermission() {
        // Only the permissions still missing are requested. For example, with camera granted and
        // storage not, the array holds one entry.
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(this,
                listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
    }

    /**
     * Request for multiple permissions result
     *
     * @param requestCode  permission request code
     * @param permissions  Array of permissions
     * @param grantResults Array of grant result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant arrays are not read; the permission state is queried again instead.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                try {
                    // The camera opens only when the camera permission is granted.
                    // Any exception is logged and recorded instead of crashing.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        captureCamera();
                    } else {
                        UIToastMessage.show(this, "Camera permission is required to take the photo!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the first camera app found, writing the picture to a new image file
     */
    private void dispatchTakePictureIntent() {
        AIImageLoadingUtil ai = new AIImageLoadingUtil(this);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // If file creation throws, the exception is printed and photoFile is left
                // unchanged.
                photoFile = ai.createImageFile(ImageTypes.ATTENDANCE.id());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                Uri mImgURI;
                // API 19 and below get a file URI. Newer versions get a content URI from the app's
                // FileProvider authority, which the camera app can write to through the grant
                // flags below.
                if (Build.VERSION.SDK_INT <= 19) {
                    mImgURI = Uri.fromFile(photoFile);
                } else {
                    mImgURI = FileProvider.getUriForFile(this, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The intent is pinned to the first matching camera activity by package and class
                // name, so the system chooser does not appear.
                List<ResolveInfo> camList = getPackageManager().queryIntentActivities(takePictureIntent, 0);
                ResolveInfo defaultCam = camList.get(0);
                String thePackage = defaultCam.activityInfo.packageName;
                Intent intent = new Intent(takePictureIntent);
                intent.setComponent(new ComponentName(defaultCam.activityInfo.packageName, defaultCam.activityInfo.name));
                intent.setPackage(thePackage);
                startActivityForResult(intent, CAMERA_CODE);
                DebugLog.getInstance().d("Camera Package Name=" + thePackage);
                DebugLog.getInstance().d("mImgURI=" + mImgURI);
            }
        }
    }

    /**
     * @description open camera for capture images
     */
    private void captureCamera() {
        dispatchTakePictureIntent();
    }

    /**
     * @param requestCode -> camera request code is CAMERA_CODE
     * @param resultCode  -> camera data code is -> RESULT_OK
     * @param data        -> camera capture intent data
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only an OK result for the camera request starts compression; a cancelled capture leaves
        // imgFile as it was.
        if (requestCode == CAMERA_CODE) {
            if (resultCode == RESULT_OK) {
                AIImageLoadingUtils ai = new AIImageLoadingUtils(this);
                // This activity is the listener, so the compressed file's path comes back through
                // asyncProcessFinish.
                AIImageCompressionAsyncTask compressionAsyncTask = new AIImageCompressionAsyncTask(ai, photoFile, this);
                compressionAsyncTask.execute("");
            }
        }
    }

    @Override
    public void asyncProcessFinish(Object output) {
        // The output is used as a file path string; Picasso loads that file and fits it into
        // cameraImageView as a preview.
        String getOutput = (String) output;
        DebugLog.getInstance().d("asyncProcessFinish=" + getOutput);
        imgFile = new File(getOutput);
        Picasso.get().load(imgFile).fit().into(cameraImageView);
    }

    private void imageUploadRequest() {
        try {
            AppSession session = new AppSession(this);
            DebugLog.getInstance().d("imgName=" + imgFile);
            // Form fields go as text parts beside the file part "fileToUpload". user_id carries
            // the host farmer id rather than the session user, and lat_lng and role_id are sent as
            // the string "0".
            Map<String, RequestBody> params = new HashMap<String, RequestBody>();
            String userId = String.valueOf(host_farmer_id);
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("user_id", AppinventorApi.toRequestBody(userId));
            params.put("lat_lng", AppinventorApi.toRequestBody("0"));
            params.put("role_id", AppinventorApi.toRequestBody("0"));
            params.put("token", AppinventorApi.toRequestBody(session.getToken()));
            File file = new File(imgFile.getPath());
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> myCall = apiRequest.uploadHostFarmerImagesRequest(partBody, params);
            // Request code 33 is what onResponse checks before handling the reply.
            api.postRequest(myCall, this, 33);
            DebugLog.getInstance().d("param=" + myCall.request().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onResponse(JSONObject responseString, int requestCode) {
        // Any exception raised while handling the reply, including a null reply reaching toString,
        // is printed and recorded in Crashlytics instead of crashing the screen.
        try {
            DebugLog.getInstance().d("onResponse=" + responseString.toString());
            if (requestCode == 33) {
                ResponseModel responseModel = new ResponseModel(responseString);
                if (responseModel.getStatus()) {
                    // Subscribers on the default EventBus receive EventModel("1") before this
                    // screen finishes.
                    EventBus.getDefault().post(new EventModel("1"));
                    finish();
                    UIToastMessage.show(this, responseModel.getResponse());
                } else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onFailure(Object responseString, Throwable t, int requestCode) {

    }
}
