package in.gov.garlaren.maharashtra.pocra.ffs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every app layout and menu under src/main/res inflates with the app's themes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesInflateTest {

    private static List<String> names(String dir) {
        List<String> out = new ArrayList<>();
        File[] files = new File("src/main/res/" + dir).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".xml")) out.add(f.getName().substring(0, f.getName().length() - 4));
            }
        }
        return out;
    }

    @Test
    public void everyLayoutInflates() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> layouts = names("layout");
        assertTrue(layouts.size() > 100);
        for (int style : new int[] {R.style.AppTheme, R.style.AppTheme_NoActionBar}) {
            ContextThemeWrapper ctx = new ContextThemeWrapper(app, style);
            LayoutInflater inflater = LayoutInflater.from(ctx);
            for (String name : layouts) {
                int id = app.getResources().getIdentifier(name, "layout", app.getPackageName());
                assertTrue(name, id != 0);
                try {
                    View v = inflater.inflate(id, new FrameLayout(ctx), false);
                    assertNotNull(name, v);
                } catch (RuntimeException e) {
                    throw new AssertionError("layout " + name + ": " + e, e);
                }
            }
        }
    }

    @Test
    public void everyMenuInflates() {
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper ctx = new ContextThemeWrapper(app, R.style.AppTheme);
        for (String name : names("menu")) {
            int id = app.getResources().getIdentifier(name, "menu", app.getPackageName());
            Menu menu = new PopupMenu(ctx, new View(ctx)).getMenu();
            new MenuInflater(ctx).inflate(id, menu);
            assertTrue(name, menu.size() > 0);
        }
    }
}
