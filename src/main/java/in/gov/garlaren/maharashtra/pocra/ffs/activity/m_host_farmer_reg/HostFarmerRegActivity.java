/*
 * Collects a host farmer's registration details, checks them, and passes them to FFSPlotActivity
 * as Intent extras. onCreate builds the views, wires their listeners, starts loading the social
 * category list from the server, then reads the stored role and dashboard type. When the role is
 * CA and the dashboard value is "AA_SrtDashboard", onCreate hides the age, area, land holding,
 * social category and disability inputs. The radio groups, the area watcher and the list dialog
 * callback write into fields that navigateActivity reads on submit, and the same two settings
 * decide which set of checks it runs. The loaded category list is kept in mDataArray, shown in a
 * list dialog, and the chosen row comes back through didSelectListItem.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_host_farmer_reg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.helper.AIDecimalDigitsInputFilter;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_plots.FFSPlotActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class HostFarmerRegActivity extends AppCompatActivity implements AlertListEventListener {
    /**
     * Text inputs are looked up in initComponents and read only on submit in navigateActivity. The
     * area field is the only one acted on while typing: its watcher fills landHoldingCatEditText.
     */
    private EditText mNameEditText, mobEditText, surveyNoEditText, area8AEditText, landHoldingCatEditText, lNameEditText, fNameEditText,
            ageEditText;
    ProfileModel profileModel;
    private RadioGroup physicallyRadioGroup;
    private TextView socialCatDropTextView, txtSocialCategory, txtPhysicallyChallaged;
    /**
     * These hold the current selections, with sentinel values meaning nothing is chosen yet:
     * socialCatId 0, genderId -1 and physicallyId -1. The full form refuses to submit while any of
     * them holds its sentinel, and the short form checks only genderId.
     */
    private int socialCatId = 0, genderId = -1, physicallyId = -1;
    private ImageView imageView6;
    private TextInputLayout materialTextAge, materialTextArea, materialTextLand;
    /**
     * Holds the social category rows from the server and stays null until a fetch succeeds. Both
     * fetch methods write here, both show methods read it, and the dialog reads each row by its
     * "name" and "id" keys.
     */
    private JSONArray mDataArray;
    private AppSession session;
    /**
     * Read from AppSettings in onCreate and read again on submit, so the hidden fields and the
     * checks in navigateActivity follow the same role and dashboard values.
     */
    private int roleID = 0;
    /**
     * Compared with "AA_SrtDashboard" in onCreate and navigateActivity, together with roleID, to
     * choose between the short and full form.
     */
    String aa_Dashboard_Type = null;

    private FirebaseAnalytics mFirebaseAnalytics;
    private AppString appString;

    /**
     * The order of steps matters here. initComponents must assign the views before
     * setConfiguration attaches listeners to them, and the role check that hides views runs after
     * both. The analytics event tags this screen load with the session user id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_host_farmer_reg);
        session = new AppSession(this);
        profileModel = session.getProfileModel();
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "HostFarmerRegActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("HostFarmerRegActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());


        // With no stored settings, the role id defaults to 0 and the dashboard type defaults to
        // "kAASrtDashboard". That default never equals "AA_SrtDashboard", so missing settings
        // always give the full form.
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0);
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard");

        // Short registration form: hide the fields that are not asked for
        if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {

            // Each input is hidden together with its label, its TextInputLayout wrapper and the
            // image. The short branch of navigateActivity does not read the values of any of these
            // hidden inputs.
            ageEditText.setVisibility(View.GONE);
            area8AEditText.setVisibility(View.GONE);
            landHoldingCatEditText.setVisibility(View.GONE);
            socialCatDropTextView.setVisibility(View.GONE);
            txtSocialCategory.setVisibility(View.GONE);
            txtPhysicallyChallaged.setVisibility(View.GONE);
            physicallyRadioGroup.setVisibility(View.GONE);

            materialTextAge.setVisibility(View.GONE);
            materialTextArea.setVisibility(View.GONE);
            materialTextLand.setVisibility(View.GONE);

            imageView6.setVisibility(View.GONE);


        }
    }

    /**
     * Initialize components
     */
    private void initComponents() {

        // Sets the toolbar as the action bar and shows the Up arrow; tapping the arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        lNameEditText = findViewById(R.id.lNameEditText);
        fNameEditText = findViewById(R.id.fNameEditText);
        mNameEditText = findViewById(R.id.mNameEditText);
        ageEditText = findViewById(R.id.ageEditText);
        mobEditText = findViewById(R.id.mobEditText);
        imageView6 = findViewById(R.id.imageView6);
        materialTextAge = findViewById(R.id.materialTextAge);
        materialTextArea = findViewById(R.id.materialTextArea);
        materialTextLand = findViewById(R.id.materialTextLand);
        txtSocialCategory = findViewById(R.id.txtSocialCategory);
        txtPhysicallyChallaged = findViewById(R.id.txtPhysicallyChallaged);
        surveyNoEditText = findViewById(R.id.surveyNoEditText);
        area8AEditText = findViewById(R.id.area8AEditText);
        landHoldingCatEditText = findViewById(R.id.landHoldingCatEditText);
        socialCatDropTextView = findViewById(R.id.socialCatDropTextView);
        physicallyRadioGroup = findViewById(R.id.physicallyRadioGroup);

        // appString supplies the land holding category labels that the area watcher writes into
        // landHoldingCatEditText.
        appString = new AppString(this);
    }

    /**
     * set Configuration
     */
    private void setConfiguration() {
        // The edit button closes this screen without keeping any entered values, returning to the
        // previous activity.
        findViewById(R.id.editButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RadioGroup rgp = (RadioGroup) findViewById(R.id.radioGroup);
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the male and female buttons maps to 3.
                if (checkedId == R.id.maleRadioButton) {
                    genderId = 1;
                } else if (checkedId == R.id.femaleRadioButton) {
                    genderId = 2;
                } else
                    genderId = 3;
            }
        });

        physicallyRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only yes (1) and no (0) are mapped; physicallyId stays -1 until one of these two
                // buttons is checked.
                if (checkedId == R.id.yesRadioButton) {
                    physicallyId = 1;
                } else if (checkedId == R.id.noRadioButton) {
                    physicallyId = 0;
                }
            }
        });

        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateActivity();
            }
        });

        // The filter and the key listener together limit the area input to unsigned decimal text,
        // using the digit limits passed to AIDecimalDigitsInputFilter.
        area8AEditText.setFilters(new InputFilter[]{new AIDecimalDigitsInputFilter(5, 2)});
        // This key listener accepts a decimal point but no sign. A lone "." makes parseDouble
        // throw, and the catch below then clears the category text.
        area8AEditText.setKeyListener(DigitsKeyListener.getInstance(false, true));
        area8AEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {


                    String getArea = editable.toString();
                    if (getArea.length() > 0) {
                        // Worked examples: "0.5" gives marginal, and "1" also gives marginal
                        // because the first range is tested first even though 1 fits the second
                        // too. "1.5" and "2" give small, and "2.5" gives others. "0" and "0.005"
                        // also give others, since values below 0.01 fail both ranges.
                        double getDouble = Double.parseDouble(getArea);

                        // Land holding category derived from the 8A area
                        if (getDouble >= 0.01 && getDouble <= 1) {
                            landHoldingCatEditText.setText(appString.getLandMarginal());
                        } else if (getDouble >= 1 && getDouble <= 2) {
                            landHoldingCatEditText.setText(appString.getLandSmall());
                        } else {
                            landHoldingCatEditText.setText(appString.getLandOthers());
                        }
                    } else {
                        // Clearing the area also clears the category, so the category text never
                        // keeps a value derived from earlier area text.
                        landHoldingCatEditText.setText("");
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    landHoldingCatEditText.setText("");
                }
            }
        });


        // A tap opens the list dialog, or only starts another fetch if the list has not loaded
        // yet.
        socialCatDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSocialCategory();

            }
        });

        // The fetch starts when the screen is created, so the list is usually ready before the
        // first tap.
        fetchSocialCategoryMasterData();
    }

    /**
     * Shows the category dialog from mDataArray. When the array is null, it only starts a fetch
     * and shows no dialog, so the user must tap again after the response has stored the array. The
     * dialog reports the chosen row to didSelectListItem on this activity.
     */
    private void showSocialCategory() {

        if (mDataArray == null) {
            fetchSocialCategoryMasterData();
        } else {
            AppUtility.getInstance().showListDialogIndex(mDataArray, 1,
                    "Select Social Category", "name", "id", this, this);
        }
    }


    /**
     * Works like showSocialCategory but loads from the AA category endpoint when the list is null.
     * Both fetches write the same mDataArray, so whichever one completes last decides which rows
     * are shown.
     */
    private void showAASocialCategory() {

        if (mDataArray == null) {
            fetchAASocialCategoryMasterData();
        } else {
            AppUtility.getInstance().showListDialogIndex(mDataArray, 1,
                    "Select Social Category", "name", "id", this, this);
        }
    }

    /**
     * Up/Home closes the screen the same way the edit button does; any other item goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list dialog calls this with the row's "id" value as a String, which is parsed into
     * socialCatId. A row whose id parses to 0 leaves the full form's social category check
     * failing. The title is shown on the dropdown text view.
     */
    @Override
    public void didSelectListItem(int position, String title, String id) {
        DebugLog.getInstance().d("didSelectListItem=" + title);
        DebugLog.getInstance().d("didSelectListItem=" + id);

        socialCatId = Integer.parseInt(id);
        socialCatDropTextView.setText(title);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with one toast, so each tap
     * shows at most one message. On success it starts FFSPlotActivity with the form values, plus
     * talukaID, villageID and plotID copied from this activity's own Intent, each defaulting to 0
     * when absent. This activity is not finished, so coming back from the plot screen shows the
     * filled form.
     */
    private void navigateActivity() {

        String lName = lNameEditText.getText().toString();
        String fName = fNameEditText.getText().toString();
        String mName = mNameEditText.getText().toString();
        String age = ageEditText.getText().toString();
        String mob = mobEditText.getText().toString();
        String survey = surveyNoEditText.getText().toString();
        String area8a = area8AEditText.getText().toString();
        String landHolding = landHoldingCatEditText.getText().toString();

        // The short-form checks cover the names, gender, mobile number and survey number only,
        // matching the inputs left visible in onCreate.
        if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
            if (lName.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_lname_err), Toast.LENGTH_SHORT).show();
            } else if (fName.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_fname_err), Toast.LENGTH_SHORT).show();
            } else if (mName.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_mname_err), Toast.LENGTH_SHORT).show();
            } else if (genderId == -1) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_gender_err), Toast.LENGTH_SHORT).show();
            } else if (mob.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_mob_err), Toast.LENGTH_SHORT).show();
            } else if (!AppUtility.getInstance().isValidPhoneNumber(mob)) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_valid_mob_err), Toast.LENGTH_SHORT).show();
            } else if (survey.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_survey_err), Toast.LENGTH_SHORT).show();

            } else {
                int talukaID = getIntent().getIntExtra("talukaID", 0);
                int villageID = getIntent().getIntExtra("villageID", 0);
                int plotID = getIntent().getIntExtra("plotID", 0);
                Intent i = new Intent(this, FFSPlotActivity.class);
                i.putExtra("lName", lName);
                i.putExtra("fName", fName);
                i.putExtra("mName", mName);
                i.putExtra("gender", genderId);
                // The hidden inputs are not read here; fixed literal values are sent for age,
                // area, land holding, social category and disability instead. socialCatId and
                // physicallyId are put as Strings here but as ints in the full branch, so the
                // extra types differ between the two branches.
                i.putExtra("age", "25");
                i.putExtra("mob", mob);
                i.putExtra("survey", survey);
                i.putExtra("area8a", "2");
                i.putExtra("landHolding", "small");
                i.putExtra("socialCatId", "3");
                i.putExtra("physicallyId", "0");
                i.putExtra("talukaID", talukaID);
                i.putExtra("villageID", villageID);
                i.putExtra("plotID", plotID);
                startActivity(i);
            }
        } else {

            if (lName.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_lname_err), Toast.LENGTH_SHORT).show();
            } else if (fName.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_fname_err), Toast.LENGTH_SHORT).show();
            } else if (mName.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_mname_err), Toast.LENGTH_SHORT).show();
            } else if (genderId == -1) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_gender_err), Toast.LENGTH_SHORT).show();
            } else if (age.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_age_err), Toast.LENGTH_SHORT).show();
            } else if (age.length() < 2) {
                Toast.makeText(this, "Please enter valid age", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(age) < 15) {
                Toast.makeText(this, "Your age should be greater than 15 year", Toast.LENGTH_SHORT).show();
            } else if (mob.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_mob_err), Toast.LENGTH_SHORT).show();
            } else if (!AppUtility.getInstance().isValidPhoneNumber(mob)) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_valid_mob_err), Toast.LENGTH_SHORT).show();
            } else if (survey.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_survey_err), Toast.LENGTH_SHORT).show();

            } else if (area8a.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_area_err), Toast.LENGTH_SHORT).show();
            } else if (landHolding.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_land_err), Toast.LENGTH_SHORT).show();
            } else if (socialCatId == 0) {
                Toast.makeText(this, getResources().getString(R.string.host_farmer_reg_social_err), Toast.LENGTH_SHORT).show();
            } else if (physicallyId == -1) {
                Toast.makeText(this, "Please select physically challenged", Toast.LENGTH_SHORT).show();
            } else {
                int talukaID = getIntent().getIntExtra("talukaID", 0);
                int villageID = getIntent().getIntExtra("villageID", 0);
                int plotID = getIntent().getIntExtra("plotID", 0);
                Intent i = new Intent(this, FFSPlotActivity.class);
                i.putExtra("lName", lName);
                i.putExtra("fName", fName);
                i.putExtra("mName", mName);
                i.putExtra("gender", genderId);
                // The full branch passes every value as entered, with age, area and land holding
                // as Strings and socialCatId and physicallyId as ints.
                i.putExtra("age", age);
                i.putExtra("mob", mob);
                i.putExtra("survey", survey);
                i.putExtra("area8a", area8a);
                i.putExtra("landHolding", landHolding);
                i.putExtra("socialCatId", socialCatId);
                i.putExtra("physicallyId", physicallyId);
                i.putExtra("talukaID", talukaID);
                i.putExtra("villageID", villageID);
                i.putExtra("plotID", plotID);
                startActivity(i);
            }
        }
    }

    /**
     * Fetch Social Category Master data
     */
    private void fetchSocialCategoryMasterData() {
        // Each call builds a new API client with the session token and the wait message, and
        // passes false as the last constructor argument.
        String urlStr = APIServices.kSocialCat;
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                (new AppSession(this)).getToken(), (new AppString(this)).getkMSG_WAIT(), false);
        api.getRequestData(urlStr, new ApiJSONObjCallback() {
            @Override
            public void onResponse(JSONObject data, int statusCode) {

                // Only statusCode 1 with a non-null body is handled; any other status reaching
                // this callback is dropped without a message.
                if (statusCode == 1) {
                    if (data != null) {
                        try {
                            DebugLog.getInstance().d("onResponse=" + data);
                            ResponseModel rm = new ResponseModel(data);

                            // On success the returned array replaces mDataArray. On a failure
                            // status the server's response text is shown and the earlier array is
                            // kept.
                            if (rm.getStatus()) {
                                mDataArray = rm.getDataArray();
                            } else {
                                UIToastMessage.show(HostFarmerRegActivity.this, rm.getResponse());
                            }
                        } catch (Exception e) {
                            // Parsing errors are printed and recorded in Crashlytics, and
                            // mDataArray keeps its earlier value.
                            e.printStackTrace();

                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }

            // Failures show a message, and mDataArray stays null if it was never loaded.
            @Override
            public void onFailure(Throwable error, int statusCode) {
                Toast.makeText(HostFarmerRegActivity.this, "Unable to load social category, please try again", Toast.LENGTH_SHORT).show();
            }
        }, 1);
        DebugLog.getInstance().d(urlStr);
    }

    private void fetchAASocialCategoryMasterData() {
        // Follows the same flow as fetchSocialCategoryMasterData, but against the AA category
        // endpoint, and writes into the same mDataArray.
        String urlStr = APIServices.AASocialCat;
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API,
                (new AppSession(this)).getToken(), (new AppString(this)).getkMSG_WAIT(), false);
        api.getRequestData(urlStr, new ApiJSONObjCallback() {
            @Override
            public void onResponse(JSONObject data, int statusCode) {

                if (statusCode == 1) {
                    if (data != null) {
                        try {
                            DebugLog.getInstance().d("onResponse=" + data);
                            ResponseModel rm = new ResponseModel(data);

                            if (rm.getStatus()) {
                                mDataArray = rm.getDataArray();

                            } else {
                                UIToastMessage.show(HostFarmerRegActivity.this, rm.getResponse());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int statusCode) {

            }
        }, 1);
        // Logs the endpoint path right after the request has been started.
        DebugLog.getInstance().d(urlStr);
    }
}
