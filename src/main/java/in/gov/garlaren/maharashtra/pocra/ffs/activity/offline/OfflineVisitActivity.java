/*
 * Downloads a facilitator's schedules and master lists into the local database for offline field
 * visits, and uploads visits recorded offline together with their photos. A radio toggle either
 * starts the download chain or, after confirmation, wipes the local tables. Each download step
 * posts a request whose reply reaches onResponse under a request code; that handler stores the
 * rows through processDatabaseJob and then asks for the next page or the next step. An upload
 * first posts the visit data (code 95) and then sends one photo per request (code 33) from the
 * shared imageArray queue. Database work runs on worker threads, and dataBind refreshes both lists
 * afterward.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.offline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import in.gov.garlaren.maharashtra.pocra.ffs.activity.schedule_plot_details.SchedulePlotDetailsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.schedule.OfflineSchedulesAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.OfflineVisitPhotoAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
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
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_OfflineVisitEY;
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

/**
 * The activity is the callback for the requests it sends and for item taps in both adapters.
 * Request codes route replies through onResponse and onFailure, and item tags route taps through
 * onMultiRecyclerViewItemClick.
 */
public class OfflineVisitActivity extends AppCompatActivity implements ApiCallbackCode,
        OnMultiRecyclerItemClickListener {

    private RadioButton deleteRadioButton, syncRadioButton;
    private TextView statusTextView, emptyTextView, bottomTextView;
    private ProgressBar progressBar;
    private AppSession session;
    private RecyclerView schedulesRecyclerView, offlineRecyclerView;
    private CardView scheduleCardView, offlineCardView;
    /**
     * Page counter shared by the paged steps. Steps 1 to 5 send it and increase it after each
     * successful page. Steps 6 and 7 reuse it as a cursor into dataArray, with index = page - 1.
     * It goes back to 1 whenever one step's paging ends, and also when a new sync or a truncation
     * starts.
     */
    private int page = 1;
    /**
     * Snapshot of the stored schedules. It is loaded when step 5 ends and again before step 7.
     * Steps 6 and 7 walk it with one request per schedule.
     */
    private List<FacilitatorSchedulesEY> dataArray;
    /**
     * Becomes true in clearPreviousData and goes back to false in dataBind or when a download step
     * fails. While it is true, the toolbar home arrow refuses to leave the screen.
     */
    private Boolean isSyncOn = false;
    /**
     * The visit chosen for upload by the last tap with tag 95. The code 95 reply reads it again to
     * build the photo queue with the id returned by the server.
     */
    private T_OfflineVisitEY offlineVisitsEY;
    /**
     * Position in imageArray of the next photo to send. Entry 0 is sent directly when the queue is
     * built, so the counter starts at 1. After the last photo it is set to 0, and the increment
     * that follows brings it back to 1 for the next visit.
     */
    private int imgUploadIndex = 1;
    /**
     * Upload queue of photos for one visit. Each entry holds path, name (the column label sent as
     * type) and id (the server visit id). It is filled by syncUpImage or by the code 95 reply, and
     * cleared when the queue finishes or an upload fails.
     */
    List<JSONObject> imageArray = new ArrayList<>();
    /**
     * Set once step 1 returns at least one successful page. When the schedule request later
     * answers with a false status, this flag decides between moving on to step 2 and stopping with
     * the no-schedule alert.
     */
    private boolean isScheduleExist = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Loaded from the session in onCreate. Its role id is sent in the schedule requests of step 1
     * and of fetchSchedules.
     */
    ProfileModel profileModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_visit);
        session = new AppSession(OfflineVisitActivity.this);
        profileModel = session.getProfileModel();
        // initComponents must run before setConfiguration. setConfiguration checks radio buttons,
        // sets status text and binds lists through the view fields that initComponents finds, and
        // those fields would still be null if the order were swapped.
        initComponents();
        setConfiguration();

        // Logs a screen-load event and a user_id user property, both keyed by the session user id
        // converted to text by string concatenation.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(OfflineVisitActivity.this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "OfflineVisitActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("OfflineVisitActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    /**
     * Finds every view this screen uses and sets up both lists. The toolbar becomes the action bar
     * so that the home arrow reaches onOptionsItemSelected.
     */
    private void initComponents() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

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


        // Schedules scroll sideways in a single row. The stored offline visits below them scroll
        // vertically.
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
     * Binds the lists, shows the radio state saved in the session, and only then attaches the
     * toggle listener.
     */
    private void setConfiguration() {
        session = new AppSession(this);
        // Both lists are filled from the database straight away, whatever the saved sync state is.
        dataBind();

        // These setChecked calls run before the listener is attached. Restoring the saved state
        // therefore neither starts a sync nor opens the truncate dialog.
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
        // Fires on every change of the checked button, including changes made in code. Any later
        // setChecked on these two buttons can therefore run a sync or open the dialog.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.syncRadioButton) {
                    // A download starts only while the session does not report the data as synced.
                    // Choosing sync again afterwards only moves the radio selection.
                    if (!session.isOfflineSynced()) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Stored files are deleted first. clearPreviousData then empties the
                        // tables and sends step 1 of the download chain.
                        deleteOfflineData();
                        clearPreviousData();
                    }
                }
                // Truncation always waits for the confirmation dialog. The progress bar is hidden
                // because this choice starts no download.
                if (checkedId == R.id.deleteRadioButton) {
                    progressBar.setVisibility(View.INVISIBLE);
                    showOfflineDataTruncateAlert();
                }
            }
        });
    }

    /**
     * Handles the toolbar home arrow. It is the only exit this screen offers, because
     * onBackPressed has an empty body.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving is refused while the download chain runs, so the remaining replies still
                // arrive at this activity.
                if (isSyncOn) {
                    UIToastMessage.show(OfflineVisitActivity.this, "Please wait sync in progress!");
                } else {
                    // Posts an EventModel holding "1" on the default EventBus before finishing, so
                    // subscribers elsewhere learn that this screen closed.
                    EventBus.getDefault().post(new EventModel("1"));
                    finish();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The empty body swallows the system back action. The user must leave through the home arrow,
     * where the isSyncOn check applies.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Removes stored files through AppSession.deleteAllFiles. It runs both when a new sync starts
     * and when a truncation is confirmed.
     */
    private void deleteOfflineData() {
        AppSession session = new AppSession(this);
        session.deleteAllFiles();
    }

    /**
     * Asks before wiping local data. Yes runs clearDBData; No moves the toggle back to sync.
     */
    private void showOfflineDataTruncateAlert() {
        AppString appString = new AppString(this);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure you want to truncate all offline data?.");
        alertDialogBuilder.setPositiveButton(appString.getYES(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                clearDBData();
            }
        });
        alertDialogBuilder.setNegativeButton(appString.getNO(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Checking the sync button in code fires the group listener with the sync id. If
                // the session is not marked as synced, this starts a fresh download.
                syncRadioButton.setChecked(true);
                deleteRadioButton.setChecked(false);
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Neither the back action nor a tap outside can dismiss the dialog, so one of its two
        // buttons always decides the toggle state.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Dispatches taps from both adapters by tag. Tag 2 opens a schedule for an offline visit, 95
     * uploads a stored visit, and 96 deletes a visit and its files. Any exception, such as a
     * failed cast or a JSONException, is printed and recorded to Crashlytics instead of ending the
     * activity.
     */
    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        try {
            if (tag == 2) {
                FacilitatorSchedulesEY facilitatorSchedulesEY = (FacilitatorSchedulesEY) item;
                // A schedule whose is_completed equals 1 is not opened again; a toast explains
                // this instead.
                if (facilitatorSchedulesEY.getIs_completed() == 1) {
                    UIToastMessage.show(OfflineVisitActivity.this, "This schedule has been completed");
                } else {
                    // Sets kOnlineOfflineMode to true in AppSettings before the next screen opens.
                    AppSettings.getInstance().setBooleanValue(OfflineVisitActivity.this, "kOnlineOfflineMode", true);
                    // Copies the schedule's identity, crop, sowing and control-plot values into a
                    // JSON object. The object travels as the details string extra.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", facilitatorSchedulesEY.getUid());
                    jsonObject.put("host_farmer_id", facilitatorSchedulesEY.getHost_farmer_id());
                    jsonObject.put("farmer_name", facilitatorSchedulesEY.getFarmer_name());
                    jsonObject.put("host_farmer_mobile", facilitatorSchedulesEY.getHost_farmer_mobile());
                    jsonObject.put("plan_date", facilitatorSchedulesEY.getPlan_date());
                    jsonObject.put("visit_number", facilitatorSchedulesEY.getVisit_number());
                    jsonObject.put("village_name", facilitatorSchedulesEY.getVillage_name());
                    jsonObject.put("plot_id", facilitatorSchedulesEY.getPlot_id());
                    jsonObject.put("plot_name", facilitatorSchedulesEY.getPlot_name());
                    jsonObject.put("cropping_system_id", facilitatorSchedulesEY.getCropping_system_id());
                    jsonObject.put("crop_id", facilitatorSchedulesEY.getCrop_id());
                    jsonObject.put("crop_name", facilitatorSchedulesEY.getCrop_name());
                    jsonObject.put("sdate", facilitatorSchedulesEY.getSdate());
                    jsonObject.put("sday", facilitatorSchedulesEY.getSday());
                    jsonObject.put("status", facilitatorSchedulesEY.getIs_completed());
                    jsonObject.put("village_name", facilitatorSchedulesEY.getVillage_name());
                    jsonObject.put("visit_count", facilitatorSchedulesEY.getVisit_count());
                    jsonObject.put("inter_crop_id", facilitatorSchedulesEY.getInter_crop_id());
                    jsonObject.put("inter_crop_name", facilitatorSchedulesEY.getInter_crop_name());
                    jsonObject.put("inter_crop_visit_count", facilitatorSchedulesEY.getInter_crop_visit_count());
                    jsonObject.put("date_of_sowing",facilitatorSchedulesEY.getDate_of_sowing());
                    jsonObject.put("method_of_sowing_id",facilitatorSchedulesEY.getMethod_of_sowing_id());
                    jsonObject.put("method_of_sowing_name",facilitatorSchedulesEY.getMethod_of_sowing_name());
                    jsonObject.put("crop_variety_id",facilitatorSchedulesEY.getCrop_variety_id());
                    jsonObject.put("crop_variety_name",facilitatorSchedulesEY.getCrop_variety_name());
                    jsonObject.put("control_date_of_sowing",facilitatorSchedulesEY.getControl_date_of_sowing());
                    jsonObject.put("control_method_of_sowing_id",facilitatorSchedulesEY.getControl_method_of_sowing_id());
                    jsonObject.put("control_method_of_sowing_name",facilitatorSchedulesEY.getControl_method_of_sowing_name());
                    jsonObject.put("control_crop_variety_id",facilitatorSchedulesEY.getControl_crop_variety_id());
                    jsonObject.put("control_crop_variety_name",facilitatorSchedulesEY.getControl_crop_variety_name());

                    Intent intent = new Intent(OfflineVisitActivity.this, SchedulePlotDetailsActivity.class);
                    // Passes OnlineOfflineMode.OFFLINE and the JSON text as extras to
                    // SchedulePlotDetailsActivity.
                    intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.OFFLINE);
                    intent.putExtra("details", jsonObject.toString());
                    startActivity(intent);
                }

            }

            if (tag == 95) {
                // Uploading needs a connection. Without one, an alert asks the user to turn on
                // mobile data or Wi-Fi, and nothing is sent.
                if (!Utility.checkConnection(this)) {
                    UIAlertView.getOurInstance().show(OfflineVisitActivity.this, "Please turn on your Mobile data/Wi-fi");
                } else {
                    // The tapped visit is kept in the field because the code 95 reply builds the
                    // photo queue from it.
                    offlineVisitsEY = (T_OfflineVisitEY) item;
                    // When is_data_sync is 0, the visit fields are posted first and the code 95
                    // reply then queues the photos. Any other value skips straight to the photo
                    // upload, tagged with the stored server_sync_id.
                    if (offlineVisitsEY.getIs_data_sync() == 0)
                        syncUpOfflineData(offlineVisitsEY);
                    else
                        syncUpImage(offlineVisitsEY);

                    // fetchSchedules is sent at once, without waiting for the upload reply, and
                    // refreshes the kSCHEDULES setting.
                    fetchSchedules();
                }
            }
            if (tag == 96) {
                // This local variable shadows the field of the same name. Items tapped with tag 96
                // are OfflineVisitsEY rows, not T_OfflineVisitEY.
                OfflineVisitsEY offlineVisitsEY = (OfflineVisitsEY) item;
                deleteSyncedData(offlineVisitsEY);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the photo queue for a visit whose data was posted earlier. It adds one entry for each
     * non-empty photo path, in a fixed order: attendance, attendance list, two tech demo photos,
     * four observations, then four control observations. Each entry carries the visit's
     * server_sync_id. Entry 0 is sent here, and the code 33 replies continue from imgUploadIndex.
     */
    private void syncUpImage(T_OfflineVisitEY offlineVisitsEY) {
        try {
            if (offlineVisitsEY != null) {
                // Empty paths are skipped. For example, a visit with only the attendance photo and
                // observation 2 yields a two-entry queue: file_attendance, then
                // file_observation_2.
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

            // Only the first photo is sent here. If no path was set, the queue is empty, get(0)
            // throws, and the catch records the exception, so no upload starts.
            JSONObject jsobj = imageArray.get(0);
            syncUpImageRequest(jsobj.getString("path"), jsobj.getString("name"),jsobj.getInt("id"));

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Logs the queue as built, whether or not the first upload started.
        DebugLog.getInstance().d("images=" + imageArray.toString());
    }

    /**
     * Runs on a worker thread. It deletes each non-empty attendance, tech demo and observation
     * file of the visit, then deletes its database row, and finally rebinds the lists on the UI
     * thread.
     */
    private void deleteSyncedData(final OfflineVisitsEY offlineVisitsEY) {
        new Thread(new Runnable() {
            public void run() {
                AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();

                if (offlineVisitsEY.getFile_attendance().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_attendance());

                if (offlineVisitsEY.getFile_attendance_list().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_attendance_list());

                if (offlineVisitsEY.getFile_tech_demo_1().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_tech_demo_1());

                if (offlineVisitsEY.getFile_tech_demo_2().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_tech_demo_2());

                if (offlineVisitsEY.getFile_observation_1().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_1());

                if (offlineVisitsEY.getFile_observation_2().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_2());

                if (offlineVisitsEY.getFile_observation_3().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_3());

                if (offlineVisitsEY.getFile_observation_4().length() > 0)
                    AppUtility.getInstance().deleteFileFromDirectory(offlineVisitsEY.getFile_observation_4());

                // The row is deleted after its files. dataBind then reloads both lists so the
                // deleted visit disappears from view.
                db.offlineVisitsDAO().delete(offlineVisitsEY);
                OfflineVisitActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        dataBind();
                    }
                });
            }
        }).start();
    }

    /**
     * Reloads schedules and stored visits on a worker thread and rebuilds both adapters on the UI
     * thread. It also clears isSyncOn, so every path that ends by calling dataBind frees the home
     * arrow again. These paths include the last download step and each upload reply.
     */
    private void dataBind() {
        isSyncOn = false;
        new Thread(new Runnable() {
            public void run() {
                AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                final List<FacilitatorSchedulesEY> schedulesEYList = db.facilitatorSchedulesDAO().getAll();
                final List<T_OfflineVisitEY> offlineVisitsEYList = db.tOfflineVisitDAO().getAll();

                OfflineVisitActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // The adapters are replaced after a 100 ms delay posted through a Handler
                        // on the main thread. A new adapter is built on each call rather than
                        // updating the old one.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // An empty schedule card is only made INVISIBLE, so it still
                                // occupies its space in the layout.
                                if (schedulesEYList.size() > 0) {
                                    scheduleCardView.setVisibility(View.VISIBLE);
                                    OfflineSchedulesAdapter offlineSchedulesAdapter = new OfflineSchedulesAdapter(
                                            OfflineVisitActivity.this, OfflineVisitActivity.this, schedulesEYList);
                                    schedulesRecyclerView.setAdapter(offlineSchedulesAdapter);
                                    offlineSchedulesAdapter.notifyDataSetChanged();
                                } else {
                                    scheduleCardView.setVisibility(View.INVISIBLE);
                                }

                                // When stored visits exist, the hint text is hidden. When none
                                // exist, the visits card is removed and the hint shows only if
                                // schedules exist. For example, 3 schedules and 0 visits shows the
                                // hint, while 0 schedules and 0 visits shows neither.
                                if (offlineVisitsEYList.size() > 0) {
                                    offlineCardView.setVisibility(View.VISIBLE);
                                    bottomTextView.setVisibility(View.GONE);
                                    OfflineVisitPhotoAdapter offlineVisitsAdapter = new OfflineVisitPhotoAdapter(
                                            OfflineVisitActivity.this, OfflineVisitActivity.this, offlineVisitsEYList);
                                    offlineRecyclerView.setAdapter(offlineVisitsAdapter);
                                } else {
                                    offlineCardView.setVisibility(View.GONE);
                                    if (schedulesEYList.size() > 0)
                                        bottomTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 100);
                    }
                });
                // The database is closed right after the UI work is posted. The two lists it read
                // are already in memory for the posted runnable.
                db.close();
            }
        }).start();
    }

    /**
     * Resets the toggle and the status text, deletes stored files and sets kIS_OFFLINE to false.
     * It then empties every table on a worker thread and rebinds the now-empty lists.
     */
    synchronized void clearDBData() {
        statusTextView.setText("Start offline data sync");
        syncRadioButton.setChecked(false);
        deleteRadioButton.setChecked(true);
        bottomTextView.setVisibility(View.GONE);

        // page returns to 1 so that the next sync starts from the first schedule page.
        page = 1;
        deleteOfflineData();
        // Stores kIS_OFFLINE as false in AppSettings; the last download step is where it becomes
        // true again.
        AppSettings.getInstance().setBooleanValue(OfflineVisitActivity.this, "kIS_OFFLINE", false);

        new Thread(new Runnable() {
            public void run() {
                AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                db.clearAllTables();
                db.close();

                // dataBind is called after clearAllTables on the same worker thread. It starts its
                // own thread and posts all view changes to the UI thread, so calling it from here
                // is allowed.
                dataBind();
            }
        }).start();
    }

    /**
     * Prepares a fresh download. It shows the progress text, resets page, empties all tables on a
     * worker thread and sends step 1. Step 1 is sent without waiting for the clearing thread.
     */
    synchronized void clearPreviousData() {
        statusTextView.setText("Sync in progress please wait..");
        page = 1;

        new Thread(new Runnable() {
            public void run() {
                AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                db.clearAllTables();
                db.close();
            }
        }).start();
        // isSyncOn is set before the first request, so the home arrow stays blocked for the whole
        // chain.
        isSyncOn = true;
        syncScheduleData();
    }

    /**
     * step1
     * sync schedule data
     */
    synchronized void syncScheduleData() {
        // Paged step: sends the current page together with the user id, role id and season type.
        // Its code 1 reply either stores the page and calls this again with page increased, or
        // ends schedule paging and moves on to step 2.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", profileModel.getRole_id());
            jsonObject.put("season_id", session.getSeasonType());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncScheduleRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step 2
     * sync social category
     */
    synchronized void syncSocialCatMaster() {
        // Sends only the page counter. Code 2 replies repeat this request for each successful
        // page, then reset page and move on to the pest step.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncSocialCatMasterRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step 3
     * sync pest master data
     */
    synchronized void syncPestMasterData() {
        // Paged like step 2. Code 3 replies loop on this request until a false status moves on to
        // the defender step.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncPestMasterRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 3);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step 4
     * sync defender master
     */
    synchronized void syncDefenderMasterData() {
        // Paged like step 2. Code 4 replies loop here until a false status moves on to method of
        // sowing.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncDefenderMasterRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 4);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step 5
     * sync method of sowing master data
     */
    synchronized void syncMethodOfSowingMasterData() {
        // Last paged step. When its code 5 reply has a false status, the schedules are reloaded
        // into dataArray and the per-schedule tech demo requests begin.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncMethodSowingMasterRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 5);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step 6
     * sync tech demo master data
     */
    synchronized void syncTechDemoMasterData(int visitNumber, int cropId) {
        // Not paged: asks for the tech demo list of one crop id and visit number, both taken from
        // the schedule at dataArray[page - 1]. Code 6 replies increase page and call this again
        // until each schedule has been asked once.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("crop_id", cropId);
            jsonObject.put("visit_number", visitNumber);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncTechDemoMasterRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 6);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step 7
     * sync farmer's plot data
     */
    synchronized void syncFarmerPlotsData(int plot_id) {
        // Asks for the farmer rows of one plot id, taken from dataArray[page - 1]. Code 7 replies
        // walk the schedules in the same way as step 6, then start the master lists.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("plot_id", plot_id);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncFarmersPlotRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 7);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * step8 fetch crop variety master
     */
    synchronized void syncCropVarietyMasterData() {
        // From here to step 17, the body carries only the session token, which is also given to
        // AppinventorIncAPI, and each step is a single request. Only the request line is logged
        // here, not the body as in steps 1 to 7.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchCropVariety(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 8);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step9 fetch soil condition master
     */
    synchronized void syncSoilConditionMasterData() {
        // The code 9 reply stores soil conditions and sends step 10.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchSoilCondition(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 9);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step10 fetch weather condition master
     */
    synchronized void syncWeatherConditionMasterData() {
        // The code 10 reply stores weather conditions and sends step 11.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchWeatherCondition(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 10);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step11 fetch rainfall condition master
     */
    synchronized void syncRainfallConditionMasterData() {
        // The code 11 reply stores rainfall conditions and sends step 12.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchRainfallCondition(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 11);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step12
     */
    synchronized void syncDiseaseTypeMasterData() {
        // Fetches disease types, which are stored with their crop id. The code 12 reply sends step
        // 13.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchDiseaseType(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 12);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step13 fetch disease severity master
     */
    synchronized void syncDiseaseSeverityMasterData() {
        // The code 13 reply stores disease severity levels and sends step 14.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchDiseaseSeverity(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 13);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step14 weed type intensity
     */
    synchronized void syncWeedsTypeMasterData() {
        // The code 14 reply stores weed type intensities and sends step 15.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchWeedsTypeIntensity(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 14);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step15 irrigation method
     */
    synchronized void syncIrrigationMethodMasterData() {
        // The code 15 reply stores irrigation methods and sends step 16.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchIrrigationMethod(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 15);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step16 wind condition
     */
    synchronized void syncWindConditionMasterData() {
        // The code 16 reply stores wind conditions and sends the final step.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchWindCondition(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 16);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * step17 rodent damage
     */
    synchronized void syncRodentDamageMasterData() {
        // The code 17 reply ends the chain. It stores rodent damage levels, rebinds the lists and
        // sets kIS_OFFLINE to true.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", session.getToken());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchRodentDamage(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            api.postRequest(responseCall, OfflineVisitActivity.this, 17);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posts one stored visit's fields: schedule, plot, farmer, location, the location recorded for
     * each photo slot, and the creation time on the device. The code 95 reply updates the local
     * rows and starts the photo upload with the id the server returns.
     */
    synchronized void syncUpOfflineData(T_OfflineVisitEY offlineVisitsEY) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("schedule_id", offlineVisitsEY.getSchedule_id());
            jsonObject.put("schedule_date", offlineVisitsEY.getPlan_date());
            jsonObject.put("facilitator_id", offlineVisitsEY.getFacilitator_id());
            jsonObject.put("plot_id", offlineVisitsEY.getPlot_id());
            jsonObject.put("visit_number", offlineVisitsEY.getVisit_number());
            jsonObject.put("host_farmer_id", offlineVisitsEY.getHost_farmer_id());
            jsonObject.put("lat", offlineVisitsEY.getLat());
            jsonObject.put("lon", offlineVisitsEY.getLon());
            jsonObject.put("latlong_attendance", offlineVisitsEY.getLatlong_attendance());
            jsonObject.put("latlong_attendance_list", offlineVisitsEY.getLatlong_attendance_list());
            jsonObject.put("latlong_tech_demo_1", offlineVisitsEY.getLatlong_tech_demo_1());
            jsonObject.put("latlong_tech_demo_2", offlineVisitsEY.getLatlong_tech_demo_2());
            jsonObject.put("latlong_observation_1", offlineVisitsEY.getLatlong_observation_1());
            jsonObject.put("latlong_observation_2", offlineVisitsEY.getLatlong_observation_2());
            jsonObject.put("latlong_observation_3", offlineVisitsEY.getLatlong_observation_3());
            jsonObject.put("latlong_observation_4", offlineVisitsEY.getLatlong_observation_4());
            jsonObject.put("control_latlong_obs1", offlineVisitsEY.getControl_latlong_obs1());
            jsonObject.put("control_latlong_obs2", offlineVisitsEY.getControl_latlong_obs2());
            jsonObject.put("control_latlong_obs3", offlineVisitsEY.getControl_latlong_obs3());
            jsonObject.put("control_latlong_obs4", offlineVisitsEY.getControl_latlong_obs4());
            jsonObject.put("created_at_app", offlineVisitsEY.getCreated_at_app());
            jsonObject.put("is_online", offlineVisitsEY.getIs_online());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncUpOfflineVisitRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 95);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Uploads one photo as a multipart request. The text parts carry the session user id as
     * facilitator_id, the server visit id, the session timestamp and the column label as type. The
     * code 33 reply sends the next queued photo or finishes the visit.
     */
    synchronized void syncUpImageRequest(String filePath, String dbColumnName, int server_sync_id) {
        try {
            // A fresh AppSession is read here for the user id, the timestamp and the token.
            final AppSession session = new AppSession(OfflineVisitActivity.this);
            DebugLog.getInstance().d("imgName=" + filePath);
            Map<String, RequestBody> params = new HashMap<>();
            String userId = String.valueOf(session.getUserId());

            params.put("facilitator_id", AppinventorApi.toRequestBody(userId));
            params.put("id", AppinventorApi.toRequestBody(String.valueOf(server_sync_id)));
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("type", AppinventorApi.toRequestBody(dbColumnName));

            File file = new File(filePath);
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncUpOfflineImagesRequest(partBody, params);
            api.postRequest(responseCall, OfflineVisitActivity.this, 33);
            DebugLog.getInstance().d("fileToUpload param=" + responseCall.request().toString());
            DebugLog.getInstance().d("fileToUpload param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the server visit id returned in a code 95 reply, under request code 31. onResponse has
     * no branch for code 31, so apart from the debug log the reply changes no local state.
     */
    private void syncServerIdToProcessOfflineGuest(int visit_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("visit_id", visit_id);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).syncServerIdOfflineGuestRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, OfflineVisitActivity.this, 31);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * process db job
     */
    private void processDatabaseJob(final int requestCode, final Context mContext, final JSONArray jsonArray) {
        // Runs on its own thread, so onResponse can send the next request immediately, and a page
        // may still be inserting while the next one downloads. requestCode picks the table. Codes
        // 1 to 5 insert every row, while codes 6 to 17 first call checkIdExists and skip ids
        // already stored. An exception on any row, such as a JSONException, stops the rest of that
        // batch and is recorded to Crashlytics.
        new Thread(new Runnable() {
            public void run() {
                try {
                    AppDatabase db = AppDelegate.getInstance(mContext).getAppDatabase();

                    //schedule
                    if (requestCode == 1) {
                        // Each schedule row copies every OffScheduleModel field, covering the FFS
                        // plot, the control plot and the other-variety entries.
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffScheduleModel model = new OffScheduleModel(jsonObject1);

                            FacilitatorSchedulesEY facilitatorSchedulesEY = new FacilitatorSchedulesEY();
                            facilitatorSchedulesEY.setUid(model.getId());
                            facilitatorSchedulesEY.setHost_farmer_id(model.getHost_farmer_id());
                            facilitatorSchedulesEY.setFarmer_name(model.getFarmer_name());
                            facilitatorSchedulesEY.setHost_farmer_mobile(model.getHost_farmer_mobile());
                            facilitatorSchedulesEY.setPlan_date(model.getPlan_date());
                            facilitatorSchedulesEY.setVisit_number(model.getVisit_number());
                            facilitatorSchedulesEY.setVillage_id(model.getVillage_id());
                            facilitatorSchedulesEY.setVillage_name(model.getVillage_name());
                            facilitatorSchedulesEY.setPlot_id(model.getPlot_id());
                            facilitatorSchedulesEY.setPlot_name(model.getPlot_name());
                            facilitatorSchedulesEY.setCrop_id(model.getCrop_id());
                            facilitatorSchedulesEY.setCrop_name(model.getCrop_name());
                            facilitatorSchedulesEY.setCropping_system_id(model.getCropping_system_id());
                            facilitatorSchedulesEY.setIs_completed(model.getIs_completed());
                            facilitatorSchedulesEY.setSdate(model.getSdate());
                            facilitatorSchedulesEY.setSday(model.getSday());
                            facilitatorSchedulesEY.setVisit_count(model.getVisit_count());
                            facilitatorSchedulesEY.setInter_crop_id(model.getInter_crop_id());
                            facilitatorSchedulesEY.setInter_crop_name(model.getInter_crop_name());
                            facilitatorSchedulesEY.setInter_crop_visit_count(model.getInter_crop_visit_count());

                            facilitatorSchedulesEY.setFfs_cropping_system_id(model.getFFS_cropping_system_id());
                            facilitatorSchedulesEY.setFfs_major_crop_date_of_sowing(model.getFFS_major_crop_date_of_sowing());
                            facilitatorSchedulesEY.setFfs_inter_crop_date_of_sowing(model.getFFS_inter_crop_date_of_sowing());
                            facilitatorSchedulesEY.setFfsPlot_major_crop_id(model.getFFSPlot_major_crop_id());
                            facilitatorSchedulesEY.setFfsPlot_major_crop_name(model.getFFSPlot_major_crop_name());
                            facilitatorSchedulesEY.setFfsPlot_inter_crop_id(model.getFFSPlot_inter_crop_id());
                            facilitatorSchedulesEY.setFfsPlot_inter_crop_name(model.getFFSPlot_inter_crop_name());
                            facilitatorSchedulesEY.setFfsPlot_major_method_of_sowing_id(model.getFFSPlot_major_method_of_sowing_id());
                            facilitatorSchedulesEY.setFfsPlot_inter_method_of_sowing_id(model.getFFSPlot_inter_method_of_sowing_id());
                            facilitatorSchedulesEY.setFfsPlot_major_crop_variety_id(model.getFFSPlot_major_crop_variety_id());
                            facilitatorSchedulesEY.setFfsPlot_inter_crop_variety_id(model.getFFSPlot_inter_crop_variety_id());
                            facilitatorSchedulesEY.setFfsPlot_irrigation_method_id(model.getFFSPlot_irrigation_method_id());

                            facilitatorSchedulesEY.setControl_major_crop_date_of_sowing(model.getControl_major_crop_date_of_sowing());
                            facilitatorSchedulesEY.setControl_inter_crop_date_of_sowing(model.getControl_inter_crop_date_of_sowing());
                            facilitatorSchedulesEY.setControlPlot_major_crop_id(model.getControlPlot_major_crop_id());
                            facilitatorSchedulesEY.setControlPlot_major_crop_name(model.getControlPlot_major_crop_name());
                            facilitatorSchedulesEY.setControlPlot_inter_crop_id(model.getControlPlot_inter_crop_id());
                            facilitatorSchedulesEY.setControlPlot_inter_crop_name(model.getControlPlot_inter_crop_name());
                            facilitatorSchedulesEY.setControlPlot_major_method_of_sowing_id(model.getControlPlot_major_method_of_sowing_id());
                            facilitatorSchedulesEY.setControlPlot_inter_method_of_sowing_id(model.getControlPlot_inter_method_of_sowing_id());
                            facilitatorSchedulesEY.setControlPlot_major_crop_variety_id(model.getControlPlot_major_crop_variety_id());
                            facilitatorSchedulesEY.setControlPlot_inter_crop_variety_id(model.getControlPlot_inter_crop_variety_id());
                            facilitatorSchedulesEY.setControlPlot_irrigation_method_id(model.getControlPlot_irrigation_method_id());

                            //Others Section
                            facilitatorSchedulesEY.setFfs_major_other_variety(model.getFFS_major_other_variety());
                            facilitatorSchedulesEY.setFfs_inter_other_variety(model.getFFS_inter_other_variety());
                            facilitatorSchedulesEY.setControl_major_other_variety(model.getControl_major_other_variety());
                            facilitatorSchedulesEY.setControl_inter_other_variety(model.getControl_inter_other_variety());

                            facilitatorSchedulesEY.setFfs_cropping_system_name(model.getFFS_cropping_system_name());
                            facilitatorSchedulesEY.setControl_cropping_system_id(model.getControl_cropping_system_id());
                            facilitatorSchedulesEY.setControl_cropping_system_name(model.getControl_cropping_system_name());
                            facilitatorSchedulesEY.setFfsPlot_major_crop_variety_name(model.getFFSPlot_major_crop_variety_name());
                            facilitatorSchedulesEY.setFfsPlot_inter_crop_variety_name(model.getFFSPlot_inter_crop_variety_name());
                            facilitatorSchedulesEY.setControlPlot_major_crop_variety_name(model.getControlPlot_major_crop_variety_name());
                            facilitatorSchedulesEY.setControlPlot_inter_crop_variety_name(model.getControlPlot_inter_crop_variety_name());
                            facilitatorSchedulesEY.setFfsPlot_major_method_of_sowing_name(model.getFFSPlot_major_method_of_sowing_name());
                            facilitatorSchedulesEY.setFfsPlot_inter_method_of_sowing_name(model.getFFSPlot_inter_method_of_sowing_name());
                            facilitatorSchedulesEY.setControlPlot_major_method_of_sowing_name(model.getControlPlot_major_method_of_sowing_name());
                            facilitatorSchedulesEY.setControlPlot_inter_method_of_sowing_name(model.getControlPlot_inter_method_of_sowing_name());
                            facilitatorSchedulesEY.setFfsPlot_irrigation_method_name(model.getFFSPlot_irrigation_method_name());
                            facilitatorSchedulesEY.setControlPlot_irrigation_method_name(model.getControlPlot_irrigation_method_name());

                            facilitatorSchedulesEY.setControl_irrigation_method_id(model.getControl_irrigation_method_id());
                            facilitatorSchedulesEY.setControl_irrigation_method_name(model.getControl_irrigation_method_name());
                            facilitatorSchedulesEY.setDate_of_sowing(model.getDate_of_sowing());
                            facilitatorSchedulesEY.setMethod_of_sowing_id(model.getMethod_of_sowing_id());
                            facilitatorSchedulesEY.setMethod_of_sowing_name(model.getMethod_of_sowing_name());
                            facilitatorSchedulesEY.setCrop_variety_id(model.getCrop_variety_id());
                            facilitatorSchedulesEY.setCrop_variety_name(model.getCrop_variety_name());
                            facilitatorSchedulesEY.setControl_date_of_sowing(model.getControl_date_of_sowing());
                            facilitatorSchedulesEY.setControl_method_of_sowing_id(model.getControl_method_of_sowing_id());
                            facilitatorSchedulesEY.setControl_method_of_sowing_name(model.getControl_method_of_sowing_name());
                            facilitatorSchedulesEY.setControl_crop_variety_id(model.getControl_crop_variety_id());
                            facilitatorSchedulesEY.setControl_crop_variety_name(model.getControl_crop_variety_name());
                            facilitatorSchedulesEY.setPlot_marking(model.getPlot_marking());
                            facilitatorSchedulesEY.setGeo_fencing_status(model.getGeo_fencing_status());

                            // No checkIdExists lookup comes before this insert, unlike codes 6 to
                            // 17.
                            db.facilitatorSchedulesDAO().insertOnlySingle(facilitatorSchedulesEY);
                        }
                    }

                    //social category
                    if (requestCode == 2) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffSocialCatModel model = new OffSocialCatModel(jsonObject1);

                            M_Social_CategoryEY social_categoryEY = new M_Social_CategoryEY();
                            social_categoryEY.setUid(model.getId());
                            social_categoryEY.setName(model.getName());

                            db.socialCategoryDAO().insertOnlySingle(social_categoryEY);
                        }
                    }

                    //pest data
                    if (requestCode == 3) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffPestModel model = new OffPestModel(jsonObject1);

                            M_PestEY pestEY = new M_PestEY();
                            pestEY.setUid(model.getId());
                            pestEY.setName(model.getName());
                            pestEY.setCrop_id(model.getCrop_id());

                            db.pestDAO().insertOnlySingle(pestEY);

                        }
                    }

                    //defender
                    if (requestCode == 4) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffDefendersModel model = new OffDefendersModel(jsonObject1);

                            M_DefenderEY defenderEY = new M_DefenderEY();
                            defenderEY.setUid(model.getId());
                            defenderEY.setName(model.getName());
                            defenderEY.setPest_id(model.getPest_id());
                            defenderEY.setPest_name(model.getPest_name());
                            defenderEY.setCrop_id(model.getCrop_id());
                            defenderEY.setCrop_name(model.getCrop_name());
                            // is_selected is set to 0 on every defender row as it is inserted.
                            defenderEY.setIs_selected(0);

                            db.mDefenderDAO().insertOnlySingle(defenderEY);
                        }
                    }

                    //method of sowing
                    if (requestCode == 5) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffMethodSowingModel model = new OffMethodSowingModel(jsonObject1);

                            M_MethodOfSowingEY methodOfSowingEY = new M_MethodOfSowingEY();
                            methodOfSowingEY.setUid(model.getId());
                            methodOfSowingEY.setName(model.getName());

                            db.methodOfSowingDAO().insertOnlySingle(methodOfSowingEY);
                        }
                    }

                    //tech demo
                    if (requestCode == 6) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffTechDemoModel model = new OffTechDemoModel(jsonObject1);

                            // Step 6 sends one request per schedule, so two schedules with the
                            // same crop and visit number, for example crop 5 and visit 2, return
                            // the same rows twice. Only the first copy is inserted.
                            List<M_Tech_DemoEY> dataArr = db.tech_demoDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_Tech_DemoEY m_tech_demoEY = new M_Tech_DemoEY();
                                m_tech_demoEY.setUid(model.getId());
                                m_tech_demoEY.setName(model.getName());
                                m_tech_demoEY.setVisit_number(model.getVisit_number());
                                m_tech_demoEY.setCrop_id(model.getCrop_id());

                                db.tech_demoDAO().insertOnlySingle(m_tech_demoEY);
                            }
                        }
                    }

                    //farmer's plot
                    if (requestCode == 7) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffFarmerPlotModel model = new OffFarmerPlotModel(jsonObject1);

                            // Step 7 asks once per schedule, and two schedules sharing a plot id
                            // send the same request. The id check keeps a single farmer row for
                            // each id.
                            List<FarmersPlotEY> dataArr = db.farmersPlotDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                FarmersPlotEY farmersPlotEY = new FarmersPlotEY();
                                farmersPlotEY.setUid(model.getId());
                                farmersPlotEY.setFirst_name(model.getFirst_name());
                                farmersPlotEY.setMiddle_name(model.getMiddle_name());
                                farmersPlotEY.setLast_name(model.getLast_name());
                                // guest_farmer joins the three name parts with single spaces. For
                                // example, first A, middle B and last C give "A B C".
                                farmersPlotEY.setGuest_farmer(model.getFirst_name() + " " + model.getMiddle_name() + " " + model.getLast_name());
                                farmersPlotEY.setAge(model.getAge());
                                farmersPlotEY.setMobile(model.getMobile());
                                farmersPlotEY.setPlot_id(model.getPlot_id());
                                farmersPlotEY.setSocial_category_id(model.getSocial_category_id());
                                farmersPlotEY.setSocial_category_name(model.getSocial_category_name());
                                farmersPlotEY.setPhysically_challenged(model.getPhysically_challenged());
                                farmersPlotEY.setGender(model.getGender());

                                db.farmersPlotDAO().insertOnlySingle(farmersPlotEY);
                            }
                        }
                    }

                    //crop variety
                    if (requestCode == 8) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffCropVarietyModel model = new OffCropVarietyModel(jsonObject1);

                            // Codes 8 to 17 follow one pattern: look up the id and insert only
                            // when it is absent. Re-running a step therefore leaves one row per
                            // id.
                            List<M_VarietyEY> dataArr = db.varietyDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_VarietyEY varietyEY = new M_VarietyEY();
                                varietyEY.setUid(model.getId());
                                varietyEY.setName(model.getName());
                                varietyEY.setCrop_id(model.getCrop_id());

                                db.varietyDAO().insertOnlySingle(varietyEY);
                            }
                        }
                    }

                    //soil condition
                    if (requestCode == 9) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            // Only the id and name are read from CommonModel, here and in codes
                            // 10, 11 and 13 to 17.
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_SoilConditionEY> dataArr = db.soilConditionDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_SoilConditionEY soilConditionEY = new M_SoilConditionEY();
                                soilConditionEY.setUid(model.getId());
                                soilConditionEY.setName(model.getName());

                                db.soilConditionDAO().insertOnlySingle(soilConditionEY);
                            }
                        }
                    }

                    //weather condition
                    if (requestCode == 10) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_WeatherConditionEY> dataArr = db.weatherConditionDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_WeatherConditionEY weatherConditionEY = new M_WeatherConditionEY();
                                weatherConditionEY.setUid(model.getId());
                                weatherConditionEY.setName(model.getName());

                                db.weatherConditionDAO().insertOnlySingle(weatherConditionEY);
                            }
                        }
                    }

                    //rainfall condition
                    if (requestCode == 11) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_RainfallConditionEY> dataArr = db.rainfallConditionDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_RainfallConditionEY rainfallConditionEY = new M_RainfallConditionEY();
                                rainfallConditionEY.setUid(model.getId());
                                rainfallConditionEY.setName(model.getName());

                                db.rainfallConditionDAO().insertOnlySingle(rainfallConditionEY);
                            }
                        }
                    }

                    //disease type
                    if (requestCode == 12) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            OffDiseaseTypeModel model = new OffDiseaseTypeModel(jsonObject1);

                            List<M_DiseaseTypeEY> dataArr = db.diseaseTypeDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_DiseaseTypeEY diseaseTypeEY = new M_DiseaseTypeEY();
                                diseaseTypeEY.setUid(model.getId());
                                diseaseTypeEY.setName(model.getName());
                                diseaseTypeEY.setCrop_id(model.getCrop_id());

                                db.diseaseTypeDAO().insertOnlySingle(diseaseTypeEY);
                            }
                        }
                    }

                    //disease severity
                    if (requestCode == 13) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_DiseaseSeverityEY> dataArr = db.diseaseSeverityDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_DiseaseSeverityEY diseaseSeverityEY = new M_DiseaseSeverityEY();
                                diseaseSeverityEY.setUid(model.getId());
                                diseaseSeverityEY.setName(model.getName());

                                db.diseaseSeverityDAO().insertOnlySingle(diseaseSeverityEY);
                            }
                        }
                    }

                    //weed type intensity
                    if (requestCode == 14) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_WeedsTypeIntensityEY> dataArr = db.weedsTypeIntensityDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_WeedsTypeIntensityEY weedsTypeIntensityEY = new M_WeedsTypeIntensityEY();
                                weedsTypeIntensityEY.setUid(model.getId());
                                weedsTypeIntensityEY.setName(model.getName());

                                db.weedsTypeIntensityDAO().insertOnlySingle(weedsTypeIntensityEY);
                            }
                        }
                    }

                    //irrigation method
                    if (requestCode == 15) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_IrrigationMethodEY> dataArr = db.irrigationMethodDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_IrrigationMethodEY irrigationMethodEY = new M_IrrigationMethodEY();
                                irrigationMethodEY.setUid(model.getId());
                                irrigationMethodEY.setName(model.getName());

                                db.irrigationMethodDAO().insertOnlySingle(irrigationMethodEY);
                            }
                        }
                    }

                    //wind condition
                    if (requestCode == 16) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_WindCondEY> dataArr = db.windCondDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_WindCondEY windCondEY = new M_WindCondEY();
                                windCondEY.setUid(model.getId());
                                windCondEY.setName(model.getName());

                                db.windCondDAO().insertOnlySingle(windCondEY);
                            }
                        }
                    }

                    //rodent damage
                    if (requestCode == 17) {
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                            CommonModel model = new CommonModel(jsonObject1);

                            List<M_RodentDamageEY> dataArr = db.rodentDamageDAO().checkIdExists(model.getId());
                            if (dataArr.size() == 0) {
                                M_RodentDamageEY rodentDamageEY = new M_RodentDamageEY();
                                rodentDamageEY.setUid(model.getId());
                                rodentDamageEY.setName(model.getName());

                                db.rodentDamageDAO().insertOnlySingle(rodentDamageEY);
                            }
                        }
                    }

                    // The database is closed once the whole batch has been written.
                    db.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }).start();
    }

    /**
     * Reply handler for every request sent with this activity as the callback. A null reply is
     * ignored; otherwise the request code selects the branch. The download steps chain by sending
     * the next request from these branches, so their order is defined here.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if (jsonObject != null) {
            try {
                DebugLog.getInstance().d("onResponse=" + jsonObject);
                ResponseModel response = new ResponseModel(jsonObject);

                //schedule
                if (requestCode == 1) {
                    // On a true status, page advances, the rows are stored on a worker thread and
                    // the next page is requested at once. For example, if pages 1 and 2 succeed
                    // and page 3 returns false, paging ends after three requests.
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                        syncScheduleData();
                        // Marks that at least one schedule page arrived, which lets a later false
                        // status move on to step 2.
                        isScheduleExist = true;
                    } else {
                        // A false status after at least one good page ends schedule paging, and
                        // page goes back to 1 for step 2.
                        if (isScheduleExist) {
                            page = 1;
                            syncSocialCatMaster();
                        } else {
                            // A false status on the very first page stops the whole chain. The UI
                            // returns to its idle state and an alert says that no schedule was
                            // found for the coming days.
                            isSyncOn = false;
                            progressBar.setVisibility(View.INVISIBLE);
                            statusTextView.setText("Start offline data sync");
                            UIAlertView.getOurInstance().show(OfflineVisitActivity.this,
                                    "Current date to next 2 days schedule not found!\n" +
                                            "Offline will not work without schedule.\n " +
                                            "Contact your SDAO/KVK for schedules");
                        }
                    }
                }

                //social category
                if (requestCode == 2) {
                    // Same page loop as the schedules, but a false status always moves on, even
                    // when no page succeeded.
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                        syncSocialCatMaster();
                    } else {
                        // page returns to 1 so that the pest step starts from its first page.
                        page = 1;
                        syncPestMasterData();
                    }
                }

                //pest master
                if (requestCode == 3) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                        syncPestMasterData();
                    } else {
                        page = 1;
                        syncDefenderMasterData();
                    }
                }

                //defender master
                if (requestCode == 4) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                        syncDefenderMasterData();
                    } else {
                        page = 1;
                        syncMethodOfSowingMasterData();
                    }
                }

                //method of sowing
                if (requestCode == 5) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                        syncMethodOfSowingMasterData();
                    } else {
                        // page goes back to 1 because step 6 uses it as the index into the
                        // schedule list.
                        page = 1;

                        new Thread(new Runnable() {
                            public void run() {
                                AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                                // dataArray is assigned on this worker thread and read on the UI
                                // thread in the runnable below.
                                dataArray = db.facilitatorSchedulesDAO().getAll();

                                OfflineVisitActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // With no stored schedules, no tech demo request is sent
                                        // and no later step runs.
                                        if (dataArray.size() > 0) {
                                            FacilitatorSchedulesEY facilitatorSchedulesEY = dataArray.get(0);
                                            syncTechDemoMasterData(facilitatorSchedulesEY.getVisit_number(),
                                                    facilitatorSchedulesEY.getCrop_id());
                                        }
                                    }
                                });
                                db.close();
                            }
                        }).start();
                    }
                }

                //tech demo
                if (requestCode == 6) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);

                        // After page++, the index points at the next schedule. The first request
                        // used dataArray[0] with page 1, and its success makes page 2 and index 1.
                        // With 3 schedules, the third success makes index 3, which is past the
                        // end, so step 7 begins.
                        int index = page - 1;
                        if (index < dataArray.size()) {
                            FacilitatorSchedulesEY facilitatorSchedulesEY = dataArray.get(index);
                            syncTechDemoMasterData(facilitatorSchedulesEY.getVisit_number(),
                                    facilitatorSchedulesEY.getCrop_id());
                        } else {
                            // page is reset and the schedules reloaded so that step 7 starts at
                            // dataArray[0].
                            page = 1;
                            new Thread(new Runnable() {
                                public void run() {
                                    AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                                    dataArray = db.facilitatorSchedulesDAO().getAll();

                                    OfflineVisitActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            FacilitatorSchedulesEY facilitatorSchedulesEY = dataArray.get(0);
                                            syncFarmerPlotsData(facilitatorSchedulesEY.getPlot_id());
                                        }
                                    });
                                    db.close();
                                }
                            }).start();

                        }
                    } else {
                        // A false status for any schedule skips the remaining tech demo requests
                        // and starts the farmer plot step at the first schedule.
                        page = 1;
                        new Thread(new Runnable() {
                            public void run() {
                                AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                                dataArray = db.facilitatorSchedulesDAO().getAll();

                                OfflineVisitActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        FacilitatorSchedulesEY facilitatorSchedulesEY = dataArray.get(0);
                                        syncFarmerPlotsData(facilitatorSchedulesEY.getPlot_id());
                                    }
                                });
                                db.close();
                            }
                        }).start();
                    }
                }

                //farmer plots
                if (requestCode == 7) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);

                        // Walks the schedules as in step 6, and after the last one the master
                        // lists begin. page is not reset here; steps 8 to 17 do not send it.
                        int index = page - 1;
                        if (index < dataArray.size()) {
                            FacilitatorSchedulesEY facilitatorSchedulesEY = dataArray.get(index);
                            syncFarmerPlotsData(facilitatorSchedulesEY.getPlot_id());
                        } else syncCropVarietyMasterData();
                    } else {
                        // A false status for one plot jumps straight to the master lists, skipping
                        // the plots of later schedules.
                        syncCropVarietyMasterData();
                    }
                }

                //crop variety
                if (requestCode == 8) {
                    // Steps 8 to 17 send no page number, so each is a single request. Either
                    // status sends the next master request, in the fixed order 8 through 17.
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncSoilConditionMasterData();
                }

                //soil condition
                if (requestCode == 9) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncWeatherConditionMasterData();
                }

                //weather condition
                if (requestCode == 10) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncRainfallConditionMasterData();
                }

                //rainfall condition
                if (requestCode == 11) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncDiseaseTypeMasterData();
                }

                //disease type
                if (requestCode == 12) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncDiseaseSeverityMasterData();
                }

                //disease severity
                if (requestCode == 13) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncWeedsTypeMasterData();
                }

                //weed type intensity
                if (requestCode == 14) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncIrrigationMethodMasterData();
                }

                //irrigation method master
                if (requestCode == 15) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncWindConditionMasterData();
                }

                //wind condition
                if (requestCode == 16) {
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                    }
                    syncRodentDamageMasterData();
                }

                //rodent damage
                if (requestCode == 17) {
                    // Final step. Either status rebinds the lists, hides the progress bar and
                    // stores kIS_OFFLINE as true. dataBind also clears isSyncOn, which frees the
                    // home arrow.
                    if (response.getStatus()) {
                        page++;
                        JSONArray jsonArray = response.getDataArray();
                        processDatabaseJob(requestCode, this, jsonArray);
                        dataBind();
                        progressBar.setVisibility(View.INVISIBLE);
                        // Only the true branch changes the status text; the false branch shows a
                        // toast instead.
                        statusTextView.setText("Offline data synced");
                        AppSettings.getInstance().setBooleanValue(OfflineVisitActivity.this, "kIS_OFFLINE", true);
                    } else {
                        dataBind();
                        progressBar.setVisibility(View.INVISIBLE);
                        UIToastMessage.show(OfflineVisitActivity.this, "Offline data syncing done. Now you can process the offline visits");
                        AppSettings.getInstance().setBooleanValue(OfflineVisitActivity.this, "kIS_OFFLINE", true);
                    }
                }

                //sync offline data
                if (requestCode == 95) {
                    // A true status carries the server's id, plot id and schedule id for the
                    // posted visit, and sanitizeIntJSONObj reads each one as an int.
                    if (response.getStatus()) {
                        JSONObject jsonObject1 = response.getData();
                        final int plot_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject1, "plot_id");
                        final int id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject1, "id");
                        final int schedule_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject1, "schedule_id");

                        new Thread(new Runnable() {
                            public void run() {
                                AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                                // Passes the server id, the value 1 and the plot id to the offline
                                // visits DAO update, and 1 with the schedule id to the schedules
                                // DAO update. It then rebinds the lists on the UI thread.
                                db.offlineVisitsDAO().update(id, 1, plot_id);
                                db.facilitatorSchedulesDAO().update(1, schedule_id);
                                db.close();

                                OfflineVisitActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        dataBind();
                                    }
                                });
                            }
                        }).start();

                        //handle offline visit's for guest farmer
                        syncServerIdToProcessOfflineGuest(id);

                        // Builds the same photo queue as syncUpImage, but tags each entry with the
                        // id just returned instead of the stored server_sync_id, then sends entry
                        // 0. If no photo path is set, get(0) throws and the catch records it, so
                        // no upload starts.
                        try {
                            if (offlineVisitsEY != null) {
                                if (offlineVisitsEY.getFile_attendance().length() > 0) {
                                    JSONObject jObject = new JSONObject();
                                    jObject.put("path", offlineVisitsEY.getFile_attendance());
                                    jObject.put("name", "file_attendance");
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
                            JSONObject jsobj = imageArray.get(0);
                            syncUpImageRequest(jsobj.getString("path"), jsobj.getString("name"),jsobj.getInt("id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        // Logs the queue as built, whether or not the first upload started.
                        DebugLog.getInstance().d("images=" + imageArray.toString());
                    } else {
                        // A false status shows the server's message; no rows change and no photo
                        // is sent.
                        UIToastMessage.show(OfflineVisitActivity.this, response.getResponse());
                    }
                }

                //sync image
                if (requestCode == 33) {
                    // Each successful upload either sends the photo at imgUploadIndex or, once the
                    // index reaches the queue size, finishes the visit.
                    if (response.getStatus()) {
                        JSONObject jsonObject1 = response.getData();

                        // Trace for a three-photo queue: entry 0 was sent when the queue was
                        // built. Reply 1 sends entry 1 and the index becomes 2. Reply 2 sends
                        // entry 2 and the index becomes 3. Reply 3 finds 3 not below 3 and
                        // finishes.
                        if (imgUploadIndex < imageArray.size()) {
                            JSONObject jsobj = imageArray.get(imgUploadIndex);
                            syncUpImageRequest(jsobj.getString("path"), jsobj.getString("name"),jsobj.getInt("id"));
                        } else {
                            // Setting 0 here, followed by the increment below, leaves 1, ready for
                            // the next visit, whose entry 0 is sent when its queue is built.
                            imgUploadIndex = 0;
                            imageArray.clear();
                            DebugLog.getInstance().d("All images pushed");

                            // The visit id comes from the last upload reply. It is passed with the
                            // value 1 to updateFileSyncStatus, and then the lists are rebound.
                            final int id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject1, "id");

                            new Thread(new Runnable() {
                                public void run() {
                                    AppDatabase db = AppDelegate.getInstance(OfflineVisitActivity.this).getAppDatabase();
                                    db.offlineVisitsDAO().updateFileSyncStatus(1, id);
                                    db.close();

                                    OfflineVisitActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            dataBind();
                                        }
                                    });
                                }
                            }).start();
                        }
                        imgUploadIndex++;
                    } else {
                        // A false status drops the rest of the queue and resets the index, so a
                        // new tap rebuilds the queue from the first photo.
                        imgUploadIndex = 1;
                        imageArray.clear();
                        UIToastMessage.show(OfflineVisitActivity.this, response.getResponse());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Handles transport failures. Code 33 resets the photo queue as the false-status branch does,
     * and codes 1 to 17 stop the download chain and return the UI to its idle state. Failures of
     * codes 95 and 31 change nothing here.
     */
    @Override
    public void onFailure(Object o, Throwable throwable, int requestCode) {
        if (requestCode == 33) {
            imgUploadIndex = 1;
            imageArray.clear();
        }
        // Any failed download step ends the chain. The tables keep whatever rows were stored
        // before the failure, and a new sync started from the toggle clears them first.
        if (requestCode >= 1 && requestCode <= 17) {
            isSyncOn = false;
            progressBar.setVisibility(View.INVISIBLE);
            statusTextView.setText("Start offline data sync");
        }
    }

    /**
     * Fetches schedules for the user, role and season through its own callback. The raw list is
     * kept in the kSCHEDULES setting rather than in the database.
     */
    private void fetchSchedules() {
        try {

            JSONObject jsonObject = new JSONObject();
            // A JSONException while filling the body is only recorded, and the request still goes
            // out with whichever keys were set.
            try {
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("role_id", profileModel.getRole_id());
                jsonObject.put("season_id", session.getSeasonType());
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(OfflineVisitActivity.this,
                    APIServices.BASE_API, session.getToken(),
                    new AppString(OfflineVisitActivity.this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchSchedules(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // The callback is an anonymous ApiCallbackCode, so this reply never reaches the
            // activity's onResponse, and its code 1 does not collide with step 1.
            api.postRequest(responseCall, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject jsonObject, int i) {
                    if (jsonObject != null) {
                        DebugLog.getInstance().d("onResponse=" + jsonObject);
                        ResponseModel response = new ResponseModel(jsonObject);
                        if (response.getStatus()) {
                            JSONArray jsonArray = response.getDataArray();
                            // A non-empty array is saved as JSON text, and an empty one stores the
                            // literal kSCHEDULES as the value. A false status or a null reply
                            // leaves the setting unchanged.
                            if (jsonArray.length() > 0) {
                                AppSettings.getInstance().setValue(OfflineVisitActivity.this, "kSCHEDULES", jsonArray.toString());
                            } else
                                AppSettings.getInstance().setValue(OfflineVisitActivity.this, "kSCHEDULES", "kSCHEDULES");
                        }
                    }
                }

                // Failures of this request are ignored, and the setting keeps its previous value.
                @Override
                public void onFailure(Object o, Throwable throwable, int i) {

                }
            }, 1);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
