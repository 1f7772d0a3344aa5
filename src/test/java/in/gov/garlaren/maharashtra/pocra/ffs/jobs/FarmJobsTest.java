/*
 * Drives the farm-facing screens end to end under Robolectric against the test server, then checks
 * both what the screens show and the rows the server stored. Most tests log in through the
 * dashboard, open a screen from its drawer with open, fill drop-downs with choose and read lists
 * with rows. Tests that launch a screen directly first call signIn, which writes the session
 * values that login would leave. Assertions on stored data go through server.rows and compare
 * values as strings through s, so numbers and text in the tables compare alike.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.census_code.CensusCodeActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_guest_farmer_reg.HostFarmerRegEditListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.HostFarmerMode;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J26-J32: host farmer registration, host and guest farmer lists and edits, farmer photos, villages, census codes. */
public class FarmJobsTest extends JobTestSupport {

    /** Writes the session the way login and the season choice do, from the server's login reply. */
    private void signIn(String user) throws Exception {
        // Posts the user's credentials as JSON to the sso endpoint of the test server; the request
        // body is written and closed before the reply is read.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/authServicemobile/sso").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(new JSONObject().put("username", user).put("password", "Pass@123").toString().getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // getJSONObject throws when the reply has no data object, so a refused login fails the
        // test here rather than leaving a half-written session.
        JSONObject data = new JSONObject(body).getJSONObject("data");
        Context ctx = RuntimeEnvironment.getApplication();
        AppSettings s = AppSettings.getInstance();
        // The user id, role id, token and whole profile come from the reply, so the session
        // matches what the server knows for this user.
        s.setIntValue(ctx, "kUSER_ID", data.getInt("id"));
        s.setIntValue(ctx, "kROLE_ID", data.getInt("role_id"));
        s.setBooleanValue(ctx, "kIS_LOGGED_IN", true);
        s.setValue(ctx, "kTOKEN", data.getString("token"));
        s.setValue(ctx, "kPROFILE", data.toString());
        // The season is set to 1 directly, so screens launched after signIn need no season screen.
        s.setIntValue(ctx, "kSEASON_ID", 1);
    }

    /**
     * Returns the latest dialog only while it is a showing AlertDialog with a list view, that is
     * an open pick list; in any other case it returns null, so callers must check.
     */
    private static AlertDialog pickDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null ? (AlertDialog) d : null;
    }

    /** Picks an entry from a drop-down once its list has arrived. */
    private static void choose(Activity a, int dropId, String label) {
        // Each evaluation of the condition dismisses any open pick list, taps the drop-down again
        // and idles the main looper, so a list that loads later is opened fresh until it holds the
        // label.
        await("the list behind " + a.getResources().getResourceEntryName(dropId) + " with " + label, () -> {
            if (pickDialog() != null) {
                pickDialog().dismiss();
            }
            view(a, dropId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog d = pickDialog();
            // The null check sits in the loop condition, so when no pick list opened the loop is
            // skipped and the condition is false.
            for (int i = 0; d != null && i < d.getListView().getAdapter().getCount(); i++) {
                if (d.getListView().getAdapter().getItem(i).toString().equals(label)) {
                    return true;
                }
            }
            return false;
        });
        // Once the condition held, the latest pick list holds the label; the matching row is
        // clicked with a view taken from the adapter, passing its position as both position and
        // id.
        ListView list = pickDialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(label)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when the label vanished from the list between the wait and the click.
        throw new AssertionError("no entry " + label);
    }

    /** Taps the dashboard's drawer entry with this label and opens the screen it starts. */
    private static Activity open(Activity dashboard, String entry) {
        // Drawer rows are built through the adapter's getView rather than read from laid-out
        // children, and their text is trimmed before matching the entry label exactly.
        ListView menu = view(dashboard, R.id.menuListView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (text(row).trim().equals(entry)) {
                menu.performItemClick(row, i, menu.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                // next is expected to return the screen started by the drawer click.
                return next();
            }
        }
        throw new AssertionError("no drawer entry " + entry);
    }

    /** The text of a list once it shows n rows. */
    private static String rows(Activity a, int n) {
        // The wait needs exactly n items, so a list with more or fewer rows keeps the test waiting
        // rather than passing.
        RecyclerView list = view(a, R.id.recycler_view);
        await(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // Measuring and laying out at a fixed 1000 by 8000 size makes the RecyclerView bind its
        // rows, so the text read afterwards contains them; the tall height leaves room for every
        // row in these tests.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 8000);
        return text(list);
    }

    /**
     * Scans the farmers table for the first row whose mobile, as a string, equals the given one;
     * returns null when none matches, which tests use to prove nothing was stored.
     */
    private Map<String, Object> farmerWithMobile(String mobile) {
        for (Map<String, Object> f : server.rows("farmers")) {
            if (mobile.equals(String.valueOf(f.get("mobile")))) {
                return f;
            }
        }
        return null;
    }

    /**
     * String.valueOf turns both integer and string ids, and null, into text, so expected ids are
     * written as strings.
     */
    private static String s(Object v) {
        return String.valueOf(v);
    }

    // ---------------------------------------------------------------- J26

    @Test
    public void j26_registersHostFarmerOnFfsPlotWithControlPlot() throws Exception {
        // Each location drop-down is picked only after the one before it; choose waits for each
        // list to hold the label.
        Activity place = open(loginAs("ff1"), "Register Host Farmer");
        choose(place, R.id.subDivDropTextView, "Jalna");
        choose(place, R.id.talukaDropTextView, "Jalna");
        choose(place, R.id.villDropTextView, "Nandapur");
        choose(place, R.id.plotDropTextView, "FFS-JAL-307");
        click(place, R.id.nextButton);

        Activity farmer = next();
        type(farmer, R.id.lNameEditText, "Kale");
        type(farmer, R.id.fNameEditText, "Vitthal");
        type(farmer, R.id.mNameEditText, "Rao");
        click(farmer, R.id.maleRadioButton);
        type(farmer, R.id.ageEditText, "45");
        type(farmer, R.id.mobEditText, "9123456789");
        type(farmer, R.id.surveyNoEditText, "12/3");
        type(farmer, R.id.area8AEditText, "1.5");
        choose(farmer, R.id.socialCatDropTextView, "OBC");
        click(farmer, R.id.noRadioButton);
        click(farmer, R.id.submitButton);

        Activity plot = next();
        // Cropping labels are read from string resources, so the test matches whatever text the
        // app shows for inter and sole cropping.
        choose(plot, R.id.ffsCroppingTextView, farmer.getString(R.string.core_cropping_inter));
        choose(plot, R.id.ffsCropTextView, "Soybean");
        choose(plot, R.id.ffsInterCropTextView, "Tur");
        type(plot, R.id.ffsAreaEditText, "1");
        choose(plot, R.id.soilTypeTextView, "Medium black");
        choose(plot, R.id.irrigationTextView, "Well");
        choose(plot, R.id.controlCroppingTextView, farmer.getString(R.string.core_cropping_sole));
        choose(plot, R.id.controlCropTextView, "Soybean");
        type(plot, R.id.controlAreaEditText, "0.5");
        click(plot, R.id.submitButton);

        // The plot screen finishing marks the end of registration; only then are the server tables
        // read.
        await("the registration to finish", plot::isFinishing);
        Map<String, Object> host = farmerWithMobile("9123456789");
        assertNotNull(host);
        assertEquals("host", host.get("type"));
        assertEquals("Vitthal", host.get("first_name"));
        // Nandapur is expected as village 1001 and OBC as social category 2.
        assertEquals("1001", s(host.get("village_id")));
        assertEquals("2", s(host.get("social_category_id")));
        // Plot 307 is the plot labelled FFS-JAL-307; get throws if the table has no such row, and
        // its host_farmer_id must point at the new farmer.
        Map<String, Object> p = server.rows("plots").stream().filter(r -> "307".equals(s(r.get("id")))).findFirst().get();
        assertEquals(s(host.get("id")), s(p.get("host_farmer_id")));
        // Inter cropping is expected as 2 and sole cropping as 1, Soybean as crop 1 and Tur as
        // crop 3, for both the FFS plot and the control plot.
        assertEquals("2", s(p.get("cropping_system_id")));
        assertEquals("1", s(p.get("crop_id")));
        assertEquals("3", s(p.get("inter_crop_id")));
        assertEquals("2", s(p.get("soil_type_id")));
        assertEquals("1", s(p.get("irrigation_source_id")));
        assertEquals("1", s(p.get("control_cropping_system_id")));
        assertEquals("1", s(p.get("controlPlot_major_crop_id")));
    }

    /** J26 on the SRT dashboard of an Agriculture Assistant: the farmer is registered without a plot, so none is offered. */
    @Test
    public void srtRegistrationOffersNoPlot() throws Exception {
        // multi1 has several roles: the role list is tapped by its exact text, then an item and a
        // season are chosen before the dashboard opens.
        Activity roles = loginAs("multi1");
        tap(roles, "role", v -> v instanceof TextView && "Agriculture Assistant".contentEquals(((TextView) v).getText()));
        chooseItem(1);
        Activity place = open(chooseSeason(next()), "Register Host Farmer");
        // isShown is false when the view or any ancestor is hidden, so the plot drop-down must not
        // be visible on this path.
        assertFalse(view(place, R.id.plotDropTextView).isShown());
    }

    @Test
    public void hostFarmerFormRefusesBadAgeOrMobileNumber() throws Exception {
        signIn("ff1");
        // The farmer form is started directly with the village and plot extras the place screen
        // would pass, skipping the drop-downs.
        Intent i = new Intent(RuntimeEnvironment.getApplication(),
                in.gov.garlaren.maharashtra.pocra.ffs.activity.m_host_farmer_reg.HostFarmerRegActivity.class)
                .putExtra("villageID", 1001).putExtra("plotID", 307);
        Activity farmer = launch(i);
        type(farmer, R.id.lNameEditText, "Kale");
        type(farmer, R.id.fNameEditText, "Vitthal");
        type(farmer, R.id.mNameEditText, "Rao");
        click(farmer, R.id.maleRadioButton);
        // Age 9 gives the invalid-age message and 14 the minimum-age one; 45 passes, so the next
        // refusal is the empty mobile number.
        type(farmer, R.id.ageEditText, "9");
        click(farmer, R.id.submitButton);
        assertEquals("Please enter valid age", ShadowToast.getTextOfLatestToast());
        type(farmer, R.id.ageEditText, "14");
        click(farmer, R.id.submitButton);
        assertEquals("Your age should be greater than 15 year", ShadowToast.getTextOfLatestToast());
        type(farmer, R.id.ageEditText, "45");
        click(farmer, R.id.submitButton);
        assertEquals(farmer.getString(R.string.host_farmer_reg_mob_err), ShadowToast.getTextOfLatestToast());
        // Five digits, ten digits starting with 5, and eleven digits must each give the same
        // message; the bad number is the assertion message, so a failure names it.
        for (String bad : new String[]{"12345", "5123456789", "91234567890"}) {
            type(farmer, R.id.mobEditText, bad);
            click(farmer, R.id.submitButton);
            assertEquals(bad, farmer.getString(R.string.host_farmer_reg_valid_mob_err), ShadowToast.getTextOfLatestToast());
        }
        // No screen was started by any of the refused submits.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void ffsPlotFormAsksForCropsBeforeRegistering() throws Exception {
        signIn("ff1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(),
                in.gov.garlaren.maharashtra.pocra.ffs.activity.m_plots.FFSPlotActivity.class)
                .putExtra("fName", "Vitthal").putExtra("mName", "Rao").putExtra("lName", "Kale").putExtra("mob", "9123456789")
                .putExtra("socialCatId", 2).putExtra("physicallyId", 0).putExtra("villageID", 1001).putExtra("plotID", 307);
        // The plot form is started with the farmer details as extras, as the farmer form would
        // pass them.
        Activity plot = launch(i);
        // The form checks in order: FFS cropping first, then the inter crop because inter cropping
        // was chosen, then control cropping.
        click(plot, R.id.submitButton);
        assertEquals(plot.getString(R.string.farm_ffs_cropping_err), ShadowToast.getTextOfLatestToast());
        choose(plot, R.id.ffsCroppingTextView, plot.getString(R.string.core_cropping_inter));
        choose(plot, R.id.ffsCropTextView, "Soybean");
        click(plot, R.id.submitButton);
        assertEquals(plot.getString(R.string.farm_ffs_inter_crop_err), ShadowToast.getTextOfLatestToast());
        choose(plot, R.id.ffsInterCropTextView, "Tur");
        type(plot, R.id.ffsAreaEditText, "1");
        choose(plot, R.id.soilTypeTextView, "Black");
        choose(plot, R.id.irrigationTextView, "Well");
        click(plot, R.id.submitButton);
        assertEquals(plot.getString(R.string.farm_control_cropping_err), ShadowToast.getTextOfLatestToast());
        // No farmer is stored while the form is refused.
        assertNull(farmerWithMobile("9123456789"));
    }

    // ---------------------------------------------------------------- J27, J28

    @Test
    public void j27_listsHostFarmersWithTheirPlots() throws Exception {
        Activity list = open(loginAs("ff1"), "Host Farmers");
        // Each host row is expected to show the farmer name, the plot code and the village.
        String shown = rows(list, 2);
        assertTrue(shown, shown.contains("Ramesh Gholap") && shown.contains("FFS-JAL-301") && shown.contains("Nandapur"));
        assertTrue(shown, shown.contains("Suresh Dhage") && shown.contains("FFS-JAL-302") && shown.contains("Gondegaon"));
    }

    @Test
    public void j28_listsGuestFarmers() throws Exception {
        Activity list = open(loginAs("ff1"), "Guest Farmers");
        String shown = rows(list, 3);
        // Three guest farmers across plots 301 and 302 are expected, with no status text in the
        // rows and no row for Nilesh.
        assertTrue(shown, shown.contains("Sita Gholap") && shown.contains("Mahadev Pawar") && shown.contains("Lata Dhage") && !shown.contains("status"));
        assertTrue(shown, shown.contains("FFS-JAL-301") && shown.contains("FFS-JAL-302"));
        assertFalse(shown, shown.contains("Nilesh"));
    }

    // ---------------------------------------------------------------- J29

    @Test
    public void j29_addsGuestFarmerThenEditsHostAndGuest() throws Exception {
        // The guest is added on plot FFS-JAL-302 and is expected to be stored with plot 302 and
        // host farmer 502.
        Activity dashboard = loginAs("ff1");
        Activity add = open(dashboard, "Add Guest Farmer");
        choose(add, R.id.plotDropTextView, "FFS-JAL-302");
        type(add, R.id.lNameEditText, "More");
        type(add, R.id.fNameEditText, "Anita");
        type(add, R.id.mNameEditText, "B");
        click(add, R.id.femaleRadioButton);
        type(add, R.id.mobEditText, "9876500001");
        click(add, R.id.submitButton);
        await("the guest farmer stored", add::isFinishing);
        Map<String, Object> guest = farmerWithMobile("9876500001");
        assertEquals("guest", guest.get("type"));
        assertEquals("302", s(guest.get("plot_id")));
        assertEquals("502", s(guest.get("host_farmer_id")));

        Activity edit = open(dashboard, "Edit Guest Farmer");
        // The edit list opens with two host rows; row 0 is expected to be farmer 501.
        rows(edit, 2);
        RecyclerView list = view(edit, R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editGuestImageView).performClick();
        type(edit, R.id.mNameEditText, "Tukaram");
        type(edit, R.id.mobEditText, "9000000501");
        click(edit, R.id.submitButton);
        // The edited host is found by its new mobile number; id 501 shows the existing row was
        // updated rather than a new one added.
        await("the host farmer saved", () -> farmerWithMobile("9000000501") != null);
        assertEquals("501", s(farmerWithMobile("9000000501").get("id")));
        assertEquals("Tukaram", farmerWithMobile("9000000501").get("middle_name"));
        // The list reloads after saving, so the wait reads it again until the new middle name
        // appears.
        await("the host list again", () -> rows(edit, 2).contains("Ramesh Tukaram Gholap"));

        // The guest radio button switches the same RecyclerView to guests; the new guest is
        // expected at position 3 of 4.
        click(edit, R.id.guestRadioButton);
        assertTrue(rows(edit, 4).contains("Anita B More"));
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.editGuestImageView).performClick();
        type(edit, R.id.fNameEditText, "Anju");
        click(edit, R.id.submitButton);
        await("the guest farmer saved", () -> "Anju".equals(farmerWithMobile("9876500001").get("first_name")));
    }

    @Test
    public void guestFarmerFormRefusesMissingPlotOrBadMobileNumber() throws Exception {
        signIn("ff1");
        // The ADD mode extra opens the same list activity as the add-guest form.
        Activity add = launch(new Intent(RuntimeEnvironment.getApplication(), HostFarmerRegEditListActivity.class)
                .putExtra("HostFarmerMode", HostFarmerMode.ADD));
        type(add, R.id.lNameEditText, "More");
        type(add, R.id.fNameEditText, "Anita");
        type(add, R.id.mNameEditText, "B");
        click(add, R.id.femaleRadioButton);
        type(add, R.id.mobEditText, "9876500001");
        click(add, R.id.submitButton);
        // A missing plot is refused before the mobile number is checked.
        assertEquals(add.getString(R.string.ffs_village_plot_err), ShadowToast.getTextOfLatestToast());
        choose(add, R.id.plotDropTextView, "FFS-JAL-301");
        type(add, R.id.mobEditText, "98765");
        click(add, R.id.submitButton);
        assertEquals(add.getString(R.string.host_farmer_reg_valid_mob_err), ShadowToast.getTextOfLatestToast());
        // This number passes the form's own checks but the server refuses it as already
        // registered, and the screen stays open.
        type(add, R.id.mobEditText, "9100000511");
        click(add, R.id.submitButton);
        await("the server's refusal", () -> ShadowToast.getTextOfLatestToast().contains("already registered"));
        assertFalse(add.isFinishing());
    }

    // ---------------------------------------------------------------- J30

    @Test
    public void j30_updatesHostFarmerPhoto() throws Exception {
        Activity list = open(loginAs("ff1"), "Update Host Farmer");
        rows(list, 2);
        RecyclerView rows = view(list, R.id.recycler_view);
        // Tapping host row 0 opens the photo screen for farmer 501.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity photo = next();
        assertEquals(501, photo.getIntent().getIntExtra("host_farmer_id", 0));

        // a device with a camera app, whose permissions the user has granted
        deviceCamera();
        click(photo, R.id.cameraImageView);
        answerCamera(photo);
        // until the compressed copy is ready, save only says to take the photo; a quick reply
        // closes the screen with a toast of its own
        await("the photo compressed", () -> {
            int toasts = ShadowToast.shownToastCount();
            click(photo, R.id.saveButtonTextView);
            return ShadowToast.shownToastCount() == toasts || photo.isFinishing();
        });
        await("the photo stored", photo::isFinishing);
        Map<String, Object> farmer = server.rows("farmers").stream().filter(r -> "501".equals(s(r.get("id")))).findFirst().get();
        // Exactly one picture row must exist, and the farmer's profile_pic must equal its
        // file_url.
        assertEquals(1, server.rows("farmer_pictures").size());
        assertEquals(server.rows("farmer_pictures").get(0).get("file_url"), farmer.get("profile_pic"));
    }

    // ---------------------------------------------------------------- J31, J32

    @Test
    public void j31_listsTheFacilitatorsVillages() throws Exception {
        // Two villages are expected; Shelgaon, which the census search finds, must not be listed,
        // and no bracket may appear anywhere in the window's text.
        Activity list = open(loginAs("ff1"), "Villages");
        String shown = rows(list, 2);
        assertTrue(shown, shown.contains("Nandapur") && shown.contains("Gondegaon"));
        assertFalse(shown, shown.contains("Shelgaon"));
        assertFalse(text(list.getWindow().getDecorView()).contains("["));
    }

    @Test
    public void j32_findsCensusCodesByVillageName() throws Exception {
        Activity search = open(loginAs("ff1"), "Census Codes");
        // gaon matches Gondegaon and Shelgaon but not Nandapur, giving two rows with their census
        // codes.
        type(search, R.id.villageEditText, "gaon");
        click(search, R.id.searchButton);
        String shown = rows(search, 2);
        assertTrue(shown, shown.contains("Gondegaon") && shown.contains("556002"));
        assertTrue(shown, shown.contains("Shelgaon") && shown.contains("556003"));
    }

    @Test
    public void censusSearchNeedsAKnownVillageName() throws Exception {
        signIn("ff1");
        Activity search = launch(CensusCodeActivity.class);
        // An empty search is refused with a local message; Mumbai is sent to the server, which
        // answers with No village found.
        click(search, R.id.searchButton);
        assertEquals(search.getString(R.string.farm_census_village_err), ShadowToast.getTextOfLatestToast());
        type(search, R.id.villageEditText, "Mumbai");
        click(search, R.id.searchButton);
        await("the server's answer", () -> "No village found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
