/*
 * The two fields are checked first. Then the username, password and SSO key are posted to the SSO
 * base URL, and onResponse handles the single request. A successful answer is unpacked into
 * AppSettings keys before any navigation, because the next screen is chosen from the stored role.
 * The task is then cleared so that Back cannot return to the login form. homeIntent is static and
 * needs only a Context.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import in.gov.garlaren.maharashtra.pocra.ffs.activity.change_pass.ChangePasswordActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot.ForgotPassActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.season.SeasonActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Login through the SSO service. On success it stores what the rest of the app reads (kUSER_ID,
 * kROLE_ID, kIS_LOGGED_IN, kSwitch, kDesignation, kTOKEN, kPROFILE) and goes on to the role
 * choice (several roles) or to the screen of the role.
 */
public class LoginActivity extends AppCompatActivity implements ApiCallbackCode {

    private EditText userNameEditText;
    private EditText passwordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userNameEditText = findViewById(R.id.userNameEditText);
        passwordEditText = findViewById(R.id.passwordEditText);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "LoginActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("LoginActivity", params);

        findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginAction();
            }
        });
        findViewById(R.id.forgotPassTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPassActivity.class));
            }
        });
    }

    private void onLoginAction() {
        // The user name is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        String userName = userNameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // Checking stops at the first empty field, so only one error shows at a time, and nothing
        // is sent until both fields are filled.
        if (userName.isEmpty()) {
            userNameEditText.setError(getString(R.string.login_user_err));
        } else if (password.isEmpty()) {
            passwordEditText.setError(getString(R.string.login_pass_err));
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("username", userName);
                params.put("password", password);
                // The SSO key travels inside the JSON body under "secret".
                params.put("secret", APIServices.SSO_KEY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = AppUtility.getInstance().getRequestBody(params.toString());
            // An empty token is passed because the user has no token before login.
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.SSO, "", new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> call = retrofit.create(APIRequest.class).oauthTokenRequest(requestBody);
            DebugLog.getInstance().d("param=" + call.request().toString());
            api.postRequest(call, this, 1);
        }
    }

    @Override
    public void onResponse(JSONObject response, int requestCode) {
        // No request code is checked, since code 1 is the only one sent from here.
        ResponseModel model = new ResponseModel(response);
        if (!model.getStatus()) {
            UIToastMessage.show(this, model.getResponse());
            return;
        }
        JSONObject data = model.getData();
        // rolearray may be absent; null is treated like a single role.
        JSONArray roles = data.optJSONArray("rolearray");
        AppSettings settings = AppSettings.getInstance();
        // optInt and optString fall back to 0 and an empty string for missing keys, so a partial
        // profile is still stored and marked as logged in.
        settings.setIntValue(this, "kUSER_ID", data.optInt("id"));
        settings.setIntValue(this, "kROLE_ID", data.optInt("role_id"));
        settings.setValue(this, "kTOKEN", data.optString("token"));
        // The whole data object, rolearray included, is kept as kPROFILE.
        settings.setValue(this, "kPROFILE", data.toString());
        settings.setValue(this, "kDesignation", data.optString("designation"));
        // "yes" only for two or more roles. A rolearray of length 2 gives "yes"; length 1, length
        // 0 or a missing array gives "no".
        settings.setValue(this, "kSwitch", roles != null && roles.length() > 1 ? "yes" : "no");
        settings.setBooleanValue(this, "kIS_LOGGED_IN", true);

        // The same two-or-more test chooses the role list. Otherwise homeIntent routes by the role
        // stored just above.
        Intent next = roles != null && roles.length() > 1 ? new Intent(this, SelectoRoleActivity.class) : homeIntent(this);
        // CLEAR_TASK together with NEW_TASK starts a fresh task, so the login screen is not left
        // behind it.
        next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(next);
        // On a first login the password change screen is started after the home screen intent.
        if (data.optInt("is_first_login") == 1) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }
        finish();
    }

    @Override
    public void onFailure(Object obj, Throwable throwable, int requestCode) {
        // Every failure of the call shows the same generic network message, whatever the cause.
        UIToastMessage.show(this, new AppString(this).getkNETWORK());
    }

    /**
     * The screen of the stored role: the season choice for the roles that SeasonActivity routes to
     * their dashboards, the role's own dashboard for the others.
     */
    public static Intent homeIntent(Context context) {
        int role = new AppSession(context).getUserRoleId();
        // A few cases show how this works. SDAO needs no season and has a dashboard, so it goes
        // straight to DashboardAO_SDAOActivity. COORD needs a season, so the null sends it to
        // SeasonActivity even though dashboardOf has a screen for it. A role in neither list also
        // falls back to SeasonActivity.
        Class<? extends Activity> home = SelectoRoleActivity.needsSeason(role) ? null : SelectoRoleActivity.dashboardOf(role);
        return new Intent(context, home != null ? home : SeasonActivity.class);
    }
}
