/*
 * Loads the guest farmers of one plot from the server, marks the ones already saved as present for
 * that plot, and lets the user submit the marked ones. onCreate parses the plot from the
 * "mPlotDetails" extra and then requests the guest list with request code 1. onResponse sets
 * is_selected on each guest and hands the array to an AttendanceAdapter. submitButtonAction later
 * reads is_selected back out of that same adapter array, so the adapter's rows are the only state
 * shared between loading and saving.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.AttendanceAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.attendance.AttendanceModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Takes the attendance of the plot's guest farmers at a yield harvest. The guests come from the
 * server; tapping marks them present. Save stores the present guests in the session
 * (kYIELD_ATTENDANCE, with the plot in kYIELD_ATTENDANCE_PLOT: the yield forms read it for that
 * plot only) and tells the form through EventBus "update_1".
 */
public class YieldGuestAttendanceActivity extends AppCompatActivity implements ApiCallbackCode,
        OnMultiRecyclerItemClickListener {

    /**
     * Used only in onCreate, for the screen-load event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    private AttendanceAdapter attendanceAdapter;
    /**
     * Parsed from the intent extra. fetchGuestFarmers, onResponse and submitButtonAction all read
     * its plot id, and it stays null when the extra is missing or is not valid JSON.
     */
    private HostFarmerPlotModel hostFarmerPlotModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yield_guest_attendance);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        emptyTextView = findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        findViewById(R.id.submitButton).setOnClickListener(v -> submitButtonAction());

        // The extra carries the plot as a JSON string. A parse failure is recorded to Crashlytics
        // and the screen still goes on to the fetch.
        String data = getIntent().getStringExtra("mPlotDetails");
        if (data != null) {
            try {
                hostFarmerPlotModel = new HostFarmerPlotModel(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Called after the plot is parsed because the request body needs its plot id.
        fetchGuestFarmers();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // Logs a screen-load event tagged with the user id, and sets the same id as a user
        // property.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "YieldGuestAttendanceActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("YieldGuestAttendanceActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchGuestFarmers() {
        try {
            JSONObject request = new JSONObject();
            // Asks for this plot's guests for the current user and season.
            request.put("plot_id", hostFarmerPlotModel.getPlot_id());
            request.put("user_id", session.getUserId());
            request.put("season_id", session.getSeasonType());
            RequestBody body = AppUtility.getInstance().getRequestBody(request.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchPlotGuestFarmerRequest(body);
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 1 routes the reply to onResponse. Any exception while building the call
            // is only logged and recorded, which leaves the list empty.
            api.postRequest(call, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A tap does nothing here; the saved selection comes from the is_selected values in the
     * adapter's rows.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
    }

    private void submitButtonAction() {
        // Collects, in list order, every row whose is_selected is 1. Entries that are not JSON
        // objects are skipped.
        JSONArray present = new JSONArray();
        // There is no adapter until the server replies, so a submit before then finds nobody
        // present.
        if (attendanceAdapter != null && attendanceAdapter.mDataArray != null) {
            for (int i = 0; i < attendanceAdapter.mDataArray.length(); i++) {
                JSONObject jsonObject = attendanceAdapter.mDataArray.optJSONObject(i);
                if (jsonObject != null && new AttendanceModel(jsonObject).getIs_selected() == 1) {
                    present.put(jsonObject);
                }
            }
        }
        // With nobody marked, nothing is stored and the screen stays open with a prompt to select
        // guests.
        if (present.length() == 0) {
            UIToastMessage.show(this, getString(R.string.crops_select_guest));
        } else {
            // The plot id is stored beside the list so a yield form can tell whether the saved
            // attendance belongs to its plot. Both values are written before the event is posted,
            // so a receiver of "update_1" reads the new ones.
            AppSettings.getInstance().setValue(this, "kYIELD_ATTENDANCE", present.toString());
            AppSettings.getInstance().setIntValue(this, "kYIELD_ATTENDANCE_PLOT", hostFarmerPlotModel.getPlot_id());
            EventBus.getDefault().post(new EventModel("update_1"));
            finish();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int from) {
        // Only request code 1 is sent from this screen; a null reply leaves the list as it was.
        if (from == 1 && jsonObject != null) {
            try {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    JSONArray guests = responseModel.getDataArray();
                    // Guests already marked present for this harvest stay marked.
                    String marked = AppUtility.getInstance().componentSeparatedByCommaJSONArray(
                            session.getYieldAttendance(hostFarmerPlotModel.getPlot_id()), "id");
                    for (int i = 0; i < guests.length(); i++) {
                        JSONObject guest = guests.getJSONObject(i);
                        String id = AppUtility.getInstance().sanitizeJSONObj(guest, "id");
                        // Both sides are wrapped in commas so ids match whole. With marked
                        // "12,15", guest "15" looks for ",15," in ",12,15," and is selected, while
                        // guest "1" looks for ",1," and is not.
                        guest.put("is_selected", ("," + marked + ",").contains("," + id + ",") ? 1 : 0);
                    }
                    // A new adapter is built on each reply, holding this array with the
                    // is_selected flags just set.
                    attendanceAdapter = new AttendanceAdapter(this, this, guests);
                    recyclerView.setAdapter(attendanceAdapter);
                    // A successful but empty list shows the empty message instead.
                    emptyTextView.setVisibility(guests.length() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    // On a failed status the server's message is shown and any earlier list stays
                    // in place.
                    emptyTextView.setVisibility(View.VISIBLE);
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Network failures bring no change and no message from this screen.
     */
    @Override
    public void onFailure(Object error, Throwable t, int from) {
    }
}
