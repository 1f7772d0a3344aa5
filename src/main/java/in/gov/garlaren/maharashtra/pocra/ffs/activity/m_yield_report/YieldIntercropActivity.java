/*
 * Records harvest yields for an intercropped host-farmer plot. It reads host and plot JSON from
 * the launching intent, fetches the plot's saved yield rows for a year, and lets the facilitator
 * add a new row or edit a saved one. Adding a row runs form validation, then a server check (code
 * 2), then the post itself (code 1). The post's reply updates the remaining-attempts count and
 * triggers a refetch (code 3) that rebinds the major and inter crop lists. Every request reports
 * to onResponse with its code, and the steps share harvestDate, cropHarvestType and
 * paramJSONObject, while guest attendance is read from the session by plot id and refreshed
 * through an EventBus "update_1" event.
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
 * Acts as its own listener for list row clicks, network replies and date picks, so every request
 * and picker result comes back into this instance.
 */
public class YieldIntercropActivity extends AppCompatActivity implements OnMultiRecyclerItemClickListener,
        ApiCallbackCode, DatePickerRequestListener {

    private TextView nameTextView, attemptTextView, dateTextView,
            majorFFSTalTextView, majorControlTalTextView, interFFSTalTextView, interControlTalTextView, cropDateTextView;
    private EditText mem1EditText, mem2EditText, mem3EditText, taiEditText, kvkEditText, otherOfficerEditText,
            ffsPlotEditText, controlPlotEditText;
    private CheckBox caCheckBox, agAstCheckBox;
    private RadioButton yesRadioButton, noRadioButton;
    private RecyclerView guestRecyclerView, majorRecyclerView, interRecyclerView;
    private TextView guestEmptyTextView;
    private LinearLayout yieldLinearLayout, headerInterLinearLayout, headerInterTotalLinearLayout;
    private Button addButton, report;
    private AppSession session;
    /**
     * Raw JSON strings from the intent extras, kept so the report screen can be launched with the
     * same values; either stays null if its extra is absent.
     */
    String mHostDetails, mPlotDetails;
    private HostFarmerModel hostFarmerModel;
    private HostFarmerPlotModel hostFarmerPlotModel;
    /**
     * Stays -1 until the presence radio group fires; it then becomes 1 for the yes button and 0
     * for any other checked id, and is sent as is_host_farmer_present.
     */
    private int hostFarmerPresent = -1;
    private int cAsst = 0,agAsst = 0;
    /**
     * Holds the date in yyyy-MM-dd form for the server; an empty string means no date has been
     * picked. The main form and the edit dialog share this field; the form's value is put back
     * when the dialog closes.
     */
    private String harvestDate = "";
    /**
     * -1 means no crop has been chosen. It is set by the crop radio group and by setCropType from
     * fetched data, so the last of these wins.
     */
    private int cropHarvestType = -1;
    /**
     * Payload of the row being added. It must live from addButtonAction until the code 2 reply,
     * where the same object is stored and sent on to postYieldData.
     */
    JSONObject paramJSONObject;

    /**
     * Local rows, one list per crop type; the code 2 success branch appends the checked payload to
     * the list matching cropHarvestType.
     */
    private JSONArray majorJSONArray = new JSONArray();
    private JSONArray interJSONArray = new JSONArray();
    /**
     * Created on the first bind and refilled with clear-then-add after that, so each RecyclerView
     * keeps a single adapter for the life of the screen.
     */
    private YieldCropsAdapterEdit mHostFarmerAdapter = null;
    private YieldCropsAdapterEdit iHostFarmerAdapter = null;

    /**
     * Taken from the "year" extra, 0 when absent, and sent with every fetch, add and update
     * request.
     */
    int year = 0;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yield_intercrop);

        session = new AppSession(this);
        year = getIntent().getIntExtra("year",0);

        // Views must be looked up before setConfiguration, which attaches listeners to them and
        // starts the first fetch.
        initComponents();
        setConfiguration();

        // Logs one screen-load event tagged with the user id and stores that id as a user
        // property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,""+session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"YieldIntercropActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"Screen_load");
        mFirebaseAnalytics.logEvent("YieldIntercropActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", String.valueOf(session.getUserId()));
    }

    /**
     * Only looks up views; no listeners or data are set here.
     */
    private void initComponents() {
        nameTextView = findViewById(R.id.hofaTextView);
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
        interRecyclerView = findViewById(R.id.interRecyclerView);
        yieldLinearLayout = findViewById(R.id.yieldLinearLayout);
        majorFFSTalTextView = findViewById(R.id.majorFFSTalTextView);
        majorControlTalTextView = findViewById(R.id.majorControlTalTextView);
        interFFSTalTextView = findViewById(R.id.interFFSTalTextView);
        interControlTalTextView = findViewById(R.id.interControlTalTextView);
        headerInterLinearLayout = findViewById(R.id.headerInterLinearLayout);
        headerInterTotalLinearLayout = findViewById(R.id.headerInterTotalLinearLayout);
        attemptTextView = findViewById(R.id.attemptTextView);
        addButton = findViewById(R.id.addButton);
        report = findViewById(R.id.report);
    }

    private void setConfiguration() {
        // Registered here and unregistered in onDestroy; onEventFire depends on this for the
        // update_1 refresh.
        EventBus.getDefault().register(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        session = new AppSession(this);

        // A missing or malformed host extra leaves hostFarmerModel null; the name view then stays
        // unset and the parse error goes to Crashlytics.
        if (getIntent().getStringExtra("mHostDetails") != null){
            mHostDetails = getIntent().getStringExtra("mHostDetails");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(mHostDetails);
                hostFarmerModel = new HostFarmerModel(jsonObject);
                nameTextView.setText(hostFarmerModel.getFarmer_name());
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // hostFarmerPlotModel supplies the plot id used by every request and by the attendance
        // lookup. The remaining attempts shown here come from the extra until a post reply
        // replaces them.
        if (getIntent().getStringExtra("mPlotDetails") != null){
            mPlotDetails = getIntent().getStringExtra("mPlotDetails");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(mPlotDetails);
                hostFarmerPlotModel = new HostFarmerPlotModel(jsonObject);
                attemptTextView.setText(String.valueOf(hostFarmerPlotModel.getRemaining_attempt()));
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The guest list scrolls horizontally; the two yield lists below scroll vertically and
        // hold the major and inter crop rows.
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        guestRecyclerView.setLayoutManager(layoutManager1);
        guestRecyclerView.setHasFixedSize(true);
        guestRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        majorRecyclerView.setLayoutManager(layoutManager);
        majorRecyclerView.setHasFixedSize(true);
        majorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        interRecyclerView.setLayoutManager(layoutManager2);
        interRecyclerView.setHasFixedSize(true);
        interRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yesRadioButton){
                    hostFarmerPresent = 1;
                }else{
                    hostFarmerPresent = 0;
                }
            }
        });

        RadioGroup cropRadioGroup = findViewById(R.id.cropRadioGroup);
        // The crop choice decides which crop id is sent and which local list a new row joins; any
        // checked id other than the major button counts as inter crop.
        cropRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.majorRadioButton){
                    cropHarvestType = CropType.MAJOR_CROP.id();
                }else{
                    cropHarvestType = CropType.INTER_CROP.id();
                }
            }
        });

        // Only the plot extra goes to the attendance screen, and it is read again from the intent
        // at click time rather than from the field.
        findViewById(R.id.addAttendanceImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mPlotDetails = null;
                if (getIntent().getStringExtra("mPlotDetails") != null){
                    mPlotDetails = getIntent().getStringExtra("mPlotDetails");
                }
                Intent intent = new Intent(YieldIntercropActivity.this, YieldGuestAttendanceActivity.class);
                intent.putExtra("mPlotDetails", mPlotDetails);
                startActivity(intent);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addButtonAction();
            }
        });

        // Passes the raw extras on unchanged, so a null extra stays null.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YieldIntercropActivity.this, YieldReportActivity.class);
                intent.putExtra("mHostDetails", mHostDetails);
                intent.putExtra("mPlotDetails", mPlotDetails);
                startActivity(intent);
            }
        });

        findViewById(R.id.submitLinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitButtonAction();
            }
        });

        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDateSelection();
            }
        });

        // First fetch of saved rows (code 3); its reply may set cropHarvestType if no crop has
        // been chosen yet.
        getYieldReportData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow closes the screen.
        switch (item.getItemId()) {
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
        // Pairs with the register call in setConfiguration, so the bus keeps no reference to this
        // screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so dataBind can touch views; events other than update_1 are
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFire(EventModel event) {
        if (event != null) {
            DebugLog.getInstance().d("onEventFire=" + event.getEvent());
            if (event.getEvent().equalsIgnoreCase("update_1")) {
                dataBind();
            }
        }
    }

    /**
     * Reads the guest attendance saved in the session for this plot and shows either the list or
     * the empty text. A new adapter is built on every call.
     */
    private void dataBind() {
        JSONArray jsonArray = session.getYieldAttendance(hostFarmerPlotModel.getPlot_id());
        if (jsonArray.length() > 0) {
            guestRecyclerView.setVisibility(View.VISIBLE);
            guestEmptyTextView.setVisibility(View.GONE);
        } else {
            guestRecyclerView.setVisibility(View.GONE);
            guestEmptyTextView.setVisibility(View.VISIBLE);
        }

        AttendanceVisitAdapter attendanceVisitAdapter = new AttendanceVisitAdapter(YieldIntercropActivity.this, "", YieldIntercropActivity.this, jsonArray);
        guestRecyclerView.setAdapter(attendanceVisitAdapter);
    }

    /**
     * The clicked item is cast to JSONObject, so the adapter must pass one; that row is opened in
     * the edit dialog.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int pos, Object object) {
        JSONObject json = (JSONObject) object;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + json.toString());
        showDialog(json);
    }

    /**
     * Edits one saved row in a dialog that back presses and outside taps can't dismiss. While the
     * dialog is open, harvestDate holds the row's date, so an update sent without a new pick
     * resends the existing date.
     */
    private void showDialog(JSONObject json) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_yield_update);

        final EditText ffsPlotEditText = dialog.findViewById(R.id.ffsPlotEditText);
        final EditText controlPlotEditText = dialog.findViewById(R.id.controlPlotEditText);
        // Kept in a field so onDateSelected can write a type 2 pick into this dialog.
        cropDateTextView = dialog.findViewById(R.id.cropDateTextView);

        // The row id chosen here decides which record the update changes; values are read through
        // the sanitize helpers rather than the raw getters.
        int id = AppUtility.getInstance().sanitizeIntJSONObj(json, "id");
        String dateTime = AppUtility.getInstance().sanitizeJSONObj(json, "date_of_harvest");
        double quantity = AppUtility.getInstance().sanitizeDoubleJSONObj(json, "quantity");
        double control_plot_quantity = AppUtility.getInstance().sanitizeDoubleJSONObj(json, "control_plot_quantity");

        cropDateTextView.setText(dateTime);
        // formDate captures the main form's date, which may be empty, before the row date replaces
        // it; both buttons put it back.
        final String formDate = harvestDate;
        harvestDate = dateTime;

        ffsPlotEditText.setText(String.valueOf(quantity));
        controlPlotEditText.setText(String.valueOf(control_plot_quantity));

        ImageView cropImageView = dialog.findViewById(R.id.cropImageView);
        cropImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 sends the picked date to this dialog's date view.
                showDates();
            }
        });

        Button cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                harvestDate = formDate;
            }
        });

        Button confirmButton = dialog.findViewById(R.id.updateButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ffsPlot = ffsPlotEditText.getText().toString();
                String controlPlot = controlPlotEditText.getText().toString();
                // Both fields must be filled and numeric. A parse failure shows a toast and keeps
                // the dialog open, with the row date still in harvestDate.
                if (ffsPlot.isEmpty()){
                    UIToastMessage.show(getApplicationContext(), "Please enter ffs plot yield");
                }else if (controlPlot.isEmpty()){
                    UIToastMessage.show(getApplicationContext(), "Please enter control plot yield");
                }else{
                    try {
                        double ffs = Double.parseDouble(ffsPlot);
                        double control = Double.parseDouble(controlPlot);
                        dialog.dismiss();
                        // updateYieldReportData reads harvestDate, so it must run before the next
                        // line restores the form's date.
                        updateYieldReportData(id, ffs, control);
                        harvestDate = formDate;
                    } catch (NumberFormatException e) {
                        UIToastMessage.show(getApplicationContext(), "Please enter valid yield");
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Type 1 targets the main form's date view; the picker blocks future dates.
     */
    private void onDateSelection() {
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 1, this);
    }

    private void showDates(){
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 2, this);
    }

    /**
     * Every pick writes harvestDate in year-month-day order for the server and shows
     * day-month-year to the user. For example, date 7 and month 9 pad to 07 and 09, so year-09-07
     * is sent and 07-09-year is shown. The month is padded as passed, with no offset added.
     */
    @Override
    public void onDateSelected(int type, int date, int month, int year) {
        String mMonth = String.format(Locale.getDefault(), "%02d", (month));
        String mDay = String.format(Locale.getDefault(), "%02d", (date));
        harvestDate = year + "-" + mMonth + "-" + mDay;
        if (type == 1){
            String mDate = mDay + "-" + mMonth + "-" + year;
            dateTextView.setText(mDate);
        }
        // Type 2 writes to the dialog's view, which is only set once showDialog has run.
        if (type == 2){
            String mDate = mDay + "-" + mMonth + "-" + year;
            cropDateTextView.setText(mDate);
        }
        DebugLog.getInstance().d("harvestDate=" + harvestDate);
    }

    private void updateData(){
        yieldLinearLayout.setVisibility(View.VISIBLE);
        if (cropHarvestType == 1){
            if (mHostFarmerAdapter == null) {
                mHostFarmerAdapter = new YieldCropsAdapterEdit(this, this, majorJSONArray);
                majorRecyclerView.setAdapter(mHostFarmerAdapter);
            } else {
                mHostFarmerAdapter.clearAdapterData();
                mHostFarmerAdapter.addDataArray(majorJSONArray);
            }

            majorFFSTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray, cropHarvestType, "quantity")));
            majorControlTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray, cropHarvestType, "control_plot_quantity")));
        }else{
            headerInterLinearLayout.setVisibility(View.VISIBLE);
            headerInterTotalLinearLayout.setVisibility(View.VISIBLE);
            if (iHostFarmerAdapter == null) {
                iHostFarmerAdapter = new YieldCropsAdapterEdit(this, this, interJSONArray);
                interRecyclerView.setAdapter(iHostFarmerAdapter);
            } else {
                iHostFarmerAdapter.clearAdapterData();
                iHostFarmerAdapter.addDataArray(interJSONArray);
            }

            interFFSTalTextView.setText(String.valueOf(iHostFarmerAdapter.getTotal(interJSONArray, cropHarvestType, "quantity")));
            interControlTalTextView.setText(String.valueOf(iHostFarmerAdapter.getTotal(interJSONArray, cropHarvestType, "control_plot_quantity")));
        }
    }

    /**
     * Fills the yield lists from a fetch reply. When cropHarvestType is 1 and the reply has no
     * inter rows, only the major list is filled. In every other case the inter headers are shown
     * and both lists are filled from whichever of "major" and "inter" is present. For example,
     * type 1 with "inter": [] takes the first branch, while type 1 with one inter row, or type -1,
     * takes the second.
     */
    private void bindData(JSONObject jsonObject){
        try {
            yieldLinearLayout.setVisibility(View.VISIBLE);
            JSONArray interRows = jsonObject.optJSONArray("inter");
            if (cropHarvestType == 1 && (interRows == null || interRows.length() == 0)){
                if (!jsonObject.isNull("major")) {
                    // This local array hides the field of the same name; the fetched rows go only
                    // to the adapter.
                    JSONArray majorJSONArray = jsonObject.getJSONArray("major");
                    if (mHostFarmerAdapter == null) {
                        mHostFarmerAdapter = new YieldCropsAdapterEdit(this, this, majorJSONArray);
                        majorRecyclerView.setAdapter(mHostFarmerAdapter);
                    } else {
                        mHostFarmerAdapter.clearAdapterData();
                        mHostFarmerAdapter.addDataArray(majorJSONArray);
                    }

                    // Totals come from the adapter's getTotal over the fetched rows, once for each
                    // quantity key.
                    majorFFSTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray, cropHarvestType, "quantity")));
                    majorControlTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray, cropHarvestType, "control_plot_quantity")));
                }
            }else{
                headerInterTotalLinearLayout.setVisibility(View.VISIBLE);
                headerInterLinearLayout.setVisibility(View.VISIBLE);
                if (!jsonObject.isNull("major")) {
                    JSONArray majorJSONArray = jsonObject.getJSONArray("major");
                    if (mHostFarmerAdapter == null) {
                        mHostFarmerAdapter = new YieldCropsAdapterEdit(this, this, majorJSONArray);
                        majorRecyclerView.setAdapter(mHostFarmerAdapter);
                    } else {
                        mHostFarmerAdapter.clearAdapterData();
                        mHostFarmerAdapter.addDataArray(majorJSONArray);
                    }

                    majorFFSTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray, cropHarvestType, "quantity")));
                    majorControlTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(majorJSONArray, cropHarvestType, "control_plot_quantity")));
                }
                // isNull is true both for a missing key and for a JSON null, so either case skips
                // the inter list.
                if (!jsonObject.isNull("inter")) {
                    JSONArray interJSONArray = jsonObject.getJSONArray("inter");
                    headerInterLinearLayout.setVisibility(View.VISIBLE);
                    headerInterTotalLinearLayout.setVisibility(View.VISIBLE);
                    if (iHostFarmerAdapter == null) {
                        iHostFarmerAdapter = new YieldCropsAdapterEdit(this, this, interJSONArray);
                        interRecyclerView.setAdapter(iHostFarmerAdapter);
                    } else {
                        iHostFarmerAdapter.clearAdapterData();
                        iHostFarmerAdapter.addDataArray(interJSONArray);
                    }

                    interFFSTalTextView.setText(String.valueOf(iHostFarmerAdapter.getTotal(interJSONArray, cropHarvestType, "quantity")));
                    interControlTalTextView.setText(String.valueOf(iHostFarmerAdapter.getTotal(interJSONArray, cropHarvestType, "control_plot_quantity")));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: presence
     * marked, at least one guest stored for this plot, crop chosen, date picked, then both yields
     * entered. Only when all checks pass does it build the payload and start the check request;
     * nothing is posted from here.
     */
    private void addButtonAction(){
        String mem1 = mem1EditText.getText().toString();
        String mem2 = mem2EditText.getText().toString();
        String mem3 = mem3EditText.getText().toString();
        String tai = taiEditText.getText().toString();
        String kvk = kvkEditText.getText().toString();
        String other = otherOfficerEditText.getText().toString();
        String ffsPlot = ffsPlotEditText.getText().toString();
        String controlPlot = controlPlotEditText.getText().toString();

        if (!yesRadioButton.isChecked() && !noRadioButton.isChecked()) {
            UIToastMessage.show(YieldIntercropActivity.this, "Please mark host farmer is present or not");
            return;
        }

        // Attendance is read from the session by plot id, the same store that dataBind shows.
        if (session.getYieldAttendance(hostFarmerPlotModel.getPlot_id()).length() == 0){
            UIToastMessage.show(YieldIntercropActivity.this, "Please take attendance of guest farmer");
            return;
        }

        if (cropHarvestType == -1){
            UIToastMessage.show(YieldIntercropActivity.this, "Please select crop harvesting");
            return;
        }

        if (harvestDate.isEmpty()){
            UIToastMessage.show(YieldIntercropActivity.this, "Please select harvesting date");
            return;
        }

        if (ffsPlot.isEmpty()){
            UIToastMessage.show(YieldIntercropActivity.this, "Please enter ffs plot yield");
            return;
        }

        if (controlPlot.isEmpty()){
            UIToastMessage.show(YieldIntercropActivity.this, "Please enter control plot yield");
            return;
        }

        try {
            AppUtility.getInstance().forceHideKeyboard(this, this);
            // A non-numeric yield throws here and falls into the catch below, which only logs it,
            // so no request is made and no toast appears.
            double ffs = Double.parseDouble(ffsPlot);
            double control = Double.parseDouble(controlPlot);
            // The guest ids are built from the "id" values of the stored attendance entries for
            // this plot.
            String attendance = AppUtility.getInstance().componentSeparatedByCommaJSONArray(session.getYieldAttendance(hostFarmerPlotModel.getPlot_id()), "id");

            paramJSONObject = new JSONObject();
            paramJSONObject.put("host_farmer_id", hostFarmerModel.getHost_farmer_id());
            paramJSONObject.put("facilitator_id", session.getUserId());
            paramJSONObject.put("season_id", session.getSeasonType());
            // The cropping system sent is always the inter-crop one here, whichever crop is being
            // harvested.
            paramJSONObject.put("cropping_system_id", CroppingSystem.INTER_CROP.id());
            paramJSONObject.put("plot_id", hostFarmerPlotModel.getPlot_id());
            paramJSONObject.put("crop_id", hostFarmerPlotModel.getCrop_id());

            // Crop type 1 sends the plot's main crop id and any other type sends its inter crop
            // id; this later put replaces the crop_id set above.
            if (cropHarvestType == 1) {
                paramJSONObject.put("crop_id", hostFarmerPlotModel.getCrop_id());
            }else {
                paramJSONObject.put("crop_id", hostFarmerPlotModel.getInter_crop_id());
            }

            paramJSONObject.put("crop_type", cropHarvestType);
            paramJSONObject.put("is_host_farmer_present", hostFarmerPresent);
            paramJSONObject.put("guest_ids", attendance);
            paramJSONObject.put("vcrmc_mem1", mem1);
            paramJSONObject.put("vcrmc_mem2", mem2);
            paramJSONObject.put("vcrmc_mem3", mem3);
            paramJSONObject.put("krishi_mitra", tai);
            paramJSONObject.put("kvk_name", kvk);
            paramJSONObject.put("other_officer", other);
            // These flags are read from the checkboxes.
            paramJSONObject.put("is_ca_present", caCheckBox.isChecked() ? 1 : 0);
            paramJSONObject.put("is_aa_present", agAstCheckBox.isChecked() ? 1 : 0);
            paramJSONObject.put("date_of_harvest", harvestDate);
            paramJSONObject.put("quantity", ffs);
            // Both quantities are labelled kg/ha; the unit is fixed and not read from the form.
            paramJSONObject.put("unit", "kg/ha");
            paramJSONObject.put("control_plot_quantity", control);
            paramJSONObject.put("control_plot_unit", "kg/ha");
            paramJSONObject.put("year", year);

            // The payload stays in the field because the code 2 reply posts that same object.
            isYieldDataRecorded(paramJSONObject);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Resets the text fields, both checkboxes, harvestDate and the date label. It leaves the
     * presence and crop radio groups, cropHarvestType and hostFarmerPresent as they are, so the
     * next row keeps those choices.
     */
    private void clearData(){
        mem1EditText.setText("");
        mem2EditText.setText("");
        mem3EditText.setText("");
        taiEditText.setText("");
        kvkEditText.setText("");
        otherOfficerEditText.setText("");
        ffsPlotEditText.setText("");
        controlPlotEditText.setText("");
        caCheckBox.setChecked(false);
        agAstCheckBox.setChecked(false);
        harvestDate = "";
        dateTextView.setText(getResources().getString(R.string.yield_select_date));
    }

    private void submitButtonAction(){
    }

    /**
     * Sends only the row id, both quantities, harvestDate and year. The reply comes back as code
     * 4, which refetches the lists on success.
     */
    private void updateYieldReportData(int id, double ffs, double control){
        try {
            JSONObject paramJSONObject = new JSONObject();
            paramJSONObject.put("id", id);
            paramJSONObject.put("quantity", ffs);
            paramJSONObject.put("control_plot_quantity", control);
            paramJSONObject.put("date_of_harvest", harvestDate);
            paramJSONObject.put("year",year);

            RequestBody paramObject = AppUtility.getInstance().getRequestBody(paramJSONObject.toString());
            // Each request builds a fresh client that carries the session token; postRequest
            // routes the reply to onResponse with the given code.
            AppinventorIncAPI remoteAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = remoteAPI.getRetrofitInstance();
            APIRequest service = retrofit.create(APIRequest.class);
            Call<JsonObject> call = service.updateYieldReportRequest(paramObject);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            remoteAPI.postRequest(call, this, 4);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * First server step of adding a row; the code 2 reply decides whether postYieldData runs.
     */
    private void isYieldDataRecorded(JSONObject paramJSONObject) {
        try {
            RequestBody paramObject = AppUtility.getInstance().getRequestBody(paramJSONObject.toString());
            AppinventorIncAPI remoteAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = remoteAPI.getRetrofitInstance();
            APIRequest service = retrofit.create(APIRequest.class);
            Call<JsonObject> call = service.isYieldPlotRequest(paramObject);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));

            remoteAPI.postRequest(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Second step of adding a row; the code 1 reply carries the remaining attempt count.
     */
    private void postYieldData(JSONObject paramJSONObject) {
        try {
            // The JSON is turned into a string and a body right here, so clearing the form
            // straight after this call can't change what is sent.
            RequestBody paramObject = AppUtility.getInstance().getRequestBody(paramJSONObject.toString());
            AppinventorIncAPI remoteAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = remoteAPI.getRetrofitInstance();
            APIRequest service = retrofit.create(APIRequest.class);
            Call<JsonObject> call = service.postYieldPlotRequest(paramObject);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            remoteAPI.postRequest(call, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fetches the plot's saved rows for the year, using the plot's own cropping system id. It runs
     * at start and after each successful post or update, and the code 3 reply feeds setCropType
     * and bindData.
     */
    private void getYieldReportData() {
        try {
            JSONObject paramJSONObject = new JSONObject();
            paramJSONObject.put("plot_id", hostFarmerPlotModel.getPlot_id());
            paramJSONObject.put("cropping_system_id", hostFarmerPlotModel.getCropping_system_id());
            paramJSONObject.put("year",year);

            RequestBody paramObject = AppUtility.getInstance().getRequestBody(paramJSONObject.toString());
            AppinventorIncAPI remoteAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = remoteAPI.getRetrofitInstance();
            APIRequest service = retrofit.create(APIRequest.class);
            Call<JsonObject> call = service.fetchYieldReportRequest(paramObject);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            remoteAPI.postRequest(call, this, 3);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Takes crop_type from the first row of "major", then from the first row of "inter", so when
     * both are present the inter value wins. For example, a major row with 1 and an inter row with
     * 2 leave cropHarvestType at 2, and empty arrays leave it unchanged.
     */
    private void setCropType(JSONObject object){
        try {
            if (!object.isNull("major")) {
                JSONArray array = object.getJSONArray("major");
                if (array != null && array.length() > 0){
                    JSONObject json = array.getJSONObject(0);
                    cropHarvestType = AppUtility.getInstance().sanitizeIntJSONObj(json, "crop_type");
                }
            }
            if (!object.isNull("inter")) {
                JSONArray array = object.getJSONArray("inter");
                if (array != null && array.length() > 0) {
                    JSONObject json = array.getJSONObject(0);
                    cropHarvestType = AppUtility.getInstance().sanitizeIntJSONObj(json, "crop_type");
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dispatches on the code given to postRequest: 1 post, 2 check, 3 fetch, 4 update. Any
     * exception, including one from a malformed reply, is logged to Crashlytics and the screen is
     * left as it was.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int methodCode) {
        try {
            DebugLog.getInstance().d("onResponse=" + jsonObject);

            if (methodCode == 1) {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    // With no attempts left, the add button is disabled and greyed and update_1 is
                    // posted; this screen receives that event too and reloads the guest list.
                    // Otherwise the button is re-enabled.
                    if (responseModel.getRemaining() == 0) {
                        addButton.setEnabled(false);
                        addButton.setBackground(getResources().getDrawable(R.drawable.btn_cancel_bg));
                        attemptTextView.setText(String.valueOf(responseModel.getRemaining()));
                        EventBus.getDefault().post(new EventModel("update_1"));
                    }else{
                        attemptTextView.setText(String.valueOf(responseModel.getRemaining()));
                        addButton.setEnabled(true);
                        addButton.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                    }

                    UIToastMessage.show(this, responseModel.getResponse());
                    // Refetches so the lists include the row just saved.
                    getYieldReportData();
                }else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }

            if (methodCode == 2) {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    // The stored payload joins the list for the chosen crop type and is then
                    // posted. The form is cleared right after the post call, not after its reply.
                    if (cropHarvestType == 1) {
                        majorJSONArray.put(paramJSONObject);
                    }else {
                        interJSONArray.put(paramJSONObject);
                    }
                    postYieldData(paramJSONObject);
                    clearData();
                }else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }

            if (methodCode == 3) {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    // Data sets the crop type only when the user hasn't chosen one, so a radio
                    // choice is never overwritten by fetched rows.
                    if (cropHarvestType == -1) {
                        setCropType(responseModel.getData());
                    }
                    bindData(responseModel.getData());
                }
            }

            if (methodCode == 4) {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    // A successful edit reloads the lists; in either case the server's message is
                    // shown.
                    getYieldReportData();
                    UIToastMessage.show(this, responseModel.getResponse());
                }else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object object, Throwable t, int methodCode) {
    }
}
