// Stand-in for a list / date picker of the app maker's helper library, used without an import by the visit steps (FFSPlotObservation.3.kt, ControlPlotObservation1.3.kt), so it sits in their package; written from those calls.
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import in.co.appinventor.services_api.listener.DatePickerRequestListener;

/**
 * A date picker set to today. The picked date goes to the listener set with setListener as
 * onDateSelected(FLAG, day, month, year), FLAG being the int argument "FLAG" and month 1-based;
 * with no listener set, nothing is reported.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerRequestListener listener;

    public void setListener(DatePickerRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int flag = getArguments() == null ? 0 : getArguments().getInt("FLAG");
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(requireActivity(), (view, year, month, day) -> {
            if (listener != null) {
                listener.onDateSelected(flag, day, month + 1, year);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
