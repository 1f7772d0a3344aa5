/*
 * Loads one observer's visits for review and posts the reviewer's decision on each one. The role
 * in the "AssignedFFS" extra picks the list endpoint, the review endpoint and the list adapter.
 * onCreate reads the filter extras into fields and fetchVisits sends them as request code 1. A row
 * tap opens the review dialog, and review posts the choice as request code 2. onResponse fills the
 * list for code 1. After a successful code 2 it closes the dialog and fetches the list again.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.facilitator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator.FacilitatorVisitsApprovedAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator.FacilitatorVisitsCompletedAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AssignedFFS;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * One observer's completed visits of a class number in a season, for review. The coordinator and
 * the CAO see all completed visits and approve or reject each with a remark; the SDAO sees the
 * visits the coordinator has reviewed and may reject them.
 */
public class FacilitatorVisitsActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private AppSession session;
    private RecyclerView recyclerView;
    private AssignedFFS assignedFFS;
    /**
     * Observer row passed in as JSON text. If parsing fails it becomes an empty object, so the
     * name lookup gives an empty string and the facilitator id falls back to 0.
     */
    private JSONObject mDetails;
    private int visitNumber;
    private String seasonId;
    private String yearInterval;
    private int year;
    private int obserRoleId;
    /**
     * Kept so onResponse can close the dialog that sent the review. Each row tap replaces it with
     * a new dialog.
     */
    private Dialog reviewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilitator_visits);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A missing extra leaves null, which matches neither SDAO nor CAO and so takes the default
        // branches below.
        assignedFFS = (AssignedFFS) getIntent().getSerializableExtra("AssignedFFS");
        visitNumber = getIntent().getIntExtra("visit_number", 0);
        seasonId = getIntent().getStringExtra("seasonId");
        yearInterval = getIntent().getStringExtra("year_interval");
        // Missing numeric extras default to 0 and are sent to the server as 0.
        year = getIntent().getIntExtra("year", 0);
        obserRoleId = getIntent().getIntExtra("Obser_role_id", 0);
        try {
            mDetails = new JSONObject(getIntent().getStringExtra("mDetails"));
        } catch (JSONException e) {
            mDetails = new JSONObject();
        }
        ((TextView) findViewById(R.id.nameTextView)).setText(mDetails.optString("fullname", mDetails.optString("name")));
        fetchVisits();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FacilitatorVisitsActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("FacilitatorVisitsActivity", bundle);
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

    private APIRequest request(AppinventorIncAPI api) {
        return api.getRetrofitInstance().create(APIRequest.class);
    }

    private void fetchVisits() {
        try {
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("role_id", session.getUserRoleId());
            // Uses "observer_id" first, then "id", then 0, so either key on the incoming row
            // works.
            param.put("facilitator_id", mDetails.optInt("observer_id", mDetails.optInt("id")));
            param.put("observer_role_id", obserRoleId);
            param.put("visit_number", visitNumber);
            param.put("season_id", seasonId);
            param.put("year_interval", yearInterval);
            param.put("year", year);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call;
            // SDAO gets the visits the coordinator has already reviewed and CAO gets its own
            // observation list. Any other role, null included, gets the facilitator's completed
            // visits.
            if (assignedFFS == AssignedFFS.SDAO) {
                call = request(api).fetchCoordinatorReviewedVisits(AppUtility.getInstance().getRequestBody(param.toString()));
            } else if (assignedFFS == AssignedFFS.CAO) {
                call = request(api).fetchCAOObserveVisits(AppUtility.getInstance().getRequestBody(param.toString()));
            } else {
                call = request(api).fetchFacilitatorVisits(AppUtility.getInstance().getRequestBody(param.toString()));
            }
            // Request code 1 tells onResponse this reply is a list fetch.
            api.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        final JSONObject visit = (JSONObject) item;
        reviewDialog = new Dialog(this);
        reviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reviewDialog.setContentView(R.layout.dialog_visit_review);
        final RadioButton approveRadioButton = reviewDialog.findViewById(R.id.approveRadioButton);
        final RadioButton rejectRadioButton = reviewDialog.findViewById(R.id.rejectRadioButton);
        final EditText remarkEditText = reviewDialog.findViewById(R.id.remarkEditText);
        // Hiding approve and pre-checking reject means the select-action check below cannot fail
        // for the SDAO.
        if (assignedFFS == AssignedFFS.SDAO) {
            // The SDAO's review of a coordinator-reviewed visit is a rejection only.
            approveRadioButton.setVisibility(View.GONE);
            rejectRadioButton.setChecked(true);
        }
        reviewDialog.findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remark = remarkEditText.getText().toString().trim();
                // The checks run in order: an action must be chosen, then the remark must be
                // non-blank. Only the first failing check shows a toast, and nothing is sent until
                // both pass.
                if (!approveRadioButton.isChecked() && !rejectRadioButton.isChecked()) {
                    UIToastMessage.show(FacilitatorVisitsActivity.this, getString(R.string.ca_select_action));
                } else if (remark.isEmpty()) {
                    UIToastMessage.show(FacilitatorVisitsActivity.this, getString(R.string.ca_enter_remark));
                } else {
                    // Action code 1 means approve and 2 means reject.
                    review(visit, approveRadioButton.isChecked() ? 1 : 2, remark);
                }
            }
        });
        reviewDialog.show();
    }

    private void review(JSONObject visit, int action, String remark) {
        try {
            // A visit_id of 0 from the model is treated as absent, and the row's own "id" is used
            // instead.
            int visitId = new FacVisitModel(visit).getVisit_id();
            if (visitId == 0) {
                visitId = visit.optInt("id");
            }
            JSONObject param = new JSONObject();
            param.put("user_id", session.getUserId());
            param.put("role_id", session.getUserRoleId());
            param.put("visit_id", visitId);
            param.put("action", action);
            param.put("remark", remark);
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call;
            // The endpoint follows the same role split as fetchVisits, so a review goes to the
            // service matching the list it came from.
            if (assignedFFS == AssignedFFS.SDAO) {
                call = request(api).Coo_visitRejectBySDAO(AppUtility.getInstance().getRequestBody(param.toString()));
            } else if (assignedFFS == AssignedFFS.CAO) {
                call = request(api).facilitatorVisitApproveReject(AppUtility.getInstance().getRequestBody(param.toString()));
            } else {
                call = request(api).Coo_facilitatorVisitApproveReject(AppUtility.getInstance().getRequestBody(param.toString()));
            }
            // Request code 2 marks a review submission.
            api.postRequest(call, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null reply is dropped without any message to the user.
        if (jsonObject == null) {
            return;
        }
        ResponseModel responseModel = new ResponseModel(jsonObject);
        if (requestCode == 1) {
            if (responseModel.getStatus()) {
                // The SDAO list uses the approved-visits adapter; every other role uses the
                // completed-visits adapter.
                if (assignedFFS == AssignedFFS.SDAO) {
                    recyclerView.setAdapter(new FacilitatorVisitsApprovedAdapter(this, this, responseModel.getDataArray()));
                } else {
                    recyclerView.setAdapter(new FacilitatorVisitsCompletedAdapter(this, this, responseModel.getDataArray()));
                }
            } else {
                // After a failed fetch, any adapter already set stays in place.
                UIToastMessage.show(this, responseModel.getResponse());
            }
        } else if (requestCode == 2) {
            // The server message is shown whether or not the review succeeded. On failure the
            // dialog stays open so the user can try again.
            UIToastMessage.show(this, responseModel.getResponse());
            if (responseModel.getStatus()) {
                if (reviewDialog != null) {
                    reviewDialog.dismiss();
                }
                // Reloading the list shows each visit's updated state after the review.
                fetchVisits();
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int i) {
    }
}
