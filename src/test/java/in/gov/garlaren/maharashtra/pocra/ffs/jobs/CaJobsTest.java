/*
 * Robolectric tests that log in as cluster assistant, coordinator, sub-division officer, KVK,
 * AO-SDAO, DSAO and PMU accounts, walk the app's screens by tapping labels, filling fields and
 * answering dialogs, and then check the rows the test server holds or the text the screens show.
 * The private helpers build on the support class: label predicates feed find and tap, pick drives
 * list dialogs, post seeds the server with other users' actions over HTTP, and row looks up a
 * stored row by one column. Navigation helpers chain each tap with next(), so their steps must
 * keep the order in which the app opens screens. Results that arrive from the network or the local
 * database are polled with await rather than read at once.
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
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.facilitator.FacilitatorVisitsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CABenefitsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.mp_sdao_kvk.SalReportActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CAFormDataActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CAGoogleFormActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CASelfHelpGroupActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CASelfHelpGroupListActivity;

/** Cluster assistants', coordinators', sub-division officers', report and PMU jobs (J55-J72). */
public class CaJobsTest extends JobTestSupport {

    /** A shown TextView whose text holds the label. */
    private static java.util.function.Predicate<View> shows(String label) {
        // Matching is by substring and only on shown views, so a short label also matches any
        // longer shown text that contains it, and hidden views never match.
        return v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(label);
    }

    private static View find(View root, String label) {
        return find(root, shows(label));
    }

    /** Taps the row or tile that shows the label. */
    private static void tap(Activity activity, String label) {
        tap(activity, label, shows(label));
    }

    /** Taps the field-staff dashboard's drawer entry that shows the label. */
    private static void drawer(Activity dashboard, String label) {
        // Items are matched by their toString containing the label wrapped in double quotes, so
        // the label must be an item's whole quoted name, not just part of it.
        ListView menu = view(dashboard, R.id.menuListView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item != null && item.toString().contains("\"" + label + "\"")) {
                // The click gets a freshly built row view and the position as both position and
                // id; idling the main looper lets the click handler and any screen start it posts
                // run before returning.
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching the end means no item matched; failing here names the missing entry instead of
        // a later null.
        throw new AssertionError("no drawer entry " + label);
    }

    /** What another user did on the server, as the app would send it. */
    private void post(String path, String json) {
        try {
            // The path is appended to the server's base URL after a slash, e.g.
            // "visitService/visit-approve-reject", so the app is bypassed entirely.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // Reading the response code sends the request; any answer other than 200 stops the
            // test before the app is driven on a seed the server refused.
            assertEquals(200, c.getResponseCode());
            // Closing the response stream releases the connection once the answer is read.
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            // I/O failures become assertion errors so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Opens the list picker behind a field and picks the entry that shows the label; returns how many entries it offered. */
    private static int pick(Activity activity, int field, String label) {
        // The field is clicked again on every poll until a list dialog exists, since the picker
        // may not open while its list is still loading.
        await("the list behind the field", () -> {
            view(activity, field).performClick();
            return listDialog() != null;
        });
        ListView list = listDialog().getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Entries are compared by substring of their toString and the first match wins, so the
            // label should be specific enough, e.g. "Jalna" picks the first entry containing it.
            if (list.getAdapter().getItem(i).toString().contains(label)) {
                chooseItem(i);
                // The count is the whole list's size, which callers assert on to check how many
                // entries were offered.
                return list.getCount();
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Both sides go through String.valueOf, so an Integer 901 from a test matches a stored Long or
     * String "901". The first match in the server's order is returned, or null, which lets callers
     * poll until a row appears.
     */
    private Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : server.rows(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    /** CA: Village Activities → category → village. */
    private Activity caVillageForm(String category, String village) {
        // Each next() takes the screen the tap before it opened, so the three steps must stay in
        // this order; the caller checks with instanceof which form the category led to.
        Activity dash = loginAs("ca1");
        drawer(dash, "Village Activities");
        Activity categories = next();
        tap(categories, category);
        Activity villages = next();
        tap(villages, village);
        return next();
    }

    // ------------------------------------------------------------------ J55 CA attendance offline and its sync

    /** The selfie is kept in the background: keeps tapping while the button asks for it. */
    private static void tapPastSelfie(Activity a, int button) {
        // The wait ends when a click shows no new toast or shows one other than the selfie prompt;
        // while the latest toast still asks for a selfie, the photo is not yet kept and the button
        // is tapped again.
        await("the selfie kept", () -> {
            int toasts = ShadowToast.shownToastCount();
            click(a, button);
            return ShadowToast.shownToastCount() == toasts || !toast().startsWith("Please take selfie");
        });
    }

    @Test
    public void caChecksInAndOutOfflineAndTheAttendanceSyncs() throws Exception {
        // the device stands due north of the CA's cluster (19.80-19.90 N, 75.70-75.80 E), as far from
        // its corners as a point inside it, its GPS on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // The first position, 19.95 N, lies 0.05 degrees above the cluster's 19.90 N edge, so the
        // first check-in with a selfie must be refused.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.95);
        fix.setLongitude(75.80);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        Activity dash = loginAs("ca1");
        // Drawer entry 20 opens the attendance screen for this account; the same entry is opened
        // again below for check-out.
        menuEntry(dash, 20);
        Activity checkIn = next();
        click(checkIn, R.id.checkInCheckOutButton);
        // The first tap, before any photo, must be refused with the selfie prompt.
        assertEquals("Please take selfie to check-in", toast());
        photo(checkIn, R.id.personImageView);
        tapPastSelfie(checkIn, R.id.checkInCheckOutButton);
        // With the selfie kept, the only refusal left is the position check.
        assertEquals("You are out of geofence area.", toast());
        // then inside the cluster
        fix.setLatitude(19.84);
        fix.setLongitude(75.78);
        // The new position is stamped a minute later so it is newer than the refused one.
        fix.setTime(System.currentTimeMillis() + 60000);
        shadowOf(lm).simulateLocation(fix);
        tapPastSelfie(checkIn, R.id.checkInCheckOutButton);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen closes after the confirmation, yet the zero-row check shows the check-in was
        // kept on the device rather than sent.
        assertTrue(checkIn.isFinishing());
        assertEquals(0, server.rows("ca_attendance").size());

        menuEntry(dash, 20);
        Activity checkOut = next();
        // the screen reads the stored check-in on a worker; its delayed label then reads what it found
        awaitQuiet(in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CAAttendanceActivity.class.getName());
        // The main looper is advanced 200 ms per poll so the delayed label can be set; the photo
        // must only be taken once it reads check_out.
        await("the check-out button", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return checkOut.getString(R.string.check_out).contentEquals(((TextView) view(checkOut, R.id.checkInCheckOutButton)).getText());
        });
        photo(checkOut, R.id.personImageView);
        tapPastSelfie(checkOut, R.id.checkInCheckOutButton);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the record is synced when the screen finds it checked out: at once, or at the next opening
        in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase db =
                in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate.getInstance(checkOut).getAppDatabase();
        // The wait ends when the offline row is gone, meaning it was already sent, or when it
        // holds 71 as its check-out cluster id, the value the server row is expected to carry.
        await("the check-out kept", () -> db.caAttendanceOfflineDAO().getSingleRecord().isEmpty()
                || db.caAttendanceOfflineDAO().getSingleRecord().get(0).getCheckout_cluster_id() == 71);
        // the check-out's own attempt, if it saw the row checked out, finishes before the screen is opened again
        awaitQuiet(in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CAAttendanceActivity.class.getName());
        awaitQuiet(in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CAAttendanceActivity.class.getName());
        // No server row yet means the check-out did not send it, so the screen is opened once more
        // to give it its second chance.
        if (server.rows("ca_attendance").isEmpty()) {
            menuEntry(dash, 20);
            next();
        }
        await("the attendance synced", () -> "Your offline attendance data synced successfully".equals(toast()));
        // Exactly one row proves the record was sent once, not at both chances.
        assertEquals(1, server.rows("ca_attendance").size());
        Map<String, Object> att = server.rows("ca_attendance").get(0);
        assertEquals("3", String.valueOf(att.get("user_id")));
        assertEquals("71", String.valueOf(att.get("checkin_cluster_id")));
        assertEquals("71", String.valueOf(att.get("checkout_cluster_id")));
        // The check-in and check-out images are found by their type column and each is expected to
        // carry id 1.
        assertEquals("1", String.valueOf(row("ca_attendance_images", "type", "check_in").get("id")));
        assertEquals("1", String.valueOf(row("ca_attendance_images", "type", "check_out").get("id")));
    }

    // ------------------------------------------------------------------ J56 category and village → form

    @Test
    public void caGramPanchayatCategoryOpensTheVillageForm() {
        Activity form = caVillageForm("Gram Panchayat", "Gondegaon");
        assertTrue(form instanceof CAGoogleFormActivity);
        assertTrue(text(form.getWindow().getDecorView()).contains("Gondegaon"));
        // The web view is not loaded over the network here; only the last URL handed to it is
        // compared.
        WebView web = view(form, R.id.webView);
        assertEquals("https://forms.example/gram-panchayat-activities", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void caRecordsTheVillageAgricultureSupervisorsDetails() {
        Activity form = caVillageForm("Agriculture Supervisor", "Shelgaon");
        assertTrue(form instanceof CAFormDataActivity);
        type(form, R.id.nameEditText, "Mohan Gite");
        // Validation is checked step by step: a five-digit mobile is refused first, then a
        // malformed email, and an empty email is then accepted, so email is optional but a filled
        // one must be valid.
        type(form, R.id.mobileEditText, "98765");
        click(form, R.id.submitButton);
        assertEquals(form.getString(R.string.ca_enter_mobile), toast());
        type(form, R.id.mobileEditText, "9876543210");
        type(form, R.id.emailEditText, "mohan@");
        click(form, R.id.submitButton);
        assertEquals(form.getString(R.string.ca_enter_email), toast());
        type(form, R.id.emailEditText, "");
        click(form, R.id.submitButton);
        // The save arrives asynchronously, so the table is polled by name before its columns are
        // read.
        await("the details saved", () -> row("ca_village_contacts", "name", "Mohan Gite") != null);
        Map<String, Object> saved = row("ca_village_contacts", "name", "Mohan Gite");
        assertEquals("1003", String.valueOf(saved.get("village_id")));
        assertEquals("13", String.valueOf(saved.get("role_id")));
        assertEquals("9876543210", String.valueOf(saved.get("mobile")));
        // The form closes only after the save, so closing is awaited last.
        await("the form to close", form::isFinishing);
    }

    // ------------------------------------------------------------------ J57 self-help groups

    @Test
    public void caAddsASelfHelpGroupToAVillage() throws Exception {
        Activity list = caVillageForm("Self Help Group", "Gondegaon");
        assertTrue(list instanceof CASelfHelpGroupListActivity);
        tap(list, "Savitri Mahila Bachat Gat");
        click(list, R.id.floatingActionButton);
        Activity add = next();
        assertTrue(add instanceof CASelfHelpGroupActivity);
        type(add, R.id.groupNameEditText, "Jijau Bachat Gat");
        type(add, R.id.ownerEditText, "Sunita Mane");
        type(add, R.id.mobileEditText, "9123456780");
        click(add, R.id.submitButton);
        // Submitting without a letter date is refused before the picker is used.
        assertEquals(add.getString(R.string.ca_select_date), toast());
        click(add, R.id.dateTextView);
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // DatePicker months are zero-based, so 2024, 5, 14 is 14 June 2024, which the server row
        // must hold as 2024-06-14.
        picker.updateDate(2024, 5, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(add, R.id.submitButton);
        await("the group saved", () -> row("shgs", "name", "Jijau Bachat Gat") != null);
        Map<String, Object> shg = row("shgs", "name", "Jijau Bachat Gat");
        assertEquals("1002", String.valueOf(shg.get("village_id")));
        assertEquals("2024-06-14", shg.get("date_of_letter_deliver"));
        assertEquals("Sunita Mane", shg.get("owner"));
        // The list screen stays open under the add form and must pick up the new group without
        // being reopened.
        await("the list to show the new group", () -> find(list.getWindow().getDecorView(), "Jijau Bachat Gat") != null);
        // the group guide is saved and offered to a PDF viewer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(list).clickMenuItem(R.id.action_file_download);
        Intent[] viewer = new Intent[1];
        // The intent is kept in an array because the lambda can assign to an element but not to a
        // local; getNextStartedActivity also removes it from the queue.
        await("the guide offered to a viewer", () -> (viewer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/pdf", viewer[0].getType());
        // a content URI of the app's file provider, whose "external" root is the external storage
        assertEquals("content", viewer[0].getData().getScheme());
        // The URI path starts with the provider's root name, which is stripped and joined to the
        // external storage directory, e.g. /external/guide.pdf becomes the storage directory plus
        // /guide.pdf.
        Path shown = Paths.get(android.os.Environment.getExternalStorageDirectory().getPath(), viewer[0].getData().getPath().replaceFirst("^/external", ""));
        // The saved file must match the server's guide byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/docs/shg_guide.pdf")), Files.readAllBytes(shown)));
    }

    // ------------------------------------------------------------------ J58 individual benefits

    @Test
    public void caRecordsIndividualBenefitCountsForAVillage() {
        Activity form = caVillageForm("Individual", "Gondegaon");
        assertTrue(form instanceof CABenefitsActivity);
        RecyclerView list = view(form, R.id.recyclerView);
        // Three activity rows are expected as attached children before any is filled in.
        await("the activities", () -> list.getChildCount() == 3);
        ((EditText) list.getChildAt(0).findViewById(R.id.appNumEditText)).setText("4");
        ((EditText) list.getChildAt(1).findViewById(R.id.appNumEditText)).setText("2");
        // The third row is left empty; the save must still send three counts, with it as 0.
        click(form, R.id.submitButton);
        await("the counts saved", () -> server.rows("ca_activity_counts").size() == 3);
        // The first row is activity 1, so it carries the 4 typed into it.
        Map<String, Object> drip = row("ca_activity_counts", "activity_id", 1);
        assertEquals("1002", String.valueOf(drip.get("village_id")));
        assertEquals("4", String.valueOf(drip.get("numbers")));
        assertEquals("2", String.valueOf(row("ca_activity_counts", "activity_id", 2).get("numbers")));
        assertEquals("0", String.valueOf(row("ca_activity_counts", "activity_id", 3).get("numbers")));
        // the village opened again shows the saved counts
        await("the form to close", form::isFinishing);
        // Relaunching with the closed form's own intent reopens the same village, whose first row
        // must now show the stored 4.
        RecyclerView again = view(launch(form.getIntent()), R.id.recyclerView);
        await("the saved counts", () -> again.getChildCount() == 3
                && "4".equals(((EditText) again.getChildAt(0).findViewById(R.id.appNumEditText)).getText().toString()));
    }

    /** A device camera whose permissions are granted: tapping the image takes a small photo into the file the screen asked for. */
    private static void photo(Activity a, int imageView) {
        // The camera and storage permission are set up before the tap so the screen goes straight
        // to capture.
        deviceCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        click(a, imageView);
        answerCamera(a);
        shadowOf(Looper.getMainLooper()).idle();
        // A capture intent still queued after answering is consumed so the caller's next
        // started-activity check does not see it.
        Intent alsoListed = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (alsoListed != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(alsoListed.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Coordinator: Mark Attendance → Field Facilitator Sunil → village → plot, all chosen on the choice screen. */
    private static Activity coordPlotChosen(Activity dash, String village, String plot) {
        // Each pick depends on the one before, since the lists follow role, observer and village;
        // the plot list must offer exactly one entry, so an extra plot of another facilitator in
        // the village fails here.
        tap(dash, "Mark Attendance");
        Activity choose = next();
        pick(choose, R.id.Observe_dropTextView, "Field Facilitator");
        pick(choose, R.id.ffDropTextView, "Sunil");
        pick(choose, R.id.villDropTextView, village);
        assertEquals("the observers' plots of the village", 1, pick(choose, R.id.plotDropTextView, plot));
        return choose;
    }

    /** The attendance form that Next opens once the plot is chosen. */
    private Activity coordAttendanceForm(Activity dash, String village, String plot) {
        click(coordPlotChosen(dash, village, plot), R.id.nextButton);
        return next();
    }

    // ------------------------------------------------------------------ J60 coordinator attendance at a plot

    @Test
    public void coordinatorMarksAttendanceAtAnObserversPlotOnline() throws Exception {
        // a facilitator who is not this coordinator's has a plot in the same village: it is not offered
        post("authService/create", "{\"user_id\": 6, \"role_id\": 10, \"first_name\": \"Vitthal\", \"last_name\": \"Jadhav\", "
                + "\"mobile\": \"9100000599\", \"village_id\": 1002, \"season_id\": 1, \"crop_id\": 1, \"plot_code\": \"FFS-JAL-399\"}");
        // The seeded user belongs to a different coordinator, which is what makes the one-plot
        // check in the chooser meaningful.
        Activity form = coordAttendanceForm(loginAs("coord1"), "Gondegaon", "FFS-JAL-302");
        // each photo's upload is answered before the next photo is taken (the wait message closes)
        photo(form, R.id.selfieImgView);
        await("the selfie uploaded", () -> server.rows("coord_images").size() == 1 && !latestDialog().isShowing());
        photo(form, R.id.obs1ImgView);
        await("the observation photo uploaded", () -> server.rows("coord_images").size() == 2 && !latestDialog().isShowing());
        type(form, R.id.obsEditText, "Crop in good condition");
        click(form, R.id.nextButton);
        await("the attendance stored", () -> server.rows("coord_attendance").size() == 1);
        Map<String, Object> att = server.rows("coord_attendance").get(0);
        assertEquals("302", String.valueOf(att.get("plot_id")));
        assertEquals("502", String.valueOf(att.get("farmer_id")));
        assertEquals("20", String.valueOf(att.get("user_id")));
        assertEquals("Crop in good condition", att.get("obs"));
        // The attendance row must reference the names the server gave each upload, in upload
        // order: the selfie first, the observation photo second.
        assertEquals(server.rows("coord_images").get(0).get("stored_name"), att.get("a_img"));
        assertEquals(server.rows("coord_images").get(1).get("stored_name"), att.get("obs_img1"));
    }

    @Test
    public void coordinatorChangingTheObserverRoleClearsTheChosenPlot() {
        // Switching the role after a plot is chosen must clear it, so Next is refused and no
        // screen starts.
        Activity choose = coordPlotChosen(loginAs("coord1"), "Gondegaon", "FFS-JAL-302");
        pick(choose, R.id.Observe_dropTextView, "Cluster Assistant");
        click(choose, R.id.nextButton);
        assertEquals("Please select Cluster Assistant", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Coordinator: Offline Data → download observers, villages and plots, each until it shows Done. */
    private static Activity coordOfflineDownload(Activity dash) {
        // The three downloads run in order, each awaited until its button reads Done, so they
        // never overlap.
        tap(dash, "Offline Data");
        Activity offline = next();
        // The first button still reads Observers, showing nothing was downloaded before.
        assertEquals("Observers", ((TextView) view(offline, R.id.btn_observe)).getText().toString());
        for (int button : new int[]{R.id.btn_observe, R.id.btn_village, R.id.btn_plot}) {
            click(offline, button);
            await("the list stored", () -> "Done".contentEquals(((TextView) view(offline, button)).getText()));
        }
        return offline;
    }

    // ------------------------------------------------------------------ J59 coordinator offline download

    @Test
    public void coordinatorDownloadsObserversVillagesAndPlotsForOffline() {
        Activity offline = coordOfflineDownload(loginAs("coord1"));
        in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase db =
                in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate.getInstance(offline).getAppDatabase();
        // The lists are checked in the local database rather than on screen, each filtered by the
        // same role value 10 the download stored: two observers, two villages of the first
        // observer, and one plot in village 1002.
        assertEquals(2, db.coordinator_ff_aa_ca_dao().getAllBasedOnRole(10).size());
        assertEquals(2, db.coordinator_ff_aa_ca_village_dao().getAllBasedOnObserver(1, 10).size());
        List<in.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA_Plot> plots =
                db.coordinator_ff_aa_ca_plot_dao().getAllBasedOnVillage(1002, 10);
        assertEquals(1, plots.size());
        assertEquals("FFS-JAL-302", plots.get(0).getFull_name());
        assertEquals("Suresh Dhage", plots.get(0).getHost_farmer());
        assertEquals(502, plots.get(0).getHost_farmer_id());
    }

    // ------------------------------------------------------------------ J61 sync of offline coordinator attendance

    @Test
    public void coordinatorSyncsAttendanceMarkedOffline() throws Exception {
        Activity dash = loginAs("coord1");
        coordOfflineDownload(dash);
        Activity form = coordAttendanceForm(dash, "Gondegaon", "FFS-JAL-302");
        in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_CoordinatorAttendenceDAO kept =
                in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate.getInstance(form).getAppDatabase().t_offline_coordinatorAttendenceDAO();
        photo(form, R.id.selfieImgView);
        // Offline, each photo becomes one local row for this user, plot and farmer, so the count
        // rises from 1 to 2 and nothing goes to the server.
        await("the selfie kept", () -> kept.getCurrentimage(20, 302, 502).size() == 1);
        photo(form, R.id.obs1ImgView);
        await("the observation photo kept", () -> kept.getCurrentimage(20, 302, 502).size() == 2);
        type(form, R.id.obsEditText, "Pest seen on border rows");
        click(form, R.id.nextButton);
        // Next on the offline form returns to a home screen; the zero image rows confirm nothing
        // was uploaded.
        Activity home = next();
        assertEquals(0, server.rows("coord_images").size());
        tap(home, "Sync Attendance");
        Activity sync = next();
        RecyclerView list = view(sync, R.id.offlineRecyclerView);
        await("the offline attendance", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the list is shown 100 ms after it is read
            return list.getAdapter() != null && list.getChildCount() == 1;
        });
        assertTrue(text(list).contains("FFS-JAL-302"));
        // Tapping the row's sync control sends the attendance with its photos; the wait needs both
        // a server row and the sync screen closing.
        list.getChildAt(0).findViewById(R.id.cood_syncData).performClick();
        await("the attendance synced", () -> !server.rows("coord_attendance").isEmpty() && sync.isFinishing());
        assertEquals(1, server.rows("coord_attendance").size());
        Map<String, Object> att = server.rows("coord_attendance").get(0);
        assertEquals("302", String.valueOf(att.get("plot_id")));
        assertEquals("502", String.valueOf(att.get("farmer_id")));
        assertEquals("Pest seen on border rows", att.get("obs"));
        assertEquals(2, server.rows("coord_images").size());
        // Images are matched by stage: stage 1 must be the row's a_img and stage 2 its obs_img1.
        assertEquals(row("coord_images", "image_stage", 1).get("stored_name"), att.get("a_img"));
        assertEquals(row("coord_images", "image_stage", 2).get("stored_name"), att.get("obs_img1"));
    }

    // ------------------------------------------------------------------ J62 / J68 review of observers' visits

    /** Observer type FF → the observer → current year → first season → class 1 → the visits, each row naming its people and place. */
    private Activity reviewFacilitatorVisits(Activity observerTypes, String observer) {
        // The negative year button picks the current year, and the season list counts as ready
        // only once its first entry is Kharif; the two chooseItem(0) calls then take the first
        // season and the first class.
        tap(observerTypes, "Field Facilitator");
        Activity observers = next();
        seasonsOfYear(observers, observer, DialogInterface.BUTTON_NEGATIVE, d -> d.getListView().getCount() > 0
                && d.getListView().getAdapter().getItem(0).toString().contains("Kharif"));
        chooseItem(0);
        chooseItem(0);
        Activity visits = next();
        await("the rows to name the observer, host farmer and sub-division", () -> {
            String rows = text(view(visits, R.id.recyclerView));
            return rows.contains("Sunil Patil") && rows.contains("Host Farmer : Suresh Dhage") && rows.contains("SubDivision : Jalna");
        });
        return visits;
    }

    /**
     * Taps the label, then the year (the year dialog's negative button is the current year, its
     * positive one the year before): the screen shows its season list once the seasons it fetched
     * on opening have arrived; before that the tap only fetches them again, and a person taps once
     * more.
     */
    private static void seasonsOfYear(Activity screen, String label, int year, java.util.function.Predicate<AlertDialog> seasons) {
        // Tap, year button and idle are repeated as one unit on each poll, because an early tap
        // only fetches the seasons again; the predicate lets callers say which list counts as
        // ready.
        await("the season list", () -> {
            tap(screen, label);
            ((AlertDialog) latestDialog()).getButton(year).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog d = listDialog();
            return d != null && seasons.test(d);
        });
    }

    /**
     * choice is a radio button id, or null to submit without an action; the remark is always
     * replaced, so an empty string exercises the missing-remark case.
     */
    private static void review(Activity visits, Integer choice, String remark) {
        Dialog dialog = latestDialog();
        if (choice != null) {
            dialog.findViewById(choice).performClick();
        }
        ((EditText) dialog.findViewById(R.id.remarkEditText)).setText(remark);
        dialog.findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coordinatorApprovesAFacilitatorsVisitWithARemark() {
        Activity dash = loginAs("coord1");
        tap(dash, "Review Visits");
        Activity visits = reviewFacilitatorVisits(next(), "Sunil");
        assertTrue(visits instanceof FacilitatorVisitsActivity);
        tap(visits, "Visit number : 1");
        // Submissions are checked in order: no action chosen, then an empty remark, then both
        // given; only the last may reach the server.
        review(visits, null, "Good demonstration");
        assertEquals(visits.getString(R.string.ca_select_action), toast());
        review(visits, R.id.approveRadioButton, "");
        assertEquals(visits.getString(R.string.ca_enter_remark), toast());
        review(visits, R.id.approveRadioButton, "Good demonstration");
        // Approval is expected as coord_action 1, with the coordinator's user id 20 as coord_by.
        await("the review stored", () -> "1".equals(String.valueOf(row("visits", "id", 901).get("coord_action"))));
        assertEquals("Good demonstration", row("visits", "id", 901).get("coord_remark"));
        assertEquals("20", String.valueOf(row("visits", "id", 901).get("coord_by")));
        // The list must mark the visit as reviewed without being reopened.
        await("the list to show the review", () -> find(visits.getWindow().getDecorView(), "Reviewed") != null);
    }

    @Test
    public void sdaoRejectsACoordinatorReviewedVisitBySubDivision() {
        // The seed stores the coordinator's approval first, so the visit reaches this officer
        // already reviewed.
        post("visitService/visit-approve-reject", "{\"user_id\": 20, \"visit_id\": 901, \"action\": 1, \"remark\": \"Good\"}");
        Activity dash = loginAs("sdao1");
        tap(dash, "Review Visits");
        Activity coordinators = next();
        tap(coordinators, "Prakash");
        Activity visits = reviewFacilitatorVisits(next(), "Sunil");
        tap(visits, "Visit number : 1");
        // At this level the approve option is hidden, so submitting with only a remark is expected
        // to record a rejection, stored as sdao_action 2.
        assertEquals(View.GONE, latestDialog().findViewById(R.id.approveRadioButton).getVisibility());
        review(visits, null, "Photos do not match the plot");
        await("the rejection stored", () -> "2".equals(String.valueOf(row("visits", "id", 901).get("sdao_action"))));
        assertEquals("Photos do not match the plot", row("visits", "id", 901).get("sdao_remark"));
        await("the list to show it", () -> find(visits.getWindow().getDecorView(), "Rejected") != null);
    }

    // ------------------------------------------------------------------ J63 KVK: observers' schedules

    @Test
    public void kvkSeesAnObserversScheduleAndItsProgress() {
        Activity dash = loginAs("kvk1");
        tap(dash, "Schedules");
        tap(next(), "Field Facilitator");
        Activity schedules = next();
        RecyclerView list = view(schedules, R.id.recyclerView);
        await("the schedules", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // All six schedules are counted from the adapter, not from the attached children, which
        // may be fewer.
        assertEquals("the facilitators' schedules in the KVK's taluka", 6, list.getAdapter().getItemCount());
        // the earliest: Sunil's completed visit 1 of FFS-JAL-302, its date over its weekday
        String first = text(list.getChildAt(0));
        // The row's first ten characters are an ISO date such as 2024-06-14, and its English
        // weekday, here Friday, must follow on the next line.
        String day = LocalDate.parse(first.substring(0, 10)).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        assertTrue(first, first.startsWith(first.substring(0, 10) + "\n" + day + "\n") && first.contains("Village: Gondegaon"));
        list.getChildAt(0).performClick();
        Activity detail = next();
        String shown = text(detail.getWindow().getDecorView());
        // The detail screen must show the same weekday the list row showed.
        assertTrue(shown, shown.contains("FFS-JAL-302") && shown.contains("Suresh Dhage") && shown.contains("Day: " + day));
        // The progress line is compared whole, so any change to its wording or the order of its
        // counts fails.
        await("the progress", () -> "Today 1, Upcoming 3, Missed 0, Completed 1, Rescheduled 0"
                .contentEquals(((TextView) view(detail, R.id.progressTextView)).getText()));
    }

    // ------------------------------------------------------------------ J66 / J67 salaries

    /** SDAO: Salary → the tile → the year (a button of the year dialog) → first season. */
    private Activity salary(Activity generate, String tile, int year) {
        // A season list of exactly three entries counts as ready; the first season is chosen and
        // the screen it opens returned.
        seasonsOfYear(generate, tile, year, d -> d.getListView().getCount() == 3);
        chooseItem(0);
        return next();
    }

    private Activity salaryScreen() {
        Activity dash = loginAs("sdao1");
        tap(dash, "Salary");
        return next();
    }

    /** The months → June → Prakash: the approval screen of his June salary. */
    private static Activity prakashJune(Activity months) {
        // The caller must be on the month list; each tap is followed by next(), so the coordinator
        // list and approval screen come in that order.
        tap(months, "June");
        Activity coordinators = next();
        tap(coordinators, "Prakash");
        return next();
    }

    @Test
    public void sdaoApprovesACoordinatorsMonthlySalary() {
        Activity generate = salaryScreen();
        Activity approve = prakashJune(salary(generate, "Coordinator Salary", DialogInterface.BUTTON_NEGATIVE));
        // the screen asks for the plot count and the month's status together; approving reads the count
        await("the plot count", () -> find(approve.getWindow().getDecorView(), "Prakash") != null
                && ((TextView) view(approve, R.id.plotTextView)).getText().toString().matches("\\d+")
                && view(approve, R.id.approveButton).isShown());
        // Joining date and Kharif plot count show as label and value on consecutive lines of the
        // screen text.
        String shown = text(approve.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Date of joining\n01 Jun 2023\n") && shown.contains("Kharif plots\n7\n"));
        assertFalse("a Kharif month shows no Rabi count", view(approve, R.id.rPlotTextView).isShown());
        click(approve, R.id.approveButton);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await("the salary approved", () -> row("coord_salaries", "coordinator_id", 20) != null);
        // The June approval is expected as month_id 1.
        assertEquals("1", String.valueOf(row("coord_salaries", "coordinator_id", 20).get("month_id")));
        // June of the year before stays pending
        Activity before = prakashJune(salary(generate, "Coordinator Salary", DialogInterface.BUTTON_POSITIVE));
        await("the month's status", () -> ((TextView) view(before, R.id.statusTextView)).length() > 0);
        assertEquals("Pending", ((TextView) view(before, R.id.statusTextView)).getText().toString());
    }

    @Test
    public void sdaoGeneratesAFacilitatorsHonorariumBill() {
        Activity report = salary(salaryScreen(), "Salary Report", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(report instanceof SalReportActivity);
        // the Jalna SDAO's facilitators' bills of this year only
        RecyclerView bills = view(report, R.id.recyclerView);
        await("the bills", () -> bills.getAdapter() != null);
        assertEquals(1, bills.getAdapter().getItemCount());
        tap(report, "Generate Bill");
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await("the bill generated", () -> "1".equals(String.valueOf(row("facilitator_payments", "id", 1).get("is_payment_finalise"))));
        await("the report to show it", () -> find(report.getWindow().getDecorView(), "Generated at") != null);
    }

    // ------------------------------------------------------------------ J64 / J65 beneficiaries, J69-J71 reports, J72 PMU

    @Test
    public void sdaoRecordsBenefitCountsForAVillageOfATaluka() {
        Activity dash = loginAs("sdao1");
        tap(dash, "Beneficiary Registration");
        Activity places = next();
        // District and sub-division are shown fixed for the officer; only taluka and village are
        // chosen.
        assertTrue(text(places.getWindow().getDecorView()).contains("District\nJalna\nSub division\nJalna\n"));
        click(places, R.id.nextButton);
        // Next without a taluka is refused first.
        assertEquals("Please select taluka", toast());
        pick(places, R.id.talukaDropTextView, "Jalna");
        pick(places, R.id.villDropTextView, "Nandapur");
        click(places, R.id.nextButton);
        Activity form = next();
        assertTrue(form instanceof CABenefitsActivity);
        RecyclerView list = view(form, R.id.recyclerView);
        await("the activities", () -> list.getChildCount() == 3);
        ((EditText) list.getChildAt(2).findViewById(R.id.appNumEditText)).setText("5");
        click(form, R.id.submitButton);
        await("the counts saved", () -> row("ca_activity_counts", "activity_id", 3) != null);
        assertEquals("1001", String.valueOf(row("ca_activity_counts", "activity_id", 3).get("village_id")));
        assertEquals("5", String.valueOf(row("ca_activity_counts", "activity_id", 3).get("numbers")));
    }

    @Test
    public void aoSdaoRegistersAnIndividualBeneficiaryOfAVillage() {
        Activity dash = loginAs("aosdao1");
        tap(dash, "Beneficiary Registration");
        Activity places = next();
        pick(places, R.id.talukaDropTextView, "Jalna");
        pick(places, R.id.villDropTextView, "Nandapur");
        click(places, R.id.nextButton);
        Activity benefits = next();
        RecyclerView list = view(benefits, R.id.recyclerView);
        await("the activities", () -> list.getChildCount() == 3);
        // Tapping the second activity row opens the individual form; the stored activity id must
        // then be 2.
        list.getChildAt(1).performClick();
        Activity form = next();
        type(form, R.id.nameEditText, "Kavita Pawar");
        click(form, R.id.submitButton);
        // A name alone is refused for the missing Aadhaar number.
        assertEquals("Please enter aadhar number", toast());
        int[] boxes = {R.id.aaEditText1, R.id.aaEditText2, R.id.aaEditText3, R.id.aaEditText4, R.id.aaEditText5, R.id.aaEditText6,
                R.id.aaEditText7, R.id.aaEditText8, R.id.aaEditText9, R.id.aaEditText10, R.id.aaEditText11, R.id.aaEditText12};
        // Each of the twelve boxes takes one digit, (i + 1) % 10, giving 1 to 9, then 0, 1, 2, so
        // the stored number must be 123456789012.
        for (int i = 0; i < boxes.length; i++) {
            type(form, boxes[i], String.valueOf((i + 1) % 10));
        }
        pick(form, R.id.socialDropTextView, "OBC");
        click(form, R.id.femaleRadioButton);
        pick(form, R.id.activityCodeDropTextView, "Farm pond");
        for (int field : new int[] {R.id.vcrmcDropTextView, R.id.presanctionDropTextView, R.id.payReleaseDropTextView}) {
            click(form, field);
            DatePickerDialog picker = (DatePickerDialog) latestDialog();
            // Month 5 is June, which the form must show as 14-6-2024, without zero padding.
            picker.updateDate(2024, 5, 14);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        type(form, R.id.preSanNumEditText, "PS-77");
        type(form, R.id.subsidyAmtEditText, "18000");
        type(form, R.id.bankNameEditText, "Bank of Maharashtra");
        type(form, R.id.accNumEditText, "60012345678");
        type(form, R.id.ifscCodeEditText, "MAHB0000123");
        String shown = text(form.getWindow().getDecorView());
        // Gender must appear before Submit in the screen text, so the gender field sits above the
        // button.
        assertTrue(shown, shown.indexOf("Gender") < shown.indexOf("Submit") && shown.contains("VCRMC approved date\n14-6-2024\n"));
        click(form, R.id.submitButton);
        await("the beneficiary saved", () -> row("beneficiaries", "name", "Kavita Pawar") != null);
        Map<String, Object> b = row("beneficiaries", "name", "Kavita Pawar");
        assertEquals("1001", String.valueOf(b.get("village_id")));
        assertEquals("123456789012", b.get("aadhar_number"));
        assertEquals("2", String.valueOf(b.get("activity_id")));
        assertEquals("18000", String.valueOf(b.get("subsidy_amount")));
    }

    @Test
    public void caActivityReportCountsApplicationsByActivity() {
        // The seed adds 4 applications for activity 1; a total of 5 means the starting data
        // already holds one.
        post("activityService/update-individual-activities", "{\"user_id\": 3, \"village_id\": 1002, \"activities\": [{\"activity_id\": 1, \"numbers\": 4}]}");
        Activity dash = loginAs("pmu1");
        tap(dash, "Reports");
        Activity reports = next();
        tap(reports, "CA Reports");
        tap(next(), "Activity wise Report");
        Activity report = next();
        await("the total", () -> find(report.getWindow().getDecorView(), "Total : 5") != null);
        assertTrue(text(report.getWindow().getDecorView()).contains("Drip irrigation\n5"));
    }

    /** Reports → the report menu → its entry → the place tapped in the list of places: that place's report. */
    private static Activity placeReport(String user, String menu, String entry, String place) {
        Activity dash = loginAs(user);
        tap(dash, "Reports");
        tap(next(), menu);
        tap(next(), entry);
        tap(next(), place);
        return next();
    }

    /** The title of a CA activity report by place and its total, once it shows. */
    private static String totalOf(Activity report) {
        // Title and total are joined as "title: total", e.g. "Beed: 1".
        TextView total = view(report, R.id.totalTextView);
        await("the total", () -> total.getText().length() > 0);
        return report.getTitle() + ": " + total.getText();
    }

    @Test
    public void caActivityReportByDistrictCountsTheApplicationsOfTheDistrict() {
        // The seed puts one application in village 1005, which the district list must then show
        // under Beed with 1.
        post("beneficiaryService/add-beneficiary", "{\"village_id\": 1005, \"name\": \"Anil Kale\", \"activity_id\": 1}");
        Activity dash = loginAs("pmu1");
        tap(dash, "Reports");
        tap(next(), "CA Reports");
        tap(next(), "District wise Report");
        Activity districts = next();
        await("the districts with their numbers", () -> text(districts.getWindow().getDecorView()).contains("Jalna\n1\nBeed\n1"));
        tap(districts, "Beed");
        assertEquals("Beed: 1", totalOf(next()));
    }

    @Test
    public void subDivisionRoleReportsReadTheSubDivisionTapped() {
        // The report's title must be the sub-division tapped, with its total of 1.
        assertEquals("Jalna: 1", totalOf(placeReport("kvk1", "CA Reports", "Sub Division wise Report", "Jalna")));
    }

    @Test
    public void aoSdaoActivityReportReadsTheDistrictTapped() {
        // Here the district list leads to the report, which must be titled with the district
        // tapped.
        assertEquals("Jalna: 1", totalOf(placeReport("aosdao1", "CA Reports", "District wise Report", "Jalna")));
    }

    @Test
    public void caShgReportByDistrictListsTheGroupsOfTheDistrict() {
        // A group seeded in the other district must not appear in this district's report.
        post("activityService/shg-submit-data", "{\"village_id\": 1005, \"name\": \"Beed Mahila Gat\"}");
        Activity report = placeReport("pmu1", "CA SHG Reports", "District wise SHG Report", "Jalna");
        await("the groups", () -> find(report.getWindow().getDecorView(), "Savitri Mahila Bachat Gat") != null);
        assertEquals(null, find(report.getWindow().getDecorView(), "Beed Mahila Gat"));
        assertEquals("Jalna", report.getTitle().toString());
    }

    /** Reports → Beneficiary Report, once it lists Ramesh Gholap (registered by aosdao1 in Jalna). */
    private static Activity beneficiaryReport(String user) {
        Activity dash = loginAs(user);
        tap(dash, "Reports");
        tap(next(), "Beneficiary Report");
        Activity report = next();
        // Callers inspect the list only after this preexisting beneficiary row has appeared.
        await("the beneficiaries", () -> find(report.getWindow().getDecorView(), "Ramesh Gholap") != null);
        return report;
    }

    @Test
    public void aoSdaoBeneficiaryReportListsTheirBeneficiaries() {
        assertTrue(text(beneficiaryReport("aosdao1").getWindow().getDecorView()).contains("Subsidy Amount : 25000"));
    }

    @Test
    public void dsaoBeneficiaryReportListsTheRegistrationsOfTheDistrict() {
        post("beneficiaryService/add-beneficiary", "{\"village_id\": 1005, \"name\": \"Anil Kale\", \"activity_id\": 1, \"created_by\": 23}");
        // A beneficiary created in a Beed village must not show in this officer's district report.
        assertEquals("none of Beed", null, find(beneficiaryReport("dsao1").getWindow().getDecorView(), "Anil Kale"));
    }

    @Test
    public void pmuBrowsesTheVillagesAndThePlotsForSoilTests() {
        // One seeded soil test for plot 302 makes exactly one village appear in the soil-test
        // list.
        post("soilTestReport/add", "{\"user_id\": 1, \"plot_id\": 302, \"host_farmer_id\": 502, \"ph\": 7.2}");
        Activity dash = loginAs("pmu1");
        tap(dash, "Villages");
        Activity villages = next();
        await("the villages", () -> find(villages.getWindow().getDecorView(), "Name: Gondegaon") != null);
        tap(dash, "Soil Test Plots");
        Activity plots = next();
        RecyclerView list = view(plots, R.id.recyclerView);
        await("the plot with a soil test", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row must list village, census code, taluka and sub-division on consecutive lines.
        assertTrue(text(list).contains("Gondegaon\nCensus Code: 556002\nTaluka: Jalna\nSubdivision: Jalna"));
        list.getChildAt(0).performClick();
        RecyclerView plot = view(next(), R.id.recyclerView);
        await("the plot tapped", () -> plot.getAdapter() != null && text(plot).contains("FFS-JAL-302"));
    }

    /** The text of a list's row, scrolled into view. */
    private static String rowText(RecyclerView list, int position) {
        // Scrolling then idling lays the row out, so findViewHolderForAdapterPosition returns a
        // holder even for rows that were off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return text(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void pmuCountTilesOpenTheListsOfTheirPeople() {
        Activity dash = loginAs("pmu1");
        RecyclerView tiles = view(dash, R.id.countRecyclerView);
        // Nine tiles are expected; each tile's text is a name line followed by a count line.
        await("the count tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 9);
        for (int i = 0; i < 9; i++) {
            // tile[0] is the role name and tile[1] the count, so a tile reading a name and then 4
            // must open a list of 4.
            String[] tile = rowText(tiles, i).split("\n");
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            RecyclerView list = view(next(), R.id.recycler_view);
            // The list is awaited until its size equals the tile's count.
            await(tile[0] + "'s list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == Integer.parseInt(tile[1]));
            StringBuilder shown = new StringBuilder();
            for (int k = 0; k < list.getAdapter().getItemCount(); k++) {
                shown.append(rowText(list, k));
            }
            Map<String, Object> role = row("roles", "name", tile[0]); // none: the host farmers' tile
            for (Map<String, Object> p : server.rows(role == null ? "farmers" : "users")) {
                // For a role tile only active users of that role are checked, skipping those whose
                // is_active is 0L; host farmers come from the farmers table by type. Each must
                // appear by full name, and users also by mobile followed by their email line.
                if (role == null ? "host".equals(p.get("type")) : role.get("id").equals(p.get("role_id")) && !p.get("is_active").equals(0L)) {
                    assertTrue(tile[0] + " lists " + p, shown.toString().contains(p.get("first_name") + " " + p.get("last_name"))
                            && (role == null || shown.toString().contains(p.get("mobile") + "\nEmail: " + p.get("email"))));
                }
            }
        }
    }
}
