/*
 * Covers the app's start: a login as ff1 that lands on the dashboard with the session filled and
 * the user's schedules listed, the login form's checks and the server's refusal, and a logout that
 * clears the local tables. The tests begin from JobTestSupport's loginAs or startApp. They then
 * check results through AppSession, the Room database and the server's rows.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.login.LoginActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.splash.SplashActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.M_PestEY;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1 log in, J3 season, J7 log out: the app's start against the back-end stand-in. */
public class StartJobsTest extends JobTestSupport {

    @Test
    public void facilitatorLogsInPicksSeasonAndSeesHisSchedules() {
        Activity dashboard = loginAs("ff1");

        assertTrue(dashboard instanceof DashboardActivity);
        AppSession session = new AppSession(dashboard);
        assertTrue(session.isUserLoggedIn());
        assertEquals(1, session.getUserId());
        assertEquals(10, session.getUserRoleId());
        assertEquals(1, session.getSeasonType());
        // Counts the server's schedules rows for user 1 in the session's season whose kind is
        // "ffs"; user and season are compared as strings so numeric and text values both match,
        // and the dashboard's adapter must reach exactly this count.
        long held = server.rows("schedules").stream().filter(r -> "1".equals(String.valueOf(r.get("user_id")))
                && String.valueOf(session.getSeasonType()).equals(String.valueOf(r.get("season_id"))) && "ffs".equals(r.get("kind"))).count();
        RecyclerView schedules = view(dashboard, R.id.schedulesRecyclerView);
        await("the user's schedules", () -> schedules.getAdapter() != null && schedules.getAdapter().getItemCount() == held);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        Activity login = startApp();
        assertTrue(login instanceof LoginActivity);
        // With both fields empty the user-name error is set; once a user name is typed, the next
        // click sets the password error instead.
        click(login, R.id.loginButton);
        assertEquals(login.getString(R.string.login_user_err), ((EditText) view(login, R.id.userNameEditText)).getError().toString());
        type(login, R.id.userNameEditText, "ff1");
        click(login, R.id.loginButton);
        assertEquals(login.getString(R.string.login_pass_err), ((EditText) view(login, R.id.passwordEditText)).getError().toString());

        type(login, R.id.passwordEditText, "wrong");
        click(login, R.id.loginButton);
        // The wrong password reaches the server, whose message appears as a toast; no activity may
        // start and the session stays logged out.
        await("the server's refusal", () -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(new AppSession(login).isUserLoggedIn());
    }

    @Test
    public void logoutClearsLocalTablesAndReturnsToSplash() throws Exception {
        Activity dashboard = loginAs("ff1");
        AppDatabase db = AppDelegate.getInstance(dashboard).getAppDatabase();
        M_PestEY pest = new M_PestEY();
        pest.setUid(1);
        pest.setName("Aphid");
        // One pest row is stored so the logout's clearing of local tables can be seen.
        db.pestDAO().insertOnlySingle(pest);

        // The drawer entry with id 104 opens a confirmation, and here its negative button is the
        // one that carries on with the logout.
        menuEntry(dashboard, 104);
        AlertDialog confirm = (AlertDialog) latestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertTrue(next() instanceof SplashActivity);
        assertFalse(new AppSession(dashboard).isUserLoggedIn());
        // The pest table is polled until empty, since its clearing can finish after the splash
        // screen has started; the splash then goes on to the login screen.
        await("the local tables to be cleared", () -> AppDelegate.getInstance(dashboard).getAppDatabase().pestDAO().getAll().isEmpty());
        assertTrue(next() instanceof LoginActivity);
    }
}
