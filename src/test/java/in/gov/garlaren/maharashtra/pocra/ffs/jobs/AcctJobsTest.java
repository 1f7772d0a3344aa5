/*
 * Drives the account screens and the officers' dashboards the way a user would, through the
 * helpers of JobTestSupport. Each test logs in, or launches a screen directly, then taps and
 * types. It checks the screen started next, the dialogs and field errors shown, and the rows the
 * local test server now holds. The helpers added here tap by label, pick drawer entries by label,
 * read a field's error and start screens without launching them. signIn writes the session keys
 * the way the login screen does, so a screen can be opened without going through login.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import java.util.HashMap;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import com.google.firebase.messaging.RemoteMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.login.LoginActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion;
import in.gov.garlaren.maharashtra.pocra.ffs.firebasenotification.MyFirebaseMessagingService;
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.change_pass.ChangePasswordActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardAO_SDAOActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCAOActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCoordinatorActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardPMUActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.financial_details.BankDetailsActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot.ForgotPassActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.forgot_otp.OTPActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.login.SelectoRoleActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.m_profile.MyProfileActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.notification.NotificationListActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

/** Account jobs (role choice, forgot / change password, profile, bank details, notifications) and the officers' dashboards. */
public class AcctJobsTest extends JobTestSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in on the stand-in and keeps the session the way the login screen does. */
    private JSONObject signIn(String user) throws Exception {
        // Posts the credentials as JSON to the server's sign-in path, always with the password
        // Pass@123. It then copies the reply's "data" object into the AppSettings keys. Keys read
        // with getInt or getString throw when the reply lacks them. app_id falls back to 0 and
        // designation falls back to "". kSwitch becomes "yes" when rolearray holds two or more
        // roles, and "no" for one role.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/authServicemobile/sso").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"username\":\"" + user + "\",\"password\":\"Pass@123\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject data = new JSONObject(body).getJSONObject("data");
        AppSettings s = AppSettings.getInstance();
        s.setIntValue(app(), "kUSER_ID", data.getInt("id"));
        s.setIntValue(app(), "kROLE_ID", data.getInt("role_id"));
        s.setIntValue(app(), "kAPP_ID", data.optInt("app_id"));
        s.setBooleanValue(app(), "kIS_LOGGED_IN", true);
        s.setValue(app(), "kTOKEN", data.getString("token"));
        s.setValue(app(), "kPROFILE", data.toString());
        s.setValue(app(), "kDesignation", data.optString("designation"));
        s.setValue(app(), "kSwitch", data.getJSONArray("rolearray").length() > 1 ? "yes" : "no");
        return data;
    }

    /**
     * Returns the first row whose value under the key matches, or null when none does. Both sides
     * are compared through String.valueOf, so the Integer 1 matches a stored 1L or "1".
     */
    private Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : server.rows(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    /** A TextView that shows exactly the label. */
    private static java.util.function.Predicate<View> shows(String label) {
        // Matches the whole text exactly, so a label such as "Villages" does not match a longer
        // text that contains it.
        return v -> v instanceof TextView && label.contentEquals(((TextView) v).getText());
    }

    private static View find(View root, String label) {
        return find(root, shows(label));
    }

    /** Taps the row or tile that shows the label. */
    private static void tap(Activity activity, String label) {
        tap(activity, label, shows(label));
    }

    /** Picks the drawer menu entry with this label. */
    private static void menu(Activity home, String label) {
        // Builds each row with the adapter's getView and looks for the label inside it. This
        // differs from menuEntry, which matches the entry's JSON id. The freshly built row is the
        // view handed to performItemClick. If no row shows the label, this fails with an
        // AssertionError.
        ListView list = view(home, R.id.menuListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (find(row, label) != null) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /**
     * Like next(), but it only takes the intent from the queue and does not launch it or check it
     * against the manifest. Tests use it to name the target of a chooser, a market link or a
     * screen they do not need to open.
     */
    private static Intent nextIntent() {
        Intent[] started = new Intent[1];
        await("a screen to start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String screen(Intent intent) {
        // The greedy match removes everything up to the last dot, so
        // "…activity.login.LoginActivity" becomes "LoginActivity".
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static String error(Activity a, int id) {
        // Reads the error that the form's checks put on the field. It returns null when no error
        // is set, and it assumes the id belongs to a TextView.
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    @Before
    public void automaticTime() {
        setAutomaticTime(1);
    }

    private static void setAutomaticTime(int on) {
        // on is 1 to enable or 0 to disable, and it is written to both the time and the time-zone
        // setting.
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, on);
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME_ZONE, on);
    }

    private static AlertDialog shownAlert(String title) {
        return shownAlert(title, 0);
    }

    /** A showing alert with this title among the dialogs shown since the first ones skipped. */
    private static AlertDialog shownAlert(String title, int skip) {
        // The shown-dialog list keeps earlier dialogs, so skip lets a caller look only at those
        // shown after a count it recorded. For example, with skip 3 the search starts at the
        // fourth dialog. Math.min keeps subList in range when skip is larger than the list. A
        // dialog counts only if it is an AlertDialog, is still showing and has exactly this title.
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (android.app.Dialog d : shown.subList(Math.min(skip, shown.size()), shown.size())) {
            if (d instanceof AlertDialog && d.isShowing() && title.contentEquals(shadowOf((AlertDialog) d).getTitle())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ J2 choose / switch role

    @Test
    public void multiRoleUserChoosesRoleAndDashboardVariant() {
        // multi1 has two roles, so login stops at the role choice instead of a dashboard.
        Activity roles = loginAs("multi1");
        assertTrue(roles instanceof SelectoRoleActivity);
        assertEquals(2, ((ListView) view(roles, R.id.roleListView)).getCount());
        // Tapping the role row opens a list dialog, and the test picks its second entry. The
        // season choice then follows on the next screen.
        tap(roles, "Cluster Assistant");
        chooseItem(1);
        Activity home = chooseSeason(next());

        assertTrue(home instanceof DashboardActivity);
        // The session's role id becomes 8, and the dashboard shows the variant that the
        // kAASrtDashboard key and the CHMS card stand for.
        assertEquals(8, new AppSession(app()).getUserRoleId());
        assertEquals("AA_SrtDashboard", AppSettings.getInstance().getValue(app(), "kAASrtDashboard", ""));
        assertEquals(View.VISIBLE, view(home, R.id.cardViewFarmerCHMSdata).getVisibility());
        // switchtxt takes the user back to the role choice.
        click(home, R.id.switchtxt);
        assertTrue(next() instanceof SelectoRoleActivity);
    }

    // ------------------------------------------------------------------ J4, J5 forgot password, OTP, reset

    @Test
    public void forgottenPasswordIsResetWithTheOtp() {
        Activity login = startApp();
        click(login, R.id.forgotPassTextView);
        Activity forgot = next();
        type(forgot, R.id.mobileEditText, "9000000001");
        click(forgot, R.id.resetPassButton);
        Activity otp = next();
        assertTrue(text(otp.getWindow().getDecorView()).contains("9000000001"));
        // The code comes from the server's record of the last OTP it sent, so the test does not
        // need to know the code.
        type(otp, R.id.otpEditText, server.lastOtp());
        click(otp, R.id.verifyButton);
        Activity reset = next();
        type(reset, R.id.passEditText, "Rabi@2025");
        type(reset, R.id.confirmPassEditText, "Rabi@2025");
        click(reset, R.id.createPassButton);

        assertTrue(next() instanceof LoginActivity);
        // The mobile number belongs to ff1, so the new password lands on that user's row.
        assertEquals("Rabi@2025", row("users", "username", "ff1").get("password"));
    }

    // ------------------------------------------------------------------ J6 first-login password change

    @Test
    public void firstLoginUserChangesPassword() {
        Activity login = startApp();
        type(login, R.id.userNameEditText, "ffnew");
        type(login, R.id.passwordEditText, "Pass@123");
        click(login, R.id.loginButton);
        // After this login, two screens are started. The first is launched, and it must be the
        // password change. The second is only read, and it must be SeasonActivity, so the order of
        // these two calls matters.
        Activity change = launch(nextIntent());
        assertEquals("SeasonActivity", screen(nextIntent()));
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.passEditText, "Kharif@2024");
        type(change, R.id.confirmPassEditText, "Kharif@2024");
        click(change, R.id.submitButton);
        // The new password reaches the server over the network, so the test waits for it.
        // is_first_login is compared through String.valueOf because the stored type is not fixed.
        await("password stored", () -> "Kharif@2024".equals(row("users", "username", "ffnew").get("password")));
        assertEquals("0", String.valueOf(row("users", "username", "ffnew").get("is_first_login")));
        await("screen closed", change::isFinishing);
    }

    // ------------------------------------------------------------------ J8 my profile

    @Test
    public void profileDetailsAndPhotoAreSaved() throws Exception {
        Activity home = loginAs("ff1");
        click(home, R.id.profileImageView);
        Activity profile = next();
        assertTrue(text(profile.getWindow().getDecorView()).contains("Sunil Patil"));
        type(profile, R.id.lastNameEditText, "Patil-More");
        click(profile, R.id.updateButton);
        // The update is checked in three places: the server row, the profile in the session, and
        // the name on the dashboard that is still open underneath.
        await("last name stored", () -> "Patil-More".equals(row("users", "id", 1).get("last_name")));
        await("session profile updated", () -> "Patil-More".equals(new AppSession(app()).getProfileModel().getLast_name()));
        assertEquals("Sunil Patil-More", ((TextView) view(home, R.id.nameTextView)).getText().toString());

        File photo = File.createTempFile("photo", ".jpg");
        try (OutputStream o = new FileOutputStream(photo)) {
            // The bytes start like a JPEG, FF D8, followed by three filler bytes. That is enough
            // for the upload, which the checks below follow to the server and the session.
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        click(profile, R.id.changePhotoTextView);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The picker is not run. Its result is handed straight to the profile screen as a file
        // Uri.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await("photo stored", () -> !String.valueOf(row("users", "id", 1).get("profile_pic")).isEmpty());
        await("session photo", () -> new AppSession(app()).getProfileModel().getProfile_pic().contains("/uploads/"));
    }

    // ------------------------------------------------------------------ J9 bank and Aadhaar details

    @Test
    public void facilitatorWithoutBankDetailsIsAskedAndSavesThem() {
        loginAs("ff2");
        // ff2 has no bank details on the server, so the dashboard asks for them. The negative
        // button is the one that leads to the bank screen.
        await("the bank detail prompt", () -> shownAlert("Bank Detail") != null);
        shownAlert("Bank Detail").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity bank = next();
        type(bank, R.id.bankNameEditText, "Bank of Maharashtra");
        type(bank, R.id.accHolderEditText, "Meena Kale");
        type(bank, R.id.accNumEditText, "600123456789");
        type(bank, R.id.ifscCodeEditText, "MAHB0000123");
        click(bank, R.id.saveBankButton);
        await("bank details stored", () -> row("bank_details", "user_id", 4) != null);
        assertEquals("600123456789", row("bank_details", "user_id", 4).get("account_number"));
        // The Aadhaar number is saved by its own button and fills the same bank_details row for
        // user 4.
        type(bank, R.id.aadharEditText, "123412341234");
        click(bank, R.id.saveAadharButton);
        await("aadhaar stored", () -> "123412341234".equals(row("bank_details", "user_id", 4).get("aadhar_number")));
    }

    // ------------------------------------------------------------------ J10 notifications

    @Test
    public void notificationsShowUnreadAndAreMarkedRead() {
        Activity home = loginAs("ff1");
        // ff1 starts with two unread notifications, so the badge reads "2".
        await("unread badge", () -> "2".contentEquals(((TextView) home.findViewById(R.id.tv_notification_count)).getText()));
        click(home, R.id.iv_notification_image);
        Activity list = next();
        await("unread count", () -> "Unread: 2".contentEquals(((TextView) list.findViewById(R.id.unreadTextView)).getText()));
        tap(list, "Visit 1 of FFS-JAL-301 is due today.");
        // Tapping the row of notification 701 marks it read on the server, and the screen's unread
        // count drops from 2 to 1.
        await("marked read", () -> "1".equals(String.valueOf(row("notifications", "id", 701).get("is_read"))));
        await("unread count drops", () -> "Unread: 1".contentEquals(((TextView) list.findViewById(R.id.unreadTextView)).getText()));
    }

    @Test
    public void pushMessageOpensNotificationsOrLogin() {
        Map<String, String> data = new HashMap<>();
        // The same message is received once while logged in and once while logged out. Both times
        // it is shown under notification id 1, so the second read sees the second message. The
        // screen its tap opens depends on the login flag.
        for (boolean loggedIn : new boolean[]{true, false}) {
            AppSettings.getInstance().setBooleanValue(app(), "kIS_LOGGED_IN", loggedIn);
            Robolectric.setupService(MyFirebaseMessagingService.class)
                    .onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("New schedule", "Visit 2 is due")));
            NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
            android.app.Notification shown = shadowOf(nm).getNotification(1);
            assertEquals("Visit 2 is due", shadowOf(shown).getContentText().toString());
            assertEquals(loggedIn ? "NotificationListActivity" : "LoginActivity", screen(shadowOf(shown.contentIntent).getSavedIntent()));
        }
    }

    // ------------------------------------------------------------------ J11 about, share, rate

    @Test
    public void drawerOpensAboutShareAndRate() {
        Activity home = loginAs("ff1");
        menu(home, "About Us");
        Activity about = next();
        // The About screen is launched by next(). The drawer is then used again on the dashboard,
        // which is still open.
        assertTrue(text(about.getWindow().getDecorView()).contains("Version 6.1"));
        menu(home, "Share App");
        Intent share = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share entry starts a chooser, and the text of the intent wrapped inside it carries
        // the app's package name.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(app().getPackageName()));
        menu(home, "Rate App");
        assertEquals("market://details?id=" + app().getPackageName(), String.valueOf(nextIntent().getData()));
    }

    // ------------------------------------------------------------------ the dashboard's gates

    @Test
    public void dashboardWaitsForAutomaticDateAndTime() {
        // With automatic date and time off, the dashboard starts a message screen and finishes
        // itself. After the setting is turned back on, that screen's button leads to
        // DashboardActivity, and nothing else is started after it.
        setAutomaticTime(0);
        Activity home = loginAs("ff1");
        Activity fake = next();
        assertEquals("Please enable your Date and Time", ((TextView) view(fake, R.id.message)).getText().toString());
        assertTrue(home.isFinishing());
        setAutomaticTime(1);
        click(fake, R.id.gpsButton);
        assertTrue(next() instanceof DashboardActivity);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void updatePromptWaitsForUnsyncedVisits() {
        // The server now advertises build 110. The test waits until the session holds that value
        // before it checks for the prompt.
        server.store().table("app_versions").get(0).put("build_version", 110L);
        loginAs("ff1");
        await("server build kept", () -> new AppSession(app()).getServerAppBuildVer() == 110);
        T_Offline_FinalDesicion pending = new T_Offline_FinalDesicion();
        pending.setIs_data_sync("0");
        AppDatabase db = AppDelegate.getInstance(app()).getAppDatabase();
        db.t_offline_finalDesicionDAO().insertOnlySingle(pending);
        db.close();
        // Counts the dialogs already shown, so only the dialogs from the launch below are
        // searched.
        int before = ShadowDialog.getShownDialogs().size();
        launch(DashboardActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The test sleeps for a fixed time and runs the looper on either side, so work from other
        // threads can show a prompt if it would. No update prompt may appear while an unsynced
        // visit, with a data flag of "0", remains.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownAlert("Update available", before));

        // Once the unsynced visit is gone, a fresh dashboard must show the prompt.
        db = AppDelegate.getInstance(app()).getAppDatabase();
        db.t_offline_finalDesicionDAO().deleteAll();
        db.close();
        int later = ShadowDialog.getShownDialogs().size();
        launch(DashboardActivity.class);
        await("update prompt", () -> shownAlert("Update available", later) != null);
    }

    // ------------------------------------------------------------------ checks the forms make

    @Test
    public void formsRefuseEmptyOrWrongInput() throws Exception {
        Activity forgot = launch(ForgotPassActivity.class);
        click(forgot, R.id.resetPassButton);
        assertEquals(forgot.getString(R.string.forgot_mob_err), error(forgot, R.id.mobileEditText));

        // The OTP screen gets its expected code through the mDetails extra. Both an empty code and
        // a wrong code such as 111111 must show an error and start no screen.
        Activity otp = launch(new Intent(app(), OTPActivity.class).putExtra("mDetails", "{\"mob\":\"9000000001\",\"otp\":\"482913\"}"));
        click(otp, R.id.verifyButton);
        assertEquals(otp.getString(R.string.acct_otp_err), error(otp, R.id.otpEditText));
        type(otp, R.id.otpEditText, "111111");
        click(otp, R.id.verifyButton);
        assertEquals(otp.getString(R.string.acct_otp_invalid), error(otp, R.id.otpEditText));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Gives the bank and profile screens a session for ff2 without going through the login
        // screens.
        signIn("ff2");
        Activity bank = launch(BankDetailsActivity.class);
        type(bank, R.id.bankNameEditText, "SBI");
        type(bank, R.id.accHolderEditText, "Meena Kale");
        type(bank, R.id.accNumEditText, "123456789012");
        // The IFSC code "SBI123" must be refused, and so must the four-digit Aadhaar number below.
        type(bank, R.id.ifscCodeEditText, "SBI123");
        click(bank, R.id.saveBankButton);
        assertEquals(bank.getString(R.string.acct_ifsc_err), error(bank, R.id.ifscCodeEditText));
        type(bank, R.id.aadharEditText, "1234");
        click(bank, R.id.saveAadharButton);
        assertEquals(bank.getString(R.string.acct_aadhar_err), error(bank, R.id.aadharEditText));

        Activity profile = launch(MyProfileActivity.class);
        type(profile, R.id.firstNameEditText, "");
        click(profile, R.id.updateButton);
        assertEquals(profile.getString(R.string.acct_first_name_err), error(profile, R.id.firstNameEditText));
        // After any replies have arrived, the server must still hold no bank row for user 4 and
        // the old first name. This shows that the refused forms sent nothing.
        awaitReplies();
        assertNull(row("bank_details", "user_id", 4));
        assertEquals("Meena", row("users", "id", 4).get("first_name"));
    }

    // ------------------------------------------------------------------ the officers' dashboards

    @Test
    public void coordinatorReachesDashboardAndOfflineData() {
        Activity home = loginAs("coord1");
        assertTrue(home instanceof DashboardCoordinatorActivity);
        assertTrue(text(home.getWindow().getDecorView()).contains("Prakash Deshmukh"));
        tap(home, "Offline Data");
        // The screen is only named, not launched.
        assertEquals("CoordOfflineDataActivity", screen(nextIntent()));
    }

    @Test
    public void caoReachesDashboardAndVisitReview() {
        Activity home = loginAs("cao1");
        assertTrue(home instanceof DashboardCAOActivity);
        tap(home, "Review Visits");
        Intent review = nextIntent();
        assertEquals("Cao_To_Observer", screen(review));
        // The review screen is told through the AssignedFFS extra that a CAO opened it. That extra
        // is read as a Serializable and compared as a string.
        assertEquals("CAO", String.valueOf(review.getSerializableExtra("AssignedFFS")));
    }

    @Test
    public void subDivisionOfficerReachesDashboardAndBeneficiaryRegistration() {
        Activity home = loginAs("sdao1");
        assertTrue(home instanceof DashboardAO_SDAOActivity);
        tap(home, "Beneficiary Registration");
        assertEquals("SDAOActivity", screen(nextIntent()));
    }

    @Test
    public void pmuDashboardCountsOfficialsAndOpensVillages() throws Exception {
        Activity home = loginAs("pmu1");
        assertTrue(home instanceof DashboardPMUActivity);
        RecyclerView counts = view(home, R.id.countRecyclerView);
        // The counts load from the server, so the test waits until the list holds more than seven
        // entries.
        await("officials counted", () -> counts.getAdapter() != null && counts.getAdapter().getItemCount() > 7);
        // Scrolls so that the later rows are laid out, because text() only sees rows that are
        // bound. The label and its count are separate TextViews, which text() joins with a
        // newline.
        counts.scrollToPosition(7);
        await("facilitators counted", () -> text(counts).contains("Farm Facilitator\n3"));
        tap(home, "Villages");
        assertEquals("VillageListActivity", screen(nextIntent()));
    }
}
