/*
 * Lists the CA's activity categories from the CA API and passes the chosen one on to the village
 * screen. onCreate sets up the list and calls fetchCategories, which posts the user and role ids
 * with request code 1. onResponse then installs a CAMasterCatAdapter over the returned data array,
 * or shows the server's message when the status is false. The adapter reports taps back through
 * onMultiRecyclerViewItemClick, which starts CAVillageActivity.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca.CAMasterCatAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The CA's activity categories (Gram Panchayat, supervisor, assistant, individual, SHG...).
 * Tapping one opens CAVillageActivity with the category JSON as "mMastCatDetails".
 */
public class CACategoryActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    /**
     * Created in onCreate before fetchCategories runs, because the request reads the user id, role
     * id and token from it.
     */
    private AppSession session;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_category);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The layout manager is set before the request goes out, since a RecyclerView shows no
        // rows without one once the adapter arrives.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fetchCategories();

        // Logs one screen-load event named after this class, with the user id as the item id and
        // as a user property. Concatenating with "" turns the id into a string.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CACategoryActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CACategoryActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the JSON body and posts it. The result arrives later in onResponse, tagged with the
     * request code 1 given to postRequest. If building the body throws a JSONException, the error
     * is only printed, no request is sent and the list stays empty.
     */
    private void fetchCategories() {
        try {
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("role_id", session.getUserRoleId());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .fetchCACatsListRequest(AppUtility.getInstance().getRequestBody(param.toString()));
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int i) {
        // A null reply is ignored and shows no message. Each successful reply replaces the whole
        // adapter rather than adding to it.
        if (jsonObject != null) {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (responseModel.getStatus()) {
                recyclerView.setAdapter(new CAMasterCatAdapter(this, this, responseModel.getDataArray()));
            } else {
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int i) {
    }

    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        // The clicked item's toString() becomes the "mMastCatDetails" extra, and the tag is not
        // used.
        Intent intent = new Intent(this, CAVillageActivity.class);
        intent.putExtra("mMastCatDetails", item.toString());
        startActivity(intent);
    }
}
