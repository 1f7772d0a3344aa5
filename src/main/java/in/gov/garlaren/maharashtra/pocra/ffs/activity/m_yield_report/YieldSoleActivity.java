/*
 * Records crop yield for one sole-cropping host-farmer plot. The farmer and plot arrive as JSON
 * strings on the launching intent; the screen then fetches the plot's yield report and lets the
 * user post a new yield entry or edit an existing one in a dialog. Every server call goes through
 * AppinventorIncAPI with a request code (1 post, 3 fetch, 4 update) and returns through
 * onResponse, which refetches the report after each successful post or update. Guest attendance is
 * read from AppSession by plot id and is rebound when an "update_1" EventBus event arrives. The
 * add form and the edit dialog share the harvestDate field, so the dialog saves and restores it
 * around its own use.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import in.co.appinventor.services_api.listener.DatePickerRequestListener;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.AttendanceVisitAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.yields.YieldCropsAdapterEdit;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CropType;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CroppingSystem;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Date;
import java.util.Locale;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as the click listener for both list adapters it builds, as the callback for every API
 * request it sends, and as the receiver of date picks from both the add form and the edit dialog.
 */
public class YieldSoleActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener,
        ApiCallbackCode, DatePickerRequestListener {

    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;
    private TextView nameTextView, guestEmptyTextView, dateTextView, majorFFSTalTextView,
            majorControlTalTextView, attemptTextView;
    private RecyclerView guestRecyclerView, majorRecyclerView;
    private RadioButton yesRadioButton, noRadioButton;
    private LinearLayout yieldLinearLayout;
    private Button addButton;
    /**
     * hostFarmerPresent stays -1 until a radio in radioGroup is checked, then holds 1 for yes and
     * 0 for anything else; addButtonAction refuses to send while neither radio is checked.
     */
    private int hostFarmerPresent = -1, cAsst = 0, agAsst = 0;
    /**
     * Harvest date in year-month-day form as sent to the server; empty means no date is picked.
     * Request codes 1 and 2 of onDateSelected both write it, clearData empties it, and showDialog
     * borrows it.
     */
    private String harvestDate = "";
    /**
     * hostFarmerModel stays null when the "mHostDetails" extra is absent or is not valid JSON.
     */
    private HostFarmerModel hostFarmerModel;
    /**
     * Null when "mPlotDetails" is absent or unparseable. getYieldReportData then fails inside its
     * own try block and the failure is only logged; dataBind and addButtonAction also read the
     * plot id from it.
     */
    private HostFarmerPlotModel hostFarmerPlotModel;

    //add data
    private EditText mem1EditText, mem2EditText, mem3EditText, taiEditText, kvkEditText, otherOfficerEditText, ffsPlotEditText, controlPlotEditText;
    private CheckBox caCheckBox, agAstCheckBox;
    /**
     * Set by the crop radio group. Later totals and the bindData check use this value.
     */
    private int cropHarvestType = CropType.MAJOR_CROP.id();
    /**
     * Backs the list and totals in updateData; it starts as an empty array.
     */
    private JSONArray majorJSONArray = new JSONArray();

    //edit data
    private TextView cropDateTextView;
    /**
     * Built once on the first bind. Later binds clear and refill it rather than replacing it, so
     * the RecyclerView keeps the same adapter.
     */
    private YieldCropsAdapterEdit mHostFarmerAdapter = null;
    /**
     * Academic or report year from the "year" intent extra, 0 when the extra is missing; it is
     * sent with the fetch, post and update requests.
     */
    int year = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponents, because every findViewById there looks in
        // this content view.
        setContentView(R.layout.activity_yield_sole);
        session = new AppSession(this);
        year = getIntent().getIntExtra("year", 0);
        initComponents();
        // setConfiguration runs after initComponents: it wires listeners onto those views and ends
        // by requesting the report.
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a screen-load event tagged with the current user id and sets that id as an
        // analytics user property.
        Bundle params = new Bundle();
        params.putString("item_id", "" + session.getUserId());
        params.putString("item_name", "YieldSoleActivity");
        params.putString("content_type", "Screen_load");
        mFirebaseAnalytics.logEvent("YieldSoleActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        nameTextView = findViewById(R.id.nameTextView);
        yesRadioButton = findViewById(R.id.yesRadioButton);
        noRadioButton = findViewById(R.id.noRadioButton);
        guestRecyclerView = findViewById(R.id.guestRecyclerView);
        guestEmptyTextView = findViewById(R.id.guestEmptyTextView);
        mem1EditText = findViewById(R.id.mem1EditText);
        mem2EditText = findViewById(R.id.mem2EditText);
        mem3EditText = findViewById(R.id.mem3EditText);
        taiEditText = findViewById(R.id.taiEditText);
        kvkEditText = findViewById(R.id.kvkEditText);
        otherOfficerEditText = findViewById(R.id.otherOfficerEditText);
        caCheckBox = findViewById(R.id.caCheckBox);
        agAstCheckBox = findViewById(R.id.agAstCheckBox);
        dateTextView = findViewById(R.id.dateTextView);
        ffsPlotEditText = findViewById(R.id.ffsPlotEditText);
        controlPlotEditText = findViewById(R.id.controlPlotEditText);
        majorRecyclerView = findViewById(R.id.majorRecyclerView);
        yieldLinearLayout = findViewById(R.id.yieldLinearLayout);
        majorFFSTalTextView = findViewById(R.id.majorFFSTalTextView);
        majorControlTalTextView = findViewById(R.id.majorControlTalTextView);
        attemptTextView = findViewById(R.id.attemptTextView);
        addButton = findViewById(R.id.addButton);
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Registering here pairs with the unregister in onDestroy; without it onEventFire never
        // receives the "update_1" event.
        EventBus.getDefault().register(this);
        session = new AppSession(this);
        // The intent carries the host farmer as a JSON string; only the farmer name is shown from
        // it, and the model is kept for the host_farmer_id sent in addButtonAction.
        if (getIntent().getStringExtra("mHostDetails") != null) {
            String data = getIntent().getStringExtra("mHostDetails");
            try {
                JSONObject jsonObject = new JSONObject(data);
                hostFarmerModel = new HostFarmerModel(jsonObject);
                nameTextView.setText(hostFarmerModel.getFarmer_name());
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // The plot JSON supplies the plot id used as the session key for attendance and in every
        // request; its remaining-attempt count fills attemptTextView until a post reply replaces
        // it.
        if (getIntent().getStringExtra("mPlotDetails") != null) {
            String data = getIntent().getStringExtra("mPlotDetails");
            try {
                JSONObject jsonObject = new JSONObject(data);
                hostFarmerPlotModel = new HostFarmerPlotModel(jsonObject);
                attemptTextView.setText(String.valueOf(hostFarmerPlotModel.getRemaining_attempt()));
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // The guest list scrolls horizontally and the yield list vertically.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        guestRecyclerView.setLayoutManager(layoutManager1);
        guestRecyclerView.setHasFixedSize(true);
        guestRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        majorRecyclerView.setLayoutManager(layoutManager);
        majorRecyclerView.setHasFixedSize(true);
        majorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        // Every checked id other than yesRadioButton counts as "not present" (0).
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.yesRadioButton) {
                hostFarmerPresent = 1;
            } else {
                hostFarmerPresent = 0;
            }
        });
        // Opens the guest attendance screen for the same plot by forwarding the raw plot JSON. The
        // extra is null when the plot extra was missing.
        findViewById(R.id.addAttendanceImageView).setOnClickListener(view -> {
            String data = null;
            if (getIntent().getStringExtra("mPlotDetails") != null) {
                data = getIntent().getStringExtra("mPlotDetails");
            }
            Intent intent = new Intent(YieldSoleActivity.this, YieldGuestAttendanceActivity.class);
            intent.putExtra("mPlotDetails", data);
            startActivity(intent);
        });
        RadioGroup cropRadioGroup = findViewById(R.id.cropRadioGroup);
        // The crop radio group picks major or inter crop. The value is sent as crop_type and is
        // passed to the adapter totals.
        cropRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.majorRadioButton) {
                cropHarvestType = CropType.MAJOR_CROP.id();
            } else {
                cropHarvestType = CropType.INTER_CROP.id();
            }
        });
        addButton.setOnClickListener(v -> addButtonAction());
        findViewById(R.id.submitLinearLayout).setOnClickListener(v -> submitButtonAction());
        dateTextView.setOnClickListener(v -> onDateSelection());
        // Runs last, after hostFarmerPlotModel has been parsed above, because the request body
        // needs its plot id and cropping system.
        getYieldReportData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen instead of moving to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so dataBind can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFire(EventModel event) {
        if (event != null) {
            DebugLog.getInstance().d("onEventFire="+event.getEvent());
            // Matches the event name without regard to case; onResponse posts this same event when
            // no attempts remain, which makes this activity rebind its own guest list.
            if (event.getEvent().equalsIgnoreCase("update_1")) {
                dataBind();
            }
        }
    }

    private void dataBind(){
        // Reads the attendance saved in the session for this plot, so guests recorded on the
        // attendance screen appear here once the event fires.
        JSONArray jsonArray = session.getYieldAttendance(hostFarmerPlotModel.getPlot_id());
        // With no guests the list is hidden and the empty-state text is shown; a new adapter is
        // built on every call either way.
        if (jsonArray.length() > 0) {
            guestRecyclerView.setVisibility(View.VISIBLE);
            guestEmptyTextView.setVisibility(View.GONE);
        } else {
            guestRecyclerView.setVisibility(View.GONE);
            guestEmptyTextView.setVisibility(View.VISIBLE);
        }
        AttendanceVisitAdapter attendanceVisitAdapter = new AttendanceVisitAdapter(this, "", this,
                jsonArray);
        guestRecyclerView.setAdapter(attendanceVisitAdapter);
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object obj) {
        // Whatever object the adapter passes is cast to JSONObject and opened in the update
        // dialog; any other type would throw ClassCastException here.
        JSONObject jsonObject = (JSONObject) obj;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick="+jsonObject.toString());
        showDialog(jsonObject);
    }

    private void showDialog(JSONObject jsonObject) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling turned off, the dialog closes only through Cancel or a successful
        // Update, and those are the two paths that put harvestDate back.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_yield_update);
        // These locals shadow the add form's fields of the same name and belong to the dialog
        // layout.
        EditText ffsPlotEditText = dialog.findViewById(R.id.ffsPlotEditText);
        EditText controlPlotEditText = dialog.findViewById(R.id.controlPlotEditText);
        // Kept in a field rather than a local so that onDateSelected with request code 2 can write
        // the picked date into the dialog.
        cropDateTextView = dialog.findViewById(R.id.cropDateTextView);
        // Reads the record id, harvest date and both yields from the clicked row to prefill the
        // dialog; the id is what the update request targets.
        final int id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
        String date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date_of_harvest");
        double ffs = AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "quantity");
        double control = AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "control_plot_quantity");
        cropDateTextView.setText(date);
        // Seeds harvestDate with the record's date, so an update without a new pick resends that
        // date. Cancel puts back the add form's date.
        final String formDate = harvestDate;
        harvestDate = date;
        ffsPlotEditText.setText(String.valueOf(ffs));
        controlPlotEditText.setText(String.valueOf(control));
        ImageView cropImageView = dialog.findViewById(R.id.cropImageView);
        // Opens the date picker with request code 2, which also overwrites harvestDate.
        cropImageView.setOnClickListener(v -> showDates());
        Button cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(v -> {
            harvestDate = formDate;
            dialog.dismiss();
        });
        Button confirmButton = dialog.findViewById(R.id.updateButton);
        confirmButton.setOnClickListener(v -> {
            String ffsPlot = ffsPlotEditText.getText().toString();
            String controlPlot = controlPlotEditText.getText().toString();
            if (ffsPlot.isEmpty()) {
                UIToastMessage.show(getApplicationContext(), "Please enter ffs plot yield");
            } else if (controlPlot.isEmpty()) {
                UIToastMessage.show(getApplicationContext(), "Please enter control plot yield");
            } else {
                // The dialog closes only after both values parse as numbers.
                try {
                    double ffs1 = Double.parseDouble(ffsPlot);
                    double control1 = Double.parseDouble(controlPlot);
                    dialog.dismiss();
                    // updateYieldReportData reads harvestDate while it builds the body, so the
                    // restore to formDate must come after this call; swapping them would send the
                    // add form's date.
                    updateYieldReportData(id, ffs1, control1);
                    harvestDate = formDate;
                } catch (NumberFormatException e) {
                    // Reached when either field holds text that Double.parseDouble rejects, such
                    // as "1.2.3"; the dialog stays open with its values.
                    UIToastMessage.show(getApplicationContext(), "Please enter valid yield");
                }
            }
        });
        dialog.show();
    }

    private void onDateSelection() {
        // Request code 1 routes the result to the add form's date label; the picker is built so
        // that dates after today cannot be chosen.
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 1, this);
    }

    private void showDates(){
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 2, this);
    }

    // requestCode 1: harvest date of the add form, 2: harvest date in the update dialog
    @Override
    public void onDateSelected(int requestCode, int dayOfMonth, int monthOfYear, int year) {
        // Both parts are zero-padded to two digits. For example day 5 and month 3 give harvestDate
        // "year-03-05" for the server and the label "05-03-year" on screen, where year is the
        // picked year.
        String month = String.format(Locale.getDefault(), "%02d", monthOfYear);
        String day = String.format(Locale.getDefault(), "%02d", dayOfMonth);
        harvestDate = year + "-" + month + "-" + day;
        // Both request codes set harvestDate first; the code only decides which label shows the
        // picked date.
        if (requestCode == 1) {
            String date = day + "-" + month + "-" + year;
            dateTextView.setText(date);
        }
        if(requestCode == 2){
            String date = day + "-" + month + "-" + year;
            cropDateTextView.setText(date);
        }
        DebugLog.getInstance().d("harvestDate=" + harvestDate);
    }

    private void updateData() {
        yieldLinearLayout.setVisibility(View.VISIBLE);
        if(mHostFarmerAdapter == null){
            mHostFarmerAdapter = new YieldCropsAdapterEdit(this, this,
                    majorJSONArray);
            majorRecyclerView.setAdapter(mHostFarmerAdapter);
        }else{
            mHostFarmerAdapter.clearAdapterData();
            mHostFarmerAdapter.addDataArray(majorJSONArray);
        }
        // Totals are computed by the adapter from the array, the current crop type, and the JSON
        // key of the quantity being summed.
        majorFFSTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray,
                cropHarvestType, "quantity")));
        majorControlTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray,
                cropHarvestType, "control_plot_quantity")));
    }

    private void bindData(JSONObject stringObjectMap) {
        try {
            // The yield panel becomes visible even when nothing is bound below.
            yieldLinearLayout.setVisibility(View.VISIBLE);

            // The list and totals are filled only when cropHarvestType equals 1 and the reply has
            // a non-null "major" entry. Otherwise the previous list and totals stay on screen.
            if (cropHarvestType == 1 && !stringObjectMap.isNull("major")) {
                JSONArray jsonArray = stringObjectMap.getJSONArray("major");
                if(mHostFarmerAdapter == null){
                    mHostFarmerAdapter = new YieldCropsAdapterEdit(this, this,
                            jsonArray);
                    majorRecyclerView.setAdapter(mHostFarmerAdapter);
                }else{
                    mHostFarmerAdapter.clearAdapterData();
                    mHostFarmerAdapter.addDataArray(jsonArray);
                }
                majorFFSTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(jsonArray,
                        cropHarvestType, "quantity")));
                majorControlTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(jsonArray,
                        cropHarvestType, "control_plot_quantity")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void addButtonAction() {
        String mem1 = mem1EditText.getText().toString();
        String mem2 = mem2EditText.getText().toString();
        String mem3 = mem3EditText.getText().toString();
        String tai = taiEditText.getText().toString();
        String kvk = kvkEditText.getText().toString();
        String other = otherOfficerEditText.getText().toString();
        String ffsPlot = ffsPlotEditText.getText().toString();
        String controlPlot = controlPlotEditText.getText().toString();

        // Checks run in order and the first failure shows its toast and stops, so host presence,
        // at least one guest in the session for this plot, a date, then both yields must be
        // present.
        if (!yesRadioButton.isChecked() && !noRadioButton.isChecked()) {
            UIToastMessage.show(this, "Please mark host farmer is present or not");
        } else if (session.getYieldAttendance(hostFarmerPlotModel.getPlot_id()).length() == 0) {
            UIToastMessage.show(this, "Please take attendance of guest farmer");
        } else if (harvestDate.isEmpty()) {
            UIToastMessage.show(this, "Please select harvesting date");
        } else if (ffsPlot.isEmpty()) {
            UIToastMessage.show(this, "Please enter ffs plot yield");
        } else if (controlPlot.isEmpty()) {
            UIToastMessage.show(this, "Please enter control plot yield");
        } else {
            try {
                AppUtility.getInstance().forceHideKeyboard(this, this);
                // A yield that does not parse lands in the catch block below and is only logged,
                // with no toast, and the form keeps its values.
                double ffs = Double.parseDouble(ffsPlot);
                double control = Double.parseDouble(controlPlot);
                // Joins the "id" of every stored guest into one comma-separated string for
                // guest_ids.
                String attendance = AppUtility.getInstance().componentSeparatedByCommaJSONArray(session.getYieldAttendance(hostFarmerPlotModel.getPlot_id()),
                        "id");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("host_farmer_id", hostFarmerModel.getHost_farmer_id());
                jsonObject.put("facilitator_id", session.getUserId());
                jsonObject.put("season_id", session.getSeasonType());
                // The post always declares the sole cropping system, whereas the fetch sends the
                // plot's own cropping_system_id.
                jsonObject.put("cropping_system_id", CroppingSystem.SOLE.id());
                jsonObject.put("plot_id", hostFarmerPlotModel.getPlot_id());
                jsonObject.put("crop_id", hostFarmerPlotModel.getCrop_id());
                jsonObject.put("crop_type", cropHarvestType);
                jsonObject.put("is_host_farmer_present", hostFarmerPresent);
                jsonObject.put("guest_ids", attendance);
                jsonObject.put("vcrmc_mem1", mem1);
                jsonObject.put("vcrmc_mem2", mem2);
                jsonObject.put("vcrmc_mem3", mem3);
                jsonObject.put("krishi_mitra", tai);
                jsonObject.put("kvk_name", kvk);
                jsonObject.put("other_officer", other);
                jsonObject.put("is_ca_present", caCheckBox.isChecked() ? 1 : 0);
                jsonObject.put("is_aa_present", agAstCheckBox.isChecked() ? 1 : 0);
                jsonObject.put("date_of_harvest", harvestDate);
                jsonObject.put("quantity", ffs);
                // Both yields are labelled kg/ha; the entered numbers are sent as typed and not
                // converted.
                jsonObject.put("unit", "kg/ha");
                jsonObject.put("control_plot_quantity", control);
                jsonObject.put("control_plot_unit", "kg/ha");
                jsonObject.put("year", year);
                postYieldData(jsonObject);
                // Runs right after the request is handed to the API client, before any reply, so
                // the form is emptied whether or not the server accepts the entry.
                clearData();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void clearData(){
        // Resets text fields, checkboxes, harvestDate and the date label; the host-present radio
        // and the session's guest attendance are kept.
        mem1EditText.setText(""); mem2EditText.setText(""); mem3EditText.setText(""); taiEditText.setText(""); kvkEditText.setText("");
        otherOfficerEditText.setText(""); ffsPlotEditText.setText(""); controlPlotEditText.setText("");
        caCheckBox.setChecked(false); agAstCheckBox.setChecked(false); harvestDate = "";
        dateTextView.setText(getResources().getString(R.string.yield_select_date));
    }

    private void submitButtonAction() {
    }

    private void updateYieldReportData(int id, double ffs, double control) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the id, both yields, the harvest date and the year are sent; other fields of
            // the record are not part of the update.
            jsonObject.put("id", id);
            jsonObject.put("quantity", ffs);
            jsonObject.put("control_plot_quantity", control);
            // Holds the dialog's date at this point: the record's own date, or a newer pick made
            // through request code 2.
            jsonObject.put("date_of_harvest", harvestDate);
            jsonObject.put("year", year);
            okhttp3.RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.updateYieldReportRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 4 routes the reply to the update branch of onResponse.
            api.postRequest(responseCall, this, 4);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void postYieldData(JSONObject jsonObject) {
        try {
            okhttp3.RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.postYieldPlotRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 1 routes the reply to the post branch of onResponse, which updates the
            // attempt counter.
            api.postRequest(responseCall, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void getYieldReportData() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Fetches by plot, cropping system and year; the reply's data object is handed to
            // bindData.
            jsonObject.put("plot_id", hostFarmerPlotModel.getPlot_id());
            jsonObject.put("cropping_system_id", hostFarmerPlotModel.getCropping_system_id());
            jsonObject.put("year", year);
            okhttp3.RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchYieldReportRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 3 routes the reply to bindData through onResponse.
            api.postRequest(responseCall, this, 3);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // code 1: yield posted, 3: yield report fetched, 4: yield updated
    @Override
    public void onResponse(JSONObject object, int code) {
        try {
            DebugLog.getInstance().d("onResponse=" + object);
            // The three codes match the values passed to api.postRequest; a reply with any other
            // code is ignored.
            if (code == 1) {
                ResponseModel responseModel = new ResponseModel(object);
                if (responseModel.getStatus()) {
                    // A remaining count of 0 disables the add button and fires "update_1" so the
                    // guest list rebinds; any other count turns the button back on. Both paths
                    // show the count from the reply in attemptTextView.
                    if (responseModel.getRemaining() == 0) {
                        addButton.setEnabled(false);
                        addButton.setBackground(getResources().getDrawable(R.drawable.btn_cancel_bg));
                        attemptTextView.setText(String.valueOf(responseModel.getRemaining()));
                        EventBus.getDefault().post(new EventModel("update_1"));
                    } else {
                        attemptTextView.setText(String.valueOf(responseModel.getRemaining()));
                        addButton.setEnabled(true);
                        addButton.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                    }
                    UIToastMessage.show(this, responseModel.getResponse());
                    // After a successful post the report is refetched, so the list and totals
                    // include the new entry.
                    getYieldReportData();
                } else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }
            if (code == 3) {
                ResponseModel responseModel = new ResponseModel(object);
                if (responseModel.getStatus()) {
                    // Only a successful fetch reaches bindData; a failed one changes nothing on
                    // screen and shows no message.
                    bindData(responseModel.getData());
                }
            }
            if (code == 4) {
                ResponseModel responseModel = new ResponseModel(object);
                if (responseModel.getStatus()) {
                    // A successful update refetches the report so that the edited row and the
                    // totals are redrawn.
                    getYieldReportData();
                    UIToastMessage.show(this, responseModel.getResponse());
                } else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int i) {

    }
}
