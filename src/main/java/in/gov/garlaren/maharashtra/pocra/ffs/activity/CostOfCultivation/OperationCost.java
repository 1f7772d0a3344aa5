/*
 * Collects the cost-of-cultivation figures for one plot, recomputes the derived totals as the user
 * types, and posts them to the server. On creation it reads the year, plot id and plot type from
 * the intent. It then sends two requests, one for crop details (method code 1) and one for saved
 * figures (code 3); their replies, and the submit reply (code 2), all come back through
 * onResponse. Each input, and most computed views, carry a TextWatcher that parses the text into a
 * Double field and calls a Calculate method. That method's setText on the next view fires that
 * view's watcher, so a change flows down to net income and the benefit-cost ratio.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.CostOfCultivation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report.YieldPlotCropActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Passes itself as the listener to every request it posts; the integer given to postRequest (1, 2
 * or 3) comes back as methodCode, which onResponse tests to pick a branch.
 */
public class OperationCost extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {
    /**
     * Read from the "year" intent extra, 0 when that extra is absent; it is sent with every
     * request.
     */
    private int year;
    private AppSession session;
    private ActivityType activityType;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * These header labels are filled from the crop-details reply; attempt shows the remaining edit
     * count taken from the saved-data reply.
     */
    TextView village_name, host_farmers_name, plot_code, season_name, major_crop_name, inter_crop_name, attempt;
    /**
     * Row containers. The inter-crop rows are set GONE when the crop-details reply reports
     * cropping system "1", and SubmitData demands an inter-crop price only while price_inter_crop
     * is still visible.
     */
    LinearLayout inter_crop, main_crop, price_main_crop, price_inter_crop, value_of_main_crop, value_of_inter_crop;
    /**
     * User-entered labour amounts. Each box has a watcher that keeps its Double field in step with
     * the text and reruns CalculateLabour.
     */
    EditText human_labour_hired, human_labour_family, animal_labour_hired, animal_labour_family, machine_labour_hired, machine_labour_family;
    /**
     * Input costs and irrigation. Irrigation is added at the grand working-capital stage rather
     * than inside working capital, so no interest is charged on it.
     */
    EditText seed_cost_value, fertilizer_cost_value, manure_cost_value, pesticides_cost_value, irrigation_charges_value;
    /**
     * Fixed-cost inputs. Together they drive CalculatefixedCost.
     */
    EditText rent_value_value, land_revenue_value, depreciation_of_form_value;
    /**
     * Crop prices and by-product value. Each price is multiplied by a quantity that comes from the
     * server, not from the user.
     */
    EditText price_main_crop_value,  price_inter_crop_value, value_of_by_product_value;
    /**
     * Computed read-only views. Most of them also carry watchers, so writing a result into one
     * starts the next stage. total_fixed_cost_value, total_fixed_cost_with_interest_value,
     * total_fixed_cost_and_working_value and b_c_ratio_value have no watcher and only display.
     */
    TextView total_labour_cost_value, total_input_cost_value, working_capital_value, interest_on_working_capital_value, grand_total_working_capital_value;
    TextView total_fixed_cost_value, total_fixed_cost_with_interest_value, grand_total_fixed_cost_with_interest_value,total_fixed_cost_and_working_value;
    TextView main_crop_value, inter_crop_value, value_of_main_crop_value, value_of_inter_crop_value;
    TextView total_income_value, net_income_value, b_c_ratio_value;
    Button submitButton;
    /**
     * Last parsed value of each labour box, 0.0 for an empty box. Every labour watcher passes all
     * six to CalculateLabour, and SubmitData sends them unrounded.
     */
    Double hired_labour=0.0,family_labour=0.0,hired_animal=0.0,family_animal=0.0;
    Double hired_machine=0.0,family_machine=0.0;
    int total_human_labour,total_animal_labour,total_machine_labour;


    /**
     * Stage results shared between the watchers and the Calculate methods. A value that a watcher
     * parses back from its view's text is rounded to two decimals: 1250.456 is shown as "1250.46"
     * and stored as 1250.46.
     */
    Double total_labour_cost=0.0;
    Double seed_cost=0.0,fertilizer_cost=0.0,manure_cost=0.0,pesticides_cost=0.0;
    Double total_input_cost=0.0,working_capital=0.0,irrigation_charges=0.0,interest_on_working_capital=0.0;
    Double grand_total_working_capital=0.0,rent_value=0.0,land_revenue=0.0,depreciation_of_form=0.0;
    Double total_fixed_cost=0.0,total_fixed_cost_with_interest=0.0,grand_total_fixed_cost_with_interest=0.0;
    Double total_fixed_cost_and_working=0.0,Vmajor_crop=0.0,Vinter_crop=0.0,Vprice_main_crop=0.0;
    Double Vprice_inter_crop=0.0,Vvalue_of_main_crop=0.0,Vvalue_of_inter_crop=0.0,Vvalue_of_by_product=0.0;
    Double total_income=0.0,net_income=0.0,b_c_ratio=0.0;
    /**
     * Holds the crop-details reply. It is stored on any code-1 reply, even one whose status is
     * false. SubmitData will not send while it is null, and reads the village, farmer, plot and
     * crop names from it.
     */
    ResponseModel response;
    Double hact_to_acres=2.50;
    /**
     * Overwritten from the intent in initComponents. plot_type decides whether the _ffs or the
     * _control crop keys are read from the crop-details reply.
     */
    private  String plot_id="",plot_type="";
    /**
     * Built once and reused. Each submit click re-attaches the Yes and No buttons and creates a
     * new dialog from it.
     */
    AlertDialog.Builder alertDialogBuilder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initComponents runs first, so plot_id, plot_type and every watcher exist before
        // fetchData and fetchCostOfCultivationData build their requests and handle the replies.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ffs_costofcultivation_opetational_cost);
        session = new AppSession(this);
        initComponents();
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a screen-load analytics event carrying the session user id, and sets the same id as
        // a user property.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CostOfCultivationPlotList");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent( "CostOfCultivationPlotList", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
        fetchData();
        fetchCostOfCultivationData();
    }

    private void initComponents() {
        // getIntExtra falls back to 0. getStringExtra returns null for an absent extra, which
        // replaces the "" defaults of plot_id and plot_type.
        year = getIntent().getIntExtra("year", 0);
        plot_id=getIntent().getStringExtra("plot_id");
        plot_type=getIntent().getStringExtra("plot_type");

        // Holds the confirmation text shown before every submit; its buttons are attached later,
        // in the submit click handler.
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage("भरलेल्या माहिती मध्ये बदल करावयाचा असल्यास फक्त एकच संधी आहे. त्यामुळे भरलेली माहिती योग्य असल्याची खात्री करावी.");

        inter_crop = findViewById(R.id.inter_crop);
        main_crop = findViewById(R.id.main_crop);
        price_main_crop = findViewById(R.id.price_main_crop);
        price_inter_crop = findViewById(R.id.price_inter_crop);
        value_of_main_crop = findViewById(R.id.value_of_main_crop);
        value_of_inter_crop = findViewById(R.id.value_of_inter_crop);
        village_name = findViewById(R.id.village_name);
        host_farmers_name = findViewById(R.id.host_farmers_name);
        plot_code = findViewById(R.id.plot_code);
        season_name = findViewById(R.id.season_name);
        major_crop_name = findViewById(R.id.major_crop_name);
        inter_crop_name = findViewById(R.id.inter_crop_name);
        attempt = findViewById(R.id.attempt);
        total_labour_cost_value = findViewById(R.id.total_labour_cost_value);
        total_input_cost_value = findViewById(R.id.total_input_cost_value);
        grand_total_working_capital_value = findViewById(R.id.grand_total_working_capital_value);

        total_fixed_cost_value = findViewById(R.id.total_fixed_cost_value);
        total_fixed_cost_with_interest_value = findViewById(R.id.total_fixed_cost_with_interest_value);
        grand_total_fixed_cost_with_interest_value = findViewById(R.id.grand_total_fixed_cost_with_interest_value);
        total_fixed_cost_and_working_value = findViewById(R.id.total_fixed_cost_and_working_value);


        main_crop_value = findViewById(R.id.main_crop_value);
        inter_crop_value = findViewById(R.id.inter_crop_value);
        value_of_main_crop_value = findViewById(R.id.value_of_main_crop_value);
        value_of_inter_crop_value = findViewById(R.id.value_of_inter_crop_value);

        total_income_value = findViewById(R.id.total_income_value);
        net_income_value = findViewById(R.id.net_income_value);
        b_c_ratio_value = findViewById(R.id.b_c_ratio_value);


        working_capital_value = findViewById(R.id.working_capital_value);
        interest_on_working_capital_value = findViewById(R.id.interest_on_working_capital_value);


        human_labour_hired = findViewById(R.id.human_labour_hired);
        human_labour_family = findViewById(R.id.human_labour_family);
        animal_labour_hired = findViewById(R.id.animal_labour_hired);
        animal_labour_family = findViewById(R.id.animal_labour_family);
        machine_labour_hired = findViewById(R.id.machine_labour_hired);
        machine_labour_family = findViewById(R.id.machine_labour_family);

        seed_cost_value = findViewById(R.id.seed_cost_value);
        fertilizer_cost_value = findViewById(R.id.fertilizer_cost_value);
        manure_cost_value = findViewById(R.id.manure_cost_value);
        pesticides_cost_value = findViewById(R.id.pesticides_cost_value);
        irrigation_charges_value = findViewById(R.id.irrigation_charges_value);
        rent_value_value = findViewById(R.id.rent_value_value);
        land_revenue_value = findViewById(R.id.land_revenue_value);
        depreciation_of_form_value = findViewById(R.id.depreciation_of_form_value);

        price_main_crop_value = findViewById(R.id.price_main_crop_value);
        price_inter_crop_value = findViewById(R.id.price_inter_crop_value);
        value_of_by_product_value = findViewById(R.id.value_of_by_product_value);

        submitButton = findViewById(R.id.submitButton);


        // Every input watcher follows the same pattern. On each text change an empty box counts as
        // 0.0, any other text is parsed with Double.parseDouble, and the matching Calculate method
        // reruns with all the current field values.
        human_labour_hired.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    hired_labour = 0.0;
                } else {
                    hired_labour = Double.parseDouble(s.toString());
                }
                // Recomputes from all six fields at once. With hired human labour set to 1500 and
                // the other five at 0, the total shown is "1500.00".
                CalculateLabour(hired_labour, family_labour,
                        hired_animal, family_animal,
                        hired_machine, family_machine);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        human_labour_family.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    family_labour = 0.0;
                } else {
                    family_labour = Double.parseDouble(s.toString());
                }
                CalculateLabour(hired_labour, family_labour,
                        hired_animal, family_animal,
                        hired_machine, family_machine);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        animal_labour_hired.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    hired_animal = 0.0;
                } else {
                    hired_animal = Double.parseDouble(s.toString());
                }
                CalculateLabour( hired_labour, family_labour,
                        hired_animal, family_animal,
                        hired_machine, family_machine);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        animal_labour_family.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    family_animal = 0.0;
                } else {
                    family_animal = Double.parseDouble(s.toString());
                }
                CalculateLabour(hired_labour, family_labour,
                        hired_animal, family_animal,
                        hired_machine, family_machine);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        machine_labour_hired.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    hired_machine = 0.0;
                } else {
                    hired_machine = Double.parseDouble(s.toString());
                }
                CalculateLabour(hired_labour, family_labour,
                        hired_animal, family_animal,
                        hired_machine, family_machine);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        machine_labour_family.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    family_machine = 0.0;
                } else {
                    family_machine = Double.parseDouble(s.toString());
                }
                CalculateLabour(hired_labour, family_labour,
                         hired_animal, family_animal,
                         hired_machine, family_machine);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The four input-cost boxes feed CalculateInputCost with all four current costs.
        // Irrigation is not among them.
        seed_cost_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    seed_cost = 0.0;
                } else {
                    seed_cost = Double.parseDouble(s.toString());
                }
                CalculateInputCost(seed_cost, fertilizer_cost,
                        manure_cost, pesticides_cost);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fertilizer_cost_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    fertilizer_cost = 0.0;
                } else {
                    fertilizer_cost = Double.parseDouble(s.toString());
                }
                CalculateInputCost( seed_cost, fertilizer_cost,
                         manure_cost, pesticides_cost);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        manure_cost_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    manure_cost = 0.0;
                } else {
                    manure_cost = Double.parseDouble(s.toString());
                }
                CalculateInputCost( seed_cost, fertilizer_cost,
                        manure_cost, pesticides_cost);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pesticides_cost_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    pesticides_cost = 0.0;
                } else {
                    pesticides_cost = Double.parseDouble(s.toString());
                }
                CalculateInputCost(seed_cost, fertilizer_cost,
                        manure_cost, pesticides_cost);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Watchers on computed views start here. CalculateLabour's setText lands in this view, the
        // text is parsed back into total_labour_cost, and working capital is recomputed; this is
        // how a labour edit reaches the later totals.
        total_labour_cost_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    total_labour_cost = 0.0;
                } else {
                    total_labour_cost =Double.parseDouble(s.toString());
                }
                CalculateWorkingCapital(total_labour_cost,total_input_cost);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Works like the labour-total watcher, but for the input total. Both call
        // CalculateWorkingCapital with both fields, so working capital always uses the latest of
        // each.
        total_input_cost_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    total_input_cost = 0.0;
                } else {
                    total_input_cost = Double.parseDouble(s.toString());
                }
                CalculateWorkingCapital(total_labour_cost,total_input_cost);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        working_capital_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    working_capital = 0.0;
                } else {
                    working_capital = Double.parseDouble(s.toString());
                }
                // CalculateWorkingCapital writes this view before it computes the new interest, so
                // this pass uses the old interest. The interest view's watcher then reruns the
                // grand total with the new interest, and that second result is the one left on
                // screen.
                CalculateGrantWorkingCapital(working_capital,irrigation_charges,interest_on_working_capital);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        interest_on_working_capital_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    interest_on_working_capital = 0.0;
                } else {
                    interest_on_working_capital = Double.parseDouble(s.toString());
                }
                CalculateGrantWorkingCapital(working_capital,irrigation_charges,interest_on_working_capital);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Irrigation changes rerun only the grand working total; working capital and its 12.5%
        // interest stay as they were.
        irrigation_charges_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    irrigation_charges = 0.0;
                } else {
                    irrigation_charges = Double.parseDouble(s.toString());
                }
                CalculateGrantWorkingCapital(working_capital,irrigation_charges,interest_on_working_capital);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fires whenever the grand working total is shown. It combines that total with the
        // fixed-cost grand total and passes the change on to net income.
        grand_total_working_capital_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    grand_total_working_capital = 0.0;
                } else {
                    grand_total_working_capital = Double.parseDouble(s.toString());
                }
                CalculatefixedCostWithWorkingCapital(grand_total_working_capital,grand_total_fixed_cost_with_interest);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fixed-cost edits reach the combined total through this watcher, because
        // CalculatefixedCost writes this view.
        grand_total_fixed_cost_with_interest_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    grand_total_fixed_cost_with_interest = 0.0;
                } else {
                    grand_total_fixed_cost_with_interest = Double.parseDouble(s.toString());
                }
                CalculatefixedCostWithWorkingCapital(grand_total_working_capital,grand_total_fixed_cost_with_interest);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Rent, land revenue and depreciation all feed CalculatefixedCost together. SubmitData
        // requires rent and land revenue to be above zero but accepts zero depreciation.
        rent_value_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    rent_value = 0.0;
                } else {
                    rent_value = Double.parseDouble(s.toString());
                }
                CalculatefixedCost(rent_value,land_revenue,depreciation_of_form);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        land_revenue_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    land_revenue = 0.0;
                } else {
                    land_revenue = Double.parseDouble(s.toString());
                }
                CalculatefixedCost(rent_value,land_revenue,depreciation_of_form);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        depreciation_of_form_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    depreciation_of_form = 0.0;
                } else {
                    depreciation_of_form = Double.parseDouble(s.toString());
                }
                CalculatefixedCost(rent_value,land_revenue,depreciation_of_form);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // main_crop_value is a TextView filled only from the crop-details reply. Its watcher turns
        // the yield quantity into Vmajor_crop and multiplies it by the current main-crop price.
        main_crop_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    Vmajor_crop = 0.0;
                } else {
                    Vmajor_crop = Double.parseDouble(s.toString());
                }
                // Debug trace of the quantity and price on this path; the price watcher logs the
                // same pair.
                Log.d("addTextChanged",Vmajor_crop+"call2"+Vprice_main_crop);
                CalculateMajorYieldvalue(Vmajor_crop,Vprice_main_crop);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Inter-crop quantity from the reply. For a single-crop system this view is never set, so
        // Vinter_crop keeps its previous value: 0.0 unless the saved-data reply assigned it.
        inter_crop_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    Vinter_crop = 0.0;
                } else {
                    Vinter_crop = Double.parseDouble(s.toString());
                }
                CalculateInterYieldvalue(Vinter_crop,Vprice_inter_crop);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A price edit re-multiplies with the quantity already held in Vmajor_crop. The order of
        // quantity and price does not matter, since both watchers call the same method with both
        // fields.
        price_main_crop_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    Vprice_main_crop = 0.0;
                } else {
                    Vprice_main_crop = Double.parseDouble(s.toString());
                }
                Log.d("addTextChanged",Vmajor_crop+"call1"+Vprice_main_crop);
                CalculateMajorYieldvalue(Vmajor_crop,Vprice_main_crop);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        price_inter_crop_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    Vprice_inter_crop = 0.0;
                } else {
                    Vprice_inter_crop = Double.parseDouble(s.toString());
                }
                CalculateInterYieldvalue(Vinter_crop,Vprice_inter_crop);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The two crop values and the by-product value all feed CalculateYieldvalue. Its result,
        // written to total_income_value, starts the income stage.
        value_of_main_crop_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    Vvalue_of_main_crop = 0.0;
                } else {
                    Vvalue_of_main_crop = Double.parseDouble(s.toString());
                }
                CalculateYieldvalue(Vvalue_of_main_crop,Vvalue_of_inter_crop,Vvalue_of_by_product);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        value_of_inter_crop_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    Vvalue_of_inter_crop = 0.0;
                } else {
                    Vvalue_of_inter_crop = Double.parseDouble(s.toString());
                }
                CalculateYieldvalue(Vvalue_of_main_crop,Vvalue_of_inter_crop,Vvalue_of_by_product);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        value_of_by_product_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    Vvalue_of_by_product = 0.0;
                } else {
                    Vvalue_of_by_product = Double.parseDouble(s.toString());
                }
                CalculateYieldvalue(Vvalue_of_main_crop,Vvalue_of_inter_crop,Vvalue_of_by_product);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        total_income_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    total_income = 0.0;
                } else {
                    total_income = Double.parseDouble(s.toString());
                }

                // Net income and the ratio both use the stored combined cost. They follow income
                // changes through this watcher and cost changes through
                // CalculatefixedCostWithWorkingCapital.
                CalculateNetvalue(total_income,total_fixed_cost_and_working);
                // CalculateNetvalue has already reached the ratio through the net-income watcher;
                // this call repeats it with the same two fields.
                CalculateB_C_Ratiovalue(total_income,total_fixed_cost_and_working);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        net_income_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equalsIgnoreCase("")) {
                    net_income = 0.0;
                } else {
                    net_income = Double.parseDouble(s.toString());
                }
                // Net income is parsed back, but the ratio is computed from income and combined
                // cost, not from net income. This is the path by which a cost change updates the
                // ratio.
                CalculateB_C_Ratiovalue(total_income,total_fixed_cost_and_working);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes runs SubmitData, which still validates before anything is sent; No only
                // cancels the dialog.
                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                SubmitData();
                            }
                        });

                alertDialogBuilder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                // A new dialog is created from the shared builder on every click.
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
    }

    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            // Removes the action-bar shadow and shows the Up arrow that onOptionsItemSelected
            // handles.
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Replaces the session created in onCreate with a new AppSession on the same context.
        session = new AppSession(this);
        if (getIntent() != null) {
            // Null when the "ActivityType" extra is missing.
            activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");
        }
        TextView headerTextView = findViewById(R.id.headerTextView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; any other item goes to the default handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int btnTag, Object object) {
        // Expects a JSONObject, which is forwarded as a string extra to YieldPlotCropActivity; any
        // other type fails the cast with ClassCastException.
        JSONObject jsonObject = (JSONObject) object;
        Intent intent=new Intent(this, YieldPlotCropActivity.class);
        intent.putExtra("mHostDetails",jsonObject.toString());
        startActivity(intent);
    }
    /**
     * Requests the plot's crop details for the session user, role, season, plot and year.
     * onResponse reads village, farmer, plot code, season, crop names and quantities from the
     * reply, which arrives with method code 1.
     */
    private void fetchData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            jsonObject.put("season_id", session.getSeasonType());
            jsonObject.put("plot_id", plot_id);
            jsonObject.put("year", year);

            // The body is the JSON text. The API helper is built with the session token and a wait
            // message.
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).crop_details_and_yieldRequest(body);

            // Logs the outgoing request and its body for debugging.
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each method code is tested in its own if, and a null reply is ignored. A missing key or an
     * unparseable number throws inside the try; handling stops there, the exception is recorded to
     * Crashlytics, and the remaining views are left untouched.
     */
    @Override
    public void onResponse(JSONObject response, int methodCode) {
        try {
            if (methodCode == 1 && response != null) {
                // Stored before the status check, so SubmitData's null test only confirms that
                // some reply arrived.
                this.response = new ResponseModel(response);
                if (this.response.getStatus()){
                    village_name.setText("Village: "+this.response.getData().getString("village"));
                    host_farmers_name.setText("Host farmer: "+this.response.getData().getString("farmer_name"));
                    plot_code.setText("Plot code: "+this.response.getData().getString("plot"));
                    season_name.setText("Season name: "+this.response.getData().getString("season_name"));
                    // Only a branch matching both the cropping system and the plot type runs. "2"
                    // fills both crops; "1" fills the major crop and hides every inter-crop row;
                    // any other id leaves the crop views as laid out. Setting main_crop_value
                    // fires its watcher, so the main-crop value is recomputed at once from the
                    // current price.
                    if (this.response.getData().getString("ffs_cropping_system_id").equalsIgnoreCase("2") && plot_type.equalsIgnoreCase("FFS_PLOT")){
                        major_crop_name.setText("Major crop: "+this.response.getData().getString("major_crop_name_ffs"));
                        inter_crop_name.setText("Inter crop: "+this.response.getData().getString("inter_crop_name_ffs"));
                        main_crop_value.setText(""+this.response.getData().getString("major_crop_quantity_ffs"));
                        inter_crop_value.setText(""+this.response.getData().getString("inter_crop_quantity_ffs"));
                    }
                    else if (this.response.getData().getString("ffs_cropping_system_id").equalsIgnoreCase("1") && plot_type.equalsIgnoreCase("FFS_PLOT")){
                        major_crop_name.setText("Major crop: "+this.response.getData().getString("major_crop_name_ffs"));
                        // Hiding the price_inter_crop row is what lets SubmitData skip the
                        // inter-crop price check.
                        inter_crop_name.setVisibility(View.GONE);
                        main_crop_value.setText(""+this.response.getData().getString("major_crop_quantity_ffs"));
                        inter_crop.setVisibility(View.GONE);
                        price_inter_crop.setVisibility(View.GONE);
                        value_of_inter_crop.setVisibility(View.GONE);
                    }
                    // The same choice for control plots, reading the _control keys. Each condition
                    // also tests plot_type, so an FFS plot never matches here.
                    if (this.response.getData().getString("control_cropping_system_id").equalsIgnoreCase("2") && plot_type.equalsIgnoreCase("CONTROL_PLOT")){
                        major_crop_name.setText("Major crop: "+this.response.getData().getString("major_crop_name_control"));
                        inter_crop_name.setText("Inter crop: "+this.response.getData().getString("inter_crop_name_control"));
                        main_crop_value.setText(""+this.response.getData().getString("major_crop_quantity_control"));
                        inter_crop_value.setText(""+this.response.getData().getString("inter_crop_quantity_control"));
                    }
                    else if (this.response.getData().getString("control_cropping_system_id").equalsIgnoreCase("1") && plot_type.equalsIgnoreCase("CONTROL_PLOT")){
                        major_crop_name.setText("Major crop: "+this.response.getData().getString("major_crop_name_control"));
                        inter_crop_name.setVisibility(View.GONE);
                        main_crop_value.setText(""+this.response.getData().getString("major_crop_quantity_control"));
                        inter_crop.setVisibility(View.GONE);
                        price_inter_crop.setVisibility(View.GONE);
                        value_of_inter_crop.setVisibility(View.GONE);
                    }
                } else {
                    // A failed status shows the server's message, and the header labels are not
                    // filled.
                    UIToastMessage.show(OperationCost.this, this.response.getResponse());
                }
            }
            // Submit reply. On success it shows the server message and closes the screen; on
            // failure it shows the message and keeps the form open for another try.
            if (methodCode == 2 && response != null) {
                ResponseModel responseModel = new ResponseModel(response);
                if (responseModel.getStatus()) {
                    UIToastMessage.show(OperationCost.this, responseModel.getResponse());
                    finish();

                } else {
                    UIToastMessage.show(OperationCost.this, responseModel.getResponse());
                }
            }
            // Saved figures for this plot, used to refill the form.
            if (methodCode == 3 && response != null) {
                ResponseModel costOfCultivation = new ResponseModel(response);
                if (costOfCultivation.getStatus()){
                    // update_flag 0 means one edit remains. Any other value hides the submit
                    // button, so no further submission is possible from this screen.
                    if (costOfCultivation.getData().getInt("update_flag") == 0){
                        attempt.setText("Remening attempt : 1");
                    }else {
                        attempt.setText("Remening attempt : 0");
                        submitButton.setVisibility(View.GONE);
                    }
                    // setText on each input fires its watcher, so the dependent totals are
                    // recomputed and shown as these lines run.
                    human_labour_hired.setText(costOfCultivation.getData().getString("human_labour_hired"));
                    human_labour_family.setText(costOfCultivation.getData().getString("human_labour_family"));
                    animal_labour_hired.setText(costOfCultivation.getData().getString("animal_labour_hired"));
                    animal_labour_family.setText(costOfCultivation.getData().getString("animal_labour_family"));
                    machine_labour_hired.setText(costOfCultivation.getData().getString("machine_labour_hired"));
                    machine_labour_family.setText(costOfCultivation.getData().getString("machine_labour_family"));

                    // Direct assignments like this one come after the setText calls that already
                    // recomputed the same field. The field therefore ends up holding the server's
                    // figure, while the view shows the recomputed one.
                    total_labour_cost=Double.valueOf(costOfCultivation.getData().getString("total_labour_cost"));

                    seed_cost_value.setText(costOfCultivation.getData().getString("seed_cost_value"));
                    fertilizer_cost_value.setText(costOfCultivation.getData().getString("fertilizer_cost_value"));
                    manure_cost_value.setText(costOfCultivation.getData().getString("manure_cost_value"));
                    pesticides_cost_value.setText(costOfCultivation.getData().getString("pesticides_cost_value"));
                    // Same pattern as above: the saved input total replaces the sum that the four
                    // cost watchers just computed.
                    total_input_cost=Double.valueOf(costOfCultivation.getData().getString("total_input_cost_value"));

                    working_capital=Double.valueOf(costOfCultivation.getData().getString("working_capital_value"));

                    interest_on_working_capital=Double.valueOf(costOfCultivation.getData().getString("interest_on_working_capital_value"));

                    irrigation_charges_value.setText(costOfCultivation.getData().getString("irrigation_charges_value"));

                    // The saved working-capital figures take over from those recomputed through
                    // the irrigation watcher.
                    grand_total_working_capital=Double.valueOf(costOfCultivation.getData().getString("grand_total_working_capital_value"));

                    // Fixed-cost inputs fire CalculatefixedCost; the saved fixed totals assigned
                    // below then replace its results in the fields.
                    rent_value_value.setText(costOfCultivation.getData().getString("rent_value_value"));
                    land_revenue_value.setText(costOfCultivation.getData().getString("land_revenue_value"));
                    depreciation_of_form_value.setText(costOfCultivation.getData().getString("depreciation_of_form_value"));

                    total_fixed_cost=Double.valueOf(costOfCultivation.getData().getString("total_fixed_cost_value"));

                    total_fixed_cost_with_interest=Double.valueOf(costOfCultivation.getData().getString("total_fixed_cost_with_interest_value"));

                    grand_total_fixed_cost_with_interest=Double.valueOf(costOfCultivation.getData().getString("grand_total_fixed_cost_with_interest_value"));

                    total_fixed_cost_and_working=Double.valueOf(costOfCultivation.getData().getString("total_fixed_cost_and_working_value"));

                    // The quantities are assigned before the price setText calls, so the price
                    // watchers multiply by the saved quantities. If a code-1 reply is handled
                    // later, main_crop_value's watcher replaces Vmajor_crop with that reply's
                    // quantity.
                    Vmajor_crop=Double.valueOf(costOfCultivation.getData().getString("main_crop_value"));
                    Vinter_crop=Double.valueOf(costOfCultivation.getData().getString("inter_crop_value"));
                    price_main_crop_value.setText(costOfCultivation.getData().getString("price_main_crop_value"));
                    price_inter_crop_value.setText(costOfCultivation.getData().getString("price_inter_crop_value"));
                    // These two overwrite the values the price watchers just recomputed. The
                    // by-product setText that follows then totals income from them.
                    Vvalue_of_main_crop=Double.valueOf(costOfCultivation.getData().getString("value_of_main_crop_value"));
                    Vvalue_of_inter_crop=Double.valueOf(costOfCultivation.getData().getString("value_of_inter_crop_value"));
                    value_of_by_product_value.setText(costOfCultivation.getData().getString("value_of_by_product_value"));
                    // Last assignments. Income, net income and ratio are taken as saved, so
                    // SubmitData sends them unchanged unless a later edit reruns their Calculate
                    // methods.
                    total_income=Double.valueOf(costOfCultivation.getData().getString("total_income_value"));
                    net_income=Double.valueOf(costOfCultivation.getData().getString("net_income_value"));
                    b_c_ratio=Double.valueOf(costOfCultivation.getData().getString("b_c_ratio_value"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A failed request, whatever its method code, leaves the screen as it is.
     */
    @Override
    public void onFailure(Object error, Throwable t, int methodCode) {

    }

    /**
     * Sums the six labour amounts into total_labour_cost. For example, 1000 + 500 + 200 + 0 + 300
     * + 0 gives "2000.00".
     */
    private void CalculateLabour(Double hired_labour,Double family_labour,
                                 Double hired_animal, Double family_family,
                                 Double hired_machine, Double family_machine) {
        total_labour_cost =hired_labour+family_labour+hired_animal+family_family+hired_machine+family_machine;
        // Locale.US keeps a dot as the decimal separator, so this view's watcher can parse the
        // text back with Double.parseDouble.
        total_labour_cost_value.setText(String.format(Locale.US, "%.2f", total_labour_cost));
    }
    /**
     * Adds the seed, fertilizer, manure and pesticide costs: 800 + 1200 + 500 + 300 gives
     * "2800.00". The view's watcher carries the total into working capital.
     */
    private void CalculateInputCost(Double seed_cost,Double fertilizer_cost,
                                 Double manure_cost, Double pesticides_cost) {
        total_input_cost =seed_cost+fertilizer_cost+manure_cost+pesticides_cost;
        total_input_cost_value.setText(String.format(Locale.US, "%.2f", total_input_cost));
    }

    /**
     * The first parameter receives total_labour_cost. With 2000 for labour and 2800 for inputs,
     * working capital is 4800.00.
     */
    private void CalculateWorkingCapital(Double total_operational_cost,Double total_input_cost){
        working_capital=total_operational_cost+total_input_cost;
        working_capital_value.setText(String.format(Locale.US, "%.2f", working_capital));

        // Interest is 12.5% of working capital: 4800 × 12.5 / 100 = 600.00. Writing the view fires
        // its watcher, which reruns the grand working total with this new interest.
        interest_on_working_capital=(working_capital*12.5)/100;
        interest_on_working_capital_value.setText(String.format(Locale.US, "%.2f", interest_on_working_capital));
    }
    /**
     * Adds irrigation and interest to working capital: 4800 + 1000 + 600 = 6400.00. Writing the
     * grand view also fires CalculatefixedCostWithWorkingCapital, which repeats the combined sum
     * below and updates net income.
     */
    private void CalculateGrantWorkingCapital(Double working_capital,Double irrigation_charges,Double interest_on_working_capital){
        grand_total_working_capital=working_capital+irrigation_charges+interest_on_working_capital;
        grand_total_working_capital_value.setText(String.format(Locale.US, "%.2f", grand_total_working_capital));

        // Uses the fixed-cost grand total as last held: 0.0 until a fixed-cost box changes or
        // saved data are loaded.
        total_fixed_cost_and_working=grand_total_working_capital+grand_total_fixed_cost_with_interest;
        total_fixed_cost_and_working_value.setText(String.format("%.2f", total_fixed_cost_and_working));
    }
    /**
     * Totals rent, land revenue and depreciation, for example 3000 + 500 + 1500 = 5000.00.
     */
    private void CalculatefixedCost(Double rent_value,Double land_revenue,Double depreciation_of_form){
        total_fixed_cost=rent_value+land_revenue+depreciation_of_form;
        // Views formatted without Locale.US use the default locale. None of them has a watcher, so
        // their text is never parsed back.
        total_fixed_cost_value.setText(String.format("%.2f", total_fixed_cost));

        // Despite the field name, this is only the 10% interest: 5000 × 10 / 100 = 500.00.
        total_fixed_cost_with_interest=(total_fixed_cost*10)/100;
        total_fixed_cost_with_interest_value.setText(String.format("%.2f", total_fixed_cost_with_interest));

        // Fixed cost plus its interest: 5000 + 500 = 5500.00. This view's watcher reruns the
        // combined total and net income, so the recombination below is repeated on that path.
        grand_total_fixed_cost_with_interest=total_fixed_cost+total_fixed_cost_with_interest;
        grand_total_fixed_cost_with_interest_value.setText(String.format(Locale.US, "%.2f", grand_total_fixed_cost_with_interest));

        // With 6400 of grand working capital, the combined cost is 6400 + 5500 = 11900.00.
        total_fixed_cost_and_working=grand_total_working_capital+grand_total_fixed_cost_with_interest;
        total_fixed_cost_and_working_value.setText(String.format("%.2f", total_fixed_cost_and_working));
    }
    /**
     * The value of the main crop is quantity times price: 20 × 1500 = 30000.00. Writing it fires
     * the watcher that recomputes total income.
     */
    private void CalculateMajorYieldvalue(Double Vmajor_crop,Double Vprice_main_crop){
        Log.d("value1",Vmajor_crop+"sss"+Vprice_main_crop);
        Vvalue_of_main_crop=Vmajor_crop*Vprice_main_crop;
        Log.d("Vvalue_of_main_crop",String.valueOf(Vvalue_of_main_crop));
        value_of_main_crop_value.setText(String.format(Locale.US, "%.2f", Vvalue_of_main_crop));
    }
    /**
     * The same product for the inter crop: 5 × 2000 = 10000.00.
     */
    private void CalculateInterYieldvalue(Double Vinter_crop,Double Vprice_inter_crop){
        Vvalue_of_inter_crop=Vinter_crop*Vprice_inter_crop;
        value_of_inter_crop_value.setText(String.format(Locale.US, "%.2f", Vvalue_of_inter_crop));
    }
    /**
     * Income is the sum of both crop values and the by-product value: 30000 + 10000 + 2000 =
     * 42000.00.
     */
    private void CalculateYieldvalue(Double Vvalue_of_main_crop,Double Vvalue_of_inter_crop,Double Vvalue_of_by_product){
        Log.d("value12",Vvalue_of_main_crop+" "+Vvalue_of_inter_crop+" "+Vvalue_of_by_product);
        total_income=Vvalue_of_main_crop+Vvalue_of_inter_crop+Vvalue_of_by_product;
        total_income_value.setText(String.format(Locale.US, "%.2f", total_income));
    }
    /**
     * Net income is income minus combined cost: 42000 − 11900 = 30100.00. It can be negative, and
     * writing it fires the ratio watcher.
     */
    private void CalculateNetvalue(Double total_income,Double total_fixed_cost_and_working){
        net_income=total_income-total_fixed_cost_and_working;
        net_income_value.setText(String.format(Locale.US, "%.2f", net_income));
    }
    /**
     * The ratio is income over combined cost: 42000 / 11900 ≈ 3.53. Division of Doubles throws no
     * exception: a zero cost gives Infinity for positive income, and NaN when income is also zero.
     */
    private void CalculateB_C_Ratiovalue(Double total_income,Double total_fixed_cost_and_working){
        b_c_ratio=total_income/total_fixed_cost_and_working;
        // The field always takes the new ratio, but the view is updated only when the ratio is
        // above zero. For a zero, negative or NaN ratio the old text remains, while SubmitData
        // sends the new field value.
        if (b_c_ratio > 0)
            b_c_ratio_value.setText(String.format("%.2f", b_c_ratio));
    }
    /**
     * Euclid's algorithm by recursion: gcd(12, 8) becomes gcd(8, 4), then gcd(4, 0), which is 4.
     */
    private int gcd(int p, int q)
    {
        if (q == 0)
            return p;
        return gcd(q, p % q);
    }
    /**
     * Shows a and b divided by their gcd, so 12 and 8 become "3 : 2". If both are 0 the gcd is 0,
     * and the division throws ArithmeticException, which is caught and printed.
     */
    private void ratio(int a, int b)
    {
        try {
            int gcd = gcd(a, b);
            b_c_ratio_value.setText((a / gcd)
                    + " : " + (b / gcd));
            Log.d("B_C_Ratiovalue",(a / gcd)
                    + " : " + (b / gcd));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sums fixed cost and its interest into the shared field and shows it with Double.toString,
     * unrounded (5500.0 as "5500.0"). Writing the view fires its watcher, just as
     * CalculatefixedCost does.
     */
    private Double CalculateGrandTotalfixedCostWithInterest(Double total_fixed_cost,Double total_fixed_cost_with_interest){
        grand_total_fixed_cost_with_interest=total_fixed_cost+total_fixed_cost_with_interest;
        grand_total_fixed_cost_with_interest_value.setText(grand_total_fixed_cost_with_interest.toString());
        return grand_total_fixed_cost_with_interest;
    }
    /**
     * Called from the grand-working and grand-fixed watchers with their parsed values. It
     * recomputes the combined cost, then net income from the current income.
     */
    private void CalculatefixedCostWithWorkingCapital(Double grand_total_working_capital,Double grand_total_fixed_cost_with_interest){
        total_fixed_cost_and_working=grand_total_working_capital+grand_total_fixed_cost_with_interest;
        total_fixed_cost_and_working_value.setText(String.format("%.2f", total_fixed_cost_and_working));
        // Net income's setText then fires the ratio watcher, so a cost change reaches the ratio as
        // well.
        CalculateNetvalue(total_income,total_fixed_cost_and_working);
    }
    /**
     * The checks run in order and stop at the first failure with a toast; nothing is sent until
     * every one passes.
     */
    private void SubmitData(){
        // The crop-details reply supplies the ids and names sent below, so submitting is blocked
        // until a code-1 reply has been handled.
        if (response == null){
            UIToastMessage.show(this, "Crop details are not loaded yet, please try again");
        }else if (rent_value<=0.0){
            UIToastMessage.show(this, "Please enter rant value of own land(Rs.)");
        }else if (land_revenue<=0.0){
            UIToastMessage.show(this, "Please enter land revenue/cesses/texes");
        }else if (Vprice_main_crop<=0.0){
            // The main-crop price is always required, whatever the cropping system.
            UIToastMessage.show(this, "Please enter price of major crop");
        }else if (Vprice_inter_crop<=0.0 && price_inter_crop.getVisibility()==View.VISIBLE){
            UIToastMessage.show(this, "Please enter price of inter crop");
        }else {
            try {
                JSONObject json = new JSONObject();
                // The amount keys below match those read in the code-3 branch of onResponse.
                json.put("user_id", session.getUserId());
                json.put("role_id", session.getUserRoleId());
                json.put("village_id",response.getData().getString("village_id"));
                json.put("village_name",response.getData().getString("village"));
                json.put("host_farmer_id",response.getData().getString("host_farmer_id"));
                json.put("host_farmer",response.getData().getString("farmer_name"));
                json.put("year",year);
                json.put("plot_id",plot_id);
                json.put("plot_type",plot_type);
                json.put("plot_code",response.getData().getString("plot"));
                json.put("season_id",session.getSeasonType());
                json.put("season_name",response.getData().getString("season_name"));
                // Crop names are read with the _control suffix for a control plot and the _ffs
                // suffix otherwise. Calling equalsIgnoreCase on the literal also copes with a null
                // plot_type. getString throws JSONException for an absent key, and then nothing is
                // sent.
                String crop_key_suffix = "CONTROL_PLOT".equalsIgnoreCase(plot_type) ? "_control" : "_ffs";
                json.put("major_crop_name",response.getData().getString("major_crop_name"+crop_key_suffix));
                json.put("inter_crop_name",response.getData().getString("inter_crop_name"+crop_key_suffix));

                // Every amount is sent as Double.toString, so 1500 becomes "1500.0". Inputs are
                // sent as parsed, computed fields as last held.
                json.put("human_labour_hired",hired_labour.toString());
                json.put("human_labour_family",family_labour.toString());
                json.put("animal_labour_hired",hired_animal.toString());
                json.put("animal_labour_family",family_animal.toString());
                json.put("machine_labour_hired",hired_machine.toString());
                json.put("machine_labour_family",family_machine.toString());

                json.put("total_labour_cost",total_labour_cost.toString());

                json.put("seed_cost_value",seed_cost.toString());
                json.put("fertilizer_cost_value",fertilizer_cost.toString());
                json.put("manure_cost_value",manure_cost.toString());
                json.put("pesticides_cost_value",pesticides_cost.toString());
                json.put("total_input_cost_value",total_input_cost.toString());

                json.put("working_capital_value",working_capital.toString());
                json.put("interest_on_working_capital_value",interest_on_working_capital.toString());
                json.put("irrigation_charges_value",irrigation_charges.toString());
                json.put("grand_total_working_capital_value",grand_total_working_capital.toString());

                json.put("rent_value_value",rent_value.toString());
                json.put("land_revenue_value",land_revenue.toString());
                json.put("depreciation_of_form_value",depreciation_of_form.toString());
                json.put("total_fixed_cost_value",total_fixed_cost.toString());
                json.put("total_fixed_cost_with_interest_value",total_fixed_cost_with_interest.toString());
                json.put("grand_total_fixed_cost_with_interest_value",grand_total_fixed_cost_with_interest.toString());
                json.put("total_fixed_cost_and_working_value",total_fixed_cost_and_working.toString());

                json.put("main_crop_value",Vmajor_crop.toString());
                json.put("inter_crop_value",Vinter_crop.toString());
                json.put("price_main_crop_value",Vprice_main_crop.toString());
                json.put("price_inter_crop_value",Vprice_inter_crop.toString());

                json.put("value_of_main_crop_value",Vvalue_of_main_crop.toString());
                json.put("value_of_inter_crop_value",Vvalue_of_inter_crop.toString());
                json.put("value_of_by_product_value",Vvalue_of_by_product.toString());

                // Income, net income and ratio come from their fields, which may be the saved
                // figures loaded from the code-3 reply.
                json.put("total_income_value",total_income.toString());
                json.put("net_income_value",net_income.toString());
                json.put("b_c_ratio_value",b_c_ratio.toString());

                RequestBody body = AppUtility.getInstance().getRequestBody(json.toString());
                AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API,
                        session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Retrofit retrofit = inc.getRetrofitInstance();
                Call<JsonObject> call = retrofit.create(APIRequest.class).submit_cost_of_cultivation(body);
                DebugLog.getInstance().d("param=" + call.request().toString());
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
                // Method code 2 routes the reply to the submit branch of onResponse.
                inc.postRequest(call, this, 2);
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Requests any figures already saved for this plot. The reply comes back with method code 3,
     * to the branch that refills the form and sets the remaining-attempt count.
     */
    private void fetchCostOfCultivationData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            jsonObject.put("season_id", session.getSeasonType());
            // Unlike the crop-details request, this one also sends plot_type.
            jsonObject.put("plot_type", plot_type);
            jsonObject.put("plot_id", plot_id);
            jsonObject.put("year", year);

            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI inc = new AppinventorIncAPI(this, APIServices.BASE_API,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).fatch_cost_of_cultivation(body);

            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // The reply is handled in onResponse under method code 3.
            inc.postRequest(call, this, 3);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
