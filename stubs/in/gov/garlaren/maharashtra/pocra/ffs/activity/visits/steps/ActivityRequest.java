// Stand-in for a list / date picker of the app maker's helper library, used without an import by the visit steps (FFSPlotObservation.3.kt, ControlPlotObservation1.3.kt), so it sits in their package; written from those calls.
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

/** Requests a picker fragment is opened for; string() is the name passed to the fragment. */
public enum ActivityRequest {
    SHOWDATEPICKER;

    public String string() {
        return name();
    }
}
