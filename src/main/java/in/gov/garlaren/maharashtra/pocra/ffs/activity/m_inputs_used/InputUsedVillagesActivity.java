/*
 * Shows a two-level list on one RecyclerView: first the user's villages, then the plots of a
 * tapped village. The showingPlots flag records the level and changes only in onResponse, so it
 * follows the data that actually arrived. Tapping a village stores villModel and fetches its
 * plots, while tapping a plot opens InputsUsedActivity. Back and up from the plots refetch the
 * villages instead of leaving. While the screen is registered with EventBus, from onCreate to
 * onDestroy, an "update" event refetches the plots of the stored village. Both fetches share post,
 * which picks the endpoint and uses request code 1 for villages or 2 for plots.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_inputs_used;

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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.input_used.InputUsedPlotAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.input_used.InputUsedVillAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.input_used.InputUsedVillModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Inputs used: the user's villages, then the plots of the tapped village with their inputs
 * status. A tapped plot opens InputsUsedActivity with the plot row as "mDetails". InputsUsedActivity
 * posts "update" after a save, which reloads the plots.
 */
public class InputUsedVillagesActivity extends AppCompatActivity implements ApiCallbackCode,
        OnMultiRecyclerItemClickListener {

    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;
    private RecyclerView recyclerView;
    private TextView headerTextView;
    /**
     * The last tapped village, null until the first tap; it is kept after returning to villages,
     * so later events and plot headers still use it.
     */
    private InputUsedVillModel villModel;
    /**
     * False while villages are shown and true for plots; only onResponse sets it.
     */
    private boolean showingPlots = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_used_villages);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Registered before any fetch so events are received for the whole life of the screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        headerTextView = findViewById(R.id.headerTextView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        fetchVillages();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "InputUsedVillagesActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("InputUsedVillagesActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFire(EventModel event) {
        // The event name is matched case-insensitively and is ignored until a village has been
        // tapped, because fetchPlots reads villModel. If the user is already back at the villages,
        // the event still loads the stored village's plots and switches the screen to them.
        if (event != null && "update".equalsIgnoreCase(event.getEvent()) && villModel != null) {
            fetchPlots();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is sent through onBackPressed so that from the plots it returns to the villages
            // too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // From the plots, back returns to the villages.
        if (showingPlots) {
            // The flag flips only when the villages response arrives, so a second back press
            // before then fetches the villages again rather than leaving.
            fetchVillages();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
        JSONObject jsonObject = (JSONObject) object;
        // The level at the moment of the tap decides whether the row is a village or a plot.
        if (!showingPlots) {
            villModel = new InputUsedVillModel(jsonObject);
            fetchPlots();
        } else {
            Intent intent = new Intent(this, InputsUsedActivity.class);
            // The plot row is passed as a JSON string under "mDetails".
            intent.putExtra("mDetails", jsonObject.toString());
            startActivity(intent);
        }
    }

    private void fetchVillages() {
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", session.getUserId());
            request.put("role_id", session.getUserRoleId());
            request.put("season_id", session.getSeasonType());
            // true selects the villages endpoint and request code 1.
            post(request, true);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void fetchPlots() {
        try {
            JSONObject request = new JSONObject();
            request.put("user_id", session.getUserId());
            request.put("role_id", session.getUserRoleId());
            request.put("season_id", session.getSeasonType());
            // Plots are requested for the stored village's id on top of the common user, role and
            // season fields.
            request.put("village_id", villModel.getVillage_id());
            post(request, false);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void post(JSONObject request, boolean villages) {
        RequestBody body = AppUtility.getInstance().getRequestBody(request.toString());
        // A new client is built for every fetch with the session token and the wait message.
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        Retrofit retrofit = api.getRetrofitInstance();
        APIRequest apiRequest = retrofit.create(APIRequest.class);
        Call<JsonObject> call = villages ? apiRequest.fetchInputUsedVillagesRequest(body)
                : apiRequest.fetchInputUsedVillPlotRequest(body);
        DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        // The code tells onResponse which adapter and header to install.
        api.postRequest(call, this, villages ? 1 : 2);
    }

    @Override
    public void onResponse(JSONObject jsonObject, int from) {
        if (jsonObject == null) return;
        try {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            // On a false status the message is toasted, and the level and list stay as they were.
            if (!responseModel.getStatus()) {
                UIToastMessage.show(this, responseModel.getResponse());
                return;
            }
            if (from == 1) {
                showingPlots = false;
                headerTextView.setText(getString(R.string.crops_input_villages));
                recyclerView.setAdapter(new InputUsedVillAdapter(this, this, responseModel.getDataArray()));
            }
            if (from == 2) {
                showingPlots = true;
                // The header is the plots label, a space, then the village name.
                headerTextView.setText(getString(R.string.crops_input_plots) + " " + villModel.getVillage_name());
                recyclerView.setAdapter(new InputUsedPlotAdapter(this, villModel.getVillage_name(), this,
                        responseModel.getDataArray()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object error, Throwable t, int from) {
    }
}
