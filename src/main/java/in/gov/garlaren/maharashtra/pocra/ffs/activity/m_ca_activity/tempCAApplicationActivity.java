/*
 * Collects a three-level activity selection and an application number for a village, then posts
 * them to the CA service. Village and category JSON arrive as intent extras and are parsed into
 * models during setup. The main activity list is then fetched in the background and cached in
 * mainJSONArray. Each drop-down opens a list dialog tagged 1, 2 or 3, and didSelectListItem uses
 * that tag to store the chosen id in mainCat, subCat or subSubCat. The save button checks that all
 * three ids are non-zero and the number is filled, then sends the sub-sub id with the number; a
 * successful reply closes the screen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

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
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.CACatModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class tempCAApplicationActivity extends AppCompatActivity implements AlertListEventListener, ApiCallbackCode {
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;
    private TextView mainCatDropTextView;
    private TextView subCatDropTextView;
    private TextView subSubCatDropTextView;
    private TextView subSubCatDropTextView1;
    private EditText appNumEditText;
    /**
     * Ids chosen in the three list dialogs; 0 means nothing has been picked yet, which
     * onButtonAction treats as a missing field.
     */
    private int mainCat = 0;
    private int subCat = 0;
    private int subSubCat = 0;

    private VillageModel villageModel;
    private CACatModel caCatModel;

    /**
     * Lists behind the three dialogs; each is null until loaded. A null sub or sub-sub list makes
     * its drop-down tap do nothing, while a null main list triggers a fetch instead.
     */
    private JSONArray mainJSONArray;
    private JSONArray subJSONArray;
    private JSONArray subSubJSONArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_application);
        session = new AppSession(this);
        // initComponents must run first, because setConfiguration attaches listeners to the views
        // it looks up and then fetches data that needs villageModel.
        initComponents();
        setConfiguration();


        // Logs a screen-load event tagged with the session user id and records that id as a user
        // property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "tempCAApplicationActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("tempCAApplicationActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    /**
     * Method to initiate the layout components
     */
    private void initComponents() {
        session = new AppSession(this);
        mainCatDropTextView = findViewById(R.id.mainCatDropTextView);
        subCatDropTextView = findViewById(R.id.subCatDropTextView);
        subSubCatDropTextView = findViewById(R.id.subSubCatDropTextView);
        subSubCatDropTextView1 = findViewById(R.id.subSubCatDropTextView1);
        appNumEditText = findViewById(R.id.appNumEditText);
    }

    /**
     * Method to set the configuration of this activity
     */
    private void setConfiguration() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.saveButtonTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonAction();
            }
        });

        // Both extras are parsed inside one try block. If the village JSON fails to parse, neither
        // model is set and the exception is only printed.
        String mVillageDetails = "", mCatDetails = "";
        try {
            if (getIntent() != null) {
                mVillageDetails = getIntent().getStringExtra("mVillageDetails");
                mCatDetails = getIntent().getStringExtra("mCatDetails");
            }
            JSONObject jsonObject = new JSONObject(mVillageDetails);
            villageModel = new VillageModel(jsonObject);

            JSONObject jsonObject1 = new JSONObject(mCatDetails);
            caCatModel = new CACatModel(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mainCatDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainDropDown();
            }
        });

        subCatDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubDropDown();
            }
        });

        subSubCatDropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubSubDropDown();
            }
        });
        // This second sub-sub view opens the same list as the first; didSelectListItem writes the
        // choice into subSubCatDropTextView.
        subSubCatDropTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubSubDropDown();
            }
        });

        // Starts loading the main list straight away, so it can be cached before the first
        // drop-down tap; the request reads villageModel parsed above.
        fetchMainActivityData();
    }

    //back button is ignored
    @Override
    public void onBackPressed() {
    }

    /**
     * @param item Action bar (top bar) press event handling
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow closes the screen, while the hardware back key does nothing.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Show Main category activity list
     */
    private void showMainDropDown() {
        // If the list has not arrived yet, the tap requests it again instead of opening a dialog,
        // so the user must tap once more after it loads.
        if (mainJSONArray == null) {
            fetchMainActivityData();
        } else
            AppUtility.getInstance().showListDialogIndex(mainJSONArray, 1, "Select Main Activity", "name", "id", this, this);
    }

    /**
     * Show Sub category activity list
     */
    private void showSubDropDown() {
        // Labels come from each entry's "name" key and the returned value from its "id" key; list
        // index 2 routes the choice to subCat.
        if (subJSONArray != null) {
            AppUtility.getInstance().showListDialogIndex(subJSONArray, 2, "Select Sub Activity", "name", "id", this, this);
        }
    }

    /**
     * Show Sub Of Sub category activity list
     */
    private void showSubSubDropDown() {
        if (subSubJSONArray != null) {
            // Sub-sub entries are labelled by their "form_label" key rather than "name".
            AppUtility.getInstance().showListDialogIndex(subSubJSONArray, 3, "Select Sub Sub Activity", "form_label", "id", this, this);
        }
    }

    @Override
    public void didSelectListItem(int listIndex, String text, String id) {
        // listIndex is the tag passed to showListDialogIndex. For example, picking id "12" from
        // dialog 2 sets subCat to 12 and shows the label. The id string is parsed with
        // Integer.parseInt, so a non-numeric id throws.
        if (listIndex == 1) {
            mainCat = Integer.parseInt(id);
            mainCatDropTextView.setText(text);
        }
        if (listIndex == 2) {
            subCat = Integer.parseInt(id);
            subCatDropTextView.setText(text);
        }
        if (listIndex == 3) {
            subSubCat = Integer.parseInt(id);
            subSubCatDropTextView.setText(text);
        }
    }

    /**
     * Fetch Main Category activity list
     */
    private void fetchMainActivityData() {
        // Asks for activity category 1 for the current user, role and village; the reply's data
        // array becomes the main list.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            jsonObject.put("act_cat_id", 1);
            jsonObject.put("village_id", villageModel.getId());
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // The client targets the CA base URL and carries the session token and the wait
            // message.
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA,
                    session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest apiRequest = retrofit.create(APIRequest.class);
            Call<JsonObject> myCall = apiRequest.fetchCAMainActivityRequest(body);
            // Logs the request line and body for debugging.
            DebugLog.getInstance().d("param=" + myCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(myCall.request()));
            // An inline callback keeps this reply apart from the activity's own onResponse, which
            // treats any success as a finished save and closes the screen.
            api.postRequest(myCall, new ApiCallbackCode() {
                @Override
                public void onResponse(JSONObject responseString, int requestCode) {
                    if (responseString != null) {
                        ResponseModel responseModel = new ResponseModel(responseString);
                        // Only a true status caches the list. Otherwise the server's message is
                        // shown and mainJSONArray stays null, so the next main drop-down tap
                        // retries.
                        if (responseModel.getStatus()) {
                            mainJSONArray = responseModel.getDataArray();
                        } else
                            UIToastMessage.show(tempCAApplicationActivity.this, responseModel.getResponse());
                    }
                }

                // A failed fetch also leaves mainJSONArray null, so the next main drop-down tap
                // retries.
                @Override
                public void onFailure(Object responseString, Throwable t, int requestCode) {

                }
            }, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On save button action
     */
    private void onButtonAction() {
        // Checks run in form order and stop at the first gap, so each tap shows at most one
        // message.
        String numString = appNumEditText.getText().toString();
        if (mainCat == 0) {
            UIToastMessage.show(this, "Please select main activity");
        } else if (subCat == 0) {
            UIToastMessage.show(this, "Please select sub activity");
        } else if (subSubCat == 0) {
            UIToastMessage.show(this, "Please select sub of sub activity");
        } else if (numString.isEmpty()) {
            UIToastMessage.show(this, "Please enter application number");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("role_id", session.getUserRoleId());
                // Only the deepest selection is sent as activity_id; mainCat and subCat serve here
                // only as checks and are not sent.
                jsonObject.put("activity_id", subSubCat);
                jsonObject.put("numbers", numString);
                jsonObject.put("village_id", villageModel.getId());
                RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA,
                        session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Retrofit retrofit = api.getRetrofitInstance();
                APIRequest apiRequest = retrofit.create(APIRequest.class);
                Call<JsonObject> myCall = apiRequest.updateIndividualActivityRequest(body);
                DebugLog.getInstance().d("param=" + myCall.request().toString());
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(myCall.request()));
                // This activity is the callback, so the reply arrives in onResponse below with
                // request code 1.
                api.postRequest(myCall, this, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // On success the server message is shown and the screen closes. On failure the message is
        // shown and the form stays open for another try. A null reply is ignored.
        if (jsonObject != null) {
            ResponseModel responseModel = new ResponseModel(jsonObject);
            if (responseModel.getStatus()) {
                UIToastMessage.show(this, responseModel.getResponse());
                finish();
            } else
                UIToastMessage.show(this, responseModel.getResponse());
        }
    }

    @Override
    public void onFailure(Object responseString, Throwable t, int requestCode) {

    }
}
