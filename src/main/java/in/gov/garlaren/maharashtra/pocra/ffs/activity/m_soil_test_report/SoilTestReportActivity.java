/*
 * Shows the soil test report for one host farmer's plot in a given year. On creation it reads the
 * year and two JSON strings from the launching intent and turns the strings into host and plot
 * models. It then posts a request with the host farmer id, plot id and year. The reply arrives in
 * onResponse with request code 1, and a successful payload becomes a SoilTestReportModel. Its
 * twelve measured values fill the text views and its file URL loads into the image, which opens a
 * full-screen viewer when tapped.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_soil_test_report;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.common.ImageViewerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerPlotModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.soil_test_report.SoilTestReportModel;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SoilTestReportActivity extends AppCompatActivity implements ApiCallbackCode {

    /**
     * Made visible in bindViewData, which runs only after a successful response.
     */
    private ScrollView scrollView;
    private TextView pHTextView, eCTextView, oCTextView, nTextView, pTextView, kTextView, sTextView, zNTextView, bTextView, fETextView, mNTextView, cUTextView;
    private ImageView reportImageView;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSession session;

    /**
     * Comes from the "year" intent extra, is 0 when that extra is absent, and is sent unchanged in
     * the request body.
     */
    int year = 0;
    /**
     * Both models are built from JSON string extras in setConfiguration and stay null when their
     * extra is missing.
     */
    private HostFarmerModel hostFarmerModel;
    private HostFarmerPlotModel hostFarmerPlotModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_soil_test_report);

        session = new AppSession(this);
        year = getIntent().getIntExtra("year", 0);

        // initComponents must run before setConfiguration, because setConfiguration starts the
        // fetch and the response writes into the views found here.
        initComponents();
        setConfiguration();
        // Logs a screen-load event and sets a user property, both keyed by the session's user id.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SoilTestReportActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("SoilTestReportActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void initComponents() {
        // The action bar can be absent depending on the theme, so the up arrow is enabled only
        // when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        pHTextView = (TextView) findViewById(R.id.pHTextView);
        eCTextView = (TextView) findViewById(R.id.eCTextView);
        oCTextView = (TextView) findViewById(R.id.oCTextView);
        nTextView = (TextView) findViewById(R.id.nTextView);
        pTextView = (TextView) findViewById(R.id.pTextView);
        kTextView = (TextView) findViewById(R.id.kTextView);
        sTextView = (TextView) findViewById(R.id.sTextView);
        zNTextView = (TextView) findViewById(R.id.zNTextView);
        bTextView = (TextView) findViewById(R.id.bTextView);
        fETextView = (TextView) findViewById(R.id.fETextView);
        mNTextView = (TextView) findViewById(R.id.mNTextView);
        cUTextView = (TextView) findViewById(R.id.cUTextView);
        reportImageView = (ImageView) findViewById(R.id.reportImageView);
    }

    private void setConfiguration() {
        try {
            // Both extras are parsed in one try block, so a malformed host string also skips the
            // plot parsing; the error goes to Crashlytics.
            if(getIntent().getStringExtra("mHostDetails") != null) {
                String hostData = getIntent().getStringExtra("mHostDetails");
                JSONObject jsonObject = new JSONObject(hostData);
                hostFarmerModel = new HostFarmerModel(jsonObject);
            }

            if(getIntent().getStringExtra("mPlotDetails") != null) {
                String plotData = getIntent().getStringExtra("mPlotDetails");
                JSONObject jsonObject = new JSONObject(plotData);
                hostFarmerPlotModel = new HostFarmerPlotModel(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Runs whether or not parsing succeeded, with whatever models were built.
        fetchData();
    }

    // Back navigation is intentionally disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow finishes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Called only from onResponse after a true status; the model is final so the click listener
     * can read its file URL.
     */
    private void bindViewData(final SoilTestReportModel model) {
        scrollView.setVisibility(View.VISIBLE);
        pHTextView.setText(model.getPh());
        eCTextView.setText(model.getEc());
        oCTextView.setText(model.getOc());
        nTextView.setText(model.getN());
        pTextView.setText(model.getP());
        kTextView.setText(model.getK());
        sTextView.setText(model.getS());
        zNTextView.setText(model.getZn());
        bTextView.setText(model.getB());
        fETextView.setText(model.getFe());
        mNTextView.setText(model.getMn());
        cUTextView.setText(model.getCu());
        // Picasso loads the URL asynchronously and fit() scales the picture to the image view's
        // bounds.
        Picasso.get().load(model.getFile()).fit().into(reportImageView);

        reportImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same file URL under "mURL", so the viewer shows the image already
                // loaded here.
                Intent intent = new Intent(SoilTestReportActivity.this, ImageViewerActivity.class);
                intent.putExtra("mURL", model.getFile());
                startActivity(intent);
            }
        });
    }


    private void fetchData() {
        try {
            // A fresh session is read here for the token used by the API helper.
            AppSession session = new AppSession(this);
            JSONObject jsonObject = new JSONObject();
            // The body carries exactly three keys: host_farmer_id, plot_id and year.
            jsonObject.put("host_farmer_id", hostFarmerModel.getHost_farmer_id());
            jsonObject.put("plot_id", hostFarmerPlotModel.getPlot_id());
            jsonObject.put("year",year);

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            // The helper is built with the base URL, the session token and a wait message.
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(),true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchSoilTestReportRequest(requestBody);
            // Logs the request line and then its serialized body for debugging.
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 1 is the only code onResponse acts on; the response is delivered back
            // to this activity as the callback.
            api.postRequest(responseCall, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // Other request codes and null replies are ignored.
        if (requestCode == 1 && jsonObject != null) {
            try {
                ResponseModel response = new ResponseModel(jsonObject);
                // When the status is false, the server's response text is shown as a toast and the
                // report stays hidden.
                if (response.getStatus()) {
                    JSONObject mData = response.getData();
                    SoilTestReportModel model = new SoilTestReportModel(mData);
                    bindViewData(model);
                } else {
                    UIToastMessage.show(this, response.getResponse());
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * The body is empty, so a failed request leaves the screen unchanged.
     */
    @Override
    public void onFailure(Object data, Throwable t, int requestCode) {

    }
}
