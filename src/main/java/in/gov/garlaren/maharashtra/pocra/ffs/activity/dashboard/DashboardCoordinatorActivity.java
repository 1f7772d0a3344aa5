/*
 * Coordinator home. It gives TileDashboardActivity the coordinator layout and tile array. Ids 1 to
 * 3 open the attendance visit, offline data and attendance sync screens; id 4 opens
 * Cao_To_Observer as the coordinator for the working year.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard;

import android.content.Intent;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.CAO.Cao_To_Observer;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.coord.CoodAttendanceSyncActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.coord.CoordAttendanceVisitActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.coord.CoordOfflineDataActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AssignedFFS;

import org.json.JSONArray;

/**
 * Coordinator's home: attendance at observers' plots (online, offline download, sync) and the
 * review of observers' visits.
 */
public class DashboardCoordinatorActivity extends TileDashboardActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_dashboard_coordinator;
    }

    @Override
    protected JSONArray tiles() {
        return AppHelper.getInstance().getCoordinatorDashboardMenu();
    }

    @Override
    protected void onTile(int id) {
        // Ids 1 to 3 start their screens with no extras; any id above 4 does nothing.
        if (id == 1) {
            startActivity(new Intent(this, CoordAttendanceVisitActivity.class));
        } else if (id == 2) {
            startActivity(new Intent(this, CoordOfflineDataActivity.class));
        } else if (id == 3) {
            startActivity(new Intent(this, CoodAttendanceSyncActivity.class));
        } else if (id == 4) {
            // Same screen as the CAO's tile 4, told apart only by the AssignedFFS value COORD.
            Intent intent = new Intent(this, Cao_To_Observer.class);
            intent.putExtra("AssignedFFS", AssignedFFS.COORD);
            intent.putExtra("year", workingYear());
            startActivity(intent);
        }
    }
}
