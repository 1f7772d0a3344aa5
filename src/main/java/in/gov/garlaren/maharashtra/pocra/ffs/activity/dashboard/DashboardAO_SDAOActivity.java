package in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard;

import android.content.Intent;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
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
        if (id == 1) {
            startActivity(screen(".activity.sdao.activity.SDAOActivity"));
        } else if (id == 2) {
            startActivity(screen(".activity.mp_sdao_kvk.GenerateSalActivity"));
        } else if (id == 3) {
            Intent intent = screen(".activity.sdao.coord.SubDivisionCoordActivity");
            intent.putExtra("CoordMode", CoordMode.REVIEW);
            intent.putExtra("seasonId", String.valueOf(session.getSeasonType()));
            intent.putExtra("year", workingYear());
            startActivity(intent);
        } else if (id == 5) {
            startActivity(screen(".activity.reports.ReportsActivity"));
        }
    }
}
