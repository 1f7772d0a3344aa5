package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.offline.OfflineSyncActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.schedule_plot_details.SchedulePlotDetailsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.Visitobservation;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.screen.FarmerAttendance;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.screen.TechnologyAdop;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.Actions;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.EndlessService;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.OnlineOfflineMode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Schedules and field visits (jobs J12-J15) of a facilitator, against the stand-in server. */
public class VisitsJobsTest extends JobTestSupport {

    /** J12: the facilitator's schedules on the dashboard, today's and later ones, kept for offline use. */
    @Test
    public void dashboardListsTheSchedules() throws Exception {
        Activity dashboard = home();
        RecyclerView list = dashboard.findViewById(R.id.schedulesRecyclerView);
        settle("the schedules", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        String shown = rows(list);
        assertTrue(shown, shown.contains("FFS-JAL-301 (Soybean)\nVisit 1") && shown.contains("FFS-JAL-302 (Cotton)\nVisit 3"));
        assertEquals(5, new JSONArray(AppSettings.getInstance().getValue(dashboard, "kSCHEDULES", "[]")).length());
    }

    /** J13: a scheduled plot's details and its past visits, as the dashboard opens them (ONLINE). */
    @Test
    public void scheduledPlotShowsItsDetailsAndPastVisits() throws Exception {
        mark(302);
        Activity details = openSchedule(home(), "FFS-JAL-302 (Cotton)\nVisit 2");

        assertTrue(((TextView) details.findViewById(R.id.nameTextView)).getText().toString().contains("Suresh Dhage"));
        assertTrue(((TextView) details.findViewById(R.id.plotTextView)).getText().toString().contains("FFS-JAL-302"));
        RecyclerView history = details.findViewById(R.id.recyclerView);
        settle("past visits", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        history.measure(0, 0);
        history.layout(0, 0, 1000, 1000);
        assertTrue(text(history).contains("Visit 1"));
    }

    /** The rules the visit rests on: visit 2 needs both plots' sowing details; a visit done on this device is not recorded twice. */
    @Test
    public void visitNeedsSowingDetailsAndIsRecordedOnce() throws Exception {
        mark(302);
        Activity dashboard = home();
        Activity details = openSchedule(dashboard, "FFS-JAL-302 (Cotton)\nVisit 2");
        click(details, R.id.nextButton);
        assertEquals("Please update complete date of sowing details", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        sow(302, 3, 0);
        Activity refreshing = launch(new Intent(dashboard, dashboard.getClass()));
        settle("the sowing details cached", () -> AppSettings.getInstance().getValue(refreshing, "kSCHEDULES", "").contains("ffs_major_crop_date_of_sowing"));
        dashboard = launch(new Intent(dashboard, dashboard.getClass()));
        details = openSchedule(dashboard, "FFS-JAL-302 (Cotton)\nVisit 2");
        click(details, R.id.nextButton);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(Visitobservation.class.getName(), started.getComponent().getClassName());

        T_Offline_FinalDesicion done = new T_Offline_FinalDesicion();
        done.setSchedule_id(403);
        done.setIs_complete("true");
        AppDatabase db = AppDelegate.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase();
        db.t_offline_finalDesicionDAO().insertOnlySingle(done);
        db.close();
        Activity again = openSchedule(dashboard, "FFS-JAL-302 (Cotton)\nVisit 2");
        settle("next hidden", () -> again.findViewById(R.id.nextButton).getVisibility() == View.GONE);
    }

    /**
     * J14: visit 2 of an intercrop plot recorded offline in the stepper, whole: two guest farmers
     * present with the three attendance photos, every observation of both crops of the FFS plot and
     * of the control plot (a pest, a defender, a disease with its severity, the conditions and the
     * photos), a technology with its photo and the final decision; the local tables hold it,
     * complete, and the sync screen opens. Complete is refused while a required field of the final
     * decision is empty.
     */
    @Test
    public void visitTwoIsRecordedInTheStepper() throws Exception {
        Activity visit = recordVisitTwo(false);
        assertEquals(OfflineSyncActivity.class.getName(), shadowOf(visit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(visit.isFinishing());
        AppDatabase db = AppDelegate.getInstance(visit).getAppDatabase();
        assertEquals(1, db.t_offline_finalDesicionDAO().getAll("true").size());
        assertEquals(1, db.t_offline_ffsPlotDAO().getAll("true").size());
        assertEquals(1, db.t_offline_controlPlotDAO().getAll("true").size());
        assertEquals(2, db.t_offline_farmerDetailsDAO().getCheckfarmer("false").size());
        assertEquals(1, db.tPestDAO().getTypePest(1, 1).size());
        assertEquals(1, db.tPestDAO().getTypePest(3, 1).size());
        assertEquals(1, db.tPestDAO().getTypePest(1, 2).size());
        assertEquals(2, db.tDiseaseTypeDAO().getDiseaseType(1, 1).get(0).getIs_severity());
        assertEquals(2, db.tDiseaseTypeDAO().getDiseaseType(2, 1).get(0).getIs_severity());
        assertEquals(3, db.tDiseaseTypeDAO().getDiseaseType(1, 2).get(0).getIs_severity());
        assertEquals(3, db.t_offline_ffsPlotPhotoDAO().getAll().size());
        assertEquals(2, db.t_offline_controlPlotPhotoDAO().getAll().size());
        assertEquals(1, db.t_offline_technologyDetailsDAO().getAll().size());
        db.close();
    }

    /**
     * J15: a visit recorded from the schedules downloaded for offline work (the sowing dates set) is
     * listed on the sync screen; its sync button starts the sync service, which uploads the photos,
     * then the visit, and clears the local tables.
     */
    @Test
    public void recordedVisitIsUploaded() throws Exception {
        upload(launch(shadowOf(recordVisitTwo(true)).getNextStartedActivity()));
        // every photo of the visit, once or again if a wake-up came before its reply
        assertEquals(9, server.rows("visit_images").stream().filter(r -> SyncJobsTest.row(r, "schedule_id", 402))
                .map(r -> r.get("step") + "/" + r.get("primaryKey")).distinct().count());
        assertTrue(server.rows("visits").stream().anyMatch(r -> SyncJobsTest.row(r, "schedule_id", 402) && SyncJobsTest.row(r, "final_decision", "Spray neem oil")));
        assertTrue(server.rows("schedules").stream().anyMatch(r -> SyncJobsTest.row(r, "id", 402) && SyncJobsTest.row(r, "is_completed", 1)));
        AppDatabase db = AppDelegate.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase();
        assertEquals(0, db.t_offline_technologyDetailsDAO().getAll().size() + db.t_offline_farmerDetailsDAO().getAll().size() + db.tPestDAO().getAll().size());
        db.close();
    }

    /** J13-J15 for visit 1, which has no plot steps: its plot shows no past visits; it is recorded, listed on the sync screen and uploaded, and its schedule closes. */
    @Test
    public void visitOneIsRecordedAndUploaded() throws Exception {
        mark(301);
        deviceCamera();
        Activity details = openSchedule(home(), "FFS-JAL-301 (Soybean)\nVisit 1");
        awaitReplies();
        assertEquals("a plot never visited says so", View.VISIBLE, details.findViewById(R.id.emptyTextView).getVisibility());
        click(details, R.id.nextButton);
        upload(launch(shadowOf(recordVisit(launch(shadowOf(details).getNextStartedActivity()), "Seed treatment")).getNextStartedActivity()));
        assertTrue(server.rows("visits").stream().anyMatch(r -> SyncJobsTest.row(r, "schedule_id", 401) && SyncJobsTest.row(r, "final_decision", "Spray neem oil")));
        assertTrue(server.rows("schedules").stream().anyMatch(r -> SyncJobsTest.row(r, "id", 401) && SyncJobsTest.row(r, "is_completed", 1)));
    }

    /**
     * Records visit 2 of the intercrop plot 301, marked and sown, from its schedule on the dashboard
     * or (offline) on the sync screen once the schedules are downloaded; returns the stepper.
     */
    private Activity recordVisitTwo(boolean offline) throws Exception {
        mark(301);
        sow(301, 1, 4);
        deviceCamera();
        Activity details = offline ? openSchedule(SyncJobsTest.download(), java.time.LocalDate.now().plusDays(7).toString())
                : openSchedule(home(), "FFS-JAL-301 (Soybean)\nVisit 2");
        click(details, R.id.nextButton);
        return recordVisit(launch(shadowOf(details).getNextStartedActivity()), "Neem extract spray",
                new String[]{"Girdle beetle", "Yellow mosaic", "Pod borer", "Wilt"}, new String[]{"Stem fly", "Rust"});
    }

    /**
     * Records a visit of plot 301 in the stepper up to the confirmed Complete: both guests of the
     * plot with the three attendance photos, each plot step (observe: for each crop the step shows,
     * its pest and disease), the technology with its photo, and the final decision (refused while
     * empty, then confirmed); returns the stepper.
     */
    private static Activity recordVisit(Activity visit, String technology, String[]... plotSteps) {
        stepReady();
        for (String row : new String[]{"Sita Gholap", "Mahadev Pawar", "Group photo", "Snacks photo", "Attendance sheet photo"}) {
            choose(visit, R.id.farmernameDropTextView, row);
            if (row.endsWith(" photo")) {
                photo(visit, R.id.imageView, "kTECH_DEMO_PATH1");
            }
            click(visit, R.id.button);
            settle("the attendance row", () -> "Select Farmer name".contentEquals(((TextView) visit.findViewById(R.id.farmernameDropTextView)).getText()));
        }
        next(visit);

        // FFS plot, then control plot
        for (int i = 0; i < plotSteps.length; i++) {
            observe(visit, 2 + i, plotSteps[i]);
            next(visit);
        }

        // technology with its photo
        choose(visit, R.id.techDropTextView, technology);
        photo(visit, R.id.visit_attachment_imageView, "kTECH_DEMO_PATH1");
        click(visit, R.id.technology_add);
        AppDatabase db = AppDelegate.getInstance(visit).getAppDatabase();
        settle("the technology row", () -> db.t_offline_technologyDetailsDAO().getAll().size() == 1);
        db.close();
        next(visit);

        // the final decision: refused while empty, then confirmed
        clickText(visit, "Complete");
        settle("refusal", () -> "Please add final decision".equals(ShadowToast.getTextOfLatestToast()));
        type(visit, R.id.decisionEditText, "Spray neem oil");
        type(visit, R.id.numbersOfMale, "1");
        type(visit, R.id.numbersOfFeMale, "1");
        clickText(visit, "Complete");
        settle("the confirmation", () -> latestDialog() instanceof android.app.AlertDialog && latestDialog().isShowing());
        ((android.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle("the visit stored", visit::isFinishing);
        return visit;
    }

    /**
     * The one visit the sync screen lists, sent with its sync button: the sync service uploads its
     * photos, then the visit, and clears the local tables.
     */
    private static void upload(Activity sync) throws InterruptedException {
        RecyclerView visits = sync.findViewById(R.id.offlineRecyclerView);
        settle("the recorded visit", () -> visits.getChildCount() == 1);
        assertTrue(text(visits), text(visits).contains("FFS-JAL-301") && !text(visits).contains("["));
        visits.getChildAt(0).findViewById(R.id.visit_syncData5).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Actions.START.name(), started.getAction());
        EndlessService service = Robolectric.buildService(EndlessService.class, started).create().startCommand(0, 1).get();
        // the service wakes again (every two minutes on a device) until the visit is sent: a photo group
        // a wake-up, again for a photo whose reply or record came too late, then the visit
        for (int wakeUps = 0; SyncJobsTest.storedVisits() > 0; wakeUps++) {
            assertTrue("the visit sent within 20 wake-ups", wakeUps < 20);
            awaitQuiet(EndlessService.class.getName());
            SyncJobsTest.tick(service);
            awaitQuiet(EndlessService.class.getName());
        }
    }

    /**
     * Fills the shown plot step whole: every number; for the major crop, then for the inter crop if
     * given (both sections shown), the pest and its first defender (deleted once and chosen again),
     * the disease with the severity, the condition by eye and a photo; the first entry of every
     * condition list still empty, and a photo of the chart.
     */
    private static void observe(Activity visit, int severity, String... pestAndDisease) {
        fillNumbers(visit.getWindow().getDecorView());
        for (int c = 0; c < pestAndDisease.length; c += 2) {
            int[] v = CROP_VIEWS[c / 2];
            assertTrue(visit.getResources().getResourceEntryName(v[0]), visit.findViewById(v[0]).isShown());
            choose(visit, v[1], pestAndDisease[c]);
            choose(visit, v[2], null);
            // the defender's row deleted takes that defender away; it is chosen again
            RecyclerView defenders = visit.findViewById(v[6]);
            settle("the defender row", () -> defenders.getAdapter() != null && defenders.getAdapter().getItemCount() == 1);
            defenders.measure(0, 0);
            defenders.layout(0, 0, 1000, 1000);
            defenders.getChildAt(0).findViewById(R.id.trashImageView).performClick();
            settle("the defender row deleted", () -> defenders.getAdapter().getItemCount() == 0);
            choose(visit, v[2], null);
            severity(visit, v[3], v[4], pestAndDisease[c + 1], severity);
            ((android.widget.Spinner) visit.findViewById(v[5])).setSelection(2);
        }
        for (int drop : new int[]{R.id.varietyDropTextView, R.id.irrigationMethodDropTextView, R.id.weedsTypeDropTextView, R.id.rodentDropTextView,
                R.id.soilCondDropTextView, R.id.weatherCondDropTextView, R.id.windCondDropTextView, R.id.rainfallDropTextView, R.id.rodentDropTextView2}) {
            TextView field = visit.findViewById(drop);
            if (field.isShown() && field.isEnabled() && field.getText().length() == 0) {
                choose(visit, drop, null);
            }
        }
        for (String kind : pestAndDisease.length > 2 ? new String[]{"Major Crop Observation", "Inter Crop Observation", "Chart"} : new String[]{"Major Crop Observation", "Chart"}) {
            choose(visit, R.id.image_name_dropTextView, kind);
            photo(visit, R.id.attch1ImageView, "kOBS_PATH1");
            click(visit, R.id.add_image);
            settle("the photo row", () -> "Select..".contentEquals(((TextView) visit.findViewById(R.id.image_name_dropTextView)).getText()));
        }
    }

    /** The major and the inter crop's section of a plot step: its layout, pest, defender, disease, disease list, condition by eye and defender list. */
    private static final int[][] CROP_VIEWS = {
            {R.id.major_crop_layout, R.id.pestDropTextView, R.id.defenderDropTextView, R.id.diseasesTypeDropTextView, R.id.diseaseRecyclerView, R.id.spinner_major, R.id.defenderRecyclerView},
            {R.id.inter_crop_layout, R.id.pestDropTextView2, R.id.defenderDropTextView2, R.id.diseasesTypeDropTextView2, R.id.diseaseRecyclerView2, R.id.spinner_Inter, R.id.defenderRecyclerView2}};

    private static void fillNumbers(View v) {
        if (v instanceof android.widget.EditText && v.isShown() && v.isEnabled() && ((TextView) v).getText().length() == 0) {
            ((TextView) v).setText("2");
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            fillNumbers(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    /** Takes a photo with the step's camera view and waits until the step has compressed it (its path stored under key). */
    private static void photo(Activity visit, int camera, String key) {
        AppSettings.getInstance().setValue(visit, key, "");
        click(visit, camera);
        answerCamera(visit);
        settle("the photo compressed", () -> !AppSettings.getInstance().getValue(visit, key, "").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the main looper, its clock moving on (the steps post delayed updates), until the condition holds. */
    private static void settle(String what, java.util.function.BooleanSupplier condition) {
        await(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The stepper's Next, then the new step's ready. */
    private static void next(Activity a) {
        clickText(a, "Next");
        stepReady();
    }

    /** Lets the steps' workers finish and their delayed updates run: the first resets a step's form. */
    private static void stepReady() {
        awaitQuiet(in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps.Technology.class.getPackage().getName());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    private static void clickText(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), b -> b instanceof android.widget.Button && b.getVisibility() == View.VISIBLE
                && label.contentEquals(((TextView) b).getText()));
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Opens the list of the drop-down view (again while its entries are still loading) and chooses
     * an entry (null: the first; names match as read, the downloaded ones join an empty middle name
     * with two spaces).
     */
    private static void choose(Activity a, int drop, String label) {
        settle("a list with " + label, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.ListView list = d == null || !d.isShowing() ? null
                    : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                    : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView() : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (label == null || label.equals(String.valueOf(list.getAdapter().getItem(i)).replaceAll("\\s+", " "))) {
                    list.performItemClick(null, i, i);
                    d.dismiss();
                    return true;
                }
            }
            if (d != null) {
                d.dismiss();
            }
            click(a, drop);
            return false;
        });
    }

    /** Chooses the disease, then the severity (its place in the list) in the disease's row. */
    private static void severity(Activity a, int drop, int rows, String disease, int level) {
        choose(a, drop, disease);
        RecyclerView list = a.findViewById(rows);
        settle("the disease row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        android.widget.Spinner spinner = list.getChildAt(0).findViewById(R.id.severitySpinner);
        spinner.setSelection(level);
        spinner.measure(0, 0);
        spinner.layout(0, 0, 1000, 100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * ff1's dashboard once the schedules fetched at login are cached: the dashboard lists the
     * cached schedules when it opens and only refreshes the cache while open.
     */
    private static Activity home() throws Exception {
        Activity dashboard = loginAs("ff1");
        settle("the cached schedules", () -> AppSettings.getInstance().getValue(dashboard, "kSCHEDULES", "").startsWith("[{"));
        return launch(new Intent(dashboard, dashboard.getClass()));
    }

    /** Taps the dashboard's schedule row that shows this text, and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static Activity openSchedule(Activity dashboard, String row) {
        RecyclerView list = dashboard.findViewById(R.id.schedulesRecyclerView);
        settle("the schedule " + row, () -> list.getAdapter() != null && rows(list).contains(row));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (text(holder.itemView).contains(row)) {
                holder.itemView.performClick();
                break;
            }
        }
        return JobTestSupport.next();
    }

    /** The text of every row of the list (the list scrolls sideways, one row in view). */
    @SuppressWarnings("unchecked")
    private static String rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            b.append(text(holder.itemView));
        }
        return b.toString();
    }

    /** The plot's boundary marked, as the geo-fencing job sends it. */
    private void mark(int plot) throws Exception {
        JSONArray points = new JSONArray();
        for (double[] p : new double[][]{{19.84, 75.88}, {19.85, 75.88}, {19.85, 75.89}}) {
            points.put(new JSONObject().put("latitude", p[0]).put("longitude", p[1]));
        }
        post("geofencingServices/insert-geo-fencing-data-of-plot", new JSONObject().put("plot_id", plot).put("user_id", 1).put("PlotGeoFence", points));
    }

    /**
     * Sowing details of both plots, as the sowing form sends them (dates dd-MM-yyyy), with the
     * variety of the major crop and, if not 0, the FFS plot's inter crop.
     */
    private void sow(int plot, int variety, int interVariety) throws Exception {
        JSONObject req = new JSONObject().put("plot_id", plot)
                .put("ffs_major_date_of_sowing", "20-06-2024").put("ffs_major_method_of_sowing_id", 1)
                .put("ffs_major_variety_id", variety).put("ffs_irrigation_Method_id", 1)
                .put("control_major_date_of_sowing", "21-06-2024").put("control_major_method_of_sowing_id", 1)
                .put("control_major_variety_id", variety).put("control_irrigation_Method_id", 1);
        if (interVariety != 0) {
            req.put("ffs_inter_date_of_sowing", "20-06-2024").put("ffs_inter_method_of_sowing_id", 2).put("ffs_inter_variety_id", interVariety);
        }
        post("visitService/facilitators-visits-sowing-date-update", req);
    }

    private JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The visit screens that nothing opens ask for the location first, and set themselves up once it is granted. */
    @Test
    public void visitScreensSetUpOnceTheLocationIsGranted() {
        Object[][] screens = {{FarmerAttendance.class, R.id.btn_attendance_sheet_submit}, {TechnologyAdop.class, R.id.btnTechSubmit}};
        for (Object[] screen : screens) {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
            ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(screen[0] + " set up", controller.get().findViewById((int) screen[1]).hasOnClickListeners());
            controller.destroy();
        }
    }

}
