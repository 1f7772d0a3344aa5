/*
 * Lets the user narrow a location from the profile's district down through sub-division, taluka,
 * village and plot, then opens HostFarmerRegActivity with the chosen ids. Each level's choices
 * come from a server call whose request code (1 to 4) decides which cached JSONArray onResponse
 * fills. The matching list id (1 to 4) tells didSelectListItem which level was picked. Picking a
 * level stores its id, clears every lower level, and starts the fetch for the next one. The id
 * fields and cached arrays are the shared state. A zero id or a null array means that level is not
 * chosen or not loaded yet. When the stored dashboard type is "AA_SrtDashboard", the plot row is
 * hidden and a plot is not required to continue.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_host_farmer_reg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Screen that receives server replies through ApiCallbackCode (onResponse/onFailure) and
 * list-dialog picks through AlertListEventListener (didSelectListItem), passing itself as the
 * listener to both.
 */
public class FFSVillagePlotActivity extends AppCompatActivity implements ApiCallbackCode, AlertListEventListener {

    /**
     * Drop-down style text views: each shows the chosen name for its level, and tapping it opens
     * that level's list dialog or fetches the list.
     */
    private TextView districtTextView,subDivDropTextView, talukaDropTextView, villDropTextView, plotDropTextView,plotNumbertext;
    private RelativeLayout plotNumberRelativelyout;
    /**
     * Written only by the plot fetch methods when they work out the year to send.
     */
    private int month;
    private int year;
    /**
     * Selected ids per level; 0 means nothing chosen, which is what navigateActivity and the show
     * methods test before going on.
     */
    private int subDivID = 0, talukaID = 0, villageID = 0, plotID = 0;
    /**
     * Cached server lists per level; null means not loaded (or cleared after a higher-level
     * change), which makes the show method fetch instead of opening a dialog.
     */
    private JSONArray subDivJSONArray, talukaJSONArray, villJSONArray, plotJSONArray;
    private AppSession session;
    ProfileModel profileModel;
    private TextView villageANDplot;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Role read from app settings in setConfiguration; this is what the SRT title and plot
     * branches compare, while requests send the profile's role id instead.
     */
    private int roleID = 0;
    /**
     * Dashboard mode from app settings; compared with "AA_SrtDashboard" to hide the plot row, skip
     * the plot check and pick the title.
     */
    String  aa_Dashboard_Type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_ffsvillage_plot);

        // The session and profile must be set before setConfiguration runs, since it reads the
        // district name and the first fetch reads the user, role and district ids from them.
        session = new AppSession(this);
        profileModel = session.getProfileModel();

        Log.d("getRole_id",""+profileModel.getRole_id());

        initComponents();
        setConfiguration();
        // Logs a screen-load event tagged with the session user id and sets that id as an
        // analytics user property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, ""+session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FFSVillagePlotActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("FFSVillagePlotActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", ""+session.getUserId());
    }

    private void initComponents() {
    }

    /**
     * Wires up the action bar, reads role and dashboard mode, binds views, attaches tap handlers
     * and starts the first fetch; it runs once from onCreate.
     */
    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Role and dashboard type must be read before the visibility and title checks below use
        // them.
        roleID= AppSettings.getInstance().getIntValue(this,"kROLE_ID",0);
        aa_Dashboard_Type=AppSettings.getInstance().getValue(this,"kAASrtDashboard","kAASrtDashboard");
        Log.d("mayu","aa_Dashboard_Type="+aa_Dashboard_Type);
        Log.d("mayu","roleID=$roleID");
        Log.d("mayu","AG_ASST_id="+AppRole.AG_ASST.id());

        districtTextView = findViewById(R.id.districtTextView);
        subDivDropTextView = findViewById(R.id.subDivDropTextView);
        talukaDropTextView = findViewById(R.id.talukaDropTextView);
        villDropTextView = findViewById(R.id.villDropTextView);
        plotDropTextView = findViewById(R.id.plotDropTextView);
        plotNumbertext=findViewById(R.id.plotNumbertext);
        plotNumberRelativelyout=findViewById(R.id.plotNumberRelativelyout);
        villageANDplot=findViewById(R.id.villageAndPlot);

        // In SRT dashboard mode the plot label and its container are hidden, matching
        // navigateActivity, which then does not ask for a plot.
        if (aa_Dashboard_Type.equals("AA_SrtDashboard")){
            plotNumbertext.setVisibility(View.GONE);
            plotNumberRelativelyout.setVisibility(View.GONE);
        }
        // The heading text depends on both role and dashboard mode; any other combination keeps
        // the layout's own text.
        if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")){
            villageANDplot.setText("SRT Village & Plot");
        }
        if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")){
            villageANDplot.setText("CHMS Village & Plot");
        }

        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity();
            }
        });
        // The district is fixed from the profile and shown as text only; it has no picker, and the
        // requests take the district id from the profile.
        districtTextView.setText(session.getProfileModel().getDistrict_name());

        subDivDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubdivision();
            }
        });

        talukaDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaluka();
            }
        });

        villDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVillage();
            }
        });

        plotDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlot();
            }
        });

        // Sub-divisions are requested up front so the first tap on that field can open the dialog
        // at once; if the reply has not arrived yet, the tap starts another fetch.
        fetchSubDivisionMasterData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the levels top-down and shows a toast for the first one still at 0, so only one
     * message appears per tap. The new screen starts only when every required id is set.
     */
    private void navigateActivity() {

        if (aa_Dashboard_Type.equals("AA_SrtDashboard")){
            // Hides the plot row again in SRT mode before validating, the same as setConfiguration
            // does.
            plotNumbertext.setVisibility(View.GONE);
            plotNumberRelativelyout.setVisibility(View.GONE);
            // SRT branch: sub-division, taluka and village are required, but plotID is not
            // checked, so it may be sent as 0.
            if (subDivID == 0) {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_sub_err), Toast.LENGTH_SHORT).show();
            } else if (talukaID == 0) {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_taluka_err), Toast.LENGTH_SHORT).show();
            } else if (villageID == 0) {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_vill_err), Toast.LENGTH_SHORT).show();
            } else {
                // All four ids go as int extras under these keys, whichever branch is taken.
                Intent farmerRegistrationActivity = new Intent(FFSVillagePlotActivity.this, HostFarmerRegActivity.class);
                farmerRegistrationActivity.putExtra("subDivID", subDivID);
                farmerRegistrationActivity.putExtra("talukaID", talukaID);
                farmerRegistrationActivity.putExtra("villageID", villageID);
                farmerRegistrationActivity.putExtra("plotID", plotID);
                startActivity(farmerRegistrationActivity);
            }
        }else{
            // Normal branch: all four levels, including plot, must be non-zero.
            if (subDivID == 0) {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_sub_err), Toast.LENGTH_SHORT).show();
            } else if (talukaID == 0) {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_taluka_err), Toast.LENGTH_SHORT).show();
            } else if (villageID == 0) {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_vill_err), Toast.LENGTH_SHORT).show();
            } else if (plotID == 0) {
            Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_plot_err), Toast.LENGTH_SHORT).show();
            } else {
                Intent farmerRegistrationActivity = new Intent(FFSVillagePlotActivity.this, HostFarmerRegActivity.class);
                farmerRegistrationActivity.putExtra("subDivID", subDivID);
                farmerRegistrationActivity.putExtra("talukaID", talukaID);
                farmerRegistrationActivity.putExtra("villageID", villageID);
                farmerRegistrationActivity.putExtra("plotID", plotID);
                startActivity(farmerRegistrationActivity);
            }
        }
    }

    /**
     * No parent check is needed at this level; a null list just means the startup fetch has not
     * stored a result yet, so it is requested again.
     */
    private void showSubdivision() {
        if (subDivJSONArray == null) {
            fetchSubDivisionMasterData();
        } else {
            // List id 1 is what didSelectListItem uses to treat the pick as a sub-division; the
            // dialog shows each item's "name" and returns its "id".
            AppUtility.getInstance().showListDialogIndex(subDivJSONArray, 1, "Select Sub-Division", "name", "id", FFSVillagePlotActivity.this, this);
        }
    }

    /**
     * Needs a chosen sub-division before it can fetch. Once the list is cached it opens the dialog
     * with list id 2. A fetch only fills the cache, so the user taps again to see the choices.
     */
    private void showTaluka() {
        if (talukaJSONArray == null) {
            if(subDivID > 0) {
                    fetchTalukaMasterData(subDivID);
            } else {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_sub_err), Toast.LENGTH_SHORT).show();
            }
        } else {
            AppUtility.getInstance().showListDialogIndex(talukaJSONArray, 2, "Select Taluka", "name", "id", FFSVillagePlotActivity.this, this);


        }
    }

    /**
     * Same pattern one level down: it fetches by taluka when uncached and a taluka is set,
     * otherwise it opens the cached list under list id 3.
     */
    private void showVillage() {
        if (villJSONArray == null) {
            if(talukaID > 0) {
                getVillageAgainstTaluka(talukaID);
            } else {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_taluka_err), Toast.LENGTH_SHORT).show();
            }
        } else {
            AppUtility.getInstance().showListDialogIndex(villJSONArray, 3, "Select Village", "name", "id", FFSVillagePlotActivity.this, this);
        }
    }

    /**
     * Plot list needs a chosen village. For the CA role in SRT mode no plot request is made and
     * only a toast is shown. Every other role or mode fetches plots for the village.
     */
    private void showPlot() {
        if (plotJSONArray == null) {
            if(villageID > 0) {
                Log.d("Mayu111","roleID"+roleID);
                Log.d("Mayu111","aa_Dashboard_Type"+aa_Dashboard_Type);

                if (roleID == AppRole.AG_ASST.id()) {
                     if (aa_Dashboard_Type.equals("AA_SrtDashboard")) {

                     }
                }

                if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                    Toast.makeText(FFSVillagePlotActivity.this, "Data Saved ....", Toast.LENGTH_SHORT).show();
                }else {
                    getPlotAgainstVillage(villageID);
                }


            } else {
                Toast.makeText(FFSVillagePlotActivity.this, "" + getResources().getString(R.string.ffs_village_vill_err), Toast.LENGTH_SHORT).show();
            }
        } else {
            // List id 4 routes the pick to the plot branch of didSelectListItem.
            AppUtility.getInstance().showListDialogIndex(plotJSONArray, 4, "Select Plot Number", "name", "id", FFSVillagePlotActivity.this, this);
        }
    }

    /**
     * The id from the dialog is parsed with Integer.parseInt, so it must be a whole-number string
     * or a NumberFormatException is thrown. A higher-level pick clears every level below it, so no
     * stale lower id can pass navigateActivity's checks.
     */
    @Override
    public void didSelectListItem(int listId, String name, String id) {
        if (listId == 1) {
            subDivID = Integer.parseInt(id);
            subDivDropTextView.setText(name);
            // Clearing the cached taluka list first means that, until the new reply lands, tapping
            // taluka fetches again instead of showing the previous sub-division's talukas.
            talukaJSONArray=null;
            // An id of 0 or less selects the level but starts no fetch.
            if (subDivID > 0) {
                fetchTalukaMasterData(subDivID);
            }
            // Resetting ids to 0 and restoring the hints makes the lower fields look empty and
            // makes validation stop at the first level that must be chosen again.
            talukaID = 0;
            talukaDropTextView.setText("");
            talukaDropTextView.setHint(getResources().getString(R.string.ffs_village_select_taluka));

            villageID = 0;
            villDropTextView.setText("");
            villDropTextView.setHint(getResources().getString(R.string.ffs_village_select_village));

            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));
        }
        if (listId == 2) {
            talukaID = Integer.parseInt(id);
            talukaDropTextView.setText(name);
            // Dropping the village cache before fetching ties the next village list to this
            // taluka.
            villJSONArray=null;
            if (talukaID > 0) {
                getVillageAgainstTaluka(talukaID);
            }
            // A taluka change also invalidates village and plot, but leaves the sub-division as
            // chosen.
            villageID = 0;
            villDropTextView.setText("");
            villDropTextView.setHint(getResources().getString(R.string.ffs_village_select_village));

            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));
        }
        // Clears the cached plots, then fetches plots for the new village with the same role and
        // mode rule as showPlot.
        if (listId == 3) {
            villageID = Integer.parseInt(id);
            villDropTextView.setText(name);
            plotJSONArray=null;
            if (villageID > 0) {
                Log.d("Mayu111","roleID"+roleID);
                Log.d("Mayu111","aa_Dashboard_Type"+aa_Dashboard_Type);

               if (roleID == AppRole.AG_ASST.id()) {
                    if (aa_Dashboard_Type.equals("AA_SrtDashboard")) {

                    }
                }

                if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
                    Toast.makeText(FFSVillagePlotActivity.this, "Data Saved ....", Toast.LENGTH_SHORT).show();
                }else {
                    getPlotAgainstVillage(villageID);
                }
            }

            // The old plot belongs to the previous village, so it is reset whether or not plots
            // are fetched.
            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));
        }
        if (listId == 4) {
            // The last level has nothing below it to clear or fetch; the id is only stored for
            // navigateActivity.
            plotID = Integer.parseInt(id);
            plotDropTextView.setText(name);
        }
    }

    /**
     * Posts the user, role and district ids as a JSON body and tags the call with request code 1,
     * so onResponse stores the result in subDivJSONArray. A JSONException while building the body
     * is only printed, and no request is sent.
     */
    private void fetchSubDivisionMasterData() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("role_id", profileModel.getRole_id());
                jsonObject.put("district_id", session.getProfileModel().getDistrict_id());

                RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                // Initialize the Api Request
                AppString appString = new AppString(this);
                // A new API helper is built for each call with the base URL, the session token and
                // the wait message from AppString.
                AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
                Retrofit retrofit = api.getRetrofitInstance();

                // get the Call reference from the Retrofit Call reference
                Call<JsonObject> request = retrofit.create(APIRequest.class).fetchSubDivisionRequest(body);
                // The request line and its body are written to the debug log before sending.
                DebugLog.getInstance().d("param=" + request.request().toString());
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
                // The request code given here is the only link to the matching branch in
                // onResponse.
                api.postRequest(request, this, 1);
            } catch (JSONException exp) {
                exp.printStackTrace();
            }
    }

    /**
     * Same as fetchSubDivisionMasterData but without role_id and through a separate endpoint; it
     * reuses request code 1, so its result fills the same subDivJSONArray.
     */
    private void fetchAASubDivisionMasterData() {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("district_id", session.getProfileModel().getDistrict_id());


                RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                // Initialize the Api Request
                AppString appString = new AppString(this);
                AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
                Retrofit retrofit = api.getRetrofitInstance();

                // get the Call reference from the Retrofit Call reference
                Call<JsonObject> request = retrofit.create(APIRequest.class).fetchAASubDivisionRequest(body);
                DebugLog.getInstance().d("param=" + request.request().toString());
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
                api.postRequest(request, this, 1);
            } catch (JSONException exp) {
                exp.printStackTrace();
            }


    }

    /**
     * Asks for talukas of the given sub-division, adding subdivision_id to the user, role and
     * district ids. Request code 2 makes onResponse fill talukaJSONArray.
     */
    private void fetchTalukaMasterData(int DivisionID) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", profileModel.getRole_id());
            jsonObject.put("district_id", session.getProfileModel().getDistrict_id());
            jsonObject.put("subdivision_id", DivisionID);

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Initialize the Api Request
            AppString appString = new AppString(this);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            // get the Call reference from the Retrofit Call reference
            Call<JsonObject> request = retrofit.create(APIRequest.class).fetchTalukaBySubDivisionRequest(body);
            DebugLog.getInstance().d("param=" + request.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
            api.postRequest(request, this, 2);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Taluka request without role_id on its own endpoint; request code 2 again stores the reply in
     * talukaJSONArray.
     */
    private void fetchAATalukaMasterData(int DivisionID) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("district_id", session.getProfileModel().getDistrict_id());
            jsonObject.put("subdivision_id", DivisionID);

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // Initialize the Api Request
            AppString appString = new AppString(this);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            // get the Call reference from the Retrofit Call reference
            Call<JsonObject> request = retrofit.create(APIRequest.class).fetchAATalukaBySubDivisionRequest(body);
            DebugLog.getInstance().d("param=" + request.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
            api.postRequest(request, this, 2);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Asks for villages of a taluka, sending only user, role and taluka ids (no district). Request
     * code 3 makes onResponse fill villJSONArray.
     */
    private void getVillageAgainstTaluka(int id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", profileModel.getRole_id());
            jsonObject.put("taluka_id", id);

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Initialize the Api Request
            AppString appString = new AppString(this);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();

            // get the Call reference from the Retrofit Call reference
            Call<JsonObject> request = retrofit.create(APIRequest.class).fetchVillageByTalukaRequest(body);
            DebugLog.getInstance().d("param=" + request.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
            api.postRequest(request, this, 3);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Village request without role_id on its own endpoint, sharing request code 3 and so
     * villJSONArray.
     */
    private void getAAVillageAgainstTaluka(int id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("taluka_id", id);

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Initialize the Api Request
            AppString appString = new AppString(this);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();

            // get the Call reference from the Retrofit Call reference
            Call<JsonObject> request = retrofit.create(APIRequest.class).fetchAAVillageByTalukaRequest(body);
            DebugLog.getInstance().d("param=" + request.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
            api.postRequest(request, this, 3);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Asks for plots of a village ("vid"), sending the session's season type and a derived year as
     * well. Request code 4 makes onResponse fill plotJSONArray.
     */
    private void getPlotAgainstVillage(int id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id",profileModel.getRole_id());
            jsonObject.put("season_id", session.getSeasonType());

            jsonObject.put("vid", id);

            // Reads the device calendar each time and stores year and month in the fields.
            // Example: if MONTH is 3 (April), year-1 is sent; if it is 4 (May), the current year
            // is sent.
            Calendar calendar = Calendar. getInstance();
            year = calendar. get(Calendar. YEAR);
            month = calendar. get(Calendar.MONTH);
            // Zero-based months 0..3 (January to April) count towards the previous year
            if (month <= 3) {
                jsonObject.put("year",year-1);
            } else {
                jsonObject.put("year",year);
            }

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Initialize the Api Request
            AppString appString = new AppString(this);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();

            // get the Call reference from the Retrofit Call reference
            Call<JsonObject> request = retrofit.create(APIRequest.class).fetchVillagePlotOfFacilitatorRequest(body);
            DebugLog.getInstance().d("param=" + request.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
            // Code 4 routes the reply to the plot branch, which also clears the cache on a failed
            // status.
            api.postRequest(request, this, 4);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Plot request without role_id on its own endpoint, using the same season and year rule and
     * request code 4.
     */
    private void getAAPlotAgainstVillage(int id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("vid", id);

            Calendar calendar = Calendar. getInstance();
            year = calendar. get(Calendar. YEAR);
            month = calendar. get(Calendar.MONTH);
            // Zero-based months 0..3 (January to April) count towards the previous year
            if (month <= 3) {
                jsonObject.put("year",year-1);
            } else {
                jsonObject.put("year",year);
            }

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Initialize the Api Request
            AppString appString = new AppString(this);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), appString.getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();

            // get the Call reference from the Retrofit Call reference
            Call<JsonObject> request = retrofit.create(APIRequest.class).fetchAAVillagePlotOfFacilitatorRequest(body);
            DebugLog.getInstance().d("param=" + request.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(request.request()));
            api.postRequest(request, this, 4);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Routes each reply by request code. A true status stores the data array for that level, and a
     * false one shows the server's message. A null response is ignored. No dialog is opened here,
     * so the user taps the field again to pick. Any exception while parsing is printed and
     * reported to Crashlytics instead of crashing the screen.
     */
    @Override
    public void onResponse(JSONObject response, int REQUEST_CODE) {
        try {
            if (REQUEST_CODE == 1) {
                if (response != null) {
                    ResponseModel responseModel = new ResponseModel(response);
                    if (responseModel.getStatus()) {
                        subDivJSONArray = responseModel.getDataArray();
                    } else {
                        Toast.makeText(FFSVillagePlotActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (REQUEST_CODE == 2) {
                if (response != null) {
                    ResponseModel responseModel = new ResponseModel(response);
                    if (responseModel.getStatus()) {
                        talukaJSONArray = responseModel.getDataArray();
                    } else {
                        Toast.makeText(FFSVillagePlotActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (REQUEST_CODE == 3) {
                if (response != null) {
                    ResponseModel responseModel = new ResponseModel(response);
                    if (responseModel.getStatus()) {
                        villJSONArray = responseModel.getDataArray();
                    } else {
                        Toast.makeText(FFSVillagePlotActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (REQUEST_CODE == 4) {
                if (response != null) {
                    ResponseModel responseModel = new ResponseModel(response);
                    if (responseModel.getStatus()) {
                        plotJSONArray = responseModel.getDataArray();
                    } else {
                        // Only the plot branch clears its cache on a failed status, so the next
                        // plot tap requests again instead of opening a dialog.
                        plotJSONArray=null;
                        Toast.makeText(FFSVillagePlotActivity.this, "" + responseModel.getResponse(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
        }
    }

    /**
     * No action is taken on a failed call, so the level's array stays as it was (null after a
     * reset) and the next tap on that field fetches again.
     */
    @Override
    public void onFailure(Object response, Throwable t, int REQUEST_CODE) {

    }
}
