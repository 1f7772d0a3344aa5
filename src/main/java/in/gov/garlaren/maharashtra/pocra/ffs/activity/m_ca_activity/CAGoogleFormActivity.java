/*
 * Shows the chosen category's online form for one village. onCreate parses the village and
 * category JSON extras to fill the village label and the title, then takes the category's
 * "form_url". That URL is loaded into the WebView with JavaScript turned on, and when no URL is
 * found a toast appears instead. The session is read only for the analytics event.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.CACatModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Gram Panchayat category's online form for one village: the category's "form_url" is opened
 * in a WebView, with the village shown above it.
 */
public class CAGoogleFormActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ca_google_form);
        AppSession session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Starts empty, so a JSON parse failure and a missing "form_url" key both end in the
        // no-form toast below.
        String formUrl = "";
        try {
            JSONObject village = new JSONObject(getIntent().getStringExtra("mVillageDetails"));
            ((TextView) findViewById(R.id.villageTextView)).setText(new VillageModel(village).getvillage_name());
            JSONObject category = new JSONObject(getIntent().getStringExtra("mCatDetails"));
            setTitle(new CACatModel(category).getName());
            // optString returns the "" fallback when the key is absent.
            formUrl = category.optString("form_url", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links followed inside the form open in this WebView
        // rather than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // With an empty URL the WebView stays blank and only the toast is shown; the screen itself
        // stays open.
        if (formUrl.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.ca_no_form));
        } else {
            webView.loadUrl(formUrl);
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CAGoogleFormActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CAGoogleFormActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
