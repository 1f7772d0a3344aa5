/*
 * Drives the plot-geofencing screens end to end under Robolectric as the facilitator ff1.
 * openPlotList walks from the dashboard drawer through the village and farmer lists to the plot
 * list. chooseMode then opens either the online map or the offline GPS screen through a dialog,
 * and walk feeds simulated GPS fixes and adds each corner as a point. Each test checks the outcome
 * in the server's geofences and plots tables, or in the device's Room table of offline points. The
 * helpers rest on JobTestSupport's loginAs, next, await, view, click and text, and on the server
 * already holding plot 301 with code FFS-JAL-301.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.MapActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.OfflincePlotCompleteListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.OfflineGPS;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.PlotListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.PlotVillageListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.ViewMapActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;

/** Plot geofencing (jobs J22-J25) as the facilitator ff1 does it, on the stand-in server. */
public class GeoJobsTest extends JobTestSupport {

    /** Corners of a small plot near the seeded village, walked in order. */
    private static final double[][] CORNERS = {{19.8400, 75.8800}, {19.8400, 75.8812}, {19.8411, 75.8812}, {19.8411, 75.8800}};

    /** Login as ff1 -> drawer "plot geofencing" (id 16) -> village 1001 -> its host farmer -> the plot list (J22). */
    private Activity openPlotList() {
        Activity dashboard = loginAs("ff1");
        ListView menu = view(dashboard, R.id.menuListView);
        // The drawer's items are JSONObjects, and only the entry whose "id" is 16 is clicked;
        // optInt's default of -1 makes entries without an id never match.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            Object entry = menu.getAdapter().getItem(i);
            if (entry instanceof JSONObject && ((JSONObject) entry).optInt("id", -1) == 16) {
                // getView builds a fresh row for position i so performItemClick has a view to hand
                // to the listener; position and row id are both passed as i.
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                break;
            }
        }
        Activity villages = next();
        assertTrue(villages instanceof PlotVillageListActivity);
        // The first row is taken on both the village and the farmer lists, so the path needs the
        // first village and its first farmer to lead to plot 301.
        tapRow(villages, 0);
        Activity farmers = next();
        tapRow(farmers, 0);
        Activity plots = next();
        assertTrue(plots instanceof PlotListActivity);
        // Waiting for rows here hands callers a plot list that is already populated.
        rows(plots);
        return plots;
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView rv = view(a, R.id.recyclerView);
        // await polls until the adapter is attached and at least one child is laid out; the
        // activity's class name goes into the failure label.
        await("rows on " + a.getLocalClassName(), () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    private static void tapRow(Activity a, int position) {
        // getChildAt counts laid-out children, not adapter positions, so position must be a
        // visible row; idling the main looper lets the click's posted work, such as starting the
        // next activity, run before returning.
        rows(a).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first plot and picks "Online" or "Offline" in the dialog that asks. */
    private static Activity chooseMode(Activity plots, int button) {
        // The tap opens the mode dialog; the tests pass BUTTON_POSITIVE to reach MapActivity and
        // BUTTON_NEGATIVE to reach OfflineGPS.
        tapRow(plots, 0);
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(button).performClick();
        return next();
    }

    /** Stands at each corner in turn (GPS fix fed to the device) and adds it as a point. */
    private static void walk(Activity marking, int corners) {
        LocationManager lm = (LocationManager) marking.getSystemService(Context.LOCATION_SERVICE);
        // Coordinates come from CORNERS, so a corners value above its 4 rows throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < corners; i++) {
            // The app's location listener takes a fix at most every 10 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            // Each fix gets accuracy, wall-clock time and an elapsed-realtime stamp along with the
            // corner's latitude and longitude.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(CORNERS[i][0]);
            fix.setLongitude(CORNERS[i][1]);
            fix.setAccuracy(4f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // simulateLocation delivers the fix to the registered listeners; idling afterwards
            // lets the screen take it in before Add point is pressed.
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            click(marking, R.id.addPointButton);
        }
        // After four corners the decor view must show "Boundary points : 4".
        assertTrue(text(marking.getWindow().getDecorView()).contains("Boundary points : " + corners));
    }

    /** Location allowed and the GPS on, as the marking screens need. */
    private static void gpsOn() {
        // Fine and coarse location are granted on the application, and the location setting and
        // GPS provider are switched on; the tests call this before any marking screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Advances the main looper's clock by 100 ms and always returns true, so it can lead an &&
     * inside an await condition and keep time moving between polls.
     */
    private static boolean tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private List<Map<String, Object>> boundaryOf(int plotId) {
        // Both sides go through String.valueOf, so a plot_id stored as a Long or as a String
        // matches 301 alike.
        return server.store().select("geofences", r -> String.valueOf(r.get("plot_id")).equals(String.valueOf(plotId)));
    }

    private static List<PlotLatitudeLongitudeEY> storedPoints() {
        // Reads every row of the device's Room table of boundary points marked offline.
        return AppDelegate.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().plotLatitudeLongitudeDAO().getAll();
    }

    @Test
    public void j22_findPlotToMark() {
        Activity plots = openPlotList();
        String shown = text(plots.getWindow().getDecorView());
        // The full screen text is the assertion message, shown if the plot code is absent.
        assertTrue(shown, shown.contains("Plot Code : FFS-JAL-301"));
    }

    @Test
    public void j23_markBoundaryOnline() {
        gpsOn();
        Activity map = chooseMode(openPlotList(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(map instanceof MapActivity);
        walk(map, 4);
        click(map, R.id.saveBoundaryButton);
        // Saving sends the four walked points; the wait ends once the server holds exactly four
        // rows for plot 301.
        await("the boundary on the server", () -> boundaryOf(301).size() == 4);
        // Index 2 is the third row; the test expects it to be CORNERS[2], latitude 19.8411, stored
        // as text, with mode ONLINE.
        Map<String, Object> third = boundaryOf(301).get(2);
        assertEquals("19.8411", String.valueOf(third.get("Latitude")));
        assertEquals("ONLINE", String.valueOf(third.get("mode")));
        // Saving online also sets the plot's plot_marking to "true" on the server.
        assertEquals("true", String.valueOf(server.store().byId("plots", 301).get("plot_marking")));
        // the map screen follows the position only while it is open
        org.robolectric.android.controller.ActivityController<MapActivity> again = Robolectric.buildActivity(MapActivity.class, map.getIntent()).setup();
        LocationManager lm = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        // The supplier looks for an AppLocationManager listener whose base context is the new
        // activity; it must be registered while the activity is alive and gone after destroy().
        java.util.function.BooleanSupplier followed = () -> shadowOf(lm).getLocationUpdateListeners().stream()
                .anyMatch(l -> l instanceof AppLocationManager && ((AppLocationManager) l).getBaseContext() == again.get());
        assertTrue(followed.getAsBoolean());
        again.destroy();
        assertFalse(followed.getAsBoolean());
    }

    @Test
    public void j24_markBoundaryOfflineThenUpload() {
        gpsOn();
        Activity gps = chooseMode(openPlotList(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(gps instanceof OfflineGPS);
        walk(gps, 4);
        click(gps, R.id.saveBoundaryButton);
        // Saving on the offline screen leads straight to the upload list.
        Activity upload = next();
        assertTrue(upload instanceof OfflincePlotCompleteListActivity);
        // All four points are in the local table before any upload.
        assertEquals(4, storedPoints().size());
        // The upload list sends the points 100 ms after loading them: let the clock run.
        await("the stored points on the server", () -> tick() && boundaryOf(301).size() == 4);
        // Points sent from the device reach the server with mode OFFLINE, unlike the ONLINE rows
        // of j23.
        assertEquals("OFFLINE", String.valueOf(boundaryOf(301).get(0).get("mode")));
        // The local points are removed only after the upload, so this wait keeps ticking the clock
        // as well.
        await("the stored points to be cleared", () -> tick() && storedPoints().isEmpty());
    }

    @Test
    public void j25_viewThenDeleteBoundary() {
        // Corners 0 to 2 go straight into the server's geofences with positions 0 to 2, and plot
        // 301 gets plot_marking "true" and mode "online", so the plot shows as already marked.
        for (int i = 0; i < 3; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("plot_id", 301L);
            p.put("position", (long) i);
            p.put("Latitude", String.valueOf(CORNERS[i][0]));
            p.put("Longitude", String.valueOf(CORNERS[i][1]));
            server.store().insert("geofences", p);
        }
        server.store().byId("plots", 301).put("plot_marking", "true");
        server.store().byId("plots", 301).put("mode", "online");

        Activity plots = openPlotList();
        // With the plot marked, the tap leads to ViewMapActivity without the mode dialog used in
        // j23 and j24.
        tapRow(plots, 0);
        Activity view = next();
        assertTrue(view instanceof ViewMapActivity);
        await("the boundary points", () -> text(view.getWindow().getDecorView()).contains("Boundary points : 3"));
        String shown = text(view.getWindow().getDecorView());
        // The second point is CORNERS[1], stored as "19.84" and "75.8812", and must appear in that
        // form.
        assertTrue(shown, shown.contains("Latitude : 19.84\nLongitude : 75.8812"));
        click(view, R.id.deleteBoundaryButton);
        // Deleting must both empty plot 301's geofences on the server and finish the view screen.
        await("the boundary to be deleted", () -> boundaryOf(301).isEmpty() && view.isFinishing());
        // The delete also resets the plot's plot_marking to "false".
        assertEquals("false", String.valueOf(server.store().byId("plots", 301).get("plot_marking")));
    }
}
