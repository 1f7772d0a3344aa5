/*
 * Drives the app end to end under Robolectric through the advisory, crop protection, guideline,
 * NRM, BBF machine, verification and crop-image screens. Each test checks both what the screens
 * show and which rows reach the test server. The helpers at the top act as a user would: drawer
 * opens dashboard menu entries by their JSON id, pick and choose select from list dialogs, and
 * tapRow lays out a RecyclerView before clicking a row. Tests log in with loginAs, follow each
 * started screen with next, and idle the main looper after every action so posted work has run
 * before anything is asserted. Server state is read with server.rows(table); where a count of 2 is
 * awaited, one row already exists and the new row is at index 1.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS.CropImage;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS.CropImageRandomForCA;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS.RandomObservationDashboardCA;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification.FarmerListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification.VerificationActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification.VerificationTechnoActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification.VerificationVisitActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.Varification.VerifiedListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.bbf_registration.BbfRegistrationActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.bbf_registration.RegisteredBbfListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory.CropAdvisoryActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm.AddNewNRM;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm.NRMActivityList;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm.NRMActivitySurveyList;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm.NRMSurveyList;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm.NRM_VillageListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.nrm.UpdateNRMSurveyDetails;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory.CropAdvisoryDetailsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory.WebViewPdf;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_protection.CropProtectionActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_protection.CropProtectionMgmtActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.ffs_guideline.FFSGuidelineDetailsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J43-J54: advisories, crop protection, FFS guideline, NRM works, BBF machines, verification, CA crop images. */
public class AdvJobsTest extends JobTestSupport {

    /** Taps the dashboard's drawer entry with this menu id. */
    private static Activity drawer(Activity dashboard, int id) {
        // The drawer is a ListView whose adapter items are JSONObjects. An entry is matched by its
        // "id" field, and optInt reads a missing id as 0.
        ListView menu = dashboard.findViewById(R.id.menuListView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof JSONObject && ((JSONObject) item).optInt("id") == id) {
                // The row view comes from getView with a null convert view, so the click works
                // even though the list was never laid out. The menu id is passed as the item id.
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, id);
                // Idling runs the click handler and the startActivity it posts, so next() can find
                // the started screen.
                shadowOf(Looper.getMainLooper()).idle();
                return next();
            }
        }
        // Reaching here means no adapter item carried this id, so the test fails and names the id.
        throw new AssertionError("no drawer entry " + id);
    }

    /**
     * Returns the latest dialog only when it is an AlertDialog that is showing and has a list
     * view. Otherwise it returns null, so callers can tell whether a pick list is open.
     */
    private static AlertDialog pickDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null ? (AlertDialog) d : null;
    }

    /**
     * Selects the first entry of the open list dialog whose text contains label. Because this is a
     * substring match, an earlier entry that happens to contain the label wins.
     */
    private static void pick(String label) {
        AlertDialog d = pickDialog();
        assertNotNull("a list dialog", d);
        ListView list = d.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains(label)) {
                // The position is passed as both the position and the id of the clicked item.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no entry's toString contains the label.
        throw new AssertionError("no entry " + label);
    }

    /** Taps row i of a list, as a finger would. */
    private static void tapRow(RecyclerView list, int i) {
        // A RecyclerView binds view holders only after layout. The fixed 1000 by 4000 bounds give
        // rows room to bind. Without this, findViewHolderForAdapterPosition returns null and the
        // click throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A thin cast helper: findViewById is generic, so the RecyclerView type is inferred from the
     * return type.
     */
    private static RecyclerView listOf(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * A list with no adapter yet counts as 0 rows. This lets await conditions poll before data has
     * loaded, without throwing.
     */
    private static int rows(RecyclerView r) {
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    // ---------------------------------------------------------------- J43-J45

    @Test
    public void j43_readsTalukaAdvisoryAndItsDocument() throws Exception {
        // The advisory card's "view all" link opens the full list.
        Activity dashboard = loginAs("ff1");
        click(dashboard, R.id.cropViewAllTextView);
        Activity all = next();
        assertTrue(all instanceof CropAdvisoryActivity);
        RecyclerView list = listOf(all, R.id.recyclerView);
        // Advisories load asynchronously, so the test waits for exactly two rows before reading
        // them.
        await("the advisories", () -> rows(list) == 2);
        // The rows must contain "24" and no '[' character, so list values are not shown in raw
        // array form.
        assertTrue(text(list).contains("24") && !text(list).contains("["));
        // Tapping the first advisory opens its details, and the pdf button then opens the document
        // screen.
        tapRow(list, 0);
        Activity details = next();
        assertTrue(details instanceof CropAdvisoryDetailsActivity);
        assertTrue(text(details.getWindow().getDecorView()).contains("24"));
        click(details, R.id.pdfButton);
        Activity pdf = next();
        assertTrue(pdf instanceof WebViewPdf);
        // The shadow WebView records the last URL loaded, which must end in the advisory's pdf
        // file name.
        String url = shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("advisory_601.pdf"));
    }

    @Test
    public void j44_opensCropProtectionTopic() {
        // Logging in as aa1 shows the crop protection card. The random observation button must
        // stay hidden for this user, unlike in j53.
        Activity dashboard = loginAs("aa1");
        assertFalse(dashboard.findViewById(R.id.randomObservation).isShown());
        assertTrue(text(listOf(dashboard, R.id.cropProtRecyclerView)).startsWith("Pest Management\n"));
        click(dashboard, R.id.cropProtViewAllTextView);
        Activity all = next();
        assertTrue(all instanceof CropProtectionActivity);
        RecyclerView list = listOf(all, R.id.recyclerView);
        // text joins row texts with a newline after each row, so this checks all four topics in
        // order and nothing more.
        assertEquals("Pest Management\nDisease Management\nWeed Management\nNutrient Management\n", text(list));
        // Row 1 is the second topic, Disease Management, which the opened screen must show.
        tapRow(list, 1);
        Activity topic = next();
        assertTrue(topic instanceof CropProtectionMgmtActivity);
        assertTrue(text(topic.getWindow().getDecorView()).contains("Disease Management"));
    }

    @Test
    public void j45_showsFfsGuidelineDocument() {
        // Drawer entry 105 opens the guideline document, whose URL must end with the name held in
        // a string resource.
        Activity guide = drawer(loginAs("ff1"), 105);
        assertTrue(guide instanceof FFSGuidelineDetailsActivity);
        String url = shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith(guide.getString(R.string.adv_ffs_guideline_pdf)));
    }

    // ---------------------------------------------------------------- J52-J54 (CA, CHMS dashboard variant)

    /** Logs in as the AA+CA user, picks the CA role with the CHMS ("SRT") dashboard and a season. */
    private static Activity caChmsDashboard() {
        // This user holds several roles, so login lands on a role list instead of a dashboard.
        Activity roles = loginAs("multi1");
        ListView list = view(roles, R.id.roleListView);
        // Every row containing "Cluster" is clicked. The loop does not stop at the first match.
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).contains("Cluster")) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Idling lets the role click show its follow-up list dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 1, 2);
        // The dialog's item at position 1 is clicked with item id 2, passing no view. The
        // resulting screen then goes through chooseSeason.
        shadowOf(Looper.getMainLooper()).idle();
        return chooseSeason(next());
    }

    /** Waits for the photo to reach the server and the server's answer to reach the screen. */
    private void awaitUpload(String table) {
        // Expects exactly one row in the table. A test that uploads twice into the same table
        // would need a different count.
        await("the photo uploaded", () -> server.rows(table).size() == 1);
        awaitReplies();
    }

    /** Answers the camera request the screen made with a small photo. */
    private static void takePhoto(Activity a, int imageViewId) {
        click(a, imageViewId);
        answerCamera(a);
    }

    /**
     * Reports whether a list dialog offers an entry containing label. A null dialog fails the loop
     * condition at once, so the method returns false.
     */
    private static boolean lists(AlertDialog d, String label) {
        for (int i = 0; d != null && i < d.getListView().getAdapter().getCount(); i++) {
            if (d.getListView().getAdapter().getItem(i).toString().contains(label)) {
                return true;
            }
        }
        return false;
    }

    /** Picks an entry from a drop-down once its list has arrived (a list opened earlier may still be empty). */
    private static void choose(Activity a, int dropId, String label) {
        // Each attempt dismisses any open pick list and then clicks the drop-down again. A list
        // opened before its data arrived stays empty, so retrying is needed. Dismissing first
        // stops dialogs from piling up.
        await("the list behind " + a.getResources().getResourceEntryName(dropId) + " with " + label, () -> {
            if (pickDialog() != null) {
                pickDialog().dismiss();
            }
            view(a, dropId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return lists(pickDialog(), label);
        });
        // The dialog from the last successful attempt is still showing, so pick selects from it.
        pick(label);
    }

    @Test
    public void j54_capturesFarmerCropImage() throws Exception {
        // Crop image capture as the Cluster role, drawer entry 4. Every drop-down is filled before
        // the photo.
        Activity dashboard = caChmsDashboard();
        Activity form = drawer(dashboard, 4);
        assertTrue(form instanceof CropImage);
        choose(form, R.id.villageDropTextView, "Shelgaon");
        choose(form, R.id.farmerDropTextView, "Dnyanesh");
        choose(form, R.id.cropDropTextView, "Soybean");
        choose(form, R.id.stageDropTextView, "Flowering");
        choose(form, R.id.imageTypeDropTextView, "Leaf");
        // The image view requests the camera, and the test answers that request with a photo.
        takePhoto(form, R.id.cropImageView);
        click(form, R.id.submitButton);
        // Submitting stores exactly one crop_images row with the chosen farmer and village.
        await("the crop image stored", () -> server.rows("crop_images").size() == 1);
        Map<String, Object> row = server.rows("crop_images").get(0);
        assertEquals("504", String.valueOf(row.get("farmer_id")));
        assertEquals("1003", String.valueOf(row.get("village_id")));
        // A farmer-linked capture is stored with is_random 0. The random form in j53 uses the same
        // table.
        assertEquals("0", String.valueOf(row.get("is_random")));
        assertNotNull(row.get("file_name"));
        // The form finishes itself after a successful submit.
        await("the form closed", form::isFinishing);
        // J52: the record shows on the farmer-data card when the home screen opens again
        Activity home = launch(in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardActivity.class);
        RecyclerView card = listOf(home, R.id.farmerDataRecyclerView);
        await("the farmer-data card", () -> rows(card) == 1);
        // tapRow also lays the card out, so its row views exist when their text is read.
        tapRow(card, 0);
        String shown = text(card);
        assertTrue(shown, shown.contains("Dnyanesh Kadam") && shown.contains("Shelgaon") && shown.contains("Soybean"));
    }

    @Test
    public void j53_randomCropImageShowsInRandomObservations() throws Exception {
        Activity dashboard = caChmsDashboard();
        // Drawer entry 5 opens the random image form. There the farmer's name is typed, not chosen
        // from a list.
        Activity form = drawer(dashboard, 5);
        assertTrue(form instanceof CropImageRandomForCA);
        choose(form, R.id.villageDropTextView, "Shelgaon");
        type(form, R.id.farmerNameEditText, "Vasant Jadhav");
        choose(form, R.id.cropDropTextView, "Cotton");
        choose(form, R.id.imageTypeDropTextView, "Whole plant");
        takePhoto(form, R.id.cropImageView);
        click(form, R.id.submitButton);
        // The random capture goes to the same crop_images table, so exactly one row is awaited.
        await("the random crop image stored", () -> server.rows("crop_images").size() == 1);
        // The same dashboard instance now shows the random observation button, which was hidden in
        // j44 before any random image existed.
        assertTrue(dashboard.findViewById(R.id.randomObservation).isShown());
        click(dashboard, R.id.randomObservation);
        Activity list = next();
        assertTrue(list instanceof RandomObservationDashboardCA);
        RecyclerView rows = listOf(list, R.id.farmerDataRecyclerView);
        // The random observation list shows the new capture as its only row.
        await("the random observations", () -> rows(rows) == 1);
        tapRow(rows, 0);
        String shown = text(rows);
        assertTrue(shown, shown.contains("Vasant Jadhav") && shown.contains("Shelgaon") && shown.contains("Cotton"));
    }

    @Test
    public void cropImageFormRefusesMissingFarmerOrPhoto() throws Exception {
        Activity form = drawer(caChmsDashboard(), 4);
        choose(form, R.id.villageDropTextView, "Shelgaon");
        choose(form, R.id.cropDropTextView, "Soybean");
        choose(form, R.id.imageTypeDropTextView, "Leaf");
        // No farmer is chosen, so submitting must show the select-farmer toast.
        click(form, R.id.submitButton);
        assertEquals(form.getString(R.string.adv_select_farmer), ShadowToast.getTextOfLatestToast());
        choose(form, R.id.farmerDropTextView, "Dnyanesh");
        // With a farmer but no photo, the toast changes to ask for a photo. This shows the farmer
        // check comes first.
        click(form, R.id.submitButton);
        assertEquals(form.getString(R.string.adv_take_photo), ShadowToast.getTextOfLatestToast());
        // Pending replies are drained first, so the zero-row check is not read before a stray
        // request lands.
        awaitReplies();
        assertEquals(0, server.rows("crop_images").size());
    }

    // ---------------------------------------------------------------- J49

    @Test
    public void j49_registersTractorWithBbfMachine() throws Exception {
        // deviceCamera is called before the screens open, so that later camera requests can be
        // answered.
        deviceCamera();
        Activity list = drawer(loginAs("ff1"), 14);
        assertTrue(list instanceof RegisteredBbfListActivity);
        // Choosing a village loads its machines. One machine already exists there.
        choose(list, R.id.villageTextView, "Nandapur");
        RecyclerView machines = listOf(list, R.id.recyclerView);
        await("the village's machines", () -> rows(machines) == 1);
        // The exact text of the existing row: owner, mobile, gender, tractor number and ownership
        // line.
        assertEquals("Ramesh Gholap\n9100000501\nMale\nMH21 AB 1234\nTractor Owner is BBF owner\n", text(machines));
        click(list, R.id.addBBFfloatingButton);
        Activity form = next();
        assertTrue(form instanceof BbfRegistrationActivity);
        type(form, R.id.tractOwnerNameEText, "Kiran Pawar");
        type(form, R.id.tractOwnerMobileEText, "9876543210");
        type(form, R.id.tractorNumEText, "MH21AB4321");
        click(form, R.id.femaleGenderRB);
        choose(form, R.id.socialCatTextView, "OBC");
        // Marking the tractor owner as the machine owner hides the separate machine-owner name
        // field.
        click(form, R.id.tractorOwnerHasBBFMachine);
        assertFalse(form.findViewById(R.id.bbfMachOwnerNameEText).isShown());
        takePhoto(form, R.id.bbfMachineImg);
        // The photo must finish uploading before submit, so the stored row carries its URL.
        awaitUpload("bbf_images");
        click(form, R.id.submitButton);
        // The new machine joins the existing one. Index 1 is therefore the row just registered.
        await("the machine registered", () -> server.rows("bbf_machines").size() == 2);
        Map<String, Object> row = server.rows("bbf_machines").get(1);
        assertEquals("1001", String.valueOf(row.get("village_id")));
        // The key is spelled "tactor_number", exactly as the server row stores it.
        assertEquals("MH21AB4321", row.get("tactor_number"));
        assertTrue(String.valueOf(row.get("img_url")).contains("/uploads/bbf_images/"));
        await("the form closed", form::isFinishing);
    }

    // ---------------------------------------------------------------- J50, J51

    /** Opens the next started screen, keeping its controller (to take it through pause / resume). */
    private static ActivityController<Activity> nextScreen() {
        // A one-element array lets the await lambda store the intent it found.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started screen is consumed
        // once.
        await("a screen to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            // The activity class is resolved from the intent's component name, so any screen can
            // be built without knowing its type ahead.
            Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            ActivityController<Activity> c = (ActivityController<Activity>) Robolectric.buildActivity(cls, started[0]).setup();
            return c;
        } catch (ClassNotFoundException e) {
            // A component naming a missing class fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /** Picks a farmer in the farmer list the screen opens, then returns to the screen. */
    private static void pickFarmer(ActivityController<Activity> screen, String name) {
        // The farmer drop-down opens a separate farmer list screen instead of a dialog.
        click(screen.get(), R.id.farmerDropTextView);
        Activity farmers = next();
        assertTrue(farmers instanceof FarmerListActivity);
        RecyclerView list = listOf(farmers, R.id.recyclerView);
        // Each poll lays the list out again, so rows bound after data arrives are included in its
        // text.
        await("the farmers", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return text(list).contains(name);
        });
        // The first bound row whose text contains the name is tapped.
        for (int i = 0; i < rows(list); i++) {
            if (text(list.findViewHolderForAdapterPosition(i).itemView).contains(name)) {
                tapRow(list, i);
                break;
            }
        }
        // Picking a farmer must close the farmer list.
        assertTrue(farmers.isFinishing());
        // Pausing and resuming the kept controller reproduces the screen returning to the front.
        // The test then idles so the selection shows before the next step.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a village's verification screen from the verification hub. */
    private ActivityController<Activity> verificationOf(String user, String village, int button) throws Exception {
        // The camera is prepared before any verification screen opens.
        deviceCamera();
        // Drawer entry 13 opens the verification hub. The village must be chosen before the button
        // starts either the technology or the visit screen.
        Activity hub = drawer(loginAs(user), 13);
        assertTrue(hub instanceof VerificationActivity);
        choose(hub, R.id.villageDropTextView, village);
        click(hub, button);
        // The controller is kept because pickFarmer needs to pause and resume the screen.
        return nextScreen();
    }

    @Test
    public void j50_verifiesFarmersTechnology() throws Exception {
        ActivityController<Activity> screen = verificationOf("ff1", "Nandapur", R.id.technologyButton);
        Activity techno = screen.get();
        assertTrue(techno instanceof VerificationTechnoActivity);
        // The plot is chosen first, then the farmer, then the crop whose technologies are listed.
        choose(techno, R.id.plotDropTextView, "FFS-JAL-301");
        pickFarmer(screen, "Sita Gholap");
        choose(techno, R.id.cropDropTextView, "Soybean");
        RecyclerView techs = listOf(techno, R.id.techRecyclerView);
        await("the crop's technologies", () -> rows(techs) == 3);
        // Tapping a technology row opens a dialog for the area covered, a remark and a photo.
        tapRow(techs, 1);
        Dialog dialog = latestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.areaCoveredEditText)).setText("0.5");
        ((android.widget.EditText) dialog.findViewById(R.id.remarkEditText)).setText("Sown on beds");
        dialog.findViewById(R.id.technologyImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera request is answered on the activity, because the dialog belongs to it.
        answerCamera(techno);
        awaitUpload("verification_images");
        dialog.findViewById(R.id.submitButton).performClick();
        // Exactly one verification row must be stored, recording the farmer, the technology and
        // the area typed.
        await("the verification stored", () -> server.rows("verifications").size() == 1);
        Map<String, Object> row = server.rows("verifications").get(0);
        assertEquals("technology", row.get("kind"));
        assertEquals("511", String.valueOf(row.get("farmer_id")));
        assertEquals("2", String.valueOf(row.get("tech_adopted")));
        assertEquals("0.5", String.valueOf(row.get("area_covered")));
        await("the dialog closed", () -> !dialog.isShowing());
        // the next technology is not verified with the photo of the last one
        awaitReplies();
        // A second technology is submitted with an area but no new photo. It must be refused,
        // which shows the previous photo was not carried over.
        tapRow(techs, 0);
        ((android.widget.EditText) latestDialog().findViewById(R.id.areaCoveredEditText)).setText("1");
        latestDialog().findViewById(R.id.submitButton).performClick();
        assertEquals("Please select technology image", ShadowToast.getTextOfLatestToast());
        // The options menu leads to the list of verified entries, which must now hold the one
        // submitted technology.
        techno.openOptionsMenu();
        shadowOf(techno).clickMenuItem(R.id.ca_verified_list);
        Activity verified = next();
        assertTrue(verified instanceof VerifiedListActivity);
        RecyclerView done = listOf(verified, R.id.recyclerView);
        await("the verified list", () -> rows(done) == 1);
        tapRow(done, 0);
        assertTrue(text(done).contains("BBF sowing"));
    }

    @Test
    public void j51_verifiesFieldObservationWithKrishiTai() throws Exception {
        ActivityController<Activity> screen = verificationOf("ff1", "Nandapur", R.id.visitButton);
        Activity visit = screen.get();
        assertTrue(visit instanceof VerificationVisitActivity);
        // The visit screen asks about the Krishi Tai only once her name has loaded.
        await("the krishi tai question", () -> text(visit.getWindow().getDecorView()).contains("Sunita Kale"));
        pickFarmer(screen, "Ramesh Gholap");
        RecyclerView observations = listOf(visit, R.id.obsRecyclerView);
        await("the observations", () -> rows(observations) == 3);
        // Tapping an observation before answering the Krishi Tai question is refused with a toast.
        tapRow(observations, 0);
        assertEquals("Select Krishi Tai option", ShadowToast.getTextOfLatestToast());
        // After marking her present, the same tap opens the observation dialog.
        click(visit, R.id.kPresentRadioButton);
        tapRow(observations, 0);
        Dialog dialog = latestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.remarkEditText)).setText("Few pests seen");
        dialog.findViewById(R.id.observationIView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answerCamera(visit);
        awaitUpload("verification_images");
        dialog.findViewById(R.id.submitButton).performClick();
        await("the verification stored", () -> server.rows("verifications").size() == 1);
        Map<String, Object> row = server.rows("verifications").get(0);
        assertEquals("observation", row.get("kind"));
        assertEquals("501", String.valueOf(row.get("farmer_id")));
        // The stored row records her as present and carries her id.
        assertEquals("1", String.valueOf(row.get("kt_is_present")));
        assertEquals("1", String.valueOf(row.get("kt_id")));
        awaitReplies();
        // The next observation, submitted without its own photo, is refused.
        tapRow(observations, 1);
        latestDialog().findViewById(R.id.submitButton).performClick();
        assertEquals("Please select Observation image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void technologyVerificationRefusesMissingAreaOrPhoto() throws Exception {
        ActivityController<Activity> screen = verificationOf("ff1", "Nandapur", R.id.technologyButton);
        Activity techno = screen.get();
        choose(techno, R.id.plotDropTextView, "FFS-JAL-301");
        pickFarmer(screen, "Ramesh Gholap");
        choose(techno, R.id.cropDropTextView, "Soybean");
        RecyclerView techs = listOf(techno, R.id.techRecyclerView);
        await("the crop's technologies", () -> rows(techs) == 3);
        tapRow(techs, 0);
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.submitButton).performClick();
        assertEquals("Please input area covered", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) dialog.findViewById(R.id.areaCoveredEditText)).setText("1");
        dialog.findViewById(R.id.submitButton).performClick();
        assertEquals("Please select technology image", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server.
        assertEquals(0, server.rows("verifications").size());
    }

    // ---------------------------------------------------------------- J46-J48

    private static void fill(Activity a, int inputLayoutId, String value) {
        ((com.google.android.material.textfield.TextInputLayout) view(a, inputLayoutId)).getEditText().setText(value);
    }

    @Test
    public void j46_recordsNrmWorkWithBeforePhoto() throws Exception {
        // NRM flow: villages, then a village's activities, then its survey list, then a new
        // application form.
        deviceCamera();
        Activity villages = drawer(loginAs("ff1"), 15);
        assertTrue(villages instanceof NRM_VillageListActivity);
        RecyclerView villageList = listOf(villages, R.id.recyclerViewMain);
        await("the NRM villages", () -> rows(villageList) == 2);
        tapRow(villageList, 0);
        Activity activities = next();
        assertTrue(activities instanceof NRMActivityList);
        RecyclerView activityList = listOf(activities, R.id.recyclerView1);
        await("the NRM activities", () -> rows(activityList) == 3);
        // The first activity's survey list has an add button leading to the form.
        tapRow(activityList, 0);
        Activity surveys = next();
        assertTrue(surveys instanceof NRMSurveyList);
        click(surveys, R.id.addButton);
        Activity form = next();
        assertTrue(form instanceof AddNewNRM);
        // The fields are TextInputLayouts, so fill writes into each one's inner EditText.
        fill(form, R.id.Group_name, "Jay Kisan group");
        fill(form, R.id.Surve_Number_InputLayout, "112/2");
        fill(form, R.id.Area_in_hectare_InputLayout, "0.4");
        fill(form, R.id.est_of_cost_textInputLayout, "85000");
        // Ticking this box shows the first photo slot. That photo must upload before submit, so
        // its URL lands in activated_before_img1.
        click(form, R.id.checkBox1);
        click(form, R.id.imageView1);
        answerCamera(form);
        awaitUpload("nrm_images");
        click(form, R.id.submitButton);
        // One application already exists, so the new one is index 1.
        await("the NRM application stored", () -> server.rows("nrm_applications").size() == 2);
        Map<String, Object> row = server.rows("nrm_applications").get(1);
        assertEquals("1001", String.valueOf(row.get("village_id")));
        assertEquals("1", String.valueOf(row.get("activity_id")));
        assertEquals("112/2", row.get("surve_number"));
        assertTrue(String.valueOf(row.get("activated_before_img1")).contains("/uploads/nrm_images/"));
        // After saving, the app returns to the village list.
        assertTrue(next() instanceof NRM_VillageListActivity);
    }

    @Test
    public void j47_updatesNrmWorkWithProgressPhoto() throws Exception {
        deviceCamera();
        Activity villages = drawer(loginAs("ff1"), 15);
        assertTrue(villages instanceof NRM_VillageListActivity);
        RecyclerView villageList = listOf(villages, R.id.recyclerViewMain);
        await("the NRM villages", () -> rows(villageList) == 2);
        tapRow(villageList, 0);
        Activity activities = next();
        RecyclerView activityList = listOf(activities, R.id.recyclerView1);
        await("the NRM activities", () -> rows(activityList) == 3);
        // The second activity's survey list holds the one existing application.
        tapRow(activityList, 1);
        Activity surveys = next();
        RecyclerView surveyList = listOf(surveys, R.id.recyclerViewMain);
        await("the village's applications", () -> rows(surveyList) == 1);
        assertTrue(text(surveyList).contains("45/1"));
        tapRow(surveyList, 0);
        Activity form = next();
        assertTrue(form instanceof UpdateNRMSurveyDetails);
        // only the stage that holds photos shows its photos: completion waits until work is in progress
        assertFalse(view(form, R.id.imageView5).isShown() || view(form, R.id.complete_cost_textInputLayout).isShown());
        // Ticking the second stage reveals its photo slot. Its photo is uploaded before submit.
        click(form, R.id.checkBox2);
        click(form, R.id.imageView3);
        answerCamera(form);
        awaitUpload("nrm_images");
        click(form, R.id.submitButton);
        // The existing row at index 0 is updated in place rather than appended, so its progress
        // photo field gains the upload path.
        await("the application updated", () -> String.valueOf(server.rows("nrm_applications").get(0)
                .get("activated_work_in_progress_img1")).contains("/uploads/nrm_images/"));
        // After the update, the app returns to the village list.
        assertTrue(next() instanceof NRM_VillageListActivity);
    }

    @Test
    public void j48_listsFacilitatorsNrmVillages() throws Exception {
        // Logging in first gives the directly launched screen the facilitator's session.
        loginAs("ff1");
        // no screen of the app starts this one (see the report); it opens on the FF's session
        Activity screen = launch(NRMActivitySurveyList.class);
        RecyclerView villages = listOf(screen, R.id.recyclerView);
        await("the NRM villages", () -> rows(villages) == 2);
        // Layout is forced so that both village rows are bound before their text is read.
        villages.measure(0, 0);
        villages.layout(0, 0, 1000, 4000);
        String shown = text(villages);
        assertTrue(shown, shown.contains("Nandapur") && shown.contains("556002"));
    }
}
