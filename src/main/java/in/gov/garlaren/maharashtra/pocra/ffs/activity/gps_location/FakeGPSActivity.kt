/*
 * Shows a message taken from the "checkSetteng" extra and offers a button that restarts the
 * dashboard as a fresh task and closes this screen.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.gps_location

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardActivity

class FakeGPSActivity : AppCompatActivity() {

    lateinit var message: TextView;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fake_gps)
        message = findViewById(R.id.message)
        var checkSetteng = intent.getStringExtra("checkSetteng")
        // If the extra is missing, null is set and the TextView shows empty text.
        message.text = checkSetteng
        findViewById<View>(R.id.gpsButton).setOnClickListener {
            dashboard()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun dashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK; combined, they discard every
        // activity in the task, so Back from the dashboard cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent);
        finish()
    }


}
