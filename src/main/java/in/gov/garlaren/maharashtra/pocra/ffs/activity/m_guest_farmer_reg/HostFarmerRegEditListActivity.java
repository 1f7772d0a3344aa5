/*
 * Serves two flows chosen by the "HostFarmerMode" intent extra. In EDIT mode a radio group
 * switches between the host list and the guest list. fetchList loads the chosen list, a row's edit
 * icon fills the form, and submit sends an update whose SAVE reply reloads the list. In any other
 * mode, including a missing extra, the screen registers a guest farmer. Plots are fetched first,
 * the user picks one in a list dialog that sets plotId and hostFarmerId, and a successful
 * registration closes the screen. Every request goes through api() and post(), with a code that
 * the switch in onResponse dispatches on; endpoints differ for the AppRole.AG_ASST role.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_guest_farmer_reg;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.guest_farmer.GuestFarmerEditAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.host_farmer.HostFarmerEditAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.HostFarmerMode;
import in.gov.garlaren.maharashtra.pocra.ffs.models.guest_farmer.GuestFarmerEditModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * HostFarmerMode.ADD: registers a guest farmer on one of the user's FFS plots.
 * HostFarmerMode.EDIT: lists the host or the guest farmers; the edit icon of a row opens its name
 * and mobile number in the form, and saving sends them back.
 */
public class HostFarmerRegEditListActivity extends AppCompatActivity
        implements ApiCallbackCode, OnMultiRecyclerItemClickListener, AlertListEventListener {

    /**
     * Request codes passed to post and matched by the switch in onResponse; they must stay
     * distinct.
     */
    private static final int PLOTS = 1, ADD_GUEST = 2, HOST_LIST = 3, GUEST_LIST = 4, SAVE = 5;

    private AppSession session;
    private HostFarmerMode mode;
    private RadioGroup farmerTypeRadioGroup, genderRadioGroup;
    private RecyclerView recyclerView;
    private View formLayout;
    private TextView plotDropTextView;
    private EditText fNameEditText, mNameEditText, lNameEditText, mobEditText;
    /**
     * Stays null until a successful PLOTS response; showPlots refetches instead of opening the
     * dialog while it is null.
     */
    private JSONArray plotJSONArray;
    /**
     * A plotId of 0 and a genderId of -1 mean nothing chosen, and submit rejects both in add mode;
     * hostFarmerId stays 0 if the chosen plot has no matching row.
     */
    private int plotId = 0, hostFarmerId = 0, genderId = -1;
    /** The row being edited, null while none is open. */
    private JSONObject editRow;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_farmer_reg_edit_list);
        session = new AppSession(this);
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "HostFarmerRegEditListActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("HostFarmerRegEditListActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        farmerTypeRadioGroup = findViewById(R.id.farmerTypeRadioGroup);
        genderRadioGroup = findViewById(R.id.genderRadioGroup);
        recyclerView = findViewById(R.id.recycler_view);
        formLayout = findViewById(R.id.formLayout);
        plotDropTextView = findViewById(R.id.plotDropTextView);
        fNameEditText = findViewById(R.id.fNameEditText);
        mNameEditText = findViewById(R.id.mNameEditText);
        lNameEditText = findViewById(R.id.lNameEditText);
        mobEditText = findViewById(R.id.mobEditText);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A missing extra gives null, which is not EDIT, so the add flow runs.
        mode = (HostFarmerMode) getIntent().getSerializableExtra("HostFarmerMode");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Maps the checked button to the sent gender code: male is 1, female is 2, and any other
        // id is 3.
        genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.maleRadioButton) {
                genderId = 1;
            } else if (checkedId == R.id.femaleRadioButton) {
                genderId = 2;
            } else {
                genderId = 3;
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());

        // EDIT mode hides the form until a row is chosen. It also hides the plot and gender
        // inputs, because update requests send neither.
        if (mode == HostFarmerMode.EDIT) {
            setTitle(R.string.farm_edit_farmers_title);
            formLayout.setVisibility(View.GONE);
            plotDropTextView.setVisibility(View.GONE);
            genderRadioGroup.setVisibility(View.GONE);
            // Every switch between host and guest reloads the list, and fetchList also closes any
            // open form.
            farmerTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> fetchList());
            // If the layout checks neither radio button, hostsShown is false and the guest list
            // loads first.
            fetchList();
        } else {
            setTitle(R.string.farm_add_guest_title);
            farmerTypeRadioGroup.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            plotDropTextView.setOnClickListener(v -> showPlots());
            // Plots are fetched at start so the dialog can open on the first tap.
            fetchPlots();
        }
    }

    private boolean isAA() {
        return session.getUserRoleId() == AppRole.AG_ASST.id();
    }

    /**
     * True only when the host button is checked; no selection counts as guests.
     */
    private boolean hostsShown() {
        return farmerTypeRadioGroup.getCheckedRadioButtonId() == R.id.hostRadioButton;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPlots() {
        // A tap made before the first fetch succeeds only retries the fetch; the user must tap
        // again once the data arrives.
        if (plotJSONArray == null) {
            fetchPlots();
        } else {
            // The dialog labels rows by "plot" and returns "plot_id" as the id, under list id 1,
            // through didSelectListItem.
            AppUtility.getInstance().showListDialogIndex(plotJSONArray, 1, getString(R.string.farm_select_plot), "plot", "plot_id", this, this);
        }
    }

    @Override
    public void didSelectListItem(int listId, String name, String id) {
        // Integer.parseInt throws NumberFormatException if the returned id is not numeric.
        plotId = Integer.parseInt(id);
        plotDropTextView.setText(name);
        // The loop does not stop at the first match, so the last row with this plot_id sets
        // hostFarmerId; optInt gives 0 when the key is absent.
        for (int i = 0; i < plotJSONArray.length(); i++) {
            JSONObject row = plotJSONArray.optJSONObject(i);
            if (row != null && row.optInt("plot_id") == plotId) {
                hostFarmerId = row.optInt("host_farmer_id");
            }
        }
    }

    /** Code 3 comes from a row's edit icon. */
    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
        // Any other click code is ignored; for code 3 the object must be a JSONObject or the cast
        // throws.
        if (position == 3) {
            editRow = (JSONObject) object;
            GuestFarmerEditModel model = new GuestFarmerEditModel(editRow);
            fNameEditText.setText(model.getFirst_name());
            mNameEditText.setText(model.getMiddle_name());
            lNameEditText.setText(model.getLast_name());
            mobEditText.setText(model.getMobile());
            // editRow is kept so submit can read the row's id, and it stays set until fetchList
            // clears it.
            formLayout.setVisibility(View.VISIBLE);
        }
    }

    private void submit() {
        String lName = lNameEditText.getText().toString().trim();
        String fName = fNameEditText.getText().toString().trim();
        String mName = mNameEditText.getText().toString().trim();
        String mob = mobEditText.getText().toString().trim();
        // The checks run in order: plot (add only), last, first and middle name, gender (add
        // only), empty mobile, then a valid mobile. Only the first failure is toasted; for
        // example, in EDIT with an empty last name and an empty mobile, only the last-name error
        // shows.
        if (mode != HostFarmerMode.EDIT && plotId == 0) {
            Toast.makeText(this, getString(R.string.ffs_village_plot_err), Toast.LENGTH_SHORT).show();
        } else if (lName.isEmpty()) {
            Toast.makeText(this, getString(R.string.host_farmer_reg_lname_err), Toast.LENGTH_SHORT).show();
        } else if (fName.isEmpty()) {
            Toast.makeText(this, getString(R.string.host_farmer_reg_fname_err), Toast.LENGTH_SHORT).show();
        } else if (mName.isEmpty()) {
            Toast.makeText(this, getString(R.string.host_farmer_reg_mname_err), Toast.LENGTH_SHORT).show();
        } else if (mode != HostFarmerMode.EDIT && genderId == -1) {
            Toast.makeText(this, getString(R.string.host_farmer_reg_gender_err), Toast.LENGTH_SHORT).show();
        } else if (mob.isEmpty()) {
            Toast.makeText(this, getString(R.string.host_farmer_reg_mob_err), Toast.LENGTH_SHORT).show();
        } else if (!AppUtility.getInstance().isValidPhoneNumber(mob)) {
            Toast.makeText(this, getString(R.string.host_farmer_reg_valid_mob_err), Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject request = new JSONObject();
                request.put("user_id", session.getUserId());
                request.put("role_id", session.getUserRoleId());
                request.put("season_id", session.getSeasonType());
                request.put("first_name", fName);
                request.put("middle_name", mName);
                request.put("last_name", lName);
                request.put("mobile", mob);
                // In EDIT the id comes from editRow, the row whose edit icon was tapped.
                if (mode == HostFarmerMode.EDIT) {
                    // The radio state at submit time picks host or guest; because fetchList clears
                    // editRow and hides the form on every switch, the row and the radio cannot
                    // disagree.
                    if (hostsShown()) {
                        request.put("host_farmer_id", AppUtility.getInstance().sanitizeIntJSONObj(editRow, "host_farmer_id"));
                        post(isAA() ? api().updateAAHostFarmer(body(request)) : api().updateHostFarmer(body(request)), SAVE);
                    } else {
                        request.put("guest_farmer_id", AppUtility.getInstance().sanitizeIntJSONObj(editRow, "guest_farmer_id"));
                        post(isAA() ? api().updateAAGuestFarmer(body(request)) : api().updateGuestFarmer(body(request)), SAVE);
                    }
                } else {
                    // Registration adds the chosen plot, that plot's host farmer id and the gender
                    // code to the common fields.
                    request.put("plot_id", plotId);
                    request.put("host_farmer_id", hostFarmerId);
                    request.put("gender", genderId);
                    post(isAA() ? api().registerAAGuestFarmer(body(request)) : api().registerGuestFarmer(body(request)), ADD_GUEST);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Set by every api() call and used by the following post. Each call site evaluates api()
     * inside post's argument, so it runs before post reads inc.
     */
    private AppinventorIncAPI inc;

    /**
     * Builds a fresh client with the session token and wait message, then replaces inc with it.
     */
    private APIRequest api() {
        inc = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        Retrofit retrofit = inc.getRetrofitInstance();
        return retrofit.create(APIRequest.class);
    }

    private RequestBody body(JSONObject request) {
        return AppUtility.getInstance().getRequestBody(request.toString());
    }

    private void post(Call<JsonObject> call, int requestCode) {
        DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        inc.postRequest(call, this, requestCode);
    }

    /**
     * Common body for the plot fetch and both list fetches: user, role and season.
     */
    private JSONObject listRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("user_id", session.getUserId());
        request.put("role_id", session.getUserRoleId());
        request.put("season_id", session.getSeasonType());
        return request;
    }

    /** The user's host farmers, each with its FFS plot, to choose the guest farmer's plot from. */
    private void fetchPlots() {
        try {
            // The plot list uses the same endpoint for every role; a JSONException is only
            // printed, so no request is sent.
            post(api().fetchHostFarmerListRequest(body(listRequest())), PLOTS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchList() {
        try {
            // Drops the open row and hides the form before loading, so a stale row from the other
            // list cannot be submitted.
            editRow = null;
            formLayout.setVisibility(View.GONE);
            if (hostsShown()) {
                post(isAA() ? api().fetchAAHostFarmerEditListRequest(body(listRequest()))
                        : api().fetchHostFarmerEditListRequest(body(listRequest())), HOST_LIST);
            } else {
                post(isAA() ? api().fetchAAGuestFarmerEditListRequest(body(listRequest()))
                        : api().fetchGuestFarmerEditListRequest(body(listRequest())), GUEST_LIST);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(JSONObject mainObject, int requestCode) {
        // A null body is ignored without any message.
        if (mainObject == null) {
            return;
        }
        ResponseModel responseModel = new ResponseModel(mainObject);
        // On a false status the message is toasted and nothing else changes; after a failed save
        // or registration the form keeps its values.
        if (!responseModel.getStatus()) {
            UIToastMessage.show(this, responseModel.getResponse());
            return;
        }
        switch (requestCode) {
            case PLOTS:
                // Stores the plots without opening the dialog; the user must tap the plot field.
                plotJSONArray = responseModel.getDataArray();
                break;
            // a list that arrives after the user switched to the other one is not shown
            case HOST_LIST:
                if (hostsShown()) {
                    recyclerView.setAdapter(new HostFarmerEditAdapter(this, this, responseModel.getDataArray()));
                }
                break;
            case GUEST_LIST:
                if (!hostsShown()) {
                    recyclerView.setAdapter(new GuestFarmerEditAdapter(this, this, responseModel.getDataArray()));
                }
                break;
            case ADD_GUEST:
                UIToastMessage.show(this, responseModel.getResponse());
                // A successful registration closes the screen.
                finish();
                break;
            case SAVE:
                UIToastMessage.show(this, responseModel.getResponse());
                // Reloads the same list, which also hides the form and clears editRow.
                fetchList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Object error, Throwable t, int requestCode) {

    }
}
