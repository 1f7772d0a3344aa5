/*
 * Shows a plot's visit details and records sowing dates for the FFS plot and the control plot,
 * with one or two crops each. On creation it reads the cropping system and plot ids from the
 * intent and posts a fetch (request code 2). The reply fills the header, copies dates already
 * saved on the server into the date fields, disables those fields, and hides the second-crop rows
 * unless the system is intercropping. Picked dates arrive through onDateSelected. The submit
 * button checks them and posts an update (code 1); on success it notifies EventBus subscribers and
 * closes the screen. Submitting does nothing until the fetched model exists.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.sowing;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.DatePickerRequestListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SowingDetailUpdateActivity1 extends AppCompatActivity implements DatePickerRequestListener, ApiCallbackCode {

    private TextView nameTextView, hostFarmerTextView, villTextView, plotTextView, talukaTextView, visitNumTextView, detailsTextView, statusTextView,
            ffs_crop_name1, ffs_crop_name2, control_crop_name1, control_crop_name2, control_crop1_dateTextView, ffs_crop1_dateTextView, ffs_crop2_DateTextView, control_crop2_DateTextView;

    /**
     * Data object from the last successful fetch reply; model is built from it.
     */
    JSONObject responceDetails;
    /**
     * Stays null until a fetch reply with a true status arrives, and updateDetailAction returns
     * silently while it is null.
     */
    private FacVisitModel model;
    private AppSession session;

    ImageView ffs_crop1_dateImageView, ffs_crop2_dateImageView, control_crop1_dateImageView, control_crop2_dateImageView;

    /**
     * Each of these four strings holds a date as day-month-year text, and an empty string means no
     * date yet. Only the first-crop pair can also be filled from the fetch reply. The second-crop
     * pair is filled only by picking a date here.
     */
    private String ffs_crop1_OfSowingServer = "";
    private String ffs_crop2_DateOfSowingServer = "";
    private String control_crop1_DateOfSowingServer = "";
    private String control_crop2_DateOfSowingServer = "";
    private String controlDateOfSowingServer = "";

    /**
     * The two ids come from the intent extras and stay null if those extras are missing. host and
     * plot keep the last header strings built from the fetch reply.
     */
    String cropping_system_id, plot_id,host,plot;
    /**
     * Recomputed from the current calendar before every request, so their values only matter
     * inside the method that sets them.
     */
    int year, month;
    /**
     * Every date picked in this session is appended, including repeat picks for the same field, so
     * its size counts picks, not fields. It is read only by the intercropping check and the debug
     * log.
     */
    List list = new ArrayList();
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sowing_detail_update);

        session = new AppSession(this);

        // If an extra is absent its id stays null, and org.json's put drops a key whose value is
        // null, so the fetch request would then go out without that field.
        if (getIntent() != null) {
            cropping_system_id = getIntent().getStringExtra("cropping_system_id");
            plot_id = getIntent().getStringExtra("plot_id");
        }
        // initComponents ends by starting the fetch, so the request is already in flight when the
        // submit listener is attached. The null-model guard in updateDetailAction covers a tap
        // that comes before the reply.
        initComponents();
        initConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();
        // Appending an empty string turns the user id into text whatever type the session returns.
        params.putString("item_id", session.getUserId() + "");
        params.putString("item_name", "SowingDetailUpdateActivity");
        params.putString("content_type", "Screen_load");
        mFirebaseAnalytics.logEvent("SowingDetailUpdateActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");

    }

    /**
     * Binds the header and crop views, mapping the crop1 and crop2 fields onto the layout's major
     * and inter views, then starts the fetch. It must run after setContentView, or every lookup
     * here returns null.
     */
    private void initComponents() {

        nameTextView = (TextView) findViewById(R.id.nameTextView);
        hostFarmerTextView = (TextView) findViewById(R.id.hostFarmerTextView);
        villTextView = (TextView) findViewById(R.id.villTextView);
        plotTextView = (TextView) findViewById(R.id.plotTextView);
        talukaTextView = (TextView) findViewById(R.id.talukaTextView);
        detailsTextView = (TextView) findViewById(R.id.detailsTextView);

        ffs_crop_name1 = (TextView) findViewById(R.id.ffs_crop_name1);
        ffs_crop_name2 = (TextView) findViewById(R.id.ffs_crop_name2);
        control_crop_name1 = (TextView) findViewById(R.id.control_crop_name1);
        control_crop_name2 = (TextView) findViewById(R.id.control_crop_name2);

        ffs_crop1_dateTextView = (TextView) findViewById(R.id.ffs_major_dateTextView);
        ffs_crop2_DateTextView = (TextView) findViewById(R.id.ffs_inter_dateTextView);
        ffs_crop2_dateImageView = (ImageView) findViewById(R.id.ffs_inter_dateImageView);
        control_crop1_dateTextView = (TextView) findViewById(R.id.control_major_dateTextView);
        control_crop2_DateTextView = (TextView) findViewById(R.id.control_inter_dateTextView);
        control_crop2_dateImageView = (ImageView) findViewById(R.id.control_inter_dateImageView);


        // Called last so that every view the reply handler writes to has already been bound.
        fetchData();
    }

    private void initConfiguration() {

        // The action bar may be absent, depending on the activity's theme, so it is checked before
        // use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDetailAction();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without submitting, and any date picked so far is
        // discarded.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Selectors 1 and 2 are the FFS first and second crop, 3 and 4 the control first and second.
     * Any other value only reaches the log. Day and month are zero-padded and joined with the
     * year, so day 5 with monthOfYear 7 in year Y gives "05-07-Y"; monthOfYear is used as
     * received, with nothing added.
     */
    @Override
    public void onDateSelected(int selector, int day, int monthOfYear, int year) {
        String month = String.format(Locale.getDefault(), "%02d", (monthOfYear));
        String days = String.format(Locale.getDefault(), "%02d", (day));

        String dateOfSowing = days + "-" + month + "-" + year;

        if (selector == 1) {
            ffs_crop1_dateTextView.setText(dateOfSowing);
            ffs_crop1_OfSowingServer = days + "-" + month + "-" + year;
            // Appending rather than replacing means a second pick for the same field adds another
            // entry, so the list never shrinks.
            list.add(ffs_crop1_OfSowingServer);

        }
        if (selector == 2) {
            ffs_crop2_DateTextView.setText(dateOfSowing);
            ffs_crop2_DateOfSowingServer = days + "-" + month + "-" + year;
            list.add(ffs_crop2_DateOfSowingServer);
        }
        if (selector == 3) {
            control_crop1_dateTextView.setText(dateOfSowing);
            control_crop1_DateOfSowingServer = days + "-" + month + "-" + year;
            list.add(control_crop1_DateOfSowingServer);
        }
        if (selector == 4) {
            control_crop2_DateTextView.setText(dateOfSowing);
            control_crop2_DateOfSowingServer = days + "-" + month + "-" + year;
            list.add(control_crop2_DateOfSowingServer);
        }
        Log.d("date_list1", list.toString());

    }


    /**
     * Asks the server for this plot's visit and sowing details under request code 2, which
     * onResponse uses to fill the screen. Any exception while building or posting is printed and
     * sent to Crashlytics, leaving model null.
     */
    private void fetchData() {
        try {
            final AppSession session = new AppSession(this);

            JSONObject requestBody = new JSONObject();
            ProfileModel profileModel = session.getProfileModel();
            try {
                requestBody.put("facilitator_id", session.getUserId());
                requestBody.put("role_id", profileModel.getRole_id());
                requestBody.put("cropping_system_id", cropping_system_id);
                requestBody.put("plot_id", plot_id);
                requestBody.put("token", session.getToken());

                // Calendar.MONTH counts from zero, so month <= 3 covers January to April. A call
                // in March (MONTH 2) sends the previous calendar year, and one in May (MONTH 4)
                // sends the current year.
                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);

                if (month <= 3) {
                    year = (year - 1);
                    requestBody.put("year", year);
                } else {
                    requestBody.put("year", year);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON object is serialised to a string and wrapped as the HTTP request body.
            RequestBody param = AppUtility.getInstance().getRequestBody(requestBody.toString());

            AppinventorIncAPI appinventorAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = appinventorAPI.getRetrofitInstance();
            Call<JsonObject> request = retrofit.create(APIRequest.class).fetchFacilitatorVisitSowingDateUpdate(param);
            DebugLog.getInstance().d("param=" + request.request().toString());
            // Code 2 sends the reply to the detail-loading branch of onResponse.
            appinventorAPI.postRequest(request, this, 2);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the sowing dates only once the fetched model exists, choosing its checks by comparing
     * the cropping system to "Intercropping", ignoring case. Both branches send the text currently
     * shown in the date views, which may be a server date or a newly picked one.
     */
    private void updateDetailAction() {

        if (model == null) {
            return;
        }

        if (model.getcropping_system().equalsIgnoreCase("Intercropping")) {
            Log.d("date_list", list.size() + "");
            // The first crop fields also hold dates loaded from the server, so the list check
            // below still requires at least one date to be picked in this session before
            // intercropping can be submitted.
            if (ffs_crop1_OfSowingServer.isEmpty() && ffs_crop2_DateOfSowingServer.isEmpty() && control_crop1_DateOfSowingServer.isEmpty() && control_crop2_DateOfSowingServer.isEmpty()) {
                UIToastMessage.show(this, "Please select date of sowing");
            } else if (list.size() == 0) {
                UIToastMessage.show(this, "Please select date of sowing");
            } else {

                try {
                    final AppSession session = new AppSession(this);
                    JSONObject requestBody = new JSONObject();
                    ProfileModel profileModel = session.getProfileModel();
                    try {
                        requestBody.put("facilitator_id", session.getUserId());
                        // Plot code, plot id and the host farmer's full name come from the fetched
                        // model, so they match what the header shows.
                        requestBody.put("plot_code", model.getPlot_code());
                        requestBody.put("plot_id", model.getplot_id());
                        requestBody.put("host_farmer", model.getH_first_name() + " " + model.getH_last_name());
                        // The crop names are read back from the text views set by the fetch reply,
                        // not from the model.
                        requestBody.put("ffsPlot_major_crop", ffs_crop_name1.getText());
                        requestBody.put("ffsPlot_inter_crop", ffs_crop_name2.getText());
                        requestBody.put("controlPlot_major_crop", control_crop_name1.getText());
                        requestBody.put("controlPlot_inter_crop", control_crop_name2.getText());
                        requestBody.put("ffs_crop1_date_of_sowing", ffs_crop1_dateTextView.getText());
                        requestBody.put("ffs_crop2_date_of_sowing", ffs_crop2_DateTextView.getText());
                        requestBody.put("control_crop1_date_of_sowing", control_crop1_dateTextView.getText());
                        requestBody.put("control_crop2_date_of_sowing", control_crop2_DateTextView.getText());
                        requestBody.put("role_id", profileModel.getRole_id());
                        requestBody.put("token", session.getToken());

                        // Same year rule as in fetchData, recomputed at send time, so a submit
                        // made on a later day uses that day's month.
                        Calendar c = Calendar.getInstance();
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        if (month <= 3) {
                            year = year - 1;
                            requestBody.put("year", year);
                        } else {
                            requestBody.put("year", year);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody param = AppUtility.getInstance().getRequestBody(requestBody.toString());
                    AppinventorIncAPI appinventorAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
                    Retrofit retrofit = appinventorAPI.getRetrofitInstance();
                    Call<JsonObject> request = retrofit.create(APIRequest.class).updateFacilitatorVisitSowingDate(param);
                    DebugLog.getInstance().d("param=" + request.request().toString());
                    // Code 1 sends the reply to the submit branch of onResponse.
                    appinventorAPI.postRequest(request, this, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        } else {
            // Single cropping requires both the FFS plot's first crop date and the control plot's
            // first crop date, picked in this session or loaded from the server, checked in that order. The toast names
            // the first one missing.
            if (ffs_crop1_OfSowingServer.isEmpty()) {
                UIToastMessage.show(this, "Please select ffs plot " + model.getffs_crop_name1() + " crop date of sowing");
            } else if (control_crop1_DateOfSowingServer.isEmpty()) {
                UIToastMessage.show(this, "Please select control plot " + model.getcontrol_crop_name1() + " crop date of sowing");
            } else {

                String ffs_crop1_OfSowingServer1 = AppHelper.getInstance().getYYYYMMDDDateTimestamp(ffs_crop1_OfSowingServer);
                String control_crop1_DateOfSowingServer1 = AppHelper.getInstance().getYYYYMMDDDateTimestamp(control_crop1_DateOfSowingServer);

                try {
                    final AppSession session = new AppSession(this);
                    JSONObject requestBody = new JSONObject();
                    ProfileModel profileModel = session.getProfileModel();
                    try {
                        requestBody.put("facilitator_id", session.getUserId());
                        requestBody.put("plot_code", model.getPlot_code());
                        requestBody.put("plot_id", model.getplot_id());
                        requestBody.put("host_farmer", model.getH_first_name() + " " + model.getH_last_name());
                        requestBody.put("ffsPlot_major_crop", ffs_crop_name1.getText());
                        requestBody.put("controlPlot_major_crop", control_crop_name1.getText());
                        // Only the first-crop names and dates are sent here; the second-crop date
                        // views are hidden for this cropping system.
                        requestBody.put("ffs_crop1_date_of_sowing", ffs_crop1_dateTextView.getText());
                        requestBody.put("control_crop1_date_of_sowing", control_crop1_dateTextView.getText());
                        requestBody.put("role_id", profileModel.getRole_id());
                        requestBody.put("token", session.getToken());

                        Calendar c = Calendar.getInstance();
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        if (month <= 3) {
                            year = year - 1;
                            requestBody.put("year", year);
                        } else {
                            requestBody.put("year", year);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody param = AppUtility.getInstance().getRequestBody(requestBody.toString());


                    //getRetrofitInstance method is used to call the api
                    AppinventorIncAPI appinventorAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
                    Retrofit retrofit = appinventorAPI.getRetrofitInstance();
                    Call<JsonObject> request = retrofit.create(APIRequest.class).updateFacilitatorVisitSowingDate(param);
                    DebugLog.getInstance().d("param=" + request.request().toString());
                    // A failed update only shows the server's message in onResponse; the screen
                    // stays open so dates can be changed and sent again.
                    appinventorAPI.postRequest(request, this, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        }
    }

    /**
     * Chooses the handling by request code: 1 is the submit reply and 2 is the detail fetch. A
     * null reply or any other code is ignored, and any exception while reading the reply is
     * printed and recorded in Crashlytics.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        try {
            if (requestCode == 1 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=" + jsonObject);
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    UIToastMessage.show(this, responseModel.getResponse());
                    // Posts an EventModel carrying "1" to the default EventBus before finishing,
                    // so any subscriber can react to the saved dates.
                    EventBus.getDefault().post(new EventModel("1"));
                    finish();
                } else {
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            } else if (requestCode == 2 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=" + jsonObject);
                ResponseModel responseModel = new ResponseModel(jsonObject);
                if (responseModel.getStatus()) {
                    responceDetails = responseModel.getData();
                    // Once model is set, the submit button starts working, because
                    // updateDetailAction stops returning early.
                    model = new FacVisitModel(responceDetails);
                    String name = model.getFirst_name() + " " + model.getLast_name();
                    nameTextView.setText(name);
                    host = "Host Farmer : " + model.getH_first_name() + " " + model.getH_last_name();
                    hostFarmerTextView.setText(host);
                    villTextView.setText("Village : " + model.getVillage_name());
                    plot = "Plot Details : " + model.getPlot_code();
                    plotTextView.setText(plot);
                    talukaTextView.setText("Taluka : " + model.getTaluka_name());
                    String detail = "SubDivision : " + model.getSub_div_name();
                    detailsTextView.setText(detail);


                    // A saved FFS first-crop date is copied into its string as well as shown. This
                    // lets the single-cropping check pass without a new pick, and the view is
                    // disabled so the date shows as fixed.
                    if (model.getFFS_major_crop_date_of_sowing().length() > 0) {
                        ffs_crop1_OfSowingServer = model.getFFS_major_crop_date_of_sowing();
                        ffs_crop1_dateTextView.setText(model.getFFS_major_crop_date_of_sowing());
                        ffs_crop1_dateTextView.setEnabled(false);
                    }
                    // A saved second-crop date is only shown and disabled; its string stays empty,
                    // so it does not count for the intercropping check.
                    if (model.getFFs_inter_crop_date_of_sowing().length() > 0) {
                        ffs_crop2_DateTextView.setText(model.getFFs_inter_crop_date_of_sowing());
                        ffs_crop2_DateTextView.setEnabled(false);
                    }
                    // Same handling as the FFS first crop: a saved control date fills the string
                    // that the single-cropping check reads.
                    if (model.getControl_major_crop_date_of_sowing().length() > 0) {
                        control_crop1_DateOfSowingServer = model.getControl_major_crop_date_of_sowing();
                        control_crop1_dateTextView.setText(model.getControl_major_crop_date_of_sowing());
                        control_crop1_dateTextView.setEnabled(false);
                    }
                    if (model.getControl_inter_crop_date_of_sowing().length() > 0) {
                        control_crop2_DateTextView.setText(model.getControl_inter_crop_date_of_sowing());
                        control_crop2_DateTextView.setEnabled(false);
                    }

                    // For intercropping all four crop names are shown. Otherwise only the two
                    // first-crop names are shown, and both second-crop date views and their icons
                    // are hidden.
                    if (model.getcropping_system().equalsIgnoreCase("Intercropping")) {
                        ffs_crop_name1.setText(model.getffs_crop_name1());
                        ffs_crop_name2.setText(model.getffs_crop_name2());
                        control_crop_name1.setText(model.getcontrol_crop_name1());
                        control_crop_name2.setText(model.getcontrol_crop_name2());
                    } else {
                        ffs_crop_name1.setText(model.getffs_crop_name1());
                        control_crop_name1.setText(model.getcontrol_crop_name1());

                        ffs_crop2_DateTextView.setVisibility(View.GONE);
                        ffs_crop2_dateImageView.setVisibility(View.GONE);
                        control_crop2_DateTextView.setVisibility(View.GONE);
                        control_crop2_dateImageView.setVisibility(View.GONE);

                    }

                } else {
                    // A fetch reply with a false status shows the server's message and leaves
                    // model null, so submitting stays inactive.
                    UIToastMessage.show(this, responseModel.getResponse());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onFailure(Object o, Throwable throwable, int requestCode) {

    }
}
