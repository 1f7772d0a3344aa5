/*
 * Runs a field verification visit for one village: it looks up the village's Krishi Tai, takes the
 * chosen farmer from shared settings, loads that farmer's observations and, for each observation,
 * posts a verification with a photo, remark, location and presence status. The farmer choice is
 * held in three AppSettings keys that onResume reads back and clearFarmerSelection resets. Every
 * server call reports back to onResponse, which branches on the request code attached to the call.
 * A submission needs two things first: an answered presence question, and a photo upload whose
 * returned URL lands in techImgUrl.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.gps_location.GPSActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.Varification.CaObservationListAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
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
 * The activity is its own callback for API results and for row clicks from
 * CaObservationListAdapter, so every adapter and request here passes this.
 */
public class VerificationVisitActivity extends AppBaseControllerActivity implements ApiCallbackCode,OnMultiRecyclerItemClickListener, ApiJSONObjCallback {

    /**
     * Compared with "update" in onCreateOptionsMenu; while it keeps its initial empty value the
     * verified-list menu item is shown.
     */
    private  String action = "";


    private AppSession session;

    private TextView farmerDropTextView;
    private RecyclerView obsRecyclerView;


    private CaObservationListAdapter caObservationListAdapter;

    private String village_code = "";
    /**
     * Farmer id seen on the previous onResume; when the newly read id differs, the list is emptied
     * before the refetch so the old farmer's rows are not shown under the new name.
     */
    private String preFarmerId = "";
    /**
     * Empty when no farmer is selected; filled from AppSettings in onResume and sent with both the
     * observation fetch and the visit submission.
     */
    private String farmerId = "";
    private String farmerName = "";
    private String farmerLevel = "";

    /**
     * Hold the data arrays from responses 1 and 3; the adapter is built directly on
     * observationJsonArray.
     */
    private JSONArray farmerJsonArray,observationJsonArray;
    // Permission request code capturePhoto
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code given to startActivityForResult so onActivityResult acts only on the camera's
     * result.
     */
    private static final int CAMERA_CODE = 22;
    /**
     * Points at the media-store file created from the captured thumbnail; set in onActivityResult
     * and read by imageUploadRequest, so it must be set before the upload runs.
     */
    private File imgFile =  null;

    /**
     * Rounded-corner Picasso transformation built once in setConfiguration and reused for every
     * preview.
     */
    private Transformation transformation;

    //----------------Location Manager-------------
    public AppLocationManager appLocationManager;
    /**
     * Filled by initLocationManager as decimal strings after each photo; they stay null until a
     * fix has been read.
     */
    private String lat,lng;
    private TextView krishiTaiTitleTView;
    private RadioGroup taiRadioGroup;

    /**
     * Presence state: "" means not answered, "1" present, "0" absent, "2" no Krishi Tai for the
     * village. Any non-empty value lets observation clicks open the dialog, and "2" also stops the
     * radio listener from overwriting it.
     */
    private String krishiTaiStatus = "";

    /**
     * The open verification dialog, kept as a field so onResponse can dismiss it after a
     * successful submission (code 4).
     */
    private Dialog dialog;

    /**
     * Preview inside the current dialog; rebound for each new dialog so the camera result draws
     * into the latest one.
     */
    private ImageView observationIView;

    /**
     * URL returned by the image upload (code 33); reset to empty whenever a dialog opens, and
     * submit is refused while it is empty.
     */
    private String techImgUrl = "";
    /**
     * Id from response 2, sent as kt_id; stays empty when the village has no Krishi Tai.
     */
    private String krishiTaiId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initComponents must run first because setConfiguration attaches listeners to the views
        // it binds.
        initComponents();
        setConfiguration();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_verification_visit;
    }

    private void initComponents() {
        session = new AppSession(this);
        // The action bar can be absent depending on the theme, so it is configured only when
        // present; the up arrow is handled by the home case in onOptionsItemSelected.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        farmerDropTextView = (TextView) findViewById(R.id.farmerDropTextView);
        krishiTaiTitleTView = (TextView) findViewById(R.id.krishiTaiTitleTView);

        taiRadioGroup = (RadioGroup) findViewById(R.id.taiRadioGroup);

        obsRecyclerView = (RecyclerView) findViewById(R.id.obsRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        obsRecyclerView.setLayoutManager(linearLayoutManager);

    }

    private void setConfiguration(){

        // Village census code from the launching intent; it scopes the Krishi Tai lookup, the
        // farmer picker and every request body.
        village_code = getIntent().getStringExtra("village_code");

        int color = Color.WHITE;
        transformation = new RoundedTransformationBuilder()
                .borderColor(color)
                .borderWidthDp(3)
                .cornerRadiusDp(40)
                .oval(false)
                .build();

        // Starts the Krishi Tai lookup before the user can pick an observation; the answer arrives
        // as request code 2 and decides whether the presence question is shown.
        isKrishiTaiAvailable();

        farmerDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the farmer picker for the same village; no result is awaited here, the
                // selection is read from AppSettings in onResume.
                Intent intent = new Intent(VerificationVisitActivity.this, FarmerListActivity.class);
                intent.putExtra("village_code",village_code);
                startActivity(intent);
            }
        });

        taiRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Once status is "2" the radio choice is ignored so that value stays; otherwise
                // present maps to "1" and absent to "0".
                if(!krishiTaiStatus.equalsIgnoreCase("2")){
                    if (i == R.id.kPresentRadioButton) {
                        krishiTaiStatus = "1";
                    } else if (i == R.id.kAbsentRadioButton) {
                        krishiTaiStatus = "0";
                    }
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(!action.equalsIgnoreCase("update")) {
            getMenuInflater().inflate(R.menu.ca_view_list, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Selection is cleared before leaving so the next visit to this screen starts with
                // no farmer.
                clearFarmerSelection();
                finish();
                return true;
            case R.id.ca_verified_list:
                // After clearing, onResume on return finds no farmer: the name shows empty,
                // preFarmerId differs so the list is reset, and no fetch is made.
                clearFarmerSelection();
                Intent lIntent = new Intent(this,VerifiedListActivity.class);
                lIntent.putExtra("by","visit");
                lIntent.putExtra("village_code",village_code);
                startActivity(lIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each key's default equals its own name, so getting the name back means nothing is
        // stored; the checks below turn that sentinel into an empty string.
        String fId = AppSettings.getInstance().getValue(this,"kSLED_FARMER_id","kSLED_FARMER_id");
        String fName = AppSettings.getInstance().getValue(this,"kSLED_FARMER_NAME","kSLED_FARMER_NAME");
        String fLevel = AppSettings.getInstance().getValue(this,"kSLED_FARMER_LEVEL","kSLED_FARMER_LEVEL");

        if(fId.equalsIgnoreCase("kSLED_FARMER_id")){
            farmerId = "";
        }else{
            farmerId = fId;
        }
        if(fName.equalsIgnoreCase("kSLED_FARMER_NAME")){
            farmerName = "";
        }else{
            farmerName = fName;
        }
        farmerDropTextView.setText(farmerName);

        if(fLevel.equalsIgnoreCase("kSLED_FARMER_LEVEL")){
            farmerLevel = "";
        }else{
            farmerLevel = fLevel;
        }

        // Example: preFarmerId "" and farmerId "F7" on first selection, so the adapter is replaced
        // with an empty list and preFarmerId becomes "F7"; resuming again with "F7" skips this and
        // keeps the current rows until the fetch answers.
        if(!preFarmerId.equalsIgnoreCase(farmerId)){
            preFarmerId = farmerId;
            caObservationListAdapter = new CaObservationListAdapter(this,this,new JSONArray());
            obsRecyclerView.setAdapter(caObservationListAdapter);
        }

        // Observations are refetched on every resume with a farmer, including the return from the
        // camera, and arrive as code 3.
        if(!farmerId.equalsIgnoreCase("")){
            getObservationList(farmerId);
        }
    }

    @Override
    public void onBackPressed() {
        clearFarmerSelection();
        super.onBackPressed();
    }

    /**
     * Writes each key's own name back as its value, which onResume reads as "no selection".
     */
    private void clearFarmerSelection(){
        AppSettings.getInstance().setValue(this,"kSLED_FARMER_id","kSLED_FARMER_id");
        AppSettings.getInstance().setValue(this,"kSLED_FARMER_NAME","kSLED_FARMER_NAME");
        AppSettings.getInstance().setValue(this,"kSLED_FARMER_LEVEL","kSLED_FARMER_LEVEL");
    }
    // -------------------ON RECYLER VIEW ITEM CLICK---------------------------------
    @Override
    public void onMultiRecyclerViewItemClick(int clickType, Object item) {
        // Click type 1 is a row tap; other types are ignored. The dialog opens only after the
        // presence question is answered or the village is known to have no Krishi Tai, so a tap
        // before the lookup reply only shows the toast.
        if(clickType==1){
            JSONObject data = (JSONObject) item;
            if(krishiTaiStatus.equalsIgnoreCase("")){
                UIToastMessage.show(this,"Select Krishi Tai option");
            }else{
                addVerificationDialog(data);
            }
        }
    }

    @Override
    public void initLocationManager() {
        try {
            appLocationManager = new AppLocationManager(this);
            if (appLocationManager.canGetLocation()) {
                if (appLocationManager != null) {
                    lat = String.valueOf(appLocationManager.getLatitude());
                    lng = String.valueOf(appLocationManager.getLongitude());
                }
            } else {
                if (appLocationManager.isGPSON() == false) {
                    Intent intent = new Intent(this, GPSActivity.class);
                    startActivity(intent);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void isKrishiTaiAvailable(){
        // Lookup keyed by the village code appended to the path; the reply is handled under
        // request code 2.
        String url = "https://sso.farm-portal.example/farmerService/get-krishi-tai-Villages-wise/"+village_code;
        AppinventorIncAPI api = new AppinventorIncAPI(this,APIServices.BASE_API ,new AppSession(this).getToken(),new AppString(this).getkMSG_WAIT(),true);
        api.getRequestData(url,this, 2);
    }

    /**
     * Builds a fresh dialog per observation from the row's JSON; a missing "id" or "name" throws
     * JSONException, which is printed, and no dialog appears.
     */
    private void addVerificationDialog(JSONObject data) {
        try {
            String observation_Id = data.getString("id");
            String observation_Name = data.getString("name");
            // Reset so a photo uploaded for an earlier observation cannot be submitted with this
            // one.
            techImgUrl = "";

            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the cancel button or a successful submit (code 4) closes it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_visit_verification);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(observation_Name);
            observationIView = (ImageView) dialog.findViewById(R.id.observationIView);
            EditText remarkEditText = (EditText) dialog.findViewById(R.id.remarkEditText);
            Button submitButton = (Button) dialog.findViewById(R.id.submitButton);
            Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);

            observationIView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onImageAction();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String remark = remarkEditText.getText().toString().trim();

                    // Submit is refused until the upload response (code 33) has set techImgUrl.
                    if(techImgUrl.equalsIgnoreCase("")){
                        UIToastMessage.show(VerificationVisitActivity.this,"Please select Observation image");
                    }else{
                        try {
                            // The body is built from shared state: farmer fields from onResume,
                            // kt_id and kt_is_present from the presence logic, latitude and
                            // longitude from the last photo, and img_path from the upload.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("user_id", session.getUserId());
                            jsonObject.put("census_code", village_code);
                            jsonObject.put("farmer_id", farmerId);
                            jsonObject.put("kt_id", krishiTaiId);
                            jsonObject.put("farmer_level", farmerLevel);
                            jsonObject.put("kt_is_present",krishiTaiStatus );
                            jsonObject.put("observation_id", observation_Id);
                            jsonObject.put("remark", remark);
                            jsonObject.put("latitude", lat);
                            jsonObject.put("longitude", lng);
                            jsonObject.put("img_path", techImgUrl);

                            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                            AppinventorIncAPI api = new AppinventorIncAPI(VerificationVisitActivity.this, APIServices.BASE_API, session.getToken(), new AppString(VerificationVisitActivity.this).getkMSG_WAIT(), true);
                            Retrofit retrofit = api.getRetrofitInstance();
                            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getCaAddVisitList(params);
                            // Posted with code 4; on success onResponse dismisses the dialog and
                            // refetches the list.
                            api.postRequest(responseCall, VerificationVisitActivity.this, 4);
                            DebugLog.getInstance().d("param=" + responseCall.request().toString());
                            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            dialog.show();
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * Posts the farmer id, farmer level and village code; both callers pass the farmerId field, so
     * the parameter and field hold the same value. The reply (code 3) rebuilds the adapter.
     */
    private void getObservationList(String farmerId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("farmer_id", farmerId);
            jsonObject.put("farmer_level", farmerLevel);
            jsonObject.put("census_code", village_code);

            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getCaObservationList(params);
            api.postRequest(responseCall, this, 3);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void onImageAction() {
        // Below API 23 permissions are granted at install, so the camera opens directly; otherwise
        // the camera opens only if all four permissions are already held, and if not they are
        // requested and onRequestPermissionsResult continues the flow.
        if (Build.VERSION.SDK_INT < 23) {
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
     * True only when camera, storage write and both location permissions are all granted.
     */
    private boolean checkPermissionsIsEnabledOrNot() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionCamera == PackageManager.PERMISSION_GRANTED &&
                permissionWrite == PackageManager.PERMISSION_GRANTED &&
                permissionFineLocation == PackageManager.PERMISSION_GRANTED &&
                permissionCoarseLocation == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks in a single request, under PERMISSION_REQUEST_CODE, only for the permissions still
     * missing.
     */
    private void requestMultiplePermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionCoarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The camera opens only when the camera permission is granted.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        captureCamera();
                    } else {UIToastMessage.show(this, "Camera permission is required to take photos");}
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Targets the first activity that answers ACTION_IMAGE_CAPTURE explicitly; no output URI is
     * supplied, so the camera returns a small bitmap in the "data" extra.
     */
    private void captureCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam = this.getPackageManager().queryIntentActivities(
                takePictureIntent, 0);
        // With no camera app the flow stops here with a toast, and no upload happens.
        if (listCam.isEmpty()) {
            UIToastMessage.show(this, "Camera not available");
            return;
        }
        ResolveInfo res = listCam.get(0);

        final String packageName = res.activityInfo.packageName;
        Intent i = new Intent(takePictureIntent);
        ComponentName cn = new ComponentName(res.activityInfo.packageName,
                res.activityInfo.name);
        i.setComponent(cn);
        i.setPackage(packageName);
        startActivityForResult(i, CAMERA_CODE);
    }

    /**
     * Inserts the bitmap into MediaStore images and parses the returned string as a URI;
     * getRealPathFromURI then resolves that URI to a file path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the URI and reads the DATA column of its first row to get a filesystem path; returns
     * "" when the query gives no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if(cursor != null){
            cursor.moveToFirst();
        }
        int idx = cursor != null ? cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) : 0;
        if(cursor != null){
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
        return "";
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==CAMERA_CODE && resultCode == Activity.RESULT_OK){
            // The thumbnail is taken from the "data" extra because no output file was requested.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri tempUri = getImageUri(getApplicationContext(), photo);
            // The media-store path becomes imgFile, which both the preview and the upload read.
            imgFile = new File(getRealPathFromURI(tempUri));
            // Preview is a 150x150 center crop with the rounded white border.
            Picasso.get().load(imgFile)
                    .transform(transformation)
                    .resize(150, 150)
                    .centerCrop()
                    .into(observationIView);

            DebugLog.getInstance().d("fileNameIs" + imgFile.getAbsolutePath());
            // Location is read before the upload so lat/lng belong to this photo; the upload runs
            // whatever the location result.
            initLocationManager();
            imageUploadRequest();
        }
    }

    /**
     * Multipart upload to the BASE_API_CA host, with the image as part "fileToUpload" plus
     * timestamp, user_id and secret text fields. Its reply (code 33) supplies techImgUrl. Any
     * exception is printed and the URL stays empty, so submit stays blocked.
     */
    private void imageUploadRequest() {
        try {
            DebugLog.getInstance().d("imgName=" + imgFile);
            Map<String, RequestBody> params = new HashMap<>();
            String userId = String.valueOf(session.getUserId());
            String roleID = String.valueOf(session.getUserRoleId());

            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("user_id", AppinventorApi.toRequestBody(userId));
            params.put("secret", AppinventorApi.toRequestBody(APIServices.SSO_KEY));

            File file = new File(imgFile.getPath());
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);

            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).uploadVerificationImagesRequest(partBody, params);
            api.postRequest(responseCall, this, 33);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //---------------Interface for API Response-------------------------
    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // Null responses are ignored. Each block matches one request code, so a reply updates only
        // the state tied to the call that made it.
        if(jsonObject!=null){
            ResponseModel response = new ResponseModel(jsonObject);
            if(requestCode==1){
                if(response.getStatus()){
                    farmerJsonArray = response.getDataArray();
                }else{
                    UIToastMessage.show(this,response.getResponse());
                }
            }
            if(requestCode==2){
                if(response.getStatus()){
                    try {
                        JSONArray taiJsonArray = response.getDataArray();
                        // Only the first entry of the data array is used; an empty array throws
                        // JSONException, which is printed, and the status and title stay
                        // unchanged.
                        JSONObject taijson = taiJsonArray.getJSONObject(0);

                        // Status is reset to empty so the user must answer the presence question
                        // now shown.
                        krishiTaiStatus = "";
                        krishiTaiId = taijson.getString("kt_id");
                        String krishiTaiName = taijson.getString("kt_name");
                        String krishiTaiTitle =  "Is Krishi Tai ' "+ krishiTaiName +" ' present with you?";

                        krishiTaiTitleTView.setText(krishiTaiTitle);
                        taiRadioGroup.setVisibility(View.VISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // No Krishi Tai: status "2" passes the row-click check and blocks the radio
                    // listener, and the question is hidden.
                    krishiTaiStatus = "2";
                    krishiTaiTitleTView.setText("Krishi Tai Not Found");
                    taiRadioGroup.setSelected(false);
                    taiRadioGroup.setVisibility(View.GONE);
                }
            }

            if(requestCode==3){
                if(response.getStatus()){
                    observationJsonArray = response.getDataArray();
                    // The adapter is replaced with one built on the new array rather than updated
                    // in place.
                    caObservationListAdapter = new CaObservationListAdapter(this,this,observationJsonArray);
                    obsRecyclerView.setAdapter(caObservationListAdapter);
                }else{
                    UIToastMessage.show(this,response.getResponse());
                    // On failure the list is emptied so rows from an earlier farmer do not remain.
                    caObservationListAdapter = new CaObservationListAdapter(this,this,new JSONArray());
                    obsRecyclerView.setAdapter(caObservationListAdapter);
                }
            }
            if(requestCode==33){
                if(response.getStatus()){
                    try {
                        // The uploaded file's URL is read from data.file_url; if the key is
                        // missing, techImgUrl stays empty.
                        techImgUrl = jsonObject.getJSONObject("data").getString("file_url");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    UIToastMessage.show(this,response.getResponse());
                }
            }
            if(requestCode==4){
                // On success the dialog closes and the list is fetched again so it reflects the
                // new verification; on failure the dialog stays open for another try.
                if(response.getStatus()){
                    UIToastMessage.show(this,response.getResponse());
                    dialog.dismiss();
                    getObservationList(farmerId);
                }else{
                    UIToastMessage.show(this,response.getResponse());

                }
            }
        }
    }
    @Override
    public void onFailure(Throwable throwable, int requestCode) {

    }

    @Override
    public void onFailure(Object o, Throwable throwable, int requestCode) {

    }
}
