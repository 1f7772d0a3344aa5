/*
 * Finds villages' census codes from a typed name. The search button posts the trimmed name as
 * "village_name" to the census-code endpoint with request code 1. onResponse then fills the list
 * from the response's data array, or clears it and shows the server's message when the status is
 * false. The adapter reports row taps back through onMultiRecyclerViewItemClick. The session
 * supplies the token for each call and the user id for the screen-load analytics event logged in
 * onCreate.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.census_code;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.census_code.CensusCodeAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.census_code.CensusCodeModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Finds the census code of villages by (part of) their name. The share icon of a row sends its
 * village, taluka, district and code as text.
 */
public class CensusCodeActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener, ApiCallbackCode {
    /**
     * Created in onCreate; search reads the token from it on every request and the analytics code
     * reads the user id, so neither may run before onCreate.
     */
    private AppSession session;
    private EditText villageEditText;
    private RecyclerView recyclerView;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_census_code);
        session = new AppSession(this);
        villageEditText = findViewById(R.id.villageEditText);
        recyclerView = findViewById(R.id.recycler_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Results are shown as a plain vertical list in the order of the response's data array.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A search runs only on a button press, never while the user types, so each request
        // matches one deliberate query.
        findViewById(R.id.searchButton).setOnClickListener(v -> search());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // Prefixing "" turns the user id into a string for the Bundle; the same id is also set as
        // a user property so later events carry it.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CensusCodeActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CensusCodeActivity", params);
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

    private void search() {
        // Trimming first means input of only spaces, such as "  ", becomes "" and is rejected
        // below with a toast, and no request is sent.
        String name = villageEditText.getText().toString().trim();
        if (name.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.farm_census_village_err));
            return;
        }
        try {
            JSONObject request = new JSONObject();
            request.put("village_name", name);
            // The body is the JSON text of the request, for example {"village_name":"Ner"} for the
            // input " Ner ".
            RequestBody body = AppUtility.getInstance().getRequestBody(request.toString());
            // Each search builds a new client bound to the current session token and the app's
            // wait message.
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchVillageCensusCodeRequest(body);
            // Logs the serialized request body for debugging only; it does not affect the call.
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 1 is the value onResponse checks, so the two must change together or
            // results are ignored.
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** Code 2 comes from a row's share icon. */
    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
        // Only code 2, the share icon, is handled; any other code from the adapter is ignored.
        if (position == 2) {
            AppString appString = new AppString(this);
            // The adapter must pass the row's JSONObject here, since the cast fails for any other
            // type.
            CensusCodeModel model = new CensusCodeModel((JSONObject) object);
            // Builds four lines, each a localized label, a space and a value. For example: the
            // village label then "Ner", the taluka label then its taluka, the district label then
            // its district, and the census-code label then the code.
            String text = appString.getVillage() + " " + model.getVillage_name() + "\n"
                    + appString.villageTaluka() + " " + model.getTaluka_name() + "\n"
                    + appString.villageDistrict() + " " + model.getDistrict_name() + "\n"
                    + appString.villageCensusCode() + " " + model.getCode();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // A chooser is shown every time, so the user picks the receiving app for each share.
            startActivity(Intent.createChooser(intent, getString(R.string.farm_share)));
        }
    }

    @Override
    public void onResponse(JSONObject mainObject, int from) {
        // Responses that are null or carry any other request code are ignored.
        if (from == 1 && mainObject != null) {
            ResponseModel responseModel = new ResponseModel(mainObject);
            if (responseModel.getStatus()) {
                // A new adapter per successful search replaces the previous results entirely.
                recyclerView.setAdapter(new CensusCodeAdapter(this, this, responseModel.getDataArray()));
            } else {
                // Clearing the adapter keeps an unsuccessful search from leaving the previous
                // search's rows on screen.
                recyclerView.setAdapter(null);
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    /**
     * Failures show nothing and leave the list as it was.
     */
    @Override
    public void onFailure(Object error, Throwable t, int from) {

    }
}
