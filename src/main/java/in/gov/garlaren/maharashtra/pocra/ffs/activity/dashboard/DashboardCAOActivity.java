/*
 * CAO home: tile id 4 opens Cao_To_Observer as the CAO for the working year, and every other id is
 * ignored.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard;

import android.content.Intent;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.CAO.Cao_To_Observer;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AssignedFFS;

import org.json.JSONArray;

/**
 * CAO's home: the review of observers' visits.
 */
public class DashboardCAOActivity extends TileDashboardActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_dashboard_cao;
    }

    @Override
    protected JSONArray tiles() {
        return AppHelper.getInstance().getCAODashboardMenu();
    }

    @Override
    protected void onTile(int id) {
        // Any tile other than id 4 does nothing.
        if (id == 4) {
            Intent intent = new Intent(this, Cao_To_Observer.class);
            intent.putExtra("AssignedFFS", AssignedFFS.CAO);
            intent.putExtra("year", workingYear());
            startActivity(intent);
        }
    }
}
