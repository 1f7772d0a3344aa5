/*
 * Lets an agricultural assistant record a self-scheduled plot visit for today and submit it with
 * four photos and a written observation. Start-up puts today's date on screen and fetches the
 * user's villages (request 1). Choosing a village fetches its plots for a crop year (request 2),
 * keeping only plots that match the session season. Choosing a plot fills in the farmer's name,
 * mobile and crop. Each photo goes from the camera through compression to an upload (request 33),
 * and imageType decides which of the four slots it fills. Submit checks the form, asks for
 * confirmation and posts the schedule (request 3); on success it opens the visit details screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.AgSelfSchedules;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.image.AIImageCompressionAsyncTask;
import in.co.appinventor.services_api.image.AIImageLoadingUtils;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.AlertListnerVisit;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.AsyncResponse;
import in.co.appinventor.services_api.listener.DatePickerRequestListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.co.appinventor.ui.listener.AlertListCallbackEventListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.SRT.SRTVisitDetails;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.splash.SplashActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.Season;
import in.gov.garlaren.maharashtra.pocra.ffs.firebasenotification.ForceUpdateChecker;
import in.gov.garlaren.maharashtra.pocra.ffs.helpers.AppUpdater;
import in.gov.garlaren.maharashtra.pocra.ffs.models.SRTSelfVisit.SrtPlotDetails;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerEditModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as its own listener for list dialogs, the date picker, the update check, image compression
 * and the HTTP calls with request codes 3 and 33. Requests 1 and 2 use their own inline callbacks
 * instead.
 */
public class SelfSchedulesSRT extends AppBaseControllerActivity implements ApiCallbackCode, AlertListEventListener, AlertListnerVisit, DatePickerRequestListener,AlertListCallbackEventListener,ForceUpdateChecker.OnUpdateNeededListener, AsyncResponse {

    /*Global Variables*/
    private AppSession session;
    private TextView scheduledateTextView, villageDropTextView, plotDropTextView;
    private LinearLayout linLayoutFarmerDetails;
    private JSONArray villageJsonArray,plotJsonArray,plotJsonArray1;
    private HostFarmerEditModel hostFarmerModel;
    /**
     * Photo slot from 1 to 4, set by whichever ImageView was tapped last. asyncProcessFinish,
     * imageUploadRequest and the request-33 branch of onResponse all read it. If it changes before
     * an upload response arrives, that response goes into the newly chosen slot.
     */
    private int imageType;
    /**
     * Sent with the camera intent; onActivityResult only compresses results that come back with
     * this code.
     */
    private static final int CAMERA_CODE = 22;
    /**
     * Request code passed along with the camera and storage permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Plot whose farmer details are shown and later passed on. The plot loop leaves it as the last
     * plot parsed, and findPlotDetails replaces it with the chosen plot once one is picked.
     */
    private SrtPlotDetails plotdetails = null;
    /**
     * imgFile to imgFile4 hold the compressed image for slots 1 to 4. photoFile is the file the
     * camera writes into, and compression reads it.
     */
    private File imgFile = null, imgFile2 = null, imgFile3 = null,imgFile4 = null, photoFile = null;
    /**
     * obs1 to obs4 must all be non-empty before the form can be submitted. filename1 to filename4
     * are the last path segment of each compressed image, and these are what the submit payload
     * carries.
     */
    private String obs1 = "", obs2 = "", obs3 = "",obs4 = "", filename1 = "",filename2 = "",filename3 = "",filename4 = "";
    /**
     * Taken from appLocationManager when the camera is launched and sent as strings. They stay
     * empty if no photo has been taken with a location manager present.
     */
    private String lat = "", lng = "";
    private EditText obsEditText;
    private ImageView observationImage1, observationImage2, observationImage3, observationImage4;
    private TextView nameTextView = null, mobTextView = null, srtCropName = null;
    private Button submitButton = null;
    /**
     * A value of 0 for villageID or plotID means nothing is selected yet, and navigateActivity
     * rejects the form in that case. farmerId comes from the farmer_Id column of the plot dialog.
     */
    private int villageID = 0, roleID = 0, farmerId = 0;
    /**
     * Read from settings with the default "kAASrtDashboard". Submitting only proceeds when it
     * equals "AA_SrtDashboard" and the role is assistant.
     */
    String aa_Dashboard_Type=null;
    private String dateOfSchedule = null;
    String[] fullPlotNameArray = {};
    /**
     * Filled by getSRTPlotAgainstVillage from the current calendar. year is the crop year put in
     * the plot URL.
     */
    private int month, year, plotID = 0;
    /**
     * strDate holds the schedule date as dd/MM/yyyy text read back from scheduledateTextView.
     * villageName and plotName are what the confirmation dialog shows.
     */
    private String villageName = null,plotName = null,strDate;
    /**
     * Schedule date in epoch seconds, sent as sdate.
     */
    private long strMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class is expected to set up the layout returned by getLayoutResourceId, which
        // the findViewById calls below rely on.
        super.onCreate(savedInstanceState);
        // Has to run before setConfiguration, because that method attaches listeners to the views
        // bound here and writes the date into scheduledateTextView.
        initComponant();
        // Also starts the village fetch through getCurrentDate, so the village list usually
        // arrives before the user first taps the village field.
        setConfiguration();


        villageDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVillage();
            }
        });
        plotDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlot();
            }
        });

        // Shows the updater dialog whenever the session holds a server build version of 0 or more.
        if(session.getServerAppBuildVer() > -1){
            AppUpdater.showDialog(this,true);
        }
        // Registers this activity as the update-needed listener; its onUpdateNeeded body does
        // nothing.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        // Looks up the same view held in submitButton. The tap only does something when the role
        // and dashboard checks in navigateActivity pass.
        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateActivity();
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_self_schedules_srt;
    }

    /**
     * Binds the views and reads the role ID and dashboard type from settings. The role ID defaults
     * to 0 when it is not stored.
     */
    private void initComponant(){
        session = new AppSession(this);
        scheduledateTextView = findViewById(R.id.scheduledateTextView);
        villageDropTextView = findViewById(R.id.villageDropTextView);
        plotDropTextView = findViewById(R.id.plotDropTextView);
        linLayoutFarmerDetails = findViewById(R.id.linLayoutFarmerDetails);
        nameTextView = findViewById(R.id.tvJanmani);
        mobTextView = findViewById(R.id.mobTextView);
        srtCropName = findViewById(R.id.srtCropName);
        submitButton = findViewById(R.id.submitButton);

        observationImage1 = (ImageView) findViewById(R.id.observationImage1);
        observationImage2 = (ImageView) findViewById(R.id.observationImage2);
        observationImage3 = (ImageView) findViewById(R.id.observationImage3);
        observationImage4 = (ImageView) findViewById(R.id.observationImage4);
        obsEditText = (EditText) findViewById(R.id.obsEditText);


        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        roleID = AppSettings.getInstance().getIntValue(SelfSchedulesSRT.this, "kROLE_ID", 0);
        aa_Dashboard_Type=AppSettings.getInstance().getValue(SelfSchedulesSRT.this, "kAASrtDashboard", "kAASrtDashboard");
    }

    /**
     * Each observation ImageView stores its slot number in imageType before starting the shared
     * capture path, so one capture pipeline serves all four slots.
     */
    private void setConfiguration(){
        Log.d("Mayu1","setConfiguration called=");
        getCurrentDate();

        observationImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = 1;
                onImageAction();
            }
        });

        observationImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = 2;
                onImageAction();
            }
        });
        observationImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = 3;
                onImageAction();
            }
        });
        observationImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageType = 4;
                onImageAction();
            }
        });
    }
    /**
     * Shows today's date, sets strDate and dateOfSchedule, works out strMillis, and then starts
     * the village fetch.
     */
    private void getCurrentDate(){
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // Formatted with the device's default locale and then read back from the text view, so the
        // displayed text is the one source of the date.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String formattedDate = df.format(c);
        Log.d("Mayu1","FormattedDate=="+formattedDate);
        scheduledateTextView.setText(formattedDate);
        strDate = scheduledateTextView.getText().toString();
        // Setting dateOfSchedule to a non-null value lets showVillage and onDateSelected refetch
        // villages later.
        dateOfSchedule = strDate;
        Log.d("Mayu1","getCurrentDate="+strDate);

        // Parsing the dd/MM/yyyy text gives midnight of that day in the device time zone, so sdate
        // marks the start of the day, not the current time. A parse failure is only printed.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date mDate = null;
        try {
            mDate = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // sdate goes to the server in whole seconds since the epoch, not milliseconds: 1,000 ms
        // becomes 1 s. It is parsed from the date shown in scheduledateTextView.
        strMillis = mDate.getTime() / 1000;
        Log.d("Mayu1","getStrMillis="+strMillis);
        // Fetching here, after the date fields are set, fills villageJsonArray before the village
        // field is tapped.
        fetchVillageList();
    }

    /**
     * GETs the villages for the logged-in user with request code 1. On a true status it stores the
     * data array; otherwise it shows the server message. Failures are ignored and villageJsonArray
     * stays null, so the next tap on the village field tries again.
     */
    private void fetchVillageList(){
        try {
            String param = APIServices.SCHEDULE_AA_VILLS + session.getUserId();
            Log.d("param", "fetchVillageList"+param);
            DebugLog.getInstance().d("Village URL=" + param);
            AppinventorIncAPI api = new AppinventorIncAPI(SelfSchedulesSRT.this, "https://ffs-api.example/v23/", session.getToken(),new AppString(SelfSchedulesSRT.this).getkMSG_WAIT(), true);

            // The callback only handles code 1. A null response object or another code leaves the
            // list unchanged.
            api.getRequestData(param, new ApiJSONObjCallback() {
                @Override
                public void onResponse(JSONObject responseObject, int code) {
                    if (code == 1) {
                        if (responseObject != null) {
                            DebugLog.getInstance().d("onResponse=" + responseObject);
                            ResponseModel responseModel = new ResponseModel(responseObject);
                            if (responseModel.getStatus()) {
                                villageJsonArray = responseModel.getDataArray();
                            } else {
                                UIToastMessage.show(SelfSchedulesSRT.this, responseModel.getResponse());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error, int code) {

                }
            }, 1);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the village list lazily. If the list is still null, this tap only starts a fetch and
     * the user has to tap again to see the dialog. Otherwise a list dialog with event type 1 is
     * shown, keyed by name and id.
     */
    private void showVillage(){

        if (villageJsonArray == null) {
            if (dateOfSchedule != null) {
                fetchVillageList();
            } else {
                UIToastMessage.show(SelfSchedulesSRT.this, "Please Select Schedules Date");
            }
        } else {
            AppUtility.getInstance().showListDialogIndex(villageJsonArray, 1, "Select Village", "name", "id", SelfSchedulesSRT.this, this);
        }
    }

    /**
     * Shows the season-filtered plot list as event type 2. The dialog also returns the farmer_Id
     * column, which arrives in didSelectListItems. With no list yet, it fetches plots if a village
     * is chosen, or asks the user to pick a village first.
     */
    private void showPlot(){
        Log.d("Mayu","showPlot plotJsonArray1==="+plotJsonArray1);
        Log.d("Mayu","showPlot villageID==="+villageID);
        if (plotJsonArray1 == null) {
            if (villageID > 0){
                Log.d("Mayu"," getSRTPlotAgainstVillage Called");
                getSRTPlotAgainstVillage(villageID);
            }else {
                UIToastMessage.show(SelfSchedulesSRT.this, getResources().getString(R.string.ffs_village_vill_err));
            }
        } else {
            Log.d("Mayu"," showPlot else Called");
            AppUtility.getInstance().showListDialogIndexss(plotJsonArray1, 2,"Select Plot Number", "name", "id","farmer_Id", SelfSchedulesSRT.this, this);
            // The farmer details panel becomes visible when the plot dialog opens, before any plot
            // is picked.
            linLayoutFarmerDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GETs the plots for a village and crop year with request code 2. It turns each plot into an
     * {id, farmer_Id, name} row for the plot dialog and keeps the raw array for findPlotDetails.
     */
    private void  getSRTPlotAgainstVillage(int id){
        try {

            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);

            // Calendar.MONTH counts from 0, so months 0 to 3 (January to April) use the previous
            // year. For example, month 2 with year Y asks for Y-1, while month 6 asks for Y.
            if (month <= 3){year = year - 1;}
            String param = APIServices.MASTER_PLOT_LIST_AA_SRT_SCHEDULE+id+"/"+year;
            Log.d("param", "Plot by Village"+param);
            DebugLog.getInstance().d("Village URL=" + param);
            AppinventorIncAPI api = new AppinventorIncAPI(SelfSchedulesSRT.this, "https://ffs-api.example/v23/", session.getToken(),new AppString(SelfSchedulesSRT.this).getkMSG_WAIT(), true);
            api.getRequestData(param, new ApiJSONObjCallback() {
                @Override
                public void onResponse(JSONObject responseObject, int requestCode) {
                    if (requestCode == 2) {
                        if (responseObject != null) {
                            DebugLog.getInstance().d("onResponse=" + responseObject);
                            ResponseModel responseModel = new ResponseModel(responseObject);
                            if (requestCode == 2) {
                                if (responseModel.getStatus()) {

                                    Log.d("Mayu", "response status===" + responseModel.getStatus() );

                                    // The unfiltered array is kept so that findPlotDetails can
                                    // look up any plot by id.
                                    plotJsonArray = responseModel.getDataArray();
                                    Log.d("Mayu", "plotJsonArray===" + plotJsonArray );

                                    int pltJsonLength = plotJsonArray.length();

                                    Log.d("Mayu", "pltJsonLength===" + pltJsonLength );

                                     // Rebuilt on every successful response, so only the latest
                                     // village's season-matching plots are listed.
                                     plotJsonArray1 = new JSONArray();
                                    Log.d("Mayu", "plotJsonArray1=" + plotJsonArray1);

                                    fullPlotNameArray = new String[0];
                                    Log.d("Mayu", "fullPlot=" + fullPlotNameArray);

                                    for (int i = 0; i < pltJsonLength; i++) {
                                              try {
                                                  // plotdetails is overwritten on each pass and ends
                                                  // up holding the last plot in the array.
                                                  plotdetails = new SrtPlotDetails(plotJsonArray.getJSONObject(i));
                                              int id = plotdetails.getId();
                                                  DebugLog.getInstance().d("plotdetails=" + plotdetails);
                                                  DebugLog.getInstance().d("id=" + id);
                                                  String code = plotdetails.getCode();
                                                  String first_name = plotdetails.getFirst_name();
                                                  String last_name = plotdetails.getLast_name();
                                                  String mobile = plotdetails.getMobile();
                                                  String crop_name = plotdetails.getCrop_name();
                                                int farmer_id=plotdetails.getFarmer_id();


                                                  Log.d("Mayu", "response first_name===" +first_name);
                                                  Log.d("Mayu", "response last_name===" +last_name);
                                                  Log.d("Mayu", "response code===" + code);
                                                  Log.d("Mayu", "response mobile===" +mobile);
                                                  Log.d("Mayu", "response crop_name===" +crop_name);
                                                  DebugLog.getInstance().d("code=" + code);
                                                  DebugLog.getInstance().d("first_name=" + first_name);

                                                  List<String> mylist = new ArrayList<String>();
                                                  Log.d("Mayu", "mylist===" + mylist);
                                                  String fullPlotDetails =  "";
                                                  Log.d("Mayu", "mylist===" + mylist);
                                                  Log.d("Mayu", "getSeasonType===" +session.getSeasonType());
                                                  Log.d("Mayu", "Season===" +Season.KHARIF.id());
                                                  // A plot is listed only when its code tag matches
                                                  // the session season: "srt_kh" for Kharif, "srt_rb"
                                                  // for Rabi, "srt_an" for Annual. For any other plot
                                                  // mylist stays empty, so its name is empty and it is
                                                  // left out below.
                                                  if(code.contains("srt_kh") && session.getSeasonType() == Season.KHARIF.id()) {

                                                      mylist.add(code);
                                                      mylist.add(first_name);
                                                      mylist.add(last_name);
                                                      mylist.add(mobile);
                                                      mylist.add(crop_name);

                                                  }else if(code.contains("srt_rb") && session.getSeasonType() == Season.RABI.id()) {
                                                      mylist.add(code);
                                                      mylist.add(first_name);
                                                      mylist.add(last_name);
                                                      mylist.add(mobile);
                                                      mylist.add(crop_name);
                                                  }
                                                  else if(code.contains("srt_an") && session.getSeasonType() == Season.ANNUAL.id()){
                                                      mylist.add(code);
                                                      mylist.add(first_name);
                                                      mylist.add(last_name);
                                                      mylist.add(mobile);
                                                      mylist.add(crop_name);

                                                  }

                                                  Log.d("Mayu", "fullPlotDetails mylist===" + mylist);
                                                  final StringBuilder builder = new StringBuilder();
                                                  Log.d("Mayu", "response fullPlotDetails===" +builder);
                                                  // Null fields are skipped and every token gets a
                                                  // trailing space. Code C, first name F, last name L,
                                                  // mobile M and crop P give "C F L M P ". A null
                                                  // first name would shift every later token one place
                                                  // left.
                                                  for (final String temp : mylist) {
                                                      Log.d("Mayu", "for mylist ===" + mylist);

                                                      if (temp != null) {
                                                          Log.d("Mayu", "temp ===" + temp);
                                                          builder.append(temp + " ");
                                                      }

                                                  }
                                                  fullPlotDetails =  builder.toString();

                                                  DebugLog.getInstance().d("fullPlotDetails=" + fullPlotDetails);

                                                  // The keys id, farmer_Id and name must match the
                                                  // keys that showPlot passes to the list dialog.
                                                  JSONObject pltObj = new JSONObject();
                                                  pltObj.put("id", id);
                                                  pltObj.put("farmer_Id", farmer_id);
                                                  pltObj.put("name", fullPlotDetails);

                                                  Log.d("Mayu", "jsonObject===" + pltObj);
                                                  // Keeps only plots that produced a non-empty label,
                                                  // which means only plots that passed the season
                                                  // check.
                                                  if(!fullPlotDetails.equals("") || fullPlotDetails.length() != 0) {
                                                      plotJsonArray1.put(pltObj);
                                                  }

                                              }catch (JSONException e) {
                                                  e.printStackTrace();
                                              }
                                    }
                                    DebugLog.getInstance().d("plotJsonArray1=" + plotJsonArray1);

                                } else {
                                        UIToastMessage.show(SelfSchedulesSRT.this, responseModel.getResponse());
                                    }
                                }
                            }
                        }
                    }
                // A failed plot request is ignored and plotJsonArray1 stays null, so the next tap
                // on the plot field retries.
                @Override
                public void onFailure (Throwable error,int code){

                }
            },2);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only runs for the assistant role with the "AA_SrtDashboard" type. It checks village, plot,
     * the four photos and the observation text in that order, shows a toast for the first one
     * missing, and opens the confirmation dialog once all are present.
     */
    private void navigateActivity(){
        if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
            // The observation text is only tested for emptiness; whitespace alone passes.
            String obsedt = obsEditText.getText().toString();
            if (villageID == 0) {
                UIToastMessage.show(this, "Please Select Village");
            } else if (plotID == 0) {
                UIToastMessage.show(this, "Please Select Plot");
            } else if (obs1.isEmpty()) {
                UIToastMessage.show(this, "Please take observation-1 photo");
            } else if (obs2.isEmpty()) {
                UIToastMessage.show(this, "Please take observation-2 photo");
            }else if(obs3.isEmpty()){
                UIToastMessage.show(this, "Please take observation-3 photo");
            }else if(obs4.isEmpty()){
                UIToastMessage.show(this, "Please take observation-4 photo");
            }else if(obsedt.isEmpty()){
                UIToastMessage.show(this, "Please enter your observations");
            } else {
                showDialog();
            }
        }
    }


    /*Add Schedule for AA dalog*/
    private void showDialog(){

        // Built as non-cancelable, so only the Cancel or Update button can close it.
        final Dialog dialog = new Dialog(SelfSchedulesSRT.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_aa_add_schedule);

        TextView scheduleDate = (TextView) dialog.findViewById(R.id.scheduleDate);
        TextView scheduleVillage = (TextView) dialog.findViewById(R.id.scheduleVillage);
        TextView schedulePlotNumber = (TextView) dialog.findViewById(R.id.schedulePlotNumber);
        LinearLayout linLayoutVisitNumber = dialog.findViewById(R.id.linLayoutVisitNumber);
        // The schedule date is filled in and the visit-number row hidden only under the same role
        // and dashboard condition navigateActivity checks, which always holds when the dialog is
        // reached.
        if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")){
            scheduleDate.setText(strDate);
            linLayoutVisitNumber.setVisibility(View.GONE);
        }
        scheduleVillage.setText(villageName);
        schedulePlotNumber.setText(plotName);

        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button updateButton = (Button) dialog.findViewById(R.id.updateButton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the post starts, so a second tap on Update cannot
                // send the schedule twice.
                dialog.dismiss();
                submitAASchedule();
            }
        });
        dialog.show();

    }


    /*API Request*/
    private void submitAASchedule(){

        JSONObject revObj1 = new JSONObject();
        try {
            Log.d("Mayu1","submitAAScheduleSRT");
            Log.d("Mayu1","submitAAScheduleSRT strMillis="+strMillis);

            // The visits array has one object, {sdate, village, plot}, with sdate in epoch seconds
            // from getCurrentDate.
            revObj1.put("sdate", strMillis);
            revObj1.put("village", villageID);
            revObj1.put("plot", plotID);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONArray jsonArray = new JSONArray();
        jsonArray.put(revObj1);

        final String strObs=obsEditText.getText().toString();
        try {
            JSONObject jsonObject = new JSONObject();
            Log.d("Mayu1","JSONArray=="+jsonArray);
            jsonObject.put("aa_id", session.getUserId());
            jsonObject.put("visits",jsonArray);
            // The session user ID goes into both aa_id and user_id.
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("is_normal",0);
            jsonObject.put("farmer_id",farmerId);
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
            // Slot 1's file name is sent as a_img, slot 2 as obs_img1, slot 3 as obs_img2 and slot
            // 4 as other_img. These are local file names, not the file_name values the upload
            // responses return.
            jsonObject.put("a_img",filename1);
            jsonObject.put("obs_img1", filename2);
            jsonObject.put("obs_img2", filename3);
            jsonObject.put("other_img",filename4);
            jsonObject.put("obs",strObs);
            jsonObject.put("season_id",session.getSeasonType());
            Log.d("Mayu1","jsonObject==="+jsonObject);
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // Unlike the other calls, this one is built with an empty token string.
            AppinventorApi api = new AppinventorApi(this, APIServices.BASE_API, "", new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).addAAScheduleSRT(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 3 sends the result to this activity's onResponse.
            api.postRequest(call, this,3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void didSelectListItem(int eventType, String name, String id) {
        if(eventType == 1){
            villageID = Integer.parseInt(id);
            villageName = name;
            villageDropTextView.setText(name);
            // Setting the list to null makes showPlot refetch if the new fetch has not landed yet.
            plotJsonArray1=null;
            Log.d("Mayu","didSelectListItem villageID==" + villageID);
            if (villageID > 0){
                Log.d("Mayu","didSelectListItem==SRT");
                getSRTPlotAgainstVillage(villageID);
            }

            // The plot is reset after the fetch call is queued. The fetch callback only replaces
            // plotJsonArray1, so this reset is not undone.
            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));
        }

        if(eventType == 2){
            plotID = Integer.parseInt(id);
            plotName = name;
            plotDropTextView.setText(name);
            Log.d("Mayu","didSelectListItem plotID==" + plotID);
        }
    }

    /**
     * Failed submissions and uploads do nothing here, and the form keeps its state so the user can
     * try again.
     */
    @Override
    public void onFailure(Object error, Throwable messages, int request_code) {

    }

    @Override
    public void onResponse(JSONObject responseObject, int request_code) {
        if (responseObject != null) {
            if(request_code == 3){
                ResponseModel responseModel = new ResponseModel(responseObject);
                Log.d("Mayu1","getStatus i==3 "+responseModel.getStatus());
                if (responseModel.getStatus()) {
                    UIToastMessage.show(SelfSchedulesSRT.this, responseModel.getResponse());
                    // Farmer details come from plotdetails, which holds the chosen plot when
                    // findPlotDetails found it, or else the last plot parsed.
                    String strFname= plotdetails.getFirst_name();
                    String strLname = plotdetails.getLast_name();
                    String strMobileNo = plotdetails.getMobile();
                    String strCropName = plotdetails.getCrop_name();


                    Intent srtIntent = new Intent(SelfSchedulesSRT.this, SRTVisitDetails.class);
                    srtIntent.putExtra("First_Name",strFname );
                    srtIntent.putExtra("Last_Name", strLname );
                    srtIntent.putExtra("Mobile_No", strMobileNo);
                    srtIntent.putExtra("Crop_Name", strCropName);


                    // This activity is not finished, so pressing back from the details screen
                    // returns to the filled-in form.
                    startActivity(srtIntent);
                } else {
                    UIToastMessage.show(SelfSchedulesSRT.this, responseModel.getResponse());
                }
            }
            if(request_code == 33){
                ResponseModel responseModel = new ResponseModel(responseObject);
                if(responseModel.getStatus()){
                    // The server's file_name goes into the slot named by imageType when the
                    // response arrives. This replaces the local path that asyncProcessFinish
                    // stored.
                    if(imageType==1){
                        JSONObject data = responseModel.getData();
                        obs1 = AppUtility.getInstance().sanitizeJSONObj(data, "file_name");
                    }
                    if(imageType==2) {
                        JSONObject data = responseModel.getData();
                        obs2 = AppUtility.getInstance().sanitizeJSONObj(data, "file_name");
                    }
                    if(imageType==3){
                        JSONObject data = responseModel.getData();
                        obs3 = AppUtility.getInstance().sanitizeJSONObj(data, "file_name");
                    }
                    if(imageType==4){
                        JSONObject data = responseModel.getData();
                        obs4 = AppUtility.getInstance().sanitizeJSONObj(data, "file_name");
                    }
                }else{
                    UIToastMessage.show(SelfSchedulesSRT.this, responseModel.getResponse());
                }
            }
        }
    }
    /*Navigate Splash Activity*/
    private void navigateSplashScreen() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDateSelected(int requestIndex,int year, int month, int day) {
        strDate = scheduledateTextView.getText().toString();
        Log.d("Mayu1","strDate="+strDate);

        villageJsonArray = null;
        // dateOfSchedule is set in getCurrentDate during onCreate, so after start-up the refetch
        // branch is the one taken.
        if (dateOfSchedule != null) {
            fetchVillageList();
        } else {
            UIToastMessage.show(SelfSchedulesSRT.this, "No Village ");
        }
    }

    @Override
    public void didSelectAlertViewListItem(int eventType, String name, String id) {
        if(eventType == 2){
            plotID = Integer.parseInt(id);
            plotName = name;
            plotDropTextView.setText(name);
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

    @Override
    public void onUpdateNeeded(String updateUrl) {

    }

    //Camera
    private void onImageAction() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLog.getInstance().d("No need to check the permission");
            captureCamera();
        } else if (checkPermissionsIsEnabledOrNot()) {
            captureCamera();
        } else {
            requestMultiplePermission();
        }
    }
    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    private boolean checkPermissionsIsEnabledOrNot() {
        int firstPermissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int secondPermissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return firstPermissionResult == PackageManager.PERMISSION_GRANTED && secondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks only for the permissions that are still missing. For example, with camera already
     * granted only storage is requested.
     */
    private void requestMultiplePermission() {
        int firstPermissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int secondPermissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (firstPermissionResult != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        if (secondPermissionResult != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
    }


    private void captureCamera(){
        dispatchTakePictureIntent();
    }

    /**
     * Launches the camera to write into a new visit image file. Latitude and longitude are
     * recorded at launch time, not when the photo comes back.
     */
    private void dispatchTakePictureIntent() {

        AIImageLoadingUtil aiImageLoadingUtil = new AIImageLoadingUtil(this);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (appLocationManager != null) {
            lat = String.valueOf(appLocationManager.getLatitude());
            lng = String.valueOf(appLocationManager.getLongitude());
        }

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.VISIT.id());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri mImgURI;
                // API 19 and below take a plain file URI. Later versions need a FileProvider
                // content URI under the app's authority, plus the read and write grant flags, so
                // the camera app can write to the file.
                if(Build.VERSION.SDK_INT <= 19){
                    mImgURI = Uri.fromFile(photoFile);
                }else {
                    mImgURI = FileProvider.getUriForFile(this, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The first camera activity found is made the explicit target, so no chooser
                // appears and the URI grants go to that app.
                List<ResolveInfo> listCam = getPackageManager().queryIntentActivities(takePictureIntent, 0 );
                ResolveInfo res = listCam.get(0);
                    String packageName = res.activityInfo.packageName;
                    //create temp Intent as copy of camera Intent
                    Intent intent = new Intent( takePictureIntent );
                    //change ComponentName to current ResolveInfo
                    intent.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name) );
                    //set package to current ResolveInfo
                    intent.setPackage(packageName);
                    startActivityForResult(intent, CAMERA_CODE);
                    DebugLog.getInstance().d("Camera Package Name=" + packageName);

                DebugLog.getInstance().d("mImgURI=" + mImgURI);
            }
        }
    }


    @Override
    protected void onActivityResult(final int requestCode,int resultCode,Intent data){
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            AIImageLoadingUtils aiImageLoadingUtil = new AIImageLoadingUtils(this);
            AIImageCompressionAsyncTask asyncTask = new AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this);
            asyncTask.execute("");
        }
    }

    @Override
    public void asyncProcessFinish(Object output) {
        String imgPath = (String) output;
        // Saved as "latitude_longitude". Slots 3 and 4 write the same settings key, so that key
        // holds whichever of the two was taken last.
        String latlng = String.valueOf(appLocationManager.getLatitude()) + "_" + appLocationManager.getLongitude();

        if(imageType==1) { //image 1
            AppSettings.getInstance().setValue(SelfSchedulesSRT.this, "kATTENDANCE_FILE_LOC", latlng);
            DebugLog.getInstance().d("asyncProcessFinish=" + imgPath);
            imgFile = new File(imgPath);
            Picasso.get()
                    .load(imgFile)
                    .fit()
                    .into(observationImage1);
            // imgFile has to be set before this call, because imageUploadRequest reads the slot's
            // file from it.
            imageUploadRequest();
            obs1 = imgFile.getPath();
            // Takes everything after the last "/": "/a/b/c.jpg" becomes "c.jpg". A path with no
            // "/" gives lastIndexOf -1, plus 1 is 0, so the whole string is kept.
            filename1 = obs1.substring(obs1.lastIndexOf("/") + 1);
            Log.d("Mayu1","obs1=="+imgFile.getPath());
            Log.d("Mayu1","filename1=="+filename1);
        }

        if(imageType==2){
            AppSettings.getInstance().setValue(SelfSchedulesSRT.this, "kATTENDANCE_LIST_FILE_LOC", latlng);
            DebugLog.getInstance().d("asyncProcessFinish=" + imgPath);
            imgFile2 = new File(imgPath);
            Picasso.get()
                    .load(imgFile2)
                    .fit()
                    .into(observationImage2);
            imageUploadRequest();
            obs2 = imgFile2.getPath();
            filename2 = obs2.substring(obs2.lastIndexOf("/") + 1);
        }
        if(imageType==3){
            AppSettings.getInstance().setValue(SelfSchedulesSRT.this, "kATTENDANCE_SNACKS_FILE_LOC", latlng);
            DebugLog.getInstance().d("asyncProcessFinish=" + imgPath);
            imgFile3 = new File(imgPath);
            Picasso.get()
                    .load(imgFile3)
                    .fit()
                    .into(observationImage3);
            imageUploadRequest();
            obs3 = imgFile3.getPath();
            filename3 = obs3.substring(obs3.lastIndexOf("/") + 1);
        }
        if(imageType==4){
            AppSettings.getInstance().setValue(SelfSchedulesSRT.this, "kATTENDANCE_SNACKS_FILE_LOC", latlng);
            DebugLog.getInstance().d("asyncProcessFinish=" + imgPath);
            imgFile4 = new File(imgPath);
            Picasso.get()
                    .load(imgFile4)
                    .fit()
                    .into(observationImage4);
            imageUploadRequest();
            obs4 = imgFile4.getPath();
            filename4= obs4.substring(obs4.lastIndexOf("/") + 1);
        }
    }

    private void imageUploadRequest() {
        try {
            AppSession session = new AppSession(SelfSchedulesSRT.this);
            DebugLog.getInstance().d("imgName=" + imgFile);
            Map<String, RequestBody> map = new HashMap<>();
            String userID = String.valueOf(session.getUserId());
            map.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            map.put("user_id", AppinventorApi.toRequestBody(userID));
            map.put("token", AppinventorApi.toRequestBody(session.getToken()));
            File imgFileOld = null;
            if(imageType==1) {
                imgFileOld = new File(imgFile.getPath());
                Log.d("getPath",imgFile.getPath());
            }

            if(imageType==2) {
                imgFileOld = new File(imgFile2.getPath());
            }
            if(imageType==3) {
                imgFileOld = new File(imgFile3.getPath());
            }

            if(imageType==4) {
                imgFileOld = new File(imgFile4.getPath());
            }
            // The slot chosen by imageType must already have its file set; otherwise imgFileOld is
            // null and the exception path runs.
            RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), imgFileOld);
            MultipartBody.Part fileToUploadGetPrt = MultipartBody.Part.createFormData("fileToUpload", imgFileOld.getName(), surveyBody);
            AppinventorIncAPI api = new AppinventorIncAPI(SelfSchedulesSRT.this, APIServices.BASE_API, session.getToken(), new AppString(SelfSchedulesSRT.this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).uploadVisitImgRequest(fileToUploadGetPrt, map);
            api.postRequest(call, this, 33);
            DebugLog.getInstance().d("param=" + call.request().toString());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Searches the full unfiltered plot array for the chosen id and returns that plot's details.
     * Unreadable entries are skipped. If there is no match, or no array, the current plotdetails
     * is returned unchanged.
     */
    private SrtPlotDetails findPlotDetails(int selectedId) {
        if (plotJsonArray != null) {
            for (int i = 0; i < plotJsonArray.length(); i++) {
                try {
                    SrtPlotDetails details = new SrtPlotDetails(plotJsonArray.getJSONObject(i));
                    if (details.getId() == selectedId) {
                        return details;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return plotdetails;
    }

    @Override
    public void didSelectListItems(int eventType, String name, String id, String id1) {
        if(eventType == 1){
            villageID = Integer.parseInt(id);
            villageName = name;
            villageDropTextView.setText(name);
            plotJsonArray1=null;
            Log.d("Mayu","didSelectListItem villageID==" + villageID);
            if (villageID > 0){
                Log.d("Mayu","didSelectListItem==SRT");
                getSRTPlotAgainstVillage(villageID);
            }

            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));
        }

        if(eventType == 2){
            plotID = Integer.parseInt(id);
            plotName = name;
            plotDropTextView.setText(name);
            // id1 is the farmer_Id column added to each plot row. A value that is not a number
            // would throw here.
            farmerId= Integer.parseInt(id1);
            // Resolved from the full plot array so that farmer details and the crop label match
            // the chosen plot.
            plotdetails = findPlotDetails(plotID);
            Log.d("farmerId","farmerId=="+farmerId);
            Log.d("Mayu111","didSelectAlertViewListItem plotName="+plotName);
            // plot name is "code first_name last_name mobile crop_name "
            String[] parts = plotName.split(" ");
            String part1 = parts[0];
            Log.d("Mayu111","didSelectAlertViewListItem part1="+part1);
            // A label "C F L M P " splits into five tokens (trailing empty strings are dropped),
            // which gives name "F L", mobile "M" and crop "P". Missing tokens become empty. A crop
            // name that contains a space shows only its first word.
            String part2 = parts.length > 1 ? parts[1] : "";
            String part3 = parts.length > 2 ? parts[2] : "";
            String part4 = parts.length > 3 ? parts[3] : "";
            String part5 = parts.length > 4 ? parts[4] : "";

            nameTextView.setText(part2+" "+part3);
            mobTextView.setText(part4);
            // The hyphen check covers the whole label, including the code and farmer fields, not
            // just the crop token.
            if (plotName.contains("-")){
                CharSequence charSequence= plotName;

                // When the plot name contains a hyphen, the crop label is taken from the selected
                // plot's crop name rather than the fifth token.
                String msk=plotdetails.getCrop_name();
                Log.d("Mayu111","didSelectAlertViewListItem msk="+msk);

                srtCropName.setText(msk);
            }else {
                srtCropName.setText(part5);
            }

            Log.d("Mayu111","didSelectAlertViewListItem part2="+part2);
            Log.d("Mayu111","didSelectAlertViewListItem part3="+part3);
            Log.d("Mayu111","didSelectAlertViewListItem part4="+part4);
            Log.d("Mayu111","didSelectAlertViewListItem part5="+part5);
        }
    }
}
