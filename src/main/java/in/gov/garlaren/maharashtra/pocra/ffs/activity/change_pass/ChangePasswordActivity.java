/*
 * Lets the logged-in user set a new password. Submit checks both fields locally, then posts the
 * user id with the new and confirm passwords to the SSO service through changePasswordRequest with
 * request code 1. onResponse shows the server's message, closes the screen on success, and
 * otherwise clears the stored login flag.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.change_pass;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.settings.AppSettings;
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

public class ChangePasswordActivity extends AppCompatActivity implements ApiCallbackCode {

    /**
     * New password and its confirmation; both are trimmed before they are checked and sent.
     */
    private EditText passEditText, confirmPassEditText;
    private AppSession session = null;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        session = new AppSession(this);
        //set up firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ChangePasswordActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("ChangePasswordActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
        initComponents();
        setConfiguration();
    }

    private void initComponents() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        passEditText = findViewById(R.id.passEditText);
        confirmPassEditText = findViewById(R.id.confirmPassEditText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setConfiguration() {

        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitButtonAction();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, each showing one toast: new password
     * empty, new password shorter than 6, confirm empty, confirm shorter than 6, mismatch. For
     * example, "abc12" (5 characters) stops at the second check, while "abc123" with "abc124"
     * passes every length check and fails at the match.
     */
    private void onSubmitButtonAction() {
        String password = passEditText.getText().toString().trim();
        String confirmPassword = confirmPassEditText.getText().toString().trim();

        if (password.isEmpty()) {
            UIToastMessage.show(this, "Please enter new password");
        } else if (password.length() < 6) {
            UIToastMessage.show(this, "Your new password should be more than 6 characters long");
        } else if (confirmPassword.isEmpty()) {
            UIToastMessage.show(this, "Please enter confirm password");
        } else if (confirmPassword.length() < 6) {
            UIToastMessage.show(this, "Your confirm password should be more than 6 characters long");
        } else if (!(password.contentEquals(confirmPassword))) {
            UIToastMessage.show(this, "Your new password and confirm password does not match");
        } else {
            // This local session shadows the field; both read the same user id and token for the
            // request.
            AppSession session = new AppSession(this);
            JSONObject params = new JSONObject();
            try {
                params.put("user_id", session.getUserId());
                params.put("new_password", password.trim());
                params.put("confirm_password", confirmPassword.trim());
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            RequestBody paramRequest = AppUtility.getInstance().getRequestBody(params.toString());
            // This request goes to the SSO base address, not BASE_API, using the session token,
            // and shows the wait message while it runs.
            AppinventorIncAPI inc = new AppinventorIncAPI(this,
                    APIServices.SSO,
                    session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = inc.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).changePasswordRequest(paramRequest);
            DebugLog.getInstance().d("param=" + call.request().toString());
            inc.postRequest(call, this, 1);
        }


    }

    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {

    }

    @Override
    public void onResponse(JSONObject response, int requestCode) {
        DebugLog.getInstance().d("onResponse=" + response);

        // A null reply is reported with the unauthorised message, and the screen stays open.
        if (response != null) {
            ResponseModel model = new ResponseModel(response);
            if (model.getStatus()) {
                UIToastMessage.show(this, model.getResponse());
                // On success the server's message is shown and the screen closes, returning to the
                // previous activity.
                finish();
            } else {
                // On a non-success status the "kIS_LOGGED_IN" flag in AppSettings is set to false
                // before the server message is shown, and the screen stays open.
                AppSettings.getInstance().setBooleanValue(this, "kIS_LOGGED_IN", false);
                UIToastMessage.show(this, model.getResponse());
            }

        } else {
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
        }
    }
}
