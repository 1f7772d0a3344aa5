// Stand-in for a list / date picker of the app maker's helper library, used without an import by the visit steps (FFSPlotObservation.3.kt, ControlPlotObservation1.3.kt), so it sits in their package; written from those calls.
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import in.co.appinventor.services_api.listener.DatePickerRequestListener;

/**
 * A date picker opened for an ActivityRequest string, set to today. The picked date goes to
 * onDateSelected(1, day, month, year) with a 1-based month: the request string carries no code.
 */
public class DateTimeFragment extends DialogFragment {

    private static final int REQUEST_CODE = 1;

    private DatePickerRequestListener listener;

    public static DateTimeFragment newInstance(DatePickerRequestListener listener, String request,
                                               Object extra1, Object extra2, Object extra3, Object extra4) {
        DateTimeFragment fragment = new DateTimeFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(requireActivity(),
                (view, year, month, day) -> listener.onDateSelected(REQUEST_CODE, day, month + 1, year),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
