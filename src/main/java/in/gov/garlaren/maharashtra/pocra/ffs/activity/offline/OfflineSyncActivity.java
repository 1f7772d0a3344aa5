/*
 * Downloads a facilitator's schedules and lookup tables into the local database so visits can be
 * recorded without a connection, and pushes stored visits and their photos back to the server.
 * Turning the sync radio button on deletes stored files and clears every table, then starts a
 * chain of POST requests: each request names this activity as its callback with a numeric request
 * code, and onResponse matches that code, stores the returned array on a background thread through
 * processDatabaseJob and sends the next request. The shared field page counts pages for codes 1 to
 * 5 and is the position in dataArray for codes 6 and 7, while isSyncOn marks a download in
 * progress and holds the toolbar back button. Uploading a visit (code 95) is followed by one
 * multipart request per non-empty photo path (code 33), walked through imageArray by
 * imgUploadIndex. dataBind re-reads the tables after each change and decides which cards are
 * shown.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.offline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.util.Utility;
import in.co.appinventor.services_api.widget.UIAlertView;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.MapActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.OfflineGPS;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.schedule_plot_details.SchedulePlotDetailsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.schedule.OfflineSchedulesAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.OfflineVisitsAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.Actions;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.EndlessService;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.FacilitatorSchedulesEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.FarmersPlotEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_DefenderEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_DiseaseSeverityEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_DiseaseTypeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_IrrigationMethodEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_MethodOfSowingEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_PestEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_RainfallConditionEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_RodentDamageEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_Social_CategoryEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_SoilConditionEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_Tech_DemoEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_VarietyEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_WeatherConditionEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_WeedsTypeIntensityEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_WindCondEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.OfflineVisitsEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FarmerDetails;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_TechnologyDetails;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.OnlineOfflineMode;
import in.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffCropVarietyModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDefendersModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDiseaseTypeModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffFarmerPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffMethodSowingModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffPestModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffScheduleModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffSocialCatModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffTechDemoModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class OfflineSyncActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {


    /**
     * Cards wrapping the two lists; dataBind makes scheduleCardView INVISIBLE (keeping its space)
     * when there are no schedules, and makes offlineCardView GONE when the stored-visit tables do
     * not qualify.
     */
    private CardView scheduleCardView, offlineCardView;
    private RecyclerView schedulesRecyclerView, offlineRecyclerView;
    /**
     * bottomTextView is shown by dataBind when schedules exist but the stored-visits card is
     * hidden, and hidden by clearDBData when the tables are truncated.
     */
    private TextView emptyTextView, bottomTextView;
    /**
     * Created in onCreate and created again in setConfiguration; deleteOfflineData and
     * syncUpImageRequest build their own AppSession instead of using this field.
     */
    private AppSession session;
    /**
     * Both buttons sit in the toggleRadioGroup, so checking one unchecks the other; the checked
     * one reflects the download state, with syncRadioButton meaning stored data is present and
     * deleteRadioButton meaning it is not.
     */
    private RadioButton deleteRadioButton, syncRadioButton;
    /**
     * Shows one of three texts: "Start offline data sync" when idle, "Sync in progress please
     * wait.." while the chain runs, and "Offline data synced" after the last master table arrives
     * with a true status.
     */
    private TextView statusTextView;
    private ProgressBar progressBar;


    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The visit most recently tapped with click type 95; the code-95 response handler reads it to
     * list that visit's photo paths, so it must still point at the same visit when the response
     * arrives.
     */
    private OfflineVisitsEY offlineVisitsEY;
    /**
     * Snapshot of the schedule table taken after the method-of-sowing stage; codes 6 and 7 walk it
     * by position to request tech demos and farmer plots for each schedule.
     */
    private List<FacilitatorSchedulesEY> dataArray;
    /**
     * One-based page number sent by the paged requests (codes 1 to 5) and reset to 1 before each
     * new paged stage; during codes 6 and 7 it is one more than the dataArray index of the
     * schedule whose request was just answered.
     */
    private int page = 1;
    /**
     * True from clearPreviousData until the next dataBind call; onOptionsItemSelected and
     * onFailure read it, and the no-schedule branch of code 1 clears it directly.
     */
    private Boolean isSyncOn = false;
    /**
     * Index of the next imageArray entry to upload. It starts at 1 because entry 0 is sent before
     * any code-33 response arrives; after the last entry the handler sets it to 0 and then
     * increments it, leaving it at 1 for the next visit.
     */
    private int imgUploadIndex = 1;
    /**
     * Upload queue for one visit: each entry holds the local file path, the column name sent as
     * the multipart type, and the server visit id. It is cleared and rebuilt each time a visit's
     * photos are queued.
     */
    List<JSONObject> imageArray = new ArrayList<>();
    /**
     * Set once any schedule page comes back with a true status; when paging ends, it decides
     * whether the download continues to the master tables or stops with the no-schedule alert.
     */
    private boolean isScheduleExist=false;

    /**
     * Read once in onCreate; its role id is sent with the schedule requests.
     */
    ProfileModel profileModel;

    /**
     * Opened lazily on a schedule tap; the file "visit_pref" receives "OFFLINE" under the key
     * named by onlineOfflineMode when a marked plot is opened from this screen.
     */
    SharedPreferences sharedpreferences = null;
    String mypreference = "visit_pref";
    String onlineOfflineMode = "onlineOfflineMode";
    /**
     * Built once in onCreate with title, message and icon; the Online and Offline buttons are set
     * again on every tap of an unmarked schedule, each replacing the previous listeners on this
     * shared builder.
     */
    AlertDialog.Builder alertDialogBuilder;

    /**
     * Session and profile are read before initComponents and setConfiguration because
     * setConfiguration binds the lists and reads the session, and the download requests later read
     * profileModel for the role id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_sync);

        session = new AppSession(this);
        profileModel = session.getProfileModel();

        // Views must be found before setConfiguration, which sets radio states, status text and
        // progress visibility on them.
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(OfflineSyncActivity.this);

        Bundle params = new Bundle();
        // The user id is turned into text by string concatenation, so the analytics event and the
        // user_id property carry the same value.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "OfflineSyncActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("OfflineSyncActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());


        // Only the title, message and icon are fixed here; the buttons depend on the tapped
        // schedule and are attached in onMultiRecyclerViewItemClick.
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Notification");

        String mag="If you have proper internet connection then go for online,Otherwise go for Offline mode.";
        alertDialogBuilder.setMessage(mag);
        alertDialogBuilder.setIcon(R.drawable.ic_launcher_background);


    }


    // GUI
    private void initComponents() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enables the toolbar up arrow, whose press arrives in onOptionsItemSelected as
        // android.R.id.home and is the only way off this screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        deleteRadioButton = findViewById(R.id.deleteRadioButton);
        syncRadioButton = findViewById(R.id.syncRadioButton);
        statusTextView = findViewById(R.id.statusTextView);
        progressBar = findViewById(R.id.progressBar);
        scheduleCardView = findViewById(R.id.scheduleCardView);
        schedulesRecyclerView = findViewById(R.id.schedulesRecyclerView);
        offlineCardView = findViewById(R.id.offlineCardView);
        offlineRecyclerView = findViewById(R.id.offlineRecyclerView);
        emptyTextView = findViewById(R.id.emptyTextView);
        bottomTextView = findViewById(R.id.bottomTextView);

        // Schedules scroll sideways in a horizontal list, while stored visits use a vertical list;
        // fixed size is set on both because the adapters, not the content, change when dataBind
        // reloads.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        schedulesRecyclerView.setLayoutManager(layoutManager);
        schedulesRecyclerView.setHasFixedSize(true);
        schedulesRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManagerHis = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        offlineRecyclerView.setLayoutManager(layoutManagerHis);
        offlineRecyclerView.setHasFixedSize(true);
        offlineRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Restores the toggle from the session and wires the radio group; the checks are made before
     * the listener is attached, so restoring the state starts neither a download nor the delete
     * prompt.
     */
    private void setConfiguration() {
        session = new AppSession(this);

        // Loads both lists on a worker thread; it also clears isSyncOn at the start.
        dataBind();

        // A session already marked synced shows the sync button checked and the "synced" text;
        // otherwise the delete button is checked and the screen invites a new download. The
        // progress bar starts hidden in both cases.
        if (session.isOfflineSynced()) {
            syncRadioButton.setChecked(true);
            deleteRadioButton.setChecked(false);
            statusTextView.setText("Offline data synced");
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            deleteRadioButton.setChecked(true);
            syncRadioButton.setChecked(false);
            progressBar.setVisibility(View.INVISIBLE);
            statusTextView.setText("Start offline data sync");
        }

        RadioGroup radioGroup = findViewById(R.id.toggleRadioGroup);
        // The listener fires for user taps and also for later programmatic setChecked calls on
        // either button, so the delete prompt and the download can both be reached from code as
        // well as from touch.
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Checking sync starts a download only when the session is not already
                        // marked synced; with a synced session the tap changes the radio state and
                        // nothing else.
                        if (checkedId == R.id.syncRadioButton) {
                            if (!session.isOfflineSynced()) {
                                progressBar.setVisibility(View.VISIBLE);
                                // Stored files go first, then clearPreviousData clears the tables
                                // on a worker thread and requests the first schedule page when
                                // done.
                                deleteOfflineData();
                                clearPreviousData();
                            }
                        }

                        // Checking delete does not truncate anything by itself; it opens a
                        // confirmation whose Yes button does the work and whose No button moves
                        // the check back to sync.
                        if (checkedId == R.id.deleteRadioButton) {
                            progressBar.setVisibility(View.INVISIBLE);
                            showOfflineDataTruncateAlert();
                        }
                    }
                });
    }


    /**
     * The toolbar arrow finishes the screen only when no download is running, posting an
     * EventModel carrying "1" on the default EventBus first so any subscriber can react; while
     * isSyncOn is true it shows a wait toast and stays.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                //Disable press back button until data sync is in progress
                if (isSyncOn) {
                    UIToastMessage.show(this, "Please wait sync in progress!");
                } else {
                    EventBus.getDefault().post(new EventModel("1"));
                    finish();
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    //System back button is disabled on this screen
    @Override
    public void onBackPressed() {
    }


    /**
     * Uses a fresh AppSession to call deleteAllFiles; called both when a new download starts and
     * when the user confirms truncation, alongside the table clearing in each path.
     */
    private void deleteOfflineData() {
        AppSession session = new AppSession(this);
        session.deleteAllFiles();
    }


    /**
     * Confirmation for wiping the offline data; it cannot be dismissed by the back key or an
     * outside tap, so the user must choose Yes or No and the radio state is settled either way.
     */
    private void showOfflineDataTruncateAlert() {
        AppString appString = new AppString(this);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Are you sure you want to truncate all offline data?.");
        alertDialogBuilder.setPositiveButton(appString.getYES(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes closes the dialog and runs clearDBData, which resets the UI, deletes
                        // files, sets kIS_OFFLINE to false and clears every table.
                        dialog.cancel();
                        clearDBData();
                    }
                });
        alertDialogBuilder.setNegativeButton(appString.getNO(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

                // No moves the check back to sync; this setChecked call reaches the group
                // listener, which starts a download only if the session is not marked synced.
                syncRadioButton.setChecked(true);
                deleteRadioButton.setChecked(false);
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Dispatches list taps by click type: 2 carries a FacilitatorSchedulesEY, 95 and 96 carry an
     * OfflineVisitsEY, and 61 to 66 start the background service. Any exception, including a
     * failed cast or a missing field, is caught and recorded to Crashlytics.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int clickType, Object object) {

        try {

            // A completed schedule (is_completed equal to 1) only gets a toast; any other value is
            // treated as open.
            if (clickType == 2) {
                FacilitatorSchedulesEY dataObj = (FacilitatorSchedulesEY) object;
                if (dataObj.getIs_completed() == 1) {
                    UIToastMessage.show(this, "This schedule has been completed");
                } else {

                    // plot_marking is stored as text and compared to "true" ignoring case: a
                    // marked plot opens the visit form in offline mode, while an unmarked one
                    // first asks whether to mark it with the online map or the offline GPS screen.
                    if (dataObj.getPlot_marking().equalsIgnoreCase("true")) {

                        // The preference editor is opened before the JSON is built, but the mode
                        // string is written only after the intent is prepared.
                        sharedpreferences = getSharedPreferences(mypreference,
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();

                        // Sets the app-wide kOnlineOfflineMode flag to true before opening the
                        // form, in addition to the "OFFLINE" text written to the visit_pref file.
                        AppSettings.getInstance().setBooleanValue(this, "kOnlineOfflineMode", true);

                        // Copies the schedule row into a flat JSON object keyed by column-style
                        // names; the same text goes into two extras, "details" and
                        // "schedule_details", for the form screen.
                        JSONObject dataObjj = new JSONObject();

                        dataObjj.put("id", dataObj.getUid());
                        dataObjj.put("schedule_date", dataObj.getPlan_date());
                        dataObjj.put("host_farmer_id", dataObj.getHost_farmer_id());
                        dataObjj.put("farmer_name", dataObj.getFarmer_name());
                        dataObjj.put("host_farmer_mobile", dataObj.getHost_farmer_mobile());
                        dataObjj.put("plan_date", dataObj.getPlan_date());
                        dataObjj.put("visit_number", dataObj.getVisit_number());
                        dataObjj.put("village_name", dataObj.getVillage_name());
                        dataObjj.put("plot_id", dataObj.getPlot_id());
                        dataObjj.put("plot_name", dataObj.getPlot_name());
                        dataObjj.put("cropping_system_id", dataObj.getCropping_system_id());
                        dataObjj.put("crop_id", dataObj.getCrop_id());
                        dataObjj.put("crop_name", dataObj.getCrop_name());
                        dataObjj.put("sdate", dataObj.getSdate());
                        dataObjj.put("sday", dataObj.getSday());
                        // The "status" key carries the completion flag, and "schedule_date" and
                        // "plan_date" above both carry the plan date.
                        dataObjj.put("status", dataObj.getIs_completed());
                        // village_name is put a second time; JSONObject.put replaces the earlier
                        // value with the same text.
                        dataObjj.put("village_name", dataObj.getVillage_name());
                        dataObjj.put("visit_count", dataObj.getVisit_count());
                        dataObjj.put("inter_crop_id", dataObj.getInter_crop_id());
                        dataObjj.put("inter_crop_name", dataObj.getInter_crop_name());
                        dataObjj.put("inter_crop_visit_count", dataObj.getInter_crop_visit_count());
                        dataObjj.put("ffs_cropping_system_id", dataObj.getFfs_cropping_system_id());
                        dataObjj.put("control_cropping_system_id", dataObj.getControl_cropping_system_id());
                        dataObjj.put("ffs_major_crop_date_of_sowing", dataObj.getFfs_major_crop_date_of_sowing());
                        dataObjj.put("ffs_inter_crop_date_of_sowing", dataObj.getFfs_inter_crop_date_of_sowing());

                        dataObjj.put("ffsPlot_major_crop_id", dataObj.getFfsPlot_major_crop_id());
                        dataObjj.put("ffsPlot_major_crop_name", dataObj.getFfsPlot_major_crop_name());
                        dataObjj.put("ffsPlot_inter_crop_id", dataObj.getFfsPlot_inter_crop_id());
                        dataObjj.put("ffsPlot_inter_crop_name", dataObj.getFfsPlot_inter_crop_name());

                        dataObjj.put("ffsPlot_major_method_of_sowing_id", dataObj.getFfsPlot_major_method_of_sowing_id());
                        dataObjj.put("ffsPlot_inter_method_of_sowing_id", dataObj.getFfsPlot_inter_method_of_sowing_id());
                        dataObjj.put("ffsPlot_major_crop_variety_id", dataObj.getFfsPlot_major_crop_variety_id());
                        dataObjj.put("ffsPlot_inter_crop_variety_id", dataObj.getFfsPlot_inter_crop_variety_id());
                        dataObjj.put("ffsPlot_irrigation_method_id", dataObj.getFfsPlot_irrigation_method_id());

                        dataObjj.put("control_major_crop_date_of_sowing", dataObj.getControl_major_crop_date_of_sowing());
                        dataObjj.put("control_inter_crop_date_of_sowing", dataObj.getControl_inter_crop_date_of_sowing());

                        dataObjj.put("controlPlot_major_crop_id", dataObj.getControlPlot_major_crop_id());
                        dataObjj.put("controlPlot_major_crop_name", dataObj.getControlPlot_major_crop_name());
                        dataObjj.put("controlPlot_inter_crop_id", dataObj.getControlPlot_inter_crop_id());
                        dataObjj.put("controlPlot_inter_crop_name", dataObj.getControlPlot_inter_crop_name());

                        dataObjj.put("controlPlot_major_method_of_sowing_id", dataObj.getControlPlot_major_method_of_sowing_id());
                        dataObjj.put("controlPlot_inter_method_of_sowing_id", dataObj.getControlPlot_inter_method_of_sowing_id());
                        dataObjj.put("controlPlot_major_crop_variety_id", dataObj.getControlPlot_major_crop_variety_id());
                        dataObjj.put("controlPlot_inter_crop_variety_id", dataObj.getControlPlot_inter_crop_variety_id());
                        dataObjj.put("controlPlot_irrigation_method_id", dataObj.getControlPlot_irrigation_method_id());

                        dataObjj.put("ffs_major_other_variety", dataObj.getFfs_major_other_variety());
                        dataObjj.put("ffs_inter_other_variety", dataObj.getFfs_inter_other_variety());
                        dataObjj.put("control_major_other_variety", dataObj.getControl_major_other_variety());
                        dataObjj.put("control_inter_other_variety", dataObj.getControl_inter_other_variety());

                        dataObjj.put("ffs_cropping_system_name", dataObj.getFfs_cropping_system_name());
                        dataObjj.put("control_cropping_system_name", dataObj.getControl_cropping_system_name());

                        dataObjj.put("ffsPlot_major_crop_variety_name", dataObj.getFfsPlot_major_crop_variety_name());
                        dataObjj.put("ffsPlot_inter_crop_variety_name", dataObj.getFfsPlot_inter_crop_variety_name());
                        dataObjj.put("controlPlot_major_crop_variety_name", dataObj.getControlPlot_major_crop_variety_name());
                        dataObjj.put("controlPlot_inter_crop_variety_name", dataObj.getControlPlot_inter_crop_variety_name());

                        dataObjj.put("ffsPlot_major_method_of_sowing_name", dataObj.getFfsPlot_major_method_of_sowing_name());
                        dataObjj.put("ffsPlot_inter_method_of_sowing_name", dataObj.getFfsPlot_inter_method_of_sowing_name());

                        dataObjj.put("controlPlot_major_method_of_sowing_name", dataObj.getControlPlot_major_method_of_sowing_name());
                        dataObjj.put("controlPlot_inter_method_of_sowing_name", dataObj.getControlPlot_inter_method_of_sowing_name());
                        dataObjj.put("ffsPlot_irrigation_method_name", dataObj.getFfsPlot_irrigation_method_name());
                        dataObjj.put("controlPlot_irrigation_method_name", dataObj.getControlPlot_irrigation_method_name());

                        dataObjj.put("date_of_sowing", dataObj.getDate_of_sowing());
                        dataObjj.put("method_of_sowing_id", dataObj.getMethod_of_sowing_id());
                        dataObjj.put("method_of_sowing_name", dataObj.getMethod_of_sowing_name());
                        dataObjj.put("crop_variety_id", dataObj.getCrop_variety_id());
                        dataObjj.put("crop_variety_name", dataObj.getCrop_variety_name());
                        dataObjj.put("control_date_of_sowing", dataObj.getControl_date_of_sowing());
                        dataObjj.put("control_method_of_sowing_id", dataObj.getControl_method_of_sowing_id());
                        dataObjj.put("control_method_of_sowing_name", dataObj.getControl_method_of_sowing_name());
                        dataObjj.put("control_crop_variety_id", dataObj.getControl_crop_variety_id());
                        dataObjj.put("control_crop_variety_name", dataObj.getControl_crop_variety_name());

                        dataObjj.put("irrigation_method_id", dataObj.getIrrigation_method_id());
                        dataObjj.put("irrigation_method_name", dataObj.getIrrigation_method_name());
                        dataObjj.put("control_irrigation_method_id", dataObj.getControl_irrigation_method_id());
                        dataObjj.put("control_irrigation_method_name", dataObj.getControl_irrigation_method_name());

                        // plot_marking and geo_fencing_status travel with the details so the form
                        // sees the same marking state this branch tested.
                        dataObjj.put("plot_marking", dataObj.getPlot_marking());
                        dataObjj.put("geo_fencing_status", dataObj.getGeo_fencing_status());


                        // The mode enum goes into the intent as a Serializable extra, separately
                        // from the "OFFLINE" text saved in preferences.
                        Intent intent = new Intent(this, SchedulePlotDetailsActivity.class);
                        intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.OFFLINE);
                         // apply writes the preference asynchronously, so the file may be updated
                         // after the next activity has started.
                         editor.putString(onlineOfflineMode, "OFFLINE");
                         editor.apply();
                        intent.putExtra("details", dataObjj.toString());
                        intent.putExtra("schedule_details", dataObjj.toString());
                        startActivity(intent);
                    } else {

                        // The listeners capture dataObj from this tap; since the shared builder's
                        // buttons are replaced on each tap, a dialog created now uses this
                        // schedule's values.
                        alertDialogBuilder.setPositiveButton("Online",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // Online opens MapActivity with five string extras; every
                                        // value is converted by string concatenation, so a null
                                        // name or id becomes the text "null".
                                        Intent intent = new Intent(OfflineSyncActivity.this, MapActivity.class);
                                        intent.putExtra("village_id", "" + dataObj.getVillage_id());
                                        intent.putExtra("hostf_id", "" + dataObj.getHost_farmer_id());
                                        intent.putExtra("host_farmers", "" + dataObj.getFarmer_name());
                                        intent.putExtra("plot_id", "" + dataObj.getPlot_id());
                                        intent.putExtra("plot_code", "" + dataObj.getPlot_name());
                                        startActivity(intent);

                                    }
                                });

                        alertDialogBuilder.setNegativeButton("Offline",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Offline opens OfflineGPS with the same five extras as
                                        // the online branch, so both marking screens receive the
                                        // same inputs.
                                        Intent intent = new Intent(OfflineSyncActivity.this, OfflineGPS.class);
                                        intent.putExtra("village_id", "" + dataObj.getVillage_id());
                                        intent.putExtra("hostf_id", "" + dataObj.getHost_farmer_id());
                                        intent.putExtra("host_farmers", "" + dataObj.getFarmer_name());
                                        intent.putExtra("plot_id", "" + dataObj.getPlot_id());
                                        intent.putExtra("plot_code", "" + dataObj.getPlot_name());
                                        startActivity(intent);

                                    }
                                });

                        // A new dialog is created from the shared builder on each tap; unlike the
                        // truncate prompt, it keeps the default cancel behaviour.
                        AlertDialog alertDialog = alertDialogBuilder.create();

                        alertDialog.show();
                    }

                }
            }

            // Type 95 uploads one stored visit; without a connection the user gets an alert and
            // nothing is sent.
            if (clickType == 95) {
                if (!Utility.checkConnection(this)) {
                    UIAlertView.getOurInstance().show(this, "Please turn on your Mobile data/Wi-fi");
                } else {

                    // Kept in the field because the code-95 response handler later builds the
                    // image queue from this object.
                    offlineVisitsEY = (OfflineVisitsEY) object;
                    // is_data_sync 0 means the visit record itself has not been accepted yet, so
                    // the full record is posted and its photos follow; any other value sends only
                    // the photos, using the server id already stored on the row.
                    if (offlineVisitsEY.getIs_data_sync() == 0) {
                        syncUpOfflineData(offlineVisitsEY);
                    } else {
                        syncUpImage(offlineVisitsEY);
                    }
                    // Sent right after the upload request without waiting for it; its reply goes
                    // to its own callback and only updates the kSCHEDULES setting.
                    fetchSchedules();
                }
            }

            // Click types 61 to 66 come from a stored visit's row: EndlessService uploads its photos, then the visit.
            if (clickType >= 61 && clickType <= 66) {
                // The service is started with the START constant's name as its action; this screen
                // does not wait for or observe its result.
                startService(new Intent(this, EndlessService.class).setAction(Actions.START.name()));
            }

            // Type 96 removes a visit locally; this local variable shadows the field, so a pending
            // code-95 upload keeps its own visit.
            if (clickType == 96) {
                OfflineVisitsEY offlineVisitsEY = (OfflineVisitsEY) object;
                deleteSyncedData(offlineVisitsEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Queues the photos of a visit whose record is already on the server and sends the first one;
     * the rest are sent one per code-33 response. The twelve path fields are checked in a fixed
     * order, and each non-empty one becomes an entry tagged with the row's server_sync_id.
     * Example: with only file_attendance and file_observation_2 set, the queue is those two in
     * that order; the first goes now and the second when the first is answered.
     */
    private void syncUpImage(OfflineVisitsEY offlineVisitsEY) {
        try {
            imageArray.clear();
            // The queue is cleared first so entries from an earlier visit cannot be uploaded under
            // this visit's id.
            if (offlineVisitsEY != null) {
                // A path counts only when its length is above zero; empty strings are skipped
                // rather than sent as empty files.
                if (offlineVisitsEY.getFile_attendance().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_attendance());
                    jObject.put("name", "file_attendance");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getFile_attendance_list().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_attendance_list());
                    jObject.put("name", "file_attendance_list");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getFile_tech_demo_1().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_tech_demo_1());
                    jObject.put("name", "file_tech_demo_1");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getFile_tech_demo_2().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_tech_demo_2());
                    jObject.put("name", "file_tech_demo_2");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getFile_observation_1().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_observation_1());
                    jObject.put("name", "file_observation_1");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getFile_observation_2().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_observation_2());
                    jObject.put("name", "file_observation_2");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getFile_observation_3().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_observation_3());
                    jObject.put("name", "file_observation_3");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getFile_observation_4().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getFile_observation_4());
                    jObject.put("name", "file_observation_4");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getControl_file_obs1().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getControl_file_obs1());
                    jObject.put("name", "control_file_obs1");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getControl_file_obs2().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getControl_file_obs2());
                    jObject.put("name", "control_file_obs2");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getControl_file_obs3().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getControl_file_obs3());
                    jObject.put("name", "control_file_obs3");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
                if (offlineVisitsEY.getControl_file_obs4().length() > 0) {
                    JSONObject jObject = new JSONObject();
                    jObject.put("path", offlineVisitsEY.getControl_file_obs4());
                    jObject.put("name", "control_file_obs4");
                    jObject.put("id", offlineVisitsEY.getServer_sync_id());
                    imageArray.add(jObject);
                }
            }
            // With no non-empty path the list is empty, get(0) throws, and the catch records it,
            // so no image request is sent for this visit.
            JSONObject jsobj = imageArray.get(0);
            syncUpImageRequest(jsobj.getString("path"), jsobj.getString("name"), jsobj.getInt("id"));
        } catch (Exception e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Logs the queue even after a failure above, showing what was collected.
        DebugLog.getInstance().d("images=" + imageArray.toString());
    }

    /**
     * Removes a stored visit on a worker thread: each non-empty photo path is deleted through
     * AppUtility, then the row is deleted, then the lists are rebuilt on the UI thread.
     */
    private void deleteSyncedData(final OfflineVisitsEY offlineVisitsEY) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();

                // The same twelve path fields as the upload queue are checked, and empty paths are
                // skipped so no empty name is passed to the delete helper.
                if (offlineVisitsEY.getFile_attendance().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_attendance());
                }
                if (offlineVisitsEY.getFile_attendance_list().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_attendance_list());
                }
                if (offlineVisitsEY.getFile_tech_demo_1().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_tech_demo_1());
                }
                if (offlineVisitsEY.getFile_tech_demo_2().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_tech_demo_2());
                }
                if (offlineVisitsEY.getFile_observation_1().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_1());
                }
                if (offlineVisitsEY.getFile_observation_2().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_2());
                }
                if (offlineVisitsEY.getFile_observation_3().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_3());
                }
                if (offlineVisitsEY.getFile_observation_4().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_4());
                }
                if (offlineVisitsEY.getControl_file_obs1().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getControl_file_obs1());
                }
                if (offlineVisitsEY.getControl_file_obs2().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getControl_file_obs2());
                }
                if (offlineVisitsEY.getControl_file_obs3().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getControl_file_obs3());
                }
                if (offlineVisitsEY.getControl_file_obs4().length() > 0) {
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getControl_file_obs4());
                }

                // The row is deleted after the files, so if a file step throws, the row remains
                // and still lists its paths.
                db.offlineVisitsDAO().delete(offlineVisitsEY);

                // dataBind is posted back to the UI thread so the lists rebuild after the row is
                // gone.
                OfflineSyncActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        dataBind();
                    }
                });
            }
        }).start();
    }


    // UI binding
    private void dataBind() {
        // Any call marks the download as finished; the download chain calls this only at its end
        // or on a stop.
        isSyncOn = false;

        // Database reads happen off the main thread; the results are captured in final locals and
        // handed to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();
                final List<FacilitatorSchedulesEY> schedulesEYList = db.facilitatorSchedulesDAO().getAll();

                // The visit list is read but its result is not kept; the visits card is built from
                // the final decision rows instead.
                db.offlineVisitsDAO().getAll();

                // Five tables feed the visits card check below; the plot tables use dedicated
                // queries, the others read everything.
                final List<T_Offline_TechnologyDetails> TechnologyDetails = db.t_offline_technologyDetailsDAO().getAll();
                final List<T_Offline_FFSPlot> FFSPlot = db.t_offline_ffsPlotDAO().getFFSPlot();
                final List<T_Offline_ControlPlot> ControlPlot = db.t_offline_controlPlotDAO().getControlPlot();
                final List<T_Offline_FarmerDetails> FarmerDetails = db.t_offline_farmerDetailsDAO().getAll();
                final List<T_Offline_FinalDesicion> FinalDesicion = db.t_offline_finalDesicionDAO().getFinalDesicion();

                // The adapters and visibility are changed on the UI thread, as the view system
                // requires.
                OfflineSyncActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // update UI
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                // A new adapter is built on each call with this activity as the
                                // click listener, so taps come back to
                                // onMultiRecyclerViewItemClick.
                                if (schedulesEYList.size() > 0) {
                                    scheduleCardView.setVisibility(View.VISIBLE);
                                    OfflineSchedulesAdapter offlineSchedulesAdapter = new OfflineSchedulesAdapter(OfflineSyncActivity.this, OfflineSyncActivity.this, schedulesEYList);
                                    schedulesRecyclerView.setAdapter(offlineSchedulesAdapter);
                                    offlineSchedulesAdapter.notifyDataSetChanged();
                                } else {
                                    scheduleCardView.setVisibility(View.INVISIBLE);
                                }

                                // The stored-visits card needs rows in all five offline tables
                                // (visit 1, which has no plot steps, none in the two plot tables),
                                // and it lists the final decision rows. When the card is hidden
                                // but schedules exist, bottomTextView is shown instead.
                                if (TechnologyDetails.size() > 0 && FarmerDetails.size() > 0 && FinalDesicion.size() > 0 && (FFSPlot.size() > 0 && ControlPlot.size() > 0 || FinalDesicion.get(0).getVisit_number() == 1)) {
                                    offlineCardView.setVisibility(View.VISIBLE);
                                    bottomTextView.setVisibility(View.GONE);
                                    // The visits adapter lists the final decision rows, so the
                                    // card shows one entry per row of that table.
                                    OfflineVisitsAdapter offlineVisitsAdapter = new OfflineVisitsAdapter(OfflineSyncActivity.this, OfflineSyncActivity.this, FinalDesicion);
                                    offlineRecyclerView.setAdapter(offlineVisitsAdapter);
                                } else {
                                    offlineCardView.setVisibility(View.GONE);
                                    if (schedulesEYList.size() > 0) {
                                        bottomTextView.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }, 100);
                    }
                });
                // The database is closed after the lists were read into memory; the delayed UI
                // work uses only those lists.
                db.close();
            }
        }).start();
    }

    /**
     * Truncates offline data: the UI goes back to the not-synced state, page goes to 1, files are
     * deleted and kIS_OFFLINE is set false on the calling thread, then the tables are cleared on a
     * worker thread.
     */
    synchronized void clearDBData() {

        statusTextView.setText("Start offline data sync");
        syncRadioButton.setChecked(false);
        deleteRadioButton.setChecked(true);
        bottomTextView.setVisibility(View.GONE);
        // Resetting page here means a later download starts its schedule paging from page 1.
        page = 1;
        deleteOfflineData();
        // kIS_OFFLINE is the app setting this screen sets true when a download finishes and false
        // here on truncation.
        AppSettings.getInstance().setBooleanValue(OfflineSyncActivity.this, "kIS_OFFLINE", false);

        // clearAllTables runs on a worker thread, off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();
                db.clearAllTables();
                db.close();
                // dataBind is called from the worker thread; it only starts another thread and
                // posts to the UI thread, so no view is touched here.
                dataBind();
            }
        }).start();
    }

    /**
     * Starts a fresh download: tables are cleared on a worker thread and the first schedule
     * request is posted back to the UI thread once clearing returns.
     */
    synchronized void clearPreviousData() {
        statusTextView.setText("Sync in progress please wait..");
        // page restarts at 1 so the schedule requests begin with the first page.
        page = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The clear runs on its own thread; the first schedule page is requested once it
                // has finished.
                final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();
                db.clearAllTables();
                db.close();
                OfflineSyncActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        syncScheduleData();
                    }
                });
            }
        }).start();

        // Set after the worker starts, but syncScheduleData runs later from the UI queue, so
        // isSyncOn is already true before any request or response.
        isSyncOn = true;
    }

    /**
     * Requests one page of schedules (code 1) for the user's role and season; onResponse requests
     * the next page while the server returns a true status.
     */
    synchronized void syncScheduleData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", profileModel.getRole_id());
            jsonObject.put("season_id", session.getSeasonType());

            // Each request body is the JSON text turned into a RequestBody by AppUtility.
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // Every request here is built the same way: a client with the base URL, the session
            // token and the wait message, then a Retrofit proxy of APIRequest whose method picks
            // the endpoint. The request code passed to postRequest is what onResponse uses to pick
            // the next step.
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncScheduleRequest(requestBody);

            // Logs the request line and body text before sending.
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            // Code 1 is this activity's schedule stage; fetchSchedules also uses 1 but with its
            // own callback, so the two never meet.
            api.postRequest(responseCall, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 2, paged by page only; the handler repeats it while status is true and then moves to
     * pests at page 1.
     */
    synchronized void syncSocialCatMaster() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncSocialCatMasterRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 3, paged by page; after the last page the handler resets page and moves to defenders.
     */
    synchronized void syncPestMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncPestMasterRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, this, 3);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 4, paged by page; after the last page the handler resets page and moves to method of
     * sowing.
     */
    synchronized void syncDefenderMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncDefenderMasterRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, this, 4);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 5, the last paged stage; when it reports false the handler snapshots the schedule table
     * and starts the per-schedule tech demo requests.
     */
    synchronized void syncMethodOfSowingMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncMethodSowingMasterRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, this, 5);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 6, sent once per schedule with that schedule's crop and visit number; the body has no
     * page field.
     */
    synchronized void syncTechDemoMasterData(int visitNumber, int cropId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("crop_id", cropId);
            jsonObject.put("visit_number", visitNumber);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncTechDemoMasterRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, this, 6);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 7, sent once per schedule with its plot id, in the same order as the tech demo
     * requests.
     */
    synchronized void syncFarmerPlotsData(int plot_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("plot_id", plot_id);
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncFarmersPlotRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, this, 7);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 8, the first of ten single requests; the token goes both in the body and to the client.
     * Only the request line is logged, not the body.
     */
    synchronized void syncCropVarietyMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchCropVariety(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 8);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 9; a true status stores soil conditions and asks for weather conditions.
     */
    synchronized void syncSoilConditionMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchSoilCondition(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 9);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 10; a true status stores weather conditions and asks for rainfall conditions.
     */
    synchronized void syncWeatherConditionMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchWeatherCondition(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 10);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 11; a true status stores rainfall conditions and asks for disease types.
     */
    synchronized void syncRainfallConditionMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchRainfallCondition(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 11);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 12; a true status stores disease types with their crop ids and asks for disease
     * severity.
     */
    synchronized void syncDiseaseTypeMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchDiseaseType(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 12);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 13; a true status stores severities and asks for weed types.
     */
    synchronized void syncDiseaseSeverityMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchDiseaseSeverity(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 13);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 14; a true status stores weed entries and asks for irrigation methods.
     */
    synchronized void syncWeedsTypeMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchWeedsTypeIntensity(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 14);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 15; a true status stores irrigation methods and asks for wind conditions.
     */
    synchronized void syncIrrigationMethodMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchIrrigationMethod(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 15);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 16; a true status stores wind conditions and asks for rodent damage.
     */
    synchronized void syncWindConditionMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchWindCondition(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 16);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Code 17, the last request of the download; its handler marks kIS_OFFLINE true on either
     * status.
     */
    synchronized void syncRodentDamageMasterData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchRodentDamage(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());

            api.postRequest(responseCall, this, 17);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posts one stored visit as a single JSON record (code 95); the reply carries the server's
     * visit id, plot id and schedule id, which the handler writes back to the local tables before
     * the photos are uploaded.
     */
    synchronized void syncUpOfflineData(OfflineVisitsEY offlineVisitsEY) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("schedule_id", offlineVisitsEY.getSchedule_id());
            jsonObject.put("schedule_date", offlineVisitsEY.getPlan_date());
            jsonObject.put("user_id", offlineVisitsEY.getFacilitator_id());
            jsonObject.put("role_id", offlineVisitsEY.getRole_id());
            jsonObject.put("plot_id", offlineVisitsEY.getPlot_id());
            jsonObject.put("crop_id", offlineVisitsEY.getCrop_id());
            jsonObject.put("cropping_system_id", offlineVisitsEY.getCropping_system_id());
            jsonObject.put("visit_number", offlineVisitsEY.getVisit_number());
            jsonObject.put("host_farmer_id", offlineVisitsEY.getHost_farmer_id());
            // guest_farmers is sent empty and the stored list travels as offline_guest_farmers;
            // the server is later told the visit id through syncServerIdToProcessOfflineGuest.
            jsonObject.put("guest_farmers", "");
            jsonObject.put("offline_guest_farmers", offlineVisitsEY.getGuest_farmers());
            jsonObject.put("tech_demonstrations", offlineVisitsEY.getTech_demonstrations());
            jsonObject.put("observations", offlineVisitsEY.getObservations());
            jsonObject.put("lat", offlineVisitsEY.getLat());
            jsonObject.put("lon", offlineVisitsEY.getLon());
            jsonObject.put("decision_taken", offlineVisitsEY.getDecision_taken());

            // The photo fields hold local file paths as text; the files themselves are sent
            // afterwards, one multipart request each.
            jsonObject.put("file_attendance", offlineVisitsEY.getFile_attendance());
            jsonObject.put("file_attendance_list", offlineVisitsEY.getFile_attendance_list());
            jsonObject.put("file_tech_demo_1", offlineVisitsEY.getFile_tech_demo_1());
            jsonObject.put("file_tech_demo_2", offlineVisitsEY.getFile_tech_demo_2());
            jsonObject.put("file_observation_1", offlineVisitsEY.getFile_observation_1());
            jsonObject.put("file_observation_2", offlineVisitsEY.getFile_observation_2());
            jsonObject.put("file_observation_3", offlineVisitsEY.getFile_observation_3());
            jsonObject.put("file_observation_4", offlineVisitsEY.getFile_observation_4());

            jsonObject.put("control_file_obs1", offlineVisitsEY.getControl_file_obs1());
            jsonObject.put("control_file_obs2", offlineVisitsEY.getControl_file_obs2());
            jsonObject.put("control_file_obs3", offlineVisitsEY.getControl_file_obs3());
            jsonObject.put("control_file_obs4", offlineVisitsEY.getControl_file_obs4());

            jsonObject.put("latlong_attendance", offlineVisitsEY.getLatlong_attendance());
            jsonObject.put("latlong_attendance_list", offlineVisitsEY.getLatlong_attendance_list());
            jsonObject.put("latlong_tech_demo_1", offlineVisitsEY.getLatlong_tech_demo_1());
            jsonObject.put("latlong_tech_demo_2", offlineVisitsEY.getLatlong_tech_demo_2());
            jsonObject.put("latlong_observation_1", offlineVisitsEY.getLatlong_observation_1());
            jsonObject.put("latlong_observation_2", offlineVisitsEY.getLatlong_observation_2());
            jsonObject.put("latlong_observation_3", offlineVisitsEY.getLatlong_observation_3());
            jsonObject.put("latlong_observation_4", offlineVisitsEY.getLatlong_observation_4());
            jsonObject.put("date_of_sowing", offlineVisitsEY.getDate_of_sowing());
            jsonObject.put("method_of_sowing", offlineVisitsEY.getMethod_of_sowing());
            jsonObject.put("crop_variety", offlineVisitsEY.getCrop_variety());
            jsonObject.put("control_date_of_sowing", offlineVisitsEY.getControl_date_of_sowing());
            jsonObject.put("control_method_of_sowing", offlineVisitsEY.getControl_method_of_sowing());
            jsonObject.put("control_crop_variety", offlineVisitsEY.getControl_crop_variety());
            jsonObject.put("control_latlong_obs1", offlineVisitsEY.getControl_latlong_obs1());
            jsonObject.put("control_latlong_obs2", offlineVisitsEY.getControl_latlong_obs2());
            jsonObject.put("control_latlong_obs3", offlineVisitsEY.getControl_latlong_obs3());
            jsonObject.put("control_latlong_obs4", offlineVisitsEY.getControl_latlong_obs4());
            jsonObject.put("control_observations", offlineVisitsEY.getControl_observations());

            // created_at_app and is_online are sent as stored on the row.
            jsonObject.put("created_at_app", offlineVisitsEY.getCreated_at_app());
            jsonObject.put("is_online", offlineVisitsEY.getIs_online());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            // The upload requests (95 and 33) build the client with true as the last argument,
            // where the download requests pass false.
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncUpOfflineRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            // Code 95 routes the reply to the handler that updates the row and queues the photos.
            api.postRequest(responseCall, this, 95);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends one photo as a multipart request (code 33): facilitator_id, the server visit id, a
     * session timestamp and the column name as text parts, plus the file under "fileToUpload". The
     * code-33 handler then sends the next queued file.
     */
    synchronized void syncUpImageRequest(String filePath, String dbColumnName, int server_sync_id) {
        try {

            // A fresh session is read here for the user id, token and timestamp.
            AppSession session = new AppSession(this);

            DebugLog.getInstance().d("imgName=" + filePath);

            Map<String, RequestBody> params = new HashMap<>();
            String userId =String.valueOf(session.getUserId());
            params.put("facilitator_id", AppinventorApi.toRequestBody(userId));
            // id is the server visit id, so the server can attach this file to the visit already
            // created.
            params.put("id", AppinventorApi.toRequestBody(String.valueOf( server_sync_id)));
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("type", AppinventorApi.toRequestBody(dbColumnName));

            File file = new File(filePath);
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncUpOfflineImagesRequest(body, params);
            // The request is handed to the client before the logging lines below run, so the log
            // reflects a request already queued.
            api.postRequest(responseCall, this, 33);


            DebugLog.getInstance().d("fileToUpload param=" + responseCall.request().toString());
            DebugLog.getInstance().d("fileToUpload param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

        } catch (Exception e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tells the server the new visit id (code 31) after a visit upload succeeds; onResponse has no
     * branch for 31, so the reply is only logged.
     */
    private void syncServerIdToProcessOfflineGuest(int visit_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("visit_id", visit_id);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.syncServerIdOfflineGuestRequest(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            api.postRequest(responseCall, this, 31);
        } catch (JSONException e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stores one response array on a worker thread, one branch per request code. The caller sends
     * its next request right after this, so inserting and the next download overlap. Codes 1 to 5
     * insert each row directly; codes 6 to 17 first look the id up and skip rows already present.
     * An exception stops the rest of that batch and is recorded.
     */
    private void processDatabaseJob(final int requestCode, final Context mContext, final JSONArray jsonArray) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each job takes its own database reference and closes it at the end of the
                    // batch.
                    final AppDatabase db = AppDelegate.getInstance(mContext).getAppDatabase();

                    // Schedules are copied field by field from the parsed model into the entity,
                    // with the server id as uid.
                    if (requestCode == 1) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffScheduleModel schedules = new OffScheduleModel(jsonObject1);
                            final FacilitatorSchedulesEY dataObj = new FacilitatorSchedulesEY();
                            dataObj.setUid(schedules.getId());
                            dataObj.setHost_farmer_id(schedules.getHost_farmer_id());
                            dataObj.setFarmer_name(schedules.getFarmer_name());
                            dataObj.setHost_farmer_mobile(schedules.getHost_farmer_mobile());
                            dataObj.setPlan_date(schedules.getPlan_date());
                            dataObj.setVisit_number(schedules.getVisit_number());
                            dataObj.setVillage_id(schedules.getVillage_id());
                            dataObj.setVillage_name(schedules.getVillage_name());
                            dataObj.setPlot_id(schedules.getPlot_id());
                            dataObj.setPlot_name(schedules.getPlot_name());
                            dataObj.setCrop_id(schedules.getCrop_id());
                            dataObj.setCrop_name(schedules.getCrop_name());
                            dataObj.setCropping_system_id(schedules.getCropping_system_id());
                            dataObj.setIs_completed(schedules.getIs_completed());

                            dataObj.setSdate(schedules.getSdate());
                            dataObj.setSday(schedules.getSday());
                            dataObj.setVisit_count(schedules.getVisit_count());
                            dataObj.setInter_crop_id(schedules.getInter_crop_id());
                            dataObj.setInter_crop_name(schedules.getInter_crop_name());
                            dataObj.setInter_crop_visit_count(schedules.getInter_crop_visit_count());
                            dataObj.setFfs_cropping_system_id(schedules.getFFS_cropping_system_id());

                            dataObj.setFfs_major_crop_date_of_sowing(schedules.getFFS_major_crop_date_of_sowing());
                            dataObj.setFfs_inter_crop_date_of_sowing(schedules.getFFS_inter_crop_date_of_sowing());

                            dataObj.setFfsPlot_major_crop_id(schedules.getFFSPlot_major_crop_id());
                            dataObj.setFfsPlot_major_crop_name(schedules.getFFSPlot_major_crop_name());
                            dataObj.setFfsPlot_inter_crop_id(schedules.getFFSPlot_inter_crop_id());
                            dataObj.setFfsPlot_inter_crop_name(schedules.getFFSPlot_inter_crop_name());

                            dataObj.setFfsPlot_major_method_of_sowing_id(schedules.getFFSPlot_major_method_of_sowing_id());
                            dataObj.setFfsPlot_inter_method_of_sowing_id(schedules.getFFSPlot_inter_method_of_sowing_id());
                            dataObj.setFfsPlot_major_crop_variety_id(schedules.getFFSPlot_major_crop_variety_id());
                            dataObj.setFfsPlot_inter_crop_variety_id(schedules.getFFSPlot_inter_crop_variety_id());
                            dataObj.setFfsPlot_irrigation_method_id(schedules.getFFSPlot_irrigation_method_id());

                            dataObj.setControl_major_crop_date_of_sowing(schedules.getControl_major_crop_date_of_sowing());
                            dataObj.setControl_inter_crop_date_of_sowing(schedules.getControl_inter_crop_date_of_sowing());

                            dataObj.setControlPlot_major_crop_id(schedules.getControlPlot_major_crop_id());
                            dataObj.setControlPlot_major_crop_name(schedules.getControlPlot_major_crop_name());
                            dataObj.setControlPlot_inter_crop_id(schedules.getControlPlot_inter_crop_id());
                            dataObj.setControlPlot_inter_crop_name(schedules.getControlPlot_inter_crop_name());

                            dataObj.setControlPlot_major_method_of_sowing_id(schedules.getControlPlot_major_method_of_sowing_id());
                            dataObj.setControlPlot_inter_method_of_sowing_id(schedules.getControlPlot_inter_method_of_sowing_id());
                            dataObj.setControlPlot_major_crop_variety_id(schedules.getControlPlot_major_crop_variety_id());
                            dataObj.setControlPlot_inter_crop_variety_id(schedules.getControlPlot_inter_crop_variety_id());
                            dataObj.setControlPlot_irrigation_method_id(schedules.getControlPlot_irrigation_method_id());

                            dataObj.setFfs_major_other_variety(schedules.getFFS_major_other_variety());
                            dataObj.setFfs_inter_other_variety(schedules.getFFS_inter_other_variety());
                            dataObj.setControl_major_other_variety(schedules.getControl_major_other_variety());
                            dataObj.setControl_inter_other_variety(schedules.getControl_inter_other_variety());

                            dataObj.setFfs_cropping_system_name(schedules.getFFS_cropping_system_name());
                            dataObj.setControl_cropping_system_id(schedules.getControl_cropping_system_id());
                            dataObj.setControl_cropping_system_name(schedules.getControl_cropping_system_name());

                            dataObj.setFfsPlot_major_crop_variety_name(schedules.getFFSPlot_major_crop_variety_name());
                            dataObj.setFfsPlot_inter_crop_variety_name(schedules.getFFSPlot_inter_crop_variety_name());
                            dataObj.setControlPlot_major_crop_variety_name(schedules.getControlPlot_major_crop_variety_name());
                            dataObj.setControlPlot_inter_crop_variety_name(schedules.getControlPlot_inter_crop_variety_name());

                            dataObj.setFfsPlot_major_method_of_sowing_name(schedules.getFFSPlot_major_method_of_sowing_name());
                            dataObj.setFfsPlot_inter_method_of_sowing_name(schedules.getFFSPlot_inter_method_of_sowing_name());

                            dataObj.setControlPlot_major_method_of_sowing_name(schedules.getControlPlot_major_method_of_sowing_name());
                            dataObj.setControlPlot_inter_method_of_sowing_name(schedules.getControlPlot_inter_method_of_sowing_name());
                            dataObj.setFfsPlot_irrigation_method_name(schedules.getFFSPlot_irrigation_method_name());
                            dataObj.setControlPlot_irrigation_method_name(schedules.getControlPlot_irrigation_method_name());

                            dataObj.setDate_of_sowing(schedules.getDate_of_sowing());
                            dataObj.setMethod_of_sowing_id(schedules.getMethod_of_sowing_id());
                            dataObj.setMethod_of_sowing_name(schedules.getMethod_of_sowing_name());
                            dataObj.setCrop_variety_id(schedules.getCrop_variety_id());
                            dataObj.setCrop_variety_name(schedules.getCrop_variety_name());
                            dataObj.setControl_date_of_sowing(schedules.getControl_date_of_sowing());
                            dataObj.setControl_method_of_sowing_id(schedules.getControl_method_of_sowing_id());
                            dataObj.setControl_method_of_sowing_name(schedules.getControl_method_of_sowing_name());
                            dataObj.setControl_crop_variety_id(schedules.getControl_crop_variety_id());
                            dataObj.setControl_crop_variety_name(schedules.getControl_crop_variety_name());
                            dataObj.setControl_irrigation_method_id(schedules.getControl_irrigation_method_id());
                            dataObj.setControl_irrigation_method_name(schedules.getControl_irrigation_method_name());

                            dataObj.setPlot_marking(schedules.getPlot_marking());
                            dataObj.setGeo_fencing_status(schedules.getGeo_fencing_status());
                            // One insert per schedule row; how a repeated id is handled is up to
                            // the DAO.
                            db.facilitatorSchedulesDAO().insertOnlySingle(dataObj);
                        }
                    }

                    // Social categories keep only id and name.
                    if (requestCode == 2) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffSocialCatModel offSocialCatModel = new OffSocialCatModel(jsonObject1);
                            final M_Social_CategoryEY socialCategoryEY = new M_Social_CategoryEY();
                            socialCategoryEY.setUid(offSocialCatModel.getId());
                            socialCategoryEY.setName(offSocialCatModel.getName());

                            db.socialCategoryDAO().insertOnlySingle(socialCategoryEY);
                        }
                    }

                    if (requestCode == 3) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffPestModel offPestModel = new OffPestModel(jsonObject1);
                            final M_PestEY pestEY = new M_PestEY();
                            pestEY.setUid(offPestModel.getId());
                            pestEY.setName(offPestModel.getName());
                            pestEY.setCrop_id(offPestModel.getCrop_id());
                            db.pestDAO().insertOnlySingle(pestEY);
                        }
                    }

                    if (requestCode == 4) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffDefendersModel offDefendersModel = new OffDefendersModel(jsonObject1);
                            final M_DefenderEY defenderEY = new M_DefenderEY();
                            defenderEY.setUid(offDefendersModel.getId());
                            defenderEY.setName(offDefendersModel.getName());
                            defenderEY.setPest_id(offDefendersModel.getPest_id());
                            defenderEY.setPest_name(offDefendersModel.getPest_name());
                            defenderEY.setCrop_id(offDefendersModel.getCrop_id());
                            defenderEY.setCrop_name(offDefendersModel.getCrop_name());
                            // Defenders start unselected (0) so later selection starts from a
                            // clean state.
                            defenderEY.setIs_selected(0);
                            db.mDefenderDAO().insertOnlySingle(defenderEY);
                        }
                    }

                    if (requestCode == 5) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffMethodSowingModel offMethodSowingModel = new OffMethodSowingModel(jsonObject1);
                            final M_MethodOfSowingEY methodOfSowingEY = new M_MethodOfSowingEY();
                            methodOfSowingEY.setUid(offMethodSowingModel.getId());
                            methodOfSowingEY.setName(offMethodSowingModel.getName());
                            db.methodOfSowingDAO().insertOnlySingle(methodOfSowingEY);
                        }
                    }

                    // The same tech demo id can come back in more than one response, since the
                    // request is repeated per schedule; existing ids are skipped.
                    if (requestCode == 6) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffTechDemoModel techDemoModel = new OffTechDemoModel(jsonObject1);
                            List<M_Tech_DemoEY> dataArr = db.tech_demoDAO().checkIdExists(techDemoModel.getId());
                            if (dataArr.size() == 0) {
                                M_Tech_DemoEY techDemoEY = new M_Tech_DemoEY();
                                techDemoEY.setUid(techDemoModel.getId());
                                techDemoEY.setName(techDemoModel.getName());
                                techDemoEY.setVisit_number(techDemoModel.getVisit_number());
                                techDemoEY.setCrop_id(techDemoModel.getCrop_id());
                                db.tech_demoDAO().insertOnlySingle(techDemoEY);
                            }
                        }
                    }

                    // Farmer plots are also requested once per schedule, so an id already stored
                    // is skipped.
                    if (requestCode == 7) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffFarmerPlotModel farmerPlotModel = new OffFarmerPlotModel(jsonObject1);
                            List<FarmersPlotEY> dataArr = db.farmersPlotDAO().checkIdExists(farmerPlotModel.getId());
                            if (dataArr.size() == 0) {
                                FarmersPlotEY farmersPlotEY = new FarmersPlotEY();
                                farmersPlotEY.setUid(farmerPlotModel.getId());
                                farmersPlotEY.setFirst_name(farmerPlotModel.getFirst_name());
                                farmersPlotEY.setMiddle_name(farmerPlotModel.getMiddle_name());
                                farmersPlotEY.setLast_name(farmerPlotModel.getLast_name());
                                // The display name joins first, middle and last with single
                                // spaces; an empty middle name gives two spaces, as in "A  B", and
                                // a null part appears as "null".
                                farmersPlotEY.setGuest_farmer(farmerPlotModel.getFirst_name() + " " + farmerPlotModel.getMiddle_name() + " " + farmerPlotModel.getLast_name());
                                farmersPlotEY.setAge(farmerPlotModel.getAge());
                                farmersPlotEY.setMobile(farmerPlotModel.getMobile());
                                farmersPlotEY.setPlot_id(farmerPlotModel.getPlot_id());
                                farmersPlotEY.setSocial_category_id(farmerPlotModel.getSocial_category_id());
                                farmersPlotEY.setSocial_category_name(farmerPlotModel.getSocial_category_name());
                                farmersPlotEY.setPhysically_challenged(farmerPlotModel.getPhysically_challenged());
                                farmersPlotEY.setGender(farmerPlotModel.getGender());
                                db.farmersPlotDAO().insertOnlySingle(farmersPlotEY);
                            }
                        }
                    }

                    // Codes 8 to 17 share one pattern: parse, look the id up, insert only when
                    // absent.
                    if (requestCode == 8) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffCropVarietyModel offCropVarietyModel = new OffCropVarietyModel(jsonObject1);
                            List<M_VarietyEY> dataArr = db.varietyDAO().checkIdExists(offCropVarietyModel.getId());
                            if (dataArr.size() == 0) {
                                M_VarietyEY varietyEY = new M_VarietyEY();
                                varietyEY.setUid(offCropVarietyModel.getId());
                                varietyEY.setName(offCropVarietyModel.getName());
                                varietyEY.setCrop_id(offCropVarietyModel.getCrop_id());
                                db.varietyDAO().insertOnlySingle(varietyEY);
                            }
                        }
                    }

                    // Soil, weather, rainfall, severity, weeds, irrigation, wind and rodent lists
                    // all use CommonModel, which carries only id and name.
                    if (requestCode == 9) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_SoilConditionEY> dataArr = db.soilConditionDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_SoilConditionEY soilConditionEY = new M_SoilConditionEY();
                                soilConditionEY.setUid(commonModel.getId());
                                soilConditionEY.setName(commonModel.getName());
                                db.soilConditionDAO().insertOnlySingle(soilConditionEY);
                            }
                        }
                    }

                    if (requestCode == 10) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_WeatherConditionEY> dataArr = db.weatherConditionDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_WeatherConditionEY weatherConditionEY = new M_WeatherConditionEY();
                                weatherConditionEY.setUid(commonModel.getId());
                                weatherConditionEY.setName(commonModel.getName());
                                db.weatherConditionDAO().insertOnlySingle(weatherConditionEY);
                            }
                        }
                    }

                    if (requestCode == 11) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_RainfallConditionEY> dataArr = db.rainfallConditionDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_RainfallConditionEY rainfallConditionEY = new M_RainfallConditionEY();
                                rainfallConditionEY.setUid(commonModel.getId());
                                rainfallConditionEY.setName(commonModel.getName());
                                db.rainfallConditionDAO().insertOnlySingle(rainfallConditionEY);
                            }
                        }
                    }

                    if (requestCode == 12) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final OffDiseaseTypeModel offDiseaseTypeModel = new OffDiseaseTypeModel(jsonObject1);
                            List<M_DiseaseTypeEY> dataArr = db.diseaseTypeDAO().checkIdExists(offDiseaseTypeModel.getId());
                            if (dataArr.size() == 0) {
                                M_DiseaseTypeEY diseaseTypeEY = new M_DiseaseTypeEY();
                                diseaseTypeEY.setUid(offDiseaseTypeModel.getId());
                                diseaseTypeEY.setName(offDiseaseTypeModel.getName());
                                diseaseTypeEY.setCrop_id(offDiseaseTypeModel.getCrop_id());
                                db.diseaseTypeDAO().insertOnlySingle(diseaseTypeEY);
                            }
                        }
                    }

                    if (requestCode == 13) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_DiseaseSeverityEY> dataArr = db.diseaseSeverityDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_DiseaseSeverityEY diseaseSeverityEY = new M_DiseaseSeverityEY();
                                diseaseSeverityEY.setUid(commonModel.getId());
                                diseaseSeverityEY.setName(commonModel.getName());
                                db.diseaseSeverityDAO().insertOnlySingle(diseaseSeverityEY);
                            }
                        }
                    }

                    if (requestCode == 14) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_WeedsTypeIntensityEY> dataArr = db.weedsTypeIntensityDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_WeedsTypeIntensityEY weedsTypeIntensityEY = new M_WeedsTypeIntensityEY();
                                weedsTypeIntensityEY.setUid(commonModel.getId());
                                weedsTypeIntensityEY.setName(commonModel.getName());
                                db.weedsTypeIntensityDAO().insertOnlySingle(weedsTypeIntensityEY);
                            }
                        }
                    }

                    if (requestCode == 15) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_IrrigationMethodEY> dataArr = db.irrigationMethodDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_IrrigationMethodEY irrigationMethodEY = new M_IrrigationMethodEY();
                                irrigationMethodEY.setUid(commonModel.getId());
                                irrigationMethodEY.setName(commonModel.getName());
                                db.irrigationMethodDAO().insertOnlySingle(irrigationMethodEY);
                            }
                        }
                    }

                    if (requestCode == 16) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_WindCondEY> dataArr = db.windCondDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_WindCondEY windCondEY = new M_WindCondEY();
                                windCondEY.setUid(commonModel.getId());
                                windCondEY.setName(commonModel.getName());
                                db.windCondDAO().insertOnlySingle(windCondEY);
                            }
                        }
                    }

                    if (requestCode == 17) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            final CommonModel commonModel = new CommonModel(jsonObject1);
                            List<M_RodentDamageEY> dataArr = db.rodentDamageDAO().checkIdExists(commonModel.getId());
                            if (dataArr.size() == 0) {
                                M_RodentDamageEY rodentDamageEY = new M_RodentDamageEY();
                                rodentDamageEY.setUid(commonModel.getId());
                                rodentDamageEY.setName(commonModel.getName());
                                db.rodentDamageDAO().insertOnlySingle(rodentDamageEY);
                            }
                        }
                    }

                    // Reached only when the whole batch succeeded; an exception skips this close.
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                     FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }).start();
    }


    // API
    @Override
    public void onResponse(JSONObject response, int requestCode) {
        // Every step of the download and upload flows continues from here, picked by request code;
        // a null response is ignored, so nothing further is sent for it. Exceptions are caught
        // once around all branches and recorded.
        if (response != null) {
            try {
                DebugLog.getInstance().d("onResponse=" + response);

                // ResponseModel supplies the status flag, the data array or object, and the server
                // message used below.
                final ResponseModel responseModel = new ResponseModel(response);

                //Sync schedule
                if (requestCode == 1) {
                    // Paging stops at the first false status. Example: pages 1 and 2 return data
                    // and page 3 returns false, so page goes back to 1 and social categories
                    // start; if page 1 is already false, the download stops with the alert.
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        // The next page is requested at once, while processDatabaseJob may still
                        // be inserting the current one.
                        syncScheduleData();
                        isScheduleExist=true;
                    } else {
                        if(isScheduleExist){
                            page=1;
                            syncSocialCatMaster();
                        }else {

                            // With no schedules the download stops here: isSyncOn is cleared
                            // directly, the progress bar is hidden and the idle text returns, but
                            // the tables remain empty.
                            isSyncOn = false;
                            progressBar.setVisibility(View.INVISIBLE);
                            statusTextView.setText("Start offline data sync");
                            UIAlertView.getOurInstance().show(this, "Current date to next 2 days schedule not found!\nOffline will not work without schedule.\n Contact your SDAO/KVK for schedules");

                        }

                    }
                }

                //Sync social category
                if (requestCode == 2) {
                    // Codes 2 to 4 page until a false status, then reset page to 1 and start the
                    // next table.
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncSocialCatMaster();
                    } else {
                        page = 1;
                        syncPestMasterData();
                    }
                }

                //Sync pest
                if (requestCode == 3) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncPestMasterData();
                    } else {
                        page = 1;
                        syncDefenderMasterData();
                    }
                }

                //Sync defender
                if (requestCode == 4) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncDefenderMasterData();
                    } else {
                        page = 1;
                        syncMethodOfSowingMasterData();
                    }
                }

                //Sync method of sowing
                if (requestCode == 5) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncMethodOfSowingMasterData();
                    } else {
                        // The schedule table is read again here so later stages walk the rows
                        // actually stored; with no rows nothing further is sent.
                        page = 1;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();
                                // dataArray is assigned on the worker thread and read on the UI
                                // thread in the posted runnable and in later responses.
                                dataArray = db.facilitatorSchedulesDAO().getAll();
                                OfflineSyncActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // update UI
                                        if (dataArray.size() > 0) {
                                            // The first schedule is requested here; responses 6
                                            // then step through the rest by page.
                                            FacilitatorSchedulesEY fy = dataArray.get(0);
                                            syncTechDemoMasterData(fy.getVisit_number(), fy.getCrop_id());
                                        }
                                    }
                                });
                                db.close();
                            }
                        }).start();
                    }
                }

                //Sync Tech demo
                if (requestCode == 6) {
                    // page is advanced before the index is computed. Example with three schedules:
                    // page is 1 after code 5; the first reply makes it 2 and index 1; the second
                    // makes it 3 and index 2; the third makes it 4 and index 3, which ends the
                    // loop, so each schedule is requested once.
                    page++;
                    // A false status for one schedule's tech demos stores nothing and moves on the
                    // same way.
                    if (responseModel.getStatus()) {
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                    }

                    // index points at the next schedule to request, since schedule 0 was sent from
                    // the code-5 branch.
                    int index = page - 1;
                    if (index < dataArray.size()) {
                        FacilitatorSchedulesEY fy = dataArray.get(index);
                        syncTechDemoMasterData(fy.getVisit_number(), fy.getCrop_id());
                    } else {
                        // page goes back to 1 so the plot stage can use the same page-minus-one
                        // indexing.
                        page = 1;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();
                                // The schedule table is read again and the first schedule's plot
                                // is requested; dataArray has rows here because the tech demo loop
                                // ran.
                                dataArray = db.facilitatorSchedulesDAO().getAll();
                                OfflineSyncActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // update UI
                                        FacilitatorSchedulesEY fy = dataArray.get(0);
                                        syncFarmerPlotsData(fy.getPlot_id());
                                    }
                                });
                                db.close();
                            }
                        }).start();
                    }
                }

                //Sync farmers Plot
                if (requestCode == 7) {
                    // Same stepping as code 6: each reply advances page, and page minus one is the
                    // next schedule to request.
                    page++;
                    // A false status for one plot stores nothing and moves on the same way.
                    if (responseModel.getStatus()) {
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                    }

                    int index = page - 1;
                    if (index < dataArray.size()) {
                        FacilitatorSchedulesEY fy = dataArray.get(index);
                        syncFarmerPlotsData(fy.getPlot_id());
                    } else {
                        // After the last plot the single-request chain starts; page is left as it
                        // is because codes 8 to 17 do not send it.
                        syncCropVarietyMasterData();
                    }
                }

                //Sync crop variety
                if (requestCode == 8) {
                    // Codes 8 to 17 are single requests chained in a fixed order. The next one is
                    // sent only when this one reports success; a false status ends the download at
                    // this stage. page is bumped, but these requests do not send it.
                    if (responseModel.getStatus()) {
                        // Each success sends the next request in the chain right after handing the
                        // array to the database job.
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncSoilConditionMasterData();
                    } else {
                        // A false status ends the download here: lists rebuilt, isSyncOn cleared,
                        // progress hidden, idle text shown; kIS_OFFLINE is left unchanged.
                        endOfflineDownload();
                    }
                }

                //Sync soil condition
                if (requestCode == 9) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncWeatherConditionMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync weather type
                if (requestCode == 10) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncRainfallConditionMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync rain fall condition
                if (requestCode == 11) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncDiseaseTypeMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync disease type condition
                if (requestCode == 12) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncDiseaseSeverityMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync disease severity condition
                if (requestCode == 13) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncWeedsTypeMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync weed type condition
                if (requestCode == 14) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncIrrigationMethodMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync irrigation method
                if (requestCode == 15) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncWindConditionMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync wind condition
                if (requestCode == 16) {
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        syncRodentDamageMasterData();
                    } else {
                        endOfflineDownload();
                    }
                }

                //Sync rodent damage, download all completed
                if (requestCode == 17) {
                    // The final stage: both statuses end the download and set kIS_OFFLINE true,
                    // differing only in the status text and toast.
                    if (responseModel.getStatus()) {
                        page++;
                        JSONArray jsonArray = responseModel.getDataArray();
                        processDatabaseJob(requestCode, OfflineSyncActivity.this, jsonArray);
                        // dataBind clears isSyncOn, so the toolbar back button works again.
                        dataBind();
                        progressBar.setVisibility(View.INVISIBLE);
                        statusTextView.setText("Offline data synced");
                        AppSettings.getInstance().setBooleanValue(OfflineSyncActivity.this, "kIS_OFFLINE", true);
                    } else {
                        // A false final status still counts as a finished download; the status
                        // text keeps "Sync in progress please wait.." and a toast tells the user
                        // visits can be processed.
                        dataBind();
                        progressBar.setVisibility(View.INVISIBLE);
                        UIToastMessage.show(OfflineSyncActivity.this, "Offline data syncing done. Now you can process the offline visits");
                        AppSettings.getInstance().setBooleanValue(OfflineSyncActivity.this, "kIS_OFFLINE", true);
                    }
                }

                //Sync up offline data
                if (requestCode == 95) {
                    // The server returns the new visit id plus plot and schedule ids; missing keys
                    // are read through sanitizeIntJSONObj.
                    if (responseModel.getStatus()) {
                        JSONObject dataObj = responseModel.getData();
                        final int plot_id = AppUtility.getInstance().sanitizeIntJSONObj(dataObj, "plot_id");
                        final int id = AppUtility.getInstance().sanitizeIntJSONObj(dataObj, "id");
                        final int schedule_id = AppUtility.getInstance().sanitizeIntJSONObj(dataObj, "schedule_id");

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();
                                // The row update and the schedule update run on a worker thread,
                                // and the lists are rebuilt after both.
                                db.offlineVisitsDAO().update(id, 1, plot_id);
                                // The schedule update passes 1 and the returned schedule_id to the
                                // DAO.
                                db.facilitatorSchedulesDAO().update(1, schedule_id);
                                db.close();

                                OfflineSyncActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dataBind();
                                    }
                                });
                            }
                        }).start();

                        // The guest request is sent without waiting for the row update to finish.
                        syncServerIdToProcessOfflineGuest(id);
                        // The queue is rebuilt from the visit tapped with type 95, using the id
                        // from this reply instead of the row's stored value, which the worker
                        // thread may not have written yet.
                        imageArray.clear();
                        try {
                            if (offlineVisitsEY != null) {
                                if (offlineVisitsEY.getFile_attendance().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_attendance());
                                    jObject.put("name", "file_attendance");
                                    // Each entry takes the new server id, so every file is
                                    // attached to the visit just created.
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getFile_attendance_list().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_attendance_list());
                                    jObject.put("name", "file_attendance_list");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getFile_tech_demo_1().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_tech_demo_1());
                                    jObject.put("name", "file_tech_demo_1");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }

                                if (offlineVisitsEY.getFile_tech_demo_2().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_tech_demo_2());
                                    jObject.put("name", "file_tech_demo_2");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }

                                if (offlineVisitsEY.getFile_observation_1().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_observation_1());
                                    jObject.put("name", "file_observation_1");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getFile_observation_2().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_observation_2());
                                    jObject.put("name", "file_observation_2");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getFile_observation_3().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_observation_3());
                                    jObject.put("name", "file_observation_3");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getFile_observation_4().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_observation_4());
                                    jObject.put("name", "file_observation_4");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }

                                if (offlineVisitsEY.getControl_file_obs1().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getControl_file_obs1());
                                    jObject.put("name", "control_file_obs1");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getControl_file_obs2().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getControl_file_obs2());
                                    jObject.put("name", "control_file_obs2");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getControl_file_obs3().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getControl_file_obs3());
                                    jObject.put("name", "control_file_obs3");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                                if (offlineVisitsEY.getControl_file_obs4().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getControl_file_obs4());
                                    jObject.put("name", "control_file_obs4");
                                    jObject.put("id", id);
                                    imageArray.add(jObject);
                                }
                            }
                            // The first file goes now; if the visit has no photos, get(0) throws,
                            // the catch records it, and no image request follows.
                            JSONObject jsobj = imageArray.get(0);
                            syncUpImageRequest(jsobj.getString("path"), jsobj.getString("name"), jsobj.getInt("id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                             FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        DebugLog.getInstance().d("images=" + imageArray.toString());
                    } else {
                        // A false status shows the server's message; the row stays unsent and no
                        // images are queued.
                        UIToastMessage.show(OfflineSyncActivity.this, responseModel.getResponse());
                    }
                }

                //Sync up offline images
                if (requestCode == 33) {
                    // Each successful image reply either sends the next entry or, after the last,
                    // marks the visit's files as synced.
                    if (responseModel.getStatus()) {
                        JSONObject dataObj = responseModel.getData();

                        // Example with three queued files and imgUploadIndex 1: the first reply
                        // sends entry 1 and the index becomes 2; the second sends entry 2 and it
                        // becomes 3; the third finds 3 not below 3, sets the index to 0, marks the
                        // row, then the increment leaves 1.
                        if (imgUploadIndex < imageArray.size()) {
                            JSONObject jsobj = imageArray.get(imgUploadIndex);
                            syncUpImageRequest(jsobj.getString("path"), jsobj.getString("name"), jsobj.getInt("id"));
                        } else {
                            imgUploadIndex = 0;
                            DebugLog.getInstance().d("All images pushed");
                            // The visit id for the status update comes from this last reply's
                            // data.
                            final int id = AppUtility.getInstance().sanitizeIntJSONObj(dataObj, "id");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final AppDatabase db = AppDelegate.getInstance(OfflineSyncActivity.this).getAppDatabase();
                                    // The DAO update passes 1 and the id on a worker thread, then
                                    // the lists are rebuilt on the UI thread.
                                    db.offlineVisitsDAO().updateFileSyncStatus(1, id);
                                    db.close();

                                    OfflineSyncActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dataBind();
                                        }
                                    });
                                }
                            }).start();
                        }
                        // Runs in both branches, so after the last file the index ends at 1, ready
                        // for the next visit's second entry.
                        imgUploadIndex++;
                    } else {
                        // On a false status the message is shown and imgUploadIndex is not
                        // advanced, so the remaining files are not sent from here.
                        UIToastMessage.show(OfflineSyncActivity.this, responseModel.getResponse());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                 FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * A failure during the download chain ends it, so the user can leave the screen or start
     * again. Other failures do nothing.
     */
    @Override
    public void onFailure(Object message, Throwable t, int requestCode) {
        // Codes up to 17 belong to the download chain and stop it only while isSyncOn is true;
        // upload codes 31, 33 and 95 fall outside and are ignored.
        if (isSyncOn && requestCode <= 17) {
            endOfflineDownload();
        }
    }

    /**
     * Shared stop step: dataBind reloads the lists and clears isSyncOn, and the status returns to
     * the idle text; the radio buttons and kIS_OFFLINE are left as they are.
     */
    private void endOfflineDownload() {
        dataBind();
        progressBar.setVisibility(View.INVISIBLE);
        statusTextView.setText("Start offline data sync");
    }

    /**
     * Refreshes the schedule list kept in app settings under kSCHEDULES; it is sent alongside a
     * visit upload and reports to its own anonymous callback, not to this activity's onResponse.
     */
    private void fetchSchedules() {
        try {

            JSONObject jsonObject = new JSONObject();
            // A JSON error here is recorded and the request is still sent with whatever fields
            // were added.
            try {
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("role_id", profileModel.getRole_id());
                jsonObject.put("season_id", session.getSeasonType());
            } catch (JSONException e) {
                e.printStackTrace();
                 FirebaseCrashlytics.getInstance().recordException(e);
            }



            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());

            AppinventorIncAPI api = new AppinventorIncAPI(OfflineSyncActivity.this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> responseCall = apiRequest.fetchSchedules(requestBody);

            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));

            // The anonymous callback receives code 1 but handles it by itself, so the activity's
            // schedule-paging branch is not triggered.
            api.postRequest(responseCall, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject response, int requestCode) {
                    if (response != null) {
                        DebugLog.getInstance().d("onResponse=" + response);

                        ResponseModel responseModel = new ResponseModel(response);
                        if (responseModel.getStatus()) {
                            final JSONArray dataArray = responseModel.getDataArray();

                            // A non-empty array is stored as its JSON text; an empty one stores
                            // the literal "kSCHEDULES" instead.
                            if (dataArray.length() > 0) {
                                AppSettings.getInstance().setValue(OfflineSyncActivity.this, "kSCHEDULES", dataArray.toString());

                            } else {

                                // A false status or a null response leaves the stored value
                                // unchanged.
                                AppSettings.getInstance().setValue(OfflineSyncActivity.this, "kSCHEDULES", "kSCHEDULES");
                            }
                        }
                    }
                }

                // Failures of this refresh are ignored; the stored schedules stay as they were.
                @Override
                public void onFailure(Object message, Throwable t, int requestCode) {
                }
            }, 1);
        } catch (Exception e) {
            e.printStackTrace();
             FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
