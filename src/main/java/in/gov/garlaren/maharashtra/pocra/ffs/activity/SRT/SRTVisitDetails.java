/*
 * Shows the visited farmer's name, mobile number and crop, read from the starting intent's extras,
 * and closes on Done or the up arrow.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.SRT;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.gov.garlaren.maharashtra.pocra.ffs.R;

/**
 * Shown after an SRT visit is saved (SelfSchedulesSRT): the farmer and crop of the visited plot,
 * from the extras First_Name, Last_Name, Mobile_No and Crop_Name.
 */
public class SRTVisitDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srt_visit_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.sync_srt_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Missing extras are joined in as the text "null". With no Last_Name, for example, the
        // name line ends in " null".
        String name = getIntent().getStringExtra("First_Name") + " " + getIntent().getStringExtra("Last_Name");
        ((TextView) findViewById(R.id.nameTextView)).setText(name);
        ((TextView) findViewById(R.id.mobileTextView)).setText(getString(R.string.sync_mobile) + getIntent().getStringExtra("Mobile_No"));
        ((TextView) findViewById(R.id.cropTextView)).setText(getString(R.string.sync_crop) + getIntent().getStringExtra("Crop_Name"));

        // Done only closes this screen and returns to whichever screen started it.
        findViewById(R.id.doneButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like Done.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
