/*
 * Supplies a three-step version of the visit stepper that keeps only the attendance sheet,
 * technology demonstration and final decision steps. It uses the same step classes as the
 * five-step adapter at shifted positions, so position 1 here is Technology rather than FFS plot
 * observation.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class StepperAdapterOnlyVisit1  extends AbstractFragmentStepAdapter {
    public StepperAdapterOnlyVisit1(FragmentManager fm, Context context) {
        super(fm, context);
    }

    @Override
    public Step createStep(int position) {
        // Returns null for any position outside 0 to 2, and getCount of 3 keeps the stepper within
        // that range.
        Step step = null;
        switch (position) {
            case 0:
                step = new Attendance_sheet_snacks2();
                break;
            case 1:
                step = new Technology();
                break;
            case 2:
                step = new FinalDecision();
                break;
        }
        return step;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        // Titles and button labels match the corresponding steps of the five-step adapter, with
        // Complete only on the last step.
        StepViewModel.Builder builder = new StepViewModel.Builder(context);
        switch (position) {
            case 0:
                builder
                        .setTitle("Attendence\nSheet")
                        .setEndButtonLabel("Save and Continue");
                break;
            case 1:
                builder
                        .setTitle("Technology\nDemonstration")
                        .setEndButtonLabel("Save and Continue");
                break;
            case 2:
                builder
                        .setTitle("Final\nDecision")
                        .setEndButtonLabel("Complete");
                break;
        }
        return builder.create();
    }
}
