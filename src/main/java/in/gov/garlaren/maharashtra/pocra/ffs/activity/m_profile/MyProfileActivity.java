/*
 * Shows the signed-in user's name, designation, district and photo from the session, and lets the
 * user edit name, mobile and email or pick a new photo. Edits go out as request 1, and the photo
 * is copied to a cache file first and sent as a multipart request 2; both replies go through one
 * onResponse. A successful reply's data is merged into the stored profile JSON, the header is
 * redrawn from it and an EventModel is posted on the default EventBus.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import in.co.appinventor.services_api.api.AppinventorApi;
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The logged-in user's profile: shows it from the session, saves edited details
 * (userService/update-profile) and a new photo picked from the gallery
 * (authService/update-profile-picture); each reply's profile is kept in the session, and the
 * dashboard is told to show it again (event "1").
 */
public class MyProfileActivity extends AppCompatActivity implements ApiCallbackCode {

    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    private static final int PICK_IMAGE = 7;

    private AppSession session;
    private ImageView profileImageView;
    private TextView nameTextView, designationTextView, districtTextView;
    private EditText firstNameEditText, lastNameEditText, mobileEditText, emailEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        profileImageView = findViewById(R.id.profileImageView);
        nameTextView = findViewById(R.id.nameTextView);
        designationTextView = findViewById(R.id.designationTextView);
        districtTextView = findViewById(R.id.districtTextView);
        firstNameEditText = findViewById(R.id.firstNameEditText);
        lastNameEditText = findViewById(R.id.lastNameEditText);
        mobileEditText = findViewById(R.id.mobileEditText);
        emailEditText = findViewById(R.id.emailEditText);

        findViewById(R.id.changePhotoTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT with an image type lets any content provider supply the
                // picture, and the result returns through onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        findViewById(R.id.updateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });
        // The first bind also fills the edit fields, while later binds after a save leave what the
        // user typed.
        bindProfile(true);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, MyProfileActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(MyProfileActivity.class.getSimpleName(), bundle);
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

    /**
     * Draws the header from the session's ProfileModel and returns early, keeping the layout
     * defaults, when no profile is stored. Mobile and email come from the raw stored JSON, not
     * from the model.
     */
    private void bindProfile(boolean fillForm) {
        ProfileModel profile = session.getProfileModel();
        if (profile == null) {
            return;
        }
        nameTextView.setText(profile.getFirst_name() + " " + profile.getLast_name());
        designationTextView.setText(profile.getDesignation());
        districtTextView.setText(profile.getDistrict_name());
        if (fillForm) {
            JSONObject stored = storedProfile();
            firstNameEditText.setText(profile.getFirst_name());
            lastNameEditText.setText(profile.getLast_name());
            mobileEditText.setText(stored.optString("mobile"));
            emailEditText.setText(stored.optString("email"));
        }
        // The placeholder is set first, so a missing or failing photo still shows the default
        // person image; a null picture URL throws into the catch below.
        profileImageView.setImageResource(R.mipmap.person);
        try {
            if (!profile.getProfile_pic().isEmpty()) {
                Picasso.get().load(profile.getProfile_pic()).resize(150, 150).centerCrop().into(profileImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private JSONObject storedProfile() {
        try {
            // Falls back to an empty object when nothing is stored or the stored text is not valid
            // JSON, so callers always get an object.
            return new JSONObject(AppSettings.getInstance().getValue(this, "kPROFILE", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Keeps the server's profile in the session, over the stored one (which also holds the login
     * token).
     */
    private void storeProfile(JSONObject data) {
        // Keys from the reply overwrite stored ones and every other stored key is kept; for
        // example, stored {a:1,b:2} merged with {b:3} is saved as {a:1,b:3}.
        JSONObject stored = storedProfile();
        try {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                stored.put(key, data.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Written even if a put failed partway, keeping the keys merged so far.
        AppSettings.getInstance().setValue(this, "kPROFILE", stored.toString());
    }

    private void updateProfile() {
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();
        String mobile = mobileEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();
        // Checks run in order and only the first failing field gets an error. Email is optional:
        // empty passes, and anything else must match the platform email pattern.
        if (firstName.isEmpty()) {
            firstNameEditText.setError(getString(R.string.acct_first_name_err));
        } else if (lastName.isEmpty()) {
            lastNameEditText.setError(getString(R.string.acct_last_name_err));
        } else if (!AppUtility.getInstance().isValidPhoneNumber(mobile)) {
            mobileEditText.setError(getString(R.string.forgot_mob_valid_err));
        } else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.setError(getString(R.string.acct_email_err));
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("user_id", session.getUserId());
                params.put("first_name", firstName);
                params.put("last_name", lastName);
                params.put("mobile", mobile);
                params.put("email", email);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent as request code 1; onResponse handles it the same way as the photo upload.
            RequestBody body = AppUtility.getInstance().getRequestBody(params.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                    new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class).updateProfileRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            api.postRequest(call, this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results that carry no URI.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    private void uploadPhoto(Uri uri) {
        // One cache file per user, overwritten on each pick, so repeated uploads reuse the same
        // file.
        File file = new File(getCacheDir(), "profile_" + session.getUserId() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop, and try-with-resources closes
            // both streams even when copying fails.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UIToastMessage.show(this, getString(R.string.acct_photo_err));
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        // user_id and token travel as text parts beside the file part named fileToUpload.
        params.put("user_id", AppinventorApi.toRequestBody(String.valueOf(session.getUserId())));
        params.put("token", AppinventorApi.toRequestBody(session.getToken()));
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(),
                new AppString(this).getkMSG_WAIT(), true);
        Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class).uploadProfileImagesRequest(part, params);
        DebugLog.getInstance().d("param=" + call.request().toString());
        api.postRequest(call, this, 2);
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // Both request codes share this path. On success the merged profile redraws only the
        // header and an EventModel with code 1 is posted, and the server message is shown whether
        // or not the status is true. A null reply shows the unauthorised message instead.
        if (jsonObject != null) {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (responseModel.getStatus()) {
                storeProfile(responseModel.getData());
                bindProfile(false);
                EventBus.getDefault().post(new EventModel("1"));
            }
            UIToastMessage.show(this, responseModel.getResponse());
        } else {
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
        }
    }

    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {
    }
}
