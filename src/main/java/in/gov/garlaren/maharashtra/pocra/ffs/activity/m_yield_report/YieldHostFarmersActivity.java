/*
 * Lists host farmers for one year interval, then opens plot and crop details for the farmer the
 * user picks. On creation a two-button dialog offers the last or the current interval; the choice
 * lowers year to that interval's starting year and calls fetchData, which posts user, role, season
 * and year. A successful reply fills the list with a YieldHostFarmerAdapter that reports clicks
 * back here. A click forwards the farmer's JSON, the activity type and that same year to
 * YieldPlotCropActivity. Until a button is pressed no request is made, so the list stays empty if
 * the dialog is dismissed.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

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
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.yields.YieldHostFarmerAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Serves as the ApiCallbackCode for the host-farmer request and as the click listener given to
 * each YieldHostFarmerAdapter.
 */
public class YieldHostFarmersActivity extends AppCompatActivity implements ApiCallbackCode,
        OnMultiRecyclerItemClickListener {
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;
    private RecyclerView recyclerView;
    private ActivityType activityType;
    /**
     * year starts as the current calendar year and is then lowered by a dialog button to the start
     * year of the chosen interval. That value is both sent to the server and passed on when a
     * farmer is clicked. month is zero-based, and dec_year and inc_year are the interval bounds
     * used only to build the button labels.
     */
    int year = 0,month,dec_year,inc_year;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * year_interval records the label of the pressed button; the other two strings are the button
     * captions.
     */
    String year_interval="",current_interval="",last_interval="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yield_host_farmers);
        session = new AppSession(this);
        initComponents();
        // setConfiguration reads the ActivityType extra, sets the header and prepares the list
        // before the dialog can trigger any request.
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "YieldHostFarmersActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("YieldHostFarmersActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Select Year");
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // With month zero-based, month <= 3 means January through April. For calendar year Y in
        // those months, the last interval is labelled Y-2 to Y-1 and the current one Y-1 to Y;
        // from May on, they are Y-1 to Y and Y to Y+1. The last label has no spaces around its
        // dash, while the current label does.
        if (month<=3) {
            dec_year = year-2;
            inc_year = year-1;
            last_interval = dec_year+"-"+inc_year;
            current_interval = inc_year+" - "+year;
        }else {
            dec_year = year-1;
            inc_year = year+1;
            last_interval = dec_year+"-"+year;
            current_interval = year+" - "+inc_year;
        }

        // The positive button is the last interval. Subtracting 2 in January–April, or 1
        // otherwise, sets year to that interval's start year, for example Y-2 for the label Y-2 to
        // Y-1.
        alertDialogBuilder.setPositiveButton(last_interval,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        year_interval=last_interval;
                        if (month<=3)
                        year = year - 2;
                        else
                            year = year - 1;
                        fetchData();
                    }
                });

        // The negative button is the current interval, and year becomes its start year: Y-1 in
        // January–April, unchanged Y otherwise. Both buttons subtract from the year computed in
        // onCreate, so each result assumes year has not been lowered before.
        alertDialogBuilder.setNegativeButton(current_interval,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                year_interval=current_interval;
                 if (month<=3)
                    year = year - 1;
                else
                    year = year;

                fetchData();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    private void initComponents() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        session = new AppSession(this);
        if (getIntent() != null) {
            this.activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }
        TextView headerTextView = findViewById(R.id.headerTextView);
        // A null or unrecognised activity type falls through to the host-farmer title.
        if (this.activityType == ActivityType.SOIL_TEST) {
            headerTextView.setText(getResources().getString(R.string.soil_test_title_h));
        }else if (this.activityType == ActivityType.YIELD) {
            headerTextView.setText(getResources().getString(R.string.yield_list_title));

        } else {
            headerTextView.setText(getResources().getString(R.string.host_farmer_list_title));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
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

    /**
     * The clicked object is cast to JSONObject, so the adapter must pass its row in that form.
     * Only SOIL_TEST and YIELD start YieldPlotCropActivity; for any other type the click is only
     * logged. The extras carry the farmer row as JSON text and the start year chosen in the
     * dialog.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
        JSONObject mainObject = (JSONObject) object;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + mainObject);
        Intent intent = new Intent(this, YieldPlotCropActivity.class);
        if (this.activityType == ActivityType.SOIL_TEST) {
            intent.putExtra("ActivityType", ActivityType.SOIL_TEST);
            intent.putExtra("mHostDetails", mainObject.toString());
            intent.putExtra("year", year);
            startActivity(intent);
        } else if (this.activityType == ActivityType.YIELD) {
            intent.putExtra("mHostDetails", mainObject.toString());
            intent.putExtra("ActivityType", ActivityType.YIELD);
            intent.putExtra("year", year);
            startActivity(intent);
        }
    }

    /**
     * Builds the request from session values plus the chosen year. onCreate never calls this
     * directly, so it runs only after a dialog button has set year.
     */
    private void fetchData() {
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", session.getUserId());
            request.put("role_id", session.getUserRoleId());
            request.put("season_id", session.getSeasonType());
            request.put("year", year);
            RequestBody body = AppUtility.getInstance().getRequestBody(request.toString());
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchHostFarmerListRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Passing this activity with request code 1 routes the reply to onResponse below,
            // which ignores other codes.
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * On success, a new adapter is set over the reply's data array; on a false status, the server
     * message is shown as a toast. A null reply is ignored, and errors while reading it are
     * printed and recorded in Crashlytics.
     */
    @Override
    public void onResponse(JSONObject mainObject, int from) {
        if (from == 1) {
            if (mainObject != null) {
                try {
                    ResponseModel responseModel = new ResponseModel(mainObject);
                    if (responseModel.getStatus()) {
                        JSONArray data = responseModel.getDataArray();
                        YieldHostFarmerAdapter hostFarmerAdapter = new YieldHostFarmerAdapter
                                (this, this, data);
                        recyclerView.setAdapter(hostFarmerAdapter);
                    } else {
                        UIToastMessage.show(this, responseModel.getResponse());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        }
    }

    @Override
    public void onFailure(Object error, Throwable t, int from) {

    }
}
