/*
 * Collects a new self-help group for one village and sends it. onCreate reads the village from the
 * intent extra and wires the date label to pickDate and the button to submit. pickDate stores the
 * chosen date in letterDate, and submit checks it and sends it with the other fields under request
 * code 1. onResponse shows the server's message and, on success, posts "update_1" on the default
 * EventBus before closing. A failed call shows a fixed connection message.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;

/**
 * Adds a self-help group to a village: group name, president, mobile and the date its letter was
 * delivered. On success the list screen is told to reload ("update_1") and this screen closes.
 */
public class CASelfHelpGroupActivity extends AppCompatActivity implements ApiCallbackCode {

    private AppSession session;
    private EditText groupNameEditText, ownerEditText, mobileEditText;
    private TextView dateTextView;
    /**
     * Empty until a date is picked. submit refuses to send while it is empty, so the picker must
     * be used at least once.
     */
    private String letterDate = "";
    /**
     * Stays 0 if the village extra cannot be parsed, and 0 is then sent as the group's
     * "village_id".
     */
    private int villageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_self_help_group);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        groupNameEditText = findViewById(R.id.groupNameEditText);
        ownerEditText = findViewById(R.id.ownerEditText);
        mobileEditText = findViewById(R.id.mobileEditText);
        dateTextView = findViewById(R.id.dateTextView);
        try {
            VillageModel village = new VillageModel(new JSONObject(getIntent().getStringExtra("mVillageDetails")));
            villageId = village.getId();
            ((TextView) findViewById(R.id.villageTextView)).setText(village.getvillage_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The date can only be set through the picker, because the label is a TextView and cannot
        // be typed into.
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate();
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CASelfHelpGroupActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CASelfHelpGroupActivity", bundle);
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

    private void pickDate() {
        // The same Calendar supplies today's date as the picker's start and, through setMaxDate,
        // the latest date allowed, so a future delivery date cannot be chosen.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months count from 0, hence month + 1. For example, the fifth day of
                // the first month becomes "-01-05" after the year, which is padded to four digits.
                // Locale.US keeps the digits ASCII whatever the device language is.
                letterDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                dateTextView.setText(letterDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    private void submit() {
        String groupName = groupNameEditText.getText().toString().trim();
        String owner = ownerEditText.getText().toString().trim();
        String mobile = mobileEditText.getText().toString().trim();
        // The checks stop at the first failure, in this order: group name, president name, mobile,
        // then date.
        if (groupName.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.ca_enter_shg_name));
        } else if (owner.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.ca_enter_name));
        } else if (!mobile.matches("[6-9][0-9]{9}")) {
            UIToastMessage.show(this, getString(R.string.ca_enter_mobile));
        } else if (letterDate.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.ca_select_date));
        } else {
            try {
                JSONObject param = new JSONObject();
                param.put("user_id", session.getUserId());
                param.put("village_id", villageId);
                param.put("name", groupName);
                param.put("owner", owner);
                param.put("mobile", mobile);
                // Sent in the yyyy-MM-dd form that pickDate builds.
                param.put("date_of_letter_deliver", letterDate);
                AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Call<JsonObject> call = api.getRetrofitInstance().create(APIRequest.class)
                        .createSHGActivityRequest(AppUtility.getInstance().getRequestBody(param.toString()));
                api.postRequest(call, this, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int i) {
        if (jsonObject != null) {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            // The server's message is shown for both outcomes, and only a true status closes the
            // screen.
            UIToastMessage.show(this, responseModel.getResponse());
            if (responseModel.getStatus()) {
                // Posted before finish. Every subscriber to EventModel on the default bus receives
                // it, whatever its text.
                EventBus.getDefault().post(new EventModel("update_1"));
                finish();
            }
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int i) {
        // Called when the request itself fails. The form keeps its values, so the user can send
        // again.
        UIToastMessage.show(this, "Unable to save the group. Please check your connection and try again.");
    }
}
