package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.sowing

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Screen for editing sowing details of an FFS plot and its control plot, each with a major and an
 * inter crop. It takes date picks, API callbacks and alert list selections through the implemented
 * listeners.
 */
class SowingDetailUpdateActivity : AppCompatActivity(), DatePickerRequestListener, ApiCallbackCode,
        AlertListEventListener {
    private lateinit var nameTextView: TextView
    private lateinit var hostFarmerTextView: TextView
    private lateinit var villTextView: TextView
    private lateinit var plotTextView: TextView
    private lateinit var talukaTextView: TextView
    private lateinit var statusTextView: TextView
    private lateinit var visitNumTextView: TextView
    private lateinit var detailsTextView: TextView

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var session: AppSession

    var responceDetails: JSONObject? = null
    private var model: FacVisitModel? = null
    var cropping_system_id: String? = null
    var plot_id: String? = null
    var host: String? = null
    private var irrigationMethodJSONArray: JSONArray? = null
    private var methodSowingJSONArray: JSONArray? = null
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    var control_crop1_dateImageView: ImageView? = null
    var control_crop2_dateImageView: ImageView? = null
    var ffs_crop1_dateImageView: ImageView? = null
    var ffs_crop2_dateImageView: ImageView? = null
    var plot: String? = null
    var ffsPlot_major_crop_id: String? = null
    var ffsPlot_inter_crop_id: String? = null
    var controlPlot_major_crop_id: String? = null
    var controlPlot_inter_crop_id: String? = null
    /**
     * An empty string means no sowing date has been picked yet for that crop.
     */
    private var ffs_crop1_OfSowingServer: String = ""
    private var ffs_crop2_DateOfSowingServer: String = ""
    private var control_crop1_DateOfSowingServer: String = ""
    private var control_crop2_DateOfSowingServer: String = ""
    private val controlDateOfSowingServer = ""
    /**
     * These ids stay 0 until a value is chosen from the matching list.
     */
    private var ffs_methodSowingID: Int = 0
    private var ffs_methodSowingID2: Int = 0
    private var control_methodSowingID: Int = 0
    private var control_methodSowingID2: Int = 0
    private var ffs_varietyId: Int = 0
    private var ffs_varietyId2: Int = 0
    private var control_varietyId: Int = 0
    private var control_varietyId2: Int = 0
    private var ffs_irrigationMethodId: Int = 0
    private var control_irrigationMethodId: Int = 0
    var list: MutableList<String> = ArrayList()
    var myList: MutableList<String> = ArrayList()

    private var daysSowing: String? = null
    private var daysSowing2: String? = null
    private var daysSowing3: String? = null
    private var daysSowing4: String? = null

    var month: Int = 0
    var year: Int = 0
    private var roleID: Int = 0
    var aa_Dashboard_Type: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sowing_detail_update)
        // The session must be set before initComponents runs, because that reads
        // session.userRoleId and a lateinit property read before assignment throws.
        session = AppSession(this)

        // getStringExtra returns null for a missing key, so both ids stay null when the caller
        // leaves them out.
        if (intent != null) {
            cropping_system_id = intent.getStringExtra("cropping_system_id")
            plot_id = intent.getStringExtra("plot_id")
            Log.d("DevLog", "intent crop id=" + cropping_system_id)
            Log.d("DevLog", "intent plot_id=" + plot_id)
        }

        initComponents()
        initConfiguration()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@SowingDetailUpdateActivity)
        run {
            val params = Bundle()
            // Prefixing "" turns the user id into a String for the Bundle.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.userId)
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SowingDetailUpdateActivity")
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
            mFirebaseAnalytics.logEvent("SowingDetailUpdateActivity", params)
            mFirebaseAnalytics.setUserProperty("user_id", "" + session.userId)
        }

        // The argument picks the crop: 1 for the major crop, 2 for the inter crop.
        findViewById<TextView>(R.id.ffs_major_methodDropTextView).setOnClickListener({ ffsmethodOfSowing(1) })
        findViewById<TextView>(R.id.ffs_inter_methodDropTextView).setOnClickListener({ ffsmethodOfSowing(2) })
        findViewById<TextView>(R.id.control_major_methodDropTextView).setOnClickListener({ controlmethodOfSowing(1) })
        findViewById<TextView>(R.id.control_inter_methodDropTextView).setOnClickListener({ controlmethodOfSowing(2) })

        findViewById<TextView>(R.id.ffs_major_varietyDropTextView).setOnClickListener({ ffs_showCropVariety(1) })
        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).setOnClickListener({ ffs_showCropVariety(2) })
        findViewById<TextView>(R.id.control_major_varietyDropTextView).setOnClickListener({ control_showCropVariety(1) })
        findViewById<TextView>(R.id.control_inter_varietyDropTextView).setOnClickListener({ control_showCropVariety(2) })

        // Both irrigation lists pass 1, since each plot has a single irrigation method.
        findViewById<TextView>(R.id.irrigationMethodDropTextView).setOnClickListener({ ffs_showIrrigationMethod(1) })
        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView).setOnClickListener({ control_showIrrigationMethod(1) })
    }

    private fun initComponents() {
        nameTextView = findViewById(R.id.nameTextView)
        hostFarmerTextView = findViewById(R.id.hostFarmerTextView)
        villTextView = findViewById(R.id.villTextView)
        plotTextView = findViewById(R.id.plotTextView)
        talukaTextView = findViewById(R.id.talukaTextView)
        detailsTextView = findViewById(R.id.detailsTextView)
        // When no role has been stored, roleID defaults to 0.
        roleID = AppSettings.getInstance().getIntValue(this@SowingDetailUpdateActivity, "kROLE_ID", 0)
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this@SowingDetailUpdateActivity, "kAASrtDashboard", "kAASrtDashboard")
        Log.d("DevLog1", "roleID=" + roleID)
        Log.d("DevLog1", "aa_Dashboard_Type=" + aa_Dashboard_Type)
        // Load the plot data matching the signed-in user's role
        if (session.userRoleId == AppRole.CA.id()) {
            fetchCAData()
            Log.d("DevLog", "fetchCAData")
        }
        if (session.userRoleId == AppRole.AG_ASST.id()) {
            fetchAAData()
            Log.d("DevLog", "fetchAAData")
        }

        if (session.userRoleId == AppRole.FF.id()) {
            fetchData()
            Log.d("DevLog", "fetchData")
        }

    }

    private fun initConfiguration() {
        // supportActionBar is null when the theme has no action bar, so the back arrow is only set
        // up when one exists.
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        findViewById<View>(R.id.attendanceFabButton).setOnClickListener { updateDetailAction() }

        findViewById<TextView>(R.id.ffs_major_dateTextView).setOnClickListener {
            // The third argument, 1 to 4, comes back as the type in onDateSelected and chooses
            // which field gets the date.
            AppUtility.getInstance().showPastDatePicker(this@SowingDetailUpdateActivity, Date(), 1, this@SowingDetailUpdateActivity)
        }
        findViewById<TextView>(R.id.ffs_inter_dateTextView).setOnClickListener {
            AppUtility.getInstance().showPastDatePicker(this@SowingDetailUpdateActivity, Date(), 2, this@SowingDetailUpdateActivity)
        }
        findViewById<TextView>(R.id.control_major_dateTextView).setOnClickListener {
            AppUtility.getInstance().showPastDatePicker(this@SowingDetailUpdateActivity, Date(), 3, this@SowingDetailUpdateActivity)
        }
        findViewById<TextView>(R.id.control_inter_dateTextView).setOnClickListener {
            AppUtility.getInstance().showPastDatePicker(this@SowingDetailUpdateActivity, Date(), 4, this@SowingDetailUpdateActivity)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes this screen with finish(), returning to whichever screen opened
            // it.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The type is the request code given to showPastDatePicker in initConfiguration: 1 and 2 are
     * the FFS plot's major and inter crop, 3 and 4 the control plot's major and inter crop. Any
     * other value changes nothing.
     */
    override fun onDateSelected(type: Int, day: Int, month: Int, year: Int) {
        // Day and month are padded to two digits, so day 5 and month 7 give "05-07-" followed by
        // the year.
        val mth = String.format(Locale.getDefault(), "%02d", month)
        val daa = String.format(Locale.getDefault(), "%02d", day)
        val thisDate = "$daa-$mth-$year"

        if (type == 1) {
            findViewById<TextView>(R.id.ffs_major_dateTextView).text = thisDate
            ffs_crop1_OfSowingServer = daa + "-" + mth + "-" + year
            // Each pick appends to myList and nothing here removes entries, so choosing the same
            // field twice leaves both dates in the list.
            myList.add(ffs_crop1_OfSowingServer)
        }
        if (type == 2) {
            findViewById<TextView>(R.id.ffs_inter_dateTextView).text = thisDate
            ffs_crop2_DateOfSowingServer = daa + "-" + mth + "-" + year
            myList.add(ffs_crop2_DateOfSowingServer)
        }
        if (type == 3) {
            findViewById<TextView>(R.id.control_major_dateTextView).text = thisDate
            control_crop1_DateOfSowingServer = daa + "-" + mth + "-" + year
            myList.add(control_crop1_DateOfSowingServer)
        }
        if (type == 4) {
            findViewById<TextView>(R.id.control_inter_dateTextView).text = thisDate
            control_crop2_DateOfSowingServer = daa + "-" + mth + "-" + year
            myList.add(control_crop2_DateOfSowingServer)
        }

    }
}
