/*
 * Lets the signed-in user view and edit the bank account and Aadhaar number the server holds.
 * onCreate wires the two save buttons and fetches the current details as request code 1, with no
 * progress dialog. A successful reply fills every box. saveBankDetails and saveAadhar each
 * validate only their own fields, then post them with the user id and token as codes 2 and 3.
 * Saving one form therefore never sends the other form's values. onResponse shows the server
 * message for either save and leaves the form as typed.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.financial_details;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The facilitator's payment details: shows what the server holds (userService/get-financial-details)
 * and saves the bank account and, separately, the Aadhaar number
 * (userService/update-financial-details).
 */
public class BankDetailsActivity extends AppCompatActivity implements ApiCallbackCode {

    private AppSession session;
    /**
     * Five bank fields and one Aadhaar field. bind writes all six from a single reply.
     */
    private EditText bankNameEditText, accHolderEditText, accNumEditText, ifscCodeEditText, branchEditText, aadharEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        bankNameEditText = findViewById(R.id.bankNameEditText);
        accHolderEditText = findViewById(R.id.accHolderEditText);
        accNumEditText = findViewById(R.id.accNumEditText);
        ifscCodeEditText = findViewById(R.id.ifscCodeEditText);
        branchEditText = findViewById(R.id.branchEditText);
        aadharEditText = findViewById(R.id.aadharEditText);

        findViewById(R.id.saveBankButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBankDetails();
            }
        });
        findViewById(R.id.saveAadharButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAadhar();
            }
        });
        fetchBankDetails();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, BankDetailsActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(BankDetailsActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private APIRequest api(AppinventorIncAPI inc) {
        Retrofit retrofit = inc.getRetrofitInstance();
        return retrofit.create(APIRequest.class);
    }

    /**
     * progress sets whether the wrapper shows the wait message during the call. It is off for the
     * initial load and on for both saves.
     */
    private AppinventorIncAPI inc(boolean progress) {
        return new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), progress);
    }

    /**
     * Every request body starts from these two keys, so the token travels in the JSON as well as
     * to the wrapper.
     */
    private JSONObject userParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("user_id", session.getUserId());
        params.put("token", session.getToken());
        return params;
    }

    private void fetchBankDetails() {
        try {
            AppinventorIncAPI inc = inc(false);
            Call<JsonObject> call = api(inc).getBankDetailsRequest(AppUtility.getInstance().getRequestBody(userParams().toString()));
            DebugLog.getInstance().d("param=" + call.request());
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveBankDetails() {
        String bank = bankNameEditText.getText().toString().trim();
        String holder = accHolderEditText.getText().toString().trim();
        String accNum = accNumEditText.getText().toString().trim();
        // Upper-casing before validation lets a lower-case IFSC such as sbin0001234 pass as
        // SBIN0001234, and it is sent in that form.
        String ifsc = ifscCodeEditText.getText().toString().trim().toUpperCase();
        String branch = branchEditText.getText().toString().trim();
        // Only the first failing field gets an error, and nothing is sent. Branch is the one field
        // not checked, so it may be empty.
        if (bank.isEmpty()) {
            bankNameEditText.setError(getString(R.string.acct_bank_name_err));
        } else if (holder.isEmpty()) {
            accHolderEditText.setError(getString(R.string.acct_holder_err));
        } else if (!accNum.matches("\\d{9,18}")) {
            accNumEditText.setError(getString(R.string.acct_acc_num_err));
        } else if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            ifscCodeEditText.setError(getString(R.string.acct_ifsc_err));
        } else {
            try {
                JSONObject params = userParams();
                params.put("bank_name", bank);
                params.put("account_holder_name", holder);
                params.put("account_number", accNum);
                params.put("ifsc_code", ifsc);
                params.put("branch", branch);
                RequestBody body = AppUtility.getInstance().getRequestBody(params.toString());
                AppinventorIncAPI inc = inc(true);
                Call<JsonObject> call = api(inc).updateBankDetailsRequest(body);
                DebugLog.getInstance().d("param=" + call.request());
                inc.postRequest(call, this, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveAadhar() {
        String aadhar = aadharEditText.getText().toString().trim();
        // The Aadhaar number must be exactly twelve digits. Spaces inside the number fail, since
        // trim removes only leading and trailing spaces.
        if (!aadhar.matches("\\d{12}")) {
            aadharEditText.setError(getString(R.string.acct_aadhar_err));
        } else {
            try {
                JSONObject params = userParams();
                params.put("aadhar_number", aadhar);
                RequestBody body = AppUtility.getInstance().getRequestBody(params.toString());
                AppinventorIncAPI inc = inc(true);
                Call<JsonObject> call = api(inc).updateAadharProfileRequest(body);
                DebugLog.getInstance().d("param=" + call.request());
                inc.postRequest(call, this, 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void bind(JSONObject data) {
        // optString returns an empty string for a missing key, so any field the server omits is
        // blanked.
        bankNameEditText.setText(data.optString("bank_name"));
        accHolderEditText.setText(data.optString("account_holder_name"));
        accNumEditText.setText(data.optString("account_number"));
        ifscCodeEditText.setText(data.optString("ifsc_code"));
        branchEditText.setText(data.optString("branch"));
        aadharEditText.setText(data.optString("aadhar_number"));
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null reply is reported as unauthorised, whatever the request code.
        if (jsonObject == null) {
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
            return;
        }
        ResponseModel responseModel = new ResponseModel(jsonObject);
        if (requestCode == 1) {
            // No details yet leaves the form empty for a first entry.
            if (responseModel.getStatus()) {
                bind(responseModel.getData());
            }
        } else {
            // Codes 2 and 3 both just show the server message, whether the save succeeded or not.
            UIToastMessage.show(this, responseModel.getResponse());
        }
    }

    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {
    }
}
