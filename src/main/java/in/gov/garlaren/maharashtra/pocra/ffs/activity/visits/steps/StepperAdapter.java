/*
 * Supplies the five steps of a field visit to a stepstone stepper: attendance sheet, FFS plot
 * observation, control plot observation, technology demonstration and final decision. createStep
 * and getViewModel switch on the same positions, and getCount caps them at five, so all three must
 * change together.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class StepperAdapter extends AbstractFragmentStepAdapter {

    public StepperAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }

    @Override
    public Step createStep(int position) {
        // Positions outside 0 to 4 match no case and return null. getCount keeps the stepper from
        // asking for them.
        Step step = null;
        switch (position) {
            case 0:
                step = new Attendance_sheet_snacks2();
                break;
            case 1:
                step = new FFSPlotObservation();
                break;
            case 2:
                step = new ControlPlotObservation1();
                break;
            case 3:
                step = new Technology();
                break;
            case 4:
                step = new FinalDecision();
                break;
        }
        return step;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        // Each title carries a newline so it splits over two lines in the step header. Every step
        // but the last labels its forward button Save and Continue, while position 4 shows
        // Complete.
        StepViewModel.Builder builder = new StepViewModel.Builder(context);
        switch (position) {
            case 0:
                builder
                        .setTitle("Attendence\nSheet")
                        .setEndButtonLabel("Save and Continue");
                break;
            case 1:
                builder
                        .setTitle("FFS\nPlot")
                        .setEndButtonLabel("Save and Continue");
                break;
            case 2:
                builder
                        .setTitle("Control\nPlot")
                        .setEndButtonLabel("Save and Continue");
                break;
            case 3:
                builder
                        .setTitle("Technology\nDemonstration")
                        .setEndButtonLabel("Save and Continue");

                break;
            case 4:
                builder
                        .setTitle("Final\nDecision")
                        .setEndButtonLabel("Complete");
                break;
        }
        return builder.create();
    }
}
