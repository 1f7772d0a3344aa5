/*
 * Stores and reads back the app's offline visit records through the DAOs of AppDatabase, which the
 * application's AppDelegate hands out. The first test inserts one row of each kind, from the
 * farmer, plots, pests, defenders and diseases to photos, technology and the final decision, and
 * reads each back through the query the screens use. The second test flips the final decision's
 * sync flags and checks the status queries follow them. The third test closes the database and
 * takes it again through AppDelegate. Each test gets the database from open() and closes it before
 * it returns.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric builds AppDelegate as the test application, so RuntimeEnvironment.getApplication()
 * is the same object that the third test expects AppDelegate.getInstance(null) to return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppDelegate.class)
public class DatabaseTest {

    /**
     * Goes through AppDelegate, as the app's own code does, rather than building a database
     * directly, so the tests check the instance the screens share.
     */
    private AppDatabase open() {
        Context ctx = RuntimeEnvironment.getApplication();
        return AppDelegate.getInstance(ctx).getAppDatabase();
    }

    /**
     * Builds a complete visit decision whose five sync flags are all the string "0". The flags are
     * compared as strings, not as booleans, so each check_*_status("0") query in the second test
     * finds this row until its flag is set to "1". Schedule 5 is the value the first test passes
     * to getIsVisitComplete.
     */
    private static T_Offline_FinalDesicion pendingDecision() {
        T_Offline_FinalDesicion decision = new T_Offline_FinalDesicion();
        decision.setPlot_id(11);
        decision.setSchedule_id(5);
        decision.setFinal_decision("spray neem");
        decision.setIs_complete("true");
        decision.setIs_farmer_file_sync("0");
        decision.setIs_ffs_file_sync("0");
        decision.setIs_control_file_sync("0");
        decision.setIs_tech_file_sync("0");
        decision.setIs_data_sync("0");
        return decision;
    }

    @Test
    public void oneOfflineVisitIsStoredAndReadBack() {
        AppDatabase db = open();

        T_Offline_FarmerDetails farmer = new T_Offline_FarmerDetails();
        farmer.setPlot_id(11);
        farmer.setFarmer_name_id(7);
        farmer.setFarmer_name("Sita");
        farmer.setIs_farmer("true");
        farmer.setStatus("false");
        farmer.setStep("Group");
        // The reads that follow pass the values set here: "true" to getFarmerDetails and
        // farmer_name_id 7 to checkIdExists.
        db.t_offline_farmerDetailsDAO().insertOnlySingle(farmer);
        assertEquals("Sita", db.t_offline_farmerDetailsDAO().getFarmerDetails("true").get(0).getFarmer_name());
        assertEquals(1, db.t_offline_farmerDetailsDAO().checkIdExists(7).size());

        T_Offline_FFSPlot ffsPlot = new T_Offline_FFSPlot();
        ffsPlot.setPlot_id(11);
        ffsPlot.setIs_complete("true");
        ffsPlot.setInter_crop_variety("inter variety");
        db.t_offline_ffsPlotDAO().insertOnlySingle(ffsPlot);
        // The update takes its values by position. The checks below pin where some of them land:
        // the first value is the sowing date, the int 4 is the variety id, "0.5" is the
        // pest–defender ratio, 5 is the rainfall condition id and the last value is the capture
        // time. The check on the inter-crop variety shows that the update leaves that field as it
        // was.
        db.t_offline_ffsPlotDAO().updateMajorCrop("01/07/2024", "12", 3, "dibbling", 4, "JS-335", "", 2, "drip",
                "40", "30", "8", "1", "2", "0", "3", "0", "4", "1", "5", "0", "6", "1", "7", "0", "8", "1",
                "9", "2", "0.5", 6, "low", 1, "none", 2, "moist", 3, "sunny", 4, "calm", 5, "light",
                "1", "good", "true", "19.07", "72.87", "2024-07-13 10:00");
        // getAll is given "true", the is_complete value this row was inserted with.
        T_Offline_FFSPlot storedPlot = db.t_offline_ffsPlotDAO().getAll("true").get(0);
        assertEquals("01/07/2024", storedPlot.getMajor_crop_date_of_sowing());
        assertEquals(4, storedPlot.getMajor_crop_variety_id());
        assertEquals("JS-335", storedPlot.getMajor_crop_variety());
        assertEquals("0.5", storedPlot.getMajor_crop_pests_defenders_ratio());
        assertEquals(5, storedPlot.getRainfall_condition_id());
        assertEquals("good", storedPlot.getMajor_crop_condition_by_eye_observations());
        assertEquals("2024-07-13 10:00", storedPlot.getCapture_date_time());
        assertEquals("inter variety", storedPlot.getInter_crop_variety());

        T_Offline_ControlPlot controlPlot = new T_Offline_ControlPlot();
        controlPlot.setPlot_id(11);
        controlPlot.setIs_complete("true");
        db.t_offline_controlPlotDAO().insertOnlySingle(controlPlot);
        assertEquals(11, db.t_offline_controlPlotDAO().getControlPlot().get(0).getPlot_id());

        T_PestEY pest = new T_PestEY();
        pest.setPest_id(12);
        pest.setPest_name("Aphid");
        pest.setCropping_system(1);
        pest.setPlot_obs(1);
        db.tPestDAO().insertOnlySingle(pest);
        // The arguments 1 and 1 match the cropping system and plot observation set on this pest.
        assertEquals("Aphid", db.tPestDAO().getTypePest(1, 1).get(0).getPest_name());

        T_DefenderEY defender = new T_DefenderEY();
        defender.setDefender_id(3);
        defender.setDefender_name("Ladybird");
        defender.setCrop_type("major");
        defender.setPest_id(12);
        defender.setCropping_system(2);
        defender.setPlot_obs(1);
        db.tDefenderDAO().insertOnlySingle(defender);
        // The defender was stored under cropping system 2. The trailing 1 here and in the two
        // calls below matches its plot observation value.
        assertEquals(1, db.tDefenderDAO().checkName_and_crop_type_Exists("Ladybird", "major", 1).size());
        // Removes defenders of pest 12 under cropping system 2 and plot observation 1. The row
        // matches on all three, so the type query for 2 and 1 comes back empty.
        db.tDefenderDAO().deleteByPestId(12, 2, 1);
        assertTrue(db.tDefenderDAO().getDefenderType(2, 1).isEmpty());

        T_DiseaseTypeEY disease = new T_DiseaseTypeEY();
        disease.setDisease_id(9);
        disease.setCropping_system(1);
        disease.setPlot_obs(1);
        db.tDiseaseTypeDAO().insertOnlySingle(disease);
        // The first argument, 2, is the severity that getIs_severity reads back. The other three
        // values match the cropping system, disease id and plot observation set on this row.
        db.tDiseaseTypeDAO().updateDiseaseSeverity(2, 1, 9, 1);
        assertEquals(2, db.tDiseaseTypeDAO().getAllByCropping_system(1, 1).get(0).getIs_severity());

        T_Offline_FFSPlotPhoto ffsPhoto = new T_Offline_FFSPlotPhoto();
        ffsPhoto.setName_id(1);
        ffsPhoto.setStatus("false");
        ffsPhoto.setCheck_condition("ffs");
        // The insert returns the new row's id as a long. It is cast to int because
        // update_FFSPlotPhoto takes the id as an int. Once the update sets the status to "true",
        // the photo no longer counts among the "false" ones.
        long photoId = db.t_offline_ffsPlotPhotoDAO().insertOnlySingle(ffsPhoto);
        assertEquals(1, db.t_offline_ffsPlotPhotoDAO().getOnlyStatusfalse("false").size());
        db.t_offline_ffsPlotPhotoDAO().update_FFSPlotPhoto("a.jpg", "http://127.0.0.1/a.jpg", 1, (int) photoId, "true");
        assertTrue(db.t_offline_ffsPlotPhotoDAO().getOnlyStatusfalse("false").isEmpty());

        T_Offline_ControlPlotPhoto controlPhoto = new T_Offline_ControlPlotPhoto();
        controlPhoto.setCheck_condition("control");
        controlPhoto.setStatus("false");
        db.t_offline_controlPlotPhotoDAO().insertOnlySingle(controlPhoto);
        // getIsphoto is given the check_condition value "control" set above.
        assertEquals(1, db.t_offline_controlPlotPhotoDAO().getIsphoto("control").size());

        T_Offline_TechnologyDetails technology = new T_Offline_TechnologyDetails();
        technology.setTechnology_name_id(4);
        technology.setTechnology_name("seed treatment");
        technology.setStatus("false");
        db.t_offline_technologyDetailsDAO().insertOnlySingle(technology);
        assertEquals("seed treatment", db.t_offline_technologyDetailsDAO().getOnlyStatusfalse("false").get(0).getTechnology_name());

        db.t_offline_finalDesicionDAO().insertOnlySingle(pendingDecision());
        assertEquals("spray neem", db.t_offline_finalDesicionDAO().getFinalDesicion().get(0).getFinal_decision());
        assertEquals(1, db.t_offline_finalDesicionDAO().getIsVisitComplete(5).size());
        db.close();
    }

    @Test
    public void dashboardStatusChecksFollowTheSyncFlags() {
        AppDatabase db = open();
        // Only this one row is in the table, so each update below, which takes no row id, can only
        // change this row.
        db.t_offline_finalDesicionDAO().insertOnlySingle(pendingDecision());
        T_Offline_FinalDesicionDAO dao = db.t_offline_finalDesicionDAO();
        assertEquals(1, dao.check_tech_file_status("0").size());
        assertEquals(1, dao.check_farmer_file_status("0").size());
        assertEquals(1, dao.check_ffs_file_status("0").size());
        assertEquals(1, dao.check_control_file_status("0").size());
        assertEquals(1, dao.check_data_sync_status("0").size());

        dao.updatetechnology_image_status("1");
        dao.updatefarmer_image_status("1");
        dao.updateffsplot_image_status("1");
        dao.updatecontrolplot_image_status("1");
        // Besides setting the data flag to "1", this stores 301 as the server sync id, which the
        // last check reads back.
        dao.updateVisit_status(301, "1");
        assertTrue(dao.check_tech_file_status("0").isEmpty());
        assertTrue(dao.check_farmer_file_status("0").isEmpty());
        assertTrue(dao.check_ffs_file_status("0").isEmpty());
        assertTrue(dao.check_control_file_status("0").isEmpty());
        assertTrue(dao.check_data_sync_status("0").isEmpty());
        assertEquals(301, dao.check_data_sync_status("1").get(0).getServer_sync_id());
        db.close();
    }

    @Test
    public void theDatabaseCanBeTakenAgainAfterClose() {
        // Inserts a master pest through the first handle, then closes that handle.
        AppDatabase first = open();
        M_PestEY pest = new M_PestEY();
        pest.setUid(12);
        pest.setName("Aphid");
        pest.setCrop_id(3);
        first.pestDAO().insertOnlySingle(pest);
        first.close();

        // A null context is passed here on purpose. The check at the end shows that AppDelegate
        // keeps its instance from earlier, so the database can be opened again after the close and
        // still holds the pest for crop 3.
        AppDatabase second = AppDelegate.getInstance(null).getAppDatabase();
        assertEquals("Aphid", second.pestDAO().getCropPest(3).get(0).getName());
        second.close();
        assertSame(RuntimeEnvironment.getApplication(), AppDelegate.getInstance(null));
    }
}
