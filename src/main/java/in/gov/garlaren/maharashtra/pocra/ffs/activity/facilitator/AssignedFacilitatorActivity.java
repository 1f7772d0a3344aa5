/*
 * Lists the facilitators assigned to the signed-in user or to a given coordinator. It then takes
 * the user through picking a year interval, a season and an FFS class number, and opens
 * FacilitatorVisitsActivity for the tapped row. On creation it sends two requests through
 * AppinventorIncAPI. The assigned list comes back with flag 1 and fills the RecyclerView, and the
 * season master comes back with flag 3 and is cached in mSeasonArray. A row tap stores the row and
 * opens a year dialog, that choice leads to the season picker, and the season choice leads to the
 * class picker. The class choice forwards all the values gathered so far, so the steps must run in
 * that order.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.facilitator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.co.appinventor.ui.listener.AlertListCallbackEventListener;
import in.co.appinventor.ui.userinterface.single.UIListViewPickerDialog;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator.AssignedFFSAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AssignedFFS;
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
 * The activity passes itself as the row-click, API-response and picker-selection callback, so
 * every asynchronous result comes back to one of its methods and is told apart by an integer flag
 * or position.
 */
public class AssignedFacilitatorActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode, ApiJSONObjCallback, AlertListCallbackEventListener {
    private RecyclerView recyclerView;
    private AppSession session;

    private AssignedFFS assignedFFS;

    /**
     * Starts as the intent's season, which is null if the caller omits the extra. It is replaced
     * by the id chosen in the season picker, which then decides the class-visit list and the
     * season that is forwarded.
     */
    private String seasonId = "";
    /**
     * Role being observed: 10, 9 and 8 choose the action-bar title. It is also sent to the server
     * as observer_role_id and forwarded to the visits screen.
     */
    int Obser_role_id = 0;
    /**
     * Only a value above zero, together with AssignedFFS.SDAO, makes fetchData query for this
     * coordinator instead of the signed-in user.
     */
    int coordintrId = 0;
    /**
     * Stays null until the season master request succeeds; while it is null, getSeason fetches
     * again instead of showing a picker.
     */
    private JSONArray mSeasonArray;
    /**
     * Row JSON from the last tap, forwarded to the visits screen as mDetails.
     */
    private JSONObject mDATA;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * First year of the chosen interval once the year dialog is answered. It is reset to 0 in
     * onResume and worked out again from the calendar on each row tap.
     */
    int year =0;
    int month, dec_year, inc_year;
    /**
     * Built once and reused; each row tap replaces both buttons before a new dialog is created
     * from it.
     */
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Holds the label of the button pressed and is forwarded unchanged. last_interval has no
     * spaces around the dash, while current_interval has them.
     */
    String year_interval="";
    String current_interval="";
    String last_interval="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_facilitator);
        // A missing string extra gives null and missing int extras give 0.
        seasonId = getIntent().getStringExtra("seasonId");
        year = getIntent().getIntExtra("year", 0);
        Obser_role_id = getIntent().getIntExtra("Obser_role_id", 0);
        coordintrId = getIntent().getIntExtra("coordinatorId", 0);
        session = new AppSession(this);
        // initComponents must run first so the RecyclerView exists when the flag 1 response sets
        // its adapter.
        initComponents();
        initConfiguration();

        // Logs a screen-load event and sets a user property, both keyed by the session user id.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "AssignedFacilitatorActivity");
        mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("AssignedFacilitatorActivity", mBundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Select Year");

    }

    /**
     * Vertical, non-reversed list whose size does not depend on the adapter's contents.
     */
    private void initComponents() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Roles 10, 9 and 8 get a single-role title; any other value, including a missing extra
        // (0), gets the combined title.
        if (Obser_role_id == 10) {
            getSupportActionBar().setTitle("Assigned FF");
        } else if (Obser_role_id == 9) {
            getSupportActionBar().setTitle("Assigned AA");
        } else if (Obser_role_id == 8) {
            getSupportActionBar().setTitle("Assigned CA");
        } else {
            getSupportActionBar().setTitle("Assigned FF/CA/AA");
        }
        // assignedFFS must be read before fetchData, which picks its parameters from it; without
        // the extra it is null and fetchData takes its last branch.
        if (getIntent() != null) {
            assignedFFS = (AssignedFFS) getIntent().getSerializableExtra("AssignedFFS");
        }

        // This first list request sends the intent's year and an empty year_interval, because no
        // interval has been chosen yet.
        fetchData();
        fetchSeasonMaster();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object Data) {

        mDATA = (JSONObject) Data;
        DebugLog.getInstance().d("JSONObject=" + mDATA.toString());


         Calendar cal = Calendar.getInstance();
         year = cal.get(Calendar.YEAR);
         month = cal.get(Calendar.MONTH); // Note: zero based!
        // Calendar.MONTH is zero-based, so month <= 3 covers January to April. For March 2024
        // (month 2), last is 2022-2023 and current is 2023 - 2024. For July 2024 (month 6), last
        // is 2023-2024 and current is 2024 - 2025.
        if (month <= 3) {
            dec_year = year - 2;
            inc_year = year - 1;
            last_interval = dec_year + "-" + inc_year;

             current_interval = inc_year + " - " + year;


        } else {
             dec_year = year - 1;
             inc_year = year + 1;

            last_interval = dec_year + "-" + year;

            current_interval = year + " - " + inc_year;
        }
        alertDialogBuilder.setPositiveButton(last_interval,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                // year becomes the first year of the chosen interval: 2024 - 2 = 2022 in the March
                // example and 2024 - 1 = 2023 in the July example.
                year_interval = last_interval;
                if (month <= 3) {
                    year = year - 2;
                }else{
                    year = year - 1;
                }

                // Moves on to season selection now that year and year_interval are set.
                getSeason();
            }
        });

        alertDialogBuilder.setNegativeButton(current_interval,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                // For the current interval, March 2024 gives 2023, while July 2024 keeps 2024.
                year_interval = current_interval;
                if (month <= 3) {
                    year = year - 1;
                }else{
                    year = year;
                }
                getSeason();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Season id "2" selects the rabi class-visit list and any other id selects the general one.
     * Both pass 1, which didSelectAlertViewListItem treats as a class choice.
     */
    private void showFFSClass() {

        UIListViewPickerDialog mUIListViewPickerDialog = new UIListViewPickerDialog();
        if (seasonId.equalsIgnoreCase("2")) {
            mUIListViewPickerDialog.initListViewPickerDialog(AppHelper.getInstance().getFFSRabiClassVisit(), "Select FFS Class Number", "name", "id", 1, this, this);

        } else {
            mUIListViewPickerDialog.initListViewPickerDialog(AppHelper.getInstance().getFFSClassVisit(), "Select FFS Class Number", "name", "id", 1, this, this);

        }
    }

    /**
     * The result reaches onResponse with flag 3, which only caches the array; nothing is shown
     * until getSeason is called again.
     */
    private void fetchSeasonMaster() {
        AppinventorIncAPI mAppinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API, new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(), false);
        mAppinventorIncAPI.getRequestData(APIServices.kSeasons, this, 3);
    }

    /**
     * If the seasons have not arrived yet, this only starts another fetch, so the user has to tap
     * a row again to see the picker.
     */
    private void getSeason() {
        if (mSeasonArray != null) {
            UIListViewPickerDialog mUIListViewPickerDialog = new UIListViewPickerDialog();
            mUIListViewPickerDialog.initListViewPickerDialog(mSeasonArray, "Select Season", "name", "id", 2, this, this);
        } else {
            fetchSeasonMaster();
        }
    }

    @Override
    public void didSelectAlertViewListItem(int position, String selectedValue, String selectedItemId) {

        // 2 matches the value passed when the season picker is shown in getSeason; any other value
        // comes from the class picker in showFFSClass.
        if (position == 2) {
            seasonId = selectedItemId;
            // The season must be stored before showFFSClass runs, because it chooses its list from
            // seasonId.
            showFFSClass();

        } else {

            Intent mIntent = new Intent(this, FacilitatorVisitsActivity.class);
            mIntent.putExtra("AssignedFFS", assignedFFS);
            mIntent.putExtra("mDetails", mDATA.toString());
            // The class item id is parsed as the visit number; an id that is not numeric throws
            // NumberFormatException.
            mIntent.putExtra("visit_number", Integer.parseInt(selectedItemId));
            mIntent.putExtra("seasonId", seasonId);
            mIntent.putExtra("year_interval", year_interval);
            mIntent.putExtra("year", year);
            mIntent.putExtra("Obser_role_id", Obser_role_id);
            startActivity(mIntent);


        }
    }

    private void fetchData() {
        try {


            AppSession session = new AppSession(this);
            JSONObject mParam = new JSONObject();
            final ProfileModel profileModel = session.getProfileModel();
            // Coordinator view: the coordinator's id is sent with the CAO role in place of the
            // signed-in user's id and role.
            if (assignedFFS == AssignedFFS.SDAO && coordintrId > 0) {
                try {
                    mParam.put("user_id", coordintrId);
                    mParam.put("role_id", AppRole.CAO.id());
                    mParam.put("season_id", seasonId);
                    mParam.put("year_interval", year_interval);
                    mParam.put("year", year);
                    mParam.put("observer_role_id", Obser_role_id);
                    Log.d("ASSIGNED_FF","1 ");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (assignedFFS == AssignedFFS.SDAO) {
                try {
                    mParam.put("user_id", session.getUserId());
                    mParam.put("role_id", profileModel.getRole_id());
                    mParam.put("season_id", seasonId);
                    mParam.put("year_interval", year_interval);
                    mParam.put("year", year);
                    mParam.put("observer_role_id", Obser_role_id);
                    Log.d("ASSIGNED_FF","2");



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    mParam.put("user_id", session.getUserId());
                    mParam.put("role_id", profileModel.getRole_id());
                    mParam.put("season_id", seasonId);
                    mParam.put("year_interval", year_interval);
                    mParam.put("year", year);
                    mParam.put("observer_role_id", Obser_role_id);
                    Log.d("ASSIGNED_FF","3");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The token goes into the body as well as to AppinventorIncAPI.
            mParam.put("token", session.getToken());
            Log.d("getRole_id","" + profileModel.getRole_id());
            RequestBody mBody = AppUtility.getInstance().getRequestBody(mParam.toString());
            AppinventorIncAPI mRequest = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit mRetrofit = mRequest.getRetrofitInstance();
            APIRequest mAPIRequest = mRetrofit.create(APIRequest.class);
            Call<JsonObject> call;
            Log.d("ASSIGNED_FF","getRole== " + profileModel.getRole_id());
            // The endpoint follows the signed-in user's profile role, not assignedFFS: CAO users
            // call fetchDataList and everyone else calls fetchFacilitator. Both answer with flag
            // 1.
            if (profileModel.getRole_id() == AppRole.CAO.id()) {
                Log.d("ASSIGNED_FF","profileModel if ");

                call = mAPIRequest.fetchDataList(mBody);

                DebugLog.getInstance().d("param=" + call.request().toString());

                mRequest.postRequest(call, this, 1);
            } else {
                Log.d("ASSIGNED_FF","profileModel else ");

                call = mAPIRequest.fetchFacilitator(mBody);

                DebugLog.getInstance().d("param=" + call.request().toString());

                mRequest.postRequest(call, this, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject object, int flag) {
        try {
            // A null response object is ignored for both flags.
            if (flag == 1) {
                if (object != null) {
                    DebugLog.getInstance().d("onResponse=" + object);
                    ResponseModel mResponse = new ResponseModel(object);
                    if (mResponse.getStatus()) {
                        JSONArray array = mResponse.getDataArray();
                        // An empty array hides the list and shows the server's message instead.
                        if (array.length() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);

                            // The activity is both context and click listener, so row taps come
                            // back to onMultiRecyclerViewItemClick.
                            AssignedFFSAdapter mAdapter = new AssignedFFSAdapter(this, this, array);
                            recyclerView.setAdapter(mAdapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            UIToastMessage.show(this, mResponse.getResponse());
                        }
                    } else {
                        UIToastMessage.show(this, mResponse.getResponse());
                    }
                }
            }
            // A successful season reply only fills the cache; a failed one shows the server's
            // message and leaves mSeasonArray as it was.
            if (flag == 3) {
                if (object != null) {
                    DebugLog.getInstance().d("onResponse=" + object);
                    ResponseModel mResponse = new ResponseModel(object);
                    if (mResponse.getStatus()) {
                        mSeasonArray = mResponse.getDataArray();
                    } else {
                        UIToastMessage.show(this, mResponse.getResponse());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Failures are ignored, so the list and the season cache keep their previous state.
     */
    @Override
    public void onFailure(Throwable error, int flag) {

    }

    @Override
    public void onFailure(Object object, Throwable error, int flag) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen. The intent's year is therefore
        // used only by the list request made in onCreate, and later flows rely on the year set by
        // the year dialog.
        year = 0;
    }
}
