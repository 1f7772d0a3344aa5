/*
 * Lets a user book a self-scheduled visit by picking a date, a village, a plot and a visit number,
 * then posting them as one schedule entry. Picking a date loads the village list, picking a
 * village loads that village's plots, and each pick clears the choices that depend on it. The
 * village and plot lists are kept in fields, and a null field means the list must be fetched
 * again. The submit request uses code 3, so its result comes back through the activity's own
 * onResponse. A successful submit restarts the app from the splash screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.AgSelfSchedules;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.DatePickerRequestListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.co.appinventor.ui.listener.AlertListCallbackEventListener;
import in.co.appinventor.ui.userinterface.single.UIListViewPickerDialog;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.splash.SplashActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.Season;
import in.gov.garlaren.maharashtra.pocra.ffs.firebasenotification.ForceUpdateChecker;
import in.gov.garlaren.maharashtra.pocra.ffs.helpers.AppUpdater;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.selfSchedule.Plotdetails;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SelfSchedules extends AppCompatActivity implements ApiCallbackCode, AlertListEventListener, DatePickerRequestListener, ForceUpdateChecker.OnUpdateNeededListener, AlertListCallbackEventListener {
    private AppSession session;
    /**
     * Holds the plot most recently parsed while the plot list is built.
     */
    private Plotdetails plotdetails = null;
    /**
     * villageJsonArray is the village list from the server. plotJsonArray is the raw plot list.
     * plotJsonArray1 holds the filtered {id, name} plot entries that the picker shows. A null
     * value makes the matching picker fetch the list instead of opening it.
     */
    private JSONArray villageJsonArray, plotJsonArray, plotJsonArray1;
    private String village_id = "";
    private TextView scheduledateTextView, villageDropTextView, plotDropTextView, visitNoTextView;
    /**
     * For villageID, plotID and visit_number, 0 means nothing is selected yet. navigateActivity
     * relies on this when it checks the form.
     */
    private int villageID = 0;
    private int visit_number = 0;
    private int plotID = 0;
    /**
     * dateOfSchedule holds the picked date plus the current time of day and is used to build the
     * timestamp. dateOfSchedule1 holds the date alone and is used for display.
     */
    private String dateOfSchedule = null;
    private String dateOfSchedule1 = null;
    /**
     * Picked date in seconds since the epoch, sent as "sdate".
     */
    private long scheduleDateUnixTime;
    private String todayAsString;
    private String villageName = null;
    private String plotName = null;
    private String visitNumber = null;
    /**
     * ca_id is read from the launching intent and defaults to 0. year and month are set by
     * getPlotAgainstVillage each time it runs.
     */
    private int year, month, ca_id;
    String[] fullPlotNameArray = {};
    ProfileModel profileModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_self_schedules);
        initComponents();
        setConfiguration();
    }

    /**
     * Reads the stored profile once, so a profile must already be in the session before this
     * screen opens.
     */
    private void initComponents() {
        session = new AppSession(this);
        profileModel = session.getProfileModel();

        Log.d("getRole_id", profileModel.getRole_id() + "");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        scheduledateTextView = findViewById(R.id.scheduledateTextView);
        villageDropTextView = findViewById(R.id.villageDropTextView);
        plotDropTextView = findViewById(R.id.plotDropTextView);
        visitNoTextView = findViewById(R.id.visitNoTextView);
    }

    private void setConfiguration() {
        // Falls back to 0 when the intent has no "ca_id" extra.
        ca_id = getIntent().getIntExtra("ca_id", 0);
        scheduledateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a picker for future dates that starts from today. The result arrives in
                // onDateSelected with request code 1.
                AppUtility.getInstance().showFutureDatesPicker(SelfSchedules.this,
                        new Date(), 1, SelfSchedules.this);
            }
        });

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
        visitNoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVisitPlot();
            }
        });

        // Shows the updater dialog when the server's build number is above 109. The force-update
        // check below always runs as well.
        if (session.getServerAppBuildVer() > 109) {
            AppUpdater.showDialog(this, true);
        }
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        findViewById(R.id.addSelfSchedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity();
            }
        });
    }

    @Override
    public void onDateSelected(int requestCode, int dayOfMonth, int monthOfYear, int year) {
        String month = String.format(Locale.getDefault(), "%02d", monthOfYear);
        String day = String.format(Locale.getDefault(), "%02d", dayOfMonth);
        int hours = new Time(System.currentTimeMillis()).getHours();
        int min = new Time(System.currentTimeMillis()).getMinutes();
        int sec = new Time(System.currentTimeMillis()).getSeconds();
        dateOfSchedule = day + "/" + month + "/" + year + " " + hours + ":" + min + ":" + sec;
        dateOfSchedule1 = day + "/" + month + "/" + year;
        scheduledateTextView.setText(dateOfSchedule1);

        String sDate1 = dateOfSchedule;
        try {
            Date date1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(sDate1);
            DebugLog.getInstance().d("date1=" + date1);
            SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z");
            todayAsString = df.format(date1);
            DebugLog.getInstance().d("todayAsString=" + todayAsString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String DateToStr = todayAsString;
        SimpleDateFormat curFormater = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z");
        Date dateObj = null;
        try {
            dateObj = curFormater.parse(DateToStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Milliseconds divided by 1000 gives seconds, so a moment at 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        scheduleDateUnixTime = dateObj.getTime() / 1000;
        DebugLog.getInstance().d("unixTime=" + scheduleDateUnixTime);
        // Drops any cached villages so a fresh list is requested for each newly picked date.
        villageJsonArray = null;

        if (dateOfSchedule != null)
            fetchVillageList();
    }


    /**
     * Needs a date first. When no list is cached, this only starts the fetch. The fetch callback
     * stores the array without opening it, so the list opens on the next tap.
     */
    private void showVillage() {
        if (villageJsonArray == null) {
            if (dateOfSchedule != null) {
                fetchVillageList();
            } else {
                UIToastMessage.show(this, "Please Select Schedules Date");
            }
        } else {
            AppUtility.getInstance().showListDialogIndex(villageJsonArray, 1,
                    "Select Village", "name", "id", SelfSchedules.this, this);
        }
    }

    /**
     * Works like showVillage. With no plots cached and a village chosen, it only requests the
     * plots. Once they are cached, it opens a picker with id 2.
     */
    private void showPlot() {
        Log.d("DevLog", "showPlot plotJsonArray1===" + plotJsonArray1);
        Log.d("DevLog", "showPlot villageID===" + villageID);
        if (plotJsonArray1 == null) {
            if (villageID > 0) {
                Log.d("DevLog", " getPlotAgainstVillage Called");
                getPlotAgainstVillage(villageID);
            } else
                UIToastMessage.show(this, getResources().getString(R.string.ffs_village_vill_err));
        } else {
            Log.d("DevLog", " showPlot else Called");
            UIListViewPickerDialog dialog = new UIListViewPickerDialog();
            dialog.initListViewPickerDialog(plotJsonArray1,
                    "Select Plot Number", "name",
                    "id", 2, this, SelfSchedules.this);
        }
    }

    /**
     * A plot must be chosen before a visit number can be picked. The visit options come from
     * AppHelper, and the picker uses id 1.
     */
    private void showVisitPlot() {
        if (plotID > 0) {
            UIListViewPickerDialog dialog = new UIListViewPickerDialog();
            dialog.initListViewPickerDialog(AppHelper.getInstance().getFFSClassVisit(),
                    "Select FFS Class Number", "name",
                    "id", 1, this, SelfSchedules.this);
        } else {
            UIToastMessage.show(this, "Please Select Plot");
        }
    }

    /**
     * Checks the fields in form order and reports only the first missing one. The confirmation
     * dialog opens only when all four values are set.
     */
    private void navigateActivity() {
        if (dateOfSchedule == null) {
            UIToastMessage.show(this, "Please Select Schedules Date");
        } else if (villageID == 0) {
            UIToastMessage.show(this, "Please Select Village");
        } else if (plotID == 0) {
            UIToastMessage.show(this, "Please Select Plot");
        } else if (visit_number == 0) {
            UIToastMessage.show(this, "Please Select Visit Number");
        } else {
            showDialog();
        }
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The confirm button closes
     * it before submitting, so a second tap cannot send the schedule twice.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_aa_add_schedule);

        TextView scheduleDate = dialog.findViewById(R.id.scheduleDate);
        TextView scheduleVillage = dialog.findViewById(R.id.scheduleVillage);
        TextView schedulePlotNumber = dialog.findViewById(R.id.schedulePlotNumber);
        TextView scheduleVisitNumber = dialog.findViewById(R.id.scheduleVisitNumber);


        scheduleDate.setText(dateOfSchedule1);
        scheduleVillage.setText(villageName);
        schedulePlotNumber.setText(plotName);
        scheduleVisitNumber.setText(visitNumber);

        Button cancelButton = dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button confirmButton = dialog.findViewById(R.id.updateButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitAASchedule();
            }
        });
        dialog.show();
    }

    /**
     * Sends a body of the form {aa_id, visits:[{sdate, village, plot, visitno}], created_by,
     * is_normal:0}. The single visit is wrapped in an array, and the user id fills both aa_id and
     * created_by.
     */
    private void submitAASchedule() {
        JSONObject student1 = new JSONObject();
        try {
            student1.put("sdate", scheduleDateUnixTime);
            student1.put("village", villageID);
            student1.put("plot", plotID);
            student1.put("visitno", visit_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray jsonArray = new JSONArray();
        jsonArray.put(student1);

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("aa_id", session.getUserId());
            jsonObject.put("visits", jsonArray);
            jsonObject.put("created_by", session.getUserId());
            jsonObject.put("is_normal", 0);
            RequestBody body = AppUtility.
                    getInstance().getRequestBody(jsonObject.toString());

            final AppString string = new AppString(this);
            AppinventorApi apikit = new AppinventorApi(this,
                    APIServices.BASE_API, "", string.getkMSG_WAIT(), true);
            Retrofit retrofit = apikit.getRetrofitInstance();
            APIRequest request = retrofit.create(APIRequest.class);
            Call<JsonObject> call = request.addAASchedule(body);
            // Request code 3 routes the reply to this activity's onResponse. The calls below only
            // log the outgoing request.
            apikit.postRequest(call, this, 3);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchVillageList() {
        try {
            final AppString string = new AppString(this);
            // The user id is appended straight to the village endpoint path.
            String apiURL = APIServices.SCHEDULE_AA_VILLS + session.getUserId();
            DebugLog.getInstance().d("Village URL=" + apiURL);

            AppinventorIncAPI call = new AppinventorIncAPI(this,
                    "https://api.example/v23/", session.getToken(), string.getkMSG_WAIT(), true);
            call.getRequestData(apiURL, new ApiJSONObjCallback() {
                @Override
                public void onResponse(JSONObject o, int requestCode) {
                    // The list is stored only when the reply carries code 1 and a true status.
                    // Otherwise the server's message is shown, and villageJsonArray stays null.
                    if (requestCode == 1 && o != null) {
                        DebugLog.getInstance().d("onResponse=" + o);
                        ResponseModel model = new ResponseModel(o);
                        if (model.getStatus()) {
                            villageJsonArray = model.getDataArray();
                        } else {
                            UIToastMessage.show(SelfSchedules.this,
                                    model.getResponse());
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable, int requestCode) {

                }
            }, 1);
        } catch (Exception s) {
            s.printStackTrace();

        }
    }

    /**
     * Fetches the plots for a village and season year, then keeps only those whose code names the
     * session's current season. Each kept plot becomes an {id, name} entry for the plot picker.
     */
    private void getPlotAgainstVillage(int villageId) {
        try {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so values 0 to 3 are January to April.
            month = calendar.get(Calendar.MONTH);
            // Up to April the previous year's plot list is requested
            if (month <= 3) {
                year = year - 1;
            }
            final AppString string = new AppString(this);
            // Builds the path as village id then year. For example, village 12 in March gives
            // ".../12/" followed by the previous year.
            String apiURL = APIServices.MASTER_PLOT_LIST_AA_SCHEDULE + villageId + "/" + year;
            Log.d("param", "Plot by Village" + apiURL);
            DebugLog.getInstance().d("Village URL=" + apiURL);

            AppinventorIncAPI call = new AppinventorIncAPI(this,
                    "https://api.example/v23/", session.getToken(), string.getkMSG_WAIT(), true);
            call.getRequestData(apiURL, new ApiJSONObjCallback() {
                @Override
                public void onResponse(JSONObject o, int requestCode) {
                    if (requestCode == 2 && o != null) {
                        DebugLog.getInstance().d("onResponse=" + o);
                        ResponseModel model = new ResponseModel(o);
                        if (requestCode == 2) {
                            if (model.getStatus()) {
                                plotJsonArray = model.getDataArray();
                                Log.d("DevLog", "plotJsonArray===" + plotJsonArray);
                                int pltJsonLength = plotJsonArray.length();
                                Log.d("DevLog", "pltJsonLength===" + pltJsonLength);


                                // Rebuilds the filtered list from scratch, so plots from an
                                // earlier village never remain in it.
                                plotJsonArray1 = new JSONArray();
                                Log.d("DevLog", "plotJsonArray1===" + plotJsonArray1);
                                fullPlotNameArray = new String[]{};

                                Log.d("DevLog", "fullPlot=" + fullPlotNameArray);

                                for (int j = 0; j < pltJsonLength; j++) {
                                    try {
                                        plotdetails = new Plotdetails(plotJsonArray.getJSONObject(j));

                                        int id = plotdetails.getId();
                                        DebugLog.getInstance().d("plotdetails=" + plotdetails);
                                        DebugLog.getInstance().d("id=" + id);
                                        String code = plotdetails.getCode();
                                        String first_name = plotdetails.getFirst_name();
                                        String last_name = plotdetails.getLast_name();
                                        String mobile = plotdetails.getMobile();
                                        String crop_name = plotdetails.getCrop_name();
                                        String inter_crop_name = plotdetails.getInter_crop_name();
                                        DebugLog.getInstance().d("code=" + code);
                                        DebugLog.getInstance().d("first_name=" + first_name);

                                        ArrayList<String> mylist = new ArrayList<String>();

                                        Log.d("DevLog", "mylist===" + mylist);
                                        Log.d("DevLog", "getSeasonType===" + session.getSeasonType());
                                        Log.d("DevLog", "Season===" + Season.KHARIF.id());

                                        // A plot is kept only when its code contains "Kharif",
                                        // "Rabi" or "Annual" and that label matches the session's
                                        // season type. For example, with the session set to Rabi,
                                        // a code containing only "Kharif" leaves mylist empty.
                                        if (code.contains("Kharif") && session.getSeasonType() == Season.KHARIF.id()) {
                                            mylist.add(code);
                                            mylist.add(first_name);
                                            mylist.add(last_name);
                                            mylist.add(mobile);
                                            mylist.add(crop_name);
                                            mylist.add(inter_crop_name);
                                        } else if (code.contains("Rabi") && session.getSeasonType() == Season.RABI.id()) {
                                            mylist.add(code);
                                            mylist.add(first_name);
                                            mylist.add(last_name);
                                            mylist.add(mobile);
                                            mylist.add(crop_name);
                                            mylist.add(inter_crop_name);
                                        } else if (code.contains("Annual") && session.getSeasonType() == Season.ANNUAL.id()) {
                                            mylist.add(code);
                                            mylist.add(first_name);
                                            mylist.add(last_name);
                                            mylist.add(mobile);
                                            mylist.add(crop_name);
                                            mylist.add(inter_crop_name);
                                        }
                                        Log.d("DevLog", "fullPlotDetails mylist===" + mylist);
                                        StringBuilder fullPlotDetails = new StringBuilder();
                                        Log.d("DevLog", "response fullPlotDetails===" + fullPlotDetails);

                                        // Null parts are skipped, and each remaining part is
                                        // followed by a space, so every kept name ends with a
                                        // trailing space.
                                        for (String temp : mylist) {
                                            Log.d("DevLog", "for mylist===" + mylist);
                                            if (temp != null) {
                                                fullPlotDetails.append(temp+ " ");
                                            }
                                        }
                                        DebugLog.getInstance().d("fullPlotDetails=" + fullPlotDetails);

                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("id", id);
                                        jsonObject.put("name", fullPlotDetails);
                                        Log.d("DevLog", "jsonObject===" + jsonObject);
                                        // An empty name means the plot did not match the season,
                                        // so it is left out of the picker.
                                        if (fullPlotDetails.toString().equals("") && fullPlotDetails.length() == 0) {

                                        } else {
                                            plotJsonArray1.put(jsonObject);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                DebugLog.getInstance().d("plotJsonArray1=" + plotJsonArray1);

                            } else {
                                UIToastMessage.show(SelfSchedules.this,
                                        model.getResponse());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable, int requestCode) {

                }
            }, 2);
        } catch (Exception s) {
            s.printStackTrace();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Picker 1 is the village and picker 2 is the plot. The ids arrive as strings and are parsed
     * into ints.
     */
    @Override
    public void didSelectListItem(int pickerId, String name, String id) {
        if (pickerId == 1) {
            villageID = Integer.parseInt(id);
            villageName = name;
            villageDropTextView.setText(name);
            // A new village makes the cached plots and the chosen plot invalid. The plots are
            // re-requested only for a positive id.
            plotJsonArray1 = null;
            if (villageID > 0) {
                getPlotAgainstVillage(villageID);
            }
            plotID = 0;
            plotDropTextView.setText("");
            plotDropTextView.setHint(getResources().getString(R.string.ffs_village_select_plot));
        }
        if (pickerId == 2) {
            plotID = Integer.parseInt(id);
            plotName = name;
            plotDropTextView.setText(name);
        }
    }

    @Override
    public void didSelectAlertViewListItem(int pickerId, String name, String id) {
        if (pickerId == 1) {
            visit_number = Integer.parseInt(id);
            visitNumber = name;
            // The label shows the chosen id, while the name is kept for the confirmation dialog.
            visitNoTextView.setText(id);
        }
        if (pickerId == 2) {
            plotID = Integer.parseInt(id);
            plotName = name;
            plotDropTextView.setText(name);
        }
    }

    /**
     * Handles only the submit reply, request code 3. A true status shows the server message and
     * restarts the app. A false status only shows the message, so the form stays filled in for
     * another try.
     */
    @Override
    public void onResponse(JSONObject o, int requestCode) {
        if (o != null && requestCode == 3) {
            ResponseModel responseModel = new ResponseModel(o);
            if (responseModel.getStatus()) {
                UIToastMessage.show(SelfSchedules.this, responseModel.getResponse());
                navigateSplashScreen();
            } else {
                UIToastMessage.show(SelfSchedules.this, responseModel.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int position) {

    }

    /**
     * Clearing the task removes every activity on the back stack, so the splash screen starts in a
     * new task. Back then cannot return to this form.
     */
    private void navigateSplashScreen() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUpdateNeeded(String updateUrl) {

    }
}
