/*
 * Shows one crop advisory from the "mDetails" extra. The JSON is parsed into a CropAdvisoryModel
 * whose period and publishing date fill two text views. The button opens WebViewPdf with the
 * advisory's document value, or shows a toast when that value is empty. A screen-load analytics
 * event is logged with the session's user id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.crop_advisory.CropAdvisoryModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crop advisory ("mDetails": the advisory's JSON): its period and publishing date, and its
 * document, opened in WebViewPdf.
 */
public class CropAdvisoryDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_advisory_details);
        AppSession session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView periodTextView = findViewById(R.id.periodTextView);
        TextView publishedTextView = findViewById(R.id.publishedTextView);
        Button pdfButton = findViewById(R.id.pdfButton);
        try {
            // Declared final so the button's click listener can read the model when it is tapped
            // later.
            final CropAdvisoryModel model = new CropAdvisoryModel(new JSONObject(getIntent().getStringExtra("mDetails")));
            // The localized week label and the advisory period are joined with a single space.
            periodTextView.setText(new AppString(this).getCropAdvisoryWeek() + " " + model.getAdvisory_period());
            publishedTextView.setText(model.getPublished_date());
            pdfButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty document value means the advisory has no document, so a message is
                    // shown instead of opening the viewer.
                    if (model.getPdf().isEmpty()) {
                        UIToastMessage.show(CropAdvisoryDetailsActivity.this, getString(R.string.adv_no_document));
                    } else {
                        Intent intent = new Intent(CropAdvisoryDetailsActivity.this, WebViewPdf.class);
                        // The document value is passed to WebViewPdf under the same "mDetails" key
                        // this screen reads.
                        intent.putExtra("mDetails", model.getPdf());
                        startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            // If the JSON cannot be parsed, the text views stay blank and the button has no
            // listener, so tapping it does nothing.
            e.printStackTrace();
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CropAdvisoryDetailsActivity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CropAdvisoryDetailsActivity", bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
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
