/*
 * Shows the host farmers whose photo the user can update, and refreshes the list after each
 * change. onCreate sets up the list, registers with the default EventBus and calls fetchData,
 * which posts the user, role and season ids with request code 1. onResponse replaces the adapter
 * with the returned rows. Tapping a row starts HostFarmerProfilePicUpdateActivity with that
 * farmer's id, and any EventModel received while registered triggers fetchData again. The
 * registration made in onCreate is removed in onDestroy.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_farmer_list;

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
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_edit_farmers.HostFarmerProfilePicUpdateActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.pmu.PmuHostFarmerAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.PmuHostFarmerModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Host farmers whose photo the facilitator can update. A tap opens the photo screen for that
 * farmer; the list is fetched again once a photo is saved there.
 */
public class HostFarmerUpdateListActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode {
    private AppSession session;
    private RecyclerView recyclerView;
    private TextView headerTextView;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_farmer_update_list);
        session = new AppSession(this);
        recyclerView = findViewById(R.id.recycler_view);
        headerTextView = findViewById(R.id.headerTextView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        headerTextView.setText(getResources().getString(R.string.farm_host_farmer_photo_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Registering before the first fetch means any event posted while this screen is alive
        // reloads the list. The registration lasts until onDestroy.
        EventBus.getDefault().register(this);
        fetchData();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "HostFarmerUpdateListActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("HostFarmerUpdateListActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown, so the bus holds no reference to the
        // destroyed screen and stops calling onEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Posted by HostFarmerProfilePicUpdateActivity after a photo is saved. */
    @Subscribe
    public void onEvent(EventModel event) {
        // The event's content is not checked. Every EventModel on the default bus triggers another
        // fetch, including the "update_1" posted after a self-help group is saved.
        fetchData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
        // The clicked item must be the row's JSONObject from the response array, because the cast
        // fails for any other type.
        PmuHostFarmerModel model = new PmuHostFarmerModel((JSONObject) object);
        Intent intent = new Intent(this, HostFarmerProfilePicUpdateActivity.class);
        // The photo screen receives only the host farmer id.
        intent.putExtra("host_farmer_id", model.getHost_farmer_id());
        startActivity(intent);
    }

    private void fetchData() {
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", session.getUserId());
            request.put("role_id", session.getUserRoleId());
            // Unlike HostFarmerListActivity, no year is sent here, only the user, role and season
            // ids.
            request.put("season_id", session.getSeasonType());
            RequestBody body = AppUtility.getInstance().getRequestBody(request.toString());
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchHostFarmerPicUpdateListRequest(body);
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 1 is the only code onResponse handles.
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject mainObject, int from) {
        if (from == 1 && mainObject != null) {
            ResponseModel responseModel = new ResponseModel(mainObject);
            // A successful reply replaces the adapter, so a refetch after an event redraws the
            // whole list. A false status only shows the message and keeps the current rows.
            if (responseModel.getStatus()) {
                JSONArray dataArray = responseModel.getDataArray();
                recyclerView.setAdapter(new PmuHostFarmerAdapter(this, this, dataArray));
            } else {
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Object error, Throwable t, int from) {

    }
}
