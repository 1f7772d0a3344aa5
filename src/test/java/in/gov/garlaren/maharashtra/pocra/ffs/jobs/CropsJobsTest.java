package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_inputs_used.InputUsedVillagesActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report.YieldHostFarmersActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report.YieldSoleActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Crop and plot records (jobs J33-J42) driven through their screens against the stand-in server. */
public class CropsJobsTest extends JobTestSupport {

    /** The session as login and the season screen leave it. */
    private static void signIn(int userId, int roleId) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        AppSettings s = AppSettings.getInstance();
        s.setIntValue(c, "kUSER_ID", userId);
        s.setIntValue(c, "kROLE_ID", roleId);
        s.setBooleanValue(c, "kIS_LOGGED_IN", true);
        s.setValue(c, "kTOKEN", "t" + userId);
        s.setIntValue(c, "kSEASON_ID", 1);
    }

    private static void clickRow(Activity a, int listId, int row) {
        RecyclerView rv = view(a, listId);
        await("row " + row, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 4000);
            System.err.println("DBG adapter=" + rv.getAdapter() + " n=" + (rv.getAdapter()==null?-1:rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return rv.getChildCount() > row;
        });
        rv.getChildAt(row).performClick();
    }

    private static String rowText(Activity a, int listId) {
        RecyclerView rv = view(a, listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return text(rv);
    }

    /** Taps a field until its list dialog opens (the list may still be loading), then picks an item. */
    private static void pick(Activity a, int id, int index) {
        final android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        await("list of " + a.getResources().getResourceEntryName(id), () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d != before && d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null) {
                return true;
            }
            click(a, id);
            return false;
        });
        AlertDialog d = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, index, index);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Yield / soil-test host farmer list, current season, one host farmer's plots. */
    private Activity plotsOf(ActivityType type, int farmerRow) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), YieldHostFarmersActivity.class);
        i.putExtra("ActivityType", type);
        Activity farmers = launch(i);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        clickRow(farmers, R.id.recycler_view, farmerRow);
        return next();
    }

    /** J38: FF records the yield of a sole-crop plot with the guests present. */
    @Test
    public void yieldEntryWithGuestAttendance() {
        signIn(1, 10);
        Activity plots = plotsOf(ActivityType.YIELD, 1);
        clickRow(plots, R.id.recyclerView, 0);
        YieldSoleActivity form = (YieldSoleActivity) next();
        click(form, R.id.yesRadioButton);
        click(form, R.id.addAttendanceImageView);
        Activity guests = next();
        clickRow(guests, R.id.recyclerView, 0);
        click(guests, R.id.submitButton);
        assertTrue(guests.isFinishing());
        assertTrue(text(view(form, R.id.guestRecyclerView)).contains("Lata"));
        form.onDateSelected(1, 5, 3, 2025);
        type(form, R.id.ffsPlotEditText, "1200");
        type(form, R.id.controlPlotEditText, "900");
        click(form, R.id.addButton);
        await("yield stored", () -> server.rows("yields").size() == 1);
        Map<String, Object> y = server.rows("yields").get(0);
        assertEquals("302", String.valueOf(y.get("plot_id")).replace(".0", ""));
        assertEquals("513", String.valueOf(y.get("guest_ids")));
        assertEquals("2025-03-05", y.get("date_of_harvest"));
        await("total shown", () -> "1200.0".equals(((android.widget.TextView) view(form, R.id.majorFFSTalTextView)).getText().toString()));
    }

    /** J41: FF picks a village and a plot and records an input used; the list shows it. */
    @Test
    public void inputsUsedOnPlot() {
        signIn(1, 10);
        Activity villages = launch(InputUsedVillagesActivity.class);
        clickRow(villages, R.id.recyclerView, 0);
        await("plots", () -> rowText(villages, R.id.recyclerView).contains("FFS-JAL-301"));
        clickRow(villages, R.id.recyclerView, 0);
        Activity inputs = next();
        pick(inputs, R.id.dropTextView, 0);
        type(inputs, R.id.nameEditText, "Hybrid seed");
        type(inputs, R.id.qtyEditText, "4");
        type(inputs, R.id.amtEditText, "1600");
        click(inputs, R.id.nextButton);
        await("input stored", () -> server.rows("inputs_used").size() == 1);
        List<Map<String, Object>> rows = server.rows("inputs_used");
        assertEquals("Hybrid seed", rows.get(0).get("name"));
        await("list shows it", () -> rowText(inputs, R.id.recyclerView).contains("Hybrid seed"));
    }
}
