/*
 * Lists facilitator pay rows for a season and lets the user generate the honorarium bill for one
 * row. fetchReport posts the user, role, season, year interval and year with request code 1, and
 * onResponse shows the rows through FacilitatorSalReportAdapter. A tap with tag 2 asks for
 * confirmation and then posts the row's ids with request code 2. On a successful reply the report
 * is fetched again, so the list shows the new bill state.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.mp_sdao_kvk;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.ffs.FacilitatorSalReportAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.SalReportModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Facilitators' visit payments approved by the SDAO for a season; a row whose bill is not yet
 * generated offers "Generate Bill", which marks its honorarium bill as generated.
 */
public class SalReportActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private AppSession session;
    private RecyclerView recyclerView;
    /**
     * The three filter values come from the launching intent and are sent unchanged with every
     * fetch. year becomes 0 when its extra is missing.
     */
    private String seasonId;
    private String yearInterval;
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sal_report);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        seasonId = getIntent().getStringExtra("seasonId");
        yearInterval = getIntent().getStringExtra("year_interval");
        year = getIntent().getIntExtra("year", 0);
        // Called once here and again after each successful bill generation.
        fetchReport();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SalReportActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SalReportActivity", bundle);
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
     * Builds a fresh API helper per call. A JSONException while building the body is only printed
     * and no request is sent.
     */
    private void fetchReport() {
        try {
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("role_id", session.getUserRoleId());
            param.put("season_id", seasonId);
            param.put("year_interval", yearInterval);
            param.put("year", year);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .fetchFacilitatorSalReports(AppUtility.getInstance().getRequestBody(param.toString()));
            // Request code 1 marks this as the list load in onResponse.
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        // Only tag 2, the bill action, is handled; every other tap on the list is ignored.
        if (tag != 2) {
            return;
        }
        // The item is the row's JSONObject. The model is final so the dialog's listener can use
        // it.
        final SalReportModel model = new SalReportModel((JSONObject) item);
        // Nothing is sent until the user confirms; "No" just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.ca_generate_bill, model.getFullname()))
                .setNegativeButton(R.string.ca_no, null)
                .setPositiveButton(R.string.ca_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        generateBill(model);
                    }
                })
                .show();
    }

    private void generateBill(SalReportModel model) {
        try {
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("id", model.getId());
            param.put("facilitator_id", model.getFacilitator_id());
            param.put("visit_id", model.getVisit_id());
            // The current user is sent both as the requester and as the one who generated the
            // bill.
            param.put("generated_by", session.getUserId());
            // Seconds by integer division, so 1234567 ms becomes 1234 and the remainder is
            // dropped.
            param.put("generated_at", System.currentTimeMillis() / 1000);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                    .updateFacilitatorHonorariumBill(AppUtility.getInstance().getRequestBody(param.toString()));
            // Request code 2 routes the reply to the bill branch of onResponse.
            api.postRequest(call, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null reply is ignored for both request codes.
        if (jsonObject == null) {
            return;
        }
        ResponseModel responseModel = new ResponseModel(jsonObject);
        // A successful list load replaces the adapter. Every other case falls through and shows
        // the server's message.
        if (requestCode == 1 && responseModel.getStatus()) {
            recyclerView.setAdapter(new FacilitatorSalReportAdapter(this, this, responseModel.getDataArray()));
        } else {
            UIToastMessage.show(this, responseModel.getResponse());
            // A failed list load or a failed bill shows only the message; a successful bill also
            // reloads the list.
            if (requestCode == 2 && responseModel.getStatus()) {
                fetchReport();
            }
        }
    }

    /**
     * Failures are not reported from this screen.
     */
    @Override
    public void onFailure(Object o, Throwable throwable, int i) {
    }
}
