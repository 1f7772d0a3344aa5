package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.screen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps.FFSPlotObservation;

/**
 * The FFS plot observation of the activity-based visit screens: shows the stepper's FFS plot
 * observation step (which keeps its observations in the local database as they are added), with
 * Back to the farmer attendance and Next to the final decision.
 */
public class FFS_Plot_Observation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ffs_plot_observation_screen);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.observationContainer, new FFSPlotObservation())
                    .commit();
        }

        findViewById(R.id.button_observation_back).setOnClickListener(v -> {
            startActivity(new Intent(FFS_Plot_Observation.this, FarmerAttendance.class));
            finish();
        });

        findViewById(R.id.button_observation_next).setOnClickListener(v -> {
            startActivity(new Intent(FFS_Plot_Observation.this, Final_Decision.class));
            finish();
        });
    }
}
