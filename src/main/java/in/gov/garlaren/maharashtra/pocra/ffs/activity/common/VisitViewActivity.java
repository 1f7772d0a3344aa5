/*
 * Shows the details of one past visit. onCreate parses the "details" extra into a
 * HistoryVisitModel and writes nine labelled fields through setText, each a string resource label
 * followed by the model's value. If the JSON cannot be parsed, the fields keep their layout
 * defaults and the error goes to Crashlytics.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.common;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.HistoryVisitModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one past visit. The caller passes the visit's JSON object as the "details" extra.
 */
public class VisitViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout's toolbar must become the action bar before getSupportActionBar is called, or
        // the title and up arrow below would not be applied.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.sync_visit_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        try {
            // The whole block depends on this parse: a JSONException skips every setText call,
            // leaving all fields unfilled.
            HistoryVisitModel model = new HistoryVisitModel(new JSONObject(getIntent().getStringExtra("details")));
            // The visit number is numeric in the model, so it is turned into a string before being
            // appended to its label.
            setText(R.id.visitNumTextView, R.string.sync_visit_num, String.valueOf(model.getVisit_number()));
            setText(R.id.dateTextView, R.string.sync_date, model.getCreated_at());
            // First and last names are joined with one space, for example "Ravi" and "Patil" give
            // "Ravi Patil".
            setText(R.id.facilitatorTextView, R.string.sync_facilitator, model.getFc_first_name() + " " + model.getFc_last_name());
            setText(R.id.farmerTextView, R.string.sync_farmer, model.getFr_first_name() + " " + model.getFr_last_name());
            setText(R.id.villTextView, R.string.sync_village, model.getVillage_name());
            setText(R.id.plotTextView, R.string.sync_plot, model.getPlot_name());
            setText(R.id.guestTextView, R.string.sync_guest_farmers, model.getGuest_farmers());
            setText(R.id.techTextView, R.string.sync_tech_demo, model.getTech_demonstrations());
            setText(R.id.decisionTextView, R.string.sync_decision, model.getDecision_taken());
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Appends the value directly after the label text with no separator, so any spacing or colon
     * must already be in the label resource.
     */
    private void setText(int viewId, int labelId, String value) {
        TextView textView = findViewById(viewId);
        textView.setText(getString(labelId) + value);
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
