/*
 * Checks the code the user types against the OTP already held in the forgot-password details. On a
 * match it moves on to the password reset screen. The details arrive as JSON text in "mDetails". A
 * resend posts the mobile number to the SSO service; on success, the reply's data replaces the
 * details, so the new OTP is the one checked. Verification happens on the device, and only resend
 * uses the network.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot_otp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot_reset_pass.ResetPassActivity;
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
 * Forgot password, second step: the OTP sent to the mobile number ("mDetails" = the data of the
 * forgot-password reply: mob, otp). A matching OTP opens ResetPassActivity with the same details;
 * "resend" asks the server for a new OTP.
 */
public class OTPActivity extends AppCompatActivity implements ApiCallbackCode {

    private AppSession session;
    private EditText otpEditText;
    /**
     * Starts as an empty object, so the optString lookups give an empty string when the extra is
     * absent or fails to parse.
     */
    private JSONObject details = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        otpEditText = findViewById(R.id.otpEditText);
        if (getIntent().getStringExtra("mDetails") != null) {
            try {
                details = new JSONObject(getIntent().getStringExtra("mDetails"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TextView mobileTextView = findViewById(R.id.mobileTextView);
        // With no details, the message shows an empty mobile number.
        mobileTextView.setText(getString(R.string.acct_otp_sent_to, details.optString("mob")));

        findViewById(R.id.verifyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyOTP();
            }
        });
        findViewById(R.id.resendTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOTP();
            }
        });

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, OTPActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(OTPActivity.class.getSimpleName(), bundle);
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

    private void verifyOTP() {
        String otp = otpEditText.getText().toString().trim();
        if (otp.isEmpty()) {
            otpEditText.setError(getString(R.string.acct_otp_err));
        } else if (!otp.equals(details.optString("otp"))) {
            otpEditText.setError(getString(R.string.acct_otp_invalid));
        } else {
            Intent intent = new Intent(this, ResetPassActivity.class);
            // The same details are passed on to the reset screen, carrying the mobile number
            // along.
            intent.putExtra("mDetails", details.toString());
            startActivity(intent);
            // finish() removes this screen, so Back from the reset screen does not return to the
            // OTP step.
            finish();
        }
    }

    private void resendOTP() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mob", details.optString("mob"));
            jsonObject.put("secret", APIServices.SSO_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
        // Goes to the SSO base URL with an empty token rather than the session's token.
        AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.SSO, "", new AppString(this).getkMSG_WAIT(), true);
        Retrofit retrofit = apiService.getRetrofitInstance();
        Call<JsonObject> call = retrofit.create(APIRequest.class).resendOTPRequest(requestBody);
        DebugLog.getInstance().d("param=" + call.request().toString());
        apiService.postRequest(call, this, 1);
    }

    @Override
    public void onResponse(JSONObject object, int serviceCode) {
        DebugLog.getInstance().d("onResponse=" + object);
        if (object != null) {
            ResponseModel responseModel = new ResponseModel(object);
            if (responseModel.getStatus()) {
                // The reply's data replaces all the details. Later resends and the reset screen
                // then read "mob" from this reply, so it needs to carry it along with "otp".
                details = responseModel.getData();
                // Clearing the box makes the user type the new code.
                otpEditText.setText("");
            }
            // The server message is shown on success and failure alike.
            UIToastMessage.show(this, responseModel.getResponse());
        } else {
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
        }
    }

    @Override
    public void onFailure(Object call, Throwable t, int serviceCode) {
    }
}
