/*
 * Android screen for recording the inputs used on one plot and listing that plot's recorded inputs
 * with quantity and cost totals. The plot arrives as JSON in the "mDetails" intent extra. Users
 * with the FF role see an entry form, and the category list is fetched for them; every role
 * fetches the plot's report. Saving posts one entry. All three requests report back to onResponse,
 * which tells them apart by request code 1, 2 or 3 and rebuilds the list and totals from the
 * reply. A successful save sets isDataCapture, so leaving through the home button posts an
 * "update" event.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_inputs_used;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.input_used.InputUsedAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.input_used.InputUsedPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The activity is its own callback for three things: API replies through onResponse and onFailure,
 * the category dialog through didSelectListItem, and row clicks from the list adapter.
 */
public class InputsUsedActivity extends AppCompatActivity implements ApiCallbackCode, AlertListEventListener, OnMultiRecyclerItemClickListener {

    private TextView qtyTLTextView, amtTLTextView, dropTextView;
    private EditText nameEditText, qtyEditText, amtEditText;
    private RecyclerView recyclerView;
    private AppSession session;
    private LinearLayout topLinearLayout, bottomLinearLayout;
    /**
     * Category list from request code 2. It stays null until that reply succeeds, and while it is
     * null showCategory fetches the list instead of opening the dialog.
     */
    private JSONArray mDataArray;
    /**
     * A value of -1 means no category is chosen. onButtonAction refuses to save while this is zero
     * or below, and clearFields puts it back to -1 after each successful save.
     */
    private int inputUsedId = -1;
    /**
     * Set only by a successful save. It is read when the home button is pressed, to decide whether
     * to post the update event.
     */
    private boolean isDataCapture = false;
    /**
     * Stays null if the "mDetails" extra is missing or is not valid JSON. The report fetch and the
     * save both read its plot id inside their try blocks.
     */
    private InputUsedPlotModel inputUsedPlotModel;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_inputs_used);
        session=new AppSession(this);
        initComponents();
        setConfiguration();
        // Logs one screen-load event, tagged with the session user id, and sets that id as a user
        // property.
        mFirebaseAnalytics= FirebaseAnalytics.getInstance(this);
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "InputsUsedActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("InputsUsedActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dropTextView= findViewById(R.id.dropTextView);
        nameEditText=findViewById(R.id.nameEditText);
        qtyEditText=findViewById(R.id.qtyEditText);
        amtEditText=findViewById(R.id.amtEditText);
        recyclerView= findViewById(R.id.recyclerView);
        topLinearLayout= findViewById(R.id.topLinearLayout);
        bottomLinearLayout= findViewById(R.id.bottomLinearLayout);
        qtyTLTextView= findViewById(R.id.qtyTLTextView);
        amtTLTextView= findViewById(R.id.amtTLTextView);
    }

    private void setConfiguration(){
        session=new AppSession(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The plot is parsed here, before any request is built, because both the report fetch
        // below and later saves send its plot id.
        if (getIntent().getStringExtra("mDetails") != null) {
            String data = getIntent().getStringExtra("mDetails");
            try {
                inputUsedPlotModel=new InputUsedPlotModel(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        dropTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategory();
            }
        });
        findViewById(R.id.nextButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonAction();
            }
        });
        // Only the FF role gets the entry form, and its category list is prefetched so the first
        // tap on the dropdown can open the dialog at once.
        if(session.getUserRoleId() == AppRole.FF.id()){
            topLinearLayout.setVisibility(View.VISIBLE);
            fetchInputUsed();
        }else{
            topLinearLayout.setVisibility(View.GONE);
        }
        // Runs for every role, so roles without the form still see the plot's recorded inputs.
        fetchInputUsedReports();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The event is posted only when at least one entry was saved on this screen;
                // otherwise the activity just closes.
                if (isDataCapture){
                    EventBus.getDefault().post(new EventModel("update"));
                }
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
    }

    private void showCategory(){
        // If the category list has not arrived yet, this tap only starts a fetch and shows no
        // dialog; the user must tap again once the reply has filled mDataArray.
        if (mDataArray==null)
            fetchInputUsed();
        else
            AppUtility.getInstance().showListDialogIndex(mDataArray, 4, "Select Input Used", "name", "id", this, this);
    }

    @Override
    public void didSelectListItem(final int listId, final String label, final String categoryId) {
        DebugLog.getInstance().d("label="+label+" categoryId="+categoryId);
        dropTextView.setText(label);
        // label is the text shown in the dropdown; categoryId is parsed and sent with the save.
        inputUsedId=Integer.parseInt(categoryId);
    }

    @Override
    public void onMultiRecyclerViewItemClick(int pos, Object obj) {

    }

    private void onButtonAction() {
        String sName = nameEditText.getText().toString();
        String sQty = qtyEditText.getText().toString();
        String sAmt = amtEditText.getText().toString();
        // The checks run in order and only the first failure is reported. For example, with a
        // category chosen and the name blank, the user sees "Please enter name" and the name field
        // gets focus, whatever the quantity and cost fields hold.
        if(inputUsedId <= 0){
            UIToastMessage.show(this,"Please select input used");
        } else if (sName.isEmpty()) {
            UIToastMessage.show(this,"Please enter name");
            nameEditText.requestFocus();
        }else if (sQty.isEmpty()) {
            UIToastMessage.show(this,"Please enter input quantity");
            qtyEditText.requestFocus();
        }else if (sAmt.isEmpty()) {
            UIToastMessage.show(this,"Please enter input cost");
            amtEditText.requestFocus();
        }else {
            try {
                // Input that Double rejects, such as a lone ".", throws here. It is caught below,
                // so no request goes out and the user is told the save did not go through.
                double qty = Double.parseDouble(sQty);
                double amt = Double.parseDouble(sAmt);
                // The payload holds the user, the plot, the chosen category id, the typed name,
                // and quantity and cost as numbers.
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", session.getUserId());
                jsonObject.put("plot_id", inputUsedPlotModel.getPlot_id());
                jsonObject.put("category_id", inputUsedId);
                jsonObject.put("name", sName);
                jsonObject.put("quantity", qty);
                jsonObject.put("cost", amt);
                // create request body
                RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
                AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                Retrofit retrofit = api.getRetrofitInstance();
                APIRequest req = retrofit.create(APIRequest.class);
                Call<JsonObject> call = req.postInputUsedRequest(body);
                DebugLog.getInstance().d("param=" + call.request().toString());
                DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
                // Request code 1 routes the reply to the save branch of onResponse.
                api.postRequest(call, this, 1);
            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                UIToastMessage.show(this,"Unable to save. Please check the quantity and cost entered");
            }
        }
    }

    private void clearFields(){
        // Resetting to -1 means the next save needs a fresh category choice, because
        // onButtonAction rejects ids of zero or below.
        inputUsedId = -1;
        dropTextView.setText("Select Inputs");
        nameEditText.setText("");
        qtyEditText.setText("");
        amtEditText.setText("");
    }

    private void fetchInputUsed() {
        try {
            // The category list request sends an empty JSON object, so it takes no parameters.
            final JSONObject jsonObject = new JSONObject();
            // create request body
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest req = retrofit.create(APIRequest.class);
            Call<JsonObject> call = req.fetchInputUsedRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 2 routes the reply to the branch that stores mDataArray.
            api.postRequest(call, this, 2);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private void fetchInputUsedReports() {
        try {
            final JSONObject jsonObject = new JSONObject();
            // The report is limited to this screen's plot.
            jsonObject.put("plot_id", inputUsedPlotModel.getPlot_id());
            // create request body
            RequestBody body = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            APIRequest req = retrofit.create(APIRequest.class);
            Call<JsonObject> call = req.fetchInputUsedReportRequest(body);
            DebugLog.getInstance().d("param=" + call.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
            // Request code 3 routes the reply to the report branch of onResponse.
            api.postRequest(call, this, 3);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onResponse(final JSONObject responseObj, final int requestCode) {
        JSONArray jsonArray;
        // A null reply is ignored, so nothing on screen changes.
        if (responseObj != null) {
            try {
                ResponseModel responseModel = new ResponseModel(responseObj);
                // After a successful save, the data array in the reply replaces the whole list,
                // and both totals are recomputed from it. Totals are doubles, so a total of 5
                // shows as "5.0".
                if (requestCode == 1) {
                    if (responseModel.getStatus()) {
                        isDataCapture = true;
                        clearFields();
                        JSONArray mArray = responseModel.getDataArray();
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        InputUsedAdapter adapter = new InputUsedAdapter(this, this, mArray);
                        recyclerView.setAdapter(adapter);
                        double qty = adapter.getTotal(mArray, "quantity");
                        qtyTLTextView.setText(String.valueOf(qty));
                        double amt = adapter.getTotal(mArray, "cost");
                        amtTLTextView.setText(String.valueOf(amt));
                    } else {
                        UIToastMessage.show(InputsUsedActivity.this, responseModel.getResponse());
                    }
                }

                if (requestCode == 2) {
                    if (responseModel.getStatus()) {
                        // The list is only stored here. The dialog opens on the user's next tap on
                        // the dropdown.
                        mDataArray = responseModel.getDataArray();
                    } else {
                        UIToastMessage.show(InputsUsedActivity.this, responseModel.getResponse());
                    }
                }

                if (requestCode == 3) {
                    if (responseModel.getStatus()) {
                        jsonArray = responseModel.getDataArray();
                        // An empty report changes nothing on screen, so the list area and totals
                        // are left as they were.
                        if (jsonArray.length() > 0) {
                            bottomLinearLayout.setVisibility(View.VISIBLE);
                            InputUsedAdapter adapter = new InputUsedAdapter(this, this, jsonArray);
                            recyclerView.setAdapter(adapter);
                            double qty = adapter.getTotal(jsonArray, "quantity");
                            qtyTLTextView.setText(String.valueOf(qty));
                            double amt = adapter.getTotal(jsonArray, "cost");
                            amtTLTextView.setText(String.valueOf(amt));
                        }
                    } else {
                        // Users with the AG_ASST role get no message when the report request
                        // fails.
                        if(session.getUserRoleId() != AppRole.AG_ASST.id()){
                            UIToastMessage.show(InputsUsedActivity.this, responseModel.getResponse());
                        }
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(final Object o, final Throwable t, final int requestCode) {

    }
}
