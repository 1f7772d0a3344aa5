/*
 * Lets the user pick a farming season and then opens the dashboard that matches their role. On
 * creation it shows a fiscal-style year and asks the server for the season list, which is cached
 * in mDataArray for the dropdown. Picking a season stores its id in AppSettings under kSEASON_ID
 * and triggers a schedule fetch whose result is saved under kSCHEDULES. Pressing proceed checks
 * the session's season type and user role and starts one of three dashboard activities, clearing
 * the back stack.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.season;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import in.co.appinventor.ui.listener.AlertListCallbackEventListener;
import in.co.appinventor.ui.userinterface.single.UIListViewPickerDialog;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCAOActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCoordinatorActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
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
 * This is Season activity to show Season
 */

public class SeasonActivity extends AppCompatActivity implements AlertListEventListener, ApiJSONObjCallback, AlertListCallbackEventListener {
    /**
     * Season list from the last successful season request; null until then, and showDropDown uses
     * that null to fetch again instead of opening the list.
     */
    private JSONArray mDataArray = null;
    private TextView seasonDropTextView;
    private TextView yearTextView;
    private AppSession session;

    /**
     * Year shown in yearTextView; it is moved back by one for the first four months.
     */
    int year;
    int month;
    ProfileModel profileModel;
    int roleID=0;

    private FirebaseAnalytics mFirebaseAnalytics;
    private String aa_Dashboard_Type=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session and profileModel are set before setConfiguration, because that step starts
        // the season request, and fetchSchedules later reads both fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_season);
        session=new AppSession(this);
        profileModel=session.getProfileModel();
        initComponents();
        setConfiguration();

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SeasonActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SeasonActivity" , params);

        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
        roleID=AppSettings.getInstance().getIntValue(this,"kROLE_ID",0);
        aa_Dashboard_Type=AppSettings.getInstance().getValue(this,"kAASrtDashboard","kAASrtDashboard");
    }

    private void initComponents() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setElevation(0);
        yearTextView = (TextView) findViewById(R.id.yearTextView);
        seasonDropTextView = (TextView) findViewById(R.id.seasonDropTextView);
    }

    private void setConfiguration() {
        seasonDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });

        // When the kSwitch setting is "yes", any stored season id is reset to 0, so the user has
        // to choose a season again.
        if (AppSettings.getInstance().getValue(this, "kSwitch", "kSwitch").equalsIgnoreCase("yes")) {
            AppSettings.getInstance().setIntValue(this, "kSEASON_ID", 0);
        }

        findViewById(R.id.proceedBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDashboard();
            }
        });

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the test month<=3 covers January to April. For example,
        // in March (month 2) of year Y the text shows Y-1, while in May (month 4) it shows Y.
        month=calendar.get(Calendar.MONTH);
        if(month<=3){
            // this code for prev year
             year=year-1;
            yearTextView.setText(String.valueOf(year));
        }
        else {
            yearTextView.setText(String.valueOf(year));
        }
        // The season list is requested at once so that it is usually cached before the user opens
        // the dropdown.
        fetchSeasonMaster();
    }

    private void showDashboard() {
        AppSession session=new AppSession(this);
        // A season type of 0 counts as no selection, so the user gets a prompt and stays on this
        // screen.
        if (session.getSeasonType() == 0) {
            UIToastMessage.show(this, getResources().getString(R.string.season_select));

        } else if(session.getUserRoleId()==AppRole.FF.id()){
            navigateFFsDashboard();
            Log.d("dev_tag","dashbord11_FF");

        } else if(session.getUserRoleId()==AppRole.AG_ASST.id()){
            navigateDashboard();
            Log.d("dev_tag","dashbord22_AG_ASST");

        }
        else if(session.getUserRoleId()==AppRole.CA.id()){
            navigateDashboard();
            Log.d("dev_tag","dashbord33_CA");

        }
        else if(session.getUserRoleId()==AppRole.COORD.id()){
            navigateCOODDashboard();
            Log.d("dev_tag","dashbord44_COORD");

        }else if(session.getUserRoleId()==AppRole.CAO.id()){
            navigateCAODDashboard();
            Log.d("dev_tag","dashbord55_CAO");

        }

    }

    private void selectAADashboard(){
        UIListViewPickerDialog listDialog= new UIListViewPickerDialog();
        // The picker takes its options from AppHelper's AA dashboard list, using "name" as the
        // label and "id" as the code, and reports the choice to didSelectAlertViewListItem.
        listDialog.initListViewPickerDialog(AppHelper.getInstance().getAADashboardList(),"Select Your Dashboard","name","id",1,this, this);
    }

    @Override
    public void didSelectAlertViewListItem(int itemIndex, String itemName, String itemCode) {
        // Both branches call navigateDashboard, so the "1" code and any other code open
        // DashboardActivity.
        if(itemCode.equalsIgnoreCase("1")){
            navigateDashboard();
        }else {
            navigateDashboard();
        }
    }

    private void navigateFFsDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so the dashboard becomes its
        // root and Back does not return here; finish() also closes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void navigateDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void navigateCOODDashboard() {
        Intent intent = new Intent(this, DashboardCoordinatorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    private void navigateCAODDashboard() {
        Intent intent = new Intent(this, DashboardCAOActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void showDropDown() {
        // If the list has not arrived yet, a new request is sent. onResponse only stores the data,
        // so the user must tap again to see the list.
        if (mDataArray == null) {
            fetchSeasonMaster();
        } else {
            // Items are shown by their "name" field and return their "id" field as the code to
            // didSelectListItem.
            AppUtility.getInstance().showListDialogIndex(mDataArray, 1, getResources().getString(R.string.season_select), "name", "id", this, this);
        }
    }

    @Override
    public void didSelectListItem(int itemIndex, String itemName, String itemCode) {

        DebugLog.getInstance().d("didSelectListItem=" + itemName);
        DebugLog.getInstance().d("didSelectListItem=" + itemCode);
        // itemCode must be numeric: Integer.parseInt throws NumberFormatException for any other
        // value. The id is saved before fetchSchedules runs.
        AppSettings.getInstance().setIntValue(this, "kSEASON_ID", Integer.parseInt(itemCode));
        seasonDropTextView.setText(itemName);

        new AppSession(this);
         fetchSchedules();
    }

    /**
     * Use this method for API call for get Season Masters
     */
    private void fetchSeasonMaster() {
        // This GET uses request code 1, and its result goes to this activity's onResponse and
        // onFailure methods.
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,  new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(), false);
        api.getRequestData(APIServices.kSeasons, this, 1);
    }

    private void fetchSchedules() {
        try {

            JSONObject jsonObject = new JSONObject();
            try {
                // The body holds user_id, role_id from the profile, and season_id from the
                // session. A null profileModel throws here, and the outer catch records that
                // error.
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("role_id", profileModel.getRole_id());
                jsonObject.put("season_id", session.getSeasonType());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // This instance is created with true as its last argument, while fetchSeasonMaster
            // passes false.
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchSchedules(requestBody);

            // The request line and the serialized body are logged for debugging before the call is
            // sent.
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject response, int requestCode) {
                    if (response != null) {
                        DebugLog.getInstance().d("onResponse=" + response);
                        ResponseModel responseModel = new ResponseModel(response);
                        // A response with a false status leaves the saved kSCHEDULES value as it
                        // was.
                        if (responseModel.getStatus()) {

                            JSONArray jsonArray = responseModel.getDataArray();
                            if (jsonArray.length() > 0) {
                                // A non-empty schedule array is saved as JSON text. An empty one
                                // is replaced by the key name itself, which marks that there are
                                // no schedules.
                                AppSettings.getInstance().setValue(SeasonActivity.this, "kSCHEDULES",jsonArray.toString());
                            } else {
                                AppSettings.getInstance().setValue(SeasonActivity.this, "kSCHEDULES","kSCHEDULES");
                            }
                        }
                    }
                }

                // A failed schedule request does nothing, and the earlier stored value stays in
                // place.
                @Override
                public void onFailure(Object statusCode, Throwable error, int requestCode) {

                }
            }, 1);

        } catch (Exception e) {
            // Any exception while building or sending the request is printed and reported to
            // Crashlytics, and the activity keeps running.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Handles the season-master response only. It fills the cache when the status is true and
     * otherwise shows the server message in a toast.
     */
    @Override
    public void onResponse(JSONObject response, int requestCode) {
        if (response != null) {
            DebugLog.getInstance().d("onResponse=" + response);
            ResponseModel responseModel = new ResponseModel(response);
            if (responseModel.getStatus()) {
                mDataArray = responseModel.getDataArray();
            } else {
                UIToastMessage.show(this, responseModel.getResponse());
            }

        } else {
            // A null response is treated as an authorisation failure and shown with the app's
            // unauthorised message.
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
        }
    }

    /**
     * A network failure of the season request leaves mDataArray null, so the next tap on the
     * dropdown tries the fetch again.
     */
    @Override
    public void onFailure(Throwable error, int requestCode) {
    }
}
