/*
 * Lets a field user verify the technologies a farmer has adopted on a plot. The user picks a plot,
 * then a farmer, then a crop, sees the technology list for that choice, and records area covered,
 * a remark, a photo and location for one technology. Each server list comes back through the
 * single onResponse callback, which tells the replies apart by an integer request id. The farmer
 * is picked in FarmerListActivity and read back in onResume from AppSettings values, which this
 * class resets on exit. The photo runs from a tap in the dialog through permission checks, the
 * camera, a MediaStore save and a multipart upload, and the URL that upload returns must exist
 * before a verification can be submitted.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification;

import android.Manifest;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.gps_location.GPSActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.Varification.CaTechenoListAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.ManagePermission;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Implements three listeners. ApiCallbackCode delivers every server reply to onResponse with the
 * request id passed to postRequest. AlertListEventListener receives picks from the plot and crop
 * list dialogs in didSelectListItem. OnMultiRecyclerItemClickListener receives taps on technology
 * rows from CaTechenoListAdapter.
 */
public class VerificationTechnoActivity extends AppBaseControllerActivity implements ApiCallbackCode, AlertListEventListener, OnMultiRecyclerItemClickListener {
    private RecyclerView techRecyclerView;
    private String action = "";

    private TextView plotDropTextView;
    private TextView farmerDropTextView;
    private TextView cropDropTextView;
    private ImageView technologyImageView;

    /**
     * Stays null until a request-5 reply succeeds; the plot and farmer click handlers use null to
     * mean "plots not loaded yet".
     */
    private JSONArray plotJsonArray;
    private JSONArray farmerJsonArray;
    /**
     * Null means no crop list is held for the current farmer; a plot change sets it back to null
     * so the next crop tap fetches again.
     */
    private JSONArray cropJsonArray;
    private JSONArray techJsonArray;
    private AppSession session;
    private Dialog dialog;
    private Transformation transformation;

    private File imgFile = null;

    /**
     * Taken from the launching intent and sent as "vid" in the plot and technology requests, and
     * as "village_code" to the verified list.
     */
    private String village_id = "";
    /**
     * Holds the farmer id seen on the previous onResume, so a change of farmer can be detected and
     * the crop and technology views reset.
     */
    private String preFarmerId = "";
    private String farmerId = "";
    private String farmerName = "";
    private String farmerLevel = "";
    private String cropId = "";
    private String plotId = "";
    /**
     * Server URL of the uploaded technology photo. An empty value blocks submission, and it is
     * reset to empty each time a verification dialog opens.
     */
    private String techImgUrl = "";
    public AppLocationManager appLocationManager;
    /**
     * lat and lng stay null until initLocationManager reads a location, which happens only after a
     * photo is captured.
     */
    private String lat;
    private String lng;
    private ManagePermission managePermissions;
    private static final int PERMISSION_REQUEST_CODE = 11;

    private String[] permissions;
    private int requestCode;
    private int[] grantResults;

    private static final int CAMERA_CODE = 222;
    private static final String IMAGE_DIRECTORY = "/PoCRA_SMA";
    private static final int APP_PERMISSION_REQUEST_CODE = 111;
    int year, month;
    File photoFile;

    /**
     * initComponents must run before setConfiguration, because the configuration attaches
     * listeners to the views found there and getPlotList reads the session created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        setConfiguration();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_verification_techeno;
    }

    private void initComponents() {
        session = new AppSession(this);
        if (getSupportActionBar()!=null){
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Built here and built again in initLocationManager, which is the point where coordinates
        // are actually read.
        appLocationManager = new AppLocationManager(VerificationTechnoActivity.this);

        plotDropTextView = (TextView) findViewById(R.id.plotDropTextView);
        farmerDropTextView = (TextView) findViewById(R.id.farmerDropTextView);
        cropDropTextView = (TextView) findViewById(R.id.cropDropTextView);
        techRecyclerView = (RecyclerView) findViewById(R.id.techRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        techRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setConfiguration() {
        village_id = getIntent().getStringExtra("village_id");
        // Fires the plot request at once; the reply lands in onResponse under id 5 and fills
        // plotJsonArray.
        getPlotList(village_id);

        // Rounded-corner look (40dp corners, 3dp white border) that Picasso applies to the
        // uploaded photo preview in the dialog.
        transformation = new RoundedTransformationBuilder()
                .borderColor(Color.WHITE)
                .borderWidthDp(3)
                .cornerRadiusDp(40)
                .oval(false)
                .build();

        plotDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while plots are missing only re-requests them, so after the reply arrives
                // the user taps again to see the dialog.
                if (plotJsonArray == null) {
                    getPlotList(village_id);
                } else {
                    // Request code 3 tags this list, so the pick comes back to didSelectListItem
                    // as a plot selection.
                    AppUtility.getInstance().showListDialogIndex(plotJsonArray, 3, "Select Plot", "name", "id", VerificationTechnoActivity.this, VerificationTechnoActivity.this);
                }
            }
        });
        farmerDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until plots have loaded. The farmer picked in
                // FarmerListActivity is read back from AppSettings when this screen resumes.
                if (plotJsonArray !=null){
                    if (plotId.equalsIgnoreCase("")){
                        UIToastMessage.show(VerificationTechnoActivity.this, "Please select plot");
                    }else {
                        Intent intent = new Intent(VerificationTechnoActivity.this, FarmerListActivity.class);
                        intent.putExtra("plot_id", plotId);
                        startActivity(intent);
                    }
                }
            }
        });
        cropDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no crop list held, a tap fetches one for the current farmer, or asks for a
                // farmer first; the list is shown on the next tap once it has loaded.
                if (cropJsonArray == null) {

                    if (farmerId.equalsIgnoreCase("")) {
                        UIToastMessage.show(VerificationTechnoActivity.this, "Please select farmer");
                    } else {
                        getCropList(farmerId);
                    }
                } else {
                    // Request code 2 tags this list, so the pick comes back to didSelectListItem
                    // as a crop selection.
                    AppUtility.getInstance().showListDialogIndex(cropJsonArray, 2, "Select Crop", "name", "id", VerificationTechnoActivity.this, VerificationTechnoActivity.this);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The verified-list menu item is added unless action is "update"; action starts as an
        // empty string, so the item is shown.
        if (!action.equalsIgnoreCase("update")) {
            getMenuInflater().inflate(R.menu.ca_view_list, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The stored farmer is cleared before leaving, so the next visit starts with no
                // farmer selected.
                clearFarmerSelection();
                finish();
                return true;
            case R.id.ca_verified_list:
                clearFarmerSelection();
                // Opens the list of finished verifications, filtered as "tech" for this village.
                Intent lIntent = new Intent(this, VerifiedListActivity.class);
                lIntent.putExtra("by", "tech");
                lIntent.putExtra("village_code", village_id);
                startActivity(lIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each read uses the key name itself as the default value. Getting the key string back
        // therefore means nothing is stored, which is the same sentinel that clearFarmerSelection
        // writes.
        String fId = AppSettings.getInstance().getValue(this, "kSLED_FARMER_id", "kSLED_FARMER_id");
        String fName = AppSettings.getInstance().getValue(this, "kSLED_FARMER_NAME", "kSLED_FARMER_NAME");
        String fLevel = AppSettings.getInstance().getValue(this,"kSLED_FARMER_LEVEL","kSLED_FARMER_LEVEL");

        // For example, a stored id of "57" sets farmerId to "57", while a returned
        // "kSLED_FARMER_id" clears the farmer and the crop.
        if (fId.equalsIgnoreCase("kSLED_FARMER_id")) {
            farmerId = "";
            cropId ="";
            cropDropTextView.setText("");
        } else {
            farmerId = fId;
        }

        if (fName.equalsIgnoreCase("kSLED_FARMER_NAME")) {
            farmerName = "";
        } else {
            farmerName = fName;
        }
        farmerDropTextView.setText(farmerName);
        if (fLevel.equalsIgnoreCase("kSLED_FARMER_LEVEL")){
            farmerLevel = "";
        }else {
            farmerLevel = fLevel;
        }
        // If the farmer differs from the last one seen, the crop choice is wiped and the
        // technology list is replaced with an empty adapter. For example, moving from farmer "12"
        // to farmer "15" clears the crop text and the rows before the new crop list is requested.
        if (!preFarmerId.equalsIgnoreCase(farmerId)) {
            cropId = "";
            cropDropTextView.setText("");
            preFarmerId = farmerId;
            CaTechenoListAdapter caTechenoListAdapter = new CaTechenoListAdapter(this, this, new JSONArray());
            techRecyclerView.setAdapter(caTechenoListAdapter);
        }
        // Crops are re-requested on every resume that has a farmer, using the current plotId and
        // farmerLevel.
        if (!farmerId.equalsIgnoreCase("")) {
            getCropList(farmerId);
        }
    }

    @Override
    public void onBackPressed() {
        // The stored farmer is cleared on back too, matching the up-button and menu paths.
        clearFarmerSelection();
        super.onBackPressed();
    }

    /**
     * Get Location using GPS location
     */
    @Override
    public void initLocationManager() {
        // When the manager can read a location, it stores latitude and longitude as strings.
        // Otherwise, if GPS is off, it opens GPSActivity. In either fallback case, lat and lng
        // keep whatever they held before.
        try {
            appLocationManager = new AppLocationManager(VerificationTechnoActivity.this);
            if (appLocationManager.canGetLocation()) {
                if (appLocationManager != null) {
                    lat = String.valueOf(appLocationManager.getLatitude());
                    lng = String.valueOf(appLocationManager.getLongitude());
                }
            } else {
                boolean isGpsOn = appLocationManager.isGPSON();
                if (!isGpsOn) {
                    Intent intent = new Intent(VerificationTechnoActivity.this, GPSActivity.class);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts user, role, village, season and an agricultural year to the master plot list endpoint;
     * the reply is handled under id 5.
     */
    private void getPlotList(String villageid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            jsonObject.put("vid", villageid);
            jsonObject.put("season_id", session.getSeasonType());

            // Calendar.MONTH is zero-based, so an index of 3 (April) sends the previous calendar
            // year, while 4 (May) sends the current one.
            Calendar calendar = Calendar.getInstance();
            year   = calendar.get(Calendar.YEAR);
            month  = calendar.get(Calendar.MONTH);

            // January to April count toward the previous year
            if (month <= 3) {
                year = year - 1;
                jsonObject.put("year",year);
            }else {
                jsonObject.put("year",year);
            }



            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Each request builds a fresh AppinventorIncAPI with the session token and a wait
            // message. postRequest then returns the reply to this activity's onResponse with the
            // given id.
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getMasterPlotList(requestBody);
            appinventorIncAPI.postRequest(responseCall, this, 5);
            // Logs the request line and its serialized body for debugging only.
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The farmer id comes in as an argument, while plotId and farmerLevel are read from fields, so
     * a plot must already be selected. The reply is handled under id 2.
     */
    private void getCropList(String farmerId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("plot_id",plotId);
            jsonObject.put("farmer_id", farmerId);
            jsonObject.put("farmer_level",farmerLevel);
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getCaMasterCropList(requestBody);
            appinventorIncAPI.postRequest(responseCall, this, 2);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every current selection (crop, farmer, level, plot, village), so it is called only
     * after a crop is picked or after a verification is saved. The reply is handled under id 3.
     */
    private void getTechList(String cropId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("crop_id", cropId);
            jsonObject.put("farmer_id", farmerId);
            jsonObject.put("farmer_level",farmerLevel);
            jsonObject.put("plot_id",plotId);
            jsonObject.put("vid",village_id);
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).getCaTechnologyList(requestBody);
            appinventorIncAPI.postRequest(responseCall, this, 3);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestId) {
        // A null reply is ignored. Otherwise each block below checks one request id and reads
        // status, data array or message through ResponseModel.
        if (jsonObject != null) {
            ResponseModel response = new ResponseModel(jsonObject);
            // An id-1 reply stores the farmer list; no dialog is opened from it here.
            if (requestId == 1) {
                if (response.getStatus()) {
                    farmerJsonArray = response.getDataArray();
                } else {
                    Toast.makeText(appLocationManager, "" + response.getResponse(), Toast.LENGTH_SHORT).show();
                }
            }
            if (requestId == 2) {
                if (response.getStatus()) {
                    // A successful crop reply is only stored; the crop dialog opens on the next
                    // tap of the crop field.
                    cropJsonArray = response.getDataArray();
                } else {
                    Toast.makeText(appLocationManager, "" + response.getResponse(), Toast.LENGTH_SHORT).show();
                }
            }
            // On success the rows are rebuilt from the data array. On failure an empty adapter
            // replaces them, so rows from an earlier crop do not remain on screen.
            if (requestId == 3) {
                if (response.getStatus()) {
                    techJsonArray = response.getDataArray();
                    CaTechenoListAdapter caTechenoListAdapter = new CaTechenoListAdapter(this, this, techJsonArray);
                    techRecyclerView.setAdapter(caTechenoListAdapter);
                } else {
                    Toast.makeText(appLocationManager, "" + response.getResponse(), Toast.LENGTH_SHORT).show();
                    CaTechenoListAdapter caTechenoListAdapter = new CaTechenoListAdapter(this, this, new JSONArray());
                    techRecyclerView.setAdapter(caTechenoListAdapter);
                }
            }
            if (requestId == 5){
                if (response.getStatus()) {
                    // A successful plot reply is stored so the next plot tap shows the dialog.
                    plotJsonArray = response.getDataArray();
                } else {
                    Toast.makeText(appLocationManager, "" + response.getResponse(), Toast.LENGTH_SHORT).show();
                }
            }
            // The upload reply's data.file_url becomes techImgUrl, which unblocks submit, and is
            // loaded into the ImageView of the open dialog. If the key is missing, the exception
            // is caught and techImgUrl keeps its earlier value.
            if (requestId == 33) {
                if (response.getStatus()) {
                    try {
                        techImgUrl = jsonObject.getJSONObject("data").getString("file_url");
                        if (!techImgUrl.equalsIgnoreCase("")) {
                            Picasso.get().load(techImgUrl)
                                    .transform(transformation)
                                    .resize(150, 150)
                                    .centerCrop()
                                    .into(technologyImageView);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(appLocationManager, "" + response.getResponse(), Toast.LENGTH_SHORT).show();
                }
            }

            // After a successful save the dialog closes and the technology list is reloaded for
            // the same crop. A failed save leaves the dialog open for another try.
            if (requestId == 4) {
                if (response.getStatus()) {
                    UIToastMessage.show(this, response.getResponse());
                    dialog.dismiss();
                    getTechList(cropId);
                } else {
                    UIToastMessage.show(this, response.getResponse());
                }
            }
        }
    }

    /**
     * No handling runs on a failed call, so selections and any open dialog stay as they were.
     */
    @Override
    public void onFailure(Object o, Throwable throwable, int i) {

    }

    @Override
    public void onMultiRecyclerViewItemClick(int tagId, Object object) {
        // Tag 1 from the adapter carries the row's JSON object, which must hold tech_demo_id and
        // tech_demo_name.
        if (tagId == 1) {
            JSONObject jsonObject = (JSONObject) object;
            addVerificationDialog(jsonObject);
        }

    }

    @Override
    public void didSelectListItem(int requestCode, String itemName, String itemId) {
        // Crop pick: it records the crop and immediately requests the technology list for it.
        if (requestCode == 2) {
            cropId = itemId;
            cropDropTextView.setText(itemName);
            getTechList(cropId);
        }
        if (requestCode == 3){
            // Picking a different plot wipes the farmer, the crop and the rows, since both belong
            // to the old plot. Re-picking the same plot keeps them.
            if (!plotId.equalsIgnoreCase(itemId)) {
                clearFarmerSelection();
                farmerId = "";
                farmerName = "";
                farmerLevel = "";
                cropId = "";
                cropJsonArray = null;
                farmerDropTextView.setText("");
                cropDropTextView.setText("");
                techRecyclerView.setAdapter(new CaTechenoListAdapter(this, this, new JSONArray()));
            }
            plotId = itemId;
            plotDropTextView.setText(itemName);
        }
    }

    /**
     * Writes the key-name sentinels that onResume treats as "no farmer selected".
     */
    private void clearFarmerSelection() {
        AppSettings.getInstance().setValue(this, "kSLED_FARMER_id", "kSLED_FARMER_id");
        AppSettings.getInstance().setValue(this, "kSLED_FARMER_NAME", "kSLED_FARMER_NAME");
        AppSettings.getInstance().setValue(this,"kSLED_FARMER_LEVEL","kSLED_FARMER_LEVEL");

    }

    private void addVerificationDialog(JSONObject jsonObject) {
        try {
            // If either key is missing, getString throws. The outer catch then swallows the error
            // and no dialog is shown.
            final String techId = jsonObject.getString("tech_demo_id");
            final String techName = jsonObject.getString("tech_demo_name");
            // Cleared so a photo uploaded for an earlier technology cannot satisfy this dialog's
            // submit check.
            techImgUrl = "";
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the cancel button or a successful save closes it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_techeno_verification);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(techName);
            final EditText areaCoveredEditText = (EditText) dialog.findViewById(R.id.areaCoveredEditText);
            // Kept in a field because the upload reply arrives later in onResponse and must draw
            // into this dialog's image view.
            technologyImageView = (ImageView) dialog.findViewById(R.id.technologyImageView);
            final EditText remarkEditText = (EditText) dialog.findViewById(R.id.remarkEditText);
            Button submitButton = (Button) dialog.findViewById(R.id.submitButton);
            Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);

            technologyImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageAction();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String areaCovered = areaCoveredEditText.getText().toString().trim();
                    String remark = remarkEditText.getText().toString().trim();

                    // Checks run in order: area first, then the photo. Remark is optional and may
                    // be sent empty.
                    if (areaCovered.equalsIgnoreCase("")) {
                        UIToastMessage.show(VerificationTechnoActivity.this, "Please input area covered");
                    } else if (techImgUrl.equalsIgnoreCase("")) {
                        UIToastMessage.show(VerificationTechnoActivity.this, "Please select technology image");
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject();

                            jsonObject.put("user_id", session.getUserId());
                            jsonObject.put("user_role_id", session.getUserRoleId());
                            jsonObject.put("app_name", "FFS");
                            jsonObject.put("plot_id",plotId);
                            jsonObject.put("farmer_id", farmerId);
                            jsonObject.put("farmer_level",farmerLevel);
                            jsonObject.put("crop_id", cropId);
                            jsonObject.put("tech_adopted", techId);
                            jsonObject.put("area_covered", areaCovered);
                            jsonObject.put("remark", remark);
                            // If no location was read, lat and lng are null, and org.json's put
                            // with a null value drops those keys from the payload.
                            jsonObject.put("latitude", lat);
                            jsonObject.put("longitude", lng);
                            jsonObject.put("img_path", techImgUrl);

                            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

                            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(VerificationTechnoActivity.this, APIServices.BASE_API, session.getToken(), new AppString(VerificationTechnoActivity.this).getkMSG_WAIT(), true);
                            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
                            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).addCaTechnologyList(requestBody);
                            // The save reply is handled under id 4, which closes the dialog and
                            // refreshes the list.
                            appinventorIncAPI.postRequest(responseCall, VerificationTechnoActivity.this, 4);
                            DebugLog.getInstance().d("param=" + responseCall.request().toString());
                            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onImageAction() {
        // Before Android M, permissions are granted at install, so the camera is launched
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dispatchTakePictureIntent();
        } else {
            if (checkPermissionsIsEnabledOrNot()) {
                dispatchTakePictureIntent();
            } else {
                requestMultiplePermission();
            }
        }
    }

    /**
     * True only if camera, write storage and both location permissions are granted; read storage
     * is checked later, in checkUserPermission.
     */
    private boolean checkPermissionsIsEnabledOrNot() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionFineLocation =
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionCamera == PackageManager.PERMISSION_GRANTED
                && permissionWrite == PackageManager.PERMISSION_GRANTED
                && permissionFineLocation == PackageManager.PERMISSION_GRANTED
                && permissionCoarseLocation == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests just the missing ones among the four checked above, under PERMISSION_REQUEST_CODE
     * (11).
     */
    private void requestMultiplePermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionFineLocation =
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionCoarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        ActivityCompat.requestPermissions(this,
                listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only code 11 is handled, and it checks just the first result. Results for code 111 from
        // checkUserPermission fall through the switch, so after granting those the user taps the
        // image again.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                try {
                    // A denial shows a message; the prompt returns on the next tap of the image.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        UIToastMessage.show(this, "Permission denied");
                    }
                } catch (Exception ei) {
                    ei.printStackTrace();
                }
                break;
        }
    }

    private void dispatchTakePictureIntent() {
        // A second check that also covers READ_EXTERNAL_STORAGE. If anything is missing it asks
        // under code 111 and returns false, so the camera does not start on this tap.
        if (checkUserPermission()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Passes an orientation hint of 1 to the camera app.
            cameraIntent.putExtra("android.intent.extra.screenOrientation", 1);
            startActivityForResult(cameraIntent, CAMERA_CODE);
        }
    }

    private boolean checkUserPermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        ArrayList<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCoarse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissionFine != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Returns true only when all five permissions are already granted; otherwise it fires the
        // request and returns false.
        if (!listPermissionsNeeded.isEmpty()) {
            managePermissions = new ManagePermission(this, listPermissionsNeeded, APP_PERMISSION_REQUEST_CODE);
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                                    (new String[listPermissionsNeeded.size()]),
                    APP_PERMISSION_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Targets the first activity that resolves the capture intent and launches it explicitly,
     * showing a toast when none is found. The result returns under the same CAMERA_CODE.
     */
    private void captureCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        List<ResolveInfo> listCam = getPackageManager().queryIntentActivities(takePictureIntent, 0);
        if (listCam.isEmpty()) {
            UIToastMessage.show(this, "Camera not available");
            return;
        }
        ResolveInfo res = listCam.get(0);

        String packageName = res.activityInfo.packageName;
        Intent intent = new Intent(takePictureIntent);
        intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        intent.setPackage(packageName);
        startActivityForResult(intent, CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DebugLog.getInstance().d("requestCode=" + requestCode);
        DebugLog.getInstance().d("resultCode=" + resultCode);
        DebugLog.getInstance().d("data=" + data);

        // The camera returns the thumbnail bitmap in the "data" extra
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                // The thumbnail is saved into MediaStore and its file path is looked up, because
                // the upload needs a File. A location read then fills lat and lng, and the upload
                // goes out under id 33.
                Uri tempUri = getImageUri(getApplicationContext(), photo);
                imgFile = new File(getRealPathFromURI(tempUri));
                DebugLog.getInstance().d("fileNameIs" + imgFile.getAbsolutePath());
                initLocationManager();
                imageUploadRequest();
            }
        }
    }

    /**
     * Compresses to JPEG at quality 100 into a buffer, then MediaStore.insertImage writes the
     * bitmap to the gallery under the title "Title" and returns a content URI string, which is
     * parsed here.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row to get a filesystem path, and returns an empty string
     * when the query gives no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) cursor.moveToFirst();
        int idx = 0;
        if (cursor != null) {
            idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        }
        if (cursor != null) {
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
        return "";
    }

    /**
     * Builds a multipart upload to BASE_API_CA with timestamp, user id and the SSO_KEY constant as
     * text parts, plus the photo as "fileToUpload". Any exception is caught, so no request is sent
     * and techImgUrl stays empty.
     */
    private void imageUploadRequest() {
        try {
            DebugLog.getInstance().d("imgName=" + imgFile);
            Map<String, RequestBody> params = new HashMap<>();
            String userId = String.valueOf(session.getUserId());
            String userRoleId = String.valueOf(session.getUserRoleId());
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("user_id", AppinventorApi.toRequestBody(userId));
            params.put("secret", AppinventorApi.toRequestBody(APIServices.SSO_KEY));
            File file = new File(imgFile.getPath());
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);

            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> getResponse = retrofit.create(APIRequest.class).uploadVerificationImagesRequest(partBody, params);
            api.postRequest(getResponse, this, 33);
            DebugLog.getInstance().d("param=" + getResponse.request().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
