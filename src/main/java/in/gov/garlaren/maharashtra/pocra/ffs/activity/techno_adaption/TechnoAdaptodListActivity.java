/*
 * Shows a list of technology-adoption records passed in as a JSON string intent extra, and saves
 * the rows the user selects. onCreate creates the session, sets up the RecyclerView and the submit
 * button, then logs a screen-load analytics event. onResume parses the extra and attaches a
 * TechAdoptionAdapter. On submit, the adapter's data array is filtered to rows whose is_selected
 * value is 1. The result is stored in AppSettings under kTECH_ADOPTED_LIST and the screen closes.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.techno_adaption;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.tech_adop.TechAdoptionAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.models.tech_demo.TechDemoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TechnoAdaptodListActivity extends AppBaseControllerActivity implements OnMultiRecyclerItemClickListener {

    private AppSession session;
    private RecyclerView recyclerView;
    /**
     * Set in onResume only when the extra holds a non-empty array and stays null otherwise, which
     * submitButtonAction checks before reading its rows.
     */
    private TechAdoptionAdapter techAdoptionAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the analytics block, which reads the user id from it.
        session = new AppSession(this);

        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Concatenating with an empty string turns whatever getUserId returns into text for the
        // bundle. The same id is sent both as the event's item id and as the user_id property.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "TechnoAdaptodListActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("TechnoAdaptodListActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_techno_adaptod_list;
    }

    private void initComponents() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_item_tech_adop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that item changes won't alter the list's own dimensions,
        // so it can skip a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private void setConfiguration() {
        // The action bar may be absent depending on the theme, so the up arrow is enabled only
        // when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ((View) findViewById(R.id.btnSubmitTechAdop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitButtonAction();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the extra is parsed again and a fresh adapter replaces any
        // earlier one. An empty extra leaves the list blank with no message, while a parsed array
        // with zero entries shows a toast instead. Malformed JSON is only logged and reported to
        // Crashlytics.
        try{
            String techAdoData = getIntent().getStringExtra("techAdopData");
            if(!techAdoData.equalsIgnoreCase("")){
                JSONArray jsonArray = new JSONArray(techAdoData);
                if(jsonArray.length() > 0){
                    techAdoptionAdapter = new TechAdoptionAdapter(this, this, jsonArray);
                    recyclerView.setAdapter(techAdoptionAdapter);
                }else{
                    UIToastMessage.show(this, "Data not found");
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    @Override
    public void onMultiRecyclerViewItemClick(int viewType, Object object) {

    }

    /**
     * Builds a new array from the selected rows only. For example, rows with is_selected values 1,
     * 0 and 1 give a saved array holding the first and third objects. If no adapter was set, an
     * empty array is saved. A JSONException skips both the save and finish(), so the screen stays
     * open.
     */
    private void submitButtonAction() {

        JSONArray array = new JSONArray();

        try {

            if(techAdoptionAdapter != null && techAdoptionAdapter.mDataArray != null) {

                for (int i = 0; i < techAdoptionAdapter.mDataArray.length(); i++) {
                    JSONObject object = techAdoptionAdapter.mDataArray.getJSONObject(i);
                    TechDemoModel model = new TechDemoModel(object);

                    if (model.getIs_selected() == 1){
                        array.put(object);
                    }

                }

            }

            AppSettings.getInstance().setValue(this, "kTECH_ADOPTED_LIST", array.toString());
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }




}
