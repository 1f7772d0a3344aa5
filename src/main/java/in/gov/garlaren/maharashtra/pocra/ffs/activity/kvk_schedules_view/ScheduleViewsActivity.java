/*
 * The screen loads one list with a GET request in onCreate and hands each tapped row to the detail
 * screen. The URL is the k_All_FFSScheduleStatus prefix followed by the user id, a slash and the
 * observer role id. For example, user 15 with role 4 gives the prefix plus "15/4", and a missing
 * role extra puts 0 there. The role id is kept in a field because every tap passes it on again.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.kvk_schedules_view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.schedule.ScheduleViewsAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONObject;

/**
 * The schedules of the signed-in officer's observers of one role (the "Obser_role_id" extra, as
 * Cao_To_Observer hands it on), listed with ScheduleViewsAdapter. A tapped schedule opens
 * ScheduleViewDetailActivity with the schedule as "mDetails" and the same role.
 */
public class ScheduleViewsActivity extends AppCompatActivity implements ApiJSONObjCallback, OnMultiRecyclerItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Read once in onCreate; it stays 0 when the intent carries no such extra.
     */
    private int Obser_role_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned_facilitator);
        Obser_role_id = getIntent().getIntExtra("Obser_role_id", 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppSession session = new AppSession(this);
        String url = APIServices.k_All_FFSScheduleStatus + session.getUserId() + "/" + Obser_role_id;
        // Request code 1 is passed, but onResponse does not check codes because this is the only
        // request.
        new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true)
                .getRequestData(url, this, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(JSONObject object, int serviceCode) {
        // A null response leaves the list empty and shows no message.
        if (object == null) {
            return;
        }
        ResponseModel responseModel = new ResponseModel(object);
        if (responseModel.getStatus()) {
            // A true status replaces the adapter with the returned data array; a false status
            // shows the server's message instead.
            recyclerView.setAdapter(new ScheduleViewsAdapter(this, this, responseModel.getDataArray()));
        } else {
            UIToastMessage.show(this, responseModel.getResponse());
        }
    }

    @Override
    public void onFailure(Throwable call, int serviceCode) {
        // Network failures show this fixed text, not a server message.
        UIToastMessage.show(this, "Unable to load schedules. Please try again.");
    }

    @Override
    public void onMultiRecyclerViewItemClick(int tag, Object item) {
        // Every tap opens the detail screen whatever the tag. The row goes as its string form.
        Intent intent = new Intent(this, ScheduleViewDetailActivity.class);
        intent.putExtra("mDetails", item.toString());
        intent.putExtra("Obser_role_id", Obser_role_id);
        startActivity(intent);
    }
}
