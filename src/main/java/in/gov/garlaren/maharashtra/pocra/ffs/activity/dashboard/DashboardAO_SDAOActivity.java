/*
 * Home screen for the sub-division officers. It gives TileDashboardActivity its layout, the
 * AO/SDAO tile array from AppHelper, and the action for each tapped tile id. Ids 1, 2, 3 and 5
 * open screens; any other id does nothing.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard;

import android.content.Intent;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.reports.ReportsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.sdao.coord.SubDivisionCoordActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.mp_sdao_kvk.GenerateSalActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.sdao.activity.SDAOActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.CoordMode;

import org.json.JSONArray;

/**
 * Home of the sub-division officers (SDAO, AO SDAO): beneficiary registration by taluka and
 * village, salaries, the review of the sub-division's coordinators' visits, and reports.
 */
public class DashboardAO_SDAOActivity extends TileDashboardActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_dashboard_ao_sdao;
    }

    @Override
    protected JSONArray tiles() {
        return AppHelper.getInstance().getAOSDAODashboardMenu();
    }

    @Override
    protected void onTile(int id) {
        // Tile ids come from the menu array; id 4 and any unlisted id fall through with no action.
        if (id == 1) {
            startActivity(new Intent(this, SDAOActivity.class));
        } else if (id == 2) {
            startActivity(new Intent(this, GenerateSalActivity.class));
        } else if (id == 3) {
            Intent intent = new Intent(this, SubDivisionCoordActivity.class);
            // Review mode makes the coordinators screen show visits for review. It also receives
            // the session's season as a string and the inherited working year.
            intent.putExtra("CoordMode", CoordMode.REVIEW);
            intent.putExtra("seasonId", String.valueOf(session.getSeasonType()));
            intent.putExtra("year", workingYear());
            startActivity(intent);
        } else if (id == 5) {
            startActivity(new Intent(this, ReportsActivity.class));
        }
    }
}
