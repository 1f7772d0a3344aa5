/*
 * Lets a user who forgot their password submit a mobile number and, if the server accepts it,
 * moves them on to OTP entry. A tap on the reset button runs navigateActivity, then
 * validatePostRequest, which checks the number and posts it as JSON to the SSO service with
 * request code 1. The API helper then calls onResponse back on this activity. On success, the
 * response's data object goes to OTPActivity as the "mDetails" string extra. The session is used
 * only to tag the screen-load analytics event with the user id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot;

import android.content.Intent;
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
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot_otp.OTPActivity;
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
 * Implementing ApiCallbackCode lets the API helper report results through onResponse and
 * onFailure, passing back the request code given to postRequest; this screen only ever sends code
 * 1.
 */
public class ForgotPassActivity extends AppCompatActivity implements ApiCallbackCode {

    private AppSession session;
    private EditText mobileEditText;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        initComponents();
        setConfiguration();
        session = new AppSession(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Concatenating with "" turns whatever getUserId returns into text, because
        // Bundle.putString needs a String.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ForgotPassActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        // The event is named after the class and is logged on every onCreate, so it is logged
        // again each time the activity is recreated.
        mFirebaseAnalytics.logEvent(ForgotPassActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    private void initComponents() {
        mobileEditText = findViewById(R.id.mobileEditText);
    }

    private void setConfiguration() {
        // The action bar can be absent depending on the theme, so it is null-checked before the
        // flat elevation and up arrow are set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.resetPassButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateActivity();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method validates the input and sends the forgot password request
     */
    private void navigateActivity(){
        validatePostRequest();
    }


    /**
     * This method used to validate input parameters
     * If Successful, start post request.
     */
    private void validatePostRequest() {
        // The raw text is tested for emptiness before any trim, so input made only of spaces
        // passes this check and is left to isValidPhoneNumber.
        String mob = mobileEditText.getText().toString();

        if(mob.isEmpty()){
            mobileEditText.setError(getResources().getString(R.string.forgot_mob_err));
        } else if(!AppUtility.getInstance().isValidPhoneNumber(mob)){
            mobileEditText.setError(getResources().getString(R.string.forgot_mob_valid_err));
        } else {
            AppUtility.getInstance().hideKeyboard(this,mobileEditText);
            JSONObject jsonObject = new JSONObject();
            // The catch exists only because JSONObject.put declares JSONException; if it were
            // thrown, the request would still go out with whatever keys were already added.
            try {
                jsonObject.put("mob", mob.trim());
                // Every forgot-password request carries APIServices.SSO_KEY under "secret"
                // alongside the trimmed mobile number.
                jsonObject.put("secret", APIServices.SSO_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // The empty token is passed because the user is not signed in at this point; the wait
            // message comes from AppString.
            AppinventorIncAPI apiService = new AppinventorIncAPI(this, APIServices.SSO, "", new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = apiService.getRetrofitInstance();

            APIRequest api = retrofit.create(APIRequest.class);

            final Call<JsonObject> call = api.forgotPasswordRequest(requestBody);
            DebugLog.getInstance().d("param=" + call.request().toString());
            // Request code 1 comes back as serviceCode in onResponse and onFailure. The field is
            // cleared on the next line right after the call is handed off, whatever the outcome.
            apiService.postRequest(call, this, 1);
            mobileEditText.setText("");

        }
    }


    @Override
    public void onResponse(JSONObject object, int serviceCode) {
        DebugLog.getInstance().d("onResponse=" + object);
        if(object != null){
            ResponseModel responseModel = new ResponseModel(object);
            if(responseModel.getStatus()){
                JSONObject obj = responseModel.getData();
                Intent intent = new Intent(ForgotPassActivity.this, OTPActivity.class);
                // The data object is passed on as a JSON string under "mDetails". This activity is
                // not finished, so it stays on the back stack under OTPActivity.
                intent.putExtra("mDetails", obj.toString());
                startActivity(intent);

            } else {
                // On a false status, the shared kIS_LOGGED_IN setting is set to false before the
                // server's message is shown.
                AppSettings.getInstance().setBooleanValue(this, "kIS_LOGGED_IN", false);
                UIToastMessage.show(this, responseModel.getResponse());
            }
        } else {
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
        }
    }

    /**
     * Nothing is done here, so a failed call leaves the screen unchanged with the mobile field
     * already cleared.
     */
    @Override
    public void onFailure(Object call, Throwable t, int serviceCode) {

    }
}
