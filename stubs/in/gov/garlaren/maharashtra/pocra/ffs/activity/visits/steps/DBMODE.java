// Stand-in for a list / date picker of the app maker's helper library, used without an import by the visit steps (FFSPlotObservation.3.kt, ControlPlotObservation1.3.kt), so it sits in their package; written from those calls.
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

/** Where a picker's list comes from; its name() is set as AlertListParams.fetchTableName. */
public enum DBMODE {
    Dropdown
}
