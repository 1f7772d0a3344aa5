package in.gov.garlaren.maharashtra.pocra.ffs.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.JobTestSupport;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.common.VisitViewActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.history.HistoryOfVisitsActivity;

/** Jobs J15-J20: sync of finished visits, offline downloads, visit history, AA self-schedules. */
public class SyncJobsTest extends JobTestSupport {

    /** Writes the session the way login and the season choice do, from the server's login reply. */
    private void signIn(String user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/authServicemobile/sso").openConnection();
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
        JSONObject data = new JSONObject(body).getJSONObject("data");
        Context ctx = RuntimeEnvironment.getApplication();
        AppSettings s = AppSettings.getInstance();
        s.setIntValue(ctx, "kUSER_ID", data.getInt("id"));
        s.setIntValue(ctx, "kROLE_ID", data.getInt("role_id"));
        s.setBooleanValue(ctx, "kIS_LOGGED_IN", true);
        s.setValue(ctx, "kTOKEN", data.getString("token"));
        s.setValue(ctx, "kPROFILE", data.toString());
        s.setIntValue(ctx, "kSEASON_ID", 1);
    }

    /** J18: the history lists the facilitator's past visits from the server; a tap shows one visit. */
    @Test
    public void j18_historyOfVisitsAndOneVisit() throws Exception {
        signIn("ff1");
        Activity history = launch(HistoryOfVisitsActivity.class);
        RecyclerView list = view(history, R.id.historyRecyclerView);
        await("the visit list", () -> list.getChildCount() == 1);
        assertTrue(text(list), text(list).contains("Visit Num #1"));

        list.getChildAt(0).performClick();
        Activity visit = next();
        assertTrue(visit instanceof VisitViewActivity);
        String shown = text(visit.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Seed treatment before sowing") && shown.contains("Sunil Patil"));
    }
}
