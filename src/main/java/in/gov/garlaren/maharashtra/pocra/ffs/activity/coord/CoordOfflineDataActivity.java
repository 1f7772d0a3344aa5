/*
 * Downloads a coordinator's observer, village and plot lists from the server into three local
 * database tables for offline use, and labels one button per list with the state of that copy. On
 * load it sends three count-only requests (codes 4, 5, 6), whose fac_cnt, aa_cnt and ca_cnt are
 * summed and stored as the latest server total; tapping a button sends the matching full request
 * (codes 1, 2, 3). All six replies arrive in onResponse, which hands full replies to
 * processDatabaseJob on a worker thread that replaces the table contents, counts the rows and
 * posts the result back to the UI thread. State is shared through the private "Cood_pref"
 * preferences: for each list a downloaded total, an inserted count and a latest server total,
 * which together decide whether a button reads Update, Done or Retry.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.coord;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCoordinatorActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA;
import in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA_Plot;
import in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA_Village;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Implements ApiCallbackCode so every request started here reports back to onResponse or onFailure
 * with the request code it was sent with.
 */
public class CoordOfflineDataActivity extends AppBaseControllerActivity implements ApiCallbackCode {
    /**
     * Each button both starts the full download of its list and shows that list's state; the text
     * is set in onCreate, in onResponse for codes 4 to 6, and after each database job.
     */
    Button btn_observe, btn_village, btn_plot;
    private AppSession session;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file that keeps the counts below across launches, so a
     * button's state survives leaving and reopening the screen.
     */
    String mypreference = "Cood_pref";
    /**
     * Keys holding the sum fac_cnt + aa_cnt + ca_cnt from the last full download of each list,
     * written before the table is rebuilt; a value above 0 marks the list as downloaded at least
     * once.
     */
    String Total_observer = "Total_observer";
    String Total_village = "Total_village";
    String Total_plot = "Total_plot";
    /**
     * Keys holding the row count found in each table after a download, written only when it equals
     * the downloaded total, so after a mismatch they keep their earlier value.
     */
    String Total_inserted_observer = "Total_inserted_observer";
    String Total_inserted_village = "Total_inserted_village";
    String Total_inserted_plot = "Total_inserted_plot";
    /**
     * Keys holding the total reported by the most recent count-only request; a value that differs
     * from the downloaded total means the server list changed since the last download.
     */
    String Updated_Total_observer = "Updated_Total_observer";
    String Updated_Total_village = "Updated_Total_village";
    String Updated_Total_plot = "Updated_Total_plot";
    /**
     * One editor is created in onCreate and reused for every write, on the UI thread and in the
     * worker thread of processDatabaseJob; each write is followed by commit so the next getInt
     * reads the new value.
     */
    SharedPreferences.Editor editor;
    /**
     * The three counts are overwritten by every successful response, and year and month by every
     * request builder, so they only hold the values of the most recent one.
     */
    int fac_cnt, aa_cnt, ca_cnt, year, month;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        // Preferences and editor are opened before setConfiguration starts the count requests,
        // whose responses write through the editor, and before the label checks below read them.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs one screen-load analytics event carrying the user id and this class's simple name,
        // then sets the same id as a user property.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, CoordOfflineDataActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(CoordOfflineDataActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
        initComponents();
        // Binds the buttons and fires the three count requests; the labels below are set at once
        // from stored values, and the count responses may later change them.
        setConfiguration();
        // Label rule, repeated for village and plot and again in onResponse: with no stored
        // download the layout text stays; otherwise Update when a latest total exists and differs,
        // else Done when the table held the full total, else Retry. Example: stored total 12,
        // inserted 12, latest 15 gives Update; latest 12 or 0 gives Done; inserted 10 with latest
        // 12 gives Retry.
        if (sharedpreferences.getInt(Total_observer, 0) > 0) {
            // A latest total of 0 means no count response was stored yet or the server counts
            // summed to 0, so only the download result decides the label.
            if (sharedpreferences.getInt(Updated_Total_observer, 0) > 0) {
                if (sharedpreferences.getInt(Updated_Total_observer, 0) != sharedpreferences.getInt(Total_observer, 0)) {
                    btn_observe.setText("Update");
                } else {
                    if (sharedpreferences.getInt(Total_observer, 0) == sharedpreferences.getInt(Total_inserted_observer, 0)) {
                        btn_observe.setText("Done");
                    } else {
                        btn_observe.setText("Retry");
                    }
                }
            } else {
                if (sharedpreferences.getInt(Total_observer, 0) == sharedpreferences.getInt(Total_inserted_observer, 0)) {
                    btn_observe.setText("Done");
                } else {
                    btn_observe.setText("Retry");
                }
            }
        }
        // Same rule for the village list, using the three village keys.
        if (sharedpreferences.getInt(Total_village, 0) > 0) {
            if (sharedpreferences.getInt(Updated_Total_village, 0) > 0) {
                if (sharedpreferences.getInt(Updated_Total_village, 0) != sharedpreferences.getInt(Total_village, 0)) {
                    btn_village.setText("Update");
                } else {
                    if (sharedpreferences.getInt(Total_village, 0) == sharedpreferences.getInt(Total_inserted_village, 0)) {
                        btn_village.setText("Done");
                    } else {
                        btn_village.setText("Retry");
                    }
                }
            } else {
                if (sharedpreferences.getInt(Total_village, 0) == sharedpreferences.getInt(Total_inserted_village, 0)) {
                    btn_village.setText("Done");
                } else {
                    btn_village.setText("Retry");
                }
            }
        }
        // Same rule for the plot list, using the three plot keys.
        if (sharedpreferences.getInt(Total_plot, 0) > 0) {
            if (sharedpreferences.getInt(Updated_Total_plot, 0) > 0) {
                if (sharedpreferences.getInt(Updated_Total_plot, 0) != sharedpreferences.getInt(Total_plot, 0)) {
                    btn_plot.setText("Update");
                } else {
                    if (sharedpreferences.getInt(Total_plot, 0) == sharedpreferences.getInt(Total_inserted_plot, 0)) {
                        btn_plot.setText("Done");
                    } else {
                        btn_plot.setText("Retry");
                    }
                }
            } else {
                if (sharedpreferences.getInt(Total_plot, 0) == sharedpreferences.getInt(Total_inserted_plot, 0)) {
                    btn_plot.setText("Done");
                } else {
                    btn_plot.setText("Retry");
                }
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout supplied to the base activity; setConfiguration looks up btn_observe, btn_village
        // and btn_plot in it by id, so those ids must exist there.
        return R.layout.activity_coord_offline_data1;
    }

    private void initComponents() {

    }

    //Set Toolbar and other View material here...
    private void setConfiguration() {
        // The action bar may be absent depending on the theme, so it is only styled when present;
        // its up arrow is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The buttons are bound before the count requests start, since those responses set the
        // buttons' text.
        btn_observe = (Button) findViewById(R.id.btn_observe);
        btn_village = (Button) findViewById(R.id.btn_village);
        btn_plot = (Button) findViewById(R.id.btn_plot);

        // Count-only requests with codes 4, 5 and 6; they refresh the latest server totals without
        // touching any table.
        fetch_Update_FF_CA_AA_Data();
        fetch_Update_FF_CA_AA_Village_Data();
        fetch_Update_FF_CA_AA_Plot_Data();

        // Each tap re-downloads the whole list, replacing the table contents rather than adding to
        // them.
        findViewById(R.id.btn_observe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch_FF_CA_AA_Data();
            }
        });

        findViewById(R.id.btn_village).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch_FF_CA_AA_Village_Data();
            }
        });
        findViewById(R.id.btn_plot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch_FF_CA_AA_Plot_Data();
            }
        });

    }

    //On Action bar so the click action..
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow opens the attendance-visit screen and finishes this one instead of
        // returning through the back stack.
        switch (item.getItemId()) {
            case android.R.id.home: {
                Intent intent = new Intent(this, CoordAttendanceVisitActivity.class);
                startActivity(intent);
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //Redirect to Coordinator's  Dashboard
    private void showDashboard() {
        // Together the three flags start the dashboard as the root of a new task and clear the
        // existing one, so back from the dashboard does not return here.
        Intent intent = new Intent(this, DashboardCoordinatorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void onButtonAction() {

    }

    //Check the permission is enabled or not...
    private boolean checkPermissionsIsEnabledOrNot() {
        // Returns true only when both camera and external-storage write are granted; either one
        // denied gives false.
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int write_ex_storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return camera == PackageManager.PERMISSION_GRANTED &&
                write_ex_storage == PackageManager.PERMISSION_GRANTED;
    }

    //if Multiple permission like camera, write external storage then call this method...
    private void requestMultiplePermission() {
        // Checks the same two permissions and collects into a local list each one not yet granted,
        // camera first.
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int write_ex_storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (write_ex_storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Full observer download (code 1); the reply is handled by onResponse, which passes it on to
     * processDatabaseJob.
     */
    private void fetch_FF_CA_AA_Data() {
        try {
            JSONObject jsObj = new JSONObject();
            // Every request body has the same four fields, user_id, login_role_id, season_id and
            // year; the full and count-only requests differ only in request code and in the last
            // argument of the client.
            jsObj.put("user_id", session.getUserId());
            jsObj.put("login_role_id", session.getUserRoleId());
            jsObj.put("season_id", session.getSeasonType());
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the test month <= 3 covers January to April.
            month = c.get(Calendar.MONTH);// January = 0;
            // From January to April the previous calendar year is sent, from May on the current
            // one. Example: a request in March of year Y sends Y-1; one in June sends Y.
            if (month <= 3) {//1,2,3,4
                year = year - 1;
                jsObj.put("year", year);
            } else {//5,6,7,8,9,10,11,12
                jsObj.put("year", year);
            }

            // The JSON text becomes the request body through the helper; year is the only field
            // computed here, the others come from the session.
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsObj.toString());
            // The client receives the session token and the wait message; the last argument is
            // true for the tap-started downloads and false for the count-only requests sent on
            // load.
            AppinventorIncAPI jsonPost = new AppinventorIncAPI(CoordOfflineDataActivity.this,
                    APIServices.BASE_API, session.getToken(), new AppString(CoordOfflineDataActivity.this).getkMSG_WAIT(), true);
            Retrofit retrofit = jsonPost.getRetrofitInstance();
            // A new Retrofit client and API proxy are built for every request rather than shared
            // between them.
            APIRequest api = retrofit.create(APIRequest.class);

            // The full and count-only observer requests use this same endpoint; what is done with
            // the reply depends only on the request code.
            Call<JsonObject> post = api.fetchCoordFac_AA_CA_Request(requestBody);
            // Logs the request line and its body for debugging; both are read from the built call
            // before it is sent.
            DebugLog.getInstance().d("param=" + post.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(post.request()));

            // The reply returns to onResponse or onFailure of this activity with code 1.
            jsonPost.postRequest(post, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Count-only observer request (code 4): same endpoint and body as the full download, but only
     * the reply's counts are used, to update the latest observer total.
     */
    private void fetch_Update_FF_CA_AA_Data() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("user_id", session.getUserId());
            jsObj.put("login_role_id", session.getUserRoleId());
            jsObj.put("season_id", session.getSeasonType());
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);// January = 0;
            if (month <= 3) {//1,2,3,4
                year = year - 1;
                jsObj.put("year", year);
            } else {//5,6,7,8,9,10,11,12
                jsObj.put("year", year);
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsObj.toString());
            // Passes false as the last argument, unlike the tap-started download.
            AppinventorIncAPI jsonPost = new AppinventorIncAPI(CoordOfflineDataActivity.this,
                    APIServices.BASE_API, session.getToken(), new AppString(CoordOfflineDataActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = jsonPost.getRetrofitInstance();
            APIRequest api = retrofit.create(APIRequest.class);

            Call<JsonObject> post = api.fetchCoordFac_AA_CA_Request(requestBody);
            DebugLog.getInstance().d("param=" + post.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(post.request()));

            // Code 4 makes onResponse store the summed counts as Updated_Total_observer and
            // relabel btn_observe, leaving the table unchanged.
            jsonPost.postRequest(post, this, 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Full village download (code 2): same body as the observer request, sent to the village
     * endpoint; processDatabaseJob reads fac_vill, aa_vill and ca_vill from its data.
     */
    private void fetch_FF_CA_AA_Village_Data() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("user_id", session.getUserId());
            jsObj.put("login_role_id", session.getUserRoleId());
            jsObj.put("season_id", session.getSeasonType());
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);// January = 0;
            if (month <= 3) {//1,2,3,4
                year = year - 1;
                jsObj.put("year", year);
            } else {//5,6,7,8,9,10,11,12
                jsObj.put("year", year);
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsObj.toString());
            AppinventorIncAPI jsonPost = new AppinventorIncAPI(CoordOfflineDataActivity.this,
                    APIServices.BASE_API, session.getToken(), new AppString(CoordOfflineDataActivity.this).getkMSG_WAIT(), true);
            Retrofit retrofit = jsonPost.getRetrofitInstance();
            APIRequest api = retrofit.create(APIRequest.class);

            Call<JsonObject> post = api.fetchCoordFac_AA_CA_Village_Request(requestBody);
            DebugLog.getInstance().d("param=" + post.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(post.request()));

            // Code 2 routes the reply to processDatabaseJob, which rebuilds the village table.
            jsonPost.postRequest(post, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Count-only village request (code 5), sent on screen load.
     */
    private void fetch_Update_FF_CA_AA_Village_Data() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("user_id", session.getUserId());
            jsObj.put("login_role_id", session.getUserRoleId());
            jsObj.put("season_id", session.getSeasonType());
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);// January = 0;
            if (month <= 3) {//1,2,3,4
                year = year - 1;
                jsObj.put("year", year);
            } else {//5,6,7,8,9,10,11,12
                jsObj.put("year", year);
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsObj.toString());
            AppinventorIncAPI jsonPost = new AppinventorIncAPI(CoordOfflineDataActivity.this,
                    APIServices.BASE_API, session.getToken(), new AppString(CoordOfflineDataActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = jsonPost.getRetrofitInstance();
            APIRequest api = retrofit.create(APIRequest.class);

            Call<JsonObject> post = api.fetchCoordFac_AA_CA_Village_Request(requestBody);
            DebugLog.getInstance().d("param=" + post.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(post.request()));

            // Code 5 makes onResponse update Updated_Total_village and relabel btn_village.
            jsonPost.postRequest(post, this, 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Full plot download (code 3); processDatabaseJob reads fac_plots, aa_plots and ca_plots from
     * its data.
     */
    private void fetch_FF_CA_AA_Plot_Data() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("user_id", session.getUserId());
            jsObj.put("login_role_id", session.getUserRoleId());
            jsObj.put("season_id", session.getSeasonType());
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);// January = 0;
            if (month <= 3) {//1,2,3,4
                year = year - 1;
                jsObj.put("year", year);
            } else {//5,6,7,8,9,10,11,12
                jsObj.put("year", year);
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsObj.toString());
            AppinventorIncAPI jsonPost = new AppinventorIncAPI(CoordOfflineDataActivity.this,
                    APIServices.BASE_API, session.getToken(), new AppString(CoordOfflineDataActivity.this).getkMSG_WAIT(), true);
            Retrofit retrofit = jsonPost.getRetrofitInstance();
            APIRequest api = retrofit.create(APIRequest.class);

            Call<JsonObject> post = api.fetchCoordFac_AA_CA_Plot_Request(requestBody);
            DebugLog.getInstance().d("param=" + post.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(post.request()));

            // Code 3 routes the reply to processDatabaseJob, which rebuilds the plot table.
            jsonPost.postRequest(post, this, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Count-only plot request (code 6), sent on screen load.
     */
    private void fetch_Update_FF_CA_AA_Plot_Data() {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("user_id", session.getUserId());
            jsObj.put("login_role_id", session.getUserRoleId());
            jsObj.put("season_id", session.getSeasonType());
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);// January = 0;
            if (month <= 3) {//1,2,3,4
                year = year - 1;
                jsObj.put("year", year);
            } else {//5,6,7,8,9,10,11,12
                jsObj.put("year", year);
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsObj.toString());
            AppinventorIncAPI jsonPost = new AppinventorIncAPI(CoordOfflineDataActivity.this,
                    APIServices.BASE_API, session.getToken(), new AppString(CoordOfflineDataActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = jsonPost.getRetrofitInstance();
            APIRequest api = retrofit.create(APIRequest.class);

            Call<JsonObject> post = api.fetchCoordFac_AA_CA_Plot_Request(requestBody);
            DebugLog.getInstance().d("param=" + post.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(post.request()));

            // Code 6 makes onResponse update Updated_Total_plot and relabel btn_plot.
            jsonPost.postRequest(post, this, 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on request code: 1 to 3 pass the counts and data to processDatabaseJob, 4 to 6
     * store the summed counts as the latest total and relabel one button. A false status shows the
     * server message as a toast and stores nothing; any exception is logged and recorded in
     * Crashlytics.
     */
    @Override
    public void onResponse(JSONObject response, int request_code) {
        try {
            DebugLog.getInstance().d("onResponse=" + response.toString());
            if (request_code == 1) {
                // Only a true status leads to any storage; otherwise getResponse is shown to the
                // user and the label keeps its text.
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    // The counts are read from the top level of the response, while the lists come
                    // from getData; their sum becomes the expected row total for the table.
                    fac_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "fac_cnt");
                    aa_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "aa_cnt");
                    ca_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "ca_cnt");
                    // The counts are passed as arguments so the worker thread uses the values of
                    // this response even if a later response overwrites the fields.
                    processDatabaseJob(request_code, fac_cnt, aa_cnt, ca_cnt, CoordOfflineDataActivity.this, responseModel.getData());

                } else {
                    UIToastMessage.show(CoordOfflineDataActivity.this, responseModel.getResponse());
                }
            }
            // Separate if blocks rather than else-if; the codes are distinct, so at most one block
            // runs per response.
            if (request_code == 2) {
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    fac_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "fac_cnt");
                    aa_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "aa_cnt");
                    ca_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "ca_cnt");
                    processDatabaseJob(request_code, fac_cnt, aa_cnt, ca_cnt, CoordOfflineDataActivity.this, responseModel.getData());

                } else {
                    UIToastMessage.show(CoordOfflineDataActivity.this, responseModel.getResponse());
                }
            }
            if (request_code == 3) {
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    fac_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "fac_cnt");
                    aa_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "aa_cnt");
                    ca_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "ca_cnt");
                    processDatabaseJob(request_code, fac_cnt, aa_cnt, ca_cnt, CoordOfflineDataActivity.this, responseModel.getData());

                } else {
                    UIToastMessage.show(CoordOfflineDataActivity.this, responseModel.getResponse());
                }
            }
            if (request_code == 4) {
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    fac_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "fac_cnt");
                    aa_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "aa_cnt");
                    ca_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "ca_cnt");
                    // Sum of the three counts, for example fac_cnt 5, aa_cnt 4 and ca_cnt 3 give
                    // 12, stored as the latest observer total.
                    int Total = fac_cnt + aa_cnt + ca_cnt;
                    editor.putInt(Updated_Total_observer, Total);
                    // commit writes synchronously, so the getInt calls below already see the new
                    // value.
                    editor.commit();
                    // Same label rule as in onCreate, now using the fresh latest total; with no
                    // earlier download the label is left as it is.
                    if (sharedpreferences.getInt(Total_observer, 0) > 0) {
                        if (sharedpreferences.getInt(Updated_Total_observer, 0) > 0) {
                            if (sharedpreferences.getInt(Updated_Total_observer, 0) != sharedpreferences.getInt(Total_observer, 0)) {
                                btn_observe.setText("Update");
                            } else {
                                if (sharedpreferences.getInt(Total_observer, 0) == sharedpreferences.getInt(Total_inserted_observer, 0)) {
                                    btn_observe.setText("Done");
                                } else {
                                    btn_observe.setText("Retry");
                                }
                            }
                        } else {
                            if (sharedpreferences.getInt(Total_observer, 0) == sharedpreferences.getInt(Total_inserted_observer, 0)) {
                                btn_observe.setText("Done");
                            } else {
                                btn_observe.setText("Retry");
                            }
                        }
                    }
                } else {
                    UIToastMessage.show(CoordOfflineDataActivity.this, responseModel.getResponse());
                }
            }
            if (request_code == 5) {
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    fac_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "fac_cnt");
                    aa_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "aa_cnt");
                    ca_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "ca_cnt");
                    // Latest village total, compared below with the downloaded village total.
                    int Total = fac_cnt + aa_cnt + ca_cnt;
                    editor.putInt(Updated_Total_village, Total);
                    // Committed before the checks below read it back.
                    editor.commit();
                    if (sharedpreferences.getInt(Total_village, 0) > 0) {
                        if (sharedpreferences.getInt(Updated_Total_village, 0) > 0) {
                            if (sharedpreferences.getInt(Updated_Total_village, 0) != sharedpreferences.getInt(Total_village, 0)) {
                                btn_village.setText("Update");
                            } else {
                                if (sharedpreferences.getInt(Total_village, 0) == sharedpreferences.getInt(Total_inserted_village, 0)) {
                                    btn_village.setText("Done");
                                } else {
                                    btn_village.setText("Retry");
                                }
                            }
                        } else {
                            if (sharedpreferences.getInt(Total_village, 0) == sharedpreferences.getInt(Total_inserted_village, 0)) {
                                btn_village.setText("Done");
                            } else {
                                btn_village.setText("Retry");
                            }
                        }
                    }
                } else {
                    UIToastMessage.show(CoordOfflineDataActivity.this, responseModel.getResponse());
                }
            }
            if (request_code == 6) {
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    fac_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "fac_cnt");
                    aa_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "aa_cnt");
                    ca_cnt = AppUtility.getInstance().sanitizeIntJSONObj(response, "ca_cnt");
                    // Latest plot total, compared below with the downloaded plot total.
                    int Total = fac_cnt + aa_cnt + ca_cnt;
                    editor.putInt(Updated_Total_plot, Total);
                    // Committed before the checks below read it back.
                    editor.commit();
                    if (sharedpreferences.getInt(Total_plot, 0) > 0) {
                        if (sharedpreferences.getInt(Updated_Total_plot, 0) > 0) {
                            if (sharedpreferences.getInt(Updated_Total_plot, 0) != sharedpreferences.getInt(Total_plot, 0)) {
                                btn_plot.setText("Update");
                            } else {
                                if (sharedpreferences.getInt(Total_plot, 0) == sharedpreferences.getInt(Total_inserted_plot, 0)) {
                                    btn_plot.setText("Done");
                                } else {
                                    btn_plot.setText("Retry");
                                }
                            }
                        } else {
                            if (sharedpreferences.getInt(Total_plot, 0) == sharedpreferences.getInt(Total_inserted_plot, 0)) {
                                btn_plot.setText("Done");
                            } else {
                                btn_plot.setText("Retry");
                            }
                        }
                    }
                } else {
                    UIToastMessage.show(CoordOfflineDataActivity.this, responseModel.getResponse());
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or relabelling ends here; it is only logged and recorded,
            // so the labels keep their previous text.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object data, Throwable t, int request_code) {
        // Network failures are only recorded; no toast is shown and no label changes, so a tapped
        // button keeps its earlier text.
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    /**
     * Rebuilds one local table from a full download on a new thread, keeping database work off the
     * UI thread. For the chosen list it stores the expected total, deletes every row, inserts one
     * row per element of the three arrays, then compares the row count with the total on the UI
     * thread to label the button Done or Retry. Only codes 1, 2 and 3 do table work; any other
     * code only opens and closes the database.
     */
    private void processDatabaseJob(final int requestCode, int fac_cnt, int aa_cnt, int ca_cnt,
                                    final Context mContext, final JSONObject jsonObject) {
        Thread locationAsyncTask = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The database handle comes from the app delegate and is closed after the
                    // matching block below.
                    AppDatabase db = AppDelegate.getInstance(mContext).getAppDatabase();
                    if (requestCode == 1) {
                        // Expected rows: the sum of the three counts, e.g. 5 + 4 + 3 = 12. It is
                        // committed before the table is touched, so the stored total reflects this
                        // download even if the inserts below fail.
                        final int Total = fac_cnt + aa_cnt + ca_cnt;
                        editor.putInt(Total_observer, Total);
                        editor.commit();
                        // Clearing first makes the later row count cover only this download;
                        // without it, rows from an earlier download would add to the count and
                        // could hide a short download.
                        db.coordinator_ff_aa_ca_dao().deleteAll();
                        // getJSONArray throws when a key is missing or not an array, which jumps
                        // to the catch block and marks the button Retry.
                        JSONArray observer_fac_jsonArray = jsonObject.getJSONArray("observer_fac");
                        JSONArray observer_aa_jsonArray = jsonObject.getJSONArray("observer_aa");
                        JSONArray observer_ca_jsonArray = jsonObject.getJSONArray("observer_ca");
                        int observer_fac_length = observer_fac_jsonArray.length();
                        int observer_aa_length = observer_aa_jsonArray.length();
                        int observer_ca_length = observer_ca_jsonArray.length();

                        // Each element needs id, role_id and name; a missing key throws and stops
                        // the job, leaving the table with only the rows inserted so far.
                        if (observer_fac_length > 0) {
                            for (int k = 0; k < observer_fac_jsonArray.length(); k++) {
                                JSONObject observer_fac_jsonObject1 = observer_fac_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA obj_observer_fac = new Coordinator_FF_AA_CA();
                                // Here role_id is taken from each element, unlike the village and
                                // plot tables where it is fixed per array.
                                obj_observer_fac.setUid(observer_fac_jsonObject1.getInt("id"));
                                obj_observer_fac.setRole_id(observer_fac_jsonObject1.getInt("role_id"));
                                obj_observer_fac.setFull_name(observer_fac_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_dao().insertOnlySingle(obj_observer_fac);
                            }
                        }

                        // Rows from observer_aa go into the same table as observer_fac, told apart
                        // only by their role_id.
                        if (observer_aa_length > 0) {
                            for (int k = 0; k < observer_aa_jsonArray.length(); k++) {
                                JSONObject observer_aa_jsonObject1 = observer_aa_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA obj_observer_aa = new Coordinator_FF_AA_CA();
                                obj_observer_aa.setUid(observer_aa_jsonObject1.getInt("id"));
                                obj_observer_aa.setRole_id(observer_aa_jsonObject1.getInt("role_id"));
                                obj_observer_aa.setFull_name(observer_aa_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_dao().insertOnlySingle(obj_observer_aa);
                            }
                        }

                        // Rows from observer_ca follow, so the table ends with all three arrays
                        // combined.
                        if (observer_ca_length > 0) {
                            for (int k = 0; k < observer_ca_jsonArray.length(); k++) {
                                JSONObject observer_ca_jsonObject1 = observer_ca_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA obj_observer_ca = new Coordinator_FF_AA_CA();
                                obj_observer_ca.setUid(observer_ca_jsonObject1.getInt("id"));
                                obj_observer_ca.setRole_id(observer_ca_jsonObject1.getInt("role_id"));
                                obj_observer_ca.setFull_name(observer_ca_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_dao().insertOnlySingle(obj_observer_ca);
                            }
                        }

                        // The count is read back from the table rather than from loop iterations,
                        // so the comparison uses what the table actually holds.
                        final int Total_inserted = db.coordinator_ff_aa_ca_dao().getAll().size();
                        // Preferences and the button are updated on the UI thread because views
                        // may only be changed there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The inserted count is stored only on a match; on a mismatch the
                                // old value stays and the button reads Retry. Example: total 12
                                // with 12 rows gives Done; 11 rows gives Retry.
                                if (Total == Total_inserted) {
                                    editor.putInt(Total_inserted_observer, Total_inserted);
                                    editor.commit();
                                    btn_observe.setText("Done");
                                } else {
                                    btn_observe.setText("Retry");
                                }
                            }
                        });

                    }
                    // Village download: same steps against the village table, reading fac_vill,
                    // aa_vill and ca_vill.
                    if (requestCode == 2) {
                        final int Total = fac_cnt + aa_cnt + ca_cnt;
                        editor.putInt(Total_village, Total);
                        editor.commit();
                        db.coordinator_ff_aa_ca_village_dao().deleteAll();
                        JSONArray observer_fac_jsonArray = jsonObject.getJSONArray("fac_vill");
                        JSONArray observer_aa_jsonArray = jsonObject.getJSONArray("aa_vill");
                        JSONArray observer_ca_jsonArray = jsonObject.getJSONArray("ca_vill");
                        int observer_fac_length = observer_fac_jsonArray.length();
                        int observer_aa_length = observer_aa_jsonArray.length();
                        int observer_ca_length = observer_ca_jsonArray.length();

                        if (observer_fac_length > 0) {
                            for (int k = 0; k < observer_fac_jsonArray.length(); k++) {
                                JSONObject observer_fac_jsonObject1 = observer_fac_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA_Village obj_observer_fac = new Coordinator_FF_AA_CA_Village();
                                obj_observer_fac.setUid(observer_fac_jsonObject1.getInt("id"));
                                // Each village row records the observer it belongs to through
                                // observer_id, taken from the element.
                                obj_observer_fac.setObserver_id(observer_fac_jsonObject1.getInt("observer_id"));
                                // The observer role id is not read from the element but fixed by
                                // the array: 10 for fac_vill, 9 for aa_vill, 8 for ca_vill.
                                obj_observer_fac.setObserver_role_id(10);
                                obj_observer_fac.setFull_name(observer_fac_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_village_dao().insertOnlySingle(obj_observer_fac);
                            }
                        }

                        if (observer_aa_length > 0) {
                            for (int k = 0; k < observer_aa_jsonArray.length(); k++) {
                                JSONObject observer_aa_jsonObject1 = observer_aa_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA_Village obj_observer_aa = new Coordinator_FF_AA_CA_Village();
                                obj_observer_aa.setUid(observer_aa_jsonObject1.getInt("id"));
                                obj_observer_aa.setObserver_id(observer_aa_jsonObject1.getInt("observer_id"));
                                obj_observer_aa.setObserver_role_id(9);
                                obj_observer_aa.setFull_name(observer_aa_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_village_dao().insertOnlySingle(obj_observer_aa);
                            }
                        }

                        if (observer_ca_length > 0) {
                            for (int k = 0; k < observer_ca_jsonArray.length(); k++) {
                                JSONObject observer_ca_jsonObject1 = observer_ca_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA_Village obj_observer_ca = new Coordinator_FF_AA_CA_Village();
                                obj_observer_ca.setUid(observer_ca_jsonObject1.getInt("id"));
                                obj_observer_ca.setObserver_id(observer_ca_jsonObject1.getInt("observer_id"));
                                obj_observer_ca.setObserver_role_id(8);
                                obj_observer_ca.setFull_name(observer_ca_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_village_dao().insertOnlySingle(obj_observer_ca);
                            }
                        }

                        // Counted after all three arrays are inserted, then compared with the
                        // village total on the UI thread.
                        final int Total_inserted = db.coordinator_ff_aa_ca_village_dao().getAll().size();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Total == Total_inserted) {
                                    // Stored only on a match, as for observers, so a short village
                                    // download leaves the earlier inserted count.
                                    editor.putInt(Total_inserted_village, Total_inserted);
                                    editor.commit();
                                    btn_village.setText("Done");
                                } else {
                                    btn_village.setText("Retry");
                                }
                            }
                        });
                    }
                    // Plot download: same steps against the plot table, reading fac_plots,
                    // aa_plots and ca_plots.
                    if (requestCode == 3) {
                        final int Total = fac_cnt + aa_cnt + ca_cnt;
                        editor.putInt(Total_plot, Total);
                        editor.commit();
                        db.coordinator_ff_aa_ca_plot_dao().deleteAll();
                        JSONArray observer_fac_jsonArray = jsonObject.getJSONArray("fac_plots");
                        JSONArray observer_aa_jsonArray = jsonObject.getJSONArray("aa_plots");
                        JSONArray observer_ca_jsonArray = jsonObject.getJSONArray("ca_plots");
                        int observer_fac_length = observer_fac_jsonArray.length();
                        int observer_aa_length = observer_aa_jsonArray.length();
                        int observer_ca_length = observer_ca_jsonArray.length();

                        if (observer_fac_length > 0) {
                            for (int k = 0; k < observer_fac_jsonArray.length(); k++) {
                                JSONObject observer_fac_jsonObject1 = observer_fac_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA_Plot obj_observer_fac = new Coordinator_FF_AA_CA_Plot();
                                obj_observer_fac.setUid(observer_fac_jsonObject1.getInt("id"));
                                // Role id is fixed per array as in the village table: 10 here, 9
                                // for aa_plots, 8 for ca_plots.
                                obj_observer_fac.setRole_id(10);
                                // Every listed key is required; getInt and getString throw when a
                                // key is absent, so one incomplete element stops the whole plot
                                // job.
                                obj_observer_fac.setVill_id(observer_fac_jsonObject1.getInt("vill_id"));
                                obj_observer_fac.setVill_name(observer_fac_jsonObject1.getString("vill_name"));
                                obj_observer_fac.setHost_farmer_id(observer_fac_jsonObject1.getInt("host_farmer_id"));
                                obj_observer_fac.setHost_farmer(observer_fac_jsonObject1.getString("host_farmer"));
                                obj_observer_fac.setHost_far_mob(observer_fac_jsonObject1.getString("host_far_mob"));

                                // Cropping-system and crop ids and names are kept separately for
                                // the FFS plot and the control plot, each with a major and an
                                // inter crop.
                                obj_observer_fac.setFfs_cropping_system_id(observer_fac_jsonObject1.getInt("ffs_cropping_system_id"));
                                obj_observer_fac.setControl_cropping_system_id(observer_fac_jsonObject1.getInt("control_cropping_system_id"));
                                obj_observer_fac.setFfsPlot_major_crop_id(observer_fac_jsonObject1.getInt("ffsPlot_major_crop_id"));
                                obj_observer_fac.setFfsPlot_major_crop_name(observer_fac_jsonObject1.getString("ffsPlot_major_crop_name"));
                                obj_observer_fac.setFfsPlot_inter_crop_id(observer_fac_jsonObject1.getInt("ffsPlot_inter_crop_id"));
                                obj_observer_fac.setFfsPlot_inter_crop_name(observer_fac_jsonObject1.getString("ffsPlot_inter_crop_name"));
                                obj_observer_fac.setControlPlot_major_crop_id(observer_fac_jsonObject1.getInt("controlPlot_major_crop_id"));
                                obj_observer_fac.setControlPlot_major_crop_name(observer_fac_jsonObject1.getString("controlPlot_major_crop_name"));
                                obj_observer_fac.setControlPlot_inter_crop_id(observer_fac_jsonObject1.getInt("controlPlot_inter_crop_id"));
                                obj_observer_fac.setControlPlot_inter_crop_name(observer_fac_jsonObject1.getString("controlPlot_inter_crop_name"));
                                obj_observer_fac.setFull_name(observer_fac_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_plot_dao().insertOnlySingle(obj_observer_fac);
                            }
                        }

                        if (observer_aa_length > 0) {
                            for (int k = 0; k < observer_aa_jsonArray.length(); k++) {
                                JSONObject observer_aa_jsonObject1 = observer_aa_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA_Plot obj_observer_aa = new Coordinator_FF_AA_CA_Plot();
                                obj_observer_aa.setUid(observer_aa_jsonObject1.getInt("id"));
                                // Same field mapping as the fac_plots loop; only the fixed role id
                                // differs.
                                obj_observer_aa.setRole_id(9);
                                obj_observer_aa.setVill_id(observer_aa_jsonObject1.getInt("vill_id"));
                                obj_observer_aa.setVill_name(observer_aa_jsonObject1.getString("vill_name"));
                                obj_observer_aa.setHost_farmer_id(observer_aa_jsonObject1.getInt("host_farmer_id"));
                                obj_observer_aa.setHost_farmer(observer_aa_jsonObject1.getString("host_farmer"));
                                obj_observer_aa.setHost_far_mob(observer_aa_jsonObject1.getString("host_far_mob"));

                                obj_observer_aa.setFfs_cropping_system_id(observer_aa_jsonObject1.getInt("ffs_cropping_system_id"));
                                obj_observer_aa.setControl_cropping_system_id(observer_aa_jsonObject1.getInt("control_cropping_system_id"));
                                obj_observer_aa.setFfsPlot_major_crop_id(observer_aa_jsonObject1.getInt("ffsPlot_major_crop_id"));
                                obj_observer_aa.setFfsPlot_major_crop_name(observer_aa_jsonObject1.getString("ffsPlot_major_crop_name"));
                                obj_observer_aa.setFfsPlot_inter_crop_id(observer_aa_jsonObject1.getInt("ffsPlot_inter_crop_id"));
                                obj_observer_aa.setFfsPlot_inter_crop_name(observer_aa_jsonObject1.getString("ffsPlot_inter_crop_name"));
                                obj_observer_aa.setControlPlot_major_crop_id(observer_aa_jsonObject1.getInt("controlPlot_major_crop_id"));
                                obj_observer_aa.setControlPlot_major_crop_name(observer_aa_jsonObject1.getString("controlPlot_major_crop_name"));
                                obj_observer_aa.setControlPlot_inter_crop_id(observer_aa_jsonObject1.getInt("controlPlot_inter_crop_id"));
                                obj_observer_aa.setControlPlot_inter_crop_name(observer_aa_jsonObject1.getString("controlPlot_inter_crop_name"));
                                obj_observer_aa.setFull_name(observer_aa_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_plot_dao().insertOnlySingle(obj_observer_aa);
                            }
                        }

                        if (observer_ca_length > 0) {
                            for (int k = 0; k < observer_ca_jsonArray.length(); k++) {
                                JSONObject observer_ca_jsonObject1 = observer_ca_jsonArray.getJSONObject(k);
                                Coordinator_FF_AA_CA_Plot obj_observer_ca = new Coordinator_FF_AA_CA_Plot();
                                obj_observer_ca.setUid(observer_ca_jsonObject1.getInt("id"));
                                // Same field mapping again, with role id 8 for ca_plots.
                                obj_observer_ca.setRole_id(8);
                                obj_observer_ca.setVill_id(observer_ca_jsonObject1.getInt("vill_id"));
                                obj_observer_ca.setVill_name(observer_ca_jsonObject1.getString("vill_name"));
                                obj_observer_ca.setHost_farmer_id(observer_ca_jsonObject1.getInt("host_farmer_id"));
                                obj_observer_ca.setHost_farmer(observer_ca_jsonObject1.getString("host_farmer"));
                                obj_observer_ca.setHost_far_mob(observer_ca_jsonObject1.getString("host_far_mob"));

                                obj_observer_ca.setFfs_cropping_system_id(observer_ca_jsonObject1.getInt("ffs_cropping_system_id"));
                                obj_observer_ca.setControl_cropping_system_id(observer_ca_jsonObject1.getInt("control_cropping_system_id"));
                                obj_observer_ca.setFfsPlot_major_crop_id(observer_ca_jsonObject1.getInt("ffsPlot_major_crop_id"));
                                obj_observer_ca.setFfsPlot_major_crop_name(observer_ca_jsonObject1.getString("ffsPlot_major_crop_name"));
                                obj_observer_ca.setFfsPlot_inter_crop_id(observer_ca_jsonObject1.getInt("ffsPlot_inter_crop_id"));
                                obj_observer_ca.setFfsPlot_inter_crop_name(observer_ca_jsonObject1.getString("ffsPlot_inter_crop_name"));
                                obj_observer_ca.setControlPlot_major_crop_id(observer_ca_jsonObject1.getInt("controlPlot_major_crop_id"));
                                obj_observer_ca.setControlPlot_major_crop_name(observer_ca_jsonObject1.getString("controlPlot_major_crop_name"));
                                obj_observer_ca.setControlPlot_inter_crop_id(observer_ca_jsonObject1.getInt("controlPlot_inter_crop_id"));
                                obj_observer_ca.setControlPlot_inter_crop_name(observer_ca_jsonObject1.getString("controlPlot_inter_crop_name"));
                                obj_observer_ca.setFull_name(observer_ca_jsonObject1.getString("name"));
                                db.coordinator_ff_aa_ca_plot_dao().insertOnlySingle(obj_observer_ca);
                            }
                        }

                        // Compared with the plot total on the UI thread; a match stores
                        // Total_inserted_plot and shows Done.
                        final int Total_inserted = db.coordinator_ff_aa_ca_plot_dao().getAll().size();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Total == Total_inserted) {
                                    editor.putInt(Total_inserted_plot, Total_inserted);
                                    editor.commit();
                                    btn_plot.setText("Done");
                                } else {
                                    btn_plot.setText("Retry");
                                }
                            }
                        });
                    }
                    // Runs after the block for the request code, including codes outside 1 to 3
                    // where no table work was done.
                    db.close();
                } catch (Exception e) {
                    // Any JSON or database error lands here; it is logged and recorded, and the
                    // button of the failed list is set to Retry with a toast.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Picks the button by request code: 1 the observer button, 2 the
                            // village button, any other code the plot button.
                            Button failed = requestCode == 1 ? btn_observe : requestCode == 2 ? btn_village : btn_plot;
                            failed.setText("Retry");
                            UIToastMessage.show(CoordOfflineDataActivity.this, "Offline data could not be saved. Please retry.");
                        }
                    });
                }

            }
        });
        // Started without keeping a reference, so nothing waits for the job; its results reach the
        // screen only through runOnUiThread.
        locationAsyncTask.start();
    }
}
