/*
 * Lists the crop advisories for the user's taluka. onCreate first shows the advisories the session
 * already holds, then requests fresh ones by the profile's taluka id with request code 1. A
 * successful response is saved to AppSettings under "kCROP_ADVISORY" and replaces the list. An
 * unsuccessful one only shows the server message, so the earlier list stays. Both paths go through
 * showAdvisories, which also toggles the empty-state text.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.crop_advisory.CropAdvisoryAllAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All published crop advisories of the user's taluka (the dashboard's "view all"). A row opens
 * CropAdvisoryDetailsActivity with the advisory as "mDetails".
 */
public class CropAdvisoryActivity extends AppCompatActivity implements ApiJSONObjCallback, OnMultiRecyclerItemClickListener {

    /**
     * Kept as fields because showAdvisories runs both from onCreate and from the network callback.
     */
    private AppSession session;
    private RecyclerView recyclerView;
    private TextView emptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_advisory);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        emptyTextView = findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Showing the session's advisories before fetching means the screen has content while the
        // request runs; emptyTextView and the layout manager must already be set up for this call.
        showAdvisories(session.getCropAdvisory());
        fetchCropAdvisory();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CropAdvisoryActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CropAdvisoryActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    private void fetchCropAdvisory() {
        // The taluka id is appended directly to the endpoint path, for example kCropAdvisory
        // followed by "12" for taluka 12.
        String url = APIServices.kCropAdvisory + session.getProfileModel().getTaluka_id();
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        // A GET request with code 1, the only code onResponse accepts.
        api.getRequestData(url, this, 1);
    }

    private void showAdvisories(JSONArray advisories) {
        // The empty-state text is shown only when the array has zero entries; one or more entries
        // hide it.
        emptyTextView.setVisibility(advisories.length() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setAdapter(new CropAdvisoryAllAdapter(this, this, advisories));
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        if (jsonObject != null && requestCode == 1) {
            ResponseModel response = new ResponseModel(jsonObject);
            if (response.getStatus()) {
                JSONArray advisories = response.getDataArray();
                // The fresh array is stored as JSON text before display, replacing whatever was
                // saved under this key.
                AppSettings.getInstance().setValue(this, "kCROP_ADVISORY", advisories.toString());
                showAdvisories(advisories);
            } else {
                // The list keeps the advisories shown earlier; only the server's message is added.
                UIToastMessage.show(this, response.getResponse());
            }
        }
    }

    /**
     * Network failures are silent and leave the earlier list on screen.
     */
    @Override
    public void onFailure(Throwable throwable, int requestCode) {
    }

    @Override
    public void onMultiRecyclerViewItemClick(int which, Object object) {
        // Code 3 is a row tap; the advisory's JSON text is passed on, and the details screen
        // parses it.
        if (which == 3) {
            Intent intent = new Intent(this, CropAdvisoryDetailsActivity.class);
            intent.putExtra("mDetails", object.toString());
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
