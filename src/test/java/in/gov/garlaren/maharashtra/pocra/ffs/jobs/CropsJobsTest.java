package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report.YieldIntercropActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report.YieldSoleActivity;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Crop and plot records (jobs J33-J42) driven through their screens against the stand-in server. */
public class CropsJobsTest extends JobTestSupport {

    /** Logs ff1 in from the app's start and opens the drawer entry with this id. */
    private static Activity openAsFF(int menuId) {
        menuEntry(loginAs("ff1"), menuId);
        return next();
    }

    private static void clickRow(Activity a, int listId, int row) {
        RecyclerView rv = view(a, listId);
        await("row " + row, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 4000);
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

    /** Yield (9) / soil-test (8) host farmer list of the current season. */
    private static Activity farmersOf(int menuId) {
        Activity farmers = openAsFF(menuId);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return farmers;
    }

    /** One host farmer's plots, from the host farmer list. */
    private static Activity plotsOf(Activity farmers, int farmerRow) {
        clickRow(farmers, R.id.recycler_view, farmerRow);
        return next();
    }

    private Activity plotsOf(int menuId, int farmerRow) {
        return plotsOf(farmersOf(menuId), farmerRow);
    }

    /** Marks the first guest of the yield form's plot present. */
    private static void takeGuestAttendance(Activity form) {
        click(form, R.id.addAttendanceImageView);
        Activity guests = next();
        clickRow(guests, R.id.recyclerView, 0);
        click(guests, R.id.submitButton);
        assertTrue(guests.isFinishing());
    }

    /**
     * J38: FF records the yield of a sole-crop plot with the guests present; on an intercrop plot
     * that attendance does not count, and the major and the inter crop are recorded with its own.
     */
    @Test
    public void yieldEntryWithGuestAttendance() {
        Activity farmers = farmersOf(9);
        clickRow(plotsOf(farmers, 1), R.id.recyclerView, 0);
        YieldSoleActivity form = (YieldSoleActivity) next();
        click(form, R.id.yesRadioButton);
        takeGuestAttendance(form);
        assertTrue(text(view(form, R.id.guestRecyclerView)).contains("Lata"));
        form.onDateSelected(1, 5, 3, 2025);
        type(form, R.id.ffsPlotEditText, "1200");
        type(form, R.id.controlPlotEditText, "900");
        click(form, R.id.caCheckBox);
        click(form, R.id.addButton);
        await("yield stored", () -> server.rows("yields").size() == 1);
        Map<String, Object> y = server.rows("yields").get(0);
        assertEquals("CA present 1, AA present 0", "CA present " + y.get("is_ca_present") + ", AA present " + y.get("is_aa_present"));
        assertEquals("302", String.valueOf(y.get("plot_id")).replace(".0", ""));
        assertEquals("513", String.valueOf(y.get("guest_ids")));
        assertEquals("2025-03-05", y.get("date_of_harvest"));
        await("total shown", () -> "1200.0".equals(((android.widget.TextView) view(form, R.id.majorFFSTalTextView)).getText().toString()));
        clickRow(plotsOf(farmers, 0), R.id.recyclerView, 0);
        YieldIntercropActivity intercrop = (YieldIntercropActivity) next();
        click(intercrop, R.id.yesRadioButton);
        click(intercrop, R.id.addButton);
        assertEquals("Please take attendance of guest farmer", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        takeGuestAttendance(intercrop);
        int[] crops = {R.id.majorRadioButton, R.id.interRadioButton};
        for (int i = 0; i < crops.length; i++) {
            click(intercrop, crops[i]);
            intercrop.onDateSelected(1, 6, 3, 2025);
            type(intercrop, R.id.ffsPlotEditText, "800");
            type(intercrop, R.id.controlPlotEditText, "600");
            click(intercrop, R.id.addButton);
            String left = String.valueOf(2 - i);
            await(left + " attempts left", () -> left.equals(text(view(intercrop, R.id.attemptTextView)).trim()));
        }
        List<Map<String, Object>> rows = server.rows("yields");
        assertEquals(3, rows.size());
        for (int i = 1; i < 3; i++) {
            assertEquals("301 " + i + " 511", rows.get(i).get("plot_id") + " " + rows.get(i).get("crop_type") + " " + rows.get(i).get("guest_ids"));
        }
    }

    /** J41: FF picks a village and a plot and records an input used; the list shows it, also when the plot is opened again. */
    @Test
    public void inputsUsedOnPlot() {
        Activity villages = openAsFF(7);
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
        clickRow(villages, R.id.recyclerView, 0);
        Activity reopened = next();
        await("list shows it with its category", () -> rowText(reopened, R.id.recyclerView).contains("Seed\nHybrid seed\n"));
    }

    /** J38 checks: the yield form refuses an entry before the guests' attendance is taken. */
    @Test
    public void yieldRefusedWithoutGuestAttendance() {
        Activity plots = plotsOf(9, 1);
        clickRow(plots, R.id.recyclerView, 0);
        YieldSoleActivity form = (YieldSoleActivity) next();
        click(form, R.id.addButton);
        assertEquals("Please mark host farmer is present or not", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(form, R.id.yesRadioButton);
        click(form, R.id.addButton);
        assertEquals("Please take attendance of guest farmer", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("yields").isEmpty());
    }

    /** J39: a harvested plot opens its yield report, its totals captioned; an entry is corrected through the edit dialog; the year before has no yield. */
    @Test
    public void yieldReportViewAndEdit() {
        Map<String, Object> y = new java.util.LinkedHashMap<>();
        y.put("plot_id", 302L);
        y.put("crop_type", 1L);
        y.put("quantity", 1000.0);
        y.put("control_plot_quantity", 800.0);
        y.put("date_of_harvest", "2025-03-01");
        java.time.LocalDate today = java.time.LocalDate.now();
        int year = today.getMonthValue() <= 4 ? today.getYear() - 1 : today.getYear();
        y.put("year", (long) year);
        server.store().insert("yields", y);
        Activity plots = plotsOf(9, 1);
        clickRow(plots, R.id.recyclerView, 0);
        Activity report = next();
        await("report", () -> rowText(report, R.id.majorRecyclerView).contains("1000.0"));
        String shown = text(view(report, R.id.scrollView));
        assertTrue(shown, shown.contains("FFS plot total\n1000.0\nControl plot total\n800.0") && !shown.contains("Inter crop"));
        assertFalse(text(plots.getWindow().getDecorView()).contains("Crop type"));
        RecyclerView rv = view(report, R.id.majorRecyclerView);
        rv.getChildAt(0).findViewById(R.id.editButton).performClick();
        android.app.Dialog d = latestDialog();
        assertTrue(text(d.getWindow().getDecorView()).contains("Date of harvest\n2025-03-01"));
        ((android.widget.EditText) d.findViewById(R.id.ffsPlotEditText)).setText("1100");
        d.findViewById(R.id.updateButton).performClick();
        await("yield updated", () -> "1100".equals(String.valueOf(server.rows("yields").get(0).get("quantity")).replace(".0", "")));
        await("total shown", () -> "1100.0".equals(((android.widget.TextView) view(report, R.id.majorFFSTalTextView)).getText().toString()));
        Activity yearBefore = launch(new Intent(plots.getIntent()).putExtra("year", year - 1));
        await("not harvested the year before", () -> rowText(yearBefore, R.id.recyclerView).contains(yearBefore.getString(R.string.crops_harvest_not_done)));
    }

    /** J40: cost of cultivation of the FFS plot, its totals captioned; the year before is a year of its own, both plots pending. */
    @Test
    public void costOfCultivation() {
        Activity list = openAsFF(19);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        clickRow(list, R.id.recyclerView, 1);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity cost = next();
        await("crop details", () -> text(cost.findViewById(android.R.id.content)).contains("FFS-JAL-302"));
        type(cost, R.id.human_labour_hired, "2000");
        type(cost, R.id.seed_cost_value, "1500");
        type(cost, R.id.rent_value_value, "5000");
        type(cost, R.id.land_revenue_value, "100");
        type(cost, R.id.price_main_crop_value, "60");
        // a fixed cost corrected after the price: the net income follows it
        type(cost, R.id.land_revenue_value, "200");
        assertTrue(text(view(cost, R.id.submitButton).getRootView()).contains("Total labour cost\n2000.00\nTotal input cost\n1500.00"));
        click(cost, R.id.submitButton);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("cost stored", () -> server.rows("costs").size() == 1);
        Map<String, Object> c = server.rows("costs").get(0);
        assertEquals("FFS_PLOT", c.get("plot_type"));
        assertEquals("302", String.valueOf(c.get("plot_id")));
        assertEquals("5000", String.valueOf(c.get("rent_value_value")).replace(".0", ""));
        assertEquals(Double.parseDouble(String.valueOf(c.get("total_income_value"))) - Double.parseDouble(String.valueOf(c.get("total_fixed_cost_and_working_value"))),
                Double.parseDouble(String.valueOf(c.get("net_income_value"))), 0.001);
        // the same plot in the year before has its own cost, not entered yet
        Activity lastYear = launch(list.getIntent());
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        clickRow(lastYear, R.id.recyclerView, 1);
        assertTrue(rowText(lastYear, R.id.recyclerView).contains("FFS status\nPending\nControl status\nPending"));
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity before = next();
        awaitReplies();
        assertEquals("", ((android.widget.TextView) view(before, R.id.rent_value_value)).getText().toString());
    }

    /** J40: the control plot's cost is recorded with the control plot's crops, not the FFS plot's. */
    @Test
    public void costOfCultivationOfTheControlPlot() {
        Activity list = openAsFF(19);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        clickRow(list, R.id.recyclerView, 0);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Activity cost = next();
        await("crop details", () -> text(cost.findViewById(android.R.id.content)).contains("FFS-JAL-301"));
        type(cost, R.id.rent_value_value, "5000");
        type(cost, R.id.land_revenue_value, "100");
        type(cost, R.id.price_main_crop_value, "60");
        click(cost, R.id.submitButton);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("cost stored", () -> server.rows("costs").size() == 1);
        Map<String, Object> c = server.rows("costs").get(0);
        assertEquals("CONTROL_PLOT Soybean, inter crop ''", c.get("plot_type") + " " + c.get("major_crop_name") + ", inter crop '" + c.get("inter_crop_name") + "'");
    }

    /**
     * J33: FF opens a plot never sown (an intercrop FFS plot beside a sole-crop control plot), enters
     * the sowing date, method and variety of the major crop, and saves them with Submit; the plot
     * keeps them, and the form opened again shows them.
     */
    @Test
    public void sowingDetailsOfPlot() {
        Activity list = openAsFF(12);
        await("plot listed", () -> rowText(list, R.id.recyclerView).contains("SubDivision : Jalna"));
        clickRow(list, R.id.recyclerView, 0);
        in.gov.garlaren.maharashtra.pocra.ffs.activity.sowing.SowingDetailUpdateActivity form =
                (in.gov.garlaren.maharashtra.pocra.ffs.activity.sowing.SowingDetailUpdateActivity) next();
        await("crop names", () -> "Soybean\nTur\n".equals(text(view(form, R.id.ffs_crop_name))));
        // the FFS plot grows both crops, its control plot one: only the FFS plot asks for the inter crop
        assertEquals("111000", java.util.stream.IntStream.of(R.id.ffs_inter_dateTextView, R.id.ffs_inter_methodDropTextView,
                R.id.ffs_inter_varietyDropTextView, R.id.control_inter_dateTextView, R.id.control_inter_methodDropTextView,
                R.id.control_inter_varietyDropTextView).mapToObj(id -> view(form, id).isShown() ? "1" : "0").collect(Collectors.joining()));
        String screen = text(form.getWindow().getDecorView());
        assertFalse(screen, screen.replaceAll("\\[Select [^\\]]*\\]", "").contains("["));
        form.onDateSelected(1, 5, 7, 2024);
        pick(form, R.id.ffs_major_methodDropTextView, 0);
        pick(form, R.id.ffs_major_varietyDropTextView, 0);
        click(form, R.id.submitButton);
        Map<String, Object> plot = server.store().byId("plots", "301");
        await("sowing stored", () -> "05-07-2024".equals(plot.get("ffs_major_crop_date_of_sowing")));
        assertEquals("1 1", plot.get("ffsPlot_major_method_of_sowing_id") + " " + plot.get("ffsPlot_major_crop_variety_id"));
        await("form closed", form::isFinishing);
        clickRow(list, R.id.recyclerView, 0);
        Activity reopened = next();
        await("saved values shown", () -> "JS 335".equals(text(view(reopened, R.id.ffs_major_varietyDropTextView)).trim()));
        assertEquals("05-07-2024 Broadcasting", text(view(reopened, R.id.ffs_major_dateTextView)).trim() + " "
                + text(view(reopened, R.id.ffs_major_methodDropTextView)).trim());
        // a plot whose cropping system is not set yet asks for it and offers no Submit
        clickRow(list, R.id.recyclerView, 2);
        Activity unset = next();
        await("cropping system asked", () -> text(view(unset, R.id.ffs_plot_text)).contains("Please update FFS plot cropping system"));
        assertFalse(view(unset, R.id.submitButton).isShown());
    }

    /** The older sowing-date form, which nothing opens: the fetched plot and a picked date show on its views. */
    @Test
    public void olderSowingDateFormShowsThePlotAndAPickedDate() {
        loginAs("ff1");
        in.gov.garlaren.maharashtra.pocra.ffs.activity.sowing.SowingDetailUpdateActivity1 form =
                (in.gov.garlaren.maharashtra.pocra.ffs.activity.sowing.SowingDetailUpdateActivity1) launch(new Intent(RuntimeEnvironment.getApplication(),
                        in.gov.garlaren.maharashtra.pocra.ffs.activity.sowing.SowingDetailUpdateActivity1.class).putExtra("plot_id", "301"));
        await("the control crop named", () -> "Soybean".equals(text(view(form, R.id.control_crop_name1)).trim()));
        assertFalse(view(form, R.id.control_inter_dateTextView).isShown());
        form.onDateSelected(3, 5, 7, 2024);
        assertEquals("05-07-2024", text(view(form, R.id.control_major_dateTextView)).trim());
    }

    private Activity soilTestForm() {
        return soilTestForm(farmersOf(8));
    }

    /** Soil-test report form (reached as in J36) of a host farmer of the list; the camera app writes the photo it is handed. */
    private Activity soilTestForm(Activity farmers) {
        deviceCamera();
        Activity plots = plotsOf(farmers, 1);
        clickRow(plots, R.id.recyclerView, 0);
        return next();
    }

    private static final int[] SOIL_FIELDS = {R.id.pHEditText, R.id.eCEditText, R.id.oCEditText, R.id.nEditText, R.id.pEditText,
            R.id.kEditText, R.id.sEditText, R.id.zNEditText, R.id.bEditText, R.id.fEEditText, R.id.mNEditText, R.id.cUEditText};

    /**
     * J36: FF enters a soil-test report with its photo for a host farmer's plot. J37: the plot,
     * opened again, shows the report with its photo, which opens in the image viewer.
     */
    @Test
    public void soilTestReportEntry() throws Exception {
        Activity farmers = farmersOf(8);
        Activity form = soilTestForm(farmers);
        for (int f : SOIL_FIELDS) {
            type(form, f, "7");
        }
        type(form, R.id.pHEditText, "6.8");
        click(form, R.id.reportImageView);
        answerCamera(form);
        await("photo uploaded", () -> server.rows("soil_test_files").size() == 1);
        click(form, R.id.SEND_BUTTON);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await("report stored", () -> server.rows("soil_tests").size() == 1);
        Map<String, Object> r = server.rows("soil_tests").get(0);
        assertEquals("302", String.valueOf(r.get("plot_id")).replace(".0", ""));
        assertEquals("6.8", r.get("ph"));
        assertEquals(server.rows("soil_test_files").get(0).get("file_url"), r.get("file"));
        await("form closed", form::isFinishing);
        clickRow(plotsOf(farmers, 1), R.id.recyclerView, 0);
        Activity report = next();
        await("report shown", () -> text(view(report, R.id.scrollView)).contains("6.8"));
        await("photo loaded", () -> {
            // Picasso hands finished loads to the screen in batches, 200 ms apart
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return ((android.widget.ImageView) view(report, R.id.reportImageView)).getDrawable() != null;
        });
        click(report, R.id.reportImageView);
        assertEquals(r.get("file"), next().getIntent().getStringExtra("mURL"));
    }

    /** J36 checks: each empty value is refused in screen order, then a report without its photo. */
    @Test
    public void soilTestReportRefusedIncomplete() {
        Activity form = soilTestForm();
        click(form, R.id.SEND_BUTTON);
        assertEquals("Please enter pH", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (int f : SOIL_FIELDS) {
            type(form, f, "7");
        }
        type(form, R.id.mNEditText, "");
        click(form, R.id.SEND_BUTTON);
        assertEquals("Please enter Mn", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(form, R.id.mNEditText, "7");
        click(form, R.id.SEND_BUTTON);
        assertEquals("Please take the of photo soil test report", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("soil_tests").isEmpty());
    }

    /** J42: FF records a technology a guest farmer adopted, with its photo and feedback. */
    @Test
    public void technologyAdoptedByGuestFarmer() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // a camera app and the device's media store, where the screen saves the photo it gets back
        deviceCamera();
        Activity form = openAsFF(17);
        pick(form, R.id.yearTextView, 0);
        pick(form, R.id.villageTextView, 0);
        pick(form, R.id.hostFarmerTextView, 0);
        pick(form, R.id.cropPlotTextView, 0);
        pick(form, R.id.gustFarmerTextView, 0);
        assertEquals("Sita Gholap", text(view(form, R.id.gustFarmerTextView)).trim());
        await("technologies", () -> {
            click(form, R.id.q3TextView);
            return org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null;
        });
        Activity techs = next();
        clickRow(techs, R.id.recycler_item_tech_adop, 0);
        RecyclerView rv = view(techs, R.id.recycler_item_tech_adop);
        rv.getChildAt(0).findViewById(R.id.techCheckBox).performClick();
        click(techs, R.id.btnSubmitTechAdop);
        assertTrue(techs.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(form);
        assertEquals("Seed treatment", text(view(form, R.id.q3TextView)).trim());
        pick(form, R.id.techAdopImg, 0);
        answerCamera(form);
        await("photo uploaded", () -> server.rows("tech_adoption_images").size() == 1);
        type(form, R.id.feedbackEditText, "Less seed needed");
        await("adoption stored", () -> {
            click(form, R.id.submitButton);
            return server.rows("tech_adoptions").size() == 1;
        });
        Map<String, Object> a = server.rows("tech_adoptions").get(0);
        assertEquals("301", String.valueOf(a.get("plot_id")));
        assertEquals("511", String.valueOf(a.get("guest_farmer_id")));
        assertEquals("1", String.valueOf(a.get("adopted_technology_id")));
        assertEquals("Less seed needed", a.get("feedback"));
        assertTrue(String.valueOf(a.get("img_url")).contains("/uploads/tech_adoption_images/"));
    }
}
