/*
 * Displays a single image full screen. The URL comes from the "mURL" extra and is loaded with
 * Picasso, which shows a placeholder until the image arrives. The up arrow closes the screen, and
 * a screen-load analytics event is logged with the session's user id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.common;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

/**
 * Shows one image, full screen, from the URL passed in the "mURL" extra.
 */
public class ImageViewerActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // The session is used here only to read the user id for analytics.
        AppSession session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ImageView imageView = findViewById(R.id.imageView);
        String url = getIntent().getStringExtra("mURL");
        // A missing or empty URL skips loading, so the image view stays blank instead of Picasso
        // being handed an unusable path.
        if (url != null && !url.isEmpty()) {
            // The placeholder is shown until Picasso delivers the image into the view.
            Picasso.get().load(url).placeholder(R.mipmap.img_place_holder).into(imageView);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ImageViewerActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("ImageViewerActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
