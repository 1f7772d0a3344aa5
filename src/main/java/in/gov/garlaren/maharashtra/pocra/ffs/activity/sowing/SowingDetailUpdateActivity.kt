/*
 * Loads, shows and edits sowing details (dates, sowing method, crop variety, irrigation method)
 * for an FFS plot and its control plot, then posts them to the server. At start one of three load
 * requests is chosen by session role; its reply builds a FacVisitModel, fills the header, ids and
 * form, hides rows the cropping system does not use, and starts the crop variety lookups. Sowing
 * method and irrigation lists are fetched on the first tap of their dropdowns and cached. Date and
 * list picks return through callbacks keyed by integer codes. Submitting needs the loaded model; a
 * successful reply posts an EventBus event and closes the screen.
 */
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import java.util.Calendar
import org.json.JSONException
import retrofit2.Call
import android.widget.EditText
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel
import org.greenrobot.eventbus.EventBus

/**
 * Acts as listener for three kinds of callback: date picks reach onDateSelected with types 1 to 4,
 * list picks reach didSelectListItem with dialog indexes, and server replies reach onResponse with
 * request codes. Dialog indexes and request codes are separate numberings, so index 5 (control
 * major sowing method) and request code 5 (FFS major variety list) never meet. State is kept in
 * fields that these callbacks change in whatever order the replies come back.
 */
class SowingDetailUpdateActivity : AppCompatActivity(), DatePickerRequestListener, ApiCallbackCode,
        AlertListEventListener {
    /**
     * Header views bound in initComponents and written only in the load reply branches (codes 2, 3
     * and 4); until one succeeds they keep their layout text.
     */
    private var nameTextView: TextView? = null
    private var hostFarmerTextView: TextView? = null
    private var villTextView: TextView? = null
    private var plotTextView: TextView? = null
    private var talukaTextView: TextView? = null
    private lateinit var statusTextView: TextView
    private lateinit var visitNumTextView: TextView
    private var detailsTextView: TextView? = null

    /**
     * Assigned in onCreate after the views exist; used only to log the screen-load event and the
     * user property.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Must be set before initComponents runs, because the role checks there read
     * session.userRoleId; the fetch methods build their own AppSession instead of reusing this
     * one.
     */
    private lateinit var session: AppSession

    /**
     * The data object of the last successful load reply, kept beside the model built from it.
     */
    var responceDetails: JSONObject? = null
    /**
     * Stays null until a load reply (code 2, 3 or 4) succeeds; updateDetailAction refuses to
     * submit while it is null, and the later reads use !! on that basis.
     */
    private var model: FacVisitModel? = null
    /**
     * Both ids come from the launching intent and are sent in each load request; if the extras are
     * missing they are null when put into the request JSON.
     */
    var cropping_system_id: String? = null
    var plot_id: String? = null
    /**
     * Host farmer display string built from the model in the load reply and written to
     * hostFarmerTextView.
     */
    var host: String? = null
    /**
     * Irrigation method list cache, set by request code 11; while null, a tap on either irrigation
     * dropdown fetches instead of opening the dialog.
     */
    private var irrigationMethodJSONArray: JSONArray? = null
    /**
     * Sowing method list cache shared by all four method dropdowns; filled only by
     * fetchMethodOfSowingMasterData's own callback, not by onResponse.
     */
    private var methodSowingJSONArray: JSONArray? = null
    /**
     * Each array is filled by its own request code and replaced whole on every successful
     * response. The control arrays are also filled by the FFS codes when both plots grow the
     * same crop.
     */
    private var varietyJSONArray: JSONArray? = null
    /**
     * Inter-crop counterpart for the FFS plot, set by request code 55.
     */
    private var varietyJSONArray2: JSONArray? = null
    /**
     * Control plot lists: set by codes 7 and 77, or by 5 and 55 when the control crop id equals
     * the FFS one at reply time.
     */
    private var controlVarietyJSONArray: JSONArray? = null
    private var controlVarietyJSONArray2: JSONArray? = null
    var control_crop1_dateImageView: ImageView? = null
    var control_crop2_dateImageView: ImageView? = null
    var ffs_crop1_dateImageView: ImageView? = null
    var ffs_crop2_dateImageView: ImageView? = null
    var plot: String? = null
    /**
     * Crop ids copied from the model in the load reply before the lookups go out; fetchCropVariety
     * and fetchInterCropCropVariety compare against the FFS ids to choose between codes 5 and 7 or
     * 55 and 77.
     */
    var ffsPlot_major_crop_id: String? = null
    var ffsPlot_inter_crop_id: String? = null
    var controlPlot_major_crop_id: String? = null
    var controlPlot_inter_crop_id: String? = null
    /**
     * Dates set by the pickers as day-month-year strings; they start empty and are written only in
     * onDateSelected.
     */
    private var ffs_crop1_OfSowingServer: String = ""
    private var ffs_crop2_DateOfSowingServer: String = ""
    private var control_crop1_DateOfSowingServer: String = ""
    private var control_crop2_DateOfSowingServer: String = ""
    private val controlDateOfSowingServer = ""
    /**
     * Selected sowing method ids, 0 until the load reply copies the stored ones or a list pick
     * replaces them; submitted as they stand.
     */
    private var ffs_methodSowingID: Int = 0
    private var ffs_methodSowingID2: Int = 0
    private var control_methodSowingID: Int = 0
    private var control_methodSowingID2: Int = 0
    /**
     * Selected variety ids, seeded from the load reply and overwritten by list picks at indexes
     * 66, 14, 15 and 16.
     */
    private var ffs_varietyId: Int = 0
    private var ffs_varietyId2: Int = 0
    private var control_varietyId: Int = 0
    private var control_varietyId2: Int = 0
    /**
     * Irrigation ids, seeded from the load reply and overwritten by list picks at indexes 12 and
     * 21.
     */
    private var ffs_irrigationMethodId: Int = 0
    private var control_irrigationMethodId: Int = 0
    var list: MutableList<String> = ArrayList()
    /**
     * Collects each date string picked in onDateSelected, duplicates included; nothing in this
     * class removes entries.
     */
    var myList: MutableList<String> = ArrayList()

    private var daysSowing: String? = null
    private var daysSowing2: String? = null
    private var daysSowing3: String? = null
    private var daysSowing4: String? = null

    /**
     * Scratch values overwritten by each load request and by submit when they work out the season
     * year.
     */
    var month: Int = 0
    var year: Int = 0
    /**
     * Role read from AppSettings under kROLE_ID in initComponents, separate from
     * session.userRoleId; fetchAAData uses it to pick the assistant endpoint.
     */
    private var roleID: Int = 0
    /**
     * Dashboard type from AppSettings; only the exact value AA_SrtDashboard switches fetchAAData
     * to the Srt endpoint.
     */
    var aa_Dashboard_Type: String? = null


    /**
     * Order matters here: session must exist before initComponents, and the intent extras must be
     * read before it, because initComponents already sends the load request that carries
     * cropping_system_id and plot_id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sowing_detail_update)
        session = AppSession(this)

        // getStringExtra gives null for a missing key, so an absent extra leaves its field null
        // and is also logged as null.
        if (intent != null) {
            cropping_system_id = intent.getStringExtra("cropping_system_id")
            plot_id = intent.getStringExtra("plot_id")
            Log.d("DevLog", "intent crop id=" + cropping_system_id)
            Log.d("DevLog", "intent plot_id=" + plot_id)
        }

        initComponents()
        initConfiguration()

        // Logs one screen-load event tagged with the user id and sets the same id as a user
        // property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@SowingDetailUpdateActivity)
        run {
            val params = Bundle()
            // Item id is the session user id as text, item name the screen name, and the content
            // type marks a screen load.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.userId)
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SowingDetailUpdateActivity")
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
            mFirebaseAnalytics.logEvent("SowingDetailUpdateActivity", params)
            mFirebaseAnalytics.setUserProperty("user_id", "" + session.userId)
        }

        // Each sowing method dropdown passes 1 for the major crop and 2 for the inter crop; the
        // helpers map these to dialog indexes 1, 4, 5 and 6.
        findViewById<TextView>(R.id.ffs_major_methodDropTextView).setOnClickListener({ ffsmethodOfSowing(1) })
        findViewById<TextView>(R.id.ffs_inter_methodDropTextView).setOnClickListener({ ffsmethodOfSowing(2) })
        findViewById<TextView>(R.id.control_major_methodDropTextView).setOnClickListener({ controlmethodOfSowing(1) })
        findViewById<TextView>(R.id.control_inter_methodDropTextView).setOnClickListener({ controlmethodOfSowing(2) })

        // Variety dropdowns map to dialog indexes 66 and 14 for the FFS plot and 15 and 16 for the
        // control plot.
        findViewById<TextView>(R.id.ffs_major_varietyDropTextView).setOnClickListener({ ffs_showCropVariety(1) })
        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).setOnClickListener({ ffs_showCropVariety(2) })
        findViewById<TextView>(R.id.control_major_varietyDropTextView).setOnClickListener({ control_showCropVariety(1) })
        findViewById<TextView>(R.id.control_inter_varietyDropTextView).setOnClickListener({ control_showCropVariety(2) })

        // Both irrigation dropdowns pass type 1, so dialog indexes 12 and 21 are the ones opened
        // from here.
        findViewById<TextView>(R.id.irrigationMethodDropTextView).setOnClickListener({ ffs_showIrrigationMethod(1) })
        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView).setOnClickListener({ control_showIrrigationMethod(1) })
    }

    /**
     * Binds the header views, reads the role settings, then sends the load request for the
     * session's role; the settings must be read first because fetchAAData uses roleID and
     * aa_Dashboard_Type.
     */
    private fun initComponents() {
        nameTextView = findViewById(R.id.nameTextView)
        hostFarmerTextView = findViewById(R.id.hostFarmerTextView)
        villTextView = findViewById(R.id.villTextView)
        plotTextView = findViewById(R.id.plotTextView)
        talukaTextView = findViewById(R.id.talukaTextView)
        detailsTextView = findViewById(R.id.detailsTextView)
        // roleID falls back to 0 when kROLE_ID has not been stored.
        roleID = AppSettings.getInstance().getIntValue(this@SowingDetailUpdateActivity, "kROLE_ID", 0)
        // The third argument is the fallback value; if that fallback comes back, it differs from
        // AA_SrtDashboard and the plain assistant endpoint is chosen.
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this@SowingDetailUpdateActivity, "kAASrtDashboard", "kAASrtDashboard")
        Log.d("DevLog1", "roleID=" + roleID)
        Log.d("DevLog1", "aa_Dashboard_Type=" + aa_Dashboard_Type)
        // Load the plot data matching the signed-in user's role
        if (session.userRoleId == AppRole.CA.id()) {
            // The CA role loads through fetchCAData, whose reply arrives as code 3.
            fetchCAData()
            Log.d("DevLog", "fetchCAData")
        }
        // The three role checks are independent ifs; a role id matching none of them sends no load
        // request, so model stays null and submit only shows the not-loaded toast.
        if (session.userRoleId == AppRole.AG_ASST.id()) {
            fetchAAData()
            Log.d("DevLog", "fetchAAData")
        }

        if (session.userRoleId == AppRole.FF.id()) {
            // The facilitator role loads through fetchData, whose reply arrives as code 2.
            fetchData()
            Log.d("DevLog", "fetchData")
        }

    }

    /**
     * Sets up the action bar back arrow, the submit button and the four date fields; no request is
     * sent here.
     */
    private fun initConfiguration() {
        if (supportActionBar != null) {
            // Elevation 0 removes the bar shadow; the up arrow itself is handled in
            // onOptionsItemSelected.
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Submission goes through updateDetailAction, which checks only that the model has loaded.
        findViewById<View>(R.id.submitButton).setOnClickListener { updateDetailAction() }

        // Each date field opens the picker with the current Date and a type from 1 to 4 that
        // onDateSelected uses to choose the field and variable to write.
        findViewById<TextView>(R.id.ffs_major_dateTextView).setOnClickListener {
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

    /**
     * The action bar up arrow closes the screen without saving; other items fall through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a day-month-year string with zero padding, for example day 5 and month 7 give 05-07
     * followed by the year, with the month used exactly as the picker reports it. Type 1 writes
     * the FFS major field, 2 the FFS inter field, 3 the control major field and 4 the control
     * inter field; any other type changes nothing.
     */
    override fun onDateSelected(type: Int, day: Int, month: Int, year: Int) {
        val mth = String.format(Locale.getDefault(), "%02d", month)
        val daa = String.format(Locale.getDefault(), "%02d", day)
        // The display text and the stored strings below are built the same way, so both hold
        // identical values.
        val thisDate = "$daa-$mth-$year"

        if (type == 1) {
            findViewById<TextView>(R.id.ffs_major_dateTextView).text = thisDate
            ffs_crop1_OfSowingServer = daa + "-" + mth + "-" + year
            // The same text also goes into myList, so re-picking a field adds a second entry
            // rather than replacing the first.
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

    /**
     * Sowing detail update screen.
     * Lets the user choose sowing method, crop variety and irrigation method from lists,
     * and builds and posts the server requests that load those lists and the sowing date data.
     */

    private fun ffsmethodOfSowing(type: Int) {
        // The first tap while the list is null only starts the fetch and opens no dialog; the user
        // has to tap again after the reply has filled the cache.
        if (methodSowingJSONArray == null)
            fetchMethodOfSowingMasterData() else
        if (type == 1) {
            // Index 1 marks the FFS major crop pick in didSelectListItem.
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 1, "Select Method Of Sowing", "name", "id", this, this)
        } else {
            // Any type other than 1 takes the inter crop index 4.
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 4, "Select Method Of Sowing", "name", "id", this, this)
        }
    }

    /**
     * Shares methodSowingJSONArray with the FFS dropdowns, so a list loaded from either side
     * serves both; picks return as index 5 for the major crop or 6 for the inter crop.
     */
    private fun controlmethodOfSowing(type: Int) {
        if (methodSowingJSONArray == null)
            fetchMethodOfSowingMasterData() else
        if (type == 1) {
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 5, "Select Method Of Sowing", "name", "id", this, this)
        } else {
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 6, "Select Method Of Sowing", "name", "id", this, this)
        }
    }

    /**
     * When the list is missing, both the FFS and the control crop ids are fetched if present. Each
     * plot's lookup fills that plot's own list.
     */
    private fun ffs_showCropVariety(type: Int) {
        // As with the method dropdowns, a null cache only triggers lookups; the dialog opens on a
        // later tap once code 5 or 55 has filled it.
        if (type == 1) {
            if (varietyJSONArray == null) {
                // Each non-null id is looked up; if both ids are equal both calls use code 5, and
                // if they differ the control call goes out as 7.
                if (ffsPlot_major_crop_id != null)
                    fetchCropVariety(ffsPlot_major_crop_id!!)
                if (controlPlot_major_crop_id != null)
                    // A control crop id equal to the FFS one is sent under code 5 too, so one tap
                    // can send two identical requests whose replies write the same lists.
                    fetchCropVariety(controlPlot_major_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray, 66, "Select Crop Variety", "name", "id", this, this)
        } else {
            // The inter crop path uses fetchInterCropCropVariety so the replies arrive under 55 or
            // 77 rather than 5 or 7.
            if (varietyJSONArray2 == null) {
                if (ffsPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(ffsPlot_inter_crop_id!!)
                if (controlPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(controlPlot_inter_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray2, 14, "Select  Crop Variety", "name", "id", this, this)
        }
    }

    /**
     * This mirrors ffs_showCropVariety over the control plot's cached arrays, using dialog indexes
     * 15 and 16 instead of 66 and 14.
     */
    private fun control_showCropVariety(type: Int) {
        if (type == 1) {
            // controlVarietyJSONArray may already be set by a code 5 reply when both plots share
            // the major crop, in which case the dialog opens at once with index 15.
            if (controlVarietyJSONArray == null) {
                if (ffsPlot_major_crop_id != null)
                    fetchCropVariety(ffsPlot_major_crop_id!!)
                if (controlPlot_major_crop_id != null)
                    fetchCropVariety(controlPlot_major_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(controlVarietyJSONArray, 15, "Select Crop Variety", "name", "id", this, this)
        } else {
            // controlVarietyJSONArray2 is likewise filled by 55 when the inter crop ids match, or
            // by 77 otherwise, and opens with index 16.
            if (controlVarietyJSONArray2 == null) {
                if (ffsPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(ffsPlot_inter_crop_id!!)
                if (controlPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(controlPlot_inter_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(controlVarietyJSONArray2, 16, "Select  Crop Variety", "name", "id", this, this)
        }
    }

    /**
     * Same cache as control_showIrrigationMethod; the null case calls fetchIrrigationMethod and
     * the list appears on a later tap.
     */
    private fun ffs_showIrrigationMethod(type: Int) {
        if (irrigationMethodJSONArray == null)
            fetchIrrigationMethod() else
        if (type == 1) {
            // Index 12 carries the pick back to the FFS irrigation field.
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 12, "Select Irrigation Method", "name", "id", this, this)
        } else {
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 20, "Select Irrigation Method", "name", "id", this, this)
        }
    }

    /**
     * Index 21 returns the pick to the control plot irrigation field in didSelectListItem.
     */
    private fun control_showIrrigationMethod(type: Int) {
        if (irrigationMethodJSONArray == null)
            fetchIrrigationMethod() else
        if (type == 1) {
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 21, "Select Irrigation Method", "name", "id", this, this)
        } else {
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 22, "Select Irrigation Method", "name", "id", this, this)
        }
    }

    /**
     * Load request for the facilitator role: sends the user id as facilitator_id with role,
     * cropping system, plot, token and season year, and hands the reply to onResponse as code 2.
     */
    private fun fetchData() {
        try {
            // A fresh AppSession is built here instead of using the session field.
            val session = AppSession(this)

            val jsonObject = JSONObject()
            val model = session.profileModel
            // The inner catch lets the request still go out if a put fails, carrying only the keys
            // added before the failure.
            try {
                // The caller is identified both by user id and by the profile's role_id.
                jsonObject.put("facilitator_id", session.userId)
                jsonObject.put("role_id", model.role_id)
                jsonObject.put("cropping_system_id", cropping_system_id)
                jsonObject.put("plot_id", plot_id)
                jsonObject.put("token", session.token)

                // Calendar.MONTH counts from 0, so months 0 to 3 (January to April) send the
                // previous year and 4 to 11 the current one; in March MONTH is 2 and the year sent
                // is YEAR minus one, in May it is 4 and YEAR is sent as is.
                val calender = Calendar.getInstance()
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                if (month <= 3) {
                    year -= 1
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The JSON text is posted as a request body through the APIRequest interface built on
            // the library's Retrofit instance.
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, true)
            val retrofit = api.retrofitInstance
            // create builds the Retrofit service interface from which the facilitator load call is
            // taken.
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            val call = apiRequest.fetchFacilitatorVisitSowingDateUpdate(requestBody)
            // Logs the request line and then its body for debugging.
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            // Code 2 routes the reply to the branch in onResponse that fills the form.
            api.postRequest(call, this, 2)
        } catch (e: Exception) {
            e.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }

    }

    /**
     * CA variant of the load: the same body except the user id goes under ca_id, a different
     * endpoint is called and the reply comes back as code 3.
     */
    private fun fetchCAData() {
        try {
            val session = AppSession(this)

            val jsonObject = JSONObject()
            val model = session.profileModel
            try {
                jsonObject.put("ca_id", session.userId)
                jsonObject.put("role_id", model.role_id)
                jsonObject.put("cropping_system_id", cropping_system_id)
                jsonObject.put("plot_id", plot_id)
                jsonObject.put("token", session.token)

                // Same season rule as fetchData: months 0 to 3 send the previous year.
                val calender = Calendar.getInstance()
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                if (month <= 3) {
                    year -= 1
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, true)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            // CA endpoint; its reply is handled by a branch that fills the form the same way as
            // codes 2 and 4.
            val call = apiRequest.fetchCAVisitSowingDateUpdate(requestBody)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 3)
        } catch (e: Exception) {
            e.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }

    }

    /**
     * Assistant variant: the user id goes under aa_id and the reply comes back as code 4; the
     * endpoint depends on the settings read in initComponents.
     */
    private fun fetchAAData() {
        try {
            val session = AppSession(this)

            val jsonObject = JSONObject()
            val model = session.profileModel
            try {
                // Only the key naming the user id differs from the other two load requests.
                jsonObject.put("aa_id", session.userId)
                jsonObject.put("role_id", model.role_id)
                jsonObject.put("cropping_system_id", cropping_system_id)
                jsonObject.put("plot_id", plot_id)
                jsonObject.put("token", session.token)

                // The year and month fields are overwritten here too, so their last values come
                // from whichever request ran last.
                val calender = Calendar.getInstance()
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                if (month <= 3) {
                    year -= 1
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, true)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            // Declared without a value so the if and the else each assign it exactly once.
            val call: Call<JsonObject>
            Log.d("DevUser", "roleID=$roleID")
            Log.d("DevUser", "aa_Dashboard_Type=$aa_Dashboard_Type")
            // Both conditions must hold for the Srt endpoint: roleID equal to AG_ASST and the
            // stored dashboard type exactly AA_SrtDashboard. With the fallback value
            // kAASrtDashboard, or another role id in settings, the plain endpoint is used.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                call = apiRequest.fetchAAVisitSowingDateUpdateSrt(requestBody)
            } else {
                call = apiRequest.fetchAAVisitSowingDateUpdate(requestBody)
            }
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 4)
        } catch (e: Exception) {
            e.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }

    }

    /**
     * Fetches the sowing method master list through getRequestData with the kMethodOfSowingMaster
     * service name, so no JSON body is built on this path.
     */
    private fun fetchMethodOfSowingMasterData() {
        val apiServices = APIServices.kMethodOfSowingMaster
        // The token is given only to the API object here.
        val api = AppinventorIncAPI(this, APIServices.BASE_API, AppSession(this).token, AppString(this).kMSG_WAIT, false)
        // This anonymous callback receives the reply, not the activity's onResponse, so its code 1
        // is unrelated to the submit reply code 1.
        api.getRequestData(apiServices, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, code: Int) {
                if (code == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=$jsonObject")
                        val response = ResponseModel(jsonObject)
                        // On a true status the whole list replaces the cache; on false the
                        // server's message is shown and the cache stays null, so the next tap
                        // fetches again.
                        if (response.status!!) {
                            methodSowingJSONArray = response.dataArray
                        } else {
                            UIToastMessage.show(this@SowingDetailUpdateActivity, response.response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // Failures are dropped: the cache stays null and nothing is shown.
            override fun onFailure(throwable: Throwable, code: Int) {

            }
        }, 1)
        // Logs the service name after the request has been started.
        DebugLog.getInstance().d(apiServices)
    }

    /**
     * Request code 5 fills the FFS major-crop variety list, and 7 the control one when its crop
     * differs. This method catches only JSONException, so
     * a null retrofit instance at the !! below is not caught here.
     */
    private fun fetchCropVariety(crop_id: String) {
        // A fresh session supplies the token for both the body and the API object.
        try {
            val session = AppSession(this)

            val jsonObject = JSONObject()

            // The body carries only crop_id and token.
            jsonObject.put("crop_id", crop_id)
            jsonObject.put("token", session.token)

            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, false)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            val call = apiRequest.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            // The code is chosen with the FFS major id at call time: FFS major 10 and control
            // major 10 both go out as 5, while control major 12 goes out as 7. If
            // ffsPlot_major_crop_id is still null, every call uses 7.
            api.postRequest(call, this, if (crop_id == ffsPlot_major_crop_id) 5 else 7)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * This calls the same fetchCropVariety endpoint as the major crop, but under request code 55,
     * or 77 for a control inter crop that differs from the FFS one. Those codes are the only thing
     * that keeps the inter-crop response apart from the major-crop one.
     */
    private fun fetchInterCropCropVariety(inter_crop_id: String) {
        try {
            val session = AppSession(this)
            val jsonObject = JSONObject()
            // The body has the same shape as the major crop lookup.
            jsonObject.put("crop_id", inter_crop_id)
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, false)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            // The endpoint is the same as for the major crop; only the request code differs.
            val call = apiRequest.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            // The same rule with the inter ids: equal FFS and control inter ids send 55 twice, and
            // a control id that differs is sent as 77.
            api.postRequest(call, this, if (inter_crop_id == ffsPlot_inter_crop_id) 55 else 77)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * Sowing detail update screen: fetches the irrigation method list, handles the
     * selection of sowing method, variety and irrigation values, and submits the
     * updated sowing dates for the FFS and control plots.
     */

    private fun fetchIrrigationMethod() {
        // Posts only the token and hands the list reply to onResponse as code 11.
        try {
            val session = AppSession(this)
            val jsonObject = JSONObject()
            jsonObject.put("token", session.getToken())
            val requestBody = AppUtility.getInstance()
                .getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.getToken(),
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> =
                apiRequest.fetchIrrigationMethod(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance()
                .d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
            api.postRequest(responseCall, this, 11)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Routes dialog picks by index: each branch stores the picked id, parsed with toInt so an id
     * of "3" becomes 3, and writes the picked name into the dropdown text. Indexes 1, 4, 5 and 6
     * are sowing methods, 66, 14, 15 and 16 varieties, and 12 and 21 irrigation; any other index
     * changes nothing.
     */
    override fun didSelectListItem(requestCode: Int, value: String, id: String) {
        if (requestCode == 1) {
            ffs_methodSowingID = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.ffs_major_methodDropTextView)
            // The dropdown shows the picked name in place of its placeholder.
            ffs_major_methodTextView.text = value
        }

        if (requestCode == 4) {
            ffs_methodSowingID2 = id.toInt()
            val ffs_inter_methodTextView = findViewById<TextView>(R.id.ffs_inter_methodDropTextView)
            ffs_inter_methodTextView.text = value
        }

        // Index 5 here is the control major sowing method, not the variety reply code 5 used by
        // onResponse.
        if (requestCode == 5) {
            control_methodSowingID = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.control_major_methodDropTextView)
            ffs_major_methodTextView.text = value
        }

        if (requestCode == 6) {
            control_methodSowingID2 = id.toInt()
            val ffs_inter_methodTextView = findViewById<TextView>(R.id.control_inter_methodDropTextView)
            ffs_inter_methodTextView.text = value
        }

        // Index 66 is the FFS major variety; picking Other in any letter case can reveal the
        // free-text field.
        if (requestCode == 66) {
            ffs_varietyId = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.ffs_major_varietyDropTextView)
            ffs_major_methodTextView.text = value

            // The free-text variety field is shown only for "other"
            if (value.equals("other", ignoreCase = true)) {
                // The free-text field is shown only while the dropdown itself is visible, so a
                // hidden variety row keeps its text field hidden too.
                if (findViewById<TextView>(R.id.ffs_major_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.varietyEditText).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.varietyEditText).visibility = View.GONE
                }
            } else {
                // Any other pick hides the field but leaves its text in place.
                findViewById<View>(R.id.varietyEditText).visibility = View.GONE
            }

        }

        // FFS inter variety: the same rule applied to varietyEditText2.
        if (requestCode == 14) {
            ffs_varietyId2 = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.ffs_inter_varietyDropTextView)
            ffs_major_methodTextView.text = value

            if (value.equals("other", ignoreCase = true)) {
                if (findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.varietyEditText2).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.varietyEditText2).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.varietyEditText2).visibility = View.GONE
            }
        }

        // Control major variety, paired with control_plot_varietyEditText.
        if (requestCode == 15) {
            control_varietyId = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.control_major_varietyDropTextView)
            ffs_major_methodTextView.text = value

            if (value.equals("other", ignoreCase = true)) {
                if (findViewById<TextView>(R.id.control_major_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.control_plot_varietyEditText).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.control_plot_varietyEditText).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.control_plot_varietyEditText).visibility = View.GONE
            }
        }

        // Control inter variety, paired with control_plot_varietyEditText2.
        if (requestCode == 16) {
            control_varietyId2 = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.control_inter_varietyDropTextView)
            ffs_major_methodTextView.text = value

            if (value.equals("other", ignoreCase = true)) {
                if (findViewById<TextView>(R.id.control_inter_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.control_plot_varietyEditText2).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.control_plot_varietyEditText2).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.control_plot_varietyEditText2).visibility = View.GONE
            }
        }

        // Irrigation pick for the FFS plot from index 12.
        if (requestCode == 12) {
            ffs_irrigationMethodId = id.toInt()
            val irrigationMethodTextView: TextView =
                findViewById(R.id.irrigationMethodDropTextView)
            irrigationMethodTextView.text = value
        }

        // Irrigation pick for the control plot from index 21.
        if (requestCode == 21) {
            control_irrigationMethodId = id.toInt()
            val irrigationMethodTextView: TextView =
                findViewById(R.id.control_plot_irrigationMethodDropTextView)
            irrigationMethodTextView.text = value
        }
    }

    private fun updateDetailAction1() {

        var message = ""

        // An empty list shows the toast and stops here.
        if (myList.size == 0) {
            message += "Please select atleast one crop date of sowing"
            UIToastMessage.show(this, message)
            return
        }
    }

    /**
     * Builds one JSON body holding both plots' crops, dates, sowing methods, varieties,
     * other-variety text and irrigation methods, then posts it under request code 1. Ids come from
     * the fields set by the load reply and list picks; names and dates come from the text
     * currently shown in the views.
     */
    private fun updateDetailAction() {

        // Without a loaded model there are no cropping system or crop ids to send, so submission
        // stops with a toast.
        if (model == null) {
            UIToastMessage.show(this, "Plot details are not loaded yet")
            return
        }


        try {
            val session = AppSession(this)
            val jsonObject = JSONObject()
            val profileModel: ProfileModel = session.profileModel
            // A failing put leaves the remaining keys out, but the request is still sent.
            try {
                // The submitter is sent as user_id whatever the role, unlike the role-specific
                // keys of the load requests.
                jsonObject.put("user_id", session.userId)
                jsonObject.put("role_id", profileModel.role_id)
                // Cropping system, plot code and ids come from the model loaded earlier, not from
                // the intent extras.
                jsonObject.put(
                    "ffs_cropping_system_id",
                    model!!.getffs_cropping_system_id()
                )
                jsonObject.put(
                    "control_cropping_system_id",
                    model!!.getcontrol_cropping_system_id()
                )
                // Plot code and plot id come from the loaded model, so they match the record shown
                // in the header.
                jsonObject.put("plot_code", model!!.plot_code)
                jsonObject.put("plot_id", model!!.getplot_id())
                // The host farmer is sent as first and last name joined by one space.
                jsonObject.put(
                    "host_farmer",
                    model!!.h_first_name + " " + model!!.h_last_name
                )
                jsonObject.put("ffsPlot_major_crop_id", model!!.getffsPlot_major_crop_id())
                // Crop names are read from the name views that the load reply filled.
                jsonObject.put("ffsPlot_major_crop", findViewById<TextView>(R.id.ffs_crop_name1).text)
                // The inter crop id is sent even when cropping system 1 hides that crop's rows.
                jsonObject.put("ffsPlot_inter_crop_id", model!!.getffsPlot_inter_crop_id())
                jsonObject.put("ffsPlot_inter_crop", findViewById<TextView>(R.id.ffs_crop_name2).text)


                // Dates are sent as the shown text, which is either the picker's day-month-year
                // string or the value formatted from the loaded timestamp.
                jsonObject.put(
                    "ffs_major_date_of_sowing",
                    findViewById<TextView>(R.id.ffs_major_dateTextView).text
                )
                jsonObject.put(
                    "ffs_inter_date_of_sowing",
                    findViewById<TextView>(R.id.ffs_inter_dateTextView).text
                )
                // Method ids are sent even when 0, alongside the text shown in the dropdown.
                jsonObject.put("ffs_major_method_of_sowing_id", ffs_methodSowingID)
                jsonObject.put(
                    "ffs_major_method_of_sowing",
                    findViewById<TextView>(R.id.ffs_major_methodDropTextView).text
                )
                jsonObject.put("ffs_inter_method_of_sowing_id", ffs_methodSowingID2)
                jsonObject.put(
                    "ffs_inter_method_of_sowing",
                    findViewById<TextView>(R.id.ffs_inter_methodDropTextView).text
                )


                jsonObject.put("ffs_major_variety_id", ffs_varietyId)
                jsonObject.put(
                    "ffs_major_variety",
                    findViewById<TextView>(R.id.ffs_major_varietyDropTextView).text
                )
                // The other-variety text is sent whether or not its field is visible; the load
                // reply empties it when the stored variety is not Other, while a later pick only
                // hides it.
                jsonObject.put(
                    "ffs_major_other_variety",
                    findViewById<EditText>(R.id.varietyEditText).getText()
                )

                jsonObject.put("ffs_inter_variety_id", ffs_varietyId2)
                jsonObject.put(
                    "ffs_inter_variety",
                    findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).text
                )
                jsonObject.put(
                    "ffs_inter_other_variety",
                    findViewById<EditText>(R.id.varietyEditText2).getText()
                )

                // FFS irrigation id and shown name.
                jsonObject.put("ffs_irrigation_Method_id", ffs_irrigationMethodId)
                jsonObject.put(
                    "ffs_irrigation_Method",
                    findViewById<TextView>(R.id.irrigationMethodDropTextView).text
                )
                //CONTROL
                jsonObject.put("controlPlot_major_crop_id", model!!.getcontrolPlot_major_crop_id())
                jsonObject.put("controlPlot_major_crop", findViewById<TextView>(R.id.control_crop_name1).text)
                // Control plot crop ids also come from the model, with names from the control name
                // views.
                jsonObject.put("controlPlot_inter_crop_id", model!!.getcontrolPlot_inter_crop_id())
                jsonObject.put("controlPlot_inter_crop", findViewById<TextView>(R.id.control_crop_name2).text)

                // Control dates follow the same rule as the FFS ones.
                jsonObject.put(
                    "control_major_date_of_sowing",
                    findViewById<TextView>(R.id.control_major_dateTextView).text
                )
                jsonObject.put(
                    "control_inter_date_of_sowing",
                    findViewById<TextView>(R.id.control_inter_dateTextView).text
                )
                // Control method ids come from the load reply or from picks at indexes 5 and 6.
                jsonObject.put("control_major_method_of_sowing_id", control_methodSowingID)
                jsonObject.put(
                    "control_major_method_of_sowing",
                    findViewById<TextView>(R.id.control_major_methodDropTextView).text
                )
                jsonObject.put("control_inter_method_of_sowing_id", control_methodSowingID2)
                jsonObject.put(
                    "control_inter_method_of_sowing",
                    findViewById<TextView>(R.id.control_inter_methodDropTextView).text
                )

                // Control variety ids and texts mirror the FFS keys with the control_ prefix.
                jsonObject.put("control_major_variety_id", control_varietyId)
                jsonObject.put(
                    "control_major_variety",
                    findViewById<TextView>(R.id.control_major_varietyDropTextView).text
                )
                jsonObject.put(
                    "control_major_other_variety",
                    findViewById<EditText>(R.id.control_plot_varietyEditText).getText()
                )

                jsonObject.put("control_inter_variety_id", control_varietyId2)
                jsonObject.put(
                    "control_inter_variety",
                    findViewById<TextView>(R.id.control_inter_varietyDropTextView).text
                )
                jsonObject.put(
                    "control_inter_other_variety",
                    findViewById<EditText>(R.id.control_plot_varietyEditText2).getText()
                )

                // Control irrigation id from the load reply or a pick at index 21.
                jsonObject.put("control_irrigation_Method_id", control_irrigationMethodId)
                jsonObject.put(
                    "control_irrigation_Method",
                    findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView).text
                )
                // The token is sent in the body as well as being given to the API object.
                jsonObject.put("token", session.token)

                // Calendar.MONTH is zero-based; the first months of the year count towards the previous year
                val calendar = Calendar.getInstance()
                year = calendar[Calendar.YEAR]
                month = calendar[Calendar.MONTH]

                // As in the load requests: MONTH 3 (April) still sends YEAR minus one, MONTH 4
                // (May) sends YEAR.
                if (month <= 3) {
                    year--
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

                DebugLog.getInstance().d("requestBody$jsonObject")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The JSON text becomes the request body posted to whichever endpoint the role
            // selects.
            val requestBody = AppUtility.getInstance()
                .getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.token,
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            var responseCall: Call<JsonObject>
            // The facilitator role posts to the facilitator endpoint; every other role goes to the
            // shared CA and AA endpoint. Both replies use code 1.
            if (session.getUserRoleId() == AppRole.FF.id()) {
                Log.d("Sam", "requestCode1- if ")
                responseCall = apiRequest.updateFacilitatorVisitSowingDate(requestBody)
                DebugLog.getInstance().d("param=" + responseCall.request())
                DebugLog.getInstance()
                    .d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
                api.postRequest(responseCall, this, 1)
            } else {
                Log.d("Sam", "requestCode1 - else")
                responseCall = apiRequest.updateCA_And_AA_VisitSowingDate(requestBody)
                DebugLog.getInstance().d("param=" + responseCall.request())
                DebugLog.getInstance()
                    .d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
                api.postRequest(responseCall, this, 1)
            }
        } catch (e: Exception) {
            // Errors while building or posting are printed and recorded to Crashlytics; the user
            // sees no message.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Handles the server responses that fill the sowing detail screen and starts the crop variety lookups.

    override fun onFailure(value: Any?, throwable: Throwable?, requestCode: Int) {}

    /**
     * Responses are routed by request code. Codes 1, 2, 3, 4, 5, 7, 11, 55 and 77 are handled. A null
     * body or any other code is ignored silently, with no message and no change.
     */
    override fun onResponse(jsonObject: JSONObject?, requestCode: Int) {
        // One try covers all branches, so an exception in any of them, such as a non-numeric id
        // string, stops the rest of that branch and is recorded to Crashlytics.
        try {

            // Submit reply.
            if (requestCode == 1 && jsonObject != null) {
                Log.d("Mayu", "onResponse 1")
                DebugLog.getInstance().d("onResponse=$jsonObject")

                val responseModel = ResponseModel(jsonObject)
                // On success the server message is shown, an EventModel with id 1 is posted on the
                // default EventBus, and the screen closes. On failure only the message is shown
                // and the form stays for another try.
                if (responseModel.status) {
                    // The server's message is shown as a short toast in both outcomes.
                    Toast.makeText(this,""+responseModel.response,Toast.LENGTH_SHORT).show()
                    val eventVisitID = "1"
                    // Any EventBus subscriber for EventModel receives this before the screen
                    // closes.
                    EventBus.getDefault().post(EventModel(eventVisitID))
                    finish()
                } else {
                    Toast.makeText(this,""+responseModel.response,Toast.LENGTH_SHORT).show()
                }
            }
            else if (requestCode == 2 && jsonObject != null) {
                // Facilitator load reply; the CA (3) and assistant (4) branches below do the same
                // work.
                Log.d("Mayu", "onResponse 2")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // The data object is wrapped in a FacVisitModel, which every later step reads
                    // through model!!.
                    responceDetails = responseModel.data
                    model = FacVisitModel(responceDetails)
                    val name = model!!.first_name + " " + model!!.last_name

                    // Header lines are prefixed labels joined with the model's name and place
                    // fields.
                    nameTextView!!.text = name

                    // The host string is kept in the host field as well as shown.
                    host = "Host Farmer : " + model!!.h_first_name + " " + model!!.h_last_name
                    hostFarmerTextView!!.text = host

                    villTextView!!.text = "Village : " + model!!.village_name

                    plot = "Plot Details : " + model!!.plot_code
                    plotTextView!!.text = plot

                    talukaTextView!!.text = "Taluka : " + model!!.taluka_name

                    val details = "SubDivision : " + model!!.sub_div_name
                    detailsTextView!!.text = details

                    // Stored ids arrive as strings and are parsed with toInt, so "4" becomes 4 and
                    // 0 means nothing stored; they seed the fields that submit sends unless the
                    // user picks again.
                    ffs_varietyId = model!!.getffsPlot_major_crop_variety_id()!!.toInt()
                    ffs_varietyId2 = model!!.getffsPlot_inter_crop_variety_id()!!.toInt()
                    control_varietyId = model!!.getcontrolPlot_major_crop_variety_id()!!.toInt()
                    control_varietyId2 = model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt()

                    // Method ids seed the fields sent on submit, so an unchanged dropdown resends
                    // the stored choice.
                    ffs_methodSowingID = model!!.getffsPlot_major_method_of_sowing_id()!!.toInt()
                    ffs_methodSowingID2 = model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt()
                    control_methodSowingID = model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt()
                    control_methodSowingID2 = model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt()

                    // Irrigation ids are seeded the same way.
                    ffs_irrigationMethodId = model!!.getffsPlot_irrigation_method_id()!!.toInt()
                    control_irrigationMethodId = model!!.getcontrolPlot_irrigation_method_id()!!.toInt()

                    // A non-empty stored date is parsed as an Int and formatted by AppHelper's
                    // getTimeStampDDMMYYYY into the date field; an empty one leaves the field as
                    // laid out.
                    if (model!!.ffS_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.ffS_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.fFs_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.fFs_inter_crop_date_of_sowing!!.toInt())
                    }
                    // A name is shown only when its id is not 0, so unset choices keep the
                    // dropdown's placeholder text.
                    if (model!!.getffsPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_methodDropTextView)!!.text =
                            model!!.getffsPlot_major_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_methodDropTextView)!!.text =
                            model!!.getffsPlot_inter_method_of_sowing_name()
                    }
                    // Variety names follow the same non-zero id rule.
                    if (model!!.getffsPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_varietyDropTextView)!!.setText(model!!.getffsPlot_major_crop_variety_name())
                    }
                    if (model!!.getffsPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView)!!.setText(model!!.getffsPlot_inter_crop_variety_name())
                    }
                    // Unlike the list pick, this check is case-sensitive: only Other with a
                    // visible dropdown reveals the free-text field and fills it with the stored
                    // text.
                    if (model!!.getffsPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText)!!.setText(model!!.getffs_major_other_variety())
                    }else{
                        // Emptying the text before hiding it keeps a previous value out of the
                        // next submit.
                        findViewById<EditText>(R.id.varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText(model!!.getffs_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.GONE
                    }
                    // FFS irrigation name, again only when its id is not 0.
                    if (model!!.getffsPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.irrigationMethodDropTextView)!!.text =
                            model!!.getffsPlot_irrigation_method_name()
                    }



                    // Control plot dates, methods, varieties and irrigation follow the same rules
                    // as the FFS ones above.
                    if (model!!.control_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.control_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_major_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_inter_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_varietyDropTextView)!!.setText(model!!.getcontrolPlot_major_crop_variety_name())
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_varietyDropTextView)!!.setText(model!!.getcontrolPlot_inter_crop_variety_name())
                    }

                    // Control major Other text, with the same case-sensitive rule and visibility
                    // check.
                    if (model!!.getcontrolPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText(model!!.getcontrol_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText(model!!.getcontrol_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView)!!.text =
                            model!!.getcontrolPlot_irrigation_method_name()
                    }


                    // Cropping system 2 shows both crop names and looks up varieties for both
                    // crops. The ids are stored before the lookups because fetchCropVariety
                    // compares against ffsPlot_major_crop_id to pick code 5.
                    if (model!!.getffs_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).text=model!!.getffs_crop_name2()
                       ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        // Replies to these come back under 5 and 55, since the FFS ids were just
                        // stored.
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs== 2")
                    } else if (model!!.getffs_cropping_system_id() == 1) {
                        // Cropping system 1 hides the second crop's name, date, days-after-sowing,
                        // method and variety rows.
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<TextView>(R.id.daysAfterSowingTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_varietyDropTextView2).visibility=View.GONE
                        // Both ids are still stored and both lookups still sent, including the
                        // inter crop one whose rows are hidden.
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs== 1")
                    }
                    else if(model!!.getffs_cropping_system_id() !=1 && model!!.getffs_cropping_system_id() !=2){
                     // Any other cropping system value hides the whole FFS section, shows a prompt
                     // to update it and hides submit, so the form cannot be submitted from this
                     // screen.
                     findViewById<LinearLayout>(R.id.ffs_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.dayaftersowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.ffs_irregation).visibility= View.GONE
                        // The section label is replaced by the prompt text.
                        findViewById<TextView>(R.id.ffs_plot_text).setText(" Please update FFS plot cropping system ")
                        findViewById<TextView>(R.id.Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.method_of_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_irrigation_text).visibility = View.GONE
                        // No later step shows the button again, so it stays hidden even when the
                        // control plot has system 1 or 2.
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ffs!=1 !=2")
                    }


                    // Runs after the FFS block, so the FFS ids are already set when the control
                    // lookups choose their codes: a control crop equal to the FFS one goes out as
                    // 5 or 55, a different one as 7 or 77.
                    if (model!!.getcontrol_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).text=model!!.getcontrol_crop_name2()
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==2")
                    }else if (model!!.getcontrol_cropping_system_id() == 1) {
                        // Control cropping system 1 hides the second crop rows.
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_varietyDropTextView2).visibility=View.GONE
                        // The inter free-text field is emptied and hidden so no inter-crop text is
                        // submitted for a single-crop plot.
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==1")
                    }
                    else if(model!!.getcontrol_cropping_system_id() !=1 && model!!.getcontrol_cropping_system_id() !=2){
                        // Any other control value hides the control section and submit, with a
                        // prompt like the FFS case.
                        findViewById<LinearLayout>(R.id.control_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.contol_date_after_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_irrigation).visibility= View.GONE
                        // The control prompt replaces the control section label.
                        findViewById<TextView>(R.id.control_plot_text).setText(" Please update control plot cropping system ")
                        findViewById<TextView>(R.id.control_plot_Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_day_after_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_method_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_irrigation_text).visibility = View.GONE
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ctr!=1 !=2")
                    }

                } else {
                    // A false status shows the server message and leaves the form and model
                    // unchanged.
                    UIToastMessage.show(this, responseModel.response)

                }


            } else if (requestCode == 3 && jsonObject != null) {

                // CA load reply; the steps match the facilitator branch.
                Log.d("Mayu", "onResponse 3")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // The model is replaced, so a later reply of any load code overwrites what an
                    // earlier one set.
                    responceDetails = responseModel.data
                    model = FacVisitModel(responceDetails)
                    val name = model!!.first_name + " " + model!!.last_name

                    nameTextView!!.text = name
                    host = "Host Farmer : " + model!!.h_first_name + " " + model!!.h_last_name
                    hostFarmerTextView!!.text = host

                    villTextView!!.text = "Village : " + model!!.village_name

                    plot = "Plot Details : " + model!!.plot_code
                    plotTextView!!.text = plot

                    talukaTextView!!.text = "Taluka : " + model!!.taluka_name

                    val details = "SubDivision : " + model!!.sub_div_name
                    detailsTextView!!.text = details

                    // Id seeding, date formatting and name display follow the same rules as under
                    // code 2.
                    ffs_varietyId = model!!.getffsPlot_major_crop_variety_id()!!.toInt()
                    ffs_varietyId2 = model!!.getffsPlot_inter_crop_variety_id()!!.toInt()
                    control_varietyId = model!!.getcontrolPlot_major_crop_variety_id()!!.toInt()
                    control_varietyId2 = model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt()

                    ffs_methodSowingID = model!!.getffsPlot_major_method_of_sowing_id()!!.toInt()
                    ffs_methodSowingID2 = model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt()
                    control_methodSowingID = model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt()
                    control_methodSowingID2 = model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt()

                    ffs_irrigationMethodId = model!!.getffsPlot_irrigation_method_id()!!.toInt()
                    control_irrigationMethodId = model!!.getcontrolPlot_irrigation_method_id()!!.toInt()

                    // Date fields are filled only from non-empty stored values.
                    if (model!!.ffS_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.ffS_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.fFs_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.fFs_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getffsPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_methodDropTextView)!!.text =
                            model!!.getffsPlot_major_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_methodDropTextView)!!.text =
                            model!!.getffsPlot_inter_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_varietyDropTextView)!!.setText(model!!.getffsPlot_major_crop_variety_name())
                    }
                    if (model!!.getffsPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView)!!.setText(model!!.getffsPlot_inter_crop_variety_name())
                    }
                    // Other text is shown only for the exact name Other with a visible dropdown.
                    if (model!!.getffsPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText)!!.setText(model!!.getffs_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText(model!!.getffs_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.GONE
                    }
                    // Irrigation names follow the non-zero id rule.
                    if (model!!.getffsPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.irrigationMethodDropTextView)!!.text =
                            model!!.getffsPlot_irrigation_method_name()
                    }



                    if (model!!.control_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.control_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_major_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_inter_method_of_sowing_name()
                    }

                    // Control variety names are shown for non-zero ids.
                    if (model!!.getcontrolPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_varietyDropTextView)!!.setText(model!!.getcontrolPlot_major_crop_variety_name())
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_varietyDropTextView)!!.setText(model!!.getcontrolPlot_inter_crop_variety_name())
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText(model!!.getcontrol_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText(model!!.getcontrol_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView)!!.text =
                            model!!.getcontrolPlot_irrigation_method_name()
                    }


                    // Cropping system 2 for the FFS plot; crop ids are stored before the variety
                    // lookups so their codes come out right.
                    if (model!!.getffs_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).text=model!!.getffs_crop_name2()
                     ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                    } else if (model!!.getffs_cropping_system_id() == 1) {
                        // System 1 hides the second FFS crop rows but still sends both lookups.
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<TextView>(R.id.daysAfterSowingTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_varietyDropTextView2).visibility=View.GONE
                        // Ids are stored before the lookups, as in the code 2 branch.
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                    }
                    else if(model!!.getffs_cropping_system_id() !=1 && model!!.getffs_cropping_system_id() !=2){
                        // Unsupported FFS system: the section and submit are hidden.
                        findViewById<LinearLayout>(R.id.ffs_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.dayaftersowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.ffs_irregation).visibility= View.GONE
                        findViewById<TextView>(R.id.ffs_plot_text).setText(" Please update FFS plot cropping system ")
                        findViewById<TextView>(R.id.Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.method_of_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_irrigation_text).visibility = View.GONE
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                    }


                    // Control plot branches run after the FFS ones, as under code 2.
                    if (model!!.getcontrol_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).text=model!!.getcontrol_crop_name2()
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                    }else if (model!!.getcontrol_cropping_system_id() == 1) {
                        // Control system 1 hides the inter crop rows and clears the inter
                        // free-text field.
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_varietyDropTextView2).visibility=View.GONE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                    }
                    else if(model!!.getcontrol_cropping_system_id() !=1 && model!!.getcontrol_cropping_system_id() !=2){
                        // An unsupported control system also hides submit.
                        findViewById<LinearLayout>(R.id.control_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.contol_date_after_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_irrigation).visibility= View.GONE
                        findViewById<TextView>(R.id.control_plot_text).setText(" Please update control plot cropping system ")
                        findViewById<TextView>(R.id.control_plot_Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_day_after_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_method_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_irrigation_text).visibility = View.GONE
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                    }

                } else {
                    // Failed CA load: the message is shown and nothing else changes.
                    UIToastMessage.show(this, responseModel.response)
                }


            } else if (requestCode == 4 && jsonObject != null) {

                // Assistant load reply, matching codes 2 and 3.
                Log.d("Mayu", "onResponse 4")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    responceDetails = responseModel.data
                    model = FacVisitModel(responceDetails)
                    val name = model!!.first_name + " " + model!!.last_name

                    // Header fields are written the same way as in the other load branches.
                    nameTextView!!.text = name
                    host = "Host Farmer : " + model!!.h_first_name + " " + model!!.h_last_name
                    hostFarmerTextView!!.text = host

                    villTextView!!.text = "Village : " + model!!.village_name

                    plot = "Plot Details : " + model!!.plot_code
                    plotTextView!!.text = plot

                    talukaTextView!!.text = "Taluka : " + model!!.taluka_name

                    val details = "SubDivision : " + model!!.sub_div_name
                    detailsTextView!!.text = details

                    // Parsing ids with toInt means a non-numeric id stops this branch in the
                    // shared catch.
                    ffs_varietyId = model!!.getffsPlot_major_crop_variety_id()!!.toInt()
                    ffs_varietyId2 = model!!.getffsPlot_inter_crop_variety_id()!!.toInt()
                    control_varietyId = model!!.getcontrolPlot_major_crop_variety_id()!!.toInt()
                    control_varietyId2 = model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt()

                    ffs_methodSowingID = model!!.getffsPlot_major_method_of_sowing_id()!!.toInt()
                    ffs_methodSowingID2 = model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt()
                    control_methodSowingID = model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt()
                    control_methodSowingID2 = model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt()

                    ffs_irrigationMethodId = model!!.getffsPlot_irrigation_method_id()!!.toInt()
                    control_irrigationMethodId = model!!.getcontrolPlot_irrigation_method_id()!!.toInt()

                    // Dates use the same timestamp formatting as the other load branches.
                    if (model!!.ffS_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.ffS_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.fFs_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.fFs_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getffsPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_methodDropTextView)!!.text =
                            model!!.getffsPlot_major_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_methodDropTextView)!!.text =
                            model!!.getffsPlot_inter_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_varietyDropTextView)!!.setText(model!!.getffsPlot_major_crop_variety_name())
                    }
                    if (model!!.getffsPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView)!!.setText(model!!.getffsPlot_inter_crop_variety_name())
                    }
                    // Free-text variety rules as under codes 2 and 3.
                    if (model!!.getffsPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText)!!.setText(model!!.getffs_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText(model!!.getffs_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.irrigationMethodDropTextView)!!.text =
                            model!!.getffsPlot_irrigation_method_name()
                    }



                    // Control dates are filled from stored values when present.
                    if (model!!.control_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.control_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_major_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_inter_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_varietyDropTextView)!!.setText(model!!.getcontrolPlot_major_crop_variety_name())
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_varietyDropTextView)!!.setText(model!!.getcontrolPlot_inter_crop_variety_name())
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText(model!!.getcontrol_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText(model!!.getcontrol_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView)!!.text =
                            model!!.getcontrolPlot_irrigation_method_name()
                    }


                    // FFS cropping system handling, the same as under codes 2 and 3.
                    if (model!!.getffs_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).text=model!!.getffs_crop_name2()
                        // FFS ids are stored before their lookups.
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs==2")
                    } else if (model!!.getffs_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<TextView>(R.id.daysAfterSowingTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_varietyDropTextView2).visibility=View.GONE
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs==1")
                    }
                    else if(model!!.getffs_cropping_system_id() !=1 && model!!.getffs_cropping_system_id() !=2){
                        findViewById<LinearLayout>(R.id.ffs_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.dayaftersowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.ffs_irregation).visibility= View.GONE
                        findViewById<TextView>(R.id.ffs_plot_text).setText(" Please update FFS plot cropping system ")
                        findViewById<TextView>(R.id.Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.method_of_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_irrigation_text).visibility = View.GONE
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ffs!=1 !=2")
                    }


                    // Control cropping system handling; the lookup codes depend on the FFS ids set
                    // just above.
                    if (model!!.getcontrol_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).text=model!!.getcontrol_crop_name2()
                        // Control ids are stored, then their lookups are coded 5 or 55 when they
                        // equal the FFS ids and 7 or 77 when they differ.
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==2")
                    }else if (model!!.getcontrol_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_varietyDropTextView2).visibility=View.GONE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==1")
                    }
                    else if(model!!.getcontrol_cropping_system_id() !=1 && model!!.getcontrol_cropping_system_id() !=2){
                        findViewById<LinearLayout>(R.id.control_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.contol_date_after_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_irrigation).visibility= View.GONE
                        findViewById<TextView>(R.id.control_plot_text).setText(" Please update control plot cropping system ")
                        findViewById<TextView>(R.id.control_plot_Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_day_after_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_method_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_irrigation_text).visibility = View.GONE
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ctr!=1 !=2")
                    }

                } else {
                    // Failed assistant load: the message is shown and nothing else changes.
                    UIToastMessage.show(this, responseModel.response)
                }


            } else if (requestCode == 11 && jsonObject != null) {
                // Irrigation list reply: a true status replaces the cache; a false one is ignored
                // without a message, leaving the cache null for the next tap to retry.
                Log.d("Mayu", "onResponse 11")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // The new list replaces any earlier one.
                    irrigationMethodJSONArray = responseModel.dataArray

                }


            }else if (requestCode == 55 && jsonObject != null) {
                // FFS inter variety reply.
                Log.d("Mayu", "onResponse 55")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    varietyJSONArray2 = responseModel.dataArray
                    // Ids are compared when the reply arrives: FFS and control inter ids of 20 and
                    // 20 let this one reply fill both lists, while 20 and 21 leave the control
                    // list to code 77.
                    if (controlPlot_inter_crop_id == ffsPlot_inter_crop_id) controlVarietyJSONArray2 = responseModel.dataArray

                }


            } else if (requestCode == 77 && jsonObject != null) {
                // Control inter variety reply, sent when the looked-up inter id differs from the
                // FFS one.
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // Replaces the control inter list.
                    controlVarietyJSONArray2 = responseModel.dataArray
                }
            } else if (requestCode == 7 && jsonObject != null) {
                // Control major variety reply, used when the two major crop ids differ.
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // Replaces the control major list.
                    controlVarietyJSONArray = responseModel.dataArray
                }
            } else if (requestCode == 5 && jsonObject != null) {
                // FFS major variety reply.
                Log.d("Mayu", "onResponse 5")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // The FFS major list replaces any earlier one.
                    varietyJSONArray = responseModel.dataArray
                    // As with code 55, equal major crop ids let one reply serve both plots' lists.
                    if (controlPlot_major_crop_id == ffsPlot_major_crop_id) controlVarietyJSONArray = responseModel.dataArray

                }


            }


        } catch (e: Exception) {
            // Any exception in a branch is printed and recorded to Crashlytics; later lines of
            // that branch do not run.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
