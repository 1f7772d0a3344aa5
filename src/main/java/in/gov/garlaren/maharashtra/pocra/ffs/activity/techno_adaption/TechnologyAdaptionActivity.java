/*
 * Collects one technology-adoption record for a field school visit through a chain of dependent
 * pickers: year, village, host farmer, crop plot, guest farmer, adopted technologies, then a photo
 * of one chosen technology. Each picker's list comes from a server call whose reply lands in
 * onResponse by request code, and each pick in didSelectListItem clears every later choice before
 * fetching the next list. The adopted technologies are chosen on a separate list screen and read
 * back from a shared setting in onResume. The photo is taken with the camera, uploaded at once,
 * and the returned URL is required before submitButtonAction posts the full form.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.techno_adaption;

import android.Manifest;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import in.co.appinventor.services_api.settings.AppSettings;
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
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as its own list-dialog listener and its own API callback, so the integer ids passed to the
 * dialogs and to postRequest are what didSelectListItem and onResponse branch on.
 */
public class TechnologyAdaptionActivity extends AppBaseControllerActivity implements AlertListEventListener, ApiCallbackCode {


    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;

    private TextView yearTextView, villageTextView, hostFarmerTextView, gustFarmerTextView, cropPlotTextView, q2TextView;
    private TextView q3TextView;
    private EditText feedbackEditText;

    /**
     * Cached village list for the chosen year; an empty array means it has not been fetched yet,
     * so showVillageList calls the server instead of opening the dialog.
     */
    private JSONArray villageJSONArray = new JSONArray();
    /**
     * Id of the chosen village; the empty string means nothing is chosen, and later pickers and
     * the submit check test for exactly that.
     */
    private String sledVillageId = "";

    /**
     * Same empty-means-unfetched rule as the village cache, filled from the fac_hostfarmer array
     * of the reply to request code 2.
     */
    private JSONArray hostFarmerJSONArray = new JSONArray();
    private String sledHostFarmerId = "";

    /**
     * Holds objects of only id and name, built in onResponse from plot_code, major_crop and
     * inter_crop rather than copied from the server reply.
     */
    private JSONArray cropPlotJSONArray = new JSONArray();
    private String sledCropPlotId = "";

    private JSONArray guestFarmerJSONArray = new JSONArray();
    private String sledGuestFarmerId = "";

    private String idFFSAttended = "";

    /**
     * Full list of technologies offered for the chosen guest farmer and plot, as returned under
     * demonstration_technology; it is handed to the list screen, not shown in a dialog here.
     */
    private JSONArray techAdoptedJSONArray = new JSONArray();

    /**
     * The technologies the user actually picked, parsed in onResume from the kTECH_ADOPTED_LIST
     * setting; the photo picker offers only these.
     */
    private JSONArray sledAdopTechArray = new JSONArray();
    /**
     * Ids of the picked technologies joined into one string by AppUtility; it is sent as both
     * tech_id and adopted_technology_id on submit.
     */
    private String sledAdopTechId = "";

    private Button submitButton;

    private ImageView techAdopImg;
    /**
     * Id of the single technology the current photo belongs to, set from dialog list 6 and sent
     * with the upload and the submit.
     */
    private String adaptedTeckForImgId = "";
    /**
     * Set only from a successful upload reply; submitButtonAction refuses to post while it is
     * empty, so a failed upload blocks the submit.
     */
    private String adoptedTechImgURL = "";
    /**
     * Local file of the last captured photo; only clearInputFields resets it to null, the picker
     * resets leave it as it is.
     */
    private File imgFile = null;

    /**
     * Latitude and longitude joined by an underscore, for example 18.52_73.85, filled just before
     * each upload.
     */
    private String latLong;

    /**
     * Request code for the camera and storage permission prompt, matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private static final int CAMERA_CODE = 22;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session supplies the user id, token, season and timestamp used by every request
        // built below.
        session = new AppSession(this);

        // Views must be bound and reset before setConfiguration attaches listeners to them.
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a screen-load event tagged with the user id so visits to this screen can be counted
        // per user.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "TechnologyAdaptionActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");

        mFirebaseAnalytics.logEvent("TechnologyAdaptionActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_techenology_adoption;
    }


    /**
     * Initialize the UI components
     */

    private void initComponents() {
        // Enables the toolbar back arrow, whose press is handled in onOptionsItemSelected.
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0f);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        yearTextView = findViewById(R.id.yearTextView);
        villageTextView = findViewById(R.id.villageTextView);
        hostFarmerTextView = findViewById(R.id.hostFarmerTextView);
        gustFarmerTextView = findViewById(R.id.gustFarmerTextView);
        cropPlotTextView = findViewById(R.id.cropPlotTextView);
        q3TextView = findViewById(R.id.q3TextView);
        techAdopImg = findViewById(R.id.techAdopImg);
        feedbackEditText = findViewById(R.id.feedbackEditText);
        submitButton = findViewById(R.id.submitButton);

        session = new AppSession(this);

        // Starts from a blank form and also writes the sentinel into kTECH_ADOPTED_LIST, so a
        // stale pick from an earlier visit is not restored by onResume.
        clearInputFields();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // restore the adopted technologies picked in the list screen, if any were stored
        String sledAtopTech = AppSettings.getInstance().getValue(this,
                "kTECH_ADOPTED_LIST", "kTECH_ADOPTED_LIST");

        // The setting's default equals its own key, and the resets store that same text, so only a
        // value written in its place is parsed as a JSON array of objects with id and name.
        if (!sledAtopTech.equalsIgnoreCase("kTECH_ADOPTED_LIST")) {
            try {
                sledAdopTechArray = new JSONArray(sledAtopTech);
                // Both id and name strings are built from the same array, so the ids sent on
                // submit stay in step with the names shown in q3TextView.
                sledAdopTechId = AppUtility.getInstance().componentSeparatedByCommaJSONArray(sledAdopTechArray, "id");
                String sledAdopTechName = AppUtility.getInstance().componentSeparatedByCommaJSONArray(sledAdopTechArray, "name");
                q3TextView.setText(sledAdopTechName);
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }


    }

    /**
     * Add the actions for the UI
     */

    private void setConfiguration() {

        // Each picker opens its list only when its cache is filled, otherwise it checks the
        // earlier picks and fetches; the chain order is year, village, host farmer, crop plot,
        // guest farmer.
        yearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showYearList();
            }
        });

        villageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVillageList();
            }
        });

        hostFarmerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHostFarmerList();
            }
        });

        gustFarmerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGustFarmerList();
            }
        });

        cropPlotTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCropList();
            }
        });

        q3TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the technology list is loaded, the picking happens on
                // TechnoAdaptodListActivity, which gets the list as a JSON string extra; the
                // result is read back in onResume.
                if (techAdoptedJSONArray.length() > 0) {
                    Intent intent = new Intent(TechnologyAdaptionActivity.this, TechnoAdaptodListActivity.class);
                    intent.putExtra("techAdopData", techAdoptedJSONArray.toString());
                    startActivity(intent);
                } else {
                    // With no list yet, both the plot and the guest farmer must be chosen because
                    // getTechAdopListList sends both ids.
                    if (!sledCropPlotId.equalsIgnoreCase("")) {
                        if (!sledGuestFarmerId.equalsIgnoreCase("")) {
                            getTechAdopListList();
                        } else {
                            UIToastMessage.show(TechnologyAdaptionActivity.this, "Please Select guest farmer");
                        }
                    } else {
                        UIToastMessage.show(TechnologyAdaptionActivity.this, "Please Select Plot/Crop name");
                    }
                }

            }
        });


        // The photo is tied to one technology, so a tap first asks which of the picked
        // technologies it shows.
        techAdopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTechAdoptionForImageList();
            }
        });

        // All field checks happen in submitButtonAction, which posts nothing if any check fails.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitButtonAction();
            }
        });

    }


    /**
     * Year method
     */

    private void showYearList() {
        // The year list comes from AppHelper starting at 2018; list id 1 routes the pick to the
        // year branch of didSelectListItem.
        JSONArray yearArray = AppHelper.getInstance().getYearListFromYear(2018);

        if (yearArray != null) {
            AppUtility.getInstance().showListDialogIndex(yearArray, 1, "Select Year",
                    "name", "id", this, this);
        }
    }

    /**
     * Village method
     */

    private void showVillageList() {
        // Uses village_name as the label and id as the value passed back; list id 2 selects the
        // village branch.
        if (villageJSONArray.length() > 0) {
            AppUtility.getInstance().showListDialogIndex(villageJSONArray, 2, "Select Village",
                    "village_name", "id", this, this);
        } else {
            // An empty village cache with a year already chosen means the earlier fetch returned
            // nothing or failed, so the fetch is tried again.
            if (!yearTextView.getText().toString().trim().equalsIgnoreCase("")) {
                getVillageList();
            } else {
                UIToastMessage.show(this, "Please Select year");
            }
        }
    }

    /**
     * Host Farmer method
     */

    private void showHostFarmerList() {
        // Host farmers need both a village and a year, the two fields getHostFarmerList sends
        // besides user and season.
        if (hostFarmerJSONArray.length() > 0) {
            AppUtility.getInstance().showListDialogIndex(hostFarmerJSONArray, 3, "Select HostFarmer",
                    "host_farmers", "id", this, this);
        } else {
            if (!sledVillageId.equalsIgnoreCase("")) {
                String year = yearTextView.getText().toString().trim();
                if (!year.equalsIgnoreCase("")) {
                    getHostFarmerList();
                } else {
                    UIToastMessage.show(this, "Please Select year");
                }
            } else {
                UIToastMessage.show(this, "Please Select village");
            }
        }
    }


    /**
     * Crop method
     */

    private void showCropList() {
        // The label key is name because onResponse rebuilt each plot as id plus a composed name.
        if (cropPlotJSONArray.length() > 0) {
            AppUtility.getInstance().showListDialogIndex(cropPlotJSONArray, 4, "Select Plot/Crop name",
                    "name", "id", this, this);
        } else {
            // A plot list depends on the host farmer, so that pick is checked before the year.
            if (!sledHostFarmerId.equalsIgnoreCase("")) {
                String year = yearTextView.getText().toString().trim();
                if (!year.equalsIgnoreCase("")) {
                    getCropPlotList();
                } else {
                    UIToastMessage.show(this, "Please Select year");
                }
            } else {
                UIToastMessage.show(this, "Please Select host farmer");
            }
        }
    }

    /**
     * Guest Farmer method
     */

    private void showGustFarmerList() {
        // Guest farmers are fetched per plot, which is why the plot pick is the gate here and not
        // the host farmer alone.
        if (guestFarmerJSONArray.length() > 0) {
            AppUtility.getInstance().showListDialogIndex(guestFarmerJSONArray, 5, "Select guest farmer",
                    "guest_farmer", "id", this, this);
        } else {
            if (!sledCropPlotId.equalsIgnoreCase("")) {
                String year = yearTextView.getText().toString().trim();
                if (!year.equalsIgnoreCase("")) {
                    getGuestFarmerList();
                } else {
                    UIToastMessage.show(this, "Please Select year");
                }
            } else {
                UIToastMessage.show(this, "Please Select Plot/Crop name");
            }
        }
    }

    /**
     * Technology Adoption method
     */

    private void showTechAdoptionList() {

        if (techAdoptedJSONArray.length() > 0) {
            AppUtility.getInstance().showListDialogIndex(techAdoptedJSONArray, 6, "Select Technology Adopted",
                    "name", "id", this, this);
        } else {
            if (!sledCropPlotId.equalsIgnoreCase("")) {
                getTechAdopListList();
            } else {
                UIToastMessage.show(this, "Please Select Plot/Crop name");
            }
        }

    }

    private void showTechAdoptionForImageList() {
        // Offers only the technologies chosen on the list screen; with none chosen the user is
        // told to pick them first, and no camera is opened.
        if (sledAdopTechArray.length() > 0) {
            AppUtility.getInstance().showListDialogIndex(sledAdopTechArray, 6, "Select Technology",
                    "name", "id", this, this);
        } else {
            UIToastMessage.show(this, "Please Select Technology Adopted");
        }
    }




    /**
     * Override method of activity
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar back arrow closes the screen; other menu items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Alert list selection callback
     *
     * @param listId      id of the list the item was picked from
     * @param displayName name of the picked item
     * @param itemId      id of the picked item
     */

    @Override
    public void didSelectListItem(int listId, String displayName, String itemId) {

        // Year selection

        if (listId == 1) {

            // Only the label is kept for the year; itemId is ignored and later requests read the
            // year back from this text view.
            yearTextView.setText(displayName);

            // Every later list, id and label is cleared so a pick from the old year can never be
            // sent with the new one.
            villageJSONArray = new JSONArray();
            villageTextView.setText("");
            sledVillageId = "";

            hostFarmerJSONArray = new JSONArray();
            hostFarmerTextView.setText("");
            sledHostFarmerId = "";

            cropPlotJSONArray = new JSONArray();
            cropPlotTextView.setText("");
            sledCropPlotId = "";

            guestFarmerJSONArray = new JSONArray();
            sledGuestFarmerId = "";
            gustFarmerTextView.setText("");

            techAdoptedJSONArray = new JSONArray();
            sledAdopTechArray = new JSONArray();
            sledAdopTechId = "";
            q3TextView.setText("");
            // Writing the sentinel back stops onResume from restoring technologies picked under
            // the old year.
            AppSettings.getInstance().setValue(TechnologyAdaptionActivity.this, "kTECH_ADOPTED_LIST", "kTECH_ADOPTED_LIST");

            adaptedTeckForImgId = "";
            adoptedTechImgURL = "";
            techAdopImg.setImageResource(R.mipmap.img_place_holder);
            feedbackEditText.setText("");

            // The next list in the chain is fetched at once, so the village dialog can open on the
            // next tap without a second fetch.
            getVillageList();

        }

        // Village selection

        if (listId == 2) {

            // Village pick clears host farmer, plot, guest farmer, technology and photo choices,
            // keeping the year, then fetches host farmers.
            sledVillageId = itemId;
            villageTextView.setText(displayName);

            hostFarmerJSONArray = new JSONArray();
            hostFarmerTextView.setText("");
            sledHostFarmerId = "";

            cropPlotJSONArray = new JSONArray();
            cropPlotTextView.setText("");
            sledCropPlotId = "";

            guestFarmerJSONArray = new JSONArray();
            sledGuestFarmerId = "";
            gustFarmerTextView.setText("");

            techAdoptedJSONArray = new JSONArray();
            sledAdopTechArray = new JSONArray();
            sledAdopTechId = "";
            q3TextView.setText("");
            AppSettings.getInstance().setValue(TechnologyAdaptionActivity.this, "kTECH_ADOPTED_LIST", "kTECH_ADOPTED_LIST");

            adaptedTeckForImgId = "";
            adoptedTechImgURL = "";
            techAdopImg.setImageResource(R.mipmap.img_place_holder);
            feedbackEditText.setText("");

            getHostFarmerList();

        }

        // Host farmer selection

        if (listId == 3) {

            // Host farmer pick clears plot, guest farmer, technology and photo choices and fetches
            // the plot list.
            sledHostFarmerId = itemId;
            hostFarmerTextView.setText(displayName);

            // The plot cache must be emptied here because the crop plot reply appends to this
            // array rather than replacing it.
            cropPlotJSONArray = new JSONArray();
            cropPlotTextView.setText("");
            sledCropPlotId = "";

            guestFarmerJSONArray = new JSONArray();
            sledGuestFarmerId = "";
            gustFarmerTextView.setText("");

            techAdoptedJSONArray = new JSONArray();
            sledAdopTechArray = new JSONArray();
            sledAdopTechId = "";
            q3TextView.setText("");
            AppSettings.getInstance().setValue(TechnologyAdaptionActivity.this, "kTECH_ADOPTED_LIST", "kTECH_ADOPTED_LIST");


            adaptedTeckForImgId = "";
            adoptedTechImgURL = "";
            techAdopImg.setImageResource(R.mipmap.img_place_holder);
            feedbackEditText.setText("");

            getCropPlotList();

        }

        // Crop plot selection

        if (listId == 4) {

            // Plot pick clears guest farmer, technology and photo choices and fetches guest
            // farmers for this plot.
            sledCropPlotId = itemId;
            cropPlotTextView.setText(displayName);

            guestFarmerJSONArray = new JSONArray();
            sledGuestFarmerId = "";
            gustFarmerTextView.setText("");

            techAdoptedJSONArray = new JSONArray();
            sledAdopTechArray = new JSONArray();
            sledAdopTechId = "";
            q3TextView.setText("");
            AppSettings.getInstance().setValue(TechnologyAdaptionActivity.this, "kTECH_ADOPTED_LIST", "kTECH_ADOPTED_LIST");

            adaptedTeckForImgId = "";
            adoptedTechImgURL = "";
            techAdopImg.setImageResource(R.mipmap.img_place_holder);
            feedbackEditText.setText("");

            getGuestFarmerList();

        }

        // Guest farmer selection

        if (listId == 5) {
            // Guest farmer pick clears only the technology and photo choices, then loads the
            // technology list for this guest farmer and plot.
            sledGuestFarmerId = itemId;
            gustFarmerTextView.setText(displayName);

            techAdoptedJSONArray = new JSONArray();
            sledAdopTechArray = new JSONArray();
            sledAdopTechId = "";
            q3TextView.setText("");
            AppSettings.getInstance().setValue(TechnologyAdaptionActivity.this, "kTECH_ADOPTED_LIST", "kTECH_ADOPTED_LIST");

            adaptedTeckForImgId = "";
            adoptedTechImgURL = "";
            techAdopImg.setImageResource(R.mipmap.img_place_holder);
            feedbackEditText.setText("");

            getTechAdopListList();
        }

        // Technology selection for the image
        if (listId == 6) {
            // List 6 is the photo's technology; the text typed so far is cleared and the camera
            // flow starts right away.
            adaptedTeckForImgId = itemId;
            feedbackEditText.setText("");
            onImageAction();


        }

    }




    /**
     * Get village API call
     */


    private void getVillageList() {

        // Year is read from the label, the only place the chosen year is stored.
        String year = yearTextView.getText().toString().trim();

        try {
            JSONObject jsonObject = new JSONObject();
            // The user id is sent as a string here, while other requests put it in as returned by
            // the session.
            jsonObject.put("facilitators_id", String.valueOf(session.getUserId()));
            jsonObject.put("year", year);

            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchAdoVillageListRequest(params);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 1 routes the reply to the village branch of onResponse; the wait text
            // is passed to the API helper.
            api.postRequest(responseCall, this, 1);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Get host farmer list
     */

    private void getHostFarmerList() {

        // Besides the village and year, the active season from the session narrows the host farmer
        // list.
        String year = yearTextView.getText().toString().trim();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("facilitators_id", session.getUserId());
            jsonObject.put("village_id", sledVillageId);
            jsonObject.put("year", year);
            jsonObject.put("season_id", session.getSeasonType());


            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchTechAdoHostFarmerRequest(params);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 2 is the host farmer reply in onResponse.
            api.postRequest(responseCall, this, 2);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Get crop plot API call
     */

    private void getCropPlotList() {

        // Plots are looked up by village, host farmer, year and season; the reply is reshaped into
        // id and name pairs.
        String year = yearTextView.getText().toString().trim();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("village_id", sledVillageId);
            jsonObject.put("hostfarmer_id", sledHostFarmerId);
            jsonObject.put("year", year);
            jsonObject.put("season_id", session.getSeasonType());

            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchTechAdoCropPlotRequest(params);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 3 is the crop plot reply in onResponse.
            api.postRequest(responseCall, this, 3);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Guest farmer API call
     */

    private void getGuestFarmerList() {

        // Guest farmers are looked up by host farmer, village, plot and year.
        String year = yearTextView.getText().toString().trim();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hostfarmer_id", sledHostFarmerId);
            jsonObject.put("village_id", sledVillageId);
            jsonObject.put("plot_id", sledCropPlotId);
            jsonObject.put("year", year);

            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchTechAdoGFarmerRequest(params);
            DebugLog.getInstance().d("param123=" + responseCall.request().toString());
            DebugLog.getInstance().d("param123=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 4 is the guest farmer reply; note that request codes and dialog list
            // ids are numbered apart and do not match.
            api.postRequest(responseCall, this, 4);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Technology adoption API call
     */

    private void getTechAdopListList() {

        // Only the guest farmer and plot ids decide the technology list.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("guestfarmer_id", sledGuestFarmerId);
            jsonObject.put("plot_id", sledCropPlotId);

            RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchTechAdoTechenologyRequest(params);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 5 is the technology list reply in onResponse.
            api.postRequest(responseCall, this, 5);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Validates the form and submits it
     */

    private void submitButtonAction() {

        // Checks run in chain order and stop at the first gap, so the toast always names the
        // earliest missing field.
        String year = yearTextView.getText().toString().trim();
        String feedback = feedbackEditText.getText().toString().trim();

        if (year.equalsIgnoreCase("")) {
            UIToastMessage.show(this, "Please Select year");
        } else if (sledVillageId.equalsIgnoreCase("")) {
            UIToastMessage.show(this, "Please Select village");
        } else if (sledHostFarmerId.equalsIgnoreCase("")) {
            UIToastMessage.show(this, "Please Select host Farmer");
        } else if (sledCropPlotId.equalsIgnoreCase("")) {
            UIToastMessage.show(this, "Please Select Plot/Crop name");
        } else if (sledGuestFarmerId.equalsIgnoreCase("")) {
            UIToastMessage.show(this, "Please Select guest farmer");
        } else if (sledAdopTechId.equalsIgnoreCase("")) {
            UIToastMessage.show(this, "Please Select Technology Adopted");
        } else if (imgFile == null || adoptedTechImgURL.equalsIgnoreCase("")) {
            UIToastMessage.show(this, "Please add Technology Adopted image");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fac_id", session.getUserId());
                jsonObject.put("year", year);
                jsonObject.put("village_id", sledVillageId);
                jsonObject.put("host_farmer_id", sledHostFarmerId);
                jsonObject.put("plot_id", sledCropPlotId);
                jsonObject.put("guest_farmer_id", sledGuestFarmerId);
                jsonObject.put("tech_id", sledAdopTechId);
                // The joined ids of all picked technologies go out under two keys, while the
                // photo's own technology goes under adopted_technology_id_for_img.
                jsonObject.put("adopted_technology_id", sledAdopTechId);
                jsonObject.put("adopted_technology_id_for_img", adaptedTeckForImgId);
                jsonObject.put("img_url", adoptedTechImgURL);
                jsonObject.put("feedback", feedback);

                RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                AppinventorIncAPI api = new AppinventorIncAPI(this,
                        APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Retrofit retrofit = api.getRetrofitInstance();
                Call<JsonObject> responseCall = retrofit.create(APIRequest.class).submitTechAdoptionRequest(params);
                DebugLog.getInstance().d("param=" + responseCall.request().toString());
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
                // Request code 7 is the submit reply; on success onResponse clears the whole form.
                api.postRequest(responseCall, this, 7);

            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

    }


    /**
     * Clear input fields
     */

    private void clearInputFields() {

        // Resets every pick, cache and photo field to its empty state, including imgFile, which
        // the picker resets do not touch.
        yearTextView.setText("");

        villageJSONArray = new JSONArray();
        villageTextView.setText("");
        sledVillageId = "";

        hostFarmerJSONArray = new JSONArray();
        hostFarmerTextView.setText("");
        sledHostFarmerId = "";

        cropPlotJSONArray = new JSONArray();
        cropPlotTextView.setText("");
        sledCropPlotId = "";

        guestFarmerJSONArray = new JSONArray();
        gustFarmerTextView.setText("");
        sledGuestFarmerId = "";

        techAdoptedJSONArray = new JSONArray();
        sledAdopTechArray = new JSONArray();
        q3TextView.setText("");
        sledAdopTechId = "";

        adaptedTeckForImgId = "";
        adoptedTechImgURL = "";
        imgFile = null;
        techAdopImg.setImageResource(R.mipmap.img_place_holder);

        feedbackEditText.setText("");

        // Storing the sentinel keeps onResume from restoring a technology pick after the form is
        // cleared.
        AppSettings.getInstance().setValue(TechnologyAdaptionActivity.this, "kTECH_ADOPTED_LIST", "kTECH_ADOPTED_LIST");
    }



    /**
     * Captures the image for the selected adopted technology
     */

    private void onImageAction() {
        // Below API 23 permissions are granted at install, so the camera opens directly; otherwise
        // both permissions must already be held.
        if (Build.VERSION.SDK_INT < 23) {
            //Do not need to check the permission
            DebugLog.getInstance().d("No need to check the permission");
            captureCamera();
        } else if (checkPermissionsIsEnabledOrNot()) {
            captureCamera();
        } else {
            requestMultiplePermission();
        }
    }

    /**
     * True only when both camera and storage write permissions are granted.
     */
    private boolean checkPermissionsIsEnabledOrNot() {
        int permissionCamera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissionCamera == PackageManager.PERMISSION_GRANTED
                && permissionWrite == PackageManager.PERMISSION_GRANTED;

    }

    private void requestMultiplePermission() {
        int permissionCamera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Asks only for the permissions still missing, so a prompt never repeats one already
        // granted.
        List<String> listPermissionsNeeded = new ArrayList<String>();

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                (new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // After the prompt only the camera permission is checked again; the storage result does
        // not change which branch runs.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        captureCamera();

                    } else {
                        UIToastMessage.show(this, "Please allow camera permission to take the photo");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }

    /**
     * Open camera
     */

    private void captureCamera() {
        // No output file is set on the capture intent, so the camera returns a small bitmap in the
        // data extra, read in onActivityResult.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // use the first activity that handles the capture intent
        List<ResolveInfo> listCam = this.
                getPackageManager().queryIntentActivities(takePictureIntent, 0);

        // If no app handles ACTION_IMAGE_CAPTURE, the list is empty and a message is shown.
        if (listCam.isEmpty()) {
            UIToastMessage.show(this, "Camera not available");
            return;
        }
        // The first matching camera activity is made explicit with its component and package, so
        // the system chooser is not shown.
        ResolveInfo res = listCam.get(0);

        String packageName = res.activityInfo.packageName;
        Intent intent = new Intent(takePictureIntent);
        ComponentName componentName = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);

        intent.setComponent(componentName);
        intent.setPackage(packageName);

        // CAMERA_CODE lets onActivityResult tell this result from others.
        startActivityForResult(intent, CAMERA_CODE);
    }

    /**
     * Inserts the bitmap into the media store and returns the content URI of the new image.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the DATA column of the first row; if the query returns no cursor
     * the path is the empty string.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        int idx = cursor != null ? cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA) : 0;
        String path = cursor != null ? cursor.getString(idx) : "";
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        // Runs only for a completed camera capture; cancellations and other requests are ignored.
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            // The bitmap is saved through the media store so a real file exists for Picasso and
            // for the multipart upload.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            Uri tempUri = getImageUri(getApplicationContext(), photo);

            imgFile = new File(getRealPathFromURI(tempUri));

            // The preview is shown as a 150 by 150 centre-cropped image with rounded corners and a
            // white 3 dp border.
            Transformation transformation = new RoundedTransformationBuilder()
                    .borderColor(Color.WHITE)
                    .borderWidthDp(3)
                    .cornerRadiusDp(40)
                    .oval(false)
                    .build();

            Picasso.get().load(imgFile)
                    .transform(transformation)
                    .resize(150, 150)
                    .centerCrop()
                    .into(techAdopImg);
            DebugLog.getInstance().d("fileNameIs" + imgFile.getAbsolutePath());
            // The capture location is recorded when the photo comes back and goes out with the
            // upload.
            latLong = appLocationManager.getLatitude() + "_" + appLocationManager.getLongitude();
            // The photo is uploaded at once; its URL arrives in the request code 33 branch of
            // onResponse.
            imageUploadRequest();

        }

    }


    /**
     * Sends the photo as the fileToUpload multipart part, with timestamp, user id, location,
     * technology id and session token as text parts.
     */
    private void imageUploadRequest() {

        try {
            DebugLog.getInstance().d("imgName=" + imgFile);
            Map<String, RequestBody> params = new HashMap<>();
            String userId = String.valueOf(session.getUserId());

            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("fac_id", AppinventorApi.toRequestBody(userId));
            params.put("lat_lng", AppinventorApi.toRequestBody(latLong));
            params.put("tech_id", AppinventorApi.toRequestBody(adaptedTeckForImgId));
            params.put("token", AppinventorApi.toRequestBody(session.getToken()));
            params.put("secret", AppinventorApi.toRequestBody(APIServices.SSO_KEY));

            File file = new File(imgFile.getPath());
            // The part is typed image with any subtype and named after the local file.
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);


            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).uploadTechAdopImagesRequest(partBody, params);
            // Request code 33 routes the reply to the image branch of onResponse, which stores
            // img_url.
            api.postRequest(responseCall, this, 33);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * Handles the API responses by request code
     *
     * @param jsonObject  response body
     * @param requestCode code the request was posted with
     */

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // One try block covers all replies, so a missing key in any reply is logged to Crashlytics
        // and leaves that reply's later steps undone.
        try {
            // Village API response
            if (requestCode == 1 && jsonObject != null) {
                ResponseModel response = new ResponseModel(jsonObject);
                // On a failed status the cache is set to an empty array, so the next picker tap
                // fetches again, and the server message is shown.
                if (response.getStatus()) {
                    villageJSONArray = jsonObject.getJSONArray("fac_villages");
                } else {
                    villageJSONArray = new JSONArray();
                    UIToastMessage.show(this, response.getResponse());
                }
            }
            // Host farmer API response
            if (requestCode == 2 && jsonObject != null) {
                ResponseModel response = new ResponseModel(jsonObject);
                if (response.getStatus()) {
                    hostFarmerJSONArray = jsonObject.getJSONArray("fac_hostfarmer");
                } else {
                    hostFarmerJSONArray = new JSONArray();
                    UIToastMessage.show(this, response.getResponse());
                }
            }
            // Crop plot API response
            if (requestCode == 3 && jsonObject != null) {
                ResponseModel response = new ResponseModel(jsonObject);
                if (response.getStatus()) {
                    // Each plot becomes an id and a name; for plot_code P1, major_crop Cotton and
                    // inter_crop Tur the name is P1 Cotton(Tur), and with no inter crop it is P1
                    // Cotton.
                    JSONArray cropPlotArray = jsonObject.getJSONArray("plot_and_crop");
                    for (int c = 0; cropPlotArray.length() > c; c++) {
                        JSONObject cJSON = new JSONObject();
                        JSONObject cropJSON = cropPlotArray.getJSONObject(c);
                        String id = cropJSON.getString("id");
                        String plotCode = AppUtility.getInstance().sanitizeJSONObj(cropJSON, "plot_code");
                        String majorC = AppUtility.getInstance().sanitizeJSONObj(cropJSON, "major_crop");
                        String interC = AppUtility.getInstance().sanitizeJSONObj(cropJSON, "inter_crop");

                        String name;
                        if (interC.equalsIgnoreCase("")) {
                            name = plotCode + " " + majorC;
                        } else {
                            name = plotCode + " " + majorC + "(" + interC + ")";
                        }

                        cJSON.put("id", id);
                        cJSON.put("name", name);

                        // Appends to the existing array; the picker resets empty it first so only
                        // the latest reply is listed.
                        cropPlotJSONArray.put(cJSON);

                    }
                } else {
                    cropPlotJSONArray = new JSONArray();
                    UIToastMessage.show(this, response.getResponse());
                }
            }
            // Guest farmer API response
            if (requestCode == 4 && jsonObject != null) {
                ResponseModel response = new ResponseModel(jsonObject);
                if (response.getStatus()) {
                    guestFarmerJSONArray = jsonObject.getJSONArray("guest_farmer");
                } else {
                    guestFarmerJSONArray = new JSONArray();
                    UIToastMessage.show(this, response.getResponse());
                }
            }
            // Technology adoption API response
            if (requestCode == 5 && jsonObject != null) {
                ResponseModel response = new ResponseModel(jsonObject);
                if (response.getStatus()) {
                    techAdoptedJSONArray = jsonObject.getJSONArray("demonstration_technology");
                } else {
                    techAdoptedJSONArray = new JSONArray();
                    UIToastMessage.show(this, response.getResponse());
                }
            }
            // Image upload response
            if (requestCode == 33 && jsonObject != null) {
                ResponseModel response = new ResponseModel(jsonObject);
                if (response.getStatus()) {
                    UIToastMessage.show(this, response.getResponse());
                    // The returned URL is what submitButtonAction checks and sends as img_url.
                    adoptedTechImgURL = jsonObject.getString("img_url");
                } else {
                    adoptedTechImgURL = "";
                    UIToastMessage.show(this, response.getResponse());
                }
            }

            // Form submit response
            if (requestCode == 7 && jsonObject != null) {
                ResponseModel response = new ResponseModel(jsonObject);
                if (response.getStatus()) {
                    UIToastMessage.show(this, response.getResponse());
                    // A successful submit resets the whole form, ready for the next record.
                    clearInputFields();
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

    }
}
