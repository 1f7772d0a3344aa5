/*
 * Collects one beneficiary's registration details on a form and posts them to the server as a
 * single JSON object. onCreate binds the views and wires the listeners, then starts two background
 * fetches that fill the social category and activity lists used by the pick dialogs. Picks come
 * back through didSelectListItem and onDateSelected, which store ids and date strings in fields
 * chosen by the pos value passed when each dialog was opened. Submission checks every field in a
 * fixed order and then posts with request id 2. A successful reply shows an alert whose OK button
 * opens the dashboard in a fresh task.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.ao_sdao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.DatePickerRequestListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardAO_SDAOActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Date;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The activity implements the three listener interfaces itself, so list picks, date picks and the
 * submit response all arrive at methods of this class rather than at separate objects.
 */
public class AOSDAO_IndividualBARegActivity extends AppCompatActivity implements AlertListEventListener, DatePickerRequestListener, ApiCallbackCode {


    //Session Params
    private AppSession session;
    /**
     * Used twice: once to log a screen-load event in onCreate, and again on every resume to set
     * the user id and the current screen name.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    private EditText nameEditText;
    /**
     * Twelve single-character boxes for the Aadhaar number. GenericTextWatcher moves focus between
     * them, and on submit they are joined in order from box 1 to box 12.
     */
    private EditText aaEditText1, aaEditText2, aaEditText3, aaEditText4, aaEditText5, aaEditText6,
            aaEditText7, aaEditText8, aaEditText9, aaEditText10, aaEditText11, aaEditText12;
    private TextView socialDropTextView, activityCodeDropTextView;
    private EditText preSanNumEditText, subsidyAmtEditText, bankNameEditText,
            accNumEditText, ifscCodeEditText;
    private TextView vcrmcDropTextView, presanctionDropTextView, payReleaseDropTextView;

    /**
     * Zero means no gender has been chosen yet. The radio listener sets it to 1, 2 or 3, and
     * submit rejects 0.
     */
    private int genderId = 0;
    /**
     * Zero means nothing has been picked. didSelectListItem sets it from the parsed id of the
     * chosen dialog row, and submit rejects 0.
     */
    private int socialCatId = 0;
    private int activityCodeId = 0;

    /**
     * Stays null until the matching fetch returns a true status. While it is null, tapping the
     * dropdown starts the fetch again instead of opening the dialog.
     */
    private JSONArray mSocialCatArray;
    private JSONArray mActivityArray;

    /**
     * Empty until a date is picked, then holds year-month-day for the request body. Submit treats
     * an empty string as "not selected".
     */
    private String vcrmcDate = "";
    private String presantionDate = "";
    private String pReleasedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aosdao__individual_ba_reg);

        session = new AppSession(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // The screen-load event carries the session user id as the item id, and the same id is set
        // as a user property.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "AOSDAO_IndividualBARegActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("AOSDAO_IndividualBARegActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());

        initComponents();
        // setConfiguration also starts both network fetches, so the two lists begin loading as
        // soon as the screen opens.
        setConfiguration();
    }

    private void initComponents() {

        // getSupportActionBar returns null when the theme has no action bar, so both calls are
        // guarded.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setElevation(0f);

            // The up arrow is handled in onOptionsItemSelected, which simply finishes this screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setConfiguration() {

        nameEditText = findViewById(R.id.nameEditText);
        aaEditText1 = findViewById(R.id.aaEditText1);
        aaEditText2 = findViewById(R.id.aaEditText2);
        aaEditText3 = findViewById(R.id.aaEditText3);
        aaEditText4 = findViewById(R.id.aaEditText4);
        aaEditText5 = findViewById(R.id.aaEditText5);
        aaEditText6 = findViewById(R.id.aaEditText6);
        aaEditText7 = findViewById(R.id.aaEditText7);
        aaEditText8 = findViewById(R.id.aaEditText8);
        aaEditText9 = findViewById(R.id.aaEditText9);
        aaEditText10 = findViewById(R.id.aaEditText10);
        aaEditText11 = findViewById(R.id.aaEditText11);
        aaEditText12 = findViewById(R.id.aaEditText12);

        socialDropTextView = findViewById(R.id.socialDropTextView);
        activityCodeDropTextView = findViewById(R.id.activityCodeDropTextView);
        vcrmcDropTextView = findViewById(R.id.vcrmcDropTextView);

        preSanNumEditText = findViewById(R.id.preSanNumEditText);
        presanctionDropTextView = findViewById(R.id.presanctionDropTextView);
        subsidyAmtEditText = findViewById(R.id.subsidyAmtEditText);
        bankNameEditText = findViewById(R.id.bankNameEditText);
        accNumEditText = findViewById(R.id.accNumEditText);
        ifscCodeEditText = findViewById(R.id.ifscCodeEditText);
        payReleaseDropTextView = findViewById(R.id.payReleaseDropTextView);

        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitButtonAction();
            }
        });

        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        // Maps the checked button to the gender code sent as "gender": male gives 1 and female
        // gives 2.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.maleRadioButton) {
                    genderId = 1;
                } else if (checkedId == R.id.femaleRadioButton) {
                    genderId = 2;
                } else {
                    // Any other checked id becomes 3, so after any check event genderId is never
                    // left at 0.
                    genderId = 3;
                }
            }
        });

        socialDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSocialCategory();
            }
        });

        activityCodeDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivityCode();
            }
        });

        vcrmcDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVCRMCDate();
            }
        });

        presanctionDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreSanctionDate();
            }
        });

        payReleaseDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentReleasedDate();
            }
        });


        // Each box gets its own watcher instance, which keeps the box's view so one class can
        // serve all twelve.
        aaEditText1.addTextChangedListener(new GenericTextWatcher(aaEditText1));
        aaEditText2.addTextChangedListener(new GenericTextWatcher(aaEditText2));
        aaEditText3.addTextChangedListener(new GenericTextWatcher(aaEditText3));
        aaEditText4.addTextChangedListener(new GenericTextWatcher(aaEditText4));
        aaEditText5.addTextChangedListener(new GenericTextWatcher(aaEditText5));
        aaEditText6.addTextChangedListener(new GenericTextWatcher(aaEditText6));
        aaEditText7.addTextChangedListener(new GenericTextWatcher(aaEditText7));
        aaEditText8.addTextChangedListener(new GenericTextWatcher(aaEditText8));
        aaEditText9.addTextChangedListener(new GenericTextWatcher(aaEditText9));
        aaEditText10.addTextChangedListener(new GenericTextWatcher(aaEditText10));
        aaEditText11.addTextChangedListener(new GenericTextWatcher(aaEditText11));
        aaEditText12.addTextChangedListener(new GenericTextWatcher(aaEditText12));

        // The two fetches run independently, and their results arrive asynchronously. A tap on
        // either dropdown before its data has arrived starts that fetch again rather than showing
        // a list.
        fetchSocialCategoryMasterData();
        fetchData();
    }

    /**
     * Auto-advances focus across the twelve Aadhaar boxes. Focus moves forward once a box holds
     * exactly one character, and back when a change inserts nothing.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        /**
         * The stored view is what the id switches test to decide which neighbour box gets focus.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        /**
         * count is the number of characters inserted by this change, so a deletion reports 0 and
         * moves focus to the previous box. For example, erasing the digit in box 5 focuses box 4.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.aaEditText1:

                    // Box 1 has no earlier box, so a deletion here keeps focus in place.
                    break;
                case R.id.aaEditText2:
                    if (count == 0)
                        aaEditText1.requestFocus();
                    break;
                case R.id.aaEditText3:
                    if (count == 0)
                        aaEditText2.requestFocus();
                    break;
                case R.id.aaEditText4:
                    if (count == 0)
                        aaEditText3.requestFocus();
                    break;
                case R.id.aaEditText5:
                    if (count == 0)
                        aaEditText4.requestFocus();
                    break;
                case R.id.aaEditText6:
                    if (count == 0)
                        aaEditText5.requestFocus();
                    break;
                case R.id.aaEditText7:
                    if (count == 0)
                        aaEditText6.requestFocus();
                    break;
                case R.id.aaEditText8:
                    if (count == 0)
                        aaEditText7.requestFocus();
                    break;
                case R.id.aaEditText9:
                    if (count == 0)
                        aaEditText8.requestFocus();
                    break;
                case R.id.aaEditText10:
                    if (count == 0)
                        aaEditText9.requestFocus();
                    break;
                case R.id.aaEditText11:
                    if (count == 0)
                        aaEditText10.requestFocus();
                    break;
                case R.id.aaEditText12:
                    if (count == 0)
                        aaEditText11.requestFocus();
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        /**
         * Works on the finished text. When its length is exactly 1, focus moves to the next box;
         * typing 7 into box 3 gives length 1 and focuses box 4. Box 12 has no case here, so focus
         * stays on the last box.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.aaEditText1:
                    if (text.length() == 1)
                        aaEditText2.requestFocus();
                    break;
                case R.id.aaEditText2:
                    if (text.length() == 1)
                        aaEditText3.requestFocus();
                    break;
                case R.id.aaEditText3:
                    if (text.length() == 1)
                        aaEditText4.requestFocus();
                    break;
                case R.id.aaEditText4:
                    if (text.length() == 1)
                        aaEditText5.requestFocus();
                    break;
                case R.id.aaEditText5:
                    if (text.length() == 1)
                        aaEditText6.requestFocus();
                    break;
                case R.id.aaEditText6:
                    if (text.length() == 1)
                        aaEditText7.requestFocus();
                    break;
                case R.id.aaEditText7:
                    if (text.length() == 1)
                        aaEditText8.requestFocus();
                    break;
                case R.id.aaEditText8:
                    if (text.length() == 1)
                        aaEditText9.requestFocus();
                    break;
                case R.id.aaEditText9:
                    if (text.length() == 1)
                        aaEditText10.requestFocus();
                    break;
                case R.id.aaEditText10:
                    if (text.length() == 1)
                        aaEditText11.requestFocus();
                    break;
                case R.id.aaEditText11:
                    if (text.length() == 1)
                        aaEditText12.requestFocus();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home (up) item is handled; every other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list dialog is opened with tag 1, which didSelectListItem uses to route the pick to the
     * social category fields.
     */
    private void showSocialCategory() {
        if (mSocialCatArray == null)
            fetchSocialCategoryMasterData();
        else
            AppUtility.getInstance().showListDialogIndex(mSocialCatArray, 1, "Select Social Category", "name", "id", this, this);
    }

    /**
     * The list dialog is opened with tag 2, which routes the pick to activityCodeId and its label.
     */
    private void showActivityCode() {
        if (mActivityArray == null)
            fetchData();
        else
            AppUtility.getInstance().showListDialogIndex(mActivityArray, 2, "Select Activity Code", "name", "id", this, this);
    }

    /**
     * Each date picker starts from the current date and passes a tag (1, 2 or 3). onDateSelected
     * uses that tag to decide which of the three date fields to fill.
     */
    private void showVCRMCDate() {
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 1, this);
    }

    private void showPreSanctionDate() {
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 2, this);
    }

    private void showPaymentReleasedDate() {
        AppUtility.getInstance().showDisabledFutureDatePicker(this, new Date(), 3, this);
    }

    /**
     * idName arrives as text and is parsed to an int. A non-numeric id would throw
     * NumberFormatException here, since nothing catches it.
     */
    @Override
    public void didSelectListItem(int pos, String lblName, String idName) {
        if (pos == 1) {
            socialCatId = Integer.parseInt(idName);
            socialDropTextView.setText(lblName);
        }
        if (pos == 2) {
            activityCodeId = Integer.parseInt(idName);
            activityCodeDropTextView.setText(lblName);
        }
    }

    /**
     * Each picked date is kept in two orders. The stored value is year-month-day for the server,
     * and the label shows day-month-year. Parts are joined without zero padding, so day 7 and
     * month 9 give year-9-7 and 7-9-year.
     */
    @Override
    public void onDateSelected(int pos, int day, int month, int year) {
        if (pos == 1) {
            vcrmcDate = year + "-" + month + "-" + day;
            vcrmcDropTextView.setText(day + "-" + month + "-" + year);
        }
        if (pos == 2) {
            presantionDate = year + "-" + month + "-" + day;
            presanctionDropTextView.setText(day + "-" + month + "-" + year);
        }
        if (pos == 3) {
            pReleasedDate = year + "-" + month + "-" + day;
            payReleaseDropTextView.setText(day + "-" + month + "-" + year);
        }
    }

    /* Fetch social category master data */
    private void fetchSocialCategoryMasterData() {
        // A GET request sent with request id 1. The callback acts only when nId is 1 and the
        // response is non-null.
        String customURLPath = APIServices.kSocialCat;
        AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API, new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(), false);
        appinventorIncAPI.getRequestData(customURLPath, new ApiJSONObjCallback() {
            @Override
            public void onResponse(JSONObject response, int nId) {

                if (nId == 1 && response != null) {
                    try {

                        DebugLog.getInstance().d("onResponse=" + response);
                        ResponseModel responseModel = new ResponseModel(response);
                        // On a false status the server's message is shown as a toast, and
                        // mSocialCatArray keeps its previous value, which may still be null.
                        if (responseModel.getStatus()) {
                            mSocialCatArray = responseModel.getDataArray();


                        } else {
                            UIToastMessage.show(AOSDAO_IndividualBARegActivity.this, responseModel.getResponse());
                        }

                    } catch (Exception e) {
                        // Any parsing error is printed and also recorded in crash reporting; the
                        // category list is left unchanged.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, int nId) {
            }
        }, 1);


        DebugLog.getInstance().d(customURLPath);


    }

    /**
     * Asks the server for the activity list, sending the session's user id and role id as a JSON
     * body. It uses the BASE_API_CA base URL, unlike the social category fetch and the submit,
     * which use BASE_API.
     */
    private void fetchData() {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
            APIRequest requestInterface = retrofit.create(APIRequest.class);
            // The Retrofit call is built before it is sent so that its URL and body can be written
            // to the debug log first.
            Call<JsonObject> param = requestInterface.fetchCAActivityRequest(requestBody);

            DebugLog.getInstance().d("param=" + param.request().toString());

            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(param.request()));


            // An anonymous callback is used here because the activity's own onResponse ignores
            // requestId. That method would treat a successful list fetch as a completed
            // registration and show the success alert.
            appinventorIncAPI.postRequest(param, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject jsonObject, int requestId) {
                    if (jsonObject != null) {
                        ResponseModel responseModel = new ResponseModel(jsonObject);
                        if (responseModel.getStatus()) {
                            mActivityArray = responseModel.getDataArray();
                        } else {
                            UIToastMessage.show(AOSDAO_IndividualBARegActivity.this, responseModel.getResponse());
                        }
                    }
                }

                @Override
                public void onFailure(Object response, Throwable throwable, int requestId) {
                }
            }, 1);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every input, stops at the first failed check with a toast, and only posts when all
     * checks pass.
     */
    private void onSubmitButtonAction() {

        String name = nameEditText.getText().toString();
        // The boxes are joined in order and empty boxes add nothing. If only eleven boxes hold a
        // digit, the result has length 11 and fails the length check below.
        String aadhar = aaEditText1.getText().toString() + aaEditText2.getText().toString() +
                aaEditText3.getText().toString() + aaEditText4.getText().toString() + aaEditText5.getText().toString()
                + aaEditText6.getText().toString() + aaEditText7.getText().toString() + aaEditText8.getText().toString()
                + aaEditText9.getText().toString() + aaEditText10.getText().toString() + aaEditText11.getText().toString() + aaEditText12.getText().toString();

        String preSanctionNum = preSanNumEditText.getText().toString();
        String subsidyAmt = subsidyAmtEditText.getText().toString();
        String bank = bankNameEditText.getText().toString();
        String bankAcc = accNumEditText.getText().toString();
        String ifsc = ifscCodeEditText.getText().toString();


        // Checks run in the order of the form, and only the first failing one is reported, so the
        // user fixes one field per tap.
        if (name.isEmpty()) {
            UIToastMessage.show(this, "Please enter beneficiary name");
        } else if (aadhar.isEmpty()) {
            UIToastMessage.show(this, "Please enter aadhar number");
        } else if (aadhar.length() != 12) {
            UIToastMessage.show(this, "Please enter valid aadhar number");
        } else if (socialCatId == 0) {
            UIToastMessage.show(this, "Please select social category");
        } else if (genderId == 0) {
            UIToastMessage.show(this, "Please select gender");
        } else if (activityCodeId == 0) {
            UIToastMessage.show(this, "Please select activity code");
        } else if (vcrmcDate.isEmpty()) {
            UIToastMessage.show(this, "Please select VCRMC approved date");
        } else if (preSanctionNum.isEmpty()) {
            UIToastMessage.show(this, "Please enter pre-sanction number");
        } else if (presantionDate.isEmpty()) {
            UIToastMessage.show(this, "Please select pre-sanction date");
        } else if (subsidyAmt.isEmpty()) {
            UIToastMessage.show(this, "Please enter subsidy amount");
        } else if (bank.isEmpty()) {
            UIToastMessage.show(this, "Please enter bank name");
        } else if (bankAcc.isEmpty()) {
            UIToastMessage.show(this, "Please enter bank account number");
        } else if (ifsc.isEmpty()) {
            UIToastMessage.show(this, "Please enter IFSC code for your bank");
        } else if (pReleasedDate.isEmpty()) {
            UIToastMessage.show(this, "Please select subsidy payment released date");
        } else {
            try {

                JSONObject jsonObject = new JSONObject();
                // Comes from the launching intent and defaults to 0 when the caller passed no
                // "villageID" extra.
                int villageID = getIntent().getIntExtra("villageID", 0);
                jsonObject.put("village_id", villageID);
                jsonObject.put("name", name);
                jsonObject.put("aadhar_number", aadhar);
                jsonObject.put("social_category_id", socialCatId);
                // Sends the 1, 2 or 3 code set by the radio listener.
                jsonObject.put("gender", genderId);
                jsonObject.put("activity_id", activityCodeId);
                jsonObject.put("vcrmc_approved_date", vcrmcDate);
                jsonObject.put("pre_sanctioned_number", preSanctionNum);
                jsonObject.put("pre_sanctioned_date", presantionDate);
                // The subsidy amount is sent as the typed string; it is not parsed into a number.
                jsonObject.put("subsidy_amount", subsidyAmt);
                jsonObject.put("bank_name", bank);
                jsonObject.put("bank_account_number", bankAcc);
                jsonObject.put("bank_ifsc_code", ifsc);
                jsonObject.put("subsidy_payment_release_date", pReleasedDate);
                // The creator is the logged-in user taken from the session.
                jsonObject.put("created_by", session.getUserId());


                RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                AppinventorIncAPI appinventorIncAPI = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Retrofit retrofit = appinventorIncAPI.getRetrofitInstance();
                APIRequest requestInterface = retrofit.create(APIRequest.class);
                Call<JsonObject> param = requestInterface.addBeneficiaryRequest(requestBody);
                DebugLog.getInstance().d("param=" + param.request().toString());
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(param.request()));

                // Request id 2 with this activity as the callback, so the reply is handled by
                // onResponse below.
                appinventorIncAPI.postRequest(param, this, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Handles the submit reply. A true status opens the alert that leads back to the dashboard,
     * and a false status shows the server's message as a toast so the form stays open for
     * correction.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int requestId) {
        if (jsonObject != null) {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (responseModel.getStatus()) {
                showAlert(this, responseModel.getResponse());
            } else {
                UIToastMessage.show(this, responseModel.getResponse());
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int requestId) {

    }


    /**
     * CLEAR_TASK with NEW_TASK starts the dashboard as the root of a fresh task. Back navigation
     * therefore cannot return to this form or to earlier screens.
     */
    private void navigateDashboard() {
        Intent intent = new Intent(this, DashboardAO_SDAOActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishes this form as well, so it is not left on any back stack.
        finish();
    }


    /**
     * Builds a one-button dialog showing the server's message; the caller passes this activity as
     * the context.
     */
    public void showAlert(Context mContext, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

        alertDialogBuilder.setMessage(message);

        // Closing the dialog returns to the dashboard
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is dismissed before navigating, so it is closed before the activity
                // finishes.
                dialog.cancel();
                navigateDashboard();
            }
        });


        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }


    /**
     * Runs on every resume, including the first, so the analytics user id and screen name are set
     * again whenever the form comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mFirebaseAnalytics.setUserId("" + session.getUserId());
        mFirebaseAnalytics.setCurrentScreen(this, "AOSDAO_IndividualBARegActivity", "AOSDAO_IndividualBARegActivity");
    }
}
