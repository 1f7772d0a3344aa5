// Stand-in for a list / date picker of the app maker's helper library, used without an import by the visit steps (FFSPlotObservation.3.kt, ControlPlotObservation1.3.kt), so it sits in their package; written from those calls.
package in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps;

/** Options of a FilterListFragment list: the dialog title and the source table name. */
public class AlertListParams {

    private String title;
    private String fetchTableName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFetchTableName() {
        return fetchTableName;
    }

    public void setFetchTableName(String fetchTableName) {
        this.fetchTableName = fetchTableName;
    }
}
