package in.gov.garlaren.maharashtra.pocra.ffs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import in.gov.garlaren.maharashtra.pocra.ffs.activity.season.SeasonActivity;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** Starts the back-end stand-in for each test and drives the app's screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {
    protected Server server;

    @Before
    public void startServer() {
        server = Server.start(0);
        System.setProperty("ffs.server", "http://127.0.0.1:" + server.port());
        // a device with automatic date, time and time zone, as the dashboard requires
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        // FileProvider keeps its roots in a static cache across tests, but each test has its own
        // storage folders
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        System.clearProperty("ffs.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Creates, starts and resumes an activity the way the system would for this intent. */
    protected static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Waits for the next screen that the app starts, and opens it. */
    protected static Activity next() {
        final Intent[] started = new Intent[1];
        await("a screen to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return launch(started[0]);
    }

    /** Opens the manifest's launcher activity and the screen it leads to. */
    protected static Activity startApp() {
        Context app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return next();
    }

    protected static Activity loginAs(String user) {
        return loginAs(user, "Pass@123");
    }

    /**
     * Logs in from the app's start and, for a one-role user, picks the first season: returns the
     * role's dashboard (or the role choice of a multi-role user).
     */
    protected static Activity loginAs(String user, String password) {
        Activity login = startApp();
        type(login, R.id.userNameEditText, user);
        type(login, R.id.passwordEditText, password);
        click(login, R.id.loginButton);
        Activity home = next();
        return home instanceof SeasonActivity ? chooseSeason(home) : home;
    }

    protected static Activity chooseSeason(Activity season) {
        await("the season list", () -> {
            view(season, R.id.seasonDropTextView).performClick();
            return listDialog() != null;
        });
        chooseItem(0);
        click(season, R.id.proceedBtn);
        return next();
    }

    /** The shown list dialog, or null. */
    protected static AlertDialog listDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null ? (AlertDialog) d : null;
    }

    /** Picks an entry of the shown list dialog, as a tap would. */
    protected static void chooseItem(int index) {
        AlertDialog d = listDialog();
        assertNotNull("a list dialog", d);
        ListView list = d.getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, list.getItemIdAtPosition(index));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer menu entry with this id, as DashboardActivity's menu adapter lists it. */
    protected static void menuEntry(Activity dashboard, int id) {
        ListView menu = view(dashboard, R.id.menuListView);
        for (int i = 0; i < menu.getCount(); i++) {
            Object item = menu.getItemAtPosition(i);
            if (item instanceof JSONObject && ((JSONObject) item).optInt("id", -1) == id) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, menu.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu entry " + id);
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T v = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected static void type(Activity activity, int id, String text) {
        TextView field = view(activity, id);
        field.setText(text);
    }

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        return d;
    }

    /** The text of every shown TextView under a view, one per line. */
    public static String text(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                b.append(t).append('\n');
            } else if (h != null && h.length() > 0) {
                b.append('[').append(h).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), b);
            }
        }
    }
}
