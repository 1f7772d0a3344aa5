/*
 * Shows one coordinator's plot counts and computed monthly amount for a chosen month, season and
 * year, and lets the user approve them through backend posts. onCreate reads the coordinator,
 * month, season and year from the intent extras, then initConfiguration fills the header, hides
 * the scroll view and posts a status request (flag 3) and a plot-count request (flag 1). Every
 * reply returns to onResponse, which branches on the flag: flag 1 fills the counts and amounts,
 * flag 3 reveals the view and sets the status and button, and flag 2 confirms an approval and
 * closes the screen. The approval post built in validateRequest reads its counts back from the
 * text views and its season amounts from fields that only the flag 1 reply fills, so it needs that
 * reply first.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.sdao.coord;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.common.CoordSalMonthModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.UserModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Receives network results through the ApiCallbackCode callbacks, and the integer flag passed to
 * each postRequest call tells the three requests apart.
 */
public class ApproveCoordSalActivity extends AppCompatActivity implements ApiCallbackCode {

    private AppSession session;
    private TextView nameTextView, mobileTextView, dojTextView, plotTextView, amtTextView, monthTextView, statusTextView, kPlotTextView, rPlotTextView, annualPlotTextView;
    private Button approveButton;
    private UserModel userModel = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    private LinearLayout karif, annual, rabi;
    /**
     * Per-season amounts rounded to whole units by the flag 1 reply; they stay 0.00 until that
     * reply arrives and are sent as the month_amt_* fields on approval.
     */
    private double annualAmtTotal = 0.00, kAmtTotal = 0.00, rAmtTotal = 0.00, totalAmt = 0.00;
    /**
     * Parsed from the monthDetails extra; if parsing fails it stays null, and each request method
     * then throws at its first getter call and lands in its outer catch.
     */
    private CoordSalMonthModel monthModel;
    /**
     * The season id is compared as the strings "1", "2" and "3" in onCreate and sent unchanged in
     * all three requests; year_interval is only passed through.
     */
    private String seasonId = "", year_interval = "";
    private ScrollView scrollView;
    /**
     * Chooses the amount formula in onResponse: 2019 uses one divisor for every season, and any
     * other value uses per-season divisors.
     */
    private int year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_coord_sal);
        // These extras are read before initConfiguration because the two requests it fires include
        // them.
        seasonId = getIntent().getStringExtra("seasonId");
        year = getIntent().getIntExtra("year", 0);
        year_interval = getIntent().getStringExtra("year_interval");

        session = new AppSession(this);
        initComponents();
        initConfiguration();

        // Logs a screen-load event keyed by the session user id and tags the analytics user with
        // the same id.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ApproveCoordSalActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("ApproveCoordSalActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");

        // Each known season id leaves only its own panel visible: "1" keeps karif, "2" keeps rabi,
        // "3" keeps annual. INVISIBLE keeps the hidden panels' space in the layout, and any other
        // id leaves all three shown.
        if (seasonId.equalsIgnoreCase("1")) {
            rabi.setVisibility(View.INVISIBLE);
            annual.setVisibility(View.INVISIBLE);
        }
        if (seasonId.equalsIgnoreCase("2")) {
            karif.setVisibility(View.INVISIBLE);
            annual.setVisibility(View.INVISIBLE);
        }
        if (seasonId.equalsIgnoreCase("3")) {
            rabi.setVisibility(View.INVISIBLE);
            karif.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds the view fields; it must run before initConfiguration, which writes to these views and
     * attaches the button listener.
     */
    private void initComponents() {
        scrollView = findViewById(R.id.scrollView);
        statusTextView = findViewById(R.id.statusTextView);
        nameTextView = findViewById(R.id.nameTextView);
        mobileTextView = findViewById(R.id.mobileTextView);
        dojTextView = findViewById(R.id.dojTextView);
        kPlotTextView = findViewById(R.id.kPlotTextView);
        rPlotTextView = findViewById(R.id.rPlotTextView);
        annualPlotTextView = findViewById(R.id.annualPlotTextView);
        plotTextView = findViewById(R.id.plotTextView);
        amtTextView = findViewById(R.id.amtTextView);
        monthTextView = findViewById(R.id.monthTextView);
        approveButton = findViewById(R.id.approveButton);
        karif = findViewById(R.id.karif);
        rabi = findViewById(R.id.rabi);
        annual = findViewById(R.id.annual);
    }

    private void initConfiguration() {

        // Re-reads the same extra with the value from onCreate as the default, so the field is
        // unchanged when the extra exists and stays 0 when it does not.
        year = getIntent().getIntExtra("year", year);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0F);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent() != null) {
            String data = getIntent().getStringExtra("mDetails");

            try {
                // Both models are parsed in one try, so a failure on the coordinator JSON also
                // leaves monthModel null; the error is only printed, and the null checks below
                // then skip filling the header.
                JSONObject jsonObject = new JSONObject(data);
                userModel = new UserModel(jsonObject);
                String details = getIntent().getStringExtra("monthDetails");
                JSONObject jsonObject1 = new JSONObject(details);
                monthModel = new CoordSalMonthModel(jsonObject1);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (userModel != null) {
            String name = AppUtility.getInstance().capitaliseString(userModel.getFirst_name()) + " " + AppUtility.getInstance().capitaliseString(userModel.getLast_name());
            nameTextView.setText(name);
            mobileTextView.setText(userModel.getMobile());
            // The joining date is multiplied by 1000L so the product is computed as a long before
            // the helper formats it into the month text.
            String doj = AppHelper.getInstance().getDateOfJoiningMonth(userModel.getJoining_date() * 1000L);
            dojTextView.setText(doj);

        }
        if (monthModel != null) {
            monthTextView.setText(monthModel.getMonth());
        }

        // Approval always passes through the confirmation dialog; validateRequest is called only
        // from that dialog's YES button.
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                askUserPermission();
            }
        });
        // The content stays hidden until a status reply arrives, since only the flag 3 branch of
        // onResponse makes it visible again.
        scrollView.setVisibility(View.INVISIBLE);
        // Both requests are posted back to back, so their replies can arrive in either order; the
        // flag 3 branch reads plotTextView, which only the flag 1 reply fills.
        coordinatorSalStatus();
        fetchData(year);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Resets year to 0 and closes the screen; returning true marks the home press as
                // handled.
                year = 0;
                finish();
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    private void askUserPermission() {
        AppString appString = new AppString(this);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set dialog message
        alertDialogBuilder.setMessage("Are you sure want to approve?");
        // The positive slot carries the NO text and only dismisses the dialog.
        alertDialogBuilder.setPositiveButton(appString.getNO(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });

        // The negative slot carries the YES text and is the only path that sends the approval.
        alertDialogBuilder.setNegativeButton(appString.getYES(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // Sends the approval post, then dismisses; the reply is handled in
                        // onResponse under flag 2.
                        validateRequest();
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Posts the month range, season, year and subdivision to the plot-count endpoint; the
     * parameter shadows the field and is called with the field's value.
     */
    private void fetchData(int year) {
        try {

            // A fresh local AppSession shadows the field, as in the other two request methods.
            AppSession session = new AppSession(this);
            ProfileModel profileModel = session.getProfileModel();

            JSONObject jsonObject = new JSONObject();
            try {
                // A null monthModel or userModel throws here; the inner catch only takes
                // JSONException, so the failure reaches the outer catch, is recorded in
                // Crashlytics and no request is sent.
                jsonObject.put("id", monthModel.getId());

                jsonObject.put("coordinator_id", userModel.getId());
                jsonObject.put("start_date", monthModel.getMonth_start_date());
                jsonObject.put("end_date", monthModel.getMonth_end_date());
                jsonObject.put("season_id", seasonId);
                jsonObject.put("year_interval", year_interval);
                jsonObject.put("year", year);

                jsonObject.put("subdivision_id", profileModel.getSubdivision_id());
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("token", session.getToken());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();

            APIRequest apiService = retrofit.create(APIRequest.class);
            Call<JsonObject> jsonObjectCall = apiService.coordPlotCountRequest(requestBody);
            DebugLog.getInstance().d("param=" + jsonObjectCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(jsonObjectCall.request()));
            // Flag 1 routes the reply to the plot-count branch of onResponse.
            api.postRequest(jsonObjectCall, this, 1);

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Asks whether this coordinator's month is already approved; the reply comes back under flag
     * 3, where a true status is shown as approved and a false one as pending.
     */
    private void coordinatorSalStatus() {
        try {

            AppSession session = new AppSession(this);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("coordinator_id", userModel.getId());
                jsonObject.put("month_id", monthModel.getId());
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("season_id", seasonId);
                jsonObject.put("year_interval", year_interval);
                jsonObject.put("year", year);
                jsonObject.put("token", session.getToken());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();

            APIRequest apiService = retrofit.create(APIRequest.class);
            Call<JsonObject> jsonObjectCall = apiService.coordSalStatusRequest(requestBody);
            DebugLog.getInstance().d("param=" + jsonObjectCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(jsonObjectCall.request()));
            api.postRequest(jsonObjectCall, this, 3);

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Builds and posts the approval payload from the current screen state.
     */
    private void validateRequest() {
        try {

            AppSession session = new AppSession(this);
            ProfileModel profileModel = session.getProfileModel();

            JSONObject jsonObject = new JSONObject();
            try {
                // The month model is parsed again from the same extra into a local variable that
                // shadows the field.
                String details = getIntent().getStringExtra("monthDetails");
                JSONObject jsonObject1 = new JSONObject(details);
                CoordSalMonthModel monthModel = new CoordSalMonthModel(jsonObject1);


                jsonObject.put("coordinator_id", userModel.getId());
                jsonObject.put("month_id", monthModel.getId());

                // Counts are read back from the text views filled by the flag 1 reply; if they are
                // still empty, parseInt throws NumberFormatException, which escapes the
                // JSONException catch, so the outer catch records it and nothing is posted.
                jsonObject.put("total_plot_kharif", Integer.parseInt(kPlotTextView.getText().toString()));
                // Formatting with %.0f and parsing back keeps the whole-number value as a double,
                // for example 1200.0 becomes "1200" and then 1200.0 again.
                jsonObject.put("month_amt_kharif", Double.parseDouble(String.format(Locale.US, "%.0f", kAmtTotal)));

                jsonObject.put("total_plot_rabi", Integer.parseInt(rPlotTextView.getText().toString()));
                jsonObject.put("total_plot_annual", Integer.parseInt(annualPlotTextView.getText().toString()));
                jsonObject.put("month_amt_annual", Double.parseDouble(String.format(Locale.US, "%.0f", annualAmtTotal)));

                jsonObject.put("month_amt_rabi", Double.parseDouble(String.format(Locale.US, "%.0f", rAmtTotal)));

                jsonObject.put("total_plot", Integer.parseInt(plotTextView.getText().toString()));
                // The total amount comes from the displayed text, which the flag 1 reply also
                // wrote with %.0f, rather than from totalAmt.
                jsonObject.put("month_amt", Double.parseDouble(amtTextView.getText().toString()));

                jsonObject.put("sub_division_id", profileModel.getSubdivision_id());
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("season_id", seasonId);
                jsonObject.put("year_interval", year_interval);
                jsonObject.put("year", year);
                jsonObject.put("token", session.getToken());


            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();

            APIRequest apiService = retrofit.create(APIRequest.class);
            Call<JsonObject> jsonObjectCall = apiService.coordSaleApproveRequest(requestBody);
            DebugLog.getInstance().d("param=" + jsonObjectCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(jsonObjectCall.request()));
            // Flag 2 routes the reply to the approval branch of onResponse.
            api.postRequest(jsonObjectCall, this, 2);

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Dispatches each reply by the flag given in postRequest; the outer try records any exception
     * in Crashlytics, so a bad reply never closes the screen.
     */
    @Override
    public void onResponse(JSONObject response, int flag) {
        try {
            int ravi, kharif, totalPlot, annual;
            // The accumulators start at zero on every call, which the non-2019 branch relies on
            // when it adds per season.
            double tAmt = 0.00, kAmt = 0.00, rAmt = 0.00, aAmt = 0.00;
            if (flag == 1 && response != null) {
                try {
                    DebugLog.getInstance().d("onResponse=" + response);
                    ResponseModel model = new ResponseModel(response);
                    // On a false status nothing is updated, so the plot views and amount fields
                    // keep their previous values.
                    if (model.getStatus()) {
                        JSONObject object = model.getData();
                        ravi = object.getInt("plot_count_rabi");
                        kharif = object.getInt("plot_count_kharif");
                        totalPlot = object.getInt("plot_count");
                        annual = object.getInt("plot_count_annual");
                        kPlotTextView.setText(String.valueOf(kharif));
                        rPlotTextView.setText(String.valueOf(ravi));
                        annualPlotTextView.setText(String.valueOf(annual));
                        plotTextView.setText(String.valueOf(totalPlot));
                        // For 2019, 11 total plots give 11 × 2000 / 11 = 2000, and 5 rabi plots
                        // give 909.09, rounded to 909. Each figure is rounded on its own: with one
                        // plot per season and plot_count 3, the parts round to 182 each (sum 546)
                        // while the total is 545.45, rounded to 545.
                        if (year == 2019) {
                            tAmt =  totalPlot * 2000.0 / 11D;
                             rAmt =  ravi * 2000.0 / 11D;
                             kAmt =  kharif * 2000.0 / 11D;
                             aAmt =  annual * 2000.0 / 11D;

                            try {
                                // Math.round returns a long, which is widened back into the double
                                // field.
                                rAmtTotal = Math.round (rAmt);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            kAmtTotal = Math.round (kAmt);
                            annualAmtTotal = Math.round (aAmt);

                            // In this branch the total is based on plot_count, not on the sum of
                            // the season counts.
                            totalAmt = Math.round(tAmt);

                            Log.d("SalCalc", "total====" + tAmt);
                            Log.d("SalCalc", "totalPlot" + totalPlot);
                            amtTextView.setText(String.format(Locale.US,"%.0f", totalAmt));

                        } else {
                            // Rabi //
                            if(ravi > 0){
                                // In other years the total is built from the season counts
                                // instead: rabi and kharif at 2000 / 5 = 400 per plot, annual at
                                // 2000 / 11. For example, 3 rabi, 2 kharif and 11 annual plots
                                // give 1200 + 800 + 2000 = 4000. The guards add only positive
                                // counts.
                                tAmt +=  ravi * 2000.0 / 5D;
                            }
                            // Karif //
                            if(kharif > 0){
                                tAmt +=  kharif * 2000.0 / 5D;
                            }
                            // Annual //

                            if(annual > 0){
                                tAmt +=  annual * 2000.0 / 11D;
                            }
                             // The per-season amounts are computed without those guards, so they
                             // follow the raw counts.
                             rAmt =  ravi * 2000.0 / 5D;
                         try{
                             rAmtTotal = Math.round (rAmt);}
                         catch (Exception e) {
                             e.printStackTrace();
                             FirebaseCrashlytics.getInstance().recordException(e);
                         }
          kAmt =  kharif * 2000.0 / 5D;
                         try{
                             kAmtTotal = Math.round (kAmt);}
                         catch (Exception e) {
                             e.printStackTrace();
                             FirebaseCrashlytics.getInstance().recordException(e);
                         }
                            aAmt =  annual * 2000.0 / 11D;
                            try{
                                annualAmtTotal = Math.round (aAmt);
                            // The total and its displayed text are set inside this try, so an
                            // exception here leaves the previous amount on screen.
                            totalAmt = Math.round(tAmt);
                            amtTextView.setText(String.format(Locale.US,"%.0f", totalAmt));
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // A true status shows the server message, hides the button and closes the screen; a
            // false status leaves the screen unchanged with no message.
            if (flag == 2 && response != null) {
                DebugLog.getInstance().d("onResponse=" + response);
                ResponseModel model = new ResponseModel(response);
                if (model.getStatus()) {
                    UIToastMessage.show(this, model.getResponse());
                    approveButton.setVisibility(View.INVISIBLE);
                    finish();
                }
            }
            if (flag == 3 && response != null) {
                // The view is revealed for any non-null status reply, before its status is
                // checked.
                scrollView.setVisibility(View.VISIBLE);
                DebugLog.getInstance().d("onResponse=" + response);
                ResponseModel model = new ResponseModel(response);
                // Approved hides the button for good; pending shows it unless the plot total is
                // zero.
                if (model.getStatus()) {
                    statusTextView.setText("Approved");
                    statusTextView.setTextColor(getResources().getColor(R.color.status_green));
                    approveButton.setVisibility(View.INVISIBLE);
                } else {
                    statusTextView.setText("Pending");
                    statusTextView.setTextColor(getResources().getColor(R.color.red));

                    approveButton.setVisibility(View.VISIBLE);
                    // The button stays hidden when the shown total is exactly "0"; this reads
                    // whatever text plotTextView holds when the status reply is handled.
                    if (plotTextView.getText().toString().equalsIgnoreCase("0")) {
                        approveButton.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onFailure(Object object, Throwable error, int flag) {

    }
}
