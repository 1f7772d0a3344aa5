/*
 * Registers a tractor owner and their BBF machine for one village, sending the details to the
 * server. The village comes from the launching intent, and the social category list is loaded in
 * onResume. Tapping the machine image checks runtime permissions and opens a camera app. The
 * returned photo is saved to the media store, shown as a preview and uploaded at once with the
 * location. The URL the server returns goes into bbFImgURL, and the final JSON registration can
 * only be posted once that field is set. Both network replies reach onResponse, which tells them
 * apart by the tag given to each request: 1 for the registration post and 33 for the image upload.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.bbf_registration;

import android.Manifest;
import android.content.ActivityNotFoundException;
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
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as its own callback for the API wrappers and the list dialog, so server replies come back
 * through onResponse and onFailure, and category picks come back through didSelectListItem.
 */
public class BbfRegistrationActivity extends AppBaseControllerActivity implements ApiJSONObjCallback, AlertListEventListener, ApiCallbackCode {
    private LinearLayout bbfMachineLL;
    private EditText tractOwnerNameEText, bbfMachOwnerNameEText;
    private TextView villageNameTV, socialCatTextView, tractorNumberEText, tractOwnerMobileEText;
    private EditText bbfMachOwnerMobEText;
    /**
     * Filled from the intent extras in onResume; submission is refused while the village id is
     * empty.
     */
    private String sledVillageName = "", sledVillageId = "";
    /**
     * Stays empty until a category fetch succeeds; while it is empty, tapping the category field
     * fetches again instead of opening the picker.
     */
    private JSONArray socialCatArray = new JSONArray();
    /**
     * Id of the picked social category; empty means none is chosen yet and blocks submission.
     */
    private String sledSocialCatId = "";
    private AppSession session;

    private RadioGroup bbfOwnerRGroup, genderRGroup;
    private Button submitButton;
    private ImageView bbfMachineImg;

    /**
     * Local file behind the last captured photo, resolved through the media store; the upload
     * request reads its path.
     */
    private File imgFile = null;
    /**
     * Set from the upload reply's img_url and cleared when the upload fails; submission requires
     * it to be non-empty, so a registration is only posted after a successful photo upload.
     */
    private String bbFImgURL = "";
    /**
     * Built when the photo comes back, as latitude and longitude joined by an underscore; sent as
     * lat_lng with the image.
     */
    private String latLong;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * "1" when the tractor owner also owns the BBF machine, "0" when someone else does, and ""
     * until an option is chosen; the separate owner fields are only read when this is "0".
     */
    private String isTractorOwnerIdBBFOwner = "";
    /**
     * Gender code sent to the server: "1" male, "2" female, "3" otherwise; "" until a button is
     * checked.
     */
    private String tOwnerGender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user id logged to analytics comes from this session.
        session = new AppSession(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ""+session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BbfRegistrationActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        // Records one screen-load event per creation, tagged with the user id.
        mFirebaseAnalytics.logEvent("BbfRegistrationActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", ""+session.getUserId());
        // Views must be bound first, because setConfiguration attaches listeners to them.
        initComponents();
        setConfiguration();
    }

    /**
     * No setContentView call appears in this class, so the views looked up in initComponents come
     * from this layout once the base activity has applied it.
     */
    protected int getLayoutResourceId(){
        return R.layout.activity_bbf_registration;
    }
    private void initComponents(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0f);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new AppSession(this);
        villageNameTV = findViewById(R.id.villageNameTV);
        tractOwnerNameEText = findViewById(R.id.tractOwnerNameEText);
        tractOwnerMobileEText = findViewById(R.id.tractOwnerMobileEText);
        genderRGroup = findViewById(R.id.genderRGroup);
        socialCatTextView = findViewById(R.id.socialCatTextView);
        tractorNumberEText = findViewById(R.id.tractorNumEText);
        // Upper-cases the tractor number as it is typed, so both the validation and the posted
        // value use capitals.
        tractorNumberEText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        bbfOwnerRGroup = findViewById(R.id.ownerTypeRGroup);
        bbfMachineLL = findViewById(R.id.bbfMachineLL);
        bbfMachineImg = findViewById(R.id.bbfMachineImg);
        submitButton = findViewById(R.id.submitButton);
    }
    private void setConfiguration(){

        bbfOwnerRGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkeId) {
                // Selecting the tractor owner hides the second owner section; selecting another
                // owner shows it.
                if(R.id.tractorOwnerHasBBFMachine == checkeId){
                    bbfMachineLL.setVisibility(View.GONE);
                    isTractorOwnerIdBBFOwner = "1";
                }else if(R.id.otherOwnerHasBBFMachine == checkeId){
                    bbfMachineLL.setVisibility(View.VISIBLE);
                    // The other-owner fields are looked up only when this option is chosen, so
                    // they stay null until then; every later read of them first checks that the
                    // flag is "0".
                    bbfMachOwnerNameEText = findViewById(R.id.bbfMachOwnerNameEText);
                    bbfMachOwnerMobEText = findViewById(R.id.bbfMachOwnerMobEText);
                    isTractorOwnerIdBBFOwner = "0";
                }

            }
        });

        genderRGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkeId) {
                if(R.id.maleGenderRB == checkeId){
                    tOwnerGender = "1";
                }else if(R.id.femaleGenderRB == checkeId){
                    tOwnerGender = "2";
                }else {
                    // Any other id falls here, including the -1 that RadioGroup reports when
                    // clearCheck empties the group.
                    tOwnerGender = "3";
                }
            }
        });

        socialCatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2 tags this dialog so didSelectListItem knows the pick is a social
                // category; the "name" key supplies the label and "id" supplies the stored value.
                if(socialCatArray.length() > 0) {
                    AppUtility.getInstance()
                            .showListDialogIndex(socialCatArray, 2, "Select Social category", "name", "id", BbfRegistrationActivity.this, BbfRegistrationActivity.this);
                }else {
                    // The fetch only fills the array, so the user has to tap again once it has
                    // loaded.
                    fetchSocialCategoryMasterData();
                }
            }
        });

        bbfMachineImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageAction();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitButtonAction();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera, so the village is re-read
        // and the category list is fetched again each time.
        sledVillageId = getIntent().getStringExtra("villageId");
        sledVillageName = getIntent().getStringExtra("villageName");
        villageNameTV.setText(sledVillageName);
        fetchSocialCategoryMasterData();
    }

    @Override
    public void didSelectListItem(int listIndex, String itemName, String itemId) {
        // Only the social category dialog uses index 2; other indexes are ignored.
        if(listIndex == 2){
            sledSocialCatId = itemId;
            socialCatTextView.setText(itemName);
        }
    }

    /**
     * Fetches the villages assigned to the logged-in user.
     * */
    private void fetchVillageData(){
        // Nothing is sent and no message is shown when offline; a reply is delivered to this
        // activity's onResponse with tag 1.
        if (AppUtility.getInstance().isConnected(this))
        {
            try {
                String url = "facilitatorService/villages/" + session.getUserId();
                DebugLog.getInstance().d("Village URL="+url);
                AppinventorIncAPI api = new AppinventorIncAPI(BbfRegistrationActivity.this,
                        APIServices.BASE_API, new AppSession(BbfRegistrationActivity.this).getToken(),
                        new AppString(BbfRegistrationActivity.this).getkMSG_WAIT(), true);

                // Tag 1 here is the same tag the registration post uses.
                api.getRequestData(url, this, 1);
            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Fetches the social category master list.
     * */
    private void fetchSocialCategoryMasterData(){
        // Unlike the village fetch, this one has no connectivity check and uses its own anonymous
        // callback, so category replies never pass through the activity's onResponse.
        String url = APIServices.kSocialCat;
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(), false);
        api.getRequestData(url, new ApiJSONObjCallback() {
            @Override
            public void onResponse(JSONObject jsonObject, int statusCode) {
                // The array is replaced only on a successful status; otherwise the server message
                // is shown and the list keeps its old value. Failures are ignored, so an empty
                // list leads to a new fetch on the next tap.
                if(statusCode == 1 && jsonObject != null){
                    try {
                        DebugLog.getInstance().d("onResponse=" + jsonObject);
                        ResponseModel model = new ResponseModel(jsonObject);
                        if (model.getStatus()) {
                            socialCatArray = model.getDataArray();
                        }else {
                            UIToastMessage.show(BbfRegistrationActivity.this, model.getResponse());
                        }
                    }  catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, int statusCode) {

            }
        }, 1);
        DebugLog.getInstance().d(""+url);
    }

    /**
     * Clears the inputs and the chosen category. The other-owner fields are cleared only in "0"
     * mode, since before that they may still be null. The owner-type choice and the uploaded image
     * URL are left as they were.
     */
    private void clearFieldData(){
        tractOwnerNameEText.setText("");
        tractOwnerMobileEText.setText("");
        genderRGroup.clearCheck();
        socialCatTextView.setText("");
        sledSocialCatId = "";
        tractorNumberEText.setText("");
        if(isTractorOwnerIdBBFOwner.equalsIgnoreCase("0")) {
            bbfMachOwnerNameEText.setText("");
            bbfMachOwnerMobEText.setText("");
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its message and stops. For
     * example, with both the name and the mobile number blank, only "Input Tractor owner name"
     * appears. The JSON post is sent only when every check passes.
     */
    private void submitButtonAction() {
        String tName = tractOwnerNameEText.getText().toString().trim();
        String tMobno = tractOwnerMobileEText.getText().toString().trim();
        String tNumber = tractorNumberEText.getText().toString().trim();

        String bbfOName = "";
        String bbfOMobNo = "";

        // The other-owner inputs are read only in "0" mode; otherwise both values stay empty and
        // the views are never touched.
        if(isTractorOwnerIdBBFOwner.equalsIgnoreCase("0")) {
            bbfOName = bbfMachOwnerNameEText.getText().toString().trim();
            bbfOMobNo = bbfMachOwnerMobEText.getText().toString().trim();
        }

        if(sledVillageId.equalsIgnoreCase("")){
           UIToastMessage.show(BbfRegistrationActivity.this ,"Select village");
        } else if (tName.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input Tractor owner name");
        } else if (tMobno.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input Tractor owner mobile number");
        } else if (!AppUtility.getInstance().isValidPhoneNumber(tMobno)) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input valid Tractor owner mobile number");
        } else if (tNumber.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input Tractor number");
        } else if(!AppHelper.isValidVehicleNumber(tNumber)) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input Valid Tractor number");
        } else if (tOwnerGender.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Select Tractor owner gender");
        } else if (sledSocialCatId.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Select Tractor owner social category");
        } else if (isTractorOwnerIdBBFOwner.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Select BBF machine owner option");
        } else if (isTractorOwnerIdBBFOwner.equalsIgnoreCase("0") && bbfOName.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input BBF Machine owner name");
        } else if (isTractorOwnerIdBBFOwner.equalsIgnoreCase("0") && bbfOMobNo.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input BBF Machine owner mobile");
        } else if (isTractorOwnerIdBBFOwner.equalsIgnoreCase("0") && !AppUtility.getInstance().isValidPhoneNumber(bbfOMobNo)) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Input valid BBF Machine owner mobile");
        } else if (bbFImgURL.equalsIgnoreCase("")) {
            UIToastMessage.show(BbfRegistrationActivity.this ,"Image not found or image not uploaded");
        }  else {
            try {
                JSONObject params = new JSONObject();
                String userId = String.valueOf(session.getUserId());
                String roleId = String.valueOf(session.getUserRoleId());

                // The keys below, including their spelling, must match what the registration
                // endpoint expects.
                params.put("user_id", userId);
                params.put("village_id", sledVillageId);
                params.put("role_id", roleId);

                params.put("tactor_owner_name", tName);
                params.put("tactor_owner_mobile", tMobno);
                params.put("tactor_owner_gender", tOwnerGender);
                params.put("tactor_number", tNumber);
                params.put("is_tactor_bbf_owner", String.valueOf(isTractorOwnerIdBBFOwner));
                params.put("tactor_onwer_social_category", sledSocialCatId);
                params.put("img_url", bbFImgURL);
                // Both owner keys are always present; they are sent as empty strings when the
                // tractor owner owns the machine.
                if(isTractorOwnerIdBBFOwner.equalsIgnoreCase("0")) {
                    params.put("bbf_owner_name", bbfOName);
                    params.put("bbf_owner_mobile", bbfOMobNo);
                }else {
                    params.put("bbf_owner_name", "");
                    params.put("bbf_owner_mobile", "");
                }

                // The whole JSON object becomes a single request body for the Retrofit call.
                RequestBody requestBody = AppUtility.getInstance().getRequestBody(params.toString());

                AppinventorIncAPI api = new AppinventorIncAPI(BbfRegistrationActivity.this, APIServices.BASE_API,
                        session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Retrofit retrofit = api.getRetrofitInstance();
                APIRequest apiRequest = retrofit.create(APIRequest.class);
                // The call is only built here; postRequest executes it and reports the result to
                // this activity with tag 1.
                Call<JsonObject> responses = apiRequest.getBbfMachineRegRequest(requestBody);

                DebugLog.getInstance().d("param=" + responses.request().toString());
                // Logs the request and its body before sending.
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responses.request()));

                api.postRequest(responses, this, 1);

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onResponse(JSONObject jResponse, int statusCode) {
        try {
            // Tag 1 is the registration result: on success the server message is shown and the
            // screen closes; on failure the message is shown and the form stays filled.
            if(statusCode == 1 && jResponse != null) {
                ResponseModel model = new ResponseModel(jResponse);
                if (model.getStatus()) {
                    UIToastMessage.show(BbfRegistrationActivity.this, model.getResponse());
                    finish();
                }else {
                    UIToastMessage.show(BbfRegistrationActivity.this, model.getResponse());
                }
            }

            // Tag 33 is the image upload. img_url is read from the top level of the reply; if that
            // key is missing, getString throws, the catch logs the error and bbFImgURL keeps its
            // previous value.
            if(statusCode == 33 && jResponse != null) {
                ResponseModel model = new ResponseModel(jResponse);
                if (model.getStatus()) {
                    UIToastMessage.show(BbfRegistrationActivity.this, model.getResponse());
                    bbFImgURL = jResponse.getString("img_url");
                }else {
                    // A rejected upload clears the URL, so the user has to take a new photo before
                    // submitting.
                    bbFImgURL = "";
                    UIToastMessage.show(BbfRegistrationActivity.this, model.getResponse());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Throwable t, int statusCode) {

    }

    @Override
    public void onFailure(Object msg, Throwable t, int statusCode) {
        // Only a failed image upload is handled here; it clears the URL and asks for a new photo.
        if (statusCode == 33) {
            bbFImgURL = "";
            UIToastMessage.show(BbfRegistrationActivity.this, "Image upload failed, please take the photo again");
        }
    }

    private void onImageAction() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 23, permissions are granted at install time, so the camera opens directly.
        if (currentapiVersion < 23)
        {
            DebugLog.getInstance().d("No need to check the permission");
            captureCamera();
        } else {
            if (checkPermissionsIsEnabledOrNot()) {
                captureCamera();
            }else {
                requestMultiplePermission();
            }
        }
    }

    // Check the camera, storage and location permissions.
    private boolean checkPermissionsIsEnabledOrNot()
    {
        // All four permissions must be granted; location is part of the set because each upload
        // carries the device position.
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if(permissionCamera == PackageManager.PERMISSION_GRANTED
                && permissionWrite == PackageManager.PERMISSION_GRANTED
                && permissionCLocation == PackageManager.PERMISSION_GRANTED
                && permissionFLocation == PackageManager.PERMISSION_GRANTED) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * CAMERA_CODE links the camera launch to onActivityResult, and PERMISSION_REQUEST_CODE links
     * the permission dialog to onRequestPermissionsResult.
     */
    private static final int CAMERA_CODE = 22;
    private static final int PERMISSION_REQUEST_CODE = 1;
    // Request the runtime permissions that are not yet granted.
    private void requestMultiplePermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only the permissions still missing are requested, so a partly granted set shows fewer
        // prompts.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionCLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (permissionFLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case PERMISSION_REQUEST_CODE:
                try {
                    // Only the camera permission is checked again, so the camera opens even if
                    // storage or location was denied in the same dialog.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        captureCamera();
                    }else {
                        UIToastMessage.show(this, "Camera permission is required to take photos");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }

    private void captureCamera(){
        Intent takePic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lists the apps that can take a photo; if there are none, the plain intent is still tried
        // and the resulting ActivityNotFoundException becomes a toast.
        final List<ResolveInfo> listCam = this.getPackageManager().
                queryIntentActivities(takePic, 0);
        if (listCam.isEmpty()) {
            try {
                startActivityForResult(takePic, CAMERA_CODE);
            } catch (ActivityNotFoundException e) {
                UIToastMessage.show(BbfRegistrationActivity.this, "Camera not available");
            }
            return;
        }
        // The first matching camera app is targeted explicitly by package and class name, so no
        // chooser appears.
        final ResolveInfo res = listCam.get(0);
        final String packageName = res.activityInfo.packageName;
        final Intent i = new Intent(takePic);
        i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        i.setPackage(packageName);

        startActivityForResult(i, CAMERA_CODE);
    }

    /**
     * Inserts the bitmap into the device's image media store under a fixed title and returns the
     * URI of the new entry, which getRealPathFromURI then turns into a file path.
     */
    public Uri getImageUri(Context baseContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(baseContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Looks up the DATA column of the first row to get a file system path; returns "" when the
     * query gives no cursor, and closes the cursor after reading.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor!= null) {
            cursor.moveToFirst();
        }

        int idx = 0;
        if (cursor != null) {
            idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        }

        if (cursor != null) {
            try {
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        } else
            return "";
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed camera capture is handled; a cancelled capture leaves the previous
        // photo and URL untouched.
        if(requestCode == CAMERA_CODE && resultCode == RESULT_OK )          // CAPTURE IMAGE REQUEST AND RESPONSE
        {
            // Without an output URI in the intent, the camera app returns a small bitmap in the
            // "data" extra, and that bitmap is what gets stored and uploaded.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri tempUri = getImageUri(getApplicationContext(), photo);
            imgFile = new File(getRealPathFromURI(tempUri));

            // The preview is a 150 by 150 centre crop with a 3 dp white border and 40 dp corners.
            Transformation transformation = new RoundedTransformationBuilder()
                    .borderColor(Color.WHITE).borderWidthDp(3).cornerRadiusDp(40).oval(false).build();

            Picasso.get().load(imgFile).transform(transformation).resize(150,150).centerCrop() .into(bbfMachineImg);
            DebugLog.getInstance().d("fileNameIs" + imgFile.getAbsolutePath());
            // appLocationManager is not declared in this class. With a latitude of 18.5 and a
            // longitude of 73.8, this gives "18.5_73.8".
            latLong = ""+appLocationManager.getLatitude()+"_"+appLocationManager.getLongitude();
            // Each capture is uploaded at once, so a new photo replaces the stored URL when its
            // upload succeeds.
            imageUploadWithDataRequest();
        }
    }

    private void imageUploadWithDataRequest(){
        try {
            DebugLog.getInstance().d("imgName=" + imgFile);
            // Each form value becomes a separate text part alongside the file part.
            Map<String, RequestBody> params = new HashMap<>();

            String userId = String.valueOf(session.getUserId());
            String roleId = String.valueOf(session.getUserRoleId());

            params.put("user_id", AppinventorApi.toRequestBody(userId));
            params.put("role_id", AppinventorApi.toRequestBody(roleId));
            params.put("village_id", AppinventorApi.toRequestBody(sledVillageId));
            params.put("lat_lng", AppinventorApi.toRequestBody(latLong));
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            // The session token and the service key are also sent as form fields in the body.
            params.put("token", AppinventorApi.toRequestBody(session.getToken()));
            params.put("secret", AppinventorApi.toRequestBody(APIServices.SSO_KEY));

            File file = new File(imgFile.getPath());

            // The file is sent as the part named "fileToUpload" with a generic image media type.
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);

            AppinventorIncAPI api = new AppinventorIncAPI(BbfRegistrationActivity.this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responses = apiRequest.uploadBbfImagesRequest(partBody, params);
            // Tag 33 sends the reply to the upload branch of onResponse, or to the three-argument
            // onFailure.
            api.postRequest(responses, this, 33);

            DebugLog.getInstance().d("param=" + responses.request().toString());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
