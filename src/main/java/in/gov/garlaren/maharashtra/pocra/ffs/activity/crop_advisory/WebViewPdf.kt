/*
 * Shows a PDF inside a WebView by loading the Google Docs viewer with the address passed in the
 * "mDetails" extra, then logs a screen-load analytics event tagged with the session's user id. All
 * the work happens once in onCreate, and the session has to be created before the analytics bundle
 * reads its user id.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics

import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession

class WebViewPdf : AppCompatActivity() {

    lateinit var webView : WebView
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var session: AppSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_pdf)
        webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps page loads and link clicks inside this WebView rather than
        // handing them to an external browser.
        webView.webViewClient =  WebViewClient();
        webView.settings.setSupportZoom(true);
        webView.settings.javaScriptEnabled = true
        var url = intent.getStringExtra("mDetails")
        // The Google Docs viewer renders the PDF, not the WebView. The "mDetails" extra is
        // appended URL-encoded, and a missing extra becomes the text "null".
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}");

        //--Firebase Analytics
        session = AppSession(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        // The user id is placed in a string template, so a null id is logged as the text "null".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${session.userId}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "WebViewPdf")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics.logEvent("WebViewPdf", bundle)
        //user identifier
        mFirebaseAnalytics.setUserProperty("user_id", "${session.userId}")
    }
}
