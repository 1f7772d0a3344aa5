/*
 * Exercises offline work and upload. download fills the device with schedules and master tables
 * from the sync screen, and storeFinishedVisit and storePoint write visits and boundary points
 * straight into the Room database. tick then drives EndlessService one wake-up at a time, and
 * results are read back from the server's rows and the local tables. Further tests cover visit
 * history and an Agriculture Assistant's self-schedule. download, storedVisits, tick and row are
 * not private, and VisitsJobsTest reuses them.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.AgSelfSchedules.SelfSchedules;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.common.VisitViewActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.history.HistoryOfVisitsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.offline.OfflineSyncActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.splash.SplashActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.Actions;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.EndlessService;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_DefenderEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlotPhoto;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FarmerDetails;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_TechnologyDetails;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY;

/** Jobs J16-J20 and the rules of the visit upload (J15 runs in VisitsJobsTest): offline downloads, visit history, AA self-schedules. */
public class SyncJobsTest extends JobTestSupport {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Callers close the returned database when done, as storeFinishedVisit, download and
     * storedVisits do.
     */
    private static AppDatabase db() {
        return AppDelegate.getInstance(app()).getAppDatabase();
    }

    /** Opens the drawer entry with this label. */
    private static void drawer(Activity dashboard, String label) {
        // Rows are matched by their rendered text rather than an id: each row is built with
        // getView, the first one containing the label is clicked and the looper idled so the next
        // screen can start; if none matches, an AssertionError fails the test.
        ListView list = view(dashboard, R.id.menuListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row).contains(label)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    /** Taps the field until its list (fetched from the server) shows, then picks the entry at index. */
    private static void pick(Activity a, int field, int index) {
        // Each poll taps the field only while no list dialog is showing, so a list that is still
        // loading from the server is asked for again without opening a second one; chooseItem then
        // picks the index.
        await("a list", () -> {
            if (listDialog() == null) view(a, field).performClick();
            return listDialog() != null;
        });
        chooseItem(index);
    }

    /**
     * Both sides go through String.valueOf, so 410, 410L and "410" all match; a missing key
     * compares as "null".
     */
    static boolean row(Map<String, Object> r, String key, Object value) {
        return String.valueOf(value).equals(String.valueOf(r.get(key)));
    }

    /**
     * Stores a finished visit 2 of plot 302 the way the visit steps leave it: the final decision, both
     * plots' observations with their pest, defender and disease lists, and one photo per photo group
     * (photoStatus "false" = not uploaded yet).
     */
    private static void storeFinishedVisit(int scheduleId, String photoStatus) throws Exception {
        AppDatabase db = db();
        // Every photo row below points at this one small file in the app's files directory.
        File photo = new File(app().getFilesDir(), "obs.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        T_Offline_FinalDesicion fd = new T_Offline_FinalDesicion();
        fd.setUser_id(1); fd.setRole_id(10); fd.setPlot_id(302); fd.setPlot_name("FFS-JAL-302"); fd.setVisit_number(2);
        fd.setHost_farmer_id(502); fd.setSchedule_id(scheduleId); fd.setSeason_id(1); fd.setMODE("OFFLINE");
        fd.setFinal_decision("Spray neem oil"); fd.setIs_complete("true"); fd.setCapture_date_time("2024-07-01 10:00");
        // Every is_*_sync flag is "0" while is_complete is "true", the state of a finished visit
        // that has not been sent.
        fd.setIs_data_sync("0"); fd.setIs_tech_file_sync("0"); fd.setIs_farmer_file_sync("0"); fd.setIs_ffs_file_sync("0"); fd.setIs_control_file_sync("0");
        db.t_offline_finalDesicionDAO().insertOnlySingle(fd);
        // Empty FFS and control plot rows give each of those tables one entry.
        db.t_offline_ffsPlotDAO().insertOnlySingle(new T_Offline_FFSPlot());
        db.t_offline_controlPlotDAO().insertOnlySingle(new T_Offline_ControlPlot());
        // For plot observations 1 and 2 this stores two pests (systems 1 and 3), two defenders
        // (types 2 and 4) and two diseases (systems 1 and 2): 6 rows per observation, 12 in all.
        for (int plotObs = 1; plotObs <= 2; plotObs++) {
            for (int system : new int[]{1, 3}) {
                T_PestEY p = new T_PestEY(); p.setPest_id(system); p.setPest_name("Aphids"); p.setCropping_system(system); p.setPlot_obs(plotObs);
                db.tPestDAO().insertOnlySingle(p);
            }
            for (int type : new int[]{2, 4}) {
                T_DefenderEY d = new T_DefenderEY(); d.setDefender_id(type); d.setDefender_name("Ladybird"); d.setCropping_system(type); d.setPlot_obs(plotObs);
                db.tDefenderDAO().insertOnlySingle(d);
            }
            for (int system : new int[]{1, 2}) {
                T_DiseaseTypeEY d = new T_DiseaseTypeEY(); d.setDisease_id(system); d.setDisease_name("Wilt"); d.setCropping_system(system); d.setPlot_obs(plotObs);
                db.tDiseaseTypeDAO().insertOnlySingle(d);
            }
        }
        T_Offline_TechnologyDetails t = new T_Offline_TechnologyDetails();
        t.setTechnology_name_id(31); t.setTechnology_name("Seed treatment"); t.setImage_url(photo.getPath()); t.setStatus(photoStatus);
        t.setSchedule_id(scheduleId); t.setUser_id(1); t.setPlot_id(302); t.setVisit_number(2);
        db.t_offline_technologyDetailsDAO().insertOnlySingle(t);
        T_Offline_FFSPlotPhoto f = new T_Offline_FFSPlotPhoto();
        f.setName_id(41); f.setName("Pest damage"); f.setImage_url(photo.getPath()); f.setStatus(photoStatus); f.setSchedule_id(scheduleId); f.setUser_id(1); f.setPlot_id(302); f.setVisit_number(2);
        db.t_offline_ffsPlotPhotoDAO().insertOnlySingle(f);
        T_Offline_ControlPlotPhoto c = new T_Offline_ControlPlotPhoto();
        c.setName_id(51); c.setName("Crop stand"); c.setImage_url(photo.getPath()); c.setStatus(photoStatus); c.setSchedule_id(scheduleId); c.setUser_id(1); c.setPlot_id(302); c.setVisit_number(2);
        db.t_offline_controlPlotPhotoDAO().insertOnlySingle(c);
        // Two attendance rows, 7001 with is_complete "Group" and is_farmer "true", and 7002 with
        // "other" and "false", both using the same photo.
        String[][] people = {{"7001", "Group", "true", "Group photo"}, {"7002", "other", "false", "Field day"}};
        for (String[] p : people) {
            T_Offline_FarmerDetails fr = new T_Offline_FarmerDetails();
            fr.setFarmer_name_id(Integer.parseInt(p[0])); fr.setIs_complete(p[1]); fr.setIs_farmer(p[2]); fr.setFarmer_name(p[3]);
            fr.setImage_url(photo.getPath()); fr.setStatus(photoStatus); fr.setSchedule_id(scheduleId); fr.setUser_id(1); fr.setPlot_id(302); fr.setVisit_number(2);
            db.t_offline_farmerDetailsDAO().insertOnlySingle(fr);
        }
        db.close();
    }

    /** ff1's sync screen once "sync" has downloaded the schedules and the master tables for offline work. */
    static Activity download() {
        // The options menu's offline action opens the sync screen, where the sync radio button
        // starts the download.
        shadowOf(loginAs("ff1")).clickMenuItem(R.id.action_offline);
        Activity sync = next();
        click(sync, R.id.syncRadioButton);
        // The session's offline-synced flag ends the first wait; the second also needs a schedule
        // for plot 302 and non-empty pest and rodent-damage tables.
        await("the download", () -> new in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession(app()).isOfflineSynced());
        AppDatabase db = db();
        await("the schedules and master tables stored", () -> db.facilitatorSchedulesDAO().getAll().stream().anyMatch(sc -> sc.getPlot_id() == 302)
                && db.pestDAO().getAll().size() > 0 && db.rodentDamageDAO().getAll().size() > 0);
        db.close();
        return sync;
    }

    /** Visits recorded on the device and not yet sent. */
    static int storedVisits() {
        AppDatabase db = db();
        // The rows from getFinalDesicion are counted as the visits still waiting on the device.
        int n = db.t_offline_finalDesicionDAO().getFinalDesicion().size();
        db.close();
        return n;
    }

    /** One wake-up of the sync service, off the main thread as its loop does it. */
    static void tick(EndlessService service) throws InterruptedException {
        // join blocks until pingServer returns, so each call is one finished wake-up and its work
        // happens off the main thread.
        Thread t = new Thread(service::pingServer);
        t.start();
        t.join();
    }

    /**
     * The rules of the visit upload: a visit the server already holds is not stored twice, and the
     * app drops its local copy (reply 202); a visit the server refuses (reply 200) stays local.
     */
    @Test
    public void visitUploadDuplicateAndRefusal() throws Exception {
        loginAs("ff1");
        // The service is only created, with no start command; each wake-up below is a direct tick.
        EndlessService service = Robolectric.buildService(EndlessService.class).create().get();

        // Schedule 410 is the duplicate case: after one wake-up its local copy is gone and the
        // server still has a single visit row for it.
        storeFinishedVisit(410, "true");
        tick(service);
        await("the duplicate's local copy cleared", () -> storedVisits() == 0);
        assertEquals(1, server.rows("visits").stream().filter(r -> row(r, "schedule_id", 410)).count());

        // Schedule 999 is the refused case: the toast reads "Schedule not found" and the visit
        // stays on the device, count 1.
        storeFinishedVisit(999, "true");
        tick(service);
        await("the refusal shown", () -> "Schedule not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, storedVisits());
    }

    /** The service's geofence upload: once the server holds the points sent, they are removed, and a point stored meanwhile stays. */
    @Test
    public void geofenceUploadKeepsAPointStoredMeanwhile() throws Exception {
        loginAs("ff1");
        EndlessService service = Robolectric.buildService(EndlessService.class).create().get();
        AppDatabase db = db();
        // Three points are stored before the first wake-up; getSyncStatus turning true ends the
        // wait for them to reach the server.
        for (String latitude : new String[]{"19.84", "19.85", "19.86"}) {
            storePoint(db, latitude);
        }
        tick(service);
        await("the points on the server", () -> service.getSyncStatus());
        // The fourth point is stored after that upload; after the second wake-up the server still
        // has 3 rows for plot 301 and the device keeps only the 19.87 point.
        storePoint(db, "19.87");
        tick(service);
        assertEquals(3, server.store().select("geofences", r -> "301".equals(String.valueOf(r.get("plot_id")))).size());
        assertEquals(1, db.plotLatitudeLongitudeDAO().getAll().size());
        assertEquals("19.87", db.plotLatitudeLongitudeDAO().getAll().get(0).getLatitude());
        db.close();
    }

    /** A boundary point of plot 301 marked offline. */
    private static void storePoint(AppDatabase db, String latitude) {
        PlotLatitudeLongitudeEY point = new PlotLatitudeLongitudeEY();
        // Plot id and coordinates are strings in this entity, and every point shares longitude
        // 75.88.
        point.setPlot_id("301");
        point.setLatitude(latitude);
        point.setLongitude("75.88");
        db.plotLatitudeLongitudeDAO().insertOnlySingle(point);
    }

    /**
     * J16: on the sync screen, "sync" downloads the facilitator's schedules and the master tables
     * for offline work into the local tables, and the screen then lists the schedules, each with
     * its date, weekday and plot marking.
     */
    @Test
    public void j16_downloadForOfflineWork() throws Exception {
        Activity sync = download();
        RecyclerView schedules = view(sync, R.id.schedulesRecyclerView);
        await("the schedule list", () -> {
            // Each poll moves the looper's clock 100 ms so delayed list updates get to run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return schedules.getChildCount() > 0;
        });
        // The expected row text is today's ISO date, then its full English weekday name, then
        // "Plot marking" and "Pending", each on its own line.
        java.time.LocalDate today = java.time.LocalDate.now();
        assertTrue(text(schedules), text(schedules).contains(today + "\n" + today.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) + "\nPlot marking\nPending"));
    }

    /** J18: "view all" on the dashboard lists the facilitator's past visits, the one just synced first; a tap shows its details. */
    @Test
    public void j18_historyOfVisitsAndOneVisit() throws Exception {
        Activity dashboard = loginAs("ff1");
        // Visit 2 for schedule 403 is stored with its photos marked as uploaded, and a single
        // wake-up sends it.
        storeFinishedVisit(403, "true");
        tick(Robolectric.buildService(EndlessService.class).create().get());
        await("the visit synced", () -> storedVisits() == 0);
        click(dashboard, R.id.historyViewAllTextView);
        Activity history = next();
        assertTrue(history instanceof HistoryOfVisitsActivity);
        RecyclerView list = view(history, R.id.historyRecyclerView);
        // Two rows are expected: visit 2 just synced and a visit 1 the server already had.
        await("the visit list", () -> list.getChildCount() == 2);
        assertTrue(text(list), text(list).contains("Visit Num #2") && text(list).contains("Visit Num #1"));

        list.getChildAt(0).performClick();
        Activity visit = next();
        assertTrue(visit instanceof VisitViewActivity);
        String shown = text(visit.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Spray neem oil") && shown.contains("Seed treatment") && shown.contains("Sunil Patil"));
    }

    /** J19: an Agriculture Assistant adds a schedule of their own (date, village, plot, class), confirmed with each value captioned. */
    @Test
    public void j19_aaSelfSchedule() throws Exception {
        drawer(loginAs("aa1"), "Self Schedules");
        Activity screen = next();
        assertTrue(screen instanceof SelfSchedules);
        // The date picker is accepted with its default date.
        click(screen, R.id.scheduledateTextView);
        ((DatePickerDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick(screen, R.id.villageDropTextView, 0);
        pick(screen, R.id.plotDropTextView, 0);
        // Index 1 of the visit-number list; the server row is later expected to carry visit_number
        // 2.
        pick(screen, R.id.visitNoTextView, 1);
        click(screen, R.id.addSelfSchedule);
        // The confirmation puts each caption on a line above its value, such as "Village" then
        // "Nandapur".
        assertTrue(text(latestDialog().getWindow().getDecorView()).contains("Village\nNandapur\nPlot\nFFS-JAL-301 Kharif"));
        latestDialog().findViewById(R.id.updateButton).performClick();
        // The new server row must have user_id 2, visit_number 2 and is_completed 0; once saved,
        // the app goes back to the splash screen.
        await("the schedule on the server", () -> server.rows("schedules").stream().anyMatch(r ->
                row(r, "user_id", 2) && row(r, "visit_number", 2) && row(r, "is_completed", 0)));
        assertTrue(next() instanceof SplashActivity);
    }
}
