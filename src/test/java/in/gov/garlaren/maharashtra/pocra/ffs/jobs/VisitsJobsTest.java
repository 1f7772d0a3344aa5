package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.schedule_plot_details.SchedulePlotDetailsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.visits.Visitobservation;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Schedules and field visits (jobs J12, J13, J14) of a facilitator, against the stand-in server. */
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

        sow(302);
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
     * J14: visit 2 recorded offline in the stepper: two guest farmers present, a pest and a disease
     * with its severity on the FFS plot and on the control plot, a technology with its
     * photo; the local tables hold it, and the visit cannot be completed while the plot
     * observations are incomplete.
     */
    @Test
    public void visitTwoIsRecordedInTheStepper() throws Exception {
        mark(302);
        sow(302);
        post("farmService/add-guest", new JSONObject().put("first_name", "Kiran").put("last_name", "More")
                .put("mobile", "9100000599").put("gender", "M").put("plot_id", 302).put("user_id", 1));
        deviceCamera();
        Activity details = openSchedule(home(), "FFS-JAL-302 (Cotton)\nVisit 2");
        click(details, R.id.nextButton);
        Activity visit = launch(shadowOf(details).getNextStartedActivity());

        // attendance: both guests of the plot
        settle("the plot's farmers", () -> server.requests().stream().anyMatch(r -> r.endsWith("plotService/farmers/302")));
        for (String guest : new String[]{"Lata Dhage", "Kiran More"}) {
            choose(visit, R.id.farmernameDropTextView, guest);
            click(visit, R.id.button);
            settle("the guest row", () -> "Select Farmer name".contentEquals(((TextView) visit.findViewById(R.id.farmernameDropTextView)).getText()));
        }
        next(visit);

        // FFS plot, then control plot: a pest each, and a disease with its severity
        choose(visit, R.id.pestDropTextView, "Pink bollworm");
        severity(visit, "Leaf reddening", 2);
        next(visit);
        choose(visit, R.id.pestDropTextView, "Whitefly");
        severity(visit, "Leaf reddening", 3);
        next(visit);

        // technology with its photo
        choose(visit, R.id.techDropTextView, "Yellow sticky traps");
        click(visit, R.id.visit_attachment_imageView);
        answerCamera(visit);
        // the step compresses the photo in the background before it can be added
        await("the photo compressed", () -> !"none".equals(AppSettings.getInstance().getValue(visit, "kTECH_DEMO_PATH1", "none")));
        click(visit, R.id.technology_add);
        AppDatabase db = AppDelegate.getInstance(visit).getAppDatabase();
        settle("the technology row", () -> db.t_offline_technologyDetailsDAO().getAll().size() == 1);
        assertEquals(2, db.t_offline_farmerDetailsDAO().getFarmerDetails("true").size());
        assertEquals(1, db.tPestDAO().getTypePest(1, 1).size());
        assertEquals(1, db.tPestDAO().getTypePest(1, 2).size());
        assertEquals(2, db.tDiseaseTypeDAO().getDiseaseType(1, 1).get(0).getIs_severity());
        assertEquals(3, db.tDiseaseTypeDAO().getDiseaseType(1, 2).get(0).getIs_severity());
        db.close();

        // the visit is not complete while the plot observations are incomplete
        next(visit);
        clickText(visit, "Complete");
        settle("refusal", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Please complete"));
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the main looper, its clock moving on (the steps post delayed updates), until the condition holds. */
    private static void settle(String what, java.util.function.BooleanSupplier condition) {
        await(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The stepper's Next. */
    private static void next(Activity a) {
        clickText(a, "Next");
    }

    private static void clickText(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View v, String label) {
        if (v instanceof android.widget.Button && v.getVisibility() == View.VISIBLE && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Opens the list of the drop-down view (again while its entries are still loading) and chooses an entry. */
    private static void choose(Activity a, int drop, String label) {
        settle("a list with " + label, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.ListView list = d == null || !d.isShowing() ? null
                    : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                    : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView() : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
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
    private static void severity(Activity a, String disease, int level) {
        choose(a, R.id.diseasesTypeDropTextView, disease);
        RecyclerView list = a.findViewById(R.id.diseaseRecyclerView);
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

    /** Sowing details of both plots of a sole-crop plot, as the sowing update job sends them. */
    private void sow(int plot) throws Exception {
        JSONObject req = new JSONObject().put("plot_id", plot)
                .put("ffs_major_date_of_sowing", "2024-06-20").put("ffs_major_method_of_sowing_id", 1)
                .put("ffs_major_variety_id", 3).put("ffs_irrigation_Method_id", 1)
                .put("control_major_date_of_sowing", "2024-06-21").put("control_major_method_of_sowing_id", 1)
                .put("control_major_variety_id", 3).put("control_irrigation_Method_id", 1);
        post("visitService/facilitators-visits-sowing-date-update", req);
    }

    private JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
