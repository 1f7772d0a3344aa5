/*
 * Runs a step-by-step picker where a coordinator chooses an observer role, then a person of that
 * role, then a village, then a plot, and finally opens CoordAttendanceActivity with the chosen
 * plot and its farmer JSON. Each list comes either from local Room tables, read on a background
 * thread, or from server calls whose replies arrive in onResponse tagged by request code. The
 * saved counts in the Cood_pref preferences decide which source each level uses. Choices return
 * through didSelectListItem, which clears every level below the one that changed.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.coord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA;
import in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA_Plot;
import in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA_Village;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Serves as its own callback for network replies (ApiCallbackCode) and list dialogs
 * (AlertListEventListener), so every request and dialog on this screen reports back to the methods
 * below.
 */
public class CoordAttendanceVisitActivity extends AppBaseControllerActivity implements ApiCallbackCode,
        AlertListEventListener {

    /**
     * Dropdown-style labels whose visible text is also read back as data: the observer label
     * decides the observeID extra and the error prompt wording, and the plot label is sent on as
     * plotcode.
     */
    private TextView ffDropTextView, villDropTextView, plotDropTextView,Observe_dropTextView;
    /**
     * Backing arrays for the four dialogs, each holding objects with at least id and name keys.
     * Null means not loaded yet: the show methods load on null and display otherwise, and a choice
     * at a higher level sets the lower arrays back to null.
     */
    private JSONArray ffJSONArray, villJSONArray, plotJSONArray,ObserveJSONArray;

    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;
    /**
     * Scratch values that each request builder overwrites while it works out the season year sent
     * to the server.
     */
    private int year, month;
    /**
     * Entries of the fixed observer list built in onCreate; their id values are the role ids that
     * didSelectListItem stores in observeID.
     */
    JSONObject dropdownjsonObject1=null;
    JSONObject dropdownjsonObject2=null;
    JSONObject dropdownjsonObject3=null;
    // current item selected id
    private int ffID = 0, villageID = 0, plotID = 0,observeID=0;
    /**
     * Serialized plot entry handed unchanged to the next screen. Only a plot choice whose name
     * matches an entry overwrites it; choosing a new observer or facilitator does not clear it.
     */
    private String farmerData = null;
    /**
     * Preferences holding counts of locally saved rows; a count above zero under one of the keys
     * below makes that level read from Room instead of the server.
     */
    SharedPreferences sharedpreferences;
    String mypreference = "Cood_pref";
    /**
     * Observer, village and plot counts are checked separately at each level, so one level can
     * read locally while another still calls the server.
     */
    String Total_inserted_observer = "Total_inserted_observer";
    String Total_inserted_village = "Total_inserted_village";
    String Total_inserted_plot = "Total_inserted_plot";
    JSONObject jsonObject;

    /**
     * Logs a screen-load analytics event keyed by the session user id, looks up the views,
     * attaches their listeners, and then builds the fixed observer list. initComponents must run
     * before setConfiguration because the listeners are set on the views it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initializing of AppSession object
        session = new AppSession(this);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CoordAttendanceVisitActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CoordAttendanceVisitActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());


        initComponents();
        setConfiguration();

        // Builds the three fixed observer options; each id becomes observer_role_id in server
        // requests and the role filter in Room queries. If a put fails, ObserveJSONArray stays
        // null and showObserve then opens nothing.
        try {
            dropdownjsonObject1 = new JSONObject();
            dropdownjsonObject2 = new JSONObject();
            dropdownjsonObject3 = new JSONObject();
            dropdownjsonObject1.put("id",10);
            dropdownjsonObject1.put("observer", "Field Facilitator");
            dropdownjsonObject2.put("id",8);
            dropdownjsonObject2.put("observer", "Cluster Assistant");
            dropdownjsonObject3.put("id",9);
            dropdownjsonObject3.put("observer", "Agriculture Assistant");

            ObserveJSONArray=new JSONArray();
            ObserveJSONArray.put(dropdownjsonObject1);
            ObserveJSONArray.put(dropdownjsonObject2);
            ObserveJSONArray.put(dropdownjsonObject3);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    protected int getLayoutResourceId() {
        // Layout resource for this screen, used by the base controller activity.
        return R.layout.activity_coord_attendance_visit;
    }

    /**
     * method is used for initializing component
     */
    private void initComponents() {
        ffDropTextView = (TextView) findViewById(R.id.ffDropTextView);
        villDropTextView = (TextView) findViewById(R.id.villDropTextView);
        plotDropTextView = (TextView) findViewById(R.id.plotDropTextView);
        Observe_dropTextView=(TextView) findViewById(R.id.Observe_dropTextView);
    }

    /**
     * method is used for configuration of screen
     */
    private void setConfiguration() {

        // The action bar can be absent, so it is checked before turning on the up arrow that
        // onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // navigate to next proposed activity in case of online
        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateActivity();
            }
        });

        // navigate to next proposed activity in case of offline
        findViewById(R.id.offline_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offline path finishes this screen, so going back from
                // CoordOfflineDataActivity does not return here. The online path in
                // navigateActivity leaves this screen on the stack.
                Intent i = new Intent(CoordAttendanceVisitActivity.this, CoordOfflineDataActivity.class);
                startActivity(i);
                finish();
            }
        });
        //observe selection (Field facilitator or Cluster assistant or Agri Assistant)

        Observe_dropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showObserve();
            }
        });
        // facilitator selection
        ffDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFacilitator();
            }
        });

        // village selection
        villDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVillage();
            }
        });

        // plot number selection
        plotDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPlot();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow only closes the screen; any other menu item goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * method is used for navigating to attendance activity
     */
    private void navigateActivity() {
        // Checks the chain from the top down and reports only the first level that is missing. The
        // facilitator prompt reuses the observer label, for example "Please select Cluster
        // Assistant". Because choosing a new observer resets ffID, villageID and plotID to 0, an
        // old chain can't pass these checks.
        if (ffID == 0) {
            UIToastMessage.show(CoordAttendanceVisitActivity.this, "Please select "+Observe_dropTextView.getText());
        } else if (villageID == 0) {
            UIToastMessage.show(CoordAttendanceVisitActivity.this, "Please select village");
        } else if (plotID == 0) {
            UIToastMessage.show(CoordAttendanceVisitActivity.this, "Please select plot");
        } else {

            Intent intent = new Intent(this, CoordAttendanceActivity.class);
            intent.putExtra("plotID", plotID); // due to plot data required
            //observeID==8 is CA
            //observeID==9 is AA
            //observeID==10 is FF
            if (Observe_dropTextView.getText().toString().equalsIgnoreCase("Field Facilitator")) {
                intent.putExtra("observeID",10);
            }
            if (Observe_dropTextView.getText().toString().equalsIgnoreCase("Cluster Assistant")) {
                intent.putExtra("observeID",8);
            }
            if (Observe_dropTextView.getText().toString().equalsIgnoreCase("Agriculture Assistant")) {
                intent.putExtra("observeID",9);
            }

         // plotcode is the plot's display name as shown on screen. farmerData is the matching plot
         // entry captured in didSelectListItem.
         intent.putExtra("plotcode", plotDropTextView.getText().toString());
            intent.putExtra("farmerData", farmerData);
            startActivity(intent);
        }
    }

    /**
     * method is used for showing observer list
     */
    private void showObserve() {
        if (ObserveJSONArray != null) {
            // List id 4 sends the choice to the observer branch of didSelectListItem. The dialog
            // shows the observer key and returns the id key.
            AppUtility.getInstance().showListDialogIndex(ObserveJSONArray, 4, "Select", "observer", "id", this, this);
        }
    }


    /**
     * method is used for fetching registered facilitator data
     */
    private void showFacilitator() {
        // With local observer rows saved, the list is built from Room using the current observeID;
        // otherwise it comes from the server. In both cases a null array only starts the load, and
        // the dialog opens on a later tap once the array is filled.
        if(sharedpreferences.getInt(Total_inserted_observer,0)>0){
           if(ffJSONArray==null){
            // fetch according to observe Selection
            fetch_FF_CA_AA_Data(observeID);
           }
        else
        {
            AppUtility.getInstance().showListDialogIndex(ffJSONArray, 1, "Select", "name", "id", this, this);
        }

        }
        else {
            if(ffJSONArray==null)
            fetchFacilitatorData();
            else
                AppUtility.getInstance().showListDialogIndex(ffJSONArray, 1, "Select", "name", "id", this, this);
        }

    }
    private void showVillage(){
        // A facilitator must be chosen (ffID above zero) before villages can load; otherwise an
        // error toast is shown. As at the other levels, the first tap loads and a later tap shows
        // the dialog under list id 2.
        if(sharedpreferences.getInt(Total_inserted_village,0)>0){
           if(villJSONArray==null){
              // fetch according to observe Selection
            if(ffID>0){
                fetch_FF_CA_AA_Village_Data(ffID,observeID);
            }
            else
            {
                UIToastMessage.show(CoordAttendanceVisitActivity.this, getResources().getString(R.string.ffs_village_taluka_err));
            }

           }
            else{
               AppUtility.getInstance().showListDialogIndex(villJSONArray, 2, "Select Village", "name", "id", this, this);
           }
        }
        else {
            // The later else pairs with this outer null check, not with the ffID check. The inner
            // if-else is one complete statement, so Java binds the next else to this if.
            if(villJSONArray==null)
                if(ffID>0) {
                    getVillageAgainstFac(ffID);
                }else {
                    UIToastMessage.show(CoordAttendanceVisitActivity.this, getResources().getString(R.string.ffs_village_taluka_err));
                }

            else
                AppUtility.getInstance().showListDialogIndex(villJSONArray, 2, "Select Village", "name", "id", this, this);
        }


    }
    private void showPlot(){
        // A village must be chosen before plots can load. The Room path also passes observeID, so
        // local plot rows are looked up for the current observer role.
        if(sharedpreferences.getInt(Total_inserted_plot,0)>0){
           if(plotJSONArray==null){
            if(villageID>0){
                fetch_FF_CA_AA_plot_Data(villageID,observeID);
            }
            else {
                UIToastMessage.show(CoordAttendanceVisitActivity.this, getResources().getString(R.string.ffs_village_vill_err));
            }
           }
           else
           {
               AppUtility.getInstance().showListDialogIndex(plotJSONArray, 3, "Select Plot Number", "name", "id", this, this);
           }

        }
        else {
           if(plotJSONArray==null)
           {
               if(villageID>0) {
                   getPlotAgainstVillage(villageID);
               }else {
                   UIToastMessage.show(CoordAttendanceVisitActivity.this, getResources().getString(R.string.ffs_village_vill_err));
               }
           }
           else
           {
               AppUtility.getInstance().showListDialogIndex(plotJSONArray, 3, "Select Plot Number", "name", "id", this, this);

           }

        }

    }
    @Override
    public void didSelectListItem(int listId, String itemName, String itemId) {
        if (listId == 1) {
            ffID = Integer.parseInt(itemId);
            ffDropTextView.setText(itemName);
            // Clearing both lower arrays first means the next village or plot tap loads data for
            // this facilitator instead of showing the previous facilitator's lists.
            villJSONArray = null;
            plotJSONArray = null;

            // fetch village against selected facilitator
            if (ffID > 0) {
            // The village load starts right after the facilitator choice, so a later tap on the
            // village field can show the list without a separate loading tap.
            if(sharedpreferences.getInt(Total_inserted_village,0)>0){

                fetch_FF_CA_AA_Village_Data(ffID,observeID);
                }
            else{
                getVillageAgainstFac(ffID);
            }
          }

            // re-initializing of current and proceeding arrays
            villageID = 0;
            // villageID and plotID go back to 0 so navigateActivity rejects the old selection
            // until new ones are made.
            villDropTextView.setText("");
            villDropTextView.setHint(getResources().getString(R.string.ffs_village_select_village));

            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));

        }

        if (listId == 2) {
            villageID = Integer.parseInt(itemId);
            villDropTextView.setText(itemName);

            // Choosing a village drops the old plot list and resets plotID, then loads plots for
            // the new village from Room or the server.
            plotJSONArray=null;
            if (villageID > 0)
            {
                if(sharedpreferences.getInt(Total_inserted_plot,0)>0){

                    fetch_FF_CA_AA_plot_Data(villageID,observeID);
                }
                else{
                    getPlotAgainstVillage(villageID);
                }
            }

            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));


        }

        if (listId == 3) {
            plotID = Integer.parseInt(itemId);
            plotDropTextView.setText(itemName);

            //fetching farmer-data
            for (int index = 0; index < plotJSONArray.length(); index++) {
                // Finds the plot entry by display name rather than by id, and the last entry with
                // that name wins. For a Room-built list the saved text includes host farmer and
                // crop fields; for a server list it is the server's entry as received.
                try {
                    JSONObject jsonObject = plotJSONArray.getJSONObject(index);
                    String name = jsonObject.getString("name");
                    if (name.equals(itemName)) {
                        farmerData = jsonObject.toString();
                    }
                    }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Sends the plot id to the server under request code 4. The reply is not stored
            // anywhere; only a failed status leads to a toast.
            if (plotID > 0) {
                getPlotFarmer(plotID);
            }
        }
        // Observer change. The body runs only when the chosen name differs from the label's
        // current text, compared with equals. It clears the facilitator, village and plot labels,
        // arrays and ids before loading the facilitator list for the new role.
        if(listId==4){
            //observer name define
            // id=Coordinator role id against their name listed in dropdown
            // 10=FF
            // 8=CA
            // 9=AA
            if(!Observe_dropTextView.getText().equals(itemName)) {
                ffDropTextView.setText("");
                ffDropTextView.setHint("Select " + itemName);

                villDropTextView.setText("");
                villDropTextView.setHint("Select village");
                plotDropTextView.setText("");
                plotDropTextView.setHint("Select plot");
                ffJSONArray = null;
                villJSONArray = null;
                plotJSONArray = null;
                ffID = 0;
                villageID = 0;
                plotID = 0;
                observeID = Integer.parseInt(itemId);
                Observe_dropTextView.setText(itemName);


                // observeID must be set before this load, because both the Room query and the
                // server request filter on it.
                if (observeID > 0) {
                    if (sharedpreferences.getInt(Total_inserted_observer, 0) > 0) {
                        fetch_FF_CA_AA_Data(observeID);
                    } else {
                        fetchFacilitatorData();
                    }
                }

            }

        }
    }

    /**
     * method is used for fetching facilitator data
     */


    private void fetchFacilitatorData() {

        try {

            // parameter body
            JSONObject jsonObject = new JSONObject();

            // Requests people of the selected observer role under the logged-in user. The reply
            // returns to onResponse as request code 1 and fills ffJSONArray.
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("login_role_id", session.getUserRoleId());
            jsonObject.put("observer_role_id", observeID);
            jsonObject.put("season_id", session.getSeasonType());

            // fetching current year
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            // Calendar.MONTH counts from 0, so month <= 3 covers January to April, and in those
            // months the previous year is sent. For example, MONTH 2 (March) of year Y sends Y -
            // 1, while MONTH 6 (July) sends Y.
            if (month <= 3) {
                year = year - 1;
                jsonObject.put("year", (year));
            } else {
                jsonObject.put("year", (year));
            }


            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // A fresh API helper is built for each request with the session token and a wait
            // message. postRequest delivers the reply to this activity's onResponse tagged with
            // the last argument.
            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), (new AppString(this).getkMSG_WAIT()),
                    true);

            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = request.fetchCoordFacRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, this, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * method is used for fetching village
     */

    private void getVillageAgainstFac(int facilitator_id) {

        try {

            // parameter body
            JSONObject jsonObject = new JSONObject();

            // Here user_id holds the chosen facilitator's id rather than the logged-in user's. The
            // reply is tagged 2 and fills villJSONArray.
            jsonObject.put("user_id", facilitator_id);
            jsonObject.put("login_role_id", session.getUserRoleId());
            jsonObject.put("observer_role_id", observeID);
            jsonObject.put("season_id", session.getSeasonType());

            // fetching current year
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            // Same season-year rule as fetchFacilitatorData: months 0 to 3 send the previous year.
            if (month <= 3) {
                year = year - 1;
                jsonObject.put("year", (year));
            } else {
                jsonObject.put("year", (year));
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), (new AppString(this).getkMSG_WAIT()), true);

            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = request.fetchFacVillRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, this, 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * method is used for fetching plot number
     */
    private void getPlotAgainstVillage(int villageID) {

        try {
            JSONObject jsonObject = new JSONObject();

            // Plots are requested by village id. The reply is tagged 3 and, in onResponse, either
            // replaces plotJSONArray or clears it on a failed status.
            jsonObject.put("village_id", villageID);
            jsonObject.put("login_role_id", session.getUserRoleId());
            jsonObject.put("observer_role_id", observeID);
            jsonObject.put("season_id", session.getSeasonType());

            // fetching current year
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            if (month <= 3) {
                year = year - 1;
                jsonObject.put("year", (year));
            } else {
                jsonObject.put("year", (year));
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), (new AppString(this).getkMSG_WAIT()), true);

            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = request.fetchVillPlotRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, this, 3);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * method is used for fetching plot farmer
     */
    private void getPlotFarmer(int plotID) {

        try {
            JSONObject jsonObject = new JSONObject();

            // Request tagged 4; onResponse only reports a failed status for it.
            jsonObject.put("plot_id", plotID);
            jsonObject.put("login_role_id", session.getUserRoleId());
            jsonObject.put("observer_role_id", observeID);
            jsonObject.put("season_id", session.getSeasonType());

            // fetching current year
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            if (month <= 3) {
                year = year - 1;
                jsonObject.put("year", (year));
            } else {
                jsonObject.put("year", (year));
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(this,
                    APIServices.BASE_API, session.getToken(), (new AppString(this).getkMSG_WAIT()), true);

            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = request.fetchPlotFarmerRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, this, 4);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches on the request code given to postRequest. Codes 1 to 3 replace their list array
     * on success. Code 3 also clears plotJSONArray on failure, while codes 1 and 2 keep the
     * previous array. Any exception while reading the reply is printed and sent to Crashlytics.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        try {
            DebugLog.getInstance().d("onResponse=" + jsonObject.toString());
            //response for facilitator list
            if (requestCode == 1) {
                if (jsonObject != null) {
                    ResponseModel response = new ResponseModel(jsonObject);
                    if (response.getStatus()) {
                        ffJSONArray = response.getDataArray();
                    } else {
                        UIToastMessage.show(CoordAttendanceVisitActivity.this, response.getResponse());
                    }
                }
            }

            // response for village list
            if (requestCode == 2) {
                if (jsonObject != null) {
                    ResponseModel response = new ResponseModel(jsonObject);
                    if (response.getStatus()) {
                        villJSONArray = response.getDataArray();
                    } else {
                        UIToastMessage.show(CoordAttendanceVisitActivity.this, response.getResponse());
                    }
                }
            }

            // response for plot number
            if (requestCode == 3) {
                if (jsonObject != null) {
                    ResponseModel response = new ResponseModel(jsonObject);
                    if (response.getStatus()) {
                        plotJSONArray = response.getDataArray();
                    } else {
                        plotJSONArray = null;
                        UIToastMessage.show(CoordAttendanceVisitActivity.this, response.getResponse());
                    }
                }
            }

            // response for plot farmer
            if (requestCode == 4) {
                if (jsonObject != null) {
                    ResponseModel response = new ResponseModel(jsonObject);
                    if (!response.getStatus()) {
                        UIToastMessage.show(CoordAttendanceVisitActivity.this, response.getResponse());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object request, Throwable throwable, int requestCode) {

    }

    //roomdb operation
    private void fetch_FF_CA_AA_Data(int role_id) {
        new AppSession(this);
        // Room does not allow main-thread queries by default, so the read runs on a new thread.
        // Each row becomes an id and name object that fits the same dialog as the server list. The
        // array is assigned at the end and no dialog opens here, so the list shows on the user's
        // next tap.
        CoordAttendanceVisitActivity activity=this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                List<Coordinator_FF_AA_CA> mDataArray = db.coordinator_ff_aa_ca_dao().getAllBasedOnRole(role_id);
                JSONArray jsonArray = new JSONArray();
                // A row that fails to convert is left out, and the remaining rows still go into
                // the list.
                for (Coordinator_FF_AA_CA data : mDataArray) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", data.getUid());
                        jsonObject.put("name", data.getFull_name());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ffJSONArray = jsonArray;
                db.close();
            }
        }).start();

    }

    private void fetch_FF_CA_AA_Village_Data(int fill_id,int observeID) {
        new AppSession(this);
        CoordAttendanceVisitActivity activity=this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                // The query receives both the chosen person's id and the current observer role.
                List<Coordinator_FF_AA_CA_Village> mDataArray = db.coordinator_ff_aa_ca_village_dao().getAllBasedOnObserver(fill_id,observeID);
                JSONArray jsonArray = new JSONArray();
                for (Coordinator_FF_AA_CA_Village data : mDataArray) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", data.getUid());
                        jsonObject.put("name", data.getFull_name());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                villJSONArray = jsonArray;
                db.close();
            }
        }).start();

    }
    private void fetch_FF_CA_AA_plot_Data(int vill_id,int observeID) {
        new AppSession(this);
        CoordAttendanceVisitActivity activity=this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                // Plot rows carry host farmer and cropping details besides id and name. These
                // extra keys end up in farmerData when the plot is chosen, because
                // didSelectListItem stores the whole matching object.
                List<Coordinator_FF_AA_CA_Plot> mDataArray = db.coordinator_ff_aa_ca_plot_dao().getAllBasedOnVillage(vill_id,observeID);
                JSONArray jsonArray = new JSONArray();
                for (Coordinator_FF_AA_CA_Plot data : mDataArray) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", data.getUid());
                        jsonObject.put("name", data.getFull_name());
                        jsonObject.put("host_farmer_id",data.getHost_farmer_id());
                        jsonObject.put("host_farmer", data.getHost_farmer());
                        jsonObject.put("host_far_mob", data.getHost_far_mob());
                        jsonObject.put("ffs_cropping_system_id", data.getFfs_cropping_system_id());
                        jsonObject.put("control_cropping_system_id",data.getControl_cropping_system_id());
                        jsonObject.put("ffsPlot_major_crop_name", data.getFfsPlot_major_crop_name());
                        jsonObject.put("ffsPlot_inter_crop_name", data.getFfsPlot_inter_crop_name());
                        jsonObject.put("controlPlot_major_crop_name",data.getControlPlot_major_crop_name());
                        jsonObject.put("controlPlot_inter_crop_name", data.getControlPlot_inter_crop_name());
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                plotJSONArray = jsonArray;
                db.close();
            }
        }).start();

    }
}
