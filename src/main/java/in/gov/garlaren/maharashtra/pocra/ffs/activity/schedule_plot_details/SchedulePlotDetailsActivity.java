/*
 * Shows one scheduled field visit to a plot and lets the user either open the plot map or go on to
 * record the visit. The schedule arrives as a JSON string in the launching Intent under "details".
 * setConfiguration parses that string into a ScheduleModel, fills the header text views and, in
 * ONLINE mode only, asks the server for the plot's earlier visits; onResponse then shows the reply
 * in the RecyclerView. The next button checks the model's cropping-system and sowing data. If the
 * checks pass, manageSession resets and refills the app settings, and the same schedule fields are
 * written to the "visit_pref" preferences and into an Intent for Visitobservation. Each time the
 * screen resumes, a background query of the local database hides the next button when a final
 * decision is already stored for this schedule.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.schedule_plot_details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.ViewMapActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.Visitobservation;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.history_visits.PlotHisVisitsAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CroppingSystem;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.OnlineOfflineMode;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Serves as the API callback for the history request and as the item-click listener handed to the
 * history adapter. The model field is shared by every handler here, so setConfiguration must fill
 * it before any button, reply or resume check uses it.
 */
public class SchedulePlotDetailsActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    /**
     * Opened in onCreate under the name held by mypreference, and written only by the next button,
     * just before the visit screen is started.
     */
    SharedPreferences sharedpreferences;
    String mypreference = "visit_pref";

    /**
     * These are the keys the next button uses to store schedule fields in visit_pref. The Intent
     * extras are built with the same literal strings rather than these fields, so changing a value
     * here changes only the preference key, not the extra name.
     */
    String schedule_details = "schedule_details";
    String schedule_id = "schedule_id";
    String schedule_date = "schedule_date";
    String visit = "visit";
    String host_farmer_id = "host_farmer_id";
    String farmer_name = "farmer_name";
    String host_farmer_mobile = "host_farmer_mobile";
    String plot_name = "plot_name";
    String plot_id = "plot_id";
    String crop_id = "crop_id";
    String village_name = "village_name";
    String inter_crop_id = "inter_crop_id";
    String ffs_cropping_system_id = "ffs_cropping_system_id";
    String control_cropping_system_id = "control_cropping_system_id";
    /**
     * These two keys always receive the fixed labels FFS_PLOT and CONTROL_PLOT on every successful
     * next tap, whatever the model holds.
     */
    String FFSPlotType = "FFSPlotType";
    String ControlPlotType = "ControlPlotType";
    String locationLatitude = "locationLatitude";
    String locationLongitude = "locationLongitude";


    String schedule_details1 = null;
    String farmer_name1 = null;
    String host_farmer_mobile1 = null;
    String plot_name1 = null;
    String village_name1 = null;
    String schedule_date1 = null;
    int host_farmer_id1 = 0;
    int plot_id1 = 0;
    int crop_id1 = 0;
    int inter_crop_id1 = 0;
    int ffs_cropping_system_id1 = 0;
    int control_cropping_system_id1 = 0;
    int visit_number1 = 0;
    int schedule_id1 = 0;
    int visit1 = 0;
    int count = 1;

    Boolean status = false;
    private TextView nameTextView;
    private TextView plotTextView;
    private TextView cropTextView;
    private TextView interCropTextView;
    private TextView villTextView;
    private TextView dayTextView;
    private TextView dateTextView;
    private com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics;


    String locationText = "";
    String locationLatitude1 = "";
    String locationLongitude1 = "";

    /**
     * The list of earlier visits becomes visible only after a successful history reply;
     * emptyTextView takes its place when the reply reports no success.
     */
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    /**
     * Built from the details JSON in setConfiguration and read afterwards by both click handlers,
     * manageSession, the history request and the resume check.
     */
    private ScheduleModel model;
    private AppSession session;
    /**
     * Read from the OnlineOfflineMode extra and null when that extra is absent. Any value other
     * than ONLINE, null included, skips the history fetch and is forwarded as OFFLINE.
     */
    private OnlineOfflineMode onlineOfflineMode;
    /**
     * Preference key for the mode. The stored value is the toString of OnlineOfflineMode.ONLINE or
     * OnlineOfflineMode.OFFLINE.
     */
    String Mode = "onlineOfflineMode";
    final List<T_Offline_FinalDesicion> FinalDesicion = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_plot_details);
        // This session supplies the user id that is logged to analytics below.
        session = new AppSession(this);

        // MODE_PRIVATE limits the file to this app. The field must be assigned before the next
        // button can be tapped, because that button's handler writes through it.
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);


        // Views must be looked up before setConfiguration runs, because it writes text into them
        // and attaches listeners to nextButton and mapview.
        initComponents();
        setConfiguration();
        // One screen-load event is logged per onCreate, tagged with the user id turned into a
        // string by prefixing an empty string.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SchedulePlotDetailsActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SchedulePlotDetailsActivity", params);
        // The same id is also set as the user_id user property, so later events from this user
        // carry it too.
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());


    }


    /**
     * Binds every header text view and the history list. The list gets a vertical, non-reversed
     * LinearLayoutManager and the default item animator.
     */
    private void initComponents() {

        nameTextView = findViewById(R.id.nameTextView);
        plotTextView = findViewById(R.id.plotTextView);
        cropTextView = findViewById(R.id.cropTextView);
        interCropTextView = findViewById(R.id.interCropTextView);
        villTextView = findViewById(R.id.villTextView);
        dayTextView = findViewById(R.id.dayTextView);
        dateTextView = findViewById(R.id.dateTextView);
        emptyTextView = findViewById(R.id.emptyTextView);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter contents, so a
        // change of items does not trigger a relayout of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Steps in order: read the Intent, build model, fill the header, start the history fetch and
     * the database call, then attach the two click handlers. The handlers are attached after the
     * try block, so they are set even when the parsing above throws.
     */
    private void setConfiguration() {
        // The action bar may be absent with some themes, hence the null check. Elevation 0 removes
        // its shadow, and the up arrow it enables is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Starts as an empty string so that finalDetails always has a value to capture, even if
        // reading the extra throws.
        String details = "";
        try {
            details = getIntent().getStringExtra("details");
            if (getIntent() != null) {
                onlineOfflineMode = (OnlineOfflineMode) getIntent().getSerializableExtra("OnlineOfflineMode");
            }
            // A malformed or missing string makes this throw. The catch below then prints the
            // error and records it to Crashlytics, and model is not assigned.
            JSONObject jsonObject = new JSONObject(details);
            model = new ScheduleModel(jsonObject);


            // For visit number 3, the title is the schedule_plot_detail string, then " - ", then
            // the visit_number string, a space and 3.
            String title = getResources().getString(R.string.schedule_plot_detail) + " - " + getResources().getString(R.string.visit_number)
                    + " " + model.getVisit_number();
            setTitle(title);

            // Each header label is a localized prefix from AppString, a space and the model value;
            // for example, the village line is the village prefix followed by the village name.
            AppString appString = new AppString(this);
            final String name = appString.getHostFarmerName() + " " + model.getFarmer_name();
            String plot = appString.getPlotNum() + " " + model.getPlot_name();
            String cropName = appString.getCropName() + " " + model.getCrop_name();
            String village = appString.getVillage() + " " + model.getVillage_name();
            String day = appString.getDay() + " " + model.getSday();
            String date = appString.getScheduleDate() + " " + model.getSdate();
            String plan_date = model.getPlan_date();

            nameTextView.setText(name);
            plotTextView.setText(plot);


            // do not show inter crop if not applicable
            int visitNum = model.getVisit_number();
            // Numbers of visits planned for the major crop and for the inter crop. The current
            // visit number is compared with both to decide which crop names apply to this visit.
            int majorCropCount = model.getVisit_count();
            int interCropCount = model.getInter_crop_visit_count();
            // Inter-crop plot
            if (model.getCropping_system_id() == CroppingSystem.INTER_CROP.id()) {
                // Both crops still have this visit, so the major crop goes into cropTextView and
                // the inter crop into its own view. Example: visit 2 with counts 5 and 4.
                if (visitNum <= majorCropCount && visitNum <= interCropCount) {
                    interCropTextView.setVisibility(View.VISIBLE);
                    cropTextView.setText(cropName);
                    String interCropName = appString.getInterCropName() + " " + model.getInter_crop_name();
                    interCropTextView.setText(interCropName);
                } else {
                    interCropTextView.setVisibility(View.GONE);
                    String inter;
                    if (visitNum <= majorCropCount) {
                        inter = cropName;
                    } else {
                        inter = appString.getInterCropName() + " " + model.getInter_crop_name();
                    }
                    cropTextView.setText(inter);
                }
            }
            // Any other cropping system shows only the major crop
            else {
                // For every other cropping system the inter-crop view is hidden, whatever the
                // visit counts.
                interCropTextView.setVisibility(View.GONE);

                cropTextView.setText(cropName);
            }

            // Village, day and date are set the same way whichever crop branch was taken.
            villTextView.setText(village);
            dayTextView.setText(day);
            dateTextView.setText(date);

            // Logs the schedule's crop id next to the one held in the session, for debugging.
            // Neither value changes the behaviour here.
            int cropId = model.getCrop_id();
            DebugLog.getInstance().d("cropId=" + cropId);
            AppSession session = new AppSession(this);
            DebugLog.getInstance().d("getCropId=" + session.getCropId());

            // The history is requested only in ONLINE mode. Otherwise the list and the empty text
            // keep the visibility the layout gives them.
            if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                fetchHistoryOfVisits();
            }

            final SchedulePlotDetailsActivity activity = this;

            // getAppDatabase is called on a separate thread and its result is not kept, so
            // whatever that call does at start-up runs off the main thread.
            new Thread(new Runnable() {
                public void run() {


                    AppDelegate.getInstance((Context) activity).getAppDatabase();

                }
            }).start();


        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Copied into a final local so the anonymous listener can capture it. The raw JSON string
        // is passed on unchanged, both to the preferences and to the next screen.
        final String finalDetails = details;


        // Checks run in order, and the first one that fails shows a toast and ends the tap. Only
        // the four FFS/control cropping-system pairs built from 1 and 2 can reach the visit
        // screen. A pair such as 1 and 0 matches none of the four and reaches the control-system
        // toast. A pair with no zero that is not one of the four, such as 1 and 3, produces no
        // reaction at all.
        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Blocks whenever the host farmer id is 0, whatever the crop id.
                if (model.getHost_farmer_id() == 0) {
                    Toast.makeText(SchedulePlotDetailsActivity.this, "Please add host farmer for this plot, without host farmer you can not proceed next.", Toast.LENGTH_SHORT).show();

                } else if (model.getffs_cropping_system_id() == 1 && model.getcontrol_cropping_system_id() == 1) {


                    // Sowing checks apply only from visit 2 on; visit 1 goes straight through. A
                    // null date passes and only an empty string blocks, while an id of 0 always
                    // blocks.
                    if (model.getVisit_number() != 1 && model.getffs_major_crop_date_of_sowing() != null && model.getffs_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrol_major_crop_date_of_sowing() != null && model.getcontrol_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else {
                        // Settings are reset and refilled before the preferences are written and
                        // the next screen is started, so that screen finds values for this
                        // schedule.
                        manageSession();
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The whole schedule JSON is stored with the individual fields, so a later
                        // reader can rebuild the model from the string.
                        editor.putString(schedule_details, finalDetails);
                        editor.putInt(schedule_id, model.getId());
                        editor.putString(schedule_date, model.getPlan_date());
                        editor.putInt(visit, model.getVisit_number());
                        editor.putInt(host_farmer_id, model.getHost_farmer_id());
                        editor.putString(farmer_name, model.getFarmer_name());
                        editor.putString(host_farmer_mobile, model.getHost_farmer_mobile());
                        editor.putString(plot_name, model.getPlot_name());
                        editor.putInt(plot_id, model.getPlot_id());
                        editor.putInt(crop_id, model.getCrop_id());
                        editor.putInt(inter_crop_id, model.getInter_crop_id());
                        editor.putString(village_name, model.getVillage_name());
                        editor.putInt(ffs_cropping_system_id, model.getffs_cropping_system_id());
                        editor.putInt(control_cropping_system_id, model.getcontrol_cropping_system_id());

                        editor.putString(FFSPlotType, "FFS_PLOT");
                        editor.putString(ControlPlotType, "CONTROL_PLOT");

                        // Any mode other than ONLINE, including a missing extra, is stored as
                        // OFFLINE.
                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            editor.putString(Mode, OnlineOfflineMode.ONLINE.toString());
                        } else {
                            editor.putString(Mode, OnlineOfflineMode.OFFLINE.toString());

                        }


                        // commit writes synchronously, so visit_pref already holds these values
                        // before Visitobservation is started below.
                        editor.commit();

                        // The extras repeat the preference values under the same names. The mode
                        // is passed as the enum itself rather than as its string.
                        Intent intent = new Intent(SchedulePlotDetailsActivity.this, Visitobservation.class);
                        intent.putExtra("schedule_details", finalDetails);
                        intent.putExtra("schedule_id", model.getId());

                        intent.putExtra("schedule_date", model.getPlan_date());
                        intent.putExtra("visit", model.getVisit_number());
                        intent.putExtra("host_farmer_id", model.getHost_farmer_id());
                        intent.putExtra("farmer_name", model.getFarmer_name());
                        intent.putExtra("host_farmer_mobile", model.getHost_farmer_mobile());
                        intent.putExtra("plot_name", model.getPlot_name());
                        intent.putExtra("plot_id", model.getPlot_id());
                        intent.putExtra("crop_id", model.getCrop_id());
                        intent.putExtra("inter_crop_id", model.getInter_crop_id());
                        intent.putExtra("village_name", model.getVillage_name());
                        intent.putExtra("ffs_cropping_system_id", model.getffs_cropping_system_id());
                        intent.putExtra("control_cropping_system_id", model.getcontrol_cropping_system_id());
                        // Same rule as for the preference: anything other than ONLINE is forwarded
                        // as OFFLINE.
                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.ONLINE);
                        } else {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.OFFLINE);

                        }


                        startActivity(intent);


                    }


                } else if (model.getffs_cropping_system_id() == 2 && model.getcontrol_cropping_system_id() == 2) {
                    // From visit 2 on, every failing field shows the same toast text, so the
                    // message does not say which field is missing.
                    if (model.getVisit_number() != 1 && model.getffs_major_crop_date_of_sowing() != null && model.getffs_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffs_inter_crop_date_of_sowing() != null && model.getffs_inter_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_inter_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_inter_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrol_major_crop_date_of_sowing() != null && model.getcontrol_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrol_inter_crop_date_of_sowing() != null && model.getcontrol_inter_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_inter_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_inter_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same success path as the system 1 branch: reset the settings, commit the
                        // preferences, then start the visit screen.
                        manageSession();

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(schedule_details, finalDetails);
                        editor.putInt(schedule_id, model.getId());
                        editor.putString(schedule_date, model.getPlan_date());
                        editor.putInt(visit, model.getVisit_number());
                        editor.putInt(host_farmer_id, model.getHost_farmer_id());
                        editor.putString(farmer_name, model.getFarmer_name());
                        editor.putString(host_farmer_mobile, model.getHost_farmer_mobile());
                        editor.putString(plot_name, model.getPlot_name());
                        editor.putInt(plot_id, model.getPlot_id());
                        editor.putInt(crop_id, model.getCrop_id());
                        editor.putInt(inter_crop_id, model.getInter_crop_id());
                        editor.putString(village_name, model.getVillage_name());
                        editor.putInt(ffs_cropping_system_id, model.getffs_cropping_system_id());
                        editor.putInt(control_cropping_system_id, model.getcontrol_cropping_system_id());
                        editor.putString(FFSPlotType, "FFS_PLOT");
                        editor.putString(ControlPlotType, "CONTROL_PLOT");


                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            editor.putString(Mode, OnlineOfflineMode.ONLINE.toString());
                        } else {
                            editor.putString(Mode, OnlineOfflineMode.OFFLINE.toString());

                        }


                        editor.commit();

                        Intent intent = new Intent(SchedulePlotDetailsActivity.this, Visitobservation.class);
                        intent.putExtra("schedule_details", finalDetails);
                        intent.putExtra("schedule_id", model.getId());

                        intent.putExtra("schedule_date", model.getPlan_date());
                        intent.putExtra("visit", model.getVisit_number());
                        intent.putExtra("host_farmer_id", model.getHost_farmer_id());
                        intent.putExtra("farmer_name", model.getFarmer_name());
                        intent.putExtra("host_farmer_mobile", model.getHost_farmer_mobile());
                        intent.putExtra("plot_name", model.getPlot_name());
                        intent.putExtra("plot_id", model.getPlot_id());
                        intent.putExtra("crop_id", model.getCrop_id());
                        intent.putExtra("inter_crop_id", model.getInter_crop_id());
                        intent.putExtra("village_name", model.getVillage_name());
                        intent.putExtra("ffs_cropping_system_id", model.getffs_cropping_system_id());
                        intent.putExtra("control_cropping_system_id", model.getcontrol_cropping_system_id());
                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.ONLINE);
                        } else {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.OFFLINE);

                        }


                        startActivity(intent);


                    }

                } else if (model.getffs_cropping_system_id() == 1 && model.getcontrol_cropping_system_id() == 2) {

                    // The rule is the same as in the other branches: visit 1 skips the checks, an
                    // empty date string blocks, a null date passes, and an id of 0 blocks.
                    if (model.getVisit_number() != 1 && model.getffs_major_crop_date_of_sowing() != null && model.getffs_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrol_major_crop_date_of_sowing() != null && model.getcontrol_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrol_inter_crop_date_of_sowing() != null && model.getcontrol_inter_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_inter_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_inter_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same success path as the other branches. Only the validation above
                        // differs between the four cropping-system pairs.
                        manageSession();

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(schedule_details, finalDetails);
                        editor.putInt(schedule_id, model.getId());
                        editor.putString(schedule_date, model.getPlan_date());
                        editor.putInt(visit, model.getVisit_number());
                        editor.putInt(host_farmer_id, model.getHost_farmer_id());
                        editor.putString(farmer_name, model.getFarmer_name());
                        editor.putString(host_farmer_mobile, model.getHost_farmer_mobile());
                        editor.putString(plot_name, model.getPlot_name());
                        editor.putInt(plot_id, model.getPlot_id());
                        editor.putInt(crop_id, model.getCrop_id());
                        editor.putInt(inter_crop_id, model.getInter_crop_id());
                        editor.putString(village_name, model.getVillage_name());
                        editor.putInt(ffs_cropping_system_id, model.getffs_cropping_system_id());
                        editor.putInt(control_cropping_system_id, model.getcontrol_cropping_system_id());
                        editor.putString(FFSPlotType, "FFS_PLOT");
                        editor.putString(ControlPlotType, "CONTROL_PLOT");

                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            editor.putString(Mode, OnlineOfflineMode.ONLINE.toString());
                        } else {
                            editor.putString(Mode, OnlineOfflineMode.OFFLINE.toString());

                        }


                        editor.commit();

                        Intent intent = new Intent(SchedulePlotDetailsActivity.this, Visitobservation.class);
                        intent.putExtra("schedule_details", finalDetails);
                        intent.putExtra("schedule_id", model.getId());

                        intent.putExtra("schedule_date", model.getPlan_date());
                        intent.putExtra("visit", model.getVisit_number());
                        intent.putExtra("host_farmer_id", model.getHost_farmer_id());
                        intent.putExtra("farmer_name", model.getFarmer_name());
                        intent.putExtra("host_farmer_mobile", model.getHost_farmer_mobile());
                        intent.putExtra("plot_name", model.getPlot_name());
                        intent.putExtra("plot_id", model.getPlot_id());
                        intent.putExtra("crop_id", model.getCrop_id());
                        intent.putExtra("inter_crop_id", model.getInter_crop_id());
                        intent.putExtra("village_name", model.getVillage_name());
                        intent.putExtra("ffs_cropping_system_id", model.getffs_cropping_system_id());
                        intent.putExtra("control_cropping_system_id", model.getcontrol_cropping_system_id());
                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.ONLINE);
                        } else {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.OFFLINE);

                        }


                        startActivity(intent);

                    }


                } else if (model.getffs_cropping_system_id() == 2 && model.getcontrol_cropping_system_id() == 1) {
                    if (model.getVisit_number() != 1 && model.getffs_major_crop_date_of_sowing() != null && model.getffs_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffs_inter_crop_date_of_sowing() != null && model.getffs_inter_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_inter_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_inter_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getffsPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrol_major_crop_date_of_sowing() != null && model.getcontrol_major_crop_date_of_sowing().isEmpty()) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_method_of_sowing_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_major_crop_variety_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else if (model.getVisit_number() != 1 && model.getcontrolPlot_irrigation_method_id() == 0) {
                        Toast.makeText(SchedulePlotDetailsActivity.this, "Please update complete date of sowing details", Toast.LENGTH_SHORT).show();
                    } else {

                        // Same success path again: settings, then preferences, then the visit
                        // screen, with identical keys and extras.
                        manageSession();
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(schedule_details, finalDetails);
                        editor.putInt(schedule_id, model.getId());
                        editor.putString(schedule_date, model.getPlan_date());
                        editor.putInt(visit, model.getVisit_number());
                        editor.putInt(host_farmer_id, model.getHost_farmer_id());
                        editor.putString(farmer_name, model.getFarmer_name());
                        editor.putString(host_farmer_mobile, model.getHost_farmer_mobile());
                        editor.putString(plot_name, model.getPlot_name());
                        editor.putInt(plot_id, model.getPlot_id());
                        editor.putInt(crop_id, model.getCrop_id());
                        editor.putInt(inter_crop_id, model.getInter_crop_id());
                        editor.putString(village_name, model.getVillage_name());
                        editor.putInt(ffs_cropping_system_id, model.getffs_cropping_system_id());
                        editor.putInt(control_cropping_system_id, model.getcontrol_cropping_system_id());

                        editor.putString(FFSPlotType, "FFS_PLOT");
                        editor.putString(ControlPlotType, "CONTROL_PLOT");


                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            editor.putString(Mode, OnlineOfflineMode.ONLINE.toString());
                        } else {
                            editor.putString(Mode, OnlineOfflineMode.OFFLINE.toString());

                        }


                        editor.commit();

                        Intent intent = new Intent(SchedulePlotDetailsActivity.this, Visitobservation.class);
                        intent.putExtra("schedule_details", finalDetails);
                        intent.putExtra("schedule_id", model.getId());

                        intent.putExtra("schedule_date", model.getPlan_date());
                        intent.putExtra("visit", model.getVisit_number());
                        intent.putExtra("host_farmer_id", model.getHost_farmer_id());
                        intent.putExtra("farmer_name", model.getFarmer_name());
                        intent.putExtra("host_farmer_mobile", model.getHost_farmer_mobile());
                        intent.putExtra("plot_name", model.getPlot_name());
                        intent.putExtra("plot_id", model.getPlot_id());
                        intent.putExtra("crop_id", model.getCrop_id());
                        intent.putExtra("inter_crop_id", model.getInter_crop_id());
                        intent.putExtra("village_name", model.getVillage_name());
                        intent.putExtra("ffs_cropping_system_id", model.getffs_cropping_system_id());
                        intent.putExtra("control_cropping_system_id", model.getcontrol_cropping_system_id());
                        if (onlineOfflineMode == OnlineOfflineMode.ONLINE) {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.ONLINE);
                        } else {
                            intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.OFFLINE);

                        }


                        startActivity(intent);

                    }


                } else if (model.getffs_cropping_system_id() == 0) {
                    Toast.makeText(SchedulePlotDetailsActivity.this, "Please update cropping system", Toast.LENGTH_SHORT).show();

                } else if (model.getcontrol_cropping_system_id() == 0) {
                    Toast.makeText(SchedulePlotDetailsActivity.this, "Please update cropping system", Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Opens the plot map without any of the next button's checks. manageSession still runs
        // first, so the map screen sees this schedule's settings.
        findViewById(R.id.mapview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageSession();
                Intent intent = new Intent(SchedulePlotDetailsActivity.this, ViewMapActivity.class);
                // Ids are sent as strings built by concatenation; for example, plot id 12 arrives
                // as "12", and a null plot name would arrive as the text "null".
                intent.putExtra("village_id", "" + model.getVillage_id());
                intent.putExtra("hostf_id", "" + model.getHost_farmer_id());
                intent.putExtra("plot_id", "" + model.getPlot_id());
                intent.putExtra("plot_code", "" + model.getPlot_name());
                startActivity(intent);
            }
        });
    }


    /**
     * The up arrow enabled in setConfiguration finishes this activity, which returns to the screen
     * below it. Any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Taps from the history adapter, which receives this activity as its listener, arrive here and
     * trigger no action.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int type, Object object) {

    }

    /**
     * Called on every successful next tap and on every map tap. clearTempDataForSchedule runs
     * before the writes below, so after this method these settings keys hold this schedule's
     * values whatever that call removed.
     */
    private void manageSession() {
        /*clearing session*/
        AppSession session = new AppSession(this);
        session.clearTempDataForSchedule();
        int cropId = model.getCrop_id();
        DebugLog.getInstance().d("cropId=" + cropId);
        // Crop, plot, visit number, schedule id and visit count are stored as ints; the crop name
        // and inter-crop name are stored as strings.
        AppSettings.getInstance().setIntValue(this, "kCROP_UNIQUE_ID", cropId);
        AppSettings.getInstance().setIntValue(this, "kPLOT_ID", model.getPlot_id());
        AppSettings.getInstance().setIntValue(this, "kVISIT_NUM", model.getVisit_number());
        AppSettings.getInstance().setIntValue(this, "kSCHEDULE_ID", model.getId());
        AppSettings.getInstance().setValue(this, "kCROP_NAME", model.getCrop_name());
        AppSettings.getInstance().setIntValue(this, "kVISIT_COUNT", model.getVisit_count());
        AppSettings.getInstance().setValue(this, "kINTER_CROP_NAME", model.getInter_crop_name());
        AppSettings.getInstance().setIntValue(this, "kINTER_CROP_VISIT_COUNT", model.getInter_crop_visit_count());
    }

    /**
     * Builds the request from the user id, plot id, host farmer id and token, then posts it
     * through the library's Retrofit wrapper with request code 1. The result comes back through
     * onResponse or onFailure, and any error during setup is recorded to Crashlytics instead of
     * crashing the screen.
     */
    private void fetchHistoryOfVisits() {
        try {
            AppSession session = new AppSession(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("plot_id", model.getPlot_id());
                jsonObject.put("host_farmer_id", model.getHost_farmer_id());
                jsonObject.put("token", session.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            /*API call*/
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();

            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchPlotHistoryVisits(requestBody);
            // Logs the outgoing request before it is queued.
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, SchedulePlotDetailsActivity.this, 1);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The request code is not checked, because this activity issues only the code 1 history
     * request. A null reply changes nothing on screen.
     */
    @Override
    public void onResponse(JSONObject json, int requestCode) {
        if (json != null) {
            DebugLog.getInstance().d("onResponse=" + json);
            ResponseModel response = new ResponseModel(json);
            // A successful status shows the returned array in a new adapter each time; an
            // unsuccessful one swaps the list for the empty text.
            if (response.getStatus()) {
                JSONArray jsonArray = response.getDataArray();
                emptyTextView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                PlotHisVisitsAdapter hisVisitsAllAdapter = new PlotHisVisitsAdapter(this, this, jsonArray);
                recyclerView.setAdapter(hisVisitsAllAdapter);
            } else {
                emptyTextView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed request leaves the list and the empty text as they were, and no message is shown.
     */
    @Override
    public void onFailure(Object error, Throwable t, int requestCode) {
    }

    /**
     * The completion check runs on every resume, so a final decision stored while this screen was
     * in the background is picked up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckVisitCompleteOrNot();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Queries the local table of final decisions for this schedule's id on a background thread,
     * keeping the database off the main thread. If any row exists, the next button is hidden
     * through runOnUiThread, because views may only be changed on the main thread. Nothing here
     * shows the button again, so once hidden it stays hidden for this activity instance.
     */
    private void CheckVisitCompleteOrNot() {


        new Thread(new Runnable() {
            @Override
            public void run() {

                AppDatabase db = AppDelegate.getInstance(SchedulePlotDetailsActivity.this).getAppDatabase();
                // The local list declared here shadows the field of the same name; only this local
                // is read below.
                List<T_Offline_FinalDesicion> FinalDesicion = db.t_offline_finalDesicionDAO().getIsVisitComplete(model.getId());
                //if Visit was completed Before then hide the next button.
                if (FinalDesicion.size() > 0) {
                    runOnUiThread(() -> findViewById(R.id.nextButton).setVisibility(View.GONE));
                }
                // Logs the number of rows found. For example, 0 means the button was left as it
                // was.
                Log.d("CheckVisitCompleteOrNot", "" + FinalDesicion.size());
                // The database obtained from AppDelegate is closed at the end of each check.
                db.close();


            }
        }).start();


    }
}
