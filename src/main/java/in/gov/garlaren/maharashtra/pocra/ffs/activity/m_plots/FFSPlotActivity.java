/*
 * Collects the FFS plot's cropping system, crop, optional inter-crop, area, soil type and
 * irrigation source, plus the same crop details and area for a control plot, and submits them. The
 * user's role and dashboard type pick one of four server variants (SRT, CGM, AA or default) for
 * every fetch and registration call. They also hide the control plot for SRT and CGM. Crop, soil
 * and irrigation lists load in the background into fields that stay null until they arrive. Each
 * pick from a list stores its id through didSelectListItem. submit validates the form, then
 * request 2 registers the farmer, and its reply either starts request 3 for the control plot or
 * returns to the village screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_plots;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_host_farmer_reg.FFSVillagePlotActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CroppingSystem;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Last step of host farmer registration: the crops, area, soil and irrigation of the FFS plot and
 * the crops of its control plot. Registers the farmer (details from HostFarmerRegActivity) with
 * the FFS plot, then saves the control plot against the plot that comes back.
 */
public class FFSPlotActivity extends AppCompatActivity implements ApiCallbackCode, ApiJSONObjCallback, AlertListEventListener {

    private TextView farmerNameTextView, ffsCroppingTextView, ffsCropTextView, ffsInterCropTextView, soilTypeTextView,
            irrigationTextView, controlCroppingTextView, controlCropTextView, controlInterCropTextView;
    private EditText ffsAreaEditText, controlAreaEditText;
    private View controlPlotLayout;
    private AppSession session;
    /**
     * Read from the settings key kROLE_ID, 0 when unset, and compared with AppRole ids in isSrt,
     * isCgm and isAA.
     */
    private int roleID = 0;
    /**
     * Defaults to the key's own name when unset, which never equals AA_SrtDashboard, so an unset
     * value means neither SRT nor CGM.
     */
    private String aa_Dashboard_Type;
    /**
     * Each stays null until its fetch succeeds in onResponse, and showList uses that null to fetch
     * again instead of opening an empty dialog.
     */
    private JSONArray cropJSONArray, soilJSONArray, irrigationJSONArray;
    /** Zero means not chosen yet. */
    private int ffsCroppingId = 0, ffsCropId = 0, ffsInterCropId = 0, soilTypeId = 0, irrigationId = 0,
            controlCroppingId = 0, controlCropId = 0, controlInterCropId = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ffs_plot);
        session = new AppSession(this);
        initComponents();
        setConfiguration();

        // Logs one screen-load event tagged with the user id and sets the same id as a user
        // property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FFSPlotActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("FFSPlotActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        farmerNameTextView = findViewById(R.id.farmerNameTextView);
        ffsCroppingTextView = findViewById(R.id.ffsCroppingTextView);
        ffsCropTextView = findViewById(R.id.ffsCropTextView);
        ffsInterCropTextView = findViewById(R.id.ffsInterCropTextView);
        ffsAreaEditText = findViewById(R.id.ffsAreaEditText);
        soilTypeTextView = findViewById(R.id.soilTypeTextView);
        irrigationTextView = findViewById(R.id.irrigationTextView);
        controlPlotLayout = findViewById(R.id.controlPlotLayout);
        controlCroppingTextView = findViewById(R.id.controlCroppingTextView);
        controlCropTextView = findViewById(R.id.controlCropTextView);
        controlInterCropTextView = findViewById(R.id.controlInterCropTextView);
        controlAreaEditText = findViewById(R.id.controlAreaEditText);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");

        Intent intent = getIntent();
        // Each of the three name extras comes from the launching intent; a missing one is joined
        // in as the text null by string concatenation.
        String name = intent.getStringExtra("fName") + " " + intent.getStringExtra("mName") + " " + intent.getStringExtra("lName");
        farmerNameTextView.setText(new AppString(this).getHostFarmerName() + " " + name);

        // SRT and CGM farmers have a single plot, without a control plot
        if (isSrt() || isCgm()) {
            controlPlotLayout.setVisibility(View.GONE);
        }
        // Inter-crop pickers start hidden and appear only once inter-cropping is chosen in
        // didSelectListItem.
        ffsInterCropTextView.setVisibility(View.GONE);
        controlInterCropTextView.setVisibility(View.GONE);

        // Each picker passes its own list id, 1 to 8, and the same id comes back in
        // didSelectListItem to decide which field is set. The cropping lists are built locally, so
        // ids 1 and 6 never wait on the server.
        ffsCroppingTextView.setOnClickListener(v -> showList(croppingSystems(), 1, getString(R.string.farm_select_cropping)));
        ffsCropTextView.setOnClickListener(v -> showList(cropJSONArray, 2, getString(R.string.farm_select_crop)));
        ffsInterCropTextView.setOnClickListener(v -> showList(cropJSONArray, 3, getString(R.string.farm_select_inter_crop)));
        soilTypeTextView.setOnClickListener(v -> showList(soilJSONArray, 4, getString(R.string.farm_select_soil)));
        irrigationTextView.setOnClickListener(v -> showList(irrigationJSONArray, 5, getString(R.string.farm_select_irrigation)));
        controlCroppingTextView.setOnClickListener(v -> showList(croppingSystems(), 6, getString(R.string.farm_select_cropping)));
        controlCropTextView.setOnClickListener(v -> showList(cropJSONArray, 7, getString(R.string.farm_select_crop)));
        controlInterCropTextView.setOnClickListener(v -> showList(cropJSONArray, 8, getString(R.string.farm_select_inter_crop)));
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());

        // Both loads start at once, and their replies can arrive in any order under request codes
        // 1, 4 and 5.
        fetchCrops();
        fetchMasters();
    }

    private boolean isSrt() {
        return roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard");
    }

    private boolean isCgm() {
        return roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard");
    }

    /**
     * True for the AG_ASST role only when it is not on the SRT dashboard, so an AG_ASST user on
     * SRT takes the SRT calls instead and each role falls into exactly one branch.
     */
    private boolean isAA() {
        return roleID == AppRole.AG_ASST.id() && !isSrt();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the two-entry list for both cropping pickers from CroppingSystem ids and localized
     * names; a JSONException is only printed, leaving whatever entries were already added.
     */
    private JSONArray croppingSystems() {
        JSONArray array = new JSONArray();
        try {
            AppString appString = new AppString(this);
            array.put(new JSONObject().put("id", CroppingSystem.SOLE.id()).put("name", appString.getCroppingSole()));
            array.put(new JSONObject().put("id", CroppingSystem.INTER_CROP.id()).put("name", appString.getCroppingInter()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /** A list that has not arrived yet is asked for again instead of opening. */
    private void showList(JSONArray array, int listId, String title) {
        if (array == null) {
            // Ids 4 and 5 are the soil and irrigation pickers, served by fetchMasters, which
            // reloads both lists together; every other id maps to the crop list.
            if (listId == 4 || listId == 5) {
                fetchMasters();
            } else {
                fetchCrops();
            }
        } else {
            // The dialog shows each entry's name field and hands back its id field as a string,
            // together with this list id.
            AppUtility.getInstance().showListDialogIndex(array, listId, title, "name", "id", this, this);
        }
    }

    @Override
    public void didSelectListItem(int listId, String name, String id) {
        // Ids come back as strings; a non-numeric id would throw NumberFormatException here.
        int value = Integer.parseInt(id);
        switch (listId) {
            case 1:
                ffsCroppingId = value;
                ffsCroppingTextView.setText(name);
                // Changing the cropping system clears any chosen inter-crop, so a sole-cropped
                // plot never carries a stale inter_crop_id; the inter-crop field shows only for
                // INTER_CROP.
                ffsInterCropId = 0;
                ffsInterCropTextView.setText("");
                ffsInterCropTextView.setVisibility(value == CroppingSystem.INTER_CROP.id() ? View.VISIBLE : View.GONE);
                break;
            case 2:
                ffsCropId = value;
                ffsCropTextView.setText(name);
                break;
            case 3:
                ffsInterCropId = value;
                ffsInterCropTextView.setText(name);
                break;
            case 4:
                soilTypeId = value;
                soilTypeTextView.setText(name);
                break;
            case 5:
                irrigationId = value;
                irrigationTextView.setText(name);
                break;
            case 6:
                controlCroppingId = value;
                controlCroppingTextView.setText(name);
                controlInterCropId = 0;
                controlInterCropTextView.setText("");
                controlInterCropTextView.setVisibility(value == CroppingSystem.INTER_CROP.id() ? View.VISIBLE : View.GONE);
                break;
            case 7:
                controlCropId = value;
                controlCropTextView.setText(name);
                break;
            case 8:
                controlInterCropId = value;
                controlInterCropTextView.setText(name);
                break;
            default:
                break;
        }
    }

    private void submit() {
        String area = ffsAreaEditText.getText().toString().trim();
        // The control plot is required only while its layout is visible, which setConfiguration
        // decides once from the role.
        boolean control = controlPlotLayout.getVisibility() == View.VISIBLE;
        // Checks run in form order and only the first failure is shown. For example, with cropping
        // and crop chosen but area empty, the area message appears even if soil is also missing.
        // Area is only checked for being non-empty, not parsed as a number.
        if (ffsCroppingId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_ffs_cropping_err));
        } else if (ffsCropId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_ffs_crop_err));
        } else if (ffsCroppingId == CroppingSystem.INTER_CROP.id() && ffsInterCropId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_ffs_inter_crop_err));
        } else if (area.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.host_farmer_reg_area_err));
        } else if (soilTypeId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_soil_err));
        } else if (irrigationId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_irrigation_err));
        } else if (control && controlCroppingId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_control_cropping_err));
        } else if (control && controlCropId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_control_crop_err));
        } else if (control && controlCroppingId == CroppingSystem.INTER_CROP.id() && controlInterCropId == 0) {
            UIToastMessage.show(this, getString(R.string.farm_control_inter_crop_err));
        } else if (control && controlAreaEditText.getText().toString().trim().isEmpty()) {
            UIToastMessage.show(this, getString(R.string.host_farmer_reg_area_err));
        } else {
            registerFarmer(area);
        }
    }

    /**
     * Gives the value sent as year in registerFarmer: in April of some year Y it returns Y-1, and
     * in May it returns Y.
     */
    private int year() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Zero-based months 0..3 (January to April) count towards the previous year
        return calendar.get(Calendar.MONTH) <= 3 ? year - 1 : year;
    }

    /**
     * Creates the APIRequest service from the given helper's Retrofit, so the call and the helper
     * that posts it share one configuration.
     */
    private APIRequest api(AppinventorIncAPI inc) {
        Retrofit retrofit = inc.getRetrofitInstance();
        return retrofit.create(APIRequest.class);
    }

    /**
     * A fresh helper per request, carrying the session token and the wait message; its last flag
     * is true here, unlike the helper built in fetchMasters.
     */
    private AppinventorIncAPI inc() {
        return new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
    }

    /**
     * Asks for the crop list for the user's role and current season; the reply lands in onResponse
     * under code 1.
     */
    private void fetchCrops() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", roleID);
            jsonObject.put("season_id", session.getSeasonType());
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI inc = inc();
            Call<JsonObject> call;
            // The branch order matches registerFarmer, so the crops offered and the registration
            // endpoint come from the same role variant.
            if (isSrt()) {
                call = api(inc).fetchCroppingSystemsSRT(body);
            } else if (isCgm()) {
                call = api(inc).fetchCropsForCA(body);
            } else if (isAA()) {
                call = api(inc).fetchAACroppingSystems(body);
            } else {
                call = api(inc).fetchCroppingSystems(body);
            }
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches soil types under code 4 and irrigation sources under code 5 through one GET helper,
     * choosing the AA endpoints for AA users.
     */
    private void fetchMasters() {
        AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                new AppString(this).getkMSG_WAIT(), false);
        inc.getRequestData(isAA() ? APIServices.AASoilTypes : APIServices.kSoilTypes, this, 4);
        inc.getRequestData(isAA() ? APIServices.AAIrrigation : APIServices.kIrrigation, this, 5);
    }

    /**
     * Combines the farmer details from the launching intent with the FFS plot choices. Missing int
     * extras default to 0, and a missing string extra leaves its key out of the body, since
     * org.json's put with a null value removes the key.
     */
    private void registerFarmer(String area) {
        try {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", roleID);
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("year", year());
            jsonObject.put("first_name", intent.getStringExtra("fName"));
            jsonObject.put("middle_name", intent.getStringExtra("mName"));
            jsonObject.put("last_name", intent.getStringExtra("lName"));
            jsonObject.put("gender", intent.getIntExtra("gender", 0));
            jsonObject.put("age", intent.getStringExtra("age"));
            jsonObject.put("mobile", intent.getStringExtra("mob"));
            jsonObject.put("survey_number", intent.getStringExtra("survey"));
            jsonObject.put("area_8a", intent.getStringExtra("area8a"));
            jsonObject.put("land_holding", intent.getStringExtra("landHolding"));
            // HostFarmerRegActivity sends these two as ints on the full form, as strings on the short one
            jsonObject.put("social_category_id", String.valueOf(extras.get("socialCatId")));
            jsonObject.put("physically_challenged", String.valueOf(extras.get("physicallyId")));
            jsonObject.put("taluka_id", intent.getIntExtra("talukaID", 0));
            jsonObject.put("village_id", intent.getIntExtra("villageID", 0));
            jsonObject.put("plot_id", intent.getIntExtra("plotID", 0));
            jsonObject.put("cropping_system_id", ffsCroppingId);
            jsonObject.put("crop_id", ffsCropId);
            jsonObject.put("inter_crop_id", ffsInterCropId);
            jsonObject.put("area", area);
            jsonObject.put("soil_type_id", soilTypeId);
            jsonObject.put("irrigation_source_id", irrigationId);
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI inc = inc();
            Call<JsonObject> call;
            if (isSrt()) {
                call = api(inc).registerAASrtFarmer(body);
            } else if (isCgm()) {
                call = api(inc).registerCACgmFarmer(body);
            } else if (isAA()) {
                call = api(inc).registerAAHostFarmer(body);
            } else {
                call = api(inc).registerHostFarmer(body);
            }
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Code 2 routes the reply to onResponse, which decides whether the control plot
            // request follows.
            inc.postRequest(call, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the data object of the registration reply. plot_id falls back to the intent's
     * plotID when the reply lacks it, and host_farmer_id defaults to 0.
     */
    private void registerControlPlot(JSONObject data) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", roleID);
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("plot_id", data.optInt("plot_id", getIntent().getIntExtra("plotID", 0)));
            jsonObject.put("host_farmer_id", data.optInt("host_farmer_id"));
            // The inter-crop id is 0 for sole cropping because case 6 resets it whenever the
            // cropping system changes.
            jsonObject.put("control_cropping_system_id", controlCroppingId);
            jsonObject.put("controlPlot_major_crop_id", controlCropId);
            jsonObject.put("controlPlot_inter_crop_id", controlInterCropId);
            jsonObject.put("control_area", controlAreaEditText.getText().toString().trim());
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI inc = inc();
            // Only AA and default roles reach here, since SRT and CGM hide the control plot; AA
            // users get the AA endpoint.
            Call<JsonObject> call = isAA() ? api(inc).registerAAControlPlot(body) : api(inc).registerControlPlot(body);
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            inc.postRequest(call, this, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Back to the village and plot choice, closing the farmer form. */
    private void done(String message) {
        UIToastMessage.show(this, message);
        Intent intent = new Intent(this, FFSVillagePlotActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing village-plot screen in the task and closes
        // everything above it; finish then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponse(JSONObject response, int requestCode) {
        // A null reply is ignored without any message.
        if (response == null) {
            return;
        }
        try {
            ResponseModel responseModel = new ResponseModel(response);
            // A false status shows the server message and stops, so a failed list fetch leaves its
            // array null and the next tap fetches it again.
            if (!responseModel.getStatus()) {
                UIToastMessage.show(this, responseModel.getResponse());
                return;
            }
            if (requestCode == 1) {
                cropJSONArray = responseModel.getDataArray();
            } else if (requestCode == 4) {
                soilJSONArray = responseModel.getDataArray();
            } else if (requestCode == 5) {
                irrigationJSONArray = responseModel.getDataArray();
            } else if (requestCode == 2) {
                // This is the same visibility test submit used, so the control plot is sent only
                // when its fields were validated.
                if (controlPlotLayout.getVisibility() == View.VISIBLE) {
                    registerControlPlot(responseModel.getData());
                } else {
                    done(responseModel.getResponse());
                }
            } else if (requestCode == 3) {
                done(responseModel.getResponse());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object response, Throwable t, int requestCode) {
    }

    @Override
    public void onFailure(Throwable error, int requestCode) {
    }
}
