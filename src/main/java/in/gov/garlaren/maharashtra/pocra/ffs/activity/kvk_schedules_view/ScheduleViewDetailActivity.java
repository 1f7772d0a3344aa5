/*
 * Shows one schedule visit passed in as the "mDetails" JSON extra, and loads its progress text
 * from the server. setConfiguration parses the extra and calls updateViews. updateViews builds a
 * ScheduleModel, starts the progress request through fetchDetails, fills the labelled text views
 * and colours the status with updateProgress. The server reply comes back through onResponse and
 * fills progressTextView. The request URL uses the schedule id and an observer role id from the
 * intent, and the session's token. So the role id and the session must be in place before
 * setConfiguration runs.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.kvk_schedules_view;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CroppingSystem;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the ApiJSONObjCallback interface, whose onFailure receives only the Throwable and the
 * request code.
 */
public class ScheduleViewDetailActivity extends AppCompatActivity implements ApiJSONObjCallback {

    private RelativeLayout headerRelativeLayout;
    private TextView progressTextView, statusTextView, nameTextView,
            plotTextView, cropTextView, croppingTextView, villTextView,
            dayTextView, dateTextView;
    /**
     * Assigned in updateViews. It stays null when there is no extra or parsing fails; in that case
     * fetchDetails and updateProgress are never reached.
     */
    private ScheduleModel model;
    private AppSession session;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Defaults to 0 when the intent has no "Obser_role_id". It becomes the last path segment of
     * the progress URL.
     */
    int Obser_role_id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_view_detail);
        // Read before setConfiguration because setConfiguration leads to fetchDetails, which puts
        // this value into the URL.
        Obser_role_id = getIntent().getIntExtra("Obser_role_id",0);
        // Created before setConfiguration, unlike the other screens, because fetchDetails needs
        // session.getToken() and updateProgress compares against the session's status codes.
        session = new AppSession(this);
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ScheduleViewDetailActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(ScheduleViewDetailActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    /**
     * This method is used to initialize all variables.
     */
    private void initComponents() {
        headerRelativeLayout = findViewById(R.id.headerRelativeLayout);
        progressTextView = findViewById(R.id.progressTextView);
        statusTextView = findViewById(R.id.statusTextView);
        nameTextView = findViewById(R.id.nameTextView);
        plotTextView = findViewById(R.id.plotTextView);
        cropTextView = findViewById(R.id.cropTextView);
        croppingTextView = findViewById(R.id.croppingTextView);
        villTextView = findViewById(R.id.villTextView);
        dayTextView = findViewById(R.id.dayTextView);
        dateTextView = findViewById(R.id.dateTextView);
    }

    /**
     * This method is used to set Configuration for view.
     */
    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The layout's back button closes the screen the same way as the up arrow.
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without the extra, the views keep their layout defaults and no progress request is sent.
        if(getIntent().getStringExtra("mDetails") != null){
            String data = getIntent().getStringExtra("mDetails");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                // Only the JSONObject constructor can throw JSONException into this catch;
                // updateViews handles its own exceptions.
                updateViews(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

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
     * This method used to update views
     *
     * @param object schedule details
     */
    private void updateViews(JSONObject object) {
        try {
            // The progress request is started right after the model is built, before any view is
            // filled. Any exception later in this block skips the remaining setText calls and
            // updateProgress, but the request has already gone out.
            model = new ScheduleModel(object);
            //fetch details
            fetchDetails();
            // For visit number 3, the title becomes the schedule_plot_detail string, " - ", the
            // visit_number string, then " 3".
            String title = getResources().getString(R.string.schedule_plot_detail)+" - "+ getResources().getString(R.string.visit_number)+" "+model.getVisit_number();
            setTitle(title);
            AppString appString = new AppString(this);
            String name = appString.getHostFarmerName() +" "+model.getFarmer_name();
            String plot = appString.getPlotNum() + " "+model.getPlot_name();
            String crop = appString.getCropName() + " "+ model.getCrop_name();
            String cropping = appString.getCroppingName() + " ";
            // Only the SOLE id gets the sole label; any other id, including unknown ones, is shown
            // as inter cropping.
            if(model.getCropping_system_id() == CroppingSystem.SOLE.id())
                cropping += appString.getCroppingSole();
            else
                cropping += appString.getCroppingInter();
            String village = appString.getVillage() + " " + model.getVillage_name();
            String day = appString.getDay() + " " + model.getSday();
            String date = appString.getScheduleDate() + " " + model.getSdate();

            nameTextView.setText(name);
            plotTextView.setText(plot);
            cropTextView.setText(crop);
            croppingTextView.setText(cropping);
            villTextView.setText(village);
            dayTextView.setText(day);
            dateTextView.setText(date);

            updateProgress();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method used to get progress and details
     */
    private void fetchDetails(){
        try{
            // For schedule id 12 and the default role 0, the URL is k_All_FFSScheduleProgress
            // followed by "12/0".
            String url = APIServices.k_All_FFSScheduleProgress + model.getId()+"/"+Obser_role_id;
            Log.d("Api_url",url);
            // Unlike the password screens, this call goes to BASE_API and sends the signed-in
            // user's token.
            AppinventorIncAPI service = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            // Code 1 comes back as serviceCode in onResponse and onFailure.
            service.getRequestData(url, this, 1);
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * This method used to update the schedule status view.
     */
    private void updateProgress() {
        // The status is compared with the codes the session provides. A status matching none of
        // them leaves the status text and colour as the layout set them.
        if (model.getStatus() == session.scheduleCompleted()) {
            statusTextView.setText(getResources().getString(R.string.schedule_com));
            statusTextView.setTextColor(getResources().getColor(R.color.schedule_com));
        } else if (model.getStatus() == session.reschedule()) {
            statusTextView.setText(getResources().getString(R.string.schedule_re));
            statusTextView.setTextColor(getResources().getColor(R.color.schedule_re));
        } else if (model.getStatus() == session.scheduleMissed()) {
            statusTextView.setText(getResources().getString(R.string.schedule_mi));
            statusTextView.setTextColor(getResources().getColor(R.color.schedule_mi));
        } else if (model.getStatus() == session.todaySchedule()) {
            statusTextView.setText(getResources().getString(R.string.schedule_t));
            statusTextView.setTextColor(getResources().getColor(R.color.schedule_t));
        } else if (model.getStatus() == session.upcomingSchedule()) {
            statusTextView.setText(getResources().getString(R.string.schedule_up));
            statusTextView.setTextColor(getResources().getColor(R.color.schedule_up));
        }
    }

    @Override
    public void onResponse(JSONObject object, int serviceCode) {
        // A null reply is ignored. A successful one puts the server's response string into the
        // progress line, and a failed status shows it as a toast instead.
        if(object != null){
            DebugLog.getInstance().d("onResponse=" + object);
            ResponseModel responseModel = new ResponseModel(object);
            if(responseModel.getStatus()){
                progressTextView.setText(responseModel.getResponse());
            } else {
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Throwable call, int serviceCode) {
        // Any failure shows a fixed English message and leaves the progress line unchanged.
        UIToastMessage.show(this, "Unable to load schedule details. Please try again.");
    }
}
