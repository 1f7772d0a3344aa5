/*
 * Loads the yearly yield report for one host-farmer plot from the server and lets the user edit
 * each crop row's plot yields and harvest date. onCreate reads the year, initComponents sets up
 * the views, and setConfiguration parses the farmer and plot JSON extras before calling
 * getYieldReportData. Responses come back through onResponse, keyed by request code: code 1 fills
 * the lists through bindData, and code 2 confirms an update and then fetches again. Tapping a row
 * opens showDialog, whose update button posts through updateYieldReportData. The dialog and the
 * date-picker callback share the harvestDate and cropDateTextView fields.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.yields.YieldCropsAdapterEdit;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CroppingSystem;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Date;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as its own listener for three things: API results (ApiCallbackCode), row taps from the
 * yield adapters (OnMultiRecyclerItemClickListener) and picked dates (DatePickerRequestListener).
 */
public class YieldReportActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener, DatePickerRequestListener {

    private AppSession session;
    private TextView nameTextView;
    private HostFarmerModel hostFarmerModel;
    private HostFarmerPlotModel hostFarmerPlotModel;
    private ScrollView scrollView;
    private LinearLayout headerInterLinearLayout, headerInterTotalLinearLayout;
    private RecyclerView majorRecyclerView, interRecyclerView;
    private TextView majorFFSTalTextView, majorControlTalTextView;
    private TextView interFFSTalTextView, interControlTalTextView;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Report year taken from the launching intent and sent in both the fetch and the update
     * request; it stays 0 when the extra is absent.
     */
    int year = 0;
    /**
     * Harvest date sent with the next update. The open dialog seeds it with the row's stored
     * value, and the date picker replaces it with a zero-padded year-month-day string.
     */
    private String harvestDate;
    /**
     * Points at the date label of the most recently opened dialog, so onDateSelected can write the
     * picked date into that dialog.
     */
    private TextView cropDateTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_yield_report);
        session = new AppSession(this);
        year = getIntent().getIntExtra("year", 0);
        // initComponents must run before setConfiguration, which writes nameTextView and starts
        // the fetch whose response fills the recycler views.
        initComponents();
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // The user id is concatenated onto an empty string so a string is logged whatever type
        // getUserId returns.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "YieldReportActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("YieldReportActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        nameTextView = findViewById(R.id.nameTextView);
        scrollView = findViewById(R.id.scrollView);
        headerInterLinearLayout = findViewById(R.id.headerInterLinearLayout);
        majorRecyclerView = findViewById(R.id.majorRecyclerView);
        interRecyclerView = findViewById(R.id.interRecyclerView);
        headerInterTotalLinearLayout = findViewById(R.id.headerInterTotalLinearLayout);
        majorFFSTalTextView = findViewById(R.id.majorFFSTalTextView);
        majorControlTalTextView = findViewById(R.id.majorControlTalTextView);
        interFFSTalTextView = findViewById(R.id.interFFSTalTextView);
        interControlTalTextView = findViewById(R.id.interControlTalTextView);

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        majorRecyclerView.setLayoutManager(mLayoutManager);
        // Fixed size means adapter changes do not trigger a re-measure of the list's own bounds.
        majorRecyclerView.setHasFixedSize(true);
        majorRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        interRecyclerView.setLayoutManager(gridLayoutManager);
        interRecyclerView.setHasFixedSize(true);
        interRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new AppSession(this);
        // The extra is a JSON string. A parse error is recorded in Crashlytics and leaves
        // hostFarmerModel null, so the name label stays empty.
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

        // If this extra is missing or malformed, hostFarmerPlotModel stays null. The fetch below
        // then throws when it reads the plot id, the exception is recorded, and no request is
        // sent.
        if (getIntent().getStringExtra("mPlotDetails") != null) {
            String data = getIntent().getStringExtra("mPlotDetails");
            try {
                JSONObject jsonObject = new JSONObject(data);
                hostFarmerPlotModel = new HostFarmerPlotModel(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Runs last because the request needs the plot id and cropping system parsed just above.
        getYieldReportData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow, enabled in setConfiguration, just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Chooses the layout by cropping system. A sole-crop plot must have a "major" array: if it is
     * missing, getJSONArray throws, the exception is caught and recorded, and nothing is bound.
     * Any other system shows the intercrop header and totals, and binds "major" and "inter" only
     * when each key is present and not null. Each total comes from the adapter's getTotal, which
     * takes the array, a cropping-system id and the field to add up. The FFS column uses
     * "quantity" and the control column uses "control_plot_quantity".
     */
    private void bindData(JSONObject jsonObject) {
        try {
            if (hostFarmerPlotModel.getCropping_system_id() == CroppingSystem.SOLE.id()) {
                JSONArray array = jsonObject.getJSONArray("major");
                YieldCropsAdapterEdit mHostFarmerAdapter = new YieldCropsAdapterEdit(this, this, array);
                majorRecyclerView.setAdapter(mHostFarmerAdapter);
                majorFFSTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(array, CroppingSystem.SOLE.id(), "quantity")));
                majorControlTalTextView.setText(String.valueOf(mHostFarmerAdapter.getTotal(array, CroppingSystem.SOLE.id(), "control_plot_quantity")));
                headerInterTotalLinearLayout.setVisibility(View.GONE);
            } else {
                headerInterTotalLinearLayout.setVisibility(View.VISIBLE);
                headerInterLinearLayout.setVisibility(View.VISIBLE);
                if (!jsonObject.isNull("major")) {
                    JSONArray majorArray = jsonObject.getJSONArray("major");
                    YieldCropsAdapterEdit majorAdapter = new YieldCropsAdapterEdit(this, this, majorArray);
                    majorRecyclerView.setAdapter(majorAdapter);
                    // Major-crop totals pass the SOLE id even on this intercrop branch; only the
                    // inter totals below pass INTER_CROP.
                    majorFFSTalTextView.setText(String.valueOf(majorAdapter.getTotal(majorArray, CroppingSystem.SOLE.id(), "quantity")));
                    majorControlTalTextView.setText(String.valueOf(majorAdapter.getTotal(majorArray, CroppingSystem.SOLE.id(), "control_plot_quantity")));
                }
                if (!jsonObject.isNull("inter")) {
                    JSONArray interArray = jsonObject.getJSONArray("inter");
                    YieldCropsAdapterEdit interAdapter = new YieldCropsAdapterEdit(this, this, interArray);
                    interRecyclerView.setAdapter(interAdapter);
                    interFFSTalTextView.setText(String.valueOf(interAdapter.getTotal(interArray, CroppingSystem.INTER_CROP.id(), "quantity")));
                    interControlTalTextView.setText(String.valueOf(interAdapter.getTotal(interArray, CroppingSystem.INTER_CROP.id(), "control_plot_quantity")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object items) {
        // The yield adapter passes the tapped row's JSON object as items, so the cast depends on
        // that adapter.
        JSONObject jsonObject = (JSONObject) items;
        DebugLog.getInstance().d("onMultiRecyclerViewItemClick=" + jsonObject.toString());
        showDialog(jsonObject);
    }

    private void showDialog(JSONObject jsonObject) {
        // A new dialog is built on every tap, so no values carry over from an earlier dialog
        // except through the shared fields.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so it closes only through cancel or a valid update.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_yield_update);
        final EditText ffsPlotEditText = dialog.findViewById(R.id.ffsPlotEditText);
        final EditText controlPlotEditText = dialog.findViewById(R.id.controlPlotEditText);
        // Stored in the field rather than a local so the date-picker callback, which has no
        // reference to the dialog, can update this label.
        cropDateTextView = dialog.findViewById(R.id.cropDateTextView);

        // Reads the row's id and current values; the id is what the update request uses to target
        // this crop entry.
        final int id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
        final String date = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date_of_harvest");
        final double ffs = AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "quantity");
        final double control = AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "control_plot_quantity");

        cropDateTextView.setText(date);
        // Seeding harvestDate with the row's own date means an update without opening the picker
        // resends the existing date unchanged.
        harvestDate = date;
        // String.valueOf on a double always shows a decimal part, so a stored 12 appears as
        // "12.0".
        ffsPlotEditText.setText(String.valueOf(ffs));
        controlPlotEditText.setText(String.valueOf(control));


        ImageView cropImageView = dialog.findViewById(R.id.cropImageView);
        cropImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Date-picker results arrive asynchronously in onDateSelected, not here.
                showDates();
            }
        });

        Button cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button updateButton = dialog.findViewById(R.id.updateButton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: FFS empty, then control empty, then both parsed.
                // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3"
                // (1000.0). Input such as "1,5", "." or only spaces throws NumberFormatException,
                // shows a toast and leaves the dialog open.
                String ffsPlot = ffsPlotEditText.getText().toString();
                String controlPlot = controlPlotEditText.getText().toString();
                if (ffsPlot.isEmpty()) {
                    UIToastMessage.show(getApplicationContext(), "Please enter ffs plot yield");
                } else if (controlPlot.isEmpty()) {
                    UIToastMessage.show(getApplicationContext(), "Please enter control plot yield");
                } else {
                    try {
                        double mFFSPLot = Double.parseDouble(ffsPlot);
                        double mControlPlot = Double.parseDouble(controlPlot);
                        // The dialog closes only after both numbers parse, so bad input never
                        // reaches the request.
                        dialog.dismiss();
                        updateYieldReportData(id, mFFSPLot, mControlPlot);
                    } catch (NumberFormatException e) {
                        UIToastMessage.show(getApplicationContext(), "Please enter valid yield");
                    }
                }
            }
        });
        dialog.show();
    }

    private void showDates() {
        // Index 1 tags this picker; onDateSelected ignores every other index. Dates after today
        // cannot be chosen.
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 1, this);
    }

    @Override
    public void onDateSelected(int index, int d, int m, int y) {
        if (index == 1) {
            String ed = d + "-" + m + "-" + y;
            // Padding uses the default locale, so the digits come out in that locale's numbering
            // system.
            String mm = String.format(Locale.getDefault(), "%02d", m);
            String dd = String.format(Locale.getDefault(), "%02d", d);
            harvestDate = y + "-" + mm + "-" + dd;
            cropDateTextView.setText(ed);
        }
    }

    /**
     * Builds the update body from the row id, both yields, the shared harvestDate and year. It
     * posts with request code 2 so onResponse can tell the reply apart from a fetch.
     */
    private void updateYieldReportData(int id, double ffsPlot, double controlPlot) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("quantity", ffsPlot);
            jsonObject.put("control_plot_quantity", controlPlot);
            jsonObject.put("date_of_harvest", harvestDate);
            jsonObject.put("year", year);

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // Each call builds a fresh client carrying the session token and the localized wait
            // message.
            AppinventorIncAPI request = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = request.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).updateYieldReportRequest(body);
            // Logs the request line and then its body, which must be read back out of the built
            // request.
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            request.postRequest(call, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks for the plot's report by plot id, cropping system and year, with request code 1. It
     * runs again after every successful update.
     */
    private void getYieldReportData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("plot_id", hostFarmerPlotModel.getPlot_id());
            jsonObject.put("cropping_system_id", hostFarmerPlotModel.getCropping_system_id());
            jsonObject.put("year", year);

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI request = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = request.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fetchYieldReportRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            request.postRequest(call, this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        try {
            DebugLog.getInstance().d("onResponse=" + jsonObject);
            if (requestCode == 1) {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    scrollView.setVisibility(View.VISIBLE);
                    JSONObject response = responseModel.getData();
                    bindData(response);
                } else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }
            if (requestCode == 2) {
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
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
        UIToastMessage.show(this, "Request failed, please try again");
    }
}
