package in.gov.garlaren.maharashtra.pocra.ffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import in.gov.garlaren.maharashtra.pocra.ffs.activity.season.SeasonActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.jobs.AdvMediaStore;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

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
        // the system creates the manifest's content providers (PicassoProvider among them) as the
        // app starts; Robolectric leaves that to the test
        Application app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("ffs.server");
        server.stop();
        // Picasso keeps its singleton (this test's application, its threads and caches) in a
        // static field; the next test's application starts its own, through PicassoProvider
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    /**
     * A camera app and a media store on the device, external storage holding the app's external
     * files folder, and the permissions the photo screens ask for granted.
     */
    protected static void deviceCamera() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "device.camera";
        camera.activityInfo.name = "device.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(app.getExternalFilesDir(null).getPath().split("/Android/data/")[0]));
        Robolectric.setupContentProvider(AdvMediaStore.class, MediaStore.AUTHORITY);
        for (int id = 1; id <= 5; id++) {
            File f = new File(app.getCacheDir(), "media_" + id + ".jpg");
            shadowOf(app.getContentResolver()).registerOutputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
                        try {
                            return new FileOutputStream(f);
                        } catch (IOException e) {
                            throw new IllegalStateException(e);
                        }
                    });
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The camera app answers the photo request the screen made: it writes a small JPEG into the
     * file the screen handed over (EXTRA_OUTPUT, a file of its picture folder), or, when the
     * screen handed none, returns a small bitmap as "data".
     */
    protected static void answerCamera(Activity a) {
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("a camera request", shot);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out == null) {
            shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        } else {
            File dir = new AppSession(a).getOnlineStorageDir();
            File file = new File(dir, out.getLastPathSegment());
            if (!file.exists()) {
                // a screen that names its file otherwise: the one it just made
                for (File f : dir.listFiles()) {
                    if (!file.exists() || f.lastModified() >= file.lastModified()) {
                        file = f;
                    }
                }
            }
            try (OutputStream o = new FileOutputStream(file)) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // a screen that also offers the capture as a chooser entry starts it once more
        Intent alsoListed = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (alsoListed != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(alsoListed.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /**
     * Waits until no request of the app is in flight and every reply has reached its screen (the
     * network stand-in hands replies to the main thread before it counts a call finished).
     */
    protected static void awaitReplies() {
        okhttp3.Dispatcher dispatcher;
        try {
            Field client = Class.forName("in.co.appinventor.services_api.api.ServerSetting").getDeclaredField("CLIENT");
            client.setAccessible(true);
            dispatcher = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        await("the replies", () -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no worker thread runs code whose name starts so (a screen, a package) and no request is in flight. */
    protected static void awaitQuiet(String code) {
        await("the workers of " + code, () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith(code))));
        awaitReplies();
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
        // a device starts only the screens its manifest declares
        assertNotNull(started[0].toString(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started[0], 0));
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

    /** The first view under root, depth first, that the test accepts, or null. */
    protected static View find(View root, Predicate<View> accepts) {
        if (accepts.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), accepts);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the row or tile that shows a view the test accepts: the nearest view around it that listens for clicks, or its list row. */
    protected static void tap(Activity activity, String what, Predicate<View> shows) {
        View root = activity.getWindow().getDecorView();
        await("'" + what + "' on screen", () -> find(root, shows) != null);
        View v = find(root, shows);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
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
