/*
 * Runs as one Robolectric test so the app starts in a simulated Android without a device. It
 * resolves the launch intent and launches each activity that gets started until none remain. It
 * then lays out and draws the last one's window at a fixed 480 by 800 size, saves it as a PNG and
 * prints its text.
 */
package in.gov.garlaren.maharashtra.pocra.ffs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app (run by tools/start-app.sh, not by the test suite): opens the
 * manifest's launcher activity, follows the screens it starts, prints the visible screen's text and
 * writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Asks the package manager for this package's own launch intent, which resolves to the
        // manifest's launcher activity.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = JobTestSupport.launch(main);
        Intent started;
        // Robolectric records each startActivity call instead of running it. Draining that queue
        // follows, for example, a splash screen to the screen it opens, and the last activity
        // launched is the one captured.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            activity = JobTestSupport.launch(started);
        }
        View root = activity.getWindow().getDecorView();
        // With no real window nothing sizes the views, so the decor view is measured and laid out
        // at exactly 480x800 before drawing. Views left at zero size would draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only because the class runs with native graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The absolute form is used so the printed
        // path is complete.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect. The try block closes
            // the stream even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(JobTestSupport.text(root));
        System.out.println("== screen written to " + png);
    }
}
