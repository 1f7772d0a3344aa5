package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DefenderEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY
import java.io.File

import org.json.JSONArray
import org.json.JSONObject

import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.image.AIImageCompressionAsyncTask
import `in`.co.appinventor.services_api.image.AIImageLoadingUtils
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.FFSPlotPhotoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.common.CommonDeleteRowAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.DiseaseSeverityAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_DefenderEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_DiseaseSeverityEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_DiseaseTypeEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_IrrigationMethodEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_MethodOfSowingEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_PestEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_RainfallConditionEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_RodentDamageEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_SoilConditionEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_VarietyEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_WeatherConditionEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_WeedsTypeIntensityEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_WindCondEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageUploadType
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDiseaseTypeModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException

/**
 * Plot-observation step of an FFS visit. Declares the plot-observation state,
 * the saved-preference keys, and the accessors for the visit and plot values
 * that the observation steps read and write.
 *
 * Visit step for recording plot observations. As a stepper BlockingStep, moving to another step
 * waits until this step invokes the callback it is handed.
 *
 * Blocking stepper step that records plot observations for the major crop and, under cropping
 * system 2, the inter crop. Which sections and attachment options appear depends on the visit
 * number compared with each crop's visit count.
 *
 * Stepper step that records disease observations in the local database, one set per cropping
 * system. Cropping system 1 is refreshed through majorCropDiseaseAndSeverity and cropping system 2
 * through InterCropDiseaseAndSeverity. Every row is scoped by ffsControlPlot.
 *
 * This is a BlockingStep in the stepstone stepper, so moving on from this page waits for the
 * OnNextClickedCallback. The validation below holds that callback until every check passes.
 *
 * As a BlockingStep, this step holds the stepper on Next until its OnNextClickedCallback is told
 * to continue. Any path that returns without using the callback keeps the user on this page.
 *
 * Stepper step that gathers the inter-crop plot observation form and hands it to
 * Insert_FFS_Inter_Crop along with a completeness flag.
 *
 * This is one blocking step of the visit stepper. It holds both a major crop and an inter crop
 * observation on the same form, and validateRequest1 gates saving the plot.
 *
 * Step screen that records one plot visit for a major crop and an intercrop; as a BlockingStep,
 * moving on waits on the callback handed to validateRequest2.
 *
 * Stepper step for one plot observation. Each field without a suffix feeds a major_crop_* column,
 * and the matching field ending in 2 feeds the inter_crop_* column.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var mParam1: String? =
        null
    private var mParam2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Request codes for the permission and camera results. They differ (1 and 22) so a result
     * callback can tell which request it answers. Any new request code must not reuse either
     * value.
     */
    private val PERMISSION_REQUEST_CODE = 1
    private val CAMERA_CODE = 22

    /**
     * These files start as null. Any code that reads a photo must handle the case where none has
     * been taken yet.
     */
    private var photoFile: File? = null
    private var imgFile: File? = null
    private var imgFile2: File? = null
    private var imgNumber = 0
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var session: AppSession? = null
    /**
     * This and the other views stay null until they are bound, so they must be bound before any
     * listener or callback touches them.
     */
    private var rootview: View? = null

    private var headerTextView: TextView? = null
    private var headerTextView2: TextView? = null
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var methodImageView: ImageView? = null
    private var methodImageView2: ImageView? = null
    private var heightEditText: EditText? = null
    private var heightEditText2: EditText? = null
    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null
    private var varietyImageView: ImageView? = null
    private var varietyImageView2: ImageView? = null

    private var otherVarietyLinearLayout: LinearLayout? = null

    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var currentDateString: String? = null
    private var dateOfSowingServer = ""
    private var dateOfSowingServer2 = ""
    private var dateImageView: ImageView? = null
    private var dateImageView2: ImageView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    var recyclerView: RecyclerView? = null
    private var insectPestsEditText: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var pestsJSONArray: JSONArray? = null
    private var dbPestsJSONArray: JSONArray? = null
    private var pestsJSONArray2: JSONArray? = null
    private var dbPestsJSONArray2: JSONArray? = null
    lateinit var inter_pests : List<T_PestEY>
    lateinit var major_pests : List<T_PestEY>

    /**
     * The three capture flags start false, so no major-crop, inter-crop or chart capture counts as
     * done until code sets the flag.
     */
    private var IsmajorCropObservationCapture :Boolean = false
    private var IsInterCropObservationCapture :Boolean = false
    private var IsChartCapture :Boolean = false


    private var naturalDefendersEditText: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pestDropTextView: TextView? = null
    private var pestDropTextView2: TextView? = null
    var pestRecyclerView: RecyclerView? = null
    private var pestRecyclerView2: RecyclerView? = null
    var diseaseTypeRecyclerView: RecyclerView? = null
    private var diseaseTypeRecyclerView2: RecyclerView? = null
    private var diseaseLinearLayout: LinearLayout? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
    private var diseasesSeverityDropTextView: TextView? = null
    private var diseasesSeverityDropTextView2: TextView? = null
    var defenderRecyclerView: RecyclerView? = null
    private var defenderRecyclerView2: RecyclerView? = null
    private var defenderDropTextView: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var dbDiseaseJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray: JSONArray? = null
    private var diseaseSeverityJSONArray: JSONArray? = null
    private var dbDefendersJSONArray: JSONArray? = null
    private var defendersJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray2: JSONArray? = null
    private var diseaseTypeJSONArray2: JSONArray? = null
    private var dbDefendersJSONArray2: JSONArray? = null
    private var defendersJSONArray2: JSONArray? = null
    /**
     * Every selected id below starts at 0, while crop_id and inter_crop_id start at -1. A check
     * for "nothing chosen" must use the start value of the field it tests.
     */
    private var pestsID = 0
    private var pestsID2 = 0
    private var diseaseId = 0
    private var diseaseId2 = 0
    private var diseaseSeverityId = 0
    private var diseaseSeverityId2 = 0
    private var defendersID = 0
    private var defendersID2 = 0
    lateinit var inter_diseaseAndseverity : List<T_DiseaseTypeEY>
    lateinit var major_diseaseAndseverity : List<T_DiseaseTypeEY>
    lateinit var inter_defenders : List<T_DefenderEY>
    lateinit var major_defenders : List<T_DefenderEY>

    private var weedsTypeDropTextView: TextView? = null
    private var weedsTypeId = 0
    private var weedsTypeJSONArray: JSONArray? = null

    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var varietyId = 0
    private var varietyId2 = 0
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null

    private var branchesEditText: EditText? = null
    private var branchesEditText2: EditText? = null

    private var damageEditText: EditText? = null
    private var damageEditText2: EditText? = null

    private var weatherCondDropTextView: TextView? = null
    private var weatherCondDropImageView: ImageView? = null
    private var weatherCondId = 0
    private var weatherJSONArray: JSONArray? = null

    private var windCondDropTextView: TextView? = null
    var windCondDropImageView: ImageView? = null
    private var windCondition = 0
    private var windCondJSONArray: JSONArray? = null

    private var rainfallDropTextView: TextView? = null
    private var rainfallDropImageView: ImageView? = null
    private var rainfallCondId = 0
    private var rainfallJSONArray: JSONArray? = null

    var dropdownJSONArray: JSONArray? = null
    var dropdownjsonObject1: JSONObject? = null
    var dropdownjsonObject2: JSONObject? = null
    var dropdownjsonObject3: JSONObject? = null

    private var nameID = 0
    private var irrigationMethodId = 0
    private var irrigationMethodDropTextView: TextView? = null
    private var irrigationMethodDropImageView: ImageView? = null
    private var irrigationMethodJSONArray: JSONArray? = null

    private var soilCondDropTextView: TextView? = null
    private var soilCondDropimage: ImageView? = null
    private var soilCondId = 0
    private var soilJSONArray: JSONArray? = null

    private var canopyEditText: EditText? = null
    private var sqrBranchesEditText: EditText? = null
    private var grainBranchesEditText: EditText? = null
    private var podBranchesEditText: EditText? = null
    private var flowerBranchesEditText: EditText? = null
    private var fruitBranchesEditText: EditText? = null
    private var bollBranchesEditText: EditText? = null
    private var budBranchesEditText: EditText? = null

    private var cropCondition = 0
    private var sqrDamageEditText: EditText? = null
    private var grainDamageEditText: EditText? = null
    private var podDamageEditText: EditText? = null
    private var flowerDamageEditText: EditText? = null
    private var fruitDamageEditText: EditText? = null
    private var bollDamageEditText: EditText? = null
    private var budDamageEditText: EditText? = null

    private var pdRatioEditText: EditText? = null

    var rodentDropTextView: TextView? = null
    private var rodentDamageId = 0
    private var rodentDamageJSONArray: JSONArray? = null

    private var cropCondition2 = 0

    // Latitude, longitude
    var locationLatitude1: String = ""
    var locationLongitude1: String = ""
    var checkplotType: String = ""

    // FFS plot preferences
    val ffs_plot_preference = "FFS_PLOT_PREF"
    val mypreference = "visit_pref"
    val ffsPlotSize = "ffsPlotSize"
    val pref_locationLatitude = "locationLatitude"
    val pref_locationLongitude = "locationLongitude"
    val pref_FFSPlotType = "FFSPlotType"


    /* Condition */
    private var crop_id = -1
    /**
     * Both crop_id and inter_crop_id start at -1, unlike crop_id1 and inter_crop_id1, which start
     * at 0. The two pairs cannot be compared against one shared unset value.
     */
    private var inter_crop_id = -1
    private var inter_crop_text: TextView? = null
    private var major_crop_text: TextView? = null
    var crop_id1: Int = 0
    private  var spinner_major: Spinner? = null
    private  var spinner_Inter: Spinner? = null
    private var ffsControlPlot :Int = 0


    //  Visit details prefrence
    var pref_onlineOfflineMode = "onlineOfflineMode"
    /**
     * The string value is what SharedPreferences stores, not the property name. Changing a value
     * leaves data saved under the old key unread.
     */
    val pref_schedule_details = "schedule_details"
    val pref_schedule_id = "schedule_id"
    val pref_schedule_date = "schedule_date"
    val pref_visit = "visit"

    //    Host details offline prefrences
    val pref_host_farmer_id = "host_farmer_id"
    val pref_farmer_name = "farmer_name"
    val pref_host_farmer_mobile = "host_farmer_mobile"

    //    Plot details offline prefrences
    val pref_plot_name = "plot_name"
    val pref_plot_id = "plot_id"
    val pref_crop_id = "crop_id"
    val pref_inter_crop_id = "inter_crop_id"
    val pref_ffs_cropping_system_id = "ffs_cropping_system_id"
    val pref_control_cropping_system_id = "control_cropping_system_id"
    val pref_soil_condition_id = "soil_condition_id"
    val pref_soil_condition = "soil_condition"

    //    FFS General details offline prefrences
    val pref_weather_condition_id = "pref_weather_condition_id"
    val pref_weather_condition = "weather_condition"
    val pref_wind_condition_id = "pref_wind_condition_id"
    val pref_wind_condition = "wind_condition"
    val pref_rainfall_condition_id = "pref_rainfall_condition_id"
    val pref_rainfall_condition = "rainfall_condition"

    /**
     * This is kept as the text "false" and not as a Boolean. Checks must compare strings, because
     * a Boolean false never equals this value.
     */
    private var is_inserted = "false" // Whether the data has been inserted


    // Create Visit Files
    private var Visit_file_sharedpreferences: SharedPreferences? = null
    /**
     * These file names are var, not val. Every reader and writer must see the same value, or the
     * images are saved to one file and looked up in another.
     */
    private var visit_mypreference = "Visit_file_pref"
    private var visit_image_pref = "FFSPlot_image_pref"
    private var FFSPlot_image_editor: SharedPreferences.Editor? = null
    /**
     * ffsPlot stays null until assigned. The photo lists are lateinit and hold no value until
     * assigned; reading one before the database result is stored throws.
     */
    private var ffsPlot: List<T_Offline_FFSPlot>? = null
    lateinit var FFSPlotPhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var check_chart_PhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var check_major_crop_PhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var check_inter_crop_PhotoList: List<T_Offline_FFSPlotPhoto>
    var sharedpreferences: SharedPreferences? = null
    var ffs_plot_sharedpreferences: SharedPreferences? = null

    var onlineOfflineMode1: String? = null
    var visit1: String? = null
    var host_farmer_id1: Int = 0
    private var farmer_name1: String?= null
    private var host_farmer_mobile1: String?= null

    var plot_id1: Int = 0
    var plot_name1: String?= null

    var inter_crop_id1: Int = 0
    var ffs_cropping_system_id1: Int = 0
    var control_cropping_system_id1: Int = 0
    var soil_condition1: String?= null

    private var plot_date1: String?= null

    var weather_condition1: String?= null
    var wind_condition1: String?= null
    var rainfall_condition1: String?= null

    private var schedule_details1: String?= null
    var schedule_id1: Int = 0
    var schedule_date1: String?= null


    /**
     * These stay null until a sowing date is loaded or picked.
     */
    private var daysSowing: String? = null
    private var daysSowing2: String? = null

    var village_name1: String?= null


    var visit_number1: Int = 0
    private var visitNum : Int = 0
    private var plotType: String? = null

    /**
     * Like the first set, these fields are nullable and stay null until bound.
     */
    private var canopyEditText2: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var sqrDamageEditText2: EditText? = null
    private var grainDamageEditText2: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private var fruitDamageEditText2: EditText? = null
    private var bollDamageEditText2: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var rodentDropTextView2: TextView? = null
    private var rodentDamageId2: Int = 0

    private var add_image: Button? = null
    private var image_name_dropTextView: TextView? = null
    private var attch1ImageView: ImageView? = null
    private var update_visit = 0

    private var majorCropCount = 0
    private var interCropCount = 0

    private var methodSowingID2 = 0
    private var methodSowingID = 0
    private var methodSowingJSONArray: JSONArray? = null

    /**
     * These accessors do no validation, and the setters store the given reference as is. A list
     * passed to setFfsPlot stays shared with the caller.
     */
    fun getPlot_date1(): String? {
        return plot_date1
    }

    fun setPlot_date1(plot_date1: String?) {
        this.plot_date1 = plot_date1
    }

    fun getSchedule_details1(): String? {
        return schedule_details1
    }

    fun setSchedule_details1(schedule_details1: String?) {
        this.schedule_details1 = schedule_details1
    }

    fun getFarmer_name1(): String? {
        return farmer_name1
    }

    fun setFarmer_name1(farmer_name1: String?) {
        this.farmer_name1 = farmer_name1
    }

    fun getHost_farmer_mobile1(): String? {
        return host_farmer_mobile1
    }

    fun setHost_farmer_mobile1(host_farmer_mobile1: String?) {
        this.host_farmer_mobile1 = host_farmer_mobile1
    }

    fun getFfsPlot(): List<T_Offline_FFSPlot>? {
        return ffsPlot
    }

    fun setFfsPlot(ffsPlot: List<T_Offline_FFSPlot>?) {
        this.ffsPlot = ffsPlot
    }

    fun getVisitNum(): Int {
        return visitNum
    }

    fun setVisitNum(visitNum: Int) {
        this.visitNum = visitNum
    }

    fun getMajorCropCount(): Int {
        return majorCropCount
    }

    fun setMajorCropCount(majorCropCount: Int) {
        this.majorCropCount = majorCropCount
    }

    fun getInterCropCount(): Int {
        return interCropCount
    }

    fun setInterCropCount(interCropCount: Int) {
        this.interCropCount = interCropCount
    }

    fun getCurrentDateString(): String? {
        return currentDateString
    }

    fun setCurrentDateString(currentDateString: String?) {
        this.currentDateString = currentDateString
    }

    fun is_inserted(): String {
        return is_inserted
    }

    fun set_inserted(is_inserted: String) {
        this.is_inserted = is_inserted
    }

    fun getVisit_file_sharedpreferences(): SharedPreferences? {
        return Visit_file_sharedpreferences
    }

    fun setVisit_file_sharedpreferences(visit_file_sharedpreferences: SharedPreferences?) {
        this.Visit_file_sharedpreferences = visit_file_sharedpreferences
    }

    fun getFFSPlot_image_editor(): SharedPreferences.Editor? {
        return FFSPlot_image_editor
    }

    /**
     * This editor stays null until set here, so callers must check for null before writing through
     * it.
     */
    fun setFFSPlot_image_editor(FFSPlot_image_editor: SharedPreferences.Editor?) {
        this.FFSPlot_image_editor = FFSPlot_image_editor
    }

    fun getVisit_mypreference(): String {
        return visit_mypreference
    }

    fun setVisit_mypreference(visit_mypreference: String) {
        this.visit_mypreference = visit_mypreference
    }

    fun getVisit_image_pref(): String {
        return visit_image_pref
    }

    fun setVisit_image_pref(visit_image_pref: String) {
        this.visit_image_pref = visit_image_pref
    }

    fun getIsmajorCropObservationCapture(): Boolean {
        return IsmajorCropObservationCapture
    }

    fun setIsmajorCropObservationCapture(IsmajorCropObservationCapture: Boolean) {
        this.IsmajorCropObservationCapture = IsmajorCropObservationCapture
    }

    fun getIsInterCropObservationCapture(): Boolean {
        return IsInterCropObservationCapture
    }

    fun setIsInterCropObservationCapture(IsInterCropObservationCapture: Boolean) {
        this.IsInterCropObservationCapture = IsInterCropObservationCapture
    }

    fun getIsChartCapture(): Boolean {
        return IsChartCapture
    }

    fun setIsChartCapture(IsChartCapture: Boolean) {
        this.IsChartCapture = IsChartCapture
    }

    fun FFSPlotObservation() {}

    fun newInstance(param1: String?, param2: String?) {
        FFSPlotObservation()
        val args = Bundle()
        args.putString(ARG_PARAM1, param1)
        args.putString(ARG_PARAM2, param2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was created without a Bundle, and then mParam1 and
        // mParam2 stay null.
        if (arguments != null) {
            // getString returns null for a key that was never put, so either parameter can still
            // be null here.
            mParam1 = arguments!!.getString(ARG_PARAM1)
            mParam2 = arguments!!.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootview = inflater.inflate(R.layout.activity_observation_ffsplot, container, false)

        // "HH" is the 24-hour field, so 13:05:09 formats as 13:05:09 and stays distinct from
        // 01:05:09 in the morning.
        val dates = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        currentDateString = dates.format(Date())
        session = AppSession(activity)
        ffs_plot_data_Bind()


        // These three values drive which crop sections are shown. A crop's section is dropped once
        // visitNum is greater than that crop's visit count.
        visitNum = session!!.visitNumber
        majorCropCount = session!!.visitCount
        interCropCount = session!!.interVisitCropCount

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        Visit_file_sharedpreferences = activity?.getSharedPreferences(visit_mypreference, Context.MODE_PRIVATE)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.userId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ObservationIntercropActivity")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("ObservationIntercropActivity", params)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.userId)

        sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        checkplotType = sharedpreferences?.getString(pref_FFSPlotType, "")!!
        schedule_details1 = sharedpreferences!!.getString(pref_schedule_details, "")
        // getInt falls back to 0 when the key is absent, so 0 in any of these ids means no value
        // was stored.
        schedule_id1 = sharedpreferences?.getInt(pref_schedule_id, 0)!!
        schedule_date1 = sharedpreferences!!.getString(pref_schedule_date, "")
        visit_number1 = sharedpreferences?.getInt(pref_visit, 0)!!
        host_farmer_id1 = sharedpreferences?.getInt(pref_host_farmer_id, 0)!!
        farmer_name1 = sharedpreferences!!.getString(pref_farmer_name, "")
        host_farmer_mobile1 = sharedpreferences!!.getString(pref_host_farmer_mobile, "")
        plot_name1 = sharedpreferences!!.getString(pref_plot_name, "")
        plot_id1 = sharedpreferences?.getInt(pref_plot_id, 0)!!
        crop_id1 = sharedpreferences?.getInt(pref_crop_id, 0)!!
        inter_crop_id1 = sharedpreferences?.getInt(pref_inter_crop_id, 0)!!
        ffs_cropping_system_id1 = sharedpreferences?.getInt(pref_ffs_cropping_system_id, 0)!!
        control_cropping_system_id1 = sharedpreferences?.getInt(pref_control_cropping_system_id, 0)!!
        onlineOfflineMode1 = sharedpreferences!!.getString(pref_onlineOfflineMode, "")
        locationLatitude1 = sharedpreferences?.getString(pref_locationLatitude, "")!!
        locationLongitude1 = sharedpreferences?.getString(pref_locationLongitude, "")!!

        plotType = checkplotType
        // Only the exact string "FFS_PLOT" maps to 1. Every other value, including the empty
        // default when the preference is missing, maps to 2.
        if (plotType == "FFS_PLOT") {
            ffsControlPlot = 1
        } else {
            ffsControlPlot = 2
        }


        try {
            dropdownJSONArray = JSONArray()
            dropdownjsonObject1 = JSONObject()
            dropdownjsonObject2 = JSONObject()
            dropdownjsonObject3 = JSONObject()
            // The first matching branch wins, so for cropping system 2 the major-crop count is
            // tested before the inter-crop count. Example: visit 5, majorCropCount 4,
            // interCropCount 3 gives only "Inter Crop Observation", because the later branch is
            // never reached. Any system id other than 2, including 0, offers the major crop only.
            if (ffs_cropping_system_id1 != 2) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            } else if (ffs_cropping_system_id1 == 2 && visitNum > majorCropCount){
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject2)
            } else if (ffs_cropping_system_id1 == 2 && visitNum > interCropCount){
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            } else if (ffs_cropping_system_id1 == 2 ) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
                dropdownJSONArray!!.put(dropdownjsonObject2)
            }
            // Chart is always appended, and it always comes last, after whichever crop entries
            // were added above.
            dropdownjsonObject3!!.put("id", 3)
            dropdownjsonObject3!!.put("name", "Chart")
            dropdownJSONArray!!.put(dropdownjsonObject3)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        attch1ImageView = rootview?.findViewById(R.id.attch1ImageView)
        image_name_dropTextView = rootview?.findViewById(R.id.image_name_dropTextView)
        recyclerView = rootview?.findViewById(R.id.imageList)
        add_image = rootview?.findViewById(R.id.add_image)
        // TextView header for Crop Name
        headerTextView = rootview?.findViewById(R.id.headerTextView)
        headerTextView2 = rootview?.findViewById(R.id.headerTextView2)
        major_crop_text = rootview?.findViewById(R.id.major_crop_text)
        inter_crop_text = rootview?.findViewById(R.id.inter_crop_text)

        headerTextView!!.setText(session!!.cropName)
        headerTextView2!!.setText(session!!.interCropName)
        // Only one section is hidden here, even when visitNum exceeds both counts, because the
        // major-crop test shadows the inter-crop one. The cropping-system chain further down hides
        // more fields depending on ffs_cropping_system_id1.
        if (visitNum > majorCropCount) {
            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.setVisibility(View.GONE)
        } else if (visitNum > interCropCount) {
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.setVisibility(View.GONE)
        }


        // Major Crop Observation section

        dateTextView = rootview?.findViewById(R.id.dateTextView)
        daysAfterSowingTextView = rootview?.findViewById(R.id.daysAfterSowingTextView)
        methodDropTextView = rootview?.findViewById(R.id.methodDropTextView)

        varietyEditText = rootview?.findViewById(R.id.varietyEditText)
        otherVarietyLinearLayout = rootview?.findViewById(R.id.otherVarietyLinearLayout)
        diseaseLinearLayout = rootview?.findViewById(R.id.diseaseLinearLayout)

        heightEditText = rootview?.findViewById(R.id.heightEditText)
        canopyEditText = rootview?.findViewById(R.id.canopyEditText)
        branchesEditText = rootview?.findViewById(R.id.branchesEditText)
        damageEditText = rootview?.findViewById(R.id.damageEditText)

        sqrBranchesEditText = rootview?.findViewById(R.id.sqrBranchesEditText)
        sqrDamageEditText = rootview?.findViewById(R.id.sqrDamageEditText)
        budBranchesEditText = rootview?.findViewById(R.id.budBranchesEditText)
        budDamageEditText = rootview?.findViewById(R.id.budDamageEditText)
        flowerBranchesEditText = rootview?.findViewById(R.id.flowerBranchesEditText)
        flowerDamageEditText = rootview?.findViewById(R.id.flowerDamageEditText)
        fruitBranchesEditText = rootview?.findViewById(R.id.fruitBranchesEditText)
        fruitDamageEditText = rootview?.findViewById(R.id.fruitDamageEditText)
        podBranchesEditText = rootview?.findViewById(R.id.podBranchesEditText)
        podDamageEditText = rootview?.findViewById(R.id.podDamageEditText)
        bollBranchesEditText = rootview?.findViewById(R.id.bollBranchesEditText)
        bollDamageEditText = rootview?.findViewById(R.id.bollDamageEditText)
        grainBranchesEditText = rootview?.findViewById(R.id.grainBranchesEditText)
        grainDamageEditText = rootview?.findViewById(R.id.grainDamageEditText)

        pestDropTextView = rootview?.findViewById(R.id.pestDropTextView)
        defenderDropTextView = rootview?.findViewById(R.id.defenderDropTextView)
        rodentDropTextView = rootview?.findViewById(R.id.rodentDropTextView)

        insectPestsEditText = rootview?.findViewById(R.id.insectPestsEditText)
        naturalDefendersEditText = rootview?.findViewById(R.id.naturalDefendersEditText)
        pdRatioEditText = rootview?.findViewById(R.id.pdRatioEditText)

        pestRecyclerView = rootview?.findViewById(R.id.pestRecyclerView)
        defenderRecyclerView = rootview?.findViewById(R.id.defenderRecyclerView)
        diseaseTypeRecyclerView = rootview?.findViewById(R.id.diseaseRecyclerView)

        dateImageView = rootview?.findViewById(R.id.dateImageView)
        methodImageView = rootview?.findViewById(R.id.methodImageView)
        varietyImageView = rootview?.findViewById(R.id.varietyImageView)
        windCondDropTextView = rootview?.findViewById(R.id.windCondDropTextView)
        spinner_major = rootview?.findViewById(R.id.spinner_major)

        //Inter Crop Observation Section

        dateTextView2 = rootview?.findViewById(R.id.dateTextView2)
        daysAfterSowingTextView2 = rootview?.findViewById(R.id.daysAfterSowingTextView2)
        methodDropTextView2 = rootview?.findViewById(R.id.methodDropTextView2)

        varietyEditText2 = rootview?.findViewById(R.id.varietyEditText2)

        heightEditText2 = rootview?.findViewById(R.id.heightEditText2)
        canopyEditText2 = rootview?.findViewById(R.id.canopyEditText2)
        branchesEditText2 = rootview?.findViewById(R.id.branchesEditText2)
        damageEditText2 = rootview?.findViewById(R.id.damageEditText2)

        sqrBranchesEditText2 = rootview?.findViewById(R.id.sqrBranchesEditText2)
        sqrDamageEditText2 = rootview?.findViewById(R.id.sqrDamageEditText2)
        budBranchesEditText2 = rootview?.findViewById(R.id.budBranchesEditText2)
        budDamageEditText2 = rootview?.findViewById(R.id.budDamageEditText2)
        flowerBranchesEditText2 = rootview?.findViewById(R.id.flowerBranchesEditText2)
        flowerDamageEditText2 = rootview?.findViewById(R.id.flowerDamageEditText2)
        fruitBranchesEditText2 = rootview?.findViewById(R.id.fruitBranchesEditText2)
        fruitDamageEditText2 = rootview?.findViewById(R.id.fruitDamageEditText2)
        podBranchesEditText2 = rootview?.findViewById(R.id.podBranchesEditText2)
        podDamageEditText2 = rootview?.findViewById(R.id.podDamageEditText2)
        bollBranchesEditText2 = rootview?.findViewById(R.id.bollBranchesEditText2)
        bollDamageEditText2 = rootview?.findViewById(R.id.bollDamageEditText2)
        grainBranchesEditText2 = rootview?.findViewById(R.id.grainBranchesEditText2)
        grainDamageEditText2 = rootview?.findViewById(R.id.grainDamageEditText2)

        pestDropTextView2 = rootview?.findViewById(R.id.pestDropTextView2)
        defenderDropTextView2 = rootview?.findViewById(R.id.defenderDropTextView2)

        insectPestsEditText2 = rootview!!.findViewById(R.id.insectPestsEditText2)
        naturalDefendersEditText2 = rootview!!.findViewById(R.id.naturalDefendersEditText2)
        pdRatioEditText2 = rootview!!.findViewById(R.id.pdRatioEditText2)

        pestRecyclerView2 = rootview!!.findViewById(R.id.pestRecyclerView2)
        defenderRecyclerView2 = rootview!!.findViewById(R.id.defenderRecyclerView2)
        diseaseTypeRecyclerView2 = rootview!!.findViewById(R.id.diseaseRecyclerView2)

        varietyDropTextView = rootview!!.findViewById(R.id.varietyDropTextView)
        soilCondDropTextView = rootview!!.findViewById(R.id.soilCondDropTextView)
        weatherCondDropTextView = rootview!!.findViewById(R.id.weatherCondDropTextView)
        rainfallDropTextView = rootview!!.findViewById(R.id.rainfallDropTextView)
        diseasesTypeDropTextView = rootview!!.findViewById(R.id.diseasesTypeDropTextView)
        diseasesSeverityDropTextView = rootview!!.findViewById(R.id.diseasesSeverityDropTextView)
        weedsTypeDropTextView = rootview!!.findViewById(R.id.weedsTypeDropTextView)
        irrigationMethodDropTextView = rootview!!.findViewById(R.id.irrigationMethodDropTextView)

        varietyDropTextView2 = rootview!!.findViewById(R.id.varietyDropTextView2)
        diseasesTypeDropTextView2 = rootview!!.findViewById(R.id.diseasesTypeDropTextView2)
        diseasesSeverityDropTextView2 = rootview!!.findViewById(R.id.diseasesSeverityDropTextView2)

        rodentDropTextView2 = rootview!!.findViewById(R.id.rodentDropTextView2)

        methodImageView2 = rootview!!.findViewById(R.id.methodImageView2)
        varietyImageView2 = rootview!!.findViewById(R.id.varietyImageView2)
        dateImageView2 = rootview!!.findViewById(R.id.dateImageView2)

        irrigationMethodDropImageView = rootview!!.findViewById(R.id.irrigationMethodDropImageView)
        soilCondDropimage = rootview!!.findViewById(R.id.soilCondDropimage)
        weatherCondDropImageView = rootview!!.findViewById(R.id.weatherCondDropImageView)
        windCondDropImageView = rootview!!.findViewById(R.id.windCondDropImageView)
        rainfallDropImageView = rootview!!.findViewById(R.id.rainfallDropImageView)
        spinner_Inter = rootview!!.findViewById(R.id.spinner_Inter)


        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        pestRecyclerView!!.layoutManager = layoutManager
        pestRecyclerView!!.setHasFixedSize(true)
        pestRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val layoutManager2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView!!.layoutManager = layoutManager2
        defenderRecyclerView!!.setHasFixedSize(true)
        defenderRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val layoutManagerIn = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        pestRecyclerView2!!.layoutManager = layoutManagerIn
        pestRecyclerView2!!.setHasFixedSize(true)
        pestRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        val layoutManagerIn2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView2!!.layoutManager = layoutManagerIn2
        defenderRecyclerView2!!.setHasFixedSize(true)
        defenderRecyclerView2!!.itemAnimator = DefaultItemAnimator()


        val layoutManagerDisease = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView!!.layoutManager = layoutManagerDisease
        diseaseTypeRecyclerView!!.setHasFixedSize(true)
        diseaseTypeRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val layoutManagerDisease2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView2!!.layoutManager = layoutManagerDisease2
        diseaseTypeRecyclerView2!!.setHasFixedSize(true)
        diseaseTypeRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        // Users can't type in these count fields, so their text has to be set from code. The ratio
        // watchers below still fire on setText.
        insectPestsEditText!!.isEnabled = false
        insectPestsEditText2!!.isEnabled = false
        naturalDefendersEditText!!.isEnabled = false
        naturalDefendersEditText2!!.isEnabled = false

        // Index 0, "Select", acts as the placeholder, so the real ratings start at index 1. Both
        // spinners share this one adapter.
        val eye_observation = arrayOf("Select", "Below Normal", "Normal", "Good", "Excellent")

        // SPINNER
        val spinnerAdapter_observation: ArrayAdapter<String> = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_item, eye_observation)
        spinnerAdapter_observation.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinner_major?.setAdapter(spinnerAdapter_observation)
        spinner_Inter?.setAdapter(spinnerAdapter_observation)



        // Keeps damaged branches no greater than total branches. Example: total 10 and damage
        // typed as 12 clears the damage field and shows a toast, while 10 is accepted. The watcher
        // sits only on the damage field, so lowering the total afterwards does not re-check a
        // damage value already entered.
        damageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var branchesValue: Int = 0
                var damageValue: Int = 0

                val branches = branchesEditText!!.text.toString()
                val damage = damageEditText!!.text.toString()

                // Assumes both fields hold only digits within Int range. Integer.parseInt throws
                // for anything else, for example a value of 10 or more digits above 2147483647.
                if (branches != "") {
                    branchesValue = Integer.parseInt(branches)
                }


                if (damage =="") {
                } else {
                    damageValue = Integer.parseInt(damage)
                }

                if (damageValue > branchesValue) {
                    // Clearing fires this watcher again with empty damage text. That counts as 0,
                    // so the range check then passes.
                    damageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop branches")
                } else {
                    // Damage can't be kept without a total. If the total is empty, any damage
                    // entry is wiped even when it is 0.
                    if (branchesEditText!!.text.toString().length == 0) {
                        damageEditText!!.text.clear()
                    } else {

                    }
                }
            }
        })

        // Same rule as the major-crop branches above, applied to the inter-crop fields.
        damageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var branches2Value: Int = 0
                var damage2Value: Int = 0

                val branches = branchesEditText2!!.text.toString()
                val damage = damageEditText2!!.text.toString()

                if (branches != "") {
                    branches2Value = Integer.parseInt(branches)
                }


                if (damage =="") {
                } else {
                    damage2Value = Integer.parseInt(damage)
                }

                if (damage2Value > branches2Value) {
                    damageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop branches")
                } else {
                    if (branchesEditText2!!.text.toString().length == 0) {
                        damageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })



        // The same "damage ≤ total" rule is repeated below for squares, buds, flowers, fruits,
        // pods, bolls and ear heads, once for each crop. Each watcher listens only to its damage
        // field.
        sqrDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var sqrBranchesValue: Int = 0
                var sqrDamageValue: Int = 0

                val sqrBranches = sqrBranchesEditText!!.text.toString()
                val sqrDamage = sqrDamageEditText!!.text.toString()

                if (sqrBranches != "") {
                    sqrBranchesValue = Integer.parseInt(sqrBranches)
                }


                if (sqrDamage =="") {
                } else {
                    sqrDamageValue = Integer.parseInt(sqrDamage)
                }

                if (sqrDamageValue > sqrBranchesValue) {
                    sqrDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop squares")
                } else {
                    if (sqrBranchesEditText!!.text.toString().length == 0) {
                        sqrDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        sqrDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var sqrBranches2Value: Int = 0
                var sqrDamage2Value: Int = 0

                val sqrBranches = sqrBranchesEditText2!!.text.toString()
                val sqrDamage = sqrDamageEditText2!!.text.toString()

                if (sqrBranches != "") {
                    sqrBranches2Value = Integer.parseInt(sqrBranches)
                }


                if (sqrDamage =="") {
                } else {
                    sqrDamage2Value = Integer.parseInt(sqrDamage)
                }

                if (sqrDamage2Value > sqrBranches2Value) {
                    sqrDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop squares")
                } else {
                    if (sqrBranchesEditText2!!.text.toString().length == 0) {
                        sqrDamageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })

        budDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var budBranchesValue: Int = 0
                var budDamageValue: Int = 0

                val budBranches = budBranchesEditText!!.text.toString()
                val budDamage = budDamageEditText!!.text.toString()

                if (budBranches != "") {
                    budBranchesValue = Integer.parseInt(budBranches)
                }


                if (budDamage =="") {
                } else {
                    budDamageValue = Integer.parseInt(budDamage)
                }

                if (budDamageValue > budBranchesValue) {
                    budDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop bud")
                } else {
                    if (budBranchesEditText!!.text.toString().length == 0) {
                        budDamageEditText!!.text.clear()
                    } else {

                    }
                }
            }
        })

        budDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var budBranches2Value: Int = 0
                var budDamage2Value: Int = 0

                val budBranches = budBranchesEditText2!!.text.toString()
                val budDamage = budDamageEditText2!!.text.toString()

                if (budBranches != "") {
                    budBranches2Value = Integer.parseInt(budBranches)
                }


                if (budDamage =="") {
                } else {
                    budDamage2Value = Integer.parseInt(budDamage)
                }

                if (budDamage2Value > budBranches2Value) {
                    budDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop bud")
                } else {
                    if (budBranchesEditText2!!.text.toString().length == 0) {
                        budDamageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })

        flowerDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var flowerBranchesValue: Int = 0
                var flowerDamageValue: Int = 0

                val flowerBranches = flowerBranchesEditText!!.text.toString()
                val flowerDamage = flowerDamageEditText!!.text.toString()

                if (flowerBranches != "") {
                    flowerBranchesValue = Integer.parseInt(flowerBranches)
                }


                if (flowerDamage =="") {
                } else {
                    flowerDamageValue = Integer.parseInt(flowerDamage)
                }

                if (flowerDamageValue > flowerBranchesValue) {
                    flowerDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop flowers")
                } else {
                    if (flowerBranchesEditText!!.text.toString().length == 0) {
                        flowerDamageEditText!!.text.clear()
                    } else {

                    }
                }
            }
        })

        flowerDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var flowerBranches2Value: Int = 0
                var flowerDamage2Value: Int = 0

                val flowerBranches = flowerBranchesEditText2!!.text.toString()
                val flowerDamage = flowerDamageEditText2!!.text.toString()

                if (flowerBranches != "") {
                    flowerBranches2Value = Integer.parseInt(flowerBranches)
                }


                if (flowerDamage =="") {
                } else {
                    flowerDamage2Value = Integer.parseInt(flowerDamage)
                }

                if (flowerDamage2Value > flowerBranches2Value) {
                    flowerDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop flowers")
                } else {
                    if (flowerBranchesEditText2!!.text.toString().length == 0) {
                        flowerDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })

        fruitDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var fruitBranchesValue: Int = 0
                var fruitDamageValue: Int = 0

                val fruitBranches = fruitBranchesEditText!!.text.toString()
                val fruitDamage = fruitDamageEditText!!.text.toString()

                if (fruitBranches != "") {
                    fruitBranchesValue = Integer.parseInt(fruitBranches)
                }


                if (fruitDamage =="") {
                } else {
                    fruitDamageValue = Integer.parseInt(fruitDamage)
                }

                if (fruitDamageValue > fruitBranchesValue) {
                    fruitDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop fruits")
                } else {
                    if (fruitBranchesEditText!!.text.toString().length == 0) {
                        fruitDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        fruitDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var fruitBranches2Value: Int = 0
                var fruitDamage2Value: Int = 0

                val fruitBranches = fruitBranchesEditText2!!.text.toString()
                val fruitDamage = fruitDamageEditText2!!.text.toString()

                if (fruitBranches != "") {
                    fruitBranches2Value = Integer.parseInt(fruitBranches)
                }


                if (fruitDamage =="") {
                } else {
                    fruitDamage2Value = Integer.parseInt(fruitDamage)
                }

                if (fruitDamage2Value > fruitBranches2Value) {
                    fruitDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop fruits")
                } else {
                    if (fruitBranchesEditText2!!.text.toString().length == 0) {
                        fruitDamageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })

        podDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var podBranchesValue: Int = 0
                var podDamageValue: Int = 0

                val podBranches = podBranchesEditText!!.text.toString()
                val podDamage = podDamageEditText!!.text.toString()

                if (podBranches != "") {
                    podBranchesValue = Integer.parseInt(podBranches)
                }


                if (podDamage =="") {
                } else {
                    podDamageValue = Integer.parseInt(podDamage)
                }

                if (podDamageValue > podBranchesValue) {
                    podDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop pod")
                } else {
                    if (podBranchesEditText!!.text.toString().length == 0) {
                        podDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        podDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var podBranches2Value: Int = 0
                var podDamage2Value: Int = 0

                val podBranches = podBranchesEditText2!!.text.toString()
                val podDamage = podDamageEditText2!!.text.toString()

                if (podBranches != "") {
                    podBranches2Value = Integer.parseInt(podBranches)
                }


                if (podDamage =="") {
                } else {
                    podDamage2Value = Integer.parseInt(podDamage)
                }

                if (podDamage2Value > podBranches2Value) {
                    podDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop pod")
                } else {
                    if (podBranchesEditText2!!.text.toString().length == 0) {
                        podDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })

        bollDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var bollBranchesValue: Int = 0
                var bollDamageValue: Int = 0

                val bollBranches = bollBranchesEditText!!.text.toString()
                val bollDamage = bollDamageEditText!!.text.toString()

                if (bollBranches != "") {
                    bollBranchesValue = Integer.parseInt(bollBranches)
                }


                if (bollDamage =="") {
                } else {
                    bollDamageValue = Integer.parseInt(bollDamage)
                }

                if (bollDamageValue > bollBranchesValue) {
                    bollDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop boll")
                } else {
                    if (bollBranchesEditText!!.text.toString().length == 0) {
                        bollDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        bollDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var bollBranches2Value: Int = 0
                var bollDamage2Value: Int = 0

                val bollBranches = bollBranchesEditText2!!.text.toString()
                val bollDamage = bollDamageEditText2!!.text.toString()

                if (bollBranches != "") {
                    bollBranches2Value = Integer.parseInt(bollBranches)
                }


                if (bollDamage =="") {
                } else {
                    bollDamage2Value = Integer.parseInt(bollDamage)
                }

                if (bollDamage2Value > bollBranches2Value) {
                    bollDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop boll")
                } else {
                    if (bollBranchesEditText2!!.text.toString().length == 0) {
                        bollDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })

        grainDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var grainBranchesValue: Int = 0
                var grainDamageValue: Int = 0

                val grainBranches = grainBranchesEditText!!.text.toString()
                val grainDamage = grainDamageEditText!!.text.toString()

                if (grainBranches != "") {
                    grainBranchesValue = Integer.parseInt(grainBranches)
                }


                if (grainDamage =="") {
                } else {
                    grainDamageValue = Integer.parseInt(grainDamage)
                }

                if (grainDamageValue > grainBranchesValue) {
                    grainDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop ear heads")
                } else {
                    if (grainBranchesEditText!!.text.toString().length == 0) {
                        grainDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        grainDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var grainBranches2Value: Int = 0
                var grainDamage2Value: Int = 0

                val grainBranches = grainBranchesEditText2!!.text.toString()
                val grainDamage = grainDamageEditText2!!.text.toString()

                if (grainBranches != "") {
                    grainBranches2Value = Integer.parseInt(grainBranches)
                }


                if (grainDamage =="") {
                } else {
                    grainDamage2Value = Integer.parseInt(grainDamage)
                }

                if (grainDamage2Value > grainBranches2Value) {
                    grainDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop ear heads")
                } else {
                    if (grainBranchesEditText2!!.text.toString().length == 0) {
                        grainDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })



        // The inter-crop date field opens its own picker with picker id 2, so the callback can
        // tell the two date fields apart.
        dateTextView!!.setOnClickListener { DateTimeFragment.newInstance(this@FFSPlotObservation, ActivityRequest.SHOWDATEPICKER.string(), null, null, null, null).show(fragmentManager!!, "DateTimeFragment2") }

        // Method of Sowing

        methodDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, methodSowingJSONArray, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Pest Dropdown List

        pestDropTextView!!.setOnClickListener {
            val tag = "PEST"
            FilterListOption2Fragment.newInstance(this@FFSPlotObservation, pestsJSONArray, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Defender Dropdown List

        defenderDropTextView!!.setOnClickListener {
            val tag = "DEFENDER"
            FilterListOption3Fragment.newInstance(this@FFSPlotObservation, defendersJSONArray, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }


        insectPestsEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The ratio is the raw text of both counts joined by a colon and is not reduced. For
            // example, 6 and 2 give "6:2", not "3:1". While either field is empty the ratio is
            // left as it was, so clearing one count keeps the earlier ratio.
            override fun afterTextChanged(editable: Editable) {
                val ipests = insectPestsEditText!!.text.toString()
                val ndefender = naturalDefendersEditText!!.text.toString()
                if (ipests.length == 0 || ndefender.length == 0) {

                } else {
                    val ratio = ipests + ":" + ndefender
                    pdRatioEditText!!.setText(ratio)
                }
            }
        })

        naturalDefendersEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val ipests = insectPestsEditText!!.text.toString()
                val ndefender = naturalDefendersEditText!!.text.toString()
                if (ipests.length == 0 || ndefender.length == 0) {
                } else {
                    val ratio = ipests + ":" + ndefender
                    pdRatioEditText!!.setText(ratio)
                }
            }
        })



        attch1ImageView!!.setOnClickListener {
            val alertListParams = AlertListParams()
            alertListParams.title = "Attachment"
            alertListParams.fetchTableName = DBMODE.Dropdown.name
            FilterListFragment.newInstance(this@FFSPlotObservation, dropdownJSONArray, alertListParams, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Inter Crop

        dateTextView2!!.setOnClickListener { observationDate2Click(it) }

        // Method of Sowing

        methodDropTextView2!!.setOnClickListener { sowingMethod2Click(it) }

        // Pest Dropdown List

        pestDropTextView2!!.setOnClickListener {
            val tag = "PEST"
            FilterListOption5Fragment.newInstance(this@FFSPlotObservation, pestsJSONArray2, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Defender Dropdown List

        defenderDropTextView2!!.setOnClickListener {
            val tag = "DEFENDER"
            FilterListOption6Fragment.newInstance(this@FFSPlotObservation, defendersJSONArray2, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }


        insectPestsEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val ipests2 = insectPestsEditText2!!.text.toString()
                val ndefender2 = naturalDefendersEditText2!!.text.toString()
                if (ipests2.length == 0 || ndefender2.length == 0) {

                } else {
                    val ratio = ipests2 + ":" + ndefender2
                    pdRatioEditText2!!.setText(ratio)
                }
            }
        })

        naturalDefendersEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val ipests2 = insectPestsEditText2!!.text.toString()
                val ndefender2 = naturalDefendersEditText2!!.text.toString()
                if (ipests2.length == 0 || ndefender2.length == 0) {
                } else {
                    val ratio = ipests2 + ":" + ndefender2
                    pdRatioEditText2!!.setText(ratio)
                }
            }
        })

        varietyDropTextView!!.setOnClickListener { cropVariety1Click(it) }

        soilCondDropTextView!!.setOnClickListener { soilCondition1Click(it) }

        weatherCondDropTextView!!.setOnClickListener { weatherCondition1Click(it) }

        rainfallDropTextView!!.setOnClickListener { rainfallCondition1Click(it) }



        diseasesTypeDropTextView!!.setOnClickListener {
            val tagModel = 10
            // The tag is passed as the string "10". The inter-crop disease list uses "18", which
            // keeps the two crops' selections distinct.
            FilterListFragment.newInstance(this@FFSPlotObservation, diseaseTypeJSONArray, tagModel.toString() + "", null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        diseasesSeverityDropTextView!!.setOnClickListener { diseaseSeverity1Click(it) }

        weedsTypeDropTextView!!.setOnClickListener { weedsType1Click(it) }

        rodentDropTextView!!.setOnClickListener { rodentDamage1Click(it) }

        irrigationMethodDropTextView!!.setOnClickListener { irrigationMethod1Click(it) }

        windCondDropTextView!!.setOnClickListener { windCondition1Click(it) }

        varietyDropTextView2!!.setOnClickListener { cropVariety2Click(it) }

        diseasesTypeDropTextView2!!.setOnClickListener {
            val tagModel = 18
            FilterListFragment.newInstance(this@FFSPlotObservation, diseaseTypeJSONArray2, tagModel.toString() + "", null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        diseasesSeverityDropTextView2!!.setOnClickListener { diseaseSeverity2Click(it) }

        rodentDropTextView2!!.setOnClickListener { rodentDamage2Click(it) }

        weather_condition1 = sharedpreferences!!.getString(pref_weather_condition, "")
        wind_condition1 =sharedpreferences!!.getString(pref_wind_condition, "")
        rainfall_condition1 =sharedpreferences!!.getString(pref_rainfall_condition, "")

        // An empty string means no value was chosen earlier. A stored condition is shown, and the
        // field is locked with its arrow hidden, so it can't be changed on this step.
        if (weather_condition1 != "" ) {
            weatherCondId = sharedpreferences!!.getInt(pref_weather_condition_id, 0)
            weatherCondDropTextView!!.text = weather_condition1
            weatherCondDropTextView!!.isEnabled = false
            weatherCondDropImageView!!.visibility = View.INVISIBLE
        }

        if (wind_condition1 != "" ) {
            windCondition = sharedpreferences!!.getInt(pref_wind_condition_id, 0)
            windCondDropTextView!!.text = wind_condition1
            windCondDropTextView!!.isEnabled = false
            windCondDropImageView!!.visibility = View.INVISIBLE
        }
        if (rainfall_condition1 != "" ) {
            rainfallCondId = sharedpreferences!!.getInt(pref_rainfall_condition_id, 0)
            rainfallDropTextView!!.text = rainfall_condition1
            rainfallDropTextView!!.isEnabled = false
            rainfallDropImageView!!.visibility = View.INVISIBLE
        }

        // This chain tests interCropCount before majorCropCount, which is the reverse of the
        // dropdown and layout checks above. When visitNum exceeds both counts, the second branch
        // runs, so the inter-crop section is hidden and only the major-crop lists are loaded.
        if (ffs_cropping_system_id1 == 1) {
            Log.d("crop_visit", "major crop")

            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_dateTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.daysAfterSowingTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.branchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.damageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.insectPestsEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.naturalDefendersEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pdRatioEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pestRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.defenderRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseaseRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.dateImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.methodImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.spinner_Inter)?.setVisibility(View.GONE)

            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        } else if (ffs_cropping_system_id1 == 2 && visitNum >  interCropCount) {
            Log.d("crop_visit", "inter crop visit completed")

            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_dateTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.daysAfterSowingTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.branchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.damageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.insectPestsEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.naturalDefendersEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pdRatioEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pestRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.defenderRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseaseRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.dateImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.methodImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.spinner_Inter)?.setVisibility(View.GONE)

            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        } else if (ffs_cropping_system_id1 == 2 && visitNum >  majorCropCount) {
            Log.d("crop_visit", "major crop visit completed")

            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_dateTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.daysAfterSowingTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_methodDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_varietyDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_heightEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_canopyEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.branchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.damageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_pestDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_defenderDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.insectPestsEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.naturalDefendersEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pdRatioEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseasesSeverityDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pestRecyclerView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.defenderRecyclerView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseaseRecyclerView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.dateImageView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.methodImageView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyImageView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_rodentDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.spinner_major)?.setVisibility(View.GONE)

            InterCropDiseaseAndSeverity()
            InterCropPests()
            InterCropDefender()
        } else {
            majorCropDiseaseAndSeverity()
            InterCropDiseaseAndSeverity()

            majorCropPests()
            InterCropPests()

            majorCropDefender()
            InterCropDefender()
        }

        // Shows attached images two per row.
        val layoutManagerHis = GridLayoutManager(activity, 2)
        recyclerView?.setLayoutManager(layoutManagerHis)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemAnimator(DefaultItemAnimator())

        add_image!!.setOnClickListener { photoSaveClick(it) }

        // setOnClickListener replaces the listener set on this view earlier in this method: the
        // photo itself is taken here, its type chosen in image_name_dropTextView's list.
        attch1ImageView!!.setOnClickListener { photo1Click(it) }

        updateShowingDetails()

        image_name_dropTextView!!.setOnClickListener {
            val alertListParams = AlertListParams()
            alertListParams.title = "Attachment"
            alertListParams.fetchTableName = DBMODE.Dropdown.name
            FilterListFragment.newInstance(this@FFSPlotObservation, dropdownJSONArray, alertListParams, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        dataBind()
        cleanUpDatabaseData()

        // The comparison is case-sensitive and matches "ONLINE" only. Any other value, including
        // the empty default, loads the lists from the local database instead of fetching them.
        if (onlineOfflineMode1.equals("ONLINE")) {
            fetchMethodOfSowingMasterData()
            fetchPestsMasterData()
            fetchInterCropPestsMasterData()
            fetchCropVariety()
            fetchInterCropCropVariety()
            fetchSoilCondition()
            fetchRainfallCondition()
            fetchWeatherCondition()
            fetchDiseaseTypeSeverity()
            fetchInterCropDiseaseTypeSeverity()
            fetchDiseaseSeverity()
            fetchWeedsType()
            fetchIrrigationMethod()
            fetchWindCondition()
            fetchRodentDamage()
        } else {
            fetchDatabaseData()
        }


        return rootview
    }

    private fun observationDate1Click(view: View) {
        AppUtility.getInstance().showPastDatePicker(
            activity, Date(), 1, this
        )
    }

    private fun sowingMethod1Click(view: View) {
        methodOfSowing(1)
    }

    private fun pest1Click(view: View) {
        pestsDropdown(1)
    }

    private fun defender1Click(view: View) {
        // A defender list is only offered once a pest is chosen, since pestsID stays 0 until then.
        if (pestsID == 0) {
            UIToastMessage.show(activity, "Please select pest")
        } else {
            defendersDropdown(1)
        }
    }

    private fun photo1Click(view: View) {
        imgNumber = 1
        onImageAction()
    }

    private fun observationDate2Click(view: View) {
        AppUtility.getInstance().showPastDatePicker(
            activity, Date(), 2, this
        )
    }

    private fun sowingMethod2Click(view: View) {
        methodOfSowing(2)
    }

    private fun pest2Click(view: View) {
        pestsDropdown(2)
    }

    private fun defender2Click(view: View) {
        // Same rule for the second set, keyed on pestsID2.
        if (pestsID2 == 0) {
            UIToastMessage.show(activity, "Please select pest")
        } else {
            defendersDropdown(2)
        }
    }

    private fun cropVariety1Click(view: View) {
        showCropVariety(1)
    }

    private fun soilCondition1Click(view: View) {
        showSoilCondition(1)
    }

    private fun weatherCondition1Click(view: View) {
        showWeatherCondition(1)
    }

    private fun rainfallCondition1Click(view: View) {
        showRainfallCondition(1)
    }

    private fun diseaseType1Click(view: View) {
        showDiseaseType(1)
    }

    private fun diseaseSeverity1Click(view: View) {
        showDiseaseSeverity(1)
    }

    private fun weedsType1Click(view: View) {
        showWeedsType(1)
    }

    private fun rodentDamage1Click(view: View) {
        showRodentDamage(1)
    }

    private fun irrigationMethod1Click(view: View) {
        showIrrigationMethod(1)
    }

    private fun windCondition1Click(view: View) {
        showWindCondition()
    }

    private fun cropVariety2Click(view: View) {
        showCropVariety(2)
    }

    private fun diseaseType2Click(view: View) {
        showDiseaseType(2)
    }

    private fun diseaseSeverity2Click(view: View) {
        showDiseaseSeverity(2)
    }

    private fun rodentDamage2Click(view: View) {
        showRodentDamage(2)
    }

    // Uploads the photo under the observation type chosen in the dropdown.
    private fun photoSaveClick(view: View) {
        // The observation type comes from the shown label, not an id. The text must exactly match
        // one of the three labels below, and any other text does nothing and shows no message.
        if (image_name_dropTextView!!.text != ("Select..")) {
            if (image_name_dropTextView!!.text.equals("Major Crop Observation")) {
                if (imgFile != null) {
                    // "1", "2" and "3" are the type codes sent for the major crop, the inter crop
                    // and the chart.
                    postData("1")
                } else {
                    UIToastMessage.show(activity, "Please add photo")
                }
            }
            if (image_name_dropTextView!!.text.equals("Inter Crop Observation")) {
                if (imgFile != null) {
                    postData("2")
                } else {
                    UIToastMessage.show(activity, "Please add photo")
                }
            }
            if (image_name_dropTextView!!.text.equals("Chart")) {
                if (imgFile != null) {
                    postData("3")
                } else {
                    UIToastMessage.show(activity, "Please add photo")
                }
            }
        } else {
            UIToastMessage.show(activity, resources.getString(R.string.is_photo))
        }

    }

    private fun photo2Click(view: View) {
        imgNumber = 1
        onImageAction()
    }

    private fun observationListClick(view: View) {

        // The list stays null until observation types have been loaded, so the user gets a hint
        // and no dialog instead.
        if (dropdownJSONArray != null) {
            AppUtility.getInstance().showListDialogIndex(
                dropdownJSONArray,
                0,
                "Select..",
                "name",
                "id",
                activity,
                this
            )
        } else {
            UIToastMessage.show(activity, activity!!.resources.getString(R.string.Select_observation))
        }
    }

    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {

        // Any cropping-system id other than 2 validates the major crop only. With id 2, a visit
        // number above majorCropCount validates only the inter crop, and one above interCropCount
        // validates only the major crop. Otherwise both are validated. The majorCropCount test
        // comes first, so a visit above both counts validates the inter crop.
        if (ffs_cropping_system_id1 != 2) {
            validatemajorCropRequest2(callback)
        } else if (ffs_cropping_system_id1 == 2 && this.visitNum > majorCropCount) {

            validateInterCropRequest2(callback)

        } else if (ffs_cropping_system_id1 == 2 && this.visitNum > interCropCount) {
            validatemajorCropRequest2(callback)
        } else if (ffs_cropping_system_id1 == 2) {
            validateRequest2(callback)
        }

    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback) {

    }

    /**
     * Going back skips validation, so a half-filled step can always be left.
     */
    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    /**
     * Always passes. The real checks run in onNextClicked, which can hold the step through the
     * callback.
     */
    override fun verifyStep(): VerificationError? {
        return null
    }

    override fun onSelected() {

    }

    override fun onError(error: VerificationError) {

    }

    // Fills and locks the control-plot fields with values already saved in the schedule.
    private fun updateShowingDetails() {
        // activity!! throws if the fragment is not attached when this runs.
        val schedule_details = activity!!.intent.getStringExtra("schedule_details")

        try {
            val jsonObject = JSONObject(schedule_details)
            val dataModel = ScheduleModel(jsonObject)

            // Prefill only happens when ffsControlPlot is 1; otherwise every field stays editable
            // and the ids keep their current values.
            if (ffsControlPlot == 1) {
                // An id above 0 marks a saved choice. An id of 0 or below leaves the drop-down
                // editable and methodSowingID unchanged.
                if (dataModel.getffsPlot_major_method_of_sowing_id() > 0) {
                    methodDropTextView!!.isEnabled = false
                    methodSowingID = dataModel.getffsPlot_major_method_of_sowing_id()
                    methodDropTextView!!.text = dataModel.getffsPlot_major_method_of_sowing_name()
                    methodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                    // INVISIBLE keeps the arrow's layout space, so the row does not shift when it
                    // is locked.
                    methodImageView!!.visibility = View.INVISIBLE
                }

                if (dataModel.getffsPlot_inter_method_of_sowing_id() > 0) {
                    methodDropTextView2!!.isEnabled = false
                    methodSowingID2 = dataModel.getffsPlot_inter_method_of_sowing_id()
                    methodDropTextView2!!.text = dataModel.getffsPlot_inter_method_of_sowing_name()
                    methodDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                    methodImageView2!!.visibility = View.INVISIBLE
                }


                if (dataModel.getffsPlot_major_crop_variety_id() > 0) {
                    varietyDropTextView!!.isEnabled = false
                    varietyId = dataModel.getffsPlot_major_crop_variety_id()
                    varietyDropTextView!!.text = dataModel.getffsPlot_major_crop_variety_name()
                    varietyDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                    varietyImageView!!.visibility = View.INVISIBLE


                    // The comparison is case-sensitive, so only a variety named exactly "Other"
                    // shows the free-text field. The field is filled with the saved text and
                    // locked.
                    if (dataModel.getffsPlot_major_crop_variety_name().equals("Other")) {
                        varietyEditText!!.visibility = View.VISIBLE
                        varietyEditText!!.setText(dataModel.getffs_major_other_variety())
                        varietyEditText!!.isEnabled = false
                    } else {
                        // GONE removes the field from layout entirely, unlike the hidden arrows.
                        varietyEditText!!.visibility = View.GONE
                    }
                }

                if (dataModel.getffsPlot_inter_crop_variety_id() > 0) {
                    varietyDropTextView2!!.isEnabled = false
                    varietyId2 = dataModel.getffsPlot_inter_crop_variety_id()
                    varietyDropTextView2!!.text = dataModel.getffsPlot_inter_crop_variety_name()
                    varietyDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                    varietyImageView2!!.visibility = View.INVISIBLE

                    if (dataModel.getffsPlot_inter_crop_variety_name().equals("Other")) {
                        varietyEditText2!!.visibility = View.VISIBLE
                        varietyEditText2!!.setText(dataModel.getffs_inter_other_variety())
                        varietyEditText2!!.isEnabled = false
                    } else {
                        varietyEditText2!!.visibility = View.GONE
                    }
                }

                if (dataModel.getffs_major_crop_date_of_sowing() != "") {
                    dateTextView!!.isEnabled = false
                    // Only the exact string "ONLINE" keeps the server date text as is; any other
                    // mode, including the empty default, parses the stored date as a numeric
                    // timestamp.
                    if (onlineOfflineMode1 == "ONLINE") {
                        dateTextView!!.text = dataModel.getffs_major_crop_date_of_sowing()
                        daysSowing = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getffs_major_crop_date_of_sowing())

                        dateOfSowingServer = dataModel.getffs_major_crop_date_of_sowing()

                        var days_after_sowing: String
                        // "Day" is used only when the count is exactly 1, so 0 gives "0 Days" and
                        // 12 gives "12 Days". The count must be an integer string or toInt()
                        // throws.
                        if (daysSowing!!.toInt() == 1) days_after_sowing = "$daysSowing Day"
                        else days_after_sowing = "$daysSowing Days"

                        daysAfterSowingTextView!!.text = days_after_sowing

                        dateTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView!!.visibility = View.INVISIBLE
                    } else {
                        // Offline data stores the sowing date as a timestamp.
                        dateTextView!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getffs_major_crop_date_of_sowing().toInt())
                        // Here the saved value must parse as an Int timestamp; toInt() throws
                        // NumberFormatException, which the JSONException catch below does not
                        // handle.
                        daysSowing = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_major_crop_date_of_sowing().toInt()))
                        // Both the day count and dateOfSowingServer come from the same converted
                        // string, so they always agree.
                        dateOfSowingServer = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_major_crop_date_of_sowing().toInt())

                        var days_after_sowing: String
                        if (daysSowing!!.toInt() == 1) days_after_sowing = "$daysSowing Day"
                        else days_after_sowing = "$daysSowing Days"

                        daysAfterSowingTextView!!.text = days_after_sowing

                        dateTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView!!.visibility = View.INVISIBLE
                    }
                }


                if (dataModel.getffs_inter_crop_date_of_sowing() != "") {
                    if (onlineOfflineMode1 == "ONLINE") {
                        dateTextView2!!.text = dataModel.getffs_inter_crop_date_of_sowing()
                        daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getffs_inter_crop_date_of_sowing())

                        dateOfSowingServer2 = dataModel.getffs_inter_crop_date_of_sowing()
                    } else {
                        dateTextView2!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getffs_inter_crop_date_of_sowing().toInt())
                        daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_inter_crop_date_of_sowing().toInt()))
                        dateOfSowingServer2 = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_inter_crop_date_of_sowing().toInt())

                    }
                    // Unlike the major-crop date, the inter-crop date is disabled after both the
                    // online and offline branches.
                    dateTextView2!!.isEnabled = false

                    var days_after_sowing: String
                    if (daysSowing2!!.toInt() == 1) days_after_sowing = "$daysSowing2 Day"
                    else days_after_sowing = "$daysSowing2 Days"

                    daysAfterSowingTextView2!!.text = days_after_sowing

                    dateTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                    dateImageView2!!.visibility = View.INVISIBLE
                }

                if (dataModel.getffsPlot_irrigation_method_id() > 0) {
                    irrigationMethodDropTextView!!.isEnabled = false
                    irrigationMethodId = dataModel.getffsPlot_irrigation_method_id()
                    irrigationMethodDropTextView!!.text = dataModel.getffsPlot_irrigation_method_name()
                    irrigationMethodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                    irrigationMethodDropImageView!!.visibility = View.INVISIBLE
                }


            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun cleanUpDatabaseData() {
        // Runs on a new thread, so this method returns before the database is closed.
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            db.close()
        }.start()
    }


    private fun fetchDatabaseData() {
        // All lookups run on a background thread, so each array stays null until its turn in this
        // sequence and may be read while still being filled.
        Thread {

            var mDataArray: List<M_MethodOfSowingEY>
            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase
            mDataArray = db.methodOfSowingDAO().all

            /*Method of Sowing Parsing and Storing to Array*/
            methodSowingJSONArray = JSONArray()
            for (data in mDataArray) {

                // Every list entry has the shape {"id": uid, "name": name}; a JSONException drops
                // only that entry and the loop continues.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    methodSowingJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Pests of the main crop, or all pests when the crop has none
            pestsJSONArray = JSONArray()

            // Pest ids for the main crop come from crop_id1, which is 0 until assigned, so the
            // crop id must be set before this runs.
            var mPestArray: List<M_PestEY> = db.pestDAO().getCropPest(crop_id1)

            // An empty crop-specific list falls back to every pest, so this list is empty only
            // when the pest table itself is empty.
            if (mPestArray.isEmpty()) {
                mPestArray = db.pestDAO().all
                for (data in mPestArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else {
                for (data in mPestArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Pests of the inter crop, or all pests when the crop has none
            pestsJSONArray2 = JSONArray()


            // Same fallback as the main crop, keyed on inter_crop_id1; each list is built
            // independently, so both may end up holding the full pest table.
            var mPestArray2: List<M_PestEY> = db.pestDAO().getCropPest(inter_crop_id1)

            if (mPestArray2.isEmpty()) {
                mPestArray2 = db.pestDAO().all
                for (data in mPestArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else {
                for (data in mPestArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Variety
            varietyJSONArray = JSONArray()

            // Varieties have no fallback: a crop with no varieties leaves this array empty rather
            // than listing all varieties.
            val varietyArray: List<M_VarietyEY> =
                    db.varietyDAO().getCropVarietyAll(crop_id1)

            if (varietyArray.isNotEmpty()) {
                for (data in varietyArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        // crop_id is carried along so each variety entry can be matched back to
                        // its crop.
                        jsonObject.put("crop_id", data.crop_id)

                        varietyJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }


            // Variety2
            varietyJSONArray2 = JSONArray()

            val varietyArray2: List<M_VarietyEY> =
                    db.varietyDAO().getCropVarietyAll(inter_crop_id1)

            if (varietyArray2.isNotEmpty()) {
                for (data in varietyArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        jsonObject.put("crop_id", data.crop_id)

                        varietyJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Soil, weather, rainfall, severity, weed, irrigation, wind and rodent lists do not
            // depend on the crop and always hold the full table.
            soilJSONArray = JSONArray()

            val soilConArray: List<M_SoilConditionEY> = db.soilConditionDAO().all

            if (soilConArray.isNotEmpty()) {
                for (data in soilConArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        soilJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            weatherJSONArray = JSONArray()

            val weatherConArray: List<M_WeatherConditionEY> = db.weatherConditionDAO().all

            if (weatherConArray.isNotEmpty()) {
                for (data in weatherConArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        weatherJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            rainfallJSONArray = JSONArray()

            val rainfallConArray: List<M_RainfallConditionEY> = db.rainfallConditionDAO().all

            if (rainfallConArray.isNotEmpty()) {
                for (data in rainfallConArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        rainfallJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            //Disease Type
            diseaseTypeJSONArray = JSONArray()

            // Disease types, like varieties, are filtered by crop only, with no fallback to the
            // full table.
            val diseaseTypeArray: List<M_DiseaseTypeEY> =
                    db.diseaseTypeDAO().getCropDiseaseAll(crop_id1)

            if (diseaseTypeArray.isNotEmpty()) {
                for (data in diseaseTypeArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        jsonObject.put("crop_id", data.crop_id)

                        diseaseTypeJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // DiseaseTypeList 2
            diseaseTypeJSONArray2 = JSONArray()


            val diseaseTypeArray2: List<M_DiseaseTypeEY> =
                    db.diseaseTypeDAO().getCropDiseaseAll(inter_crop_id1)

            if (diseaseTypeArray2.isNotEmpty()) {
                for (data in diseaseTypeArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        jsonObject.put("crop_id", data.crop_id)

                        diseaseTypeJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            diseaseSeverityJSONArray = JSONArray()

            val diseaseSeverityArray: List<M_DiseaseSeverityEY> =
                    db.diseaseSeverityDAO().all

            if (diseaseSeverityArray.isNotEmpty()) {
                for (data in diseaseSeverityArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        diseaseSeverityJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            weedsTypeJSONArray = JSONArray()

            val weedsTypeArray: List<M_WeedsTypeIntensityEY> =
                    db.weedsTypeIntensityDAO().all

            if (weedsTypeArray.isNotEmpty()) {
                for (data in weedsTypeArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        weedsTypeJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            irrigationMethodJSONArray = JSONArray()

            val irrigationMethodArray: List<M_IrrigationMethodEY> =
                    db.irrigationMethodDAO().all

            if (irrigationMethodArray.isNotEmpty()) {
                for (data in irrigationMethodArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        irrigationMethodJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            windCondJSONArray = JSONArray()

            val windCondArray: List<M_WindCondEY> =
                    db.windCondDAO().all

            if (windCondArray.isNotEmpty()) {
                for (data in windCondArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        windCondJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            rodentDamageJSONArray = JSONArray()

            val rodentDamageArray: List<M_RodentDamageEY> =
                    db.rodentDamageDAO().all

            if (rodentDamageArray.isNotEmpty()) {
                for (data in rodentDamageArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        rodentDamageJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            db.close()
        }.start()

    }

    /**
     * The pest pickers that addPestInDatabase(Int, Int, String) refreshes after it adds a pest to
     * the master list. The pest dropdowns here open on pestsJSONArray and pestsJSONArray2, so a
     * refresh rebuilds those lists from the database; no add-pest dialog is set on this step.
     */
    private inner class PestPicker {
        fun refreshData() = fetchDatabaseData()
        fun setList(list: JSONArray?) {}
    }
    private val binding = object {
        val ffsPestSpinner = PestPicker()
        val ffsPestSpinner2 = PestPicker()
    }
    private val pestIDList get() = pestsJSONArray
    private val pestIDList2 get() = pestsJSONArray2
    private var addPestDialog: Dialog? = null

    /**
     * Stores a user-entered pest under the given id; cropping_system_id 1 means the main crop and
     * any other value means the inter crop.
     */
    private fun addPestInDatabase(cropping_system_id: Int, id: Int, name: String) {

        Thread {

            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase

            try {

                val mPest = M_PestEY()

                mPest.uid = id
                mPest.cropping_system_id = cropping_system_id

                // Ties the pest to the crop of the same cropping system, so a later getCropPest
                // for that crop includes it.
                mPest.crop_id = if (cropping_system_id == 1) crop_id1 else inter_crop_id1

                mPest.name = name
                // Every pest added here is given the category "OTHER".
                mPest.category = "OTHER"

                db.pestDAO().insert(mPest)

                if (cropping_system_id == 1) {
                    // Records the new id as the selected pest, so a later defender lookup for this
                    // crop uses the pest just added.
                    this.pestsID = id
                    binding.ffsPestSpinner.refreshData()
                    binding.ffsPestSpinner.setList(pestIDList)
                    activity?.runOnUiThread {
                        addPestDialog?.show()
                    }
                } else {
                    this.pestsID2 = id
                    binding.ffsPestSpinner2.refreshData()
                    binding.ffsPestSpinner2.setList(pestIDList2)
                    activity?.runOnUiThread {
                        addPestDialog?.show()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            db.close()

        }.start()
    }

    // Request type 3 loads the defenders of the main crop's pest, any other the inter crop's
    private fun fetchDefendersMasterFromDatabase(requestType: Int) {

        Thread {

            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase
            var mDataArray: List<M_DefenderEY>

            // Only the array for the requested crop is replaced; the other crop's defenders list
            // is left untouched.
            if (requestType == 3) {
                defendersJSONArray = JSONArray()
            } else {
                defendersJSONArray2 = JSONArray()
            }

            // Both ids start at 0, so a lookup made before any pest is chosen or added queries
            // defenders for pest id 0.
            val pestid: Int = if (requestType == 3) pestsID else pestsID2

            mDataArray = db.mDefenderDAO().getDefenders(pestid)

            // Each defender becomes an object holding "id" and "name"; an entry that fails to
            // serialize is skipped and the rest are kept.
            for (data in mDataArray) {

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    if (requestType == 3) defendersJSONArray!!.put(
                            jsonObject
                    )
                    else defendersJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            db.close()
        }.start()

    }

    // Saves pest and defender records of a plot observation in the database and refreshes the related lists.
    /**
     * Saves a defender at most once per trimmed name, crop type and plot observation, then
     * refreshes the defender lists. All database work runs on a new background thread.
     */
    private fun addDefenderInDatabase(cropping_system_id: Int, crop_type: String, crop_id: Int, id: Int, name: String) {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            // The check uses the trimmed name, but the row stores name as passed. A name with
            // extra spaces can therefore be stored with spaces and still match later checks.
            val mDataExistArray = db.tDefenderDAO().checkName_and_crop_type_Exists(name.trim(), crop_type, ffsControlPlot)
            if (mDataExistArray.size == 0) {
                val tDefenderEY = T_DefenderEY()
                tDefenderEY.user_id = session!!.userId
                tDefenderEY.role_id = session!!.userRoleId
                tDefenderEY.plan_date = schedule_date1
                tDefenderEY.plot_id = plot_id1
                tDefenderEY.plot_name = plot_name1
                tDefenderEY.visit_number = visit_number1
                tDefenderEY.host_farmer_id = host_farmer_id1
                tDefenderEY.schedule_id = schedule_id1
                tDefenderEY.defender_id = id
                tDefenderEY.defender_name = name
                // Only 2 counts as the major crop here. Any other value, 4 included, links to
                // pestsID2 and is stored as "inter".
                if (cropping_system_id==2){
                    tDefenderEY.pest_id = pestsID
                } else {
                    tDefenderEY.pest_id = pestsID2
                }
                // The stored crop_type comes from cropping_system_id, not from the crop_type
                // argument used in the duplicate check.
                if (cropping_system_id==2){
                    tDefenderEY.crop_type = "major"
                } else {
                    tDefenderEY.crop_type = "inter"
                }
                tDefenderEY.crop_id = crop_id1
                tDefenderEY.plot_obs = ffsControlPlot
                tDefenderEY.cropping_system = cropping_system_id
                db.tDefenderDAO().insertOnlySingle(tDefenderEY)
            }
            // System 4 refreshes both defender lists. Any other value refreshes only the
            // major-crop list.
            if (cropping_system_id==4){
                majorCropDefender()
                InterCropDefender()
            } else {
                majorCropDefender()
            }
            db.close()
        }.start()
    }

    /**
     * Deletes one pest of a crop together with the defenders recorded against it, then rebuilds
     * the cached pest and defender arrays from what is left. Request 1 is the major crop (pests 1,
     * defenders 2) and request 3 the inter crop (pests 3, defenders 4); any other request does
     * nothing.
     */
    private fun deleteData(request: Int, pest_id: Int) {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            if (request==1){
                // Defenders carry the pest_id they were saved under, so removing them here keeps
                // no defender pointing at the deleted pest.
                db.tDefenderDAO().deleteByPestId(pest_id,2,ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id,1,ffsControlPlot)
                majorCropPests()
                majorCropDefender()
                val mDataArray = db.tPestDAO().getTypePest(1,ffsControlPlot)
                // A fresh array replaces the old one, so an empty result leaves an empty array
                // rather than stale entries.
                dbPestsJSONArray = JSONArray()
                for (data in mDataArray){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.pest_id)
                        jsonObject.put("name", data.pest_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbPestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val mDataArray2 = db.tDefenderDAO().getDefenderType(2,ffsControlPlot)
                dbDefendersJSONArray = JSONArray()
                for (data in mDataArray2){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.defender_id)
                        jsonObject.put("name", data.defender_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbDefendersJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                // This runs when the background thread ends; activity!! throws if the fragment has
                // been detached by then.
                activity!!.runOnUiThread {
                    updateViews(1,1)
                    updateViews(2,2)
                }
            }
            if (request==3){
                db.tDefenderDAO().deleteByPestId(pest_id,4,ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id,3,ffsControlPlot)
                InterCropPests()
                InterCropDefender()
                val mDataArray3 = db.tPestDAO().getTypePest(3,ffsControlPlot)
                dbPestsJSONArray2 = JSONArray()
                for (data in mDataArray3){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.pest_id)
                        jsonObject.put("name", data.pest_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbPestsJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val mDataArray4 = db.tDefenderDAO().getDefenderType(4,ffsControlPlot)
                dbDefendersJSONArray2 = JSONArray()
                for (data in mDataArray4){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.defender_id)
                        jsonObject.put("name", data.defender_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbDefendersJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                activity!!.runOnUiThread {
                    updateViews(1,2)
                    updateViews(2,3)
                }
            }
        }.start()

    }
    private fun updateViews(position: Int, cropping_system_id: Int) {
    }

    /** Deletes one defender of the major crop (2) or the inter crop (4), then refreshes that crop's defender list. */
    private fun deleteDefenderData(cropping_system: Int, defender_id: Int) {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            db.tDefenderDAO().deleteByDefenderId(defender_id, cropping_system, ffsControlPlot)
            if (cropping_system == 2) majorCropDefender() else InterCropDefender()
            db.close()
        }.start()
    }

    private fun addDiseaseInDatabase(cropping_system_id: Int,id: Int, name: String) {
        Thread { addDiseaseInDatabaseWork(this, cropping_system_id, name,id) }.start()
    }

    /**
     * Saves a pest for the major crop (1) or the inter crop (3). "No Pest" wipes that crop's pests
     * and defenders before it is stored. While "No Pest" is the first stored row, other pests are
     * not added. Any other cropping_system_id inserts nothing but still refreshes the major-crop
     * list.
     */
    private fun addPestInDatabase(cropping_system_id: Int, crop_type: String, crop_id:Int ,id: Int, name: String) {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            val all_major_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot)
            val all_Inter_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot)
            Log.d("all_major_peast",all_major_peast.size.toString())
            Log.d("all_Inter_peast",all_Inter_peast.size.toString())

            // "No Pest" clears the crop's pests and defenders before it is saved
            if (name=="No Pest" && cropping_system_id==1){
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id,ffsControlPlot)
                db.tDefenderDAO().deleteAllBycropping_system(2,ffsControlPlot)
                majorCropDefender()
                Log.d("all_major_peast","check_no_pest_if")
                // The existence check only looks at rows of this cropping system, so the same id
                // saved under the other cropping system does not skip this insert.
                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot).filter { it.pest_id == id }
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id1
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }
            else if (all_major_peast.size>0 && cropping_system_id==1){
                // Only the first stored row is checked. If it is "No Pest", the new pest is
                // dropped without notice.
                if (all_major_peast[0].pest_name!="No Pest"){
                    Log.d("all_major_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot).filter { it.pest_id == id }
                    if (mDataExistArray.size == 0) {
                        val tPestEY = T_PestEY()
                        tPestEY.user_id = session!!.userId
                        tPestEY.role_id = session!!.userRoleId
                        tPestEY.plan_date = schedule_date1
                        tPestEY.plot_id = plot_id1
                        tPestEY.plot_name = plot_name1
                        tPestEY.visit_number = visit_number1
                        tPestEY.host_farmer_id = host_farmer_id1
                        tPestEY.schedule_id = schedule_id1
                        tPestEY.pest_id = id
                        tPestEY.pest_name = name
                        tPestEY.crop_id = crop_id1
                        tPestEY.plot_obs = ffsControlPlot
                        tPestEY.cropping_system = cropping_system_id
                        db.tPestDAO().insertOnlySingle(tPestEY)
                    }
                }
            }

            else if (cropping_system_id==1){
                // Reached only when no pests are stored yet for this cropping system.
                Log.d("all_major_peast","check_no_pest_else")
                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot).filter { it.pest_id == id }
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id1
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }

            if (name=="No Pest" && cropping_system_id==3){
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id,ffsControlPlot)
                // Inter-crop defenders are system 4, paired with inter-crop pests in system 3, as
                // in the major-crop block above.
                db.tDefenderDAO().deleteAllBycropping_system(4,ffsControlPlot)
                InterCropDefender()
                Log.d("all_Inter_peast","check_no_pest_if")
                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot).filter { it.pest_id == id }
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }
            else if (all_Inter_peast.size>0 && cropping_system_id==3){
                if (all_Inter_peast[0].pest_name!="No Pest"){
                    Log.d("all_Inter_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot).filter { it.pest_id == id }
                    if (mDataExistArray.size == 0) {
                        val tPestEY = T_PestEY()
                        tPestEY.user_id = session!!.userId
                        tPestEY.role_id = session!!.userRoleId
                        tPestEY.plan_date = schedule_date1
                        tPestEY.plot_id = plot_id1
                        tPestEY.plot_name = plot_name1
                        tPestEY.visit_number = visit_number1
                        tPestEY.host_farmer_id = host_farmer_id1
                        tPestEY.schedule_id = schedule_id1
                        tPestEY.pest_id = id
                        tPestEY.pest_name = name
                        tPestEY.crop_id = crop_id
                        tPestEY.plot_obs = ffsControlPlot
                        tPestEY.cropping_system = cropping_system_id
                        db.tPestDAO().insertOnlySingle(tPestEY)
                    }
                }
            }

            else if (cropping_system_id==3){
                Log.d("all_Inter_peast","check_no_pest_else")
                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot).filter { it.pest_id == id }
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }
            // An inter-crop save refreshes both pest lists. Every other id refreshes only the
            // major-crop list.
            if(cropping_system_id==3){
                majorCropPests()
                InterCropPests()
            }
             else {
                majorCropPests()
            }
            db.close()
        }
        .start()
    }

    /**
     * Adds one selected disease for the given cropping system. Only 1 and 2 write anything, and an
     * id already stored for this ffsControlPlot is never inserted twice.
     */
    private fun addDiseaseInDatabaseWork(
        fragment: FFSPlotObservation,
        cropping_system_id: Int,
        name: String,
        id: Int
    ) {
        val db: AppDatabase = AppDelegate.getInstance(fragment.activity).appDatabase
        val all_major_Disease: List<T_DiseaseTypeEY> =
            db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)
        val all_Inter_Disease: List<T_DiseaseTypeEY> =
            db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)
        Log.d("all_major_Disease", all_major_Disease.size.toString())
        Log.d("all_Inter_Disease", all_Inter_Disease.size.toString())
        // The match is exact and case-sensitive. Choosing "No Disease" wipes every row of this
        // cropping system first, so it ends up as the only entry.
        if (name.equals("No Disease") && cropping_system_id == 1) {
            db.tDiseaseTypeDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
            majorCropDiseaseAndSeverity()
            // for disease
            val mDataExistArray: List<T_DiseaseTypeEY> =
                db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
            // The insert happens only when no row with this disease id exists yet for this
            // cropping system. Selecting a
            // disease again leaves the table unchanged.
            if (mDataExistArray.size == 0) {
                var tDiseaseTypeEY = T_DiseaseTypeEY()
                // session must be set before this runs; otherwise the !! throws.
                tDiseaseTypeEY.user_id = session!!.userId
                tDiseaseTypeEY.role_id = session!!.userRoleId
                tDiseaseTypeEY.plan_date = schedule_date1
                tDiseaseTypeEY.plot_id = plot_id1
                tDiseaseTypeEY.plot_name = plot_name1
                tDiseaseTypeEY.visit_number = visit_number1
                tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                tDiseaseTypeEY.schedule_id = schedule_id1
                tDiseaseTypeEY.disease_id = id
                tDiseaseTypeEY.disease_name = name
                tDiseaseTypeEY.crop_id = crop_id1
                tDiseaseTypeEY.plot_obs = ffsControlPlot
                tDiseaseTypeEY.cropping_system = cropping_system_id
                // New rows always start with is_severity 0. Severity is set later through
                // updateDiseaseDataOnWorker.
                tDiseaseTypeEY.is_severity = 0
                db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
            }
        } else if (all_major_Disease.size > 0 && cropping_system_id == 1) {
            // nothing is added while "No Disease" is already recorded
            if (!all_major_Disease[0].disease_name.equals("No Disease")) {
                Log.d("all_major_Disease", "check_no_pest")
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            }
        } else {
            // if No Disease is not already added
            if (cropping_system_id == 1) {
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            }

        }

        // This block repeats the same three cases for cropping system 2. Both chains test
        // cropping_system_id, so for a given call only one of them can insert.
        if (name.equals("No Disease") && cropping_system_id == 2) {
            db.tDiseaseTypeDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
            majorCropDiseaseAndSeverity()
            // for disease
            val mDataExistArray: List<T_DiseaseTypeEY> =
                db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
            if (mDataExistArray.size == 0) {
                var tDiseaseTypeEY = T_DiseaseTypeEY()
                tDiseaseTypeEY.user_id = session!!.userId
                tDiseaseTypeEY.role_id = session!!.userRoleId
                tDiseaseTypeEY.plan_date = schedule_date1
                tDiseaseTypeEY.plot_id = plot_id1
                tDiseaseTypeEY.plot_name = plot_name1
                tDiseaseTypeEY.visit_number = visit_number1
                tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                tDiseaseTypeEY.schedule_id = schedule_id1
                tDiseaseTypeEY.disease_id = id
                tDiseaseTypeEY.disease_name = name
                tDiseaseTypeEY.crop_id = inter_crop_id1
                tDiseaseTypeEY.plot_obs = ffsControlPlot
                tDiseaseTypeEY.cropping_system = cropping_system_id
                tDiseaseTypeEY.is_severity = 0
                db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
            }
        } else if (all_major_Disease.size > 0 && cropping_system_id == 2) {
            // nothing is added while "No Disease" is already recorded
            if (!all_major_Disease[0].disease_name.equals("No Disease")) {
                Log.d("all_major_Disease", "check_no_pest")
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = inter_crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            }
        } else {
            // if No Disease is not already added
            if (cropping_system_id == 2) {
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = inter_crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            }
        }
        // Cropping system 2 refreshes both the major and the inter crop views. Any other value
        // refreshes only the major one.
        if (cropping_system_id == 2) {
            majorCropDiseaseAndSeverity()
            InterCropDiseaseAndSeverity()
        } else {
            majorCropDiseaseAndSeverity()
        }
        // This closes the database obtained at the start on every path, including when nothing was
        // inserted.
        db.close()
    }

    /**
     * Runs on a worker thread. Request 6 deletes one disease of cropping system 1, and 8 deletes
     * all of its rows except "No Disease". Requests 7 and 9 do the same for cropping system 2. Any
     * other code only closes the database.
     */
    private fun deleteDiseaseData(request: Int, disease_id: Int) {
        Thread {
            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase
            if (request == 6) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 1, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
                // A new array replaces the old one, so it holds exactly the rows left after the
                // delete.
                dbDiseaseJSONArray = JSONArray()
                for ( data in mDataArray1) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Views may only be touched on the UI thread. activity!! throws if the fragment
                // has been detached before the delete finishes.
                activity!!.runOnUiThread {
                    // The first argument is 6 for both cropping systems. The second argument, 1 or
                    // 2, selects which list is redrawn.
                    updateViews(6,
                    1
                )
                }
            }
            // Unlike request 6, this rebuilds the array but does not post updateViews or call
            // majorCropDiseaseAndSeverity.
            if (request == 8) {
                db.tDiseaseTypeDAO().deleteAllDataExceptNoDisease(disease_id, 1, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
                dbDiseaseJSONArray = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            if (request == 7) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 2, ffsControlPlot)
                InterCropDiseaseAndSeverity()

                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
                dbDiseaseJSONArray2 = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                activity!!.runOnUiThread {
                    updateViews(6,
                        2
                    )
                }
            }
            // Unlike request 7, this rebuilds dbDiseaseJSONArray2 without posting a view update.
            if (request == 9) {
                db.tDiseaseTypeDAO().deleteAllDataExceptNoDisease(disease_id, 2, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
                dbDiseaseJSONArray2 = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            db.close()
        }.start()

    }
    /**
     * The worker method takes severity_id before disease_id. The arguments are reordered here to
     * match, so keep both signatures in step when changing either.
     */
    private fun updateDiseaseData(request: Int, disease_id: Int, severity_id: Int) {
        Thread {
            updateDiseaseDataOnWorker(request, severity_id, disease_id)
        }.start()

    }

    /**
     * Runs on the calling thread. Request 6 updates
     * cropping system 1 and 7 updates cropping system 2. Other codes change nothing.
     */
    private fun updateDiseaseDataWork(request: Int, severity_id: Int, disease_id: Int) {
        // This throws if the fragment is detached when the thread starts.
        val db: AppDatabase = AppDelegate.getInstance(activity!!).appDatabase
        if (request == 6) {
            db.tDiseaseTypeDAO().updateDiseaseSeverity(severity_id, 1, disease_id, ffsControlPlot)
            majorCropDiseaseAndSeverity()
        }
        if (request == 7) {
            db.tDiseaseTypeDAO().updateDiseaseSeverity(severity_id, 2, disease_id, ffsControlPlot)
            InterCropDiseaseAndSeverity()
        }
        db.close()
    }

    // Plot observation step: handles the dropdown picker callbacks, the date
    // picker and the update of disease severity records.
    // Stores the chosen severity, reloads the disease list and refreshes it on the UI thread
    private fun updateDiseaseDataOnWorker(request: Int, severity_id: Int, disease_id: Int) {
        // Meant to run off the main thread: it does database work and posts the view refresh back
        // with runOnUiThread. Request 66 updates disease group 1 and 77 updates group 2; both are
        // scoped to ffsControlPlot.
        val db = AppDelegate.getInstance(activity).appDatabase
        if (request == 66){
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(severity_id, disease_id, 1, ffsControlPlot)
            val mDataArray1 = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
            // The list is rebuilt from the table after the update, so the rows shown always match
            // the stored severity rather than an in-memory edit.
            dbDiseaseJSONArray = JSONArray()
            for (data in mDataArray1) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    // A row whose fields fail to serialise is skipped; the rest of the list is
                    // still built and shown.
                    dbDiseaseJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity!!.runOnUiThread { updateViews(6, 1) }
        }

        if (request == 77){
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(severity_id, disease_id, 2, ffsControlPlot)
            val mDataArray1 = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
            dbDiseaseJSONArray2 = JSONArray()
            for (data in mDataArray1) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    dbDiseaseJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity!!.runOnUiThread { updateViews(6, 2) }
        }
        // Closes the database for every request, including values other than 66 or 77, which only
        // open and close it.
        db.close()
    }

    /**
     * These type codes belong to this callback and do not match the itemType codes in
     * didSelectListItem (66 here is a disease row, there it is the variety). Every branch except
     * 88 casts item to JSONObject and throws ClassCastException on anything else.
     */
    override fun onMultiRecyclerViewItemClick(type: Int, item: Any?) {
        if (type == 1) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(1, commonModel.id)
        }
        if (type == 2 || type == 4) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDefenderData(type, commonModel.id)
        }
        if (type == 3) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(3, commonModel.id)
        }
        if (type == 6) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(6, commonModel.id)
        }
        if (type == 7) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(7, commonModel.id)
        }
        if (type == 66) {
            val jsonObject = item as JSONObject
            val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)
            // A severity is saved only when one is set; rows with is_severity of zero or below are
            // ignored.
            if (offDiseaseTypeModel.is_severity > 0) {
                updateDiseaseData(type, offDiseaseTypeModel.id, offDiseaseTypeModel.is_severity)
            }
        }
        if (type == 77) {
            val jsonObject = item as JSONObject
            val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)
            if (offDiseaseTypeModel.is_severity > 0) {
                updateDiseaseData(type, offDiseaseTypeModel.id, offDiseaseTypeModel.is_severity)
            }
        }
        if(type == 88){
            // Photo rows arrive as database entities rather than JSON, so the id, name_id and name
            // are read directly.
            val commonModel = item as T_Offline_FFSPlotPhoto
            val id = commonModel.id
            val name_id = commonModel.name_id
            val name = commonModel.name
            deleteImageData(88, id, name_id, name)
        }
    }

    override fun onDateSelected(pickerId: Int, day: Int, month: Int, year: Int) {
        DebugLog.getInstance().d("")
        // Day and month are zero-padded, so day 5 of month 3 gives "05-03-<year>" for display and
        // "<year>-03-05" for the server field.
        val monthText = String.format(Locale.getDefault(), "%02d", month)
        val dayText = String.format(Locale.getDefault(), "%02d", day)
        var formattedDate = ""
        val dateOfSowing: String = "$dayText-$monthText-$year"
        if (pickerId == 1) {
            dateOfSowingServer = "$year-$monthText-$dayText"
            dateTextView!!.text = dateOfSowing
            // The day-first string is what gets passed to getDaysFromTwoDates, not the server
            // form.
            daysSowing = AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)
            // toInt() throws NumberFormatException if the helper returns a non-numeric count. Only
            // exactly 1 takes the singular "Day"; 0 and larger counts read "Days".
            formattedDate = if (daysSowing!!.toInt() == 1) {
                "$daysSowing Day"
            } else {
                "$daysSowing Days"
            }
            daysAfterSowingTextView!!.text = formattedDate
        }
        if (pickerId == 2) {
            dateOfSowingServer2 = "$year-$monthText-$dayText"
            dateTextView2!!.text = dateOfSowing
            daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)
            formattedDate = if (daysSowing2!!.toInt() == 1) {
                "$daysSowing2 Day"
            } else {
                "$daysSowing2 Days"
            }
            daysAfterSowingTextView2!!.text = formattedDate
        }
    }

    override fun didSelectListItem(itemType: Int, itemName: String, itemId: String) {

        if (itemType == 0) {
            // Every branch parses itemId with toInt(), so a non-numeric id throws
            // NumberFormatException.
            nameID = itemId.toInt()
            image_name_dropTextView!!.text = itemName
        }

        if (itemType == 1) {
            methodSowingID = itemId.toInt()
            methodDropTextView!!.text = itemName
        }

        if (itemType == 2) {
            pestsID = itemId.toInt()
            pestDropTextView!!.text = itemName
            // Local add of the pest observation
            addPestInDatabase(1, "major", crop_id1, pestsID, itemName)
            defendersID = 0
            defenderDropTextView!!.hint = "Select Defender"
            defenderDropTextView!!.text = ""
            // Comparison is case-sensitive; any other value, including null, falls back to the
            // local database.
            if (onlineOfflineMode1.equals("ONLINE")) {
                fetchDefendersMasterData(3)
            } else {
                fetchDefendersMasterFromDatabase(3)
            }

        }
        if (itemType == 3) {
            defendersID = itemId.toInt()
            defenderDropTextView!!.text = itemName
            // Local add of the defender observation
            addDefenderInDatabase(2, "major", crop_id1, defendersID, itemName)
        }

        if (itemType == 4) {
            methodSowingID2 = itemId.toInt()
            methodDropTextView2!!.text = itemName
        }

        if (itemType == 5) {
            pestsID2 = itemId.toInt()
            pestDropTextView2!!.text = itemName
            // Local add of the pest observation
            addPestInDatabase(3, "inter", inter_crop_id1, pestsID2, itemName)
            // Same reset as for the main crop, applied to the intercrop defender fields.
            defendersID2 = 0
            defenderDropTextView2!!.hint = "Select Defender"
            defenderDropTextView2!!.text = ""
            if (onlineOfflineMode1.equals("ONLINE")) {
                fetchDefendersMasterData(4)
            } else {
                fetchDefendersMasterFromDatabase(4)
            }

        }
        if (itemType == 6) {
            defendersID2 = itemId.toInt()
            defenderDropTextView2!!.text = itemName
            // Local add of the defender observation
            addDefenderInDatabase(4, "inter", inter_crop_id1, defendersID2, itemName)
        }

        if (itemType == 66) {
            varietyId = itemId.toInt()
            varietyDropTextView!!.text = itemName
            // "Other" in any letter case reveals the free-text variety field; every other choice
            // hides it again.
            if (itemName.equals("other", true)) {
                varietyEditText!!.visibility = View.VISIBLE
            } else {
                varietyEditText!!.visibility = View.GONE
            }
        }


        if (itemType == 7) {
            soilCondId = itemId.toInt()
            soilCondDropTextView!!.text = itemName
        }

        if (itemType == 8) {
            rainfallCondId = itemId.toInt()
            rainfallDropTextView!!.text = itemName
            // Rainfall, weather and wind are written to AppSettings, both id and name, so they can
            // be read back outside this fragment.
            AppSettings.getInstance().setIntValue(activity, "kOBS_RAINFALL_ID", rainfallCondId)
            AppSettings.getInstance().setValue(activity, "kOBS_RAINFALL_NAME", itemName)
        }

        if (itemType == 9) {
            weatherCondId = itemId.toInt()
            weatherCondDropTextView!!.text = itemName
            AppSettings.getInstance().setIntValue(activity, "kOBS_WEATHER_ID", weatherCondId)
            AppSettings.getInstance().setValue(activity, "kOBS_WEATHER_NAME", itemName)
        }
        if (itemType == 10) {
            diseaseId = itemId.toInt()
            diseasesTypeDropTextView!!.text = itemName
            // Local add of the disease observation
            addDiseaseInDatabase(1, diseaseId, itemName)
        }
        if (itemType == 11) {
            weedsTypeId = itemId.toInt()
            weedsTypeDropTextView!!.text = itemName
        }
        if (itemType == 12) {
            irrigationMethodId = itemId.toInt()
            irrigationMethodDropTextView!!.text = itemName
        }

        if (itemType == 13) {
            diseaseSeverityId = itemId.toInt()
            diseasesSeverityDropTextView!!.text = itemName
        }


        if (itemType == 14) {
            varietyId2 = itemId.toInt()
            varietyDropTextView2!!.text = itemName
            if (itemName.equals("other", true)) {
                varietyEditText2!!.visibility = View.VISIBLE
            } else {
                varietyEditText2!!.visibility = View.GONE
            }
        }

        if (itemType == 18) {
            diseaseId2 = itemId.toInt()
            diseasesTypeDropTextView2!!.text = itemName
            // Local add of the disease observation
            addDiseaseInDatabase(2, diseaseId2, itemName)
        }

        if (itemType == 21) {
            diseaseSeverityId2 = itemId.toInt()
            diseasesSeverityDropTextView2!!.text = itemName
        }

        if (itemType == 22) {
            windCondition = itemId.toInt()
            windCondDropTextView!!.text = itemName
            AppSettings.getInstance().setIntValue(activity, "kOBS_WIND_ID", windCondition)
            AppSettings.getInstance().setValue(activity, "kOBS_WIND_NAME", itemName)
        }

        if (itemType == 23) {
            rodentDamageId = itemId.toInt()
            rodentDropTextView!!.text = itemName
        }
        if (itemType == 24) {
            rodentDamageId2 = itemId.toInt()
            rodentDropTextView2!!.text = itemName
        }
    }

    private fun methodOfSowing(type: Int) {
        // A tap while the list is still null only starts a fetch and opens no dialog here. The
        // same rule holds for every dropdown below.
        if (methodSowingJSONArray == null) {
            fetchMethodOfSowingMasterData()
        } else {
            // Both calls pass the same array and differ only in request code and title. Codes 1
            // and 4 are what keep the main crop choice apart from the inter crop choice when the
            // selection comes back through AlertListEventListener.
            if (type == 1) {
                // Main crop codes here and below are 1 to 13, 22, 23 and 66. Inter crop codes are
                // 4 to 6, 14 to 21 and 24. A new dropdown needs a code that is not already used.
                AppUtility.getInstance().showListDialogIndex(
                    methodSowingJSONArray,
                    1,
                    "Select Method Of Sowing", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    methodSowingJSONArray,
                    4,
                    "Select Inter Crop Method Of Sowing", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Pests keep a separate list per crop. Type 1 shows pestsJSONArray and any other type shows
     * pestsJSONArray2, and each list is fetched on its own.
     */
    private fun pestsDropdown(type: Int) {
        if (type == 1) {
            if (pestsJSONArray == null) {
                fetchPestsMasterData()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    pestsJSONArray,
                    2,
                    "Select Pests", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        } else {
            if (pestsJSONArray2 == null) {
                fetchInterCropPestsMasterData()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    pestsJSONArray2,
                    5,
                    "Select Inter Crop Pests", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    private fun defendersDropdown(type: Int) {
        // A null mode makes this comparison false, so anything other than "ONLINE", null included,
        // loads defenders from the local database.
        if (onlineOfflineMode1.equals("ONLINE", ignoreCase = true)) {
            // Both defender lists must be loaded before either dialog opens, whatever the type.
            // The first tap requests list 3, the second requests list 4, and only a later tap
            // shows a dialog.
            if (defendersJSONArray == null) {
                fetchDefendersMasterData(3)
            } else {
                // This is reached only once defendersJSONArray is loaded. The argument 4 asks for
                // the inter crop list, which fills defendersJSONArray2.
                if (defendersJSONArray2 == null) {
                    fetchDefendersMasterData(4)
                } else {
                    if (type == 1) {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray,
                            3,
                            "Select Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    } else {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray2,
                            6,
                            "Select Inter Crop Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    }
                }
            }
        } else {
            // This mirrors the online branch step for step, except that data comes from the
            // database.
            if (defendersJSONArray == null) {
                fetchDefendersMasterFromDatabase(3)
            } else {
                if (defendersJSONArray2 == null) {
                    fetchDefendersMasterFromDatabase(4)
                } else {
                    if (type == 1) {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray,
                            3,
                            "Select Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    } else {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray2,
                            6,
                            "Select Inter Crop Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    }
                }
            }
        }
    }

    /**
     * Crop variety keeps a separate list per crop. The main crop uses code 66 and the inter crop
     * uses 14.
     */
    private fun showCropVariety(type: Int) {
        if (type == 1) {
            if (varietyJSONArray == null) {
                fetchCropVariety()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    varietyJSONArray,
                    66,
                    "Select Crop Variety", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        } else {
            if (varietyJSONArray2 == null) {
                fetchInterCropCropVariety()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    varietyJSONArray2,
                    14,
                    "Select Intercrop Crop Variety", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Soil Condition dropdown
     */
    private fun showSoilCondition(type: Int) {
        // One soil list serves both crops, so a single fetch covers both dropdowns. Only codes 7
        // and 15 tell them apart.
        if (soilJSONArray == null) {
            fetchSoilCondition()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    soilJSONArray,
                    7,
                    "Select Soil Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    soilJSONArray,
                    15,
                    "Select Inter Crop Soil Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Rainfall Condition dropdown
     */
    private fun showRainfallCondition(type: Int) {
        if (rainfallJSONArray == null) {
            fetchRainfallCondition()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    rainfallJSONArray,
                    8,
                    "Select Rainfall Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    rainfallJSONArray,
                    16,
                    "Select Inter Crop Rainfall Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Weather Condition dropdown
     */
    private fun showWeatherCondition(type: Int) {
        if (weatherJSONArray == null) {
            fetchWeatherCondition()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    weatherJSONArray,
                    9,
                    "Select Weather Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    weatherJSONArray,
                    17,
                    "Select Inter Crop Weather Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Disease type dropdown
     */
    private fun showDiseaseType(type: Int) {
        // Disease types keep a separate list per crop, like pests and variety. Severity, weeds,
        // irrigation, soil, rainfall, weather and rodent damage share a single list.
        if (type == 1) {
            if (diseaseTypeJSONArray == null) {
                fetchDiseaseTypeSeverity()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseTypeJSONArray,
                    10,
                    "Select Disease Type", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        } else {
            if (diseaseTypeJSONArray2 == null) {
                fetchInterCropDiseaseTypeSeverity()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseTypeJSONArray2,
                    18,
                    "Select Inter Crop Disease Type", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show weeds type dropdown
     */
    private fun showWeedsType(type: Int) {
        if (weedsTypeJSONArray == null) {
            fetchWeedsType()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    weedsTypeJSONArray,
                    11,
                    "Select Weeds Type & Intensity ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    weedsTypeJSONArray,
                    19,
                    "Select Inter Crop Weeds Type & Intensity ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show irrigation method
     */
    private fun showIrrigationMethod(type: Int) {
        if (irrigationMethodJSONArray == null) {
            fetchIrrigationMethod()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    irrigationMethodJSONArray,
                    12,
                    "Select Irrigation Method", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    irrigationMethodJSONArray,
                    20,
                    "Select Inter Crop  Irrigation Method", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Disease severity
     */
    private fun showDiseaseSeverity(type: Int) {
        if (diseaseSeverityJSONArray == null) {
            fetchDiseaseSeverity()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseSeverityJSONArray,
                    13,
                    "Select Severity", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseSeverityJSONArray,
                    21,
                    "Select Inter Crop Severity", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Wind condition
     */
    private fun showWindCondition() {
        // Wind condition has only one dropdown, with code 22, and no inter crop variant.
        if (windCondJSONArray == null) {
            fetchWindCondition()
        } else {
            AppUtility.getInstance().showListDialogIndex(
                windCondJSONArray,
                22,
                "Select Wind Condition", "name", "id",
                activity as Activity?,
                this as AlertListEventListener
            )
        }
    }

    /**
     * Show Rodent Damage
     */
    private fun showRodentDamage(type: Int) {
        if (rodentDamageJSONArray == null) {
            fetchRodentDamage()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    rodentDamageJSONArray,
                    23,
                    "Select Rodent Damage", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    rodentDamageJSONArray,
                    24,
                    "Select Inter Crop Rodent Damage ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * True when "no disease" is chosen or every stored disease has a severity set.
     */
    private fun isDiseaseSeveritySelected(): Boolean {
        var isSelected = true
        // The match ignores case and compares the whole label, so "No Disease" skips the check. A
        // label with extra spaces would not skip it.
        if (!diseasesTypeDropTextView!!.text.toString().equals("no disease", ignoreCase = true)) {
            val jsonArray = JSONArray()
            // The text view and dbDiseaseJSONArray must be non-null here because of the !! calls.
            // An empty array passes, since 0 equals 0.
            for (k in 0 until dbDiseaseJSONArray!!.length()) {
                try {
                    val jsonObject = dbDiseaseJSONArray!!.getJSONObject(k)
                    val model = OffDiseaseTypeModel(jsonObject)
                    // Only rows whose severity flag is above 0 are collected. The collected array
                    // is used only for its length.
                    if (model.getIs_severity() > 0) {
                        jsonArray.put(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Every stored row must have a severity. For example, 3 stored diseases with 2
            // severities set gives 2 != 3, which is false.
            isSelected = jsonArray.length() == dbDiseaseJSONArray!!.length()
        }
        return isSelected
    }

    /**
     * Same check as [isDiseaseSeveritySelected] for the control plot.
     */
    private fun isControlDiseaseSeveritySelected(): Boolean {
        var isSelected = true
        // This uses the second text view and dbDiseaseJSONArray2, so both must be non-null
        // whenever a disease other than "no disease" is chosen.
        if (!diseasesTypeDropTextView2!!.text.toString().equals("no disease", ignoreCase = true)) {
            val jsonArray = JSONArray()
            for (k in 0 until dbDiseaseJSONArray2!!.length()) {
                try {
                    val jsonObject = dbDiseaseJSONArray2!!.getJSONObject(k)
                    val model = OffDiseaseTypeModel(jsonObject)
                    if (model.getIs_severity() > 0) {
                        jsonArray.put(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // The rule is the same as for the first plot. For example, 0 stored rows gives true
            // and 4 rows with 1 unset gives false.
            isSelected = jsonArray.length() == dbDiseaseJSONArray2!!.length()
        }
        return isSelected
    }

        // validate request: focuses the first missing item and shows a message, otherwise saves the major crop data
    private fun validatemajorCropRequest1(callback: StepperLayout.OnNextClickedCallback) {
        // Any exception in here, such as a `!!` on an unbound view or a null spinner item, is
        // printed and swallowed. No toast is shown, nothing is saved and the callback is not
        // passed on, so the step stays where it is.
        try {
            // These reads use `!!`, so each of these views must be bound before a Next click. A
            // null one ends the method in the catch below before any message is shown.
            val variety = varietyEditText!!.text.toString()
            val height = heightEditText!!.text.toString()
            val canopy = canopyEditText!!.text.toString()
            val branches = branchesEditText!!.text.toString()
            val damage = damageEditText!!.text.toString()
            val sqrbranches = sqrBranchesEditText!!.text.toString()
            val sqrDamage = sqrDamageEditText!!.text.toString()
            val bud = budBranchesEditText!!.text.toString()
            val budDmg = budDamageEditText!!.text.toString()
            val flower = flowerBranchesEditText!!.text.toString()
            val flowerDmg = flowerDamageEditText!!.text.toString()
            val fruit = fruitBranchesEditText!!.text.toString()
            val fruitDmg = fruitDamageEditText!!.text.toString()
            val pod = podBranchesEditText!!.text.toString()
            val podDmg = podDamageEditText!!.text.toString()
            val boll = bollBranchesEditText!!.text.toString()
            val bollDmg = bollDamageEditText!!.text.toString()
            val grain = grainBranchesEditText!!.text.toString()
            val grainDmg = grainDamageEditText!!.text.toString()
            val npests = insectPestsEditText!!.text.toString()
            val ndefenders = naturalDefendersEditText!!.text.toString()
            val pdratio = pdRatioEditText!!.text.toString()
            // Photo names are compared exactly and case-sensitively, so "Chart" matches but
            // "chart" does not, and "major Crop Observation" must keep its lower-case first
            // letter.
            for (ffsphotolist in FFSPlotPhotoList) {
                if (ffsphotolist.name.equals("major Crop Observation")) {
                IsmajorCropObservationCapture = true
            }
            if(ffsphotolist.name.equals("Chart")){
                IsChartCapture=true
            }

            }

            // This is one else-if chain, so each tap reports only the first gap in this order and
            // focuses its view where one is named. Reordering the branches changes which field the
            // user is sent to first. With a safe call, a null view makes toString() give "null",
            // which counts as filled.
            if (dateTextView?.text.toString().isEmpty()) {
                dateTextView!!.parent.requestChildFocus(dateTextView, dateTextView)
                UIToastMessage.show(activity, "Please select major crop date of sowing")
            } else if (methodDropTextView?.text.toString().isEmpty()) {
                methodDropTextView!!.parent.requestChildFocus(
                    methodDropTextView,
                    methodDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop method of sowing")
            } else if (varietyDropTextView?.text.toString().isEmpty()) {
                varietyDropTextView!!.parent.requestChildFocus(
                    varietyDropTextView,
                    varietyDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop variety")
            } else if (varietyEditText!!.visibility == View.VISIBLE && varietyEditText?.text.toString()
                    .isEmpty()
            ) {
                varietyEditText!!.parent.requestChildFocus(varietyEditText, varietyEditText)
                UIToastMessage.show(activity, "Please enter major crop variety")
            } else if (irrigationMethodDropTextView?.text.toString().isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
                UIToastMessage.show(activity, "Please select irrigation method")
            } else if (heightEditText?.text.toString().isEmpty()) {
                heightEditText!!.parent.requestChildFocus(heightEditText, heightEditText)
                UIToastMessage.show(activity, "Please enter major crop height")
            } else if (canopyEditText?.text.toString().isEmpty()) {
                canopyEditText!!.parent.requestChildFocus(canopyEditText, canopyEditText)
                UIToastMessage.show(activity, "Please enter major crop canopy")
            } else if (branchesEditText?.text.toString().isEmpty()) {
                branchesEditText!!.parent.requestChildFocus(
                    branchesEditText,
                    branchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop  branches ")
            } else if (damageEditText?.text.toString().isEmpty()) {
                damageEditText!!.parent.requestChildFocus(damageEditText, damageEditText)
                UIToastMessage.show(activity, "Please enter major crop  damage branches")
            } else if (sqrBranchesEditText?.text.toString().isEmpty()) {
                sqrBranchesEditText!!.parent.requestChildFocus(
                    sqrBranchesEditText,
                    sqrBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop square ")
            } else if (sqrDamageEditText?.text.toString().isEmpty()) {
                sqrDamageEditText!!.parent.requestChildFocus(sqrDamageEditText, sqrDamageEditText)
                UIToastMessage.show(activity, "Please enter major crop damaged square  ")
            } else if (budBranchesEditText?.text.toString().isEmpty()) {
                budBranchesEditText!!.parent.requestChildFocus(
                    budBranchesEditText,
                    budBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop bud ")
            } else if (budDamageEditText?.text.toString().isEmpty()) {
                budDamageEditText!!.parent.requestChildFocus(budDamageEditText, budDamageEditText)
                UIToastMessage.show(activity, "Please enter major crop damaged bud  ")
            } else if (flowerBranchesEditText?.text.toString().isEmpty()) {
                flowerBranchesEditText!!.parent.requestChildFocus(
                    flowerBranchesEditText,
                    flowerBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop flowers ")
            } else if (flowerDamageEditText?.text.toString().isEmpty()) {
                flowerDamageEditText!!.parent.requestChildFocus(
                    flowerDamageEditText,
                    flowerDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged flowers  ")
            } else if (fruitBranchesEditText?.text.toString().isEmpty()) {
                fruitBranchesEditText!!.parent.requestChildFocus(
                    fruitBranchesEditText,
                    fruitBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop fruit ")
            } else if (fruitDamageEditText?.text.toString().isEmpty()) {
                fruitDamageEditText!!.parent.requestChildFocus(
                    fruitDamageEditText,
                    fruitDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged fruit  ")
            } else if (podBranchesEditText?.text.toString().isEmpty()) {
                podBranchesEditText!!.parent.requestChildFocus(podBranchesEditText, podBranchesEditText)
                UIToastMessage.show(activity, "Please enter major crop pod ")
            } else if (podDamageEditText?.text.toString().isEmpty()) {
                podDamageEditText!!.parent.requestChildFocus(podDamageEditText, podDamageEditText)
                UIToastMessage.show(activity, "Please enter major crop damaged pod  ")
            } else if (bollBranchesEditText?.text.toString().isEmpty()) {
                bollBranchesEditText!!.parent.requestChildFocus(
                    bollBranchesEditText,
                    bollBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop boll ")
            } else if (bollDamageEditText?.text.toString().isEmpty()) {
                bollDamageEditText!!.parent.requestChildFocus(
                    bollDamageEditText,
                    bollDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged boll  ")
            } else if (grainBranchesEditText?.text.toString().isEmpty()) {
                grainBranchesEditText!!.parent.requestChildFocus(
                    grainBranchesEditText,
                    grainBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop ear heads ")
            } else if (grainDamageEditText?.text.toString().isEmpty()) {
                grainDamageEditText!!.parent.requestChildFocus(
                    grainDamageEditText,
                    grainDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged ear heads  ")
            }
            else if (major_pests.size == 0) {
                pestDropTextView!!.parent.requestChildFocus(pestDropTextView, pestDropTextView)
                UIToastMessage.show(activity, "Please select major crop pests")
            } else if (major_defenders.size == 0) {
                defenderDropTextView!!.parent.requestChildFocus(
                    defenderDropTextView,
                    defenderDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop defenders")
            } else if (major_diseaseAndseverity.size == 0) {
                diseasesTypeDropTextView!!.parent.requestChildFocus(
                    diseasesTypeDropTextView,
                    diseasesTypeDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop disease and severity")
            } else if (npests.isEmpty()) {
                UIToastMessage.show(activity, "Please enter major crop no of pests insects")
            } else if (ndefenders.isEmpty()) {
                UIToastMessage.show(
                    activity,
                    "Please enter major crop number of natural defenders"
                )
            }
            else if (weedsTypeDropTextView?.text.toString().isEmpty()) {
                weedsTypeDropTextView!!.parent.requestChildFocus(
                    weedsTypeDropTextView,
                    weedsTypeDropTextView
                )
                UIToastMessage.show(activity, "Please select weeds types & intensity")
            } else if (rodentDropTextView?.text.toString().isEmpty()) {
                rodentDropTextView!!.parent.requestChildFocus(
                    rodentDropTextView,
                    rodentDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop rodent damage")
            } else if (soilCondDropTextView?.text.toString().isEmpty()) {
                soilCondDropTextView!!.parent.requestChildFocus(
                    soilCondDropTextView,
                    soilCondDropTextView
                )
                UIToastMessage.show(activity, "Please select soil condition")
            } else if (weatherCondDropTextView?.text.toString().isEmpty()) {
                weatherCondDropTextView!!.parent.requestChildFocus(
                    weatherCondDropTextView,
                    weatherCondDropTextView
                )
                UIToastMessage.show(activity, "Please select weather condition")
            } else if (windCondDropTextView?.text.toString().isEmpty()) {
                windCondDropTextView!!.parent.requestChildFocus(
                    windCondDropTextView,
                    windCondDropTextView
                )
                UIToastMessage.show(activity, "Please select wind condition")
            } else if (rainfallDropTextView?.text.toString().isEmpty()) {
                rainfallDropTextView!!.parent.requestChildFocus(
                    rainfallDropTextView,
                    rainfallDropTextView
                )
                UIToastMessage.show(activity, "Please select rainfall condition")
            }
            else if (spinner_major?.selectedItem!!.equals("Select")) {
                spinner_major!!.parent.requestChildFocus(spinner_major, spinner_major)
                UIToastMessage.show(
                    activity,
                    "Please select major crop condition by eye observation"
                )
            } else if (check_major_crop_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of major crop observation ")
            }
            else if (check_chart_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of chart ")
            }
            else {
                // This is the only place the callback leaves this method, and it is never invoked
                // here directly. Advancing the step is left to Insert_FFS_major_Crop.
                Insert_FFS_major_Crop("true", callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Saves the major crop observation; it is marked complete only when every field,
    // list and photo is filled in and a crop condition other than "Select" is chosen.
    private fun validatemajorCropRequest2(callback: StepperLayout.OnNextClickedCallback) {
        // Each "!!" throws if its view has not been bound yet.
        try {
            val variety = varietyEditText!!.text.toString()
            val height = heightEditText!!.text.toString()
            val canopy = canopyEditText!!.text.toString()
            val branches = branchesEditText!!.text.toString()
            val damage = damageEditText!!.text.toString()
            val sqrBranches = sqrBranchesEditText!!.text.toString()
            val sqrDamage = sqrDamageEditText!!.text.toString()
            val budBranches = budBranchesEditText!!.text.toString()
            val budDamage = budDamageEditText!!.text.toString()
            val flowerBranches = flowerBranchesEditText!!.text.toString()
            val flowerDamage = flowerDamageEditText!!.text.toString()
            val fruitBranches = fruitBranchesEditText!!.text.toString()
            val fruitDamage = fruitDamageEditText!!.text.toString()
            val podBranches = podBranchesEditText!!.text.toString()
            val podDamage = podDamageEditText!!.text.toString()
            val bollBranches = bollBranchesEditText!!.text.toString()
            val bollDamage = bollDamageEditText!!.text.toString()
            val grainBranches = grainBranchesEditText!!.text.toString()
            val grainDamage = grainDamageEditText!!.text.toString()

            val npests = insectPestsEditText!!.text.toString()
            val ndefenders = naturalDefendersEditText!!.text.toString()
            pdRatioEditText!!.text.toString()

            // This is null when the spinner has no selection; the "!!" below then throws and the
            // catch skips saving.
            val major_crop_condition = spinner_major?.selectedItem
            // The && chain stops at the first failed check, so the spinner's "!!" and the list and
            // photo getters run only when every earlier check passes.
            if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0
                            && varietyEditText!!.visibility == View.VISIBLE && variety.isNotEmpty() && irrigationMethodId != 0
                            && height.isNotEmpty() && canopy.isNotEmpty() && branches.isNotEmpty() && damage.isNotEmpty()
                            && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                            && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty() && fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty()
                            && podBranches.isNotEmpty() && podDamage.isNotEmpty() && bollBranches.isNotEmpty() && bollDamage.isNotEmpty()
                            && grainBranches.isNotEmpty() && grainDamage.isNotEmpty() && major_pests.isNotEmpty() &&
                            major_defenders.isNotEmpty() && major_diseaseAndseverity.isNotEmpty() && npests.isNotEmpty() && ndefenders.isNotEmpty()
                            && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                            && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && major_crop_condition!! != "Select" && check_major_crop_PhotoList.isNotEmpty() && check_chart_PhotoList.isNotEmpty()
            ) {
                // The flag is passed as a string, not a Boolean.
                Insert_FFS_major_Crop("true", callback)
            } else {
                // Same checks as above without the variety field's visibility and text, so a
                // hidden or empty variety field still saves as complete whenever everything else
                // is filled.
                if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 &&
                        varietyId != 0 && irrigationMethodId != 0
                        && height.isNotEmpty() && canopy.isNotEmpty() && branches.isNotEmpty() && damage.isNotEmpty()
                        && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                        && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty() && fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty()
                        && podBranches.isNotEmpty() && podDamage.isNotEmpty() && bollBranches.isNotEmpty() && bollDamage.isNotEmpty()
                        && grainBranches.isNotEmpty() && grainDamage.isNotEmpty() && major_pests.isNotEmpty() &&
                        major_defenders.isNotEmpty() && major_diseaseAndseverity.isNotEmpty() && npests.isNotEmpty() && ndefenders.isNotEmpty()
                        && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                        && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && major_crop_condition!! != "Select" && check_major_crop_PhotoList.isNotEmpty() && check_chart_PhotoList.isNotEmpty()
                ) {
                    Insert_FFS_major_Crop("true", callback)
                } else {
                    // Incomplete data is still saved, marked "false", so any missing field never
                    // blocks moving on.
                    Insert_FFS_major_Crop("false", callback)
                }
            }
        } catch (e: Exception) {
            // A missing view or empty selection lands here, so nothing is saved and the callback
            // is not passed on.
            e.printStackTrace()
        }
    }

    // Checks the inter-crop observation form and its photos, then saves it as complete.
    private fun validateInterCropRequest1(callback: StepperLayout.OnNextClickedCallback) {
        // Every !! in this block throws NullPointerException if its view was never bound. The
        // catch swallows it and the callback is never called, so the step stays put and no message
        // is shown.
        try {
            var invt1: String? =
                varietyEditText2!!.text.toString()
            var inht1: String? =
                heightEditText2!!.text.toString()
            var incanopy1: String? =
                canopyEditText2!!.text.toString()

            var insqrBranch1: String? =
                branchesEditText2!!.text.toString()
            var insqrBranchD1: String? =
                damageEditText2!!.text.toString()

            // Stage counts come in pairs, total then damaged, and each pair is checked in that
            // same order below.
            var insqr1: String = sqrBranchesEditText2!!.text.toString()
            var insqrD1: String = sqrDamageEditText2!!.text.toString()
            var inbud1: String = budBranchesEditText2!!.text.toString()
            var inbudD1: String = budDamageEditText2!!.text.toString()

            var inflw2: String = flowerBranchesEditText2!!.text.toString()
            var inflwD2: String = flowerDamageEditText2!!.text.toString()
            var inFrt2: String = fruitBranchesEditText2!!.text.toString()
            var infruitD2: String = fruitDamageEditText2!!.text.toString()
            var inPod2: String = podBranchesEditText2!!.text.toString()
            var inpodD2: String = podDamageEditText2!!.text.toString()
            var inBoll3: String = bollBranchesEditText2!!.text.toString()
            var inBollD3: String = bollDamageEditText2!!.text.toString()
            var inGrain3: String = grainBranchesEditText2!!.text.toString()
            var inGrainD3: String = grainDamageEditText2!!.text.toString()

            // inp_d and ind_d are the values the two count checks further down test. Each view's
            // text is read once here, before any check runs.
            var inp_d: String =
                insectPestsEditText2!!.text.toString()
            var ind_d: String =
                naturalDefendersEditText2!!.text.toString()
            var indf_pest_d: String =
                pdRatioEditText2!!.text.toString()
            // These flags are only ever set to true here and never cleared by this method, so once
            // a photo name is seen its flag stays on for later calls. Names must match exactly,
            // including case.
            for (ffsphotolist in FFSPlotPhotoList) {

                if (ffsphotolist.name == "Inter Crop Observation") {
                    IsInterCropObservationCapture = true
                }
                if (ffsphotolist.name == "Chart") {
                    IsChartCapture = true
                }

            }
            // A null view still passes this kind of check. null?.text.toString() gives the text
            // "null", which is not empty, so only a bound view with blank text is rejected. Every
            // ?.text check below works the same way.
            if (dateTextView2?.text.toString().isEmpty()) {
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // is shown. requestChildFocus asks the parent to bring that field into view.
                // Reordering this chain changes which missing field the user is sent to first.
                dateTextView2!!.parent.requestChildFocus(dateTextView2, dateTextView2)
                UIToastMessage.show(activity, "Please select inter crop date of sowing")
            } else if (methodDropTextView2?.text.toString().isEmpty()) {
                methodDropTextView2!!.parent.requestChildFocus(methodDropTextView2, methodDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop method of sowing")
            } else if (varietyDropTextView2?.text.toString().isEmpty()) {
                varietyDropTextView2!!.parent.requestChildFocus(varietyDropTextView2, varietyDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop variety")
            } else if (varietyEditText2!!.visibility == View.VISIBLE && varietyEditText2?.text.toString().isEmpty()) {
                varietyEditText2!!.parent.requestChildFocus(varietyEditText2, varietyEditText2)
                UIToastMessage.show(activity, "Please enter inter crop variety")
            } else if (irrigationMethodDropTextView?.text.toString().isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
                UIToastMessage.show(activity, "Please select irrigation method")
            } else if (heightEditText2?.text.toString().isEmpty()) {
                heightEditText2!!.parent.requestChildFocus(heightEditText2, heightEditText2)
                UIToastMessage.show(activity, "Please enter inter crop plant height")
            } else if (canopyEditText2?.text.toString().isEmpty()) {
                canopyEditText2!!.parent.requestChildFocus(canopyEditText2, canopyEditText2)
                UIToastMessage.show(activity, "Please enter inter crop plant canopy")
            } else if (branchesEditText2?.text.toString().isEmpty()) {
                branchesEditText2!!.parent.requestChildFocus(branchesEditText2, branchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop plant branches ")
            } else if (damageEditText2?.text.toString().isEmpty()) {
                damageEditText2!!.parent.requestChildFocus(damageEditText2, damageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop branches damage ")
            } else if (sqrBranchesEditText2?.text.toString().isEmpty()) {
                sqrBranchesEditText2!!.parent.requestChildFocus(
                    sqrBranchesEditText2,
                    sqrBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop square ")
            } else if (sqrDamageEditText2?.text.toString().isEmpty()) {
                sqrDamageEditText2!!.parent.requestChildFocus(sqrDamageEditText2, sqrDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop square  damaged")
            } else if (budBranchesEditText2?.text.toString().isEmpty()) {
                budBranchesEditText2!!.parent.requestChildFocus(
                    budBranchesEditText2,
                    budBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop bud ")
            } else if (budDamageEditText2?.text.toString().isEmpty()) {
                budDamageEditText2!!.parent.requestChildFocus(budDamageEditText2, budDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop bud damaged")
            } else if (flowerBranchesEditText2?.text.toString().isEmpty()) {
                flowerBranchesEditText2!!.parent.requestChildFocus(
                    flowerBranchesEditText2,
                    flowerBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop flowers ")
            } else if (flowerDamageEditText2?.text.toString().isEmpty()) {
                flowerDamageEditText2!!.parent.requestChildFocus(
                    flowerDamageEditText2,
                    flowerDamageEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop damaged flowers")
            } else if (fruitBranchesEditText2?.text.toString().isEmpty()) {
                fruitBranchesEditText2!!.parent.requestChildFocus(
                    fruitBranchesEditText2,
                    fruitBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop fruit ")
            } else if (fruitDamageEditText2?.text.toString().isEmpty()) {
                fruitDamageEditText2!!.parent.requestChildFocus(
                    fruitDamageEditText2,
                    fruitDamageEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop damaged fruit  ")
            } else if (podBranchesEditText2?.text.toString().isEmpty()) {
                podBranchesEditText2!!.parent.requestChildFocus(podBranchesEditText2, podBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop pod ")
            } else if (podDamageEditText2?.text.toString().isEmpty()) {
                podDamageEditText2!!.parent.requestChildFocus(podDamageEditText2, podDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged pod ")
            } else if (bollBranchesEditText2?.text.toString().isEmpty()) {
                bollBranchesEditText2!!.parent.requestChildFocus(
                    bollBranchesEditText2,
                    bollBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop boll")
            } else if (bollDamageEditText2?.text.toString().isEmpty()) {
                bollDamageEditText2!!.parent.requestChildFocus(bollDamageEditText2, bollDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged boll")
            } else if (grainBranchesEditText2?.text.toString().isEmpty()) {
                grainBranchesEditText2!!.parent.requestChildFocus(
                    grainBranchesEditText2,
                    grainBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop ear heads ")
            } else if (grainDamageEditText2?.text.toString().isEmpty()) {
                grainDamageEditText2!!.parent.requestChildFocus(
                    grainDamageEditText2,
                    grainDamageEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop damaged ear heads  ")
            } else if (inter_pests.isEmpty()) {
                pestDropTextView2!!.parent.requestChildFocus(pestDropTextView2, pestDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop pests")
            } else if (inter_defenders.isEmpty()) {
                defenderDropTextView2!!.parent.requestChildFocus(
                    defenderDropTextView2,
                    defenderDropTextView2
                )
                UIToastMessage.show(activity, "Please select inter crop defenders")
            } else if (inter_diseaseAndseverity.isEmpty()) {
                diseasesTypeDropTextView2!!.parent.requestChildFocus(
                    diseasesTypeDropTextView2,
                    diseasesTypeDropTextView2
                )
                UIToastMessage.show(activity, "Please select inter crop disease and severity")
            }  else if (inp_d.isEmpty()) {
                UIToastMessage.show(activity, "Please enter inter crop no of pests insects")
            } else if (ind_d.isEmpty()) {
                UIToastMessage.show(activity, "Please enter inter crop number of natural defenders")
            } else if (weedsTypeDropTextView?.text.toString().isEmpty()) {
                weedsTypeDropTextView!!.parent.requestChildFocus(
                    weedsTypeDropTextView,
                    weedsTypeDropTextView
                )
                UIToastMessage.show(activity, "Please select weeds types & intensity")
            } else if (rodentDropTextView2?.text.toString().isEmpty()) {
                rodentDropTextView2!!.parent.requestChildFocus(
                    rodentDropTextView2,
                    rodentDropTextView2
                )
                UIToastMessage.show(activity, "Please select inter crop rodent damage")
            } else if (soilCondDropTextView?.text.toString().isEmpty()) {
                soilCondDropTextView!!.parent.requestChildFocus(soilCondDropTextView, soilCondDropTextView)
                UIToastMessage.show(activity, "Please select soil condition")
            } else if (weatherCondDropTextView?.text.toString().isEmpty()) {
                weatherCondDropTextView!!.parent.requestChildFocus(
                    weatherCondDropTextView,
                    weatherCondDropTextView
                )
                UIToastMessage.show(activity, "Please select weather condition")
            } else if (windCondDropTextView?.text.toString().isEmpty()) {
                windCondDropTextView!!.parent.requestChildFocus(windCondDropTextView, windCondDropTextView)
                UIToastMessage.show(activity, "Please select wind condition")
            } else if (rainfallDropTextView?.text.toString().isEmpty()) {
                rainfallDropTextView!!.parent.requestChildFocus(
                    rainfallDropTextView,
                    rainfallDropTextView
                )
                UIToastMessage.show(activity, "Please select rainfall condition")
            } else if (spinner_Inter?.selectedItem!!.equals("Select")) {
                spinner_Inter!!.parent.requestChildFocus(spinner_Inter, spinner_Inter)
                UIToastMessage.show(activity, "Please select inter crop condition by eye observation")
            } else if (check_inter_crop_PhotoList.isEmpty()) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of inter crop observation ")
            } else if (check_chart_PhotoList.isEmpty()) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of chart ")
            } else {
                // This is reached only when every check above passes. The callback is handed on,
                // so moving to the next step is left to Insert_FFS_Inter_Crop. "true" is passed as
                // text, not as a Boolean.
                Insert_FFS_Inter_Crop("true", callback)


            }
        } catch (e: Exception) {
            // Any exception, including an empty spinner or an unbound view, ends here with no
            // toast and no callback. The user stays on this step with no reason given.
            e.printStackTrace()


        }
    }

    // Validates the inter-crop observation form and saves the inter-crop record,
    // marked complete ("true") only when every required field, list and photo is present.
    private fun validateInterCropRequest2(callback: StepperLayout.OnNextClickedCallback) {

        // Any exception thrown in here is only printed. Insert_FFS_Inter_Crop is then not reached,
        // so the callback is never passed on from this call.
        try {
            // Each !! throws if its view was not bound before Next, which lands in the catch
            // below.
            val variety2 = this.varietyEditText2!!.text.toString()
            val height2 = this.heightEditText2!!.text.toString()
            val canopy2 = this.canopyEditText2!!.text.toString()
            val branches2 = this.branchesEditText2!!.text.toString()
            val damage2 = this.damageEditText2!!.text.toString()
            val sqrBranches2 = this.sqrBranchesEditText2!!.text.toString()
            val sqrDamage2 = this.sqrDamageEditText2!!.text.toString()
            val budBranches2 = this.budBranchesEditText2!!.text.toString()
            val budDamage2 = this.budDamageEditText2!!.text.toString()
            val flowerBranches2 = this.flowerBranchesEditText2!!.text.toString()
            val flowerDamage2 = this.flowerDamageEditText2!!.text.toString()
            val fruitBranches2 = this.fruitBranchesEditText2!!.text.toString()
            val fruitDamage2 = this.fruitDamageEditText2!!.text.toString()
            val podBranches2 = this.podBranchesEditText2!!.text.toString()
            val podDamage2 = this.podDamageEditText2!!.text.toString()
            val bollBranches2 = this.bollBranchesEditText2!!.text.toString()
            val bollDamage2 = this.bollDamageEditText2!!.text.toString()
            val grainBranches2 = this.grainBranchesEditText2!!.text.toString()
            val grainDamage2 = this.grainDamageEditText2!!.text.toString()
            val npests2 = this.insectPestsEditText2!!.text.toString()
            val ndefenders2 = this.naturalDefendersEditText2!!.text.toString()
            this.pdRatioEditText2!!.text.toString()
            // selectedItem is null when the spinner is missing or has no items. In that case the
            // `?.equals(...)!!` check throws NullPointerException instead of evaluating to false.
            val inter_crop_condition = spinner_Inter?.selectedItem
            // Every id must be non-zero and every text and list non-empty. The spinner must also
            // be off its "Select" entry, and both photo lists need at least one item. A null
            // dateOfSowingServer2 throws here rather than failing the check.
            if (dateOfSowingServer2!!.length > 0 && methodSowingID2 != 0 && varietyId2 != 0 && varietyEditText2!!.visibility == View.VISIBLE && variety2.length > 0 &&
                    irrigationMethodId != 0 && height2.length > 0 && canopy2.length > 0 && branches2.length > 0 && damage2.length > 0 && sqrBranches2.length > 0 && sqrDamage2.length > 0 &&
                    budBranches2.length > 0 && budDamage2.length > 0 && flowerBranches2.length > 0 && flowerDamage2.length > 0 && fruitBranches2.length > 0 && fruitDamage2.length > 0 &&
                    podBranches2.length > 0 && podDamage2.length > 0 && bollBranches2.length > 0 && bollDamage2.length > 0 && grainBranches2.length > 0 && grainDamage2.length > 0 &&
                    inter_pests.size != 0 && inter_defenders.size != 0 && inter_diseaseAndseverity.size != 0 && npests2.length > 0 && ndefenders2.length > 0 && weedsTypeId != 0 && rodentDamageId2 != 0 &&
                    soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !(inter_crop_condition?.equals("Select"))!! && check_inter_crop_PhotoList.size != 0 &&
                    check_chart_PhotoList.size != 0) {

                Insert_FFS_Inter_Crop("true", callback)
            } else if (dateOfSowingServer2!!.length > 0 && methodSowingID2 != 0 && varietyId2 != 0 &&
                    irrigationMethodId != 0 && height2.length > 0 && canopy2.length > 0 && branches2.length > 0 && damage2.length > 0 && sqrBranches2.length > 0 && sqrDamage2.length > 0 &&
                    budBranches2.length > 0 && budDamage2.length > 0 && flowerBranches2.length > 0 && flowerDamage2.length > 0 && fruitBranches2.length > 0 && fruitDamage2.length > 0 &&
                    podBranches2.length > 0 && podDamage2.length > 0 && bollBranches2.length > 0 && bollDamage2.length > 0 && grainBranches2.length > 0 && grainDamage2.length > 0 &&
                    inter_pests.size != 0 && inter_defenders.size != 0 && inter_diseaseAndseverity.size != 0 && npests2.length > 0 && ndefenders2.length > 0 && weedsTypeId != 0 &&
                    rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !(inter_crop_condition?.equals("Select"))!! &&
                    check_inter_crop_PhotoList.size != 0 && check_chart_PhotoList.size != 0) {
                Insert_FFS_Inter_Crop("true", callback)
            } else {
                // Incomplete forms are still saved, flagged "false", rather than blocking the
                // step.
                Insert_FFS_Inter_Crop("false", callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // Checks the observation form in order, focuses the first missing entry and shows a message;
    // saves the plot as complete when everything is filled in.
    private fun validateRequest1(callback: StepperLayout.OnNextClickedCallback)
    {
        // Any exception in this method is caught and only printed. That includes a null view hit
        // by !!, a photo with a null name, or an empty spinner. Nothing is saved, no message is
        // shown, and the step does not move on.
        try {

            // Each field's text is read once up front. Every view reference must be bound by now,
            // because a null one throws here before any message can be shown.
            varietyEditText!!.text.toString()
            heightEditText!!.text.toString()
            canopyEditText!!.text.toString()
            branchesEditText!!.text.toString()
            damageEditText!!.text.toString()
            sqrBranchesEditText!!.text.toString()
            sqrDamageEditText!!.text.toString()
            budBranchesEditText!!.text.toString()
            budDamageEditText!!.text.toString()
            flowerBranchesEditText!!.text.toString()
            flowerDamageEditText!!.text.toString()
            fruitBranchesEditText!!.text.toString()
            fruitDamageEditText!!.text.toString()
            podBranchesEditText!!.text.toString()
            podDamageEditText!!.text.toString()
            bollBranchesEditText!!.text.toString()
            bollDamageEditText!!.text.toString()
            grainBranchesEditText!!.text.toString()
            grainDamageEditText!!.text.toString()
            // These four values are kept and tested near the end of the chain. They are a snapshot
            // taken before any focus change or toast.
            val majorCropNoOfPests =
                    insectPestsEditText!!.text.toString()
            val majorCropDefenders =
                    naturalDefendersEditText!!.text.toString()
            pdRatioEditText!!.text.toString()
            varietyEditText2!!.text.toString()
            heightEditText2!!.text.toString()
            canopyEditText2!!.text.toString()
            branchesEditText2!!.text.toString()
            damageEditText2!!.text.toString()
            sqrBranchesEditText2!!.text.toString()
            sqrDamageEditText2!!.text.toString()
            budBranchesEditText2!!.text.toString()
            budDamageEditText2!!.text.toString()
            flowerBranchesEditText2!!.text.toString()
            flowerDamageEditText2!!.text.toString()
            fruitBranchesEditText2!!.text.toString()
            fruitDamageEditText2!!.text.toString()
            podBranchesEditText2!!.text.toString()
            podDamageEditText2!!.text.toString()
            bollBranchesEditText2!!.text.toString()
            bollDamageEditText2!!.text.toString()
            grainBranchesEditText2!!.text.toString()
            grainDamageEditText2!!.text.toString()
            val inter_majorCropNoOfPests =
                    insectPestsEditText2!!.text.toString()
            val inter_majorCropDefenders =
                    naturalDefendersEditText2!!.text.toString()
            pdRatioEditText2!!.text.toString()

            // Names are matched exactly and case-sensitively, so a photo named "Major Crop
            // Observation" sets no flag. This loop only ever sets the flags to true and never back
            // to false.
            for (ffsphotolist in FFSPlotPhotoList) {
                // name!! throws on a photo with a null name. The catch below then ends the whole
                // validation without a message.
                if (ffsphotolist.name!! == "major Crop Observation") {
                    IsmajorCropObservationCapture = true
                }
                if (ffsphotolist.name!! == "Inter Crop Observation") {
                    IsInterCropObservationCapture = true
                }
                if (ffsphotolist.name!! == "Chart") {
                    IsChartCapture = true
                }
            }

            // The template turns a null view into the text "null", which is not empty. So this
            // kind of check fails only for a bound view whose text is empty.
            if ("${dateTextView?.text}".isEmpty()) {
                // Passing the field as both child and focused view asks its direct parent to bring
                // that field into focus. This happens before the toast names the missing entry.
                dateTextView!!.parent.requestChildFocus(
                    dateTextView,
                    dateTextView
                )
                UIToastMessage.show(
                    activity, "Please select major crop date of sowing"
                )
                return
            }
                else if ("${dateTextView2?.text}".isEmpty()) {
                dateTextView2!!.parent.requestChildFocus(
                    dateTextView2,
                    dateTextView2
                )
                UIToastMessage.show(
                    activity, "Please select inter crop date of sowing"
                )
                return
             }
             else if ("${methodDropTextView?.text}".isEmpty()) {
            methodDropTextView!!.parent.requestChildFocus(
                methodDropTextView,
                methodDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop method of sowing"
            )
            return
        }
            else if ("${methodDropTextView2?.text}".isEmpty()) {
            methodDropTextView2!!.parent.requestChildFocus(
                methodDropTextView2,
                methodDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop method of sowing"
            )
            return
        }
            else if ("${varietyDropTextView?.text}".isEmpty()) {
                varietyDropTextView!!.parent.requestChildFocus(
                    varietyDropTextView,
                    varietyDropTextView
                )
                UIToastMessage.show(
                    activity, "Please select major crop variety"
                )
                return
            }
            else if ("${varietyDropTextView2?.text}".isEmpty()) {
            varietyDropTextView2!!.parent.requestChildFocus(
                varietyDropTextView2,
                varietyDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop variety"
            )
            return
        }
            // The typed variety is required only while its field is shown. A hidden field is
            // skipped even when it is empty.
            if (varietyEditText!!.visibility==View.VISIBLE) {
                if ("${varietyEditText?.text}".isEmpty()) {
                    varietyEditText!!.parent.requestChildFocus(varietyEditText, varietyEditText)
                    UIToastMessage.show(activity, "Please enter major crop variety")
                    return
                }
            }
            if (varietyEditText2!!.visibility==View.VISIBLE) {
                if ("${varietyEditText2?.text}".isEmpty()) {
                    varietyEditText2!!.parent.requestChildFocus(varietyEditText2, varietyEditText2)
                    UIToastMessage.show(activity, "Please enter inter crop variety")
                    return
                }
             }
             // This chain is separate from the one above but runs in the same strict order. Each
             // failing branch returns, so only the first missing entry is reported and focused.
             if ("${irrigationMethodDropTextView?.text}".isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
                UIToastMessage.show(
                    activity, "Please select irrigation method"
                )
                return
            }
            else if ("${heightEditText?.text}".isEmpty()) {
                heightEditText!!.parent.requestChildFocus(
                        heightEditText,
                        heightEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop height"
                )
                return
            }
            else if ("${heightEditText2?.text}".isEmpty()) {
            heightEditText2!!.parent.requestChildFocus(
                heightEditText2,
                heightEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop height"
            )
            return
        }
            else if ("${canopyEditText?.text}".isEmpty()) {
                canopyEditText!!.parent.requestChildFocus(
                        canopyEditText,
                        canopyEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop canopy"
                )
                return
            }
            else if ("${canopyEditText2?.text}".isEmpty()) {
            canopyEditText2!!.parent.requestChildFocus(
                canopyEditText2,
                canopyEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop canopy"
            )
            return
        }
            else if ("${branchesEditText?.text}".isEmpty()) {
                branchesEditText!!.parent.requestChildFocus(
                        branchesEditText,
                        branchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop  branches "
                )
                return
            }
            else if ("${branchesEditText2?.text}".isEmpty()) {
            branchesEditText2!!.parent.requestChildFocus(
                branchesEditText2,
                branchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop  branches "
            )
            return
        }
            else if ("${damageEditText?.text}".isEmpty()) {
                damageEditText!!.parent.requestChildFocus(
                        damageEditText,
                        damageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop  damage branches"
                )
                return
            }
            else if ("${damageEditText2?.text}".isEmpty()) {
            damageEditText2!!.parent.requestChildFocus(
                damageEditText2,
                damageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop  damage branches"
            )
            return
        }
            else if ("${sqrBranchesEditText?.text}".isEmpty()) {
                sqrBranchesEditText!!.parent.requestChildFocus(
                        sqrBranchesEditText,
                        sqrBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop square "
                )
                return
            }
            else if ("${sqrBranchesEditText2?.text}".isEmpty()) {
            sqrBranchesEditText2!!.parent.requestChildFocus(
                sqrBranchesEditText2,
                sqrBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop square "
            )
            return
        }
            else if ("${sqrDamageEditText?.text}".isEmpty()) {
                sqrDamageEditText!!.parent.requestChildFocus(
                        sqrDamageEditText,
                        sqrDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged square "
                )
                return
            }
            else if ("${sqrDamageEditText2?.text}".isEmpty()) {
            sqrDamageEditText2!!.parent.requestChildFocus(
                sqrDamageEditText2,
                sqrDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged square "
            )
            return
        }
            else if ("${budBranchesEditText?.text}".isEmpty()) {
                budBranchesEditText!!.parent.requestChildFocus(
                        budBranchesEditText,
                        budBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop bud "
                )
                return
            }
            else if ("${budBranchesEditText2?.text}".isEmpty()) {
            budBranchesEditText2!!.parent.requestChildFocus(
                budBranchesEditText2,
                budBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop bud "
            )
            return
        }
            else if ("${budDamageEditText?.text}".isEmpty()) {
                budDamageEditText!!.parent.requestChildFocus(
                        budDamageEditText,
                        budDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged bud "
                )
                return
            }
            else if ("${budDamageEditText2?.text}".isEmpty()) {
            budDamageEditText2!!.parent.requestChildFocus(
                budDamageEditText2,
                budDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged bud "
            )
            return
        }
            else if ("${flowerBranchesEditText?.text}".isEmpty()) {
                flowerBranchesEditText!!.parent.requestChildFocus(
                        flowerBranchesEditText,
                        flowerBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop flowers "
                )
                return
            }
            else if ("${flowerBranchesEditText2?.text}".isEmpty()) {
            flowerBranchesEditText2!!.parent.requestChildFocus(
                flowerBranchesEditText2,
                flowerBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop flowers "
            )
            return
        }
            else if ("${flowerDamageEditText?.text}".isEmpty()) {
                flowerDamageEditText!!.parent.requestChildFocus(
                        flowerDamageEditText,
                        flowerDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged flowers "
                )
                return
            }
            else if ("${flowerDamageEditText2?.text}".isEmpty()) {
            flowerDamageEditText2!!.parent.requestChildFocus(
                flowerDamageEditText2,
                flowerDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged flowers "
            )
            return
        }
            else if ("${fruitBranchesEditText?.text}".isEmpty()) {
                fruitBranchesEditText!!.parent.requestChildFocus(
                        fruitBranchesEditText,
                        fruitBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop fruit "
                )
                return
            }
            else if ("${fruitBranchesEditText2?.text}".isEmpty()) {
            fruitBranchesEditText2!!.parent.requestChildFocus(
                fruitBranchesEditText2,
                fruitBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop fruit "
            )
            return
        }
            else if ("${fruitDamageEditText?.text}".isEmpty()) {
                fruitDamageEditText!!.parent.requestChildFocus(
                        fruitDamageEditText,
                        fruitDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged fruit  "
                )
                return
            }
            else if ("${fruitDamageEditText2?.text}".isEmpty()) {
            fruitDamageEditText2!!.parent.requestChildFocus(
                fruitDamageEditText2,
                fruitDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged fruit  "
            )
            return
        }
            else if ("${podBranchesEditText?.text}".isEmpty()) {
                podBranchesEditText!!.parent.requestChildFocus(
                        podBranchesEditText,
                        podBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop pod "
                )
                return
            }
            else if ("${podBranchesEditText2?.text}".isEmpty()) {
            podBranchesEditText2!!.parent.requestChildFocus(
                podBranchesEditText2,
                podBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop pod "
            )
            return
        }
            else if ("${podDamageEditText?.text}".isEmpty()) {
                podDamageEditText!!.parent.requestChildFocus(
                        podDamageEditText,
                        podDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged pod  "
                )
                return
            }
            else if ("${podDamageEditText2?.text}".isEmpty()) {
            podDamageEditText2!!.parent.requestChildFocus(
                podDamageEditText2,
                podDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged pod  "
            )
            return
        }
            else if ("${bollBranchesEditText?.text}".isEmpty()) {
                bollBranchesEditText!!.parent.requestChildFocus(
                        bollBranchesEditText,
                        bollBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop boll "
                )
                return
            }
            else if ("${bollBranchesEditText2?.text}".isEmpty()) {
            bollBranchesEditText2!!.parent.requestChildFocus(
                bollBranchesEditText2,
                bollBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop boll "
            )
            return
        }
            else if ("${bollDamageEditText?.text}".isEmpty()) {
                bollDamageEditText!!.parent.requestChildFocus(
                        bollDamageEditText,
                        bollDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged boll  "
                )
                return
            }
            else if ("${bollDamageEditText2?.text}".isEmpty()) {
            bollDamageEditText2!!.parent.requestChildFocus(
                    bollDamageEditText2,
                bollDamageEditText2
            )
            UIToastMessage.show(
                    activity, "Please enter inter crop damaged boll  "
            )
            return
        }
            else if ("${grainBranchesEditText?.text}".isEmpty()) {
                grainBranchesEditText!!.parent.requestChildFocus(
                        grainBranchesEditText,
                        grainBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop ear heads "
                )
                return
            }
            else if ("${grainBranchesEditText2?.text}".isEmpty()) {
            grainBranchesEditText2!!.parent.requestChildFocus(
                grainBranchesEditText2,
                grainBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop ear heads "
            )
            return
        }
            else if ("${grainDamageEditText?.text}".isEmpty()) {
                grainDamageEditText!!.parent.requestChildFocus(
                        grainDamageEditText,
                        grainDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged ear heads"
                )
                return
            }
            else if ("${grainDamageEditText2?.text}".isEmpty()) {
            grainDamageEditText2!!.parent.requestChildFocus(
                grainDamageEditText2,
                grainDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged ear heads "
            )
            return
        }
            else if (major_pests.size==0) {
            pestDropTextView!!.parent.requestChildFocus(
                pestDropTextView,
                pestDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop pests"
            )
            return
        }
            else if (inter_pests.size==0) {
            pestDropTextView2!!.parent.requestChildFocus(
                pestDropTextView2,
                pestDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop pests"
            )
            return
        }
            else if (inter_defenders.size==0) {
            defenderDropTextView2!!.parent.requestChildFocus(
                defenderDropTextView2,
                defenderDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop defenders"
            )
            return
        }
            else if (major_defenders.size==0) {
            defenderDropTextView!!.parent.requestChildFocus(
                defenderDropTextView,
                defenderDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop defenders"
            )
            return
        }
            else if (major_diseaseAndseverity.size==0) {
            diseasesTypeDropTextView!!.parent.requestChildFocus(
                diseasesTypeDropTextView,
                diseasesTypeDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop disease and severity"
            )
            return
        }
            else if (inter_diseaseAndseverity.size==0) {
            diseasesTypeDropTextView2!!.parent.requestChildFocus(
                diseasesTypeDropTextView2,
                diseasesTypeDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop disease and severity"
            )
            return
        }
            else if (majorCropNoOfPests.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter major crop no of pests insects"
            )
            return
        }
            else if (inter_majorCropNoOfPests.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter inter crop no of pests insects"
            )
            return
        }
            else if (majorCropDefenders.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter major crop number of natural defenders"
            )
            return
        }
            else if (inter_majorCropDefenders.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter inter crop number of natural defenders"
            )
            return
        }
            else if ("${weedsTypeDropTextView?.text}".isEmpty()) {
            weedsTypeDropTextView!!.parent.requestChildFocus(
                weedsTypeDropTextView,
                weedsTypeDropTextView
            )
            UIToastMessage.show(
                activity, "Please select weeds types & intensity"
            )
            return
        }
            else if ("${rodentDropTextView?.text}".isEmpty()) {
            rodentDropTextView!!.parent.requestChildFocus(
                rodentDropTextView,
                rodentDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop rodent damage"
            )
            return
        }
            else if ("${rodentDropTextView2?.text}".isEmpty()) {
            rodentDropTextView2!!.parent.requestChildFocus(
                rodentDropTextView2,
                rodentDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop rodent damage"
            )
            return
        }
            else if ("${soilCondDropTextView?.text}".isEmpty()) {
            soilCondDropTextView!!.parent.requestChildFocus(
                soilCondDropTextView,
                soilCondDropTextView
            )
            UIToastMessage.show(
                activity, "Please select soil condition"
            )
            return
        }
            else if ("${weatherCondDropTextView?.text}".isEmpty()) {
            weatherCondDropTextView!!.parent.requestChildFocus(
                weatherCondDropTextView,
                weatherCondDropTextView
            )
            UIToastMessage.show(
                activity, "Please select weather condition"
            )
            return
        }
            else if ("${windCondDropTextView?.text}".isEmpty()) {
            windCondDropTextView!!.parent.requestChildFocus(
                windCondDropTextView,
                windCondDropTextView
            )
            UIToastMessage.show(
                activity, "Please select wind condition"
            )
            return
        }
            else if ("${rainfallDropTextView?.text}".isEmpty()) {
            rainfallDropTextView!!.parent.requestChildFocus(
                rainfallDropTextView,
                rainfallDropTextView
            )
            UIToastMessage.show(
                activity, "Please select rainfall condition"
            )
            return
        }
            else if (spinner_major?.selectedItem!! == "Select") {
                spinner_major!!.parent.requestChildFocus(
                        spinner_major,
                        spinner_major
                )
                UIToastMessage.show(
                        activity, "Please select major crop condition by eye observation"
                )
                return
            }

            else if (spinner_Inter?.selectedItem!! == "Select") {
            spinner_Inter!!.parent.requestChildFocus(
                spinner_Inter,
                spinner_Inter
            )
            UIToastMessage.show(
                activity, "Please select inter crop condition by eye observation"
            )
            return
        }
            else if (check_major_crop_PhotoList.size==0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(
                        activity, "Please click pictures of major crop observation "
                )
                return
            }
            else if (check_inter_crop_PhotoList.size==0) {
            image_name_dropTextView!!.parent.requestChildFocus(
                image_name_dropTextView,
                image_name_dropTextView
            )
            UIToastMessage.show(
                activity, "Please click pictures of inter crop observation "
            )
            return
        }
            else if (check_chart_PhotoList.size==0) {
            image_name_dropTextView!!.parent.requestChildFocus(
                image_name_dropTextView,
                image_name_dropTextView
            )
            UIToastMessage.show(
                activity, "Please click pictures of chart "
            )
            return
        }
            else {
                // This is reached only when every check above passes. The callback is handed on
                // here, and this method never calls it itself. So a failed check always leaves the
                // stepper on this step.
                Insert_FFSplot("true",callback)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // Saves the plot as complete ("true") only when every major and intercrop field, list,
    // condition and photo is filled in; otherwise saves it as incomplete ("false").
    private fun validateRequest2(callback: StepperLayout.OnNextClickedCallback) {


        try {
            val major_crop_date = dateOfSowingServer

            // All fields are read before any check, so one null view aborts the whole save, even
            // the incomplete "false" save, because the exception is caught below.
            val variety = varietyEditText!!.text.toString()
            val height = heightEditText!!.text.toString()
            val canopy = canopyEditText!!.text.toString()
            val branches = branchesEditText!!.text.toString()
            val damage = damageEditText!!.text.toString()
            val sqrBranches = sqrBranchesEditText!!.text.toString()
            val sqrDamage = sqrDamageEditText!!.text.toString()
            val budBranches = budBranchesEditText!!.text.toString()
            val budDamage = budDamageEditText!!.text.toString()
            val flowerBranches = flowerBranchesEditText!!.text.toString()
            val flowerDamage = flowerDamageEditText!!.text.toString()
            val fruitBranches = fruitBranchesEditText!!.text.toString()
            val fruitDamage = fruitDamageEditText!!.text.toString()
            val podBranches = podBranchesEditText!!.text.toString()
            val podDamage = podDamageEditText!!.text.toString()



            val bollBranches = bollBranchesEditText!!.text.toString()
            val bollDamage = bollDamageEditText!!.text.toString()
            val grainBranches = grainBranchesEditText!!.text.toString()
            val grainDamage = grainDamageEditText!!.text.toString()
            val npests = insectPestsEditText!!.text.toString()
            val ndefenders = naturalDefendersEditText!!.text.toString()

            val pdRatio = pdRatioEditText!!.text.toString()
            // A null selection makes the later ?.equals(...)!! throw, which lands in the catch and
            // saves nothing.
            val major_crop_condition = spinner_major?.selectedItem

                    //inter_crop ////////////

            val inter_crop_date = dateOfSowingServer2

            val variety2 = varietyEditText2!!.text.toString()
            val height2 = heightEditText2!!.text.toString()
            val canopy2 = canopyEditText2!!.text.toString()
            val branches2 = branchesEditText2!!.text.toString()
            val damage2 = damageEditText2!!.text.toString()
            val sqrBranches2 = sqrBranchesEditText2!!.text.toString()
            val sqrDamage2 = sqrDamageEditText2!!.text.toString()
            val budBranches2 = budBranchesEditText2!!.text.toString()
            val budDamage2 = budDamageEditText2!!.text.toString()
            val flowerBranches2 = flowerBranchesEditText2!!.text.toString()
            val flowerDamage2 = flowerDamageEditText2!!.text.toString()
            val fruitBranches2 = fruitBranchesEditText2!!.text.toString()
            val fruitDamage2 = fruitDamageEditText2!!.text.toString()
            val podBranches2 = podBranchesEditText2!!.text.toString()
            val podDamage2 = podDamageEditText2!!.text.toString()



            val bollBranches2 = bollBranchesEditText2!!.text.toString()
            val bollDamage2 = bollDamageEditText2!!.text.toString()
            val grainBranches2 = grainBranchesEditText2!!.text.toString()
            val grainDamage2 = grainDamageEditText2!!.text.toString()
            val npests2 = insectPestsEditText2!!.text.toString()
            val ndefenders2 = naturalDefendersEditText2!!.text.toString()
            val pdRatio2 = pdRatioEditText2!!.text.toString()
            val inter_crop_condition = spinner_Inter?.selectedItem




            // A field counts as filled when its text is non-empty, so spaces alone pass, and
            // nothing is parsed as a number here. Every condition in this branch is also in the
            // next one.
            if (varietyEditText!!.visibility == View.VISIBLE && variety.length > 0 && varietyEditText2!!.visibility == View.VISIBLE && variety2.length > 0 && major_crop_date.length > 0 && inter_crop_date.length > 0 &&
                methodSowingID != 0 &&  methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0 && irrigationMethodId != 0 &&
                height.length > 0 && height2.length > 0 && canopy.length > 0 && canopy2.length > 0 && branches.length > 0 && branches2.length > 0 && damage.length > 0 && damage2.length > 0 &&
                sqrBranches.length > 0 && sqrBranches2.length > 0 && sqrDamage.length > 0 && sqrDamage2.length > 0 && budBranches.length > 0 && budBranches2.length > 0 && budDamage.length > 0 && budDamage2.length > 0 &&
                flowerBranches.length > 0 && flowerBranches2.length > 0 && flowerDamage.length > 0 && flowerDamage2.length > 0 && fruitBranches.length > 0 && fruitBranches2.length > 0 && fruitDamage.length > 0 && fruitDamage2.length > 0 &&
                podBranches.length > 0 && podBranches2.length > 0 && podDamage.length > 0 && podDamage2.length > 0 && bollBranches.length > 0 && bollBranches2.length > 0 && bollDamage.length > 0 && bollDamage2.length > 0 &&
                grainBranches.length > 0 && grainBranches2.length > 0 && grainDamage.length > 0 && grainDamage2.length > 0 && major_pests.size != 0 && inter_pests.size != 0 && major_defenders.size != 0 &&  inter_defenders.size != 0 &&
                major_diseaseAndseverity.size != 0 &&inter_diseaseAndseverity.size != 0 && npests.length > 0 && npests2.length > 0 && ndefenders.length > 0 && ndefenders2.length > 0 &&
                weedsTypeId != 0 && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 &&
                        !major_crop_condition?.equals("Select")!! && !inter_crop_condition?.equals("Select")!! &&
                        check_major_crop_PhotoList.size != 0 && check_inter_crop_PhotoList.size != 0 && check_chart_PhotoList.size != 0) {


                // The completeness flag goes to Insert_FFSplot as the text "true" or "false", not
                // as a Boolean.
                Insert_FFSplot("true", callback)

            } else if ( major_crop_date.length > 0 && inter_crop_date.length > 0 &&
                methodSowingID != 0 &&  methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0 && irrigationMethodId != 0 &&
                height.length > 0 && height2.length > 0 && canopy.length > 0 && canopy2.length > 0 && branches.length > 0 && branches2.length > 0 && damage.length > 0 && damage2.length > 0 &&
                sqrBranches.length > 0 && sqrBranches2.length > 0 && sqrDamage.length > 0 && sqrDamage2.length > 0 && budBranches.length > 0 && budBranches2.length > 0 && budDamage.length > 0 && budDamage2.length > 0 &&
                flowerBranches.length > 0 && flowerBranches2.length > 0 && flowerDamage.length > 0 && flowerDamage2.length > 0 && fruitBranches.length > 0 && fruitBranches2.length > 0 && fruitDamage.length > 0 && fruitDamage2.length > 0 &&
                podBranches.length > 0 && podBranches2.length > 0 && podDamage.length > 0 && podDamage2.length > 0 && bollBranches.length > 0 && bollBranches2.length > 0 && bollDamage.length > 0 && bollDamage2.length > 0 &&
                grainBranches.length > 0 && grainBranches2.length > 0 && grainDamage.length > 0 && grainDamage2.length > 0 && major_pests.size != 0 && inter_pests.size != 0 && major_defenders.size != 0 &&  inter_defenders.size != 0 &&
                major_diseaseAndseverity.size != 0 &&inter_diseaseAndseverity.size != 0 && npests.length > 0 && npests2.length > 0 && ndefenders.length > 0 && ndefenders2.length > 0 &&
                weedsTypeId != 0 && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 &&
                        !major_crop_condition?.equals("Select")!! && !inter_crop_condition?.equals("Select")!! &&
                        check_major_crop_PhotoList.size != 0 && check_inter_crop_PhotoList.size != 0 && check_chart_PhotoList.size != 0

            ) {


                // Reached when every check above passes except the visibility and variety-text
                // ones, so a hidden or empty variety field still gives "true".
                Insert_FFSplot("true", callback)

            } else {
                // Reached when any field, list, id, spinner or photo list is empty or unset. The
                // data is still saved, flagged "false".
                Insert_FFSplot("false", callback)

            }
        } catch (e: Exception) {
            // Any exception thrown before Insert_FFSplot is called leaves the callback unused
            // here, so this method does not move the stepper on.
            e.printStackTrace()
        }
    }

    private fun onImageAction() {
        // Before API 23, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < 23) {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        } else {
            if (checkPermissionsIsEnabledOrNot()) {
                captureCamera()
            } else {
                requestMultiplePermission()
            }
        }
    }

    /*
     * Check if permission is enabled or not
     * */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The camera opens directly only when both camera and storage write permission are
        // granted.
        return if (permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED)
            true
        else {
            false
        }
    }

    /*
    * request permissions
    * */

    private fun requestMultiplePermission() {
        // Only the permissions not yet granted are requested.
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        if (permissionWrite != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(
            listPermissionsNeeded.toTypedArray(),
            PERMISSION_REQUEST_CODE
        )
    }

    /*
    * handle result for permissions
    * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            try {
                if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    captureCamera()
                } else {
                    UIToastMessage.show(activity, "Camera permission is required to take photos")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun dispatchTakePictureIntent() {
        val aiImageLoadingUtil = AIImageLoadingUtil(activity)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            // Create the File where the photo should go
            try {
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.OBSERVATION.id())
            } catch (ex: Exception) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Up to API 19 a plain file URI is passed; later versions get a content URI. The
                // authority string has to match the FileProvider declared for this app or
                // getUriForFile throws.
                val mImgURI: Uri = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    Uri.fromFile(photoFile)
                } else {
                    FileProvider.getUriForFile(
                        activity!!,
                        "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile!!
                    )
                }

                // The camera app writes the full-size photo to this URI, so the result is read
                // back from photoFile rather than from the returned intent data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // These grants let the receiving camera app read and write the content URI.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                // The first camera activity that resolves is chosen and targeted explicitly, so
                // the copied intent and its URI grants go to that one package.
                val listCam = activity!!.packageManager.queryIntentActivities(takePictureIntent, 0)
                val res = listCam[0]
                val packageName = res.activityInfo.packageName
                val intent = Intent(takePictureIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(packageName)

                // The result comes back in onActivityResult under CAMERA_CODE.
                startActivityForResult(intent, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage saves the bitmap to the shared image store and returns its URI as a string.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * This returns the DATA column of the first row for the URI, or "" when the query gives no
     * cursor.
     */
    fun getRealPathFromURI(uri: Uri?): String {
        val contentResolver = activity!!.contentResolver
        val cursor = contentResolver.query(uri!!, null, null, null, null)
        cursor?.let { it.moveToFirst() }
        val idx = if (cursor != null) {
            cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        } else 0
        return if (cursor != null) cursor.use { it.getString(idx) } else ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed captures are ignored. On success the image in photoFile is
        // compressed off the main thread, and asyncProcessFinish receives the result.
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            val aiImageLoadingUtil = AIImageLoadingUtils(activity)
            val asyncTask = AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this)
            asyncTask.execute("")
        }
    }

    /**
     * The compression task is expected to deliver the compressed file's path as a String. Any
     * other type makes the cast throw.
     */
    override fun asyncProcessFinish(output: Any) {
        val result = output as String
        DebugLog.getInstance().d("asyncProcessFinish=$result")
        // This gives latitude_longitude, for example "18.52_73.85". If either value was never set,
        // the text "null" appears in its place, as in "null_null".
        val latLong = "$locationLatitude1" + "_" + "$locationLongitude1"
        imgFile = File(result)
        Picasso.get().load(imgFile!!).fit().into(attch1ImageView)
        // The path and location are kept in settings under these keys so they can be read after
        // the fragment is gone.
        AppSettings.getInstance().setValue(activity, "kOBS_PATH1", result)
        AppSettings.getInstance().setValue(activity, "kOBS_FILE1_LOC", latLong)
    }

    /**
     * This builds a multipart upload of one observation image plus session fields. imgNumber
     * selects the file: 1 for imgFile, 2 for imgFile2.
     */
    private fun imageUploadRequest() {
        try {
            val session = AppSession(activity)
            val visit_number = session.visitNumber
            val scheduleId = session.scheduleId
            var imgName: String?
            DebugLog.getInstance().d("imgName=$imgFile")
            val params = HashMap<String, RequestBody>()
            params["timestamp"] = AppinventorApi.toRequestBody(session.timeStamp)
            params["facilitator_id"] = AppinventorApi.toRequestBody(session.userId.toString())
            params["image_type"] = AppinventorApi.toRequestBody(ImageUploadType.OBSERVATION.id())
            params["visit_number"] = AppinventorApi.toRequestBody(visit_number.toString())
            params["schedule_visit_id"] = AppinventorApi.toRequestBody(scheduleId.toString())
            params["token"] = AppinventorApi.toRequestBody(session.token)

            var file: File? = null
            if (imgNumber == 1) {
                imgName = imgFile!!.path
                file = File(imgName)
            }
            if (imgNumber == 2) {
                imgName = imgFile2!!.path
                file = File(imgName)
            }

            val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
            // The image is sent under the form field "fileToUpload" with the file's own name.
            val partBody = MultipartBody.Part.createFormData("fileToUpload", file!!.name, reqFile)
            val api = AppinventorIncAPI(
                    activity,
                    APIServices.BASE_API,
                    session.token,
                    AppString(activity).kMSG_WAIT,
                    true
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create<APIRequest>(APIRequest::class.java)
            val responseCall = apiRequest.uploadImagesRequest(partBody, params)
            // 33 is passed to the callback as the code that identifies this upload's response.
            api.postRequest(responseCall, this, 33)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Handles the responses that fill the plot observation master lists and the requests that fetch them.
    /**
     * Every request in this fragment reports back here, and the request code picks which master
     * list the response fills. Paired codes separate the main crop from the intercrop: 2/22 pests,
     * 3/4 defenders, 5/55 varieties and 9/99 diseases.
     */
    override fun onResponse(jsonObject: JSONObject?, RequestCode: Int) {
        try {

            // Code 33 carries an observation file response. The response data is cached in
            // AppSettings rather than kept in a field.
            if (RequestCode == 33 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    val jsonObject: JSONObject = response.data
                    // imgNumber picks the storage slot. Only 1 and 2 are handled, so any other
                    // value drops the response without storing it.
                    if (imgNumber == 1) {
                        // Only the exact string "FFS_PLOT" writes the kOBS_ keys. A null or any
                        // other plotType writes the kCONTROL_OBS_ keys.
                        if (plotType == "FFS_PLOT")
                            AppSettings.getInstance().setValue(activity as Context?,"kOBS_FILE1",jsonObject.toString())
                        else
                            AppSettings.getInstance().setValue(activity as Context?,"kCONTROL_OBS_FILE1",jsonObject.toString())
                    }

                    if (imgNumber == 2)
                    {
                        if (plotType == "FFS_PLOT")
                            AppSettings.getInstance().setValue(activity as Context?,"kOBS_FILE2",jsonObject.toString())
                        else
                            AppSettings.getInstance().setValue(activity as Context?,"kCONTROL_OBS_FILE2",jsonObject.toString())
                    }
                }
                else
                    UIToastMessage.show(activity as Context?, response.response)

            }
            if (RequestCode == 2 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                // For codes other than 33, a false status shows no message, and the field keeps
                // whatever it held before.
                if (response.status) {
                    pestsJSONArray = response.dataArray
                }
            }
            if (RequestCode == 22 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    pestsJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 3 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    defendersJSONArray = response.dataArray
                }
            }
            if (RequestCode == 4 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    defendersJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 5 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    varietyJSONArray = response.dataArray
                }
            }
            if (RequestCode == 55 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    varietyJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 6 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    soilJSONArray = response.dataArray
                }
            }
            if (RequestCode == 7 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    rainfallJSONArray = response.dataArray
                }
            }
            if (RequestCode == 8 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    weatherJSONArray = response.dataArray
                }
            }
            if (RequestCode == 9 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    diseaseTypeJSONArray = response.dataArray
                }
            }
            if (RequestCode == 99 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    diseaseTypeJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 10 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    weedsTypeJSONArray = response.dataArray
                }
            }
            if (RequestCode == 11 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    irrigationMethodJSONArray = response.dataArray
                }
            }
            if (RequestCode == 12 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    diseaseSeverityJSONArray = response.dataArray
                }
            }
            if (RequestCode == 13 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    windCondJSONArray = response.dataArray
                }
            }
             if (RequestCode == 14 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    rodentDamageJSONArray = response.dataArray
                }
            }

        } catch (e: Exception) {
            // A parsing error in any branch is only printed. The field that branch targets keeps
            // its previous value, which may still be null.
            e.printStackTrace()
        }

    }

    /**
     * Failed requests are ignored, so the lists they would fill stay null or stale.
     */
    override fun onFailure(obj: Any?, throwable: Throwable?, requestCode: Int) {

    }

    /*
    Fetch methodSowingMaster data
   */
    private fun fetchMethodOfSowingMasterData() {
        val url = APIServices.kMethodOfSowingMaster
        // This builds a new AppSession for the token instead of using the session field, so it
        // does not need that field to be set.
        var api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, AppSession(activity as Context?).token,
                AppString(activity as Context?).getkMSG_WAIT(), false)
        api.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(jsonObjectResponse: JSONObject, requestCode: Int) {
                // This request uses its own callback with code 1 instead of the fragment's
                // onResponse. Code 1 is free, so a response routed to the fragment would not clash
                // with another list.
                if (requestCode == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=$jsonObjectResponse")
                        val response = ResponseModel(jsonObjectResponse)

                        if (response.status) {
                            methodSowingJSONArray = response.dataArray
                        }
                        else
                            UIToastMessage.show(activity as Context?, response.response)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(error: Throwable, requestCode: Int) {
            }
        }, 1)
        DebugLog.getInstance().d(url)
    }

    /**
     * Pests for the main crop arrive under code 2. They go to pestsJSONArray.
     */
    private fun fetchPestsMasterData() {
        try {
            var param = JSONObject()
            DebugLog.getInstance().d("getCropId=$crop_id1")
            // crop_id1 defaults to 0. If it has not been assigned, the request is sent with
            // crop_id 0.
            param.put("crop_id", crop_id1)
            // session must be assigned before this runs. The catch below only handles
            // JSONException, so a null session is not caught here.
            param.put("token", session!!.token)

            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())
            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session!!.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            var apiService = api.getRetrofitInstance().create(APIRequest::class.java)
            val call = apiService.fetchPestMasterOfCrop(requestBody)

            DebugLog.getInstance().d("param=${call.request()}")
            DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(call.request())}")

            api.postRequest(call, this, 2)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * This uses the same endpoint as fetchPestsMasterData but sends inter_crop_id1. Its results
     * arrive under code 22 and go to pestsJSONArray2.
     */
    private fun fetchInterCropPestsMasterData() {
        try {
            var param = JSONObject()
            DebugLog.getInstance().d("inter_crop_id=$inter_crop_id1")
            param.put("crop_id", inter_crop_id1)
            // session must be assigned before this runs, as in fetchPestsMasterData.
            param.put("token", session!!.token)

            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())
            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session!!.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            var apiService = api.getRetrofitInstance().create(APIRequest::class.java)
            val call = apiService.fetchPestMasterOfCrop(requestBody)

            DebugLog.getInstance().d("param=${call.request()}")
            DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(call.request())}")

            api.postRequest(call, this, 22)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * RequestCode picks both the pest id sent and the field that onResponse fills. Code 3 sends
     * pestsID and fills defendersJSONArray. Code 4 sends pestsID2 and fills defendersJSONArray2.
     */
    private fun fetchDefendersMasterData(RequestCode : Int) {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            // Any code other than 3 sends pestsID2. The response is then stored under whatever
            // branch onResponse has for that code.
            if (RequestCode == 3)
                param.put("pest_id", pestsID)
            else
                param.put("pest_id", pestsID2)

            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchDefendersMasterOfPests(requestBody).also {

                         DebugLog.getInstance().d("param=${it.request()}")
                         DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                         // The caller's code is passed through unchanged, so the response comes
                         // back under the code that chose the pest id.
                         api.postRequest(it, this, RequestCode)
                    }
         } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    /**
     * Varieties for the main crop arrive under code 5. Those for the intercrop arrive under code
     * 55 from fetchInterCropCropVariety.
     */
    private fun fetchCropVariety() {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            param.put("crop_id", crop_id1)
            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchCropVariety(requestBody).also {

                         DebugLog.getInstance().d("param=${it.request()}")
                         DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                         api.postRequest(it, this, 5)
                    }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * This mirrors fetchCropVariety with inter_crop_id1. Changing one of them without the other
     * makes the two variety lists disagree.
     */
    private fun fetchInterCropCropVariety() {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            param.put("crop_id", inter_crop_id1)
            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchCropVariety(requestBody).also {

                        DebugLog.getInstance().d("param=${it.request()}")
                        DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                        api.postRequest(it, this, 55)
                    }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * The body carries only the token. The soil list is the same whatever the crop.
     */
    private fun fetchSoilCondition() {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchSoilCondition(requestBody).also {

                         DebugLog.getInstance().d("param=${it.request()}")
                         DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                         api.postRequest(it, this, 6)
                    }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    // Network calls that fetch weather, rainfall, disease, weed, irrigation and rodent
    // condition lists, plus the code that saves a plot photo to the local database and
    // reloads the saved photo lists.
    /**
     * Each fetch posts a token-only JSON body and tags the call with its own request code, so the
     * shared callback can tell the responses apart. Rainfall uses 7.
     */
    private fun fetchRainfallCondition(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchRainfallCondition(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 7)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Weather condition list, request code 8.
     */
    private fun fetchWeatherCondition(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchWeatherCondition(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 8)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Sends crop_id1, which stays 0 until it is assigned, so call this only after the plot's crop
     * is known.
     */
    private fun fetchDiseaseTypeSeverity(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("crop_id",crop_id1)
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchDiseaseType(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 9)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Calls the same disease-type endpoint as fetchDiseaseTypeSeverity but sends inter_crop_id1.
     * The distinct code 99 is the only thing that separates the intercrop reply from the main-crop
     * reply (code 9), so the two codes must stay different.
     */
    private fun fetchInterCropDiseaseTypeSeverity(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("crop_id",inter_crop_id1)
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchDiseaseType(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            // 99 sits outside the 7–14 run used by the other fetches. Keep it unique among the
            // request codes.
            appinventorIncAPI.postRequest(call, this, 99)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Weed type and intensity list, request code 10.
     */
    private fun fetchWeedsType(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchWeedsTypeIntensity(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 10)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Irrigation method list, request code 11.
     */
    private fun fetchIrrigationMethod(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchIrrigationMethod(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 11)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Disease severity list with no crop filter, request code 12.
     */
    private fun fetchDiseaseSeverity(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchDiseaseSeverity(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 12)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Wind condition list, request code 13.
     */
    private fun fetchWindCondition(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchWindCondition(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 13)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Rodent damage list, request code 14.
     */
    private fun fetchRodentDamage(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchRodentDamage(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 14)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Inserts one photo row on a background thread, stores the encoded image, then reloads the
     * lists. session must already be assigned, because the `!!` reads inside the thread throw if
     * it is still null.
     */
    private fun postData(check_condition: String) {
        try {
            Thread {
                val db = AppDelegate.getInstance(context).appDatabase
                val t_offline_ffsPlotPhoto = T_Offline_FFSPlotPhoto()
                t_offline_ffsPlotPhoto.user_id = (session!!.userId)
                t_offline_ffsPlotPhoto.role_id = (session!!.userRoleId)
                t_offline_ffsPlotPhoto.plot_id = (plot_id1)
                t_offline_ffsPlotPhoto.visit_number = (visit_number1)
                t_offline_ffsPlotPhoto.host_farmer_id = (host_farmer_id1)
                t_offline_ffsPlotPhoto.crop_id = (crop_id1)
                t_offline_ffsPlotPhoto.schedule_id = (schedule_id1)
                // A null imgFile gives the text "null" here rather than failing. The same applies
                // to a null image_name_dropTextView on the name line below.
                t_offline_ffsPlotPhoto.image_url = (imgFile.toString())
                t_offline_ffsPlotPhoto.name_id = (nameID)
                t_offline_ffsPlotPhoto.name = (image_name_dropTextView?.text.toString())
                // New rows are always saved with status "false".
                t_offline_ffsPlotPhoto.setStatus("false")
                t_offline_ffsPlotPhoto.check_condition = (check_condition)
                t_offline_ffsPlotPhoto.plan_date = (schedule_date1)
                t_offline_ffsPlotPhoto.plot_name = (plot_name1)
                t_offline_ffsPlotPhoto.lat = (locationLatitude1)
                t_offline_ffsPlotPhoto.lon = (locationLongitude1)
                // The insert must come first, because its returned row id is part of the image key
                // written below.
                val check_rowId = db.t_offline_ffsPlotPhotoDAO().insertOnlySingle(t_offline_ffsPlotPhoto)
                // Every call resets the final-decision plot image status to "0" after a photo is
                // added.
                db.t_offline_finalDesicionDAO().updateffsplot_image_status("0")
                db.close()
                Log.d("check_rowId", check_rowId.toString())
                // Store the encoded image under a key built from the row id, name id and image name
                setDefaults("FFSPlot_" + (check_rowId.toString() + "_" + nameID) + "_" + (image_name_dropTextView?.text.toString()), encodeImage(imgFile.toString()).toString())
                // Cleared only after both the row and the encoded image have read it, so the next
                // photo starts without a file.
                imgFile = null
                // This starts a second thread, so the lists may reload before this thread has
                // fully finished.
                dataBind()
            }.start()
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Reloads every saved plot photo, then the subsets for getIsphoto "1", "2" and "3", which feed
     * the major crop, intercrop and chart lists in that order.
     */
    private fun dataBind() {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            val t_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().all
            FFSPlotPhotoList = t_offline_ffsPlotPhotoList
            val t_major_crop_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().getIsphoto("1")
            check_major_crop_PhotoList = t_major_crop_offline_ffsPlotPhotoList
            val t_intercrop_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().getIsphoto("2")
            check_inter_crop_PhotoList = t_intercrop_offline_ffsPlotPhotoList
            val t_crop_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().getIsphoto("3")
            check_chart_PhotoList = t_crop_offline_ffsPlotPhotoList
            // The view refresh has to run on the UI thread. It is skipped when the fragment has no
            // activity, and the lists above are still set in that case.
            activity?.runOnUiThread {
                postPhotoListRefresh()
            }
            // Each of these threads gets the database from AppDelegate and closes it when it is
            // done.
            db.close()
        }.start()
    }

    // The members below load disease and pest lists from the database on background threads and
    // refresh the related views and photo list.
    // Photo
    private fun postPhotoListRefresh() {
        // Handler() uses the caller's Looper, so this must be called from a thread that has one.
        // The refresh runs 100 ms later.
        Handler().postDelayed({ refreshPhotoList() }, 100)
    }

    /**
     * This rebinds the photo adapter and then resets the attachment selector. The placeholder
     * image, nameID 0 and the "Select.." label are restored after every refresh.
     */
    private fun refreshPhotoList() {
        if (FFSPlotPhotoList.size >= 0) {
            Log.d("FFSPlotPhotoList", FFSPlotPhotoList.toString())
            val technologyPhotoAdapter = FFSPlotPhotoAdapter(activity, this, FFSPlotPhotoList)

            if (recyclerView != null) {
                recyclerView!!.adapter = technologyPhotoAdapter
            }
            technologyPhotoAdapter.notifyDataSetChanged()

            attch1ImageView!!.setImageResource(R.drawable.profile_pic_place_holder)
            nameID = 0
            image_name_dropTextView!!.text = "Select.."
        }
    }

    private fun deleteImageData(request: Int, id: Int, name_id: Int, name: String) {
        // The database work runs off the main thread. dataBind() is called from this background
        // thread.
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()

            // Only request 88 deletes anything. Any other value just opens and closes the
            // database.
            if (request == 88) {
                // The preference key joins id, name_id and name with underscores. For example, id
                // 5, name_id 2 and "leaf" give "FFSPlot_5_2_leaf".
                removeDefaults("FFSPlot_" + id + "_" + name_id + "_" + name)
                db.t_offline_ffsPlotPhotoDAO().deleteByFFSPlotPhotoId(id)
                dataBind()
            }
            // The database is closed whether or not a delete happened.
            db.close()
        }
        backgroundThread.start()
    }

    // Major Crop Disease
    private fun majorCropDiseaseAndSeverity(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            // This loads disease type 1 for the current ffsControlPlot value.
            major_diseaseAndseverity = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
            dbDiseaseJSONArray = JSONArray()
            for (data in major_diseaseAndseverity) {
                val jsonObject = JSONObject()
                // A JSONException skips only the current disease, and the remaining rows are still
                // added.
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    dbDiseaseJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                // Handler() binds to the current thread's Looper. It is created inside
                // runOnUiThread, so the delayed view update also runs on the main thread.
                Handler().postDelayed({
                    diseaseTypeRecyclerView!!.visibility = View.VISIBLE
                    // The disease list is passed code 6, while the intercrop disease list passes
                    // 7.
                    val diseaseSeverityAdapter = DiseaseSeverityAdapter(activity, 6, this, dbDiseaseJSONArray)
                    diseaseTypeRecyclerView!!.adapter = diseaseSeverityAdapter
                }, 100)
            }
            // The posted UI work reads only the JSON array, not the database, so the database is
            // closed without waiting for it.
            db.close()
        }
        backgroundThread.start()
    }

    // Inter Crop Disease
    private fun InterCropDiseaseAndSeverity(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            // This loads disease type 2 for the same ffsControlPlot value used by the major crop
            // list.
            inter_diseaseAndseverity = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
            dbDiseaseJSONArray2 = JSONArray()
            for (data in inter_diseaseAndseverity) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    dbDiseaseJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({
                    diseaseTypeRecyclerView2!!.visibility = View.VISIBLE
                    val diseaseSeverityAdapter = DiseaseSeverityAdapter(activity, 7, this, dbDiseaseJSONArray2)
                    diseaseTypeRecyclerView2!!.adapter = diseaseSeverityAdapter
                }, 100)
            }
            db.close()
        }
        backgroundThread.start()
    }

    private fun majorCropPests(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            major_pests = db.tPestDAO().getTypePest(1, ffsControlPlot)
            dbPestsJSONArray = JSONArray()
            for (data in major_pests) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.pest_id)
                    jsonObject.put("name", data.pest_name)
                    jsonObject.put("crop_id", data.crop_id)
                    dbPestsJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // If any loaded entry is named exactly "No Pest", the insect pest count drops it. For
            // example, 4 entries including "No Pest" show 3, while 4 ordinary entries show 4.
            var status = false
            for (j in 0 until dbPestsJSONArray!!.length()) {
                val super_cat = dbPestsJSONArray!!.getJSONObject(j)
                val cat_name = super_cat.getString("name")
                val cat_code = super_cat.getInt("id")
                if (cat_name =="No Pest") {
                    status = true
                }
            }

            activity?.runOnUiThread {
                Handler().postDelayed({
                    pestRecyclerView!!.visibility = View.VISIBLE
                    val commonAdapter = CommonDeleteRowAdapter(activity, 1, this, dbPestsJSONArray)
                    pestRecyclerView!!.adapter = commonAdapter
                    if (status){
                        insectPestsEditText!!.setText((dbPestsJSONArray!!.length()-1).toString())
                    } else {
                        insectPestsEditText!!.setText(dbPestsJSONArray!!.length().toString())
                    }
                    val ipests = insectPestsEditText!!.text.toString()
                    val ndefender = naturalDefendersEditText!!.text.toString()
                    // The ratio is written only when both fields hold text. The insect count was
                    // just set, so in practice this waits on the natural defenders field. For
                    // example, "3" and "5" give "3:5".
                    if(ipests.isNotEmpty() && ndefender.isNotEmpty()){
                       val ratio = ipests+":"+ndefender
                        pdRatioEditText!!.setText(ratio)
                    }
                }, 100)
            }
            db.close()
        }
        backgroundThread.start()
    }

    private fun InterCropPests(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            // Intercrop pests are loaded with type 3, while major crop pests use type 1.
            inter_pests = db.tPestDAO().getTypePest(3, ffsControlPlot)
            dbPestsJSONArray2 = JSONArray()
            for (data in inter_pests) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.pest_id)
                    jsonObject.put("name", data.pest_name)
                    jsonObject.put("crop_id", data.crop_id)
                    dbPestsJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({
                    // The intercrop pest views are built by updateInterCropPests from the data
                    // loaded above.
                    updateInterCropPests()
                }, 100)
            }
            db.close()
        }
        backgroundThread.start()
    }

    // Step where observations of pests and natural defenders are loaded for the main and intercrop
    // plots, their counts and pest-to-defender ratio are refreshed on screen, and the step's data is saved.
    /**
     * Refreshes the intercrop pest list and count, then rebuilds the intercrop ratio from whatever
     * the defender count field holds at that moment. If the defender count has not been filled
     * yet, the ratio is left unchanged.
     */
    private fun updateInterCropPests() {
        pestRecyclerView2!!.visibility = View.VISIBLE
        val commonAdapter = CommonDeleteRowAdapter(
            activity, 3, this@FFSPlotObservation, dbPestsJSONArray2
        )
        pestRecyclerView2!!.adapter = commonAdapter
        val pestLength: Int = dbPestsJSONArray2!!.length()
        var flag = false
        for (pi in 0 until pestLength) {
            val obj: JSONObject = dbPestsJSONArray2!!.getJSONObject(pi)
            val pestOptions = obj.getString("name")
            // A "No Pest" entry records that there are no pests, so it is not counted as one. Each
            // entry must carry a "name" key, or getString throws.
            if (pestOptions == "No Pest") {
                flag = true
            }
        }
        // Only one entry is subtracted, even if the marker appears more than once. For example,
        // ["Aphid", "Thrips", "No Pest"] gives a count of 2.
        if (flag == true) {
            val l = dbPestsJSONArray2!!.length()
            insectPestsEditText2!!.setText((l - 1).toString())
        } else {
            insectPestsEditText2!!.setText(dbPestsJSONArray2!!.length().toString())
        }
        val ipests: String = insectPestsEditText2!!.getText().toString()
        val ndefender: String = naturalDefendersEditText2!!.getText().toString()
        // The ratio is written only when both counts are present, as the raw "pests:defenders"
        // text and not reduced. For example, 2 pests and 3 defenders give "2:3".
        if (!ipests.isEmpty() && !ndefender.isEmpty()) {
            val pre = "$ipests:$ndefender"
            pdRatioEditText2!!.setText(pre)
        }
    }


    /**
     * Loads the main crop defenders for the current ffsControlPlot on a worker thread. All view
     * work is then posted back to the main thread.
     */
    private fun majorCropDefender() {
        // Run the database query on a background thread to prevent UI freeze
        Thread {
            // Get the database instance
            val appDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            // Load the major crop defenders (type 2)
            major_defenders = appDatabase.tDefenderDAO().getDefenderType(2, ffsControlPlot)

            // Initialize the JSONArray to store defenders
            dbDefendersJSONArray = JSONArray()

            // Loop through the major defenders and add them to the JSONArray
            for (majorDefender in major_defenders) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", majorDefender.defender_id)
                    jsonObject.put("name", majorDefender.defender_name)
                    jsonObject.put("crop_id", majorDefender.crop_id)
                    // Add the JSON object to the array
                    dbDefendersJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    // If a put fails, that defender is left out of the array and so out of the
                    // count.
                    e.printStackTrace()
                }
            }

            // After processing the database query, update the UI on the main thread
            activity?.runOnUiThread {
                // Use a Handler to post a delayed task for UI updates
                val handler = Handler()
                // This Handler is created inside runOnUiThread, so it posts to the main looper. If
                // the fragment has no activity when the query finishes, activity?. skips the whole
                // UI update. The database is closed on the worker thread without waiting for this
                // task, which reads only the JSON array.
                handler.postDelayed({
                    // Show the defender RecyclerView
                    defenderRecyclerView!!.visibility = View.VISIBLE

                    // Set up the CommonDeleteRowAdapter for the defenders RecyclerView
                    val commonAdapter = CommonDeleteRowAdapter(
                        activity, 2, this@FFSPlotObservation, dbDefendersJSONArray
                    )
                    defenderRecyclerView!!.adapter = commonAdapter

                    // Check if "No Defender" is present in the defender list
                    var flag = false
                    // A "No Defender" entry records that there are no defenders, so it is left out
                    // of the count. For example, ["Ladybird", "No Defender"] gives 1.
                    val pestLength = dbDefendersJSONArray!!.length()
                    for (pi in 0 until pestLength) {
                        val obj: JSONObject = dbDefendersJSONArray!!.getJSONObject(pi)
                        val pestOptions = obj.getString("name")
                        if (pestOptions == "No Defender") {
                            flag = true
                        }
                    }

                    // Adjust the defender list count based on "No Defender"
                    if (flag) {
                        val l = dbDefendersJSONArray!!.length()
                        naturalDefendersEditText!!.setText((l - 1).toString())
                    } else {
                        naturalDefendersEditText!!.setText(dbDefendersJSONArray!!.length().toString())
                    }

                    // Recalculate the pest-defender ratio and update the EditText
                    val ipests: String = insectPestsEditText!!.getText().toString()
                    val ndefender: String = naturalDefendersEditText!!.getText().toString()
                    // This rebuilds the main crop ratio only when both count fields hold text. If
                    // the pest count has not been set yet, the ratio is left unchanged.
                    if (!ipests.isEmpty() && !ndefender.isEmpty()) {
                        val pre = "$ipests:$ndefender"
                        pdRatioEditText!!.setText(pre)
                    }
                }, 100)
            }

            // Close the database after use
            appDatabase.close()
        }.start()
    }

    /**
     * Intercrop counterpart of majorCropDefender. It fills dbDefendersJSONArray2 and the second
     * set of count and ratio fields.
     */
    private fun InterCropDefender() {
        // Move the database query to a background thread
        Thread {
            // Get the database instance
            val appDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            // Load the intercrop defenders (type 4)
            inter_defenders =
                appDatabase.tDefenderDAO().getDefenderType(4, ffsControlPlot)

            // Initialize the JSONArray to store defenders
            dbDefendersJSONArray2 = JSONArray()

            // Loop through the inter_defenders and add them to the JSONArray
            for (interDefender in inter_defenders) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", interDefender.defender_id)
                    jsonObject.put("name", interDefender.defender_name)
                    jsonObject.put("crop_id", interDefender.crop_id)
                    // Add the JSONObject to the array
                    dbDefendersJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Update UI on the main thread
            activity?.runOnUiThread {
                val handler = Handler()
                // The same 100 ms delay on the main looper applies here, and this task is skipped
                // if the fragment is detached.
                handler.postDelayed({
                    // Show the RecyclerView
                    defenderRecyclerView2!!.visibility = View.VISIBLE

                    // Set up the adapter on the main thread
                    val commonAdapter = CommonDeleteRowAdapter(
                        activity, 4, this@FFSPlotObservation, dbDefendersJSONArray2
                    )
                    defenderRecyclerView2!!.adapter = commonAdapter

                    // Check if "No Defender" is present in the defender list
                    var flag = false
                    val pestLength = dbDefendersJSONArray2!!.length()
                    for (pi in 0 until pestLength) {
                        val obj: JSONObject = dbDefendersJSONArray2!!.getJSONObject(pi)
                        val pestOptions = obj.getString("name")
                        if (pestOptions == "No Defender") {
                            flag = true
                        }
                    }

                    if (flag) {
                        val l = dbDefendersJSONArray2!!.length()
                        naturalDefendersEditText2!!.setText((l - 1).toString())
                    } else {
                        naturalDefendersEditText2!!.setText(dbDefendersJSONArray2!!.length().toString())
                    }

                    // Compute the "pdRatio" based on insect pests and natural defenders
                    val ipests: String = insectPestsEditText2!!.getText().toString()
                    val ndefender: String = naturalDefendersEditText2!!.getText().toString()
                    if (!ipests.isEmpty() && !ndefender.isEmpty()) {
                        val pre = "$ipests:$ndefender"
                        pdRatioEditText2!!.setText(pre)
                    }
                }, 100)
            }

            // Close the database
            appDatabase.close()
        }.start()
    }

    /**
     * Captures the free-text varieties, then starts the save on a worker thread.
     */
    private fun Insert_FFSplot(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {
            var majorOtherVariety: String? = null
            var interOtherVariety: String? = null
            // The typed variety is kept only when the dropdown reads "Other". Otherwise null is
            // passed for that crop.
            if (varietyDropTextView!!.getText().toString()=="Other") {
                majorOtherVariety = varietyEditText!!.getText().toString()
            }
            if (varietyDropTextView2!!.getText().toString()=="Other") {
                interOtherVariety = varietyEditText2!!.getText().toString()
            }

            // The editor is taken here, on the calling thread, and handed to the worker thread for
            // the save.
            sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()
            Thread {
                insertFfsPlotWorker(
                    this@FFSPlotObservation,
                    Ref.ObjectRef<String?>().apply { element = majorOtherVariety },
                    Ref.ObjectRef<String?>().apply { element = interOtherVariety },
                    editor,
                    Is_complete
                )
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The stepper moves on right away. It does not wait for insertFfsPlotWorker to finish.
        callback.goToNextStep()
    }

    // Saves the form's values as a plot record (update when already inserted, else insert)
    // and stores the resulting record count in the preferences.
    private fun insertFfsPlotWorker(fragment: FFSPlotObservation, major_other_variety: Ref.ObjectRef<String?>,
            inter_other_variety: Ref.ObjectRef<String?>, editor: SharedPreferences.Editor, Is_complete: String) {
        // This database handle is closed at the end of the method, so every DAO call must stay
        // above that close.
        val db = AppDelegate.getInstance(fragment.context).appDatabase
        val t_Offline_FFSPlot = T_Offline_FFSPlot()


        // Throws if session is null, so the session must be set before any save.
        t_Offline_FFSPlot.user_id = fragment.session!!.userId
        t_Offline_FFSPlot.role_id = fragment.session!!.userRoleId

        t_Offline_FFSPlot.plot_id = fragment.plot_id1
        t_Offline_FFSPlot.visit_number = fragment.visit_number1
        t_Offline_FFSPlot.host_farmer_id = fragment.host_farmer_id1
        t_Offline_FFSPlot.crop_id = fragment.crop_id1
        t_Offline_FFSPlot.schedule_id = fragment.schedule_id1
        t_Offline_FFSPlot.plan_date = fragment.schedule_date1
        t_Offline_FFSPlot.plot_name = fragment.plot_name1


        // Every view field read below is dereferenced with !!, so all of them must be bound before
        // a save, or the save throws before anything reaches the database.
        t_Offline_FFSPlot.major_crop_date_of_sowing = fragment.dateTextView!!.text.toString()
        t_Offline_FFSPlot.inter_crop_date_of_sowing = fragment.dateTextView2!!.text.toString()
        t_Offline_FFSPlot.major_crop_dayAfter_of_sowing = fragment.daysAfterSowingTextView!!.text.toString()
        t_Offline_FFSPlot.inter_crop_dateAfter_of_sowing = fragment.daysAfterSowingTextView2!!.text.toString()

        t_Offline_FFSPlot.major_crop_method_of_sowing_id = fragment.methodSowingID
        t_Offline_FFSPlot.major_crop_method_of_sowing = fragment.methodDropTextView!!.text.toString()
        t_Offline_FFSPlot.inter_crop_method_of_sowing_id = fragment.methodSowingID2
        t_Offline_FFSPlot.inter_crop_method_of_sowing = fragment.methodDropTextView2!!.text.toString()

        t_Offline_FFSPlot.major_crop_variety_id = fragment.varietyId
        t_Offline_FFSPlot.major_crop_variety = fragment.varietyDropTextView!!.text.toString()
        // Stays null unless the caller filled it in, which Insert_FFS_Inter_Crop does only when
        // the variety label is "Other".
        t_Offline_FFSPlot.major_crop_other_variety = major_other_variety.element


        t_Offline_FFSPlot.inter_crop_variety_id = fragment.varietyId2
        t_Offline_FFSPlot.inter_crop_variety = fragment.varietyDropTextView2!!.text.toString()
        t_Offline_FFSPlot.inter_crop_other_variety = inter_other_variety.element


        t_Offline_FFSPlot.irrigation_method_id = fragment.irrigationMethodId
        t_Offline_FFSPlot.irrigation_method = fragment.irrigationMethodDropTextView!!.text.toString()

        t_Offline_FFSPlot.major_crop_vegetative_growth_height = fragment.heightEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_vegetative_growth_height = fragment.heightEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_vegetative_growth_canopy = fragment.canopyEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_vegetative_growth_canopy = fragment.canopyEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_branches = fragment.branchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_branches = fragment.branchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_branches_of_which_damaged = fragment.damageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_branches_of_which_damaged = fragment.damageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_flowering_stage_squares = fragment.sqrBranchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_flowering_stage_squares = fragment.sqrBranchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_flowering_stage_squares_of_which_damaged = fragment.sqrDamageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_flowering_stage_squares_of_which_damaged = fragment.sqrDamageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_flowering_stage_bud = fragment.budBranchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_flowering_stage_bud = fragment.budBranchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_flowering_stage_bud_of_which_damaged = fragment.budDamageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_flowering_stage_bud_of_which_damaged = fragment.budDamageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_flower = fragment.flowerBranchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_flower = fragment.flowerBranchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_flower_of_which_damaged = fragment.flowerDamageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_flower_of_which_damaged = fragment.flowerDamageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_fruiting = fragment.fruitBranchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_fruiting = fragment.fruitBranchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_fruiting_of_which_damaged = fragment.fruitDamageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_fruiting_of_which_damaged = fragment.fruitDamageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_pod = fragment.podBranchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_pod = fragment.podBranchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_pod_of_which_damaged = fragment.podDamageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_pod_of_which_damaged = fragment.podDamageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_boll = fragment.bollBranchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_boll = fragment.bollBranchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_boll_of_which_damaged = fragment.bollDamageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_boll_of_which_damaged = fragment.bollDamageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_ear_heads = fragment.grainBranchesEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_ear_heads = fragment.grainBranchesEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_ear_heads_of_which_damaged = fragment.grainDamageEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_ear_heads_of_which_damaged = fragment.grainDamageEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_insect_pests = fragment.insectPestsEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_insect_pests = fragment.insectPestsEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_number_of_natural_defenders = fragment.naturalDefendersEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_number_of_natural_defenders = fragment.naturalDefendersEditText2!!.text.toString()

        t_Offline_FFSPlot.major_crop_pests_defenders_ratio = fragment.pdRatioEditText!!.text.toString()
        t_Offline_FFSPlot.inter_crop_pests_defenders_ratio = fragment.pdRatioEditText2!!.text.toString()

        t_Offline_FFSPlot.weeds_types_and_intensity_id = fragment.weedsTypeId
        t_Offline_FFSPlot.weeds_types_and_intensity = fragment.weedsTypeDropTextView!!.text.toString()

        t_Offline_FFSPlot.major_crop_rodent_damage_id = fragment.rodentDamageId
        t_Offline_FFSPlot.major_crop_rodent_damage = fragment.rodentDropTextView!!.text.toString()
        t_Offline_FFSPlot.inter_crop_rodent_damage_id = fragment.rodentDamageId2
        t_Offline_FFSPlot.inter_crop_rodent_damage = fragment.rodentDropTextView2!!.text.toString()

        t_Offline_FFSPlot.soil_conditions_id = fragment.soilCondId
        t_Offline_FFSPlot.soil_conditions = fragment.soilCondDropTextView!!.text.toString()

        //FFS F2f Weather Condition id
        t_Offline_FFSPlot.weather_condition_id = fragment.weatherCondId
        // Only weather, wind and rainfall are also copied into preferences. The other observations
        // live only in the record.
        editor.putInt(fragment.pref_weather_condition_id, fragment.weatherCondId)

        t_Offline_FFSPlot.weather_condition = fragment.weatherCondDropTextView!!.text.toString()
        editor.putString(fragment.pref_weather_condition, fragment.weatherCondDropTextView!!.text.toString())


        t_Offline_FFSPlot.wind_condition_id = fragment.windCondition
        editor.putInt(fragment.pref_wind_condition_id, fragment.windCondition)

        t_Offline_FFSPlot.wind_condition = fragment.windCondDropTextView!!.text.toString()
        editor.putString(fragment.pref_wind_condition, fragment.windCondDropTextView!!.text.toString())


        t_Offline_FFSPlot.rainfall_condition_id = fragment.rainfallCondId
        editor.putInt(fragment.pref_rainfall_condition_id, fragment.rainfallCondId)

        t_Offline_FFSPlot.rainfall_condition = fragment.rainfallDropTextView!!.text.toString()
        editor.putString(fragment.pref_rainfall_condition, fragment.rainfallDropTextView!!.text.toString())


        // selectedItemId is a Long turned into text. With no selection it is
        // AdapterView.INVALID_ROW_ID, and with a null spinner the result is "null".
        t_Offline_FFSPlot.major_crop_condition_by_eye_observations_id = fragment.spinner_major?.selectedItemId.toString()
        t_Offline_FFSPlot.major_crop_condition_by_eye_observations = fragment.spinner_major?.selectedItem.toString()

        t_Offline_FFSPlot.inter_crop_condition_by_eye_observations_id = fragment.spinner_Inter?.selectedItemId.toString()
        t_Offline_FFSPlot.inter_crop_condition_by_eye_observations = fragment.spinner_Inter?.selectedItem.toString()

        t_Offline_FFSPlot.is_complete = Is_complete



        t_Offline_FFSPlot.lat = fragment.locationLatitude1
        t_Offline_FFSPlot.lon = fragment.locationLongitude1
        t_Offline_FFSPlot.capture_date_time = fragment.currentDateString

        // commit() writes synchronously, so the weather, wind and rainfall preferences are stored
        // before the database write. They stay stored even if that write throws.
        editor.commit()

        // The update branch passes every value as a positional argument in the DAO's parameter
        // order. The t_Offline_FFSPlot built above is used only by the insert branch. Adding,
        // removing or reordering a column means changing both the entity setup and this argument
        // list.
        if (fragment.is_inserted == "true") {

            val dao = db.t_offline_ffsPlotDAO()
            dao.update(fragment.dateTextView!!.text.toString(), fragment.dateTextView2!!.text.toString(), fragment.daysAfterSowingTextView!!.text.toString(), fragment.daysAfterSowingTextView2!!.text.toString(),
                    fragment.methodSowingID, fragment.methodDropTextView!!.text.toString(), fragment.methodSowingID2, fragment.methodDropTextView2!!.text.toString(),
                    fragment.varietyId, fragment.varietyDropTextView!!.text.toString(), major_other_variety.element, fragment.varietyId2, fragment.varietyDropTextView2!!.text.toString(), inter_other_variety.element,
                    fragment.irrigationMethodId, fragment.irrigationMethodDropTextView!!.text.toString(), fragment.heightEditText!!.text.toString(), fragment.heightEditText2!!.text.toString(), fragment.canopyEditText!!.text.toString(),
                    fragment.canopyEditText2!!.text.toString(), fragment.branchesEditText!!.text.toString(), fragment.branchesEditText2!!.text.toString(), fragment.damageEditText!!.text.toString(), fragment.damageEditText2!!.text.toString(),
                    fragment.sqrBranchesEditText!!.text.toString(), fragment.sqrBranchesEditText2!!.text.toString(), fragment.sqrDamageEditText!!.text.toString(), fragment.sqrDamageEditText2!!.text.toString(), fragment.budBranchesEditText!!.text.toString(), fragment.budBranchesEditText2!!.text.toString(),
                    fragment.budDamageEditText!!.text.toString(), fragment.budDamageEditText2!!.text.toString(), fragment.flowerBranchesEditText!!.text.toString(), fragment.flowerBranchesEditText2!!.text.toString(), fragment.flowerDamageEditText!!.text.toString(),
                    fragment.flowerDamageEditText2!!.text.toString(), fragment.fruitBranchesEditText!!.text.toString(), fragment.fruitBranchesEditText2!!.text.toString(), fragment.fruitDamageEditText!!.text.toString(), fragment.fruitDamageEditText2!!.text.toString(),
                    fragment.podBranchesEditText!!.text.toString(), fragment.podBranchesEditText2!!.text.toString(), fragment.podDamageEditText!!.text.toString(), fragment.podDamageEditText2!!.text.toString(), fragment.bollBranchesEditText!!.text.toString(),
                    fragment.bollBranchesEditText2!!.text.toString(), fragment.bollDamageEditText!!.text.toString(), fragment.bollDamageEditText2!!.text.toString(), fragment.grainBranchesEditText!!.text.toString(), fragment.grainBranchesEditText2!!.text.toString(),
                    fragment.grainDamageEditText!!.text.toString(), fragment.grainDamageEditText2!!.text.toString(), fragment.insectPestsEditText!!.text.toString(), fragment.insectPestsEditText2!!.text.toString(), fragment.naturalDefendersEditText!!.text.toString(),
                    fragment.naturalDefendersEditText2!!.text.toString(), fragment.pdRatioEditText!!.text.toString(), fragment.pdRatioEditText2!!.text.toString(), fragment.weedsTypeId, fragment.weedsTypeDropTextView!!.text.toString(), fragment.rodentDamageId,
                    fragment.rodentDropTextView!!.text.toString(), fragment.rodentDamageId2, fragment.rodentDropTextView2!!.text.toString(), fragment.soilCondId, fragment.soilCondDropTextView!!.text.toString(), fragment.weatherCondId, fragment.weatherCondDropTextView!!.text.toString(),
                    fragment.windCondition, fragment.windCondDropTextView!!.text.toString(), fragment.rainfallCondId, fragment.rainfallDropTextView!!.text.toString(), fragment.spinner_major?.selectedItemId.toString(), fragment.spinner_major?.selectedItem.toString(),
                    fragment.spinner_Inter?.selectedItemId.toString(), fragment.spinner_Inter?.selectedItem.toString(), Is_complete

                    , fragment.locationLatitude1, fragment.locationLongitude1, fragment.currentDateString)
            fragment.is_inserted = "true"

            Log.d("Recoard_Inserted_update", fragment.is_inserted.toString())
        } else {
            // First save of this screen. After it, is_inserted is "true", so later saves from the
            // same fragment take the update path.
            db.t_offline_ffsPlotDAO().insertOnlySingle(t_Offline_FFSPlot)

            fragment.is_inserted = "true"
            Log.d("Recoard_Inserted_insert", fragment.is_inserted.toString())
        }

        // Reloaded after every insert or update so that the stored count reflects the write that
        // just happened.
        fragment.ffsPlot = db.t_offline_ffsPlotDAO().getAll("true")

        // A separate editor from the one passed in. That one was already committed, so the count
        // goes out in its own commit.
        fragment.sharedpreferences = fragment.activity!!.getSharedPreferences(fragment.mypreference,
                Context.MODE_PRIVATE)

        val editor6 = fragment.sharedpreferences!!.edit()


        // Example: if getAll("true") returns 3 rows, the value stored under ffsPlotSize is 3.
        editor6.putInt(fragment.ffsPlotSize, fragment.ffsPlot!!.size)
        editor6.commit()


        // Reads the value back. The default of 0 appears only if the key was never written.
        Log.d("ffsPlotSize", fragment.sharedpreferences!!.getInt(fragment.ffsPlotSize, 0).toString())


        db.close()
    }

    /**
     * Gathers the inter-crop "other variety" text, starts the save on a new thread and advances
     * the stepper.
     */
    private fun Insert_FFS_Inter_Crop(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {
            // A fresh ObjectRef holds null until the check below sets it, so the saved
            // other-variety is null for any variety except "Other".
            val inter_other_variety = Ref.ObjectRef<String?>()
            // The editor is created here but used on the background thread. Its puts and commit
            // happen there, not on the calling thread.
            sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()

            // Exact, case-sensitive comparison with the dropdown label. Any other spelling leaves
            // the free-text variety unsaved.
            if (varietyDropTextView2!!.text.toString() == "Other") {
                inter_other_variety.element = varietyEditText2!!.text.toString()
            }

            // The record is saved on a background thread while the stepper moves on
            Thread { insertInterCropRecord(this, inter_other_variety, editor, Is_complete) }.start()
        } catch (e: JSONException) {
            // Only JSONException is caught here. Any other exception thrown on this thread, such
            // as from a !! above, propagates and skips goToNextStep.
            e.printStackTrace()
        }
        // Runs as soon as the thread has started, so the stepper advances without waiting for the
        // record to be written.
        callback.goToNextStep()
    }

    // Observation step of an FFS plot visit. Keeps the state of the inter-crop
    // observation form and saves those observations to the local database,
    // then refreshes the stored plot count.
    companion object {

        /**
         * Builds one offline plot record from the inter-crop form and saves it, then refreshes the
         * stored plot count. The session, every view read here and the host activity must be
         * non-null; any null one throws before anything is written. isComplete is stored as given.
         */
        private fun insertInterCropRecord(
            fragment: FFSPlotObservation,
            interOtherVariety: Ref.ObjectRef<String?>,
            editor: SharedPreferences.Editor,
            isComplete: String
        ) {
            // Throws if getInstance returns null; no record is built in that case.
            var db = AppDelegate.getInstance(fragment.context)!!.appDatabase
            var ffsPlotRecord = T_Offline_FFSPlot()
            ffsPlotRecord.user_id = fragment.session!!.userId
            ffsPlotRecord.role_id = fragment.session!!.userRoleId
            ffsPlotRecord.plot_id = fragment.plot_id1

            ffsPlotRecord.visit_number = fragment.visit_number1
            ffsPlotRecord.host_farmer_id = fragment.host_farmer_id1
            ffsPlotRecord.crop_id = fragment.crop_id1
            ffsPlotRecord.schedule_id = fragment.schedule_id1
            ffsPlotRecord.plan_date = fragment.schedule_date1
            ffsPlotRecord.plot_name = fragment.plot_name1
            // Form fields are saved as their raw text with no parsing or range checks, so an empty
            // field is stored as an empty string.
            ffsPlotRecord.inter_crop_date_of_sowing = fragment.dateTextView2!!.text.toString()
            ffsPlotRecord.inter_crop_dateAfter_of_sowing =
                fragment.daysAfterSowingTextView2!!.text.toString()
            ffsPlotRecord.inter_crop_method_of_sowing_id = fragment.methodSowingID2
            ffsPlotRecord.inter_crop_method_of_sowing =
                fragment.methodDropTextView2!!.text.toString()
            ffsPlotRecord.inter_crop_variety_id = fragment.varietyId2
            ffsPlotRecord.inter_crop_variety = fragment.varietyDropTextView2!!.text.toString()

            // The other-variety text arrives through a Ref so the caller's current value is read
            // at save time; it may be null and is then stored as null.
            ffsPlotRecord.inter_crop_other_variety = interOtherVariety.element
            ffsPlotRecord.irrigation_method_id = fragment.irrigationMethodId
            ffsPlotRecord.irrigation_method =
                fragment.irrigationMethodDropTextView!!.text.toString()
            ffsPlotRecord.inter_crop_vegetative_growth_height =
                fragment.heightEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_vegetative_growth_canopy =
                fragment.canopyEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_branches = fragment.branchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_branches_of_which_damaged =
                fragment.damageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_flowering_stage_squares =
                fragment.sqrBranchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_flowering_stage_squares_of_which_damaged =
                fragment.sqrDamageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_flowering_stage_bud =
                fragment.budBranchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_flowering_stage_bud_of_which_damaged =
                fragment.budDamageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_flower =
                fragment.flowerBranchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_flower_of_which_damaged =
                fragment.flowerDamageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_fruiting =
                fragment.fruitBranchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_fruiting_of_which_damaged =
                fragment.fruitDamageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_pod =
                fragment.podBranchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_pod_of_which_damaged =
                fragment.podDamageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_boll =
                fragment.bollBranchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_boll_of_which_damaged =
                fragment.bollDamageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_ear_heads =
                fragment.grainBranchesEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_ear_heads_of_which_damaged =
                fragment.grainDamageEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_insect_pests =
                fragment.insectPestsEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_number_of_natural_defenders =
                fragment.naturalDefendersEditText2!!.text.toString()
            ffsPlotRecord.inter_crop_pests_defenders_ratio =
                fragment.pdRatioEditText2!!.text.toString()
            ffsPlotRecord.weeds_types_and_intensity_id = fragment.weedsTypeId
            ffsPlotRecord.weeds_types_and_intensity =
                fragment.weedsTypeDropTextView!!.text.toString()
            ffsPlotRecord.inter_crop_rodent_damage_id = fragment.rodentDamageId2
            ffsPlotRecord.inter_crop_rodent_damage =
                fragment.rodentDropTextView2!!.text.toString()
            ffsPlotRecord.soil_conditions_id = fragment.soilCondId
            ffsPlotRecord.soil_conditions = fragment.soilCondDropTextView!!.text.toString()

            ffsPlotRecord.weather_condition_id = fragment.weatherCondId
            // Each condition is written both to the record and to the preference editor, as its id
            // and as its label, so the preference values match the last saved record.
            editor!!.putInt(fragment.pref_weather_condition_id, fragment.weatherCondId)
            ffsPlotRecord.weather_condition =
                fragment.weatherCondDropTextView!!.text.toString()
            editor!!.putString(
                fragment.pref_weather_condition,
                fragment.weatherCondDropTextView!!.text.toString()
            )

            ffsPlotRecord.wind_condition_id = fragment.windCondition
            editor!!.putInt(fragment.pref_wind_condition_id, fragment.windCondition)
            ffsPlotRecord.wind_condition =
                fragment.windCondDropTextView!!.text.toString()
            editor!!.putString(
                fragment.pref_wind_condition,
                fragment.windCondDropTextView!!.text.toString()
            )

            ffsPlotRecord.rainfall_condition_id = fragment.rainfallCondId
            editor!!.putInt(fragment.pref_rainfall_condition_id, fragment.rainfallCondId)
            ffsPlotRecord.rainfall_condition =
                fragment.rainfallDropTextView!!.text.toString()
            editor!!.putString(
                fragment.pref_rainfall_condition,
                fragment.rainfallDropTextView!!.text.toString()
            )

            // Only the insert path sets these two major-crop fields; updateInterCrop receives no
            // major-crop values, so an update leaves whatever the row already holds.
            ffsPlotRecord.major_crop_condition_by_eye_observations_id = "0"
            ffsPlotRecord.major_crop_condition_by_eye_observations = "Select"
            // With a null spinner the safe call yields null, and toString() turns it into the text
            // "null", which is then stored as the id and label.
            ffsPlotRecord.inter_crop_condition_by_eye_observations_id =
                fragment.spinner_Inter?.selectedItemId.toString()
            ffsPlotRecord.inter_crop_condition_by_eye_observations =
                fragment.spinner_Inter?.selectedItem.toString()
            ffsPlotRecord.is_complete = isComplete
            // Location stays null until it is assigned, and a null latitude or longitude is saved
            // as-is.
            ffsPlotRecord.lat = fragment.locationLatitude1
            ffsPlotRecord.lon = fragment.locationLongitude1
            // The capture time is whatever currentDateString holds at save time; it may be null.
            ffsPlotRecord.capture_date_time = fragment.currentDateString

            // The preference edits are committed here, before the database write, so the condition
            // choices are kept even if the insert or update below throws.
            editor!!.commit()
            // Once a row has been inserted for this step, later saves update it in place.
            if (fragment.is_inserted == "true") {
                // The argument order must match updateInterCrop's parameter list exactly. Most
                // values are strings or ints, so a swap of two same-typed values would not be
                // caught at compile time.
                db.t_offline_ffsPlotDAO()
                    .updateInterCrop(
                        fragment.dateTextView2!!.text.toString(),
                        fragment.daysAfterSowingTextView2!!.text.toString(),
                        fragment.methodSowingID2,
                        fragment.methodDropTextView2!!.text.toString(),
                        fragment.varietyId2,
                        fragment.varietyDropTextView2!!.text.toString(),
                        interOtherVariety.element,
                        fragment.irrigationMethodId,
                        fragment.irrigationMethodDropTextView!!.text.toString(),
                        fragment.heightEditText2!!.text.toString(),
                        fragment.canopyEditText2!!.text.toString(),
                        fragment.branchesEditText2!!.text.toString(),
                        fragment.damageEditText2!!.text.toString(),
                        fragment.sqrBranchesEditText2!!.text.toString(),
                        fragment.sqrDamageEditText2!!.text.toString(),
                        fragment.budBranchesEditText2!!.text.toString(),
                        fragment.budDamageEditText2!!.text.toString(),
                        fragment.flowerBranchesEditText2!!.text.toString(),
                        fragment.flowerDamageEditText2!!.text.toString(),
                        fragment.fruitBranchesEditText2!!.text.toString(),
                        fragment.fruitDamageEditText2!!.text.toString(),
                        fragment.podBranchesEditText2!!.text.toString(),
                        fragment.podDamageEditText2!!.text.toString(),
                        fragment.bollBranchesEditText2!!.text.toString(),
                        fragment.bollDamageEditText2!!.text.toString(),
                        fragment.grainBranchesEditText2!!.text.toString(),
                        fragment.grainDamageEditText2!!.text.toString(),
                        fragment.insectPestsEditText2!!.text.toString(),
                        fragment.naturalDefendersEditText2!!.text.toString(),
                        fragment.pdRatioEditText2!!.text.toString(),
                        fragment.weedsTypeId,
                        fragment.weedsTypeDropTextView!!.text.toString(),
                        fragment.rodentDamageId2,
                        fragment.rodentDropTextView2!!.text.toString(),
                        fragment.soilCondId,
                        fragment.soilCondDropTextView!!.text.toString(),

                        fragment.weatherCondId,
                        fragment.weatherCondDropTextView!!.text.toString(),
                        fragment.windCondition,
                        fragment.windCondDropTextView!!.text.toString(),
                        fragment.rainfallCondId,
                        fragment.rainfallDropTextView!!.text.toString(),

                        fragment.spinner_Inter?.selectedItemId.toString(),
                        fragment.spinner_Inter?.selectedItem.toString(),
                        isComplete,
                        fragment.locationLatitude1,
                        fragment.locationLongitude1,
                        fragment.currentDateString
                    )

                fragment.is_inserted = "true"
                Log.d("Recoard_Inserted_update", "true")
            } else {
                // After this insert the flag is set, so a second save from the same instance
                // updates this row instead of adding another one.
                db.t_offline_ffsPlotDAO().insertOnlySingle(ffsPlotRecord)
                fragment.is_inserted = "true"
                Log.d("Recoard_Inserted_insert", "true")
            }

            // The stored plot count is the size of the list that getAll("true") returns, taken
            // after this save so it includes the row just written.
            fragment.ffsPlot = db.t_offline_ffsPlotDAO().getAll("true")
            val sharedPreferences =
                fragment.activity!!.getSharedPreferences(fragment.mypreference, Context.MODE_PRIVATE)
            fragment.sharedpreferences = sharedPreferences
            val editor6 = fragment.sharedpreferences!!.edit()
            editor6.putInt(fragment.ffsPlotSize, fragment.ffsPlot!!.size)
            editor6.commit()
            // Reads the count back with a default of 0, only to log it.
            Log.d("ffsPlotSize", fragment.sharedpreferences!!.getInt(fragment.ffsPlotSize, 0).toString())

            // Every DAO call in this method comes before this point, so the handle is closed only
            // once the count has been read.
            db.close()
        }

    }

    /**
     * Saves the major-crop step with the given completion flag through insertFfsMajorCrop, then
     * moves the stepper forward.
     */
    private fun Insert_FFS_major_Crop(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {
            // The element stays null unless "Other" is picked, so the update then gets null as the
            // variety.
            val major_other_variety = Ref.ObjectRef<String?>()
            sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()

            // A free-text variety is only taken when "Other" is picked
            if (varietyDropTextView!!.text.toString() == "Other") {
                major_other_variety.element = varietyEditText!!.text.toString()
            }

            // Save the selection off the main thread
            Thread {
                insertFfsMajorCrop(major_other_variety, editor, Is_complete)
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Runs as soon as the thread starts, so the next step can open before the rows are
        // written.
        callback.goToNextStep()
    }

    // Saves the major crop observations to the local database (update once a record exists,
    // insert otherwise) and remembers the weather, wind and rainfall choices in preferences.
    private fun insertFfsMajorCrop(
        majorOtherVariety: Ref.ObjectRef<String?>,
        editor: SharedPreferences.Editor, isComplete: String
    ) {
        val db = AppDelegate.getInstance(context).getAppDatabase()
        // This entity is only written on the insert path. The update path passes its values to
        // updateMajorCrop one by one, so any field added here must also be added to that call.
        val t_offline_ffsPlot = T_Offline_FFSPlot()
        // The session must already be set, because the forced non-null calls here throw otherwise.
        t_offline_ffsPlot.setUser_id(session!!.userId)
        t_offline_ffsPlot.setRole_id(session!!.userRoleId)
        t_offline_ffsPlot.setPlot_id(plot_id1)
        t_offline_ffsPlot.setVisit_number(visit_number1)
        t_offline_ffsPlot.setHost_farmer_id(host_farmer_id1)
        t_offline_ffsPlot.setCrop_id(crop_id1)
        t_offline_ffsPlot.setSchedule_id(schedule_id1)
        t_offline_ffsPlot.setPlan_date(schedule_date1)

        t_offline_ffsPlot.setPlot_name(plot_name1)
        // The sowing date and days after sowing are stored as the text shown on screen, not as
        // parsed values.
        t_offline_ffsPlot.setMajor_crop_date_of_sowing(dateTextView!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_dayAfter_of_sowing(daysAfterSowingTextView!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_method_of_sowing_id(methodSowingID)
        t_offline_ffsPlot.setMajor_crop_method_of_sowing(methodDropTextView!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_variety_id(varietyId)
        t_offline_ffsPlot.setMajor_crop_variety(varietyDropTextView!!.text.toString())
        // The other-variety text is passed through a Ref holder, and its element may be null. The
        // same value goes to both the insert and the update.
        t_offline_ffsPlot.setMajor_crop_other_variety(majorOtherVariety.element)
        t_offline_ffsPlot.setIrrigation_method_id(irrigationMethodId)
        t_offline_ffsPlot.setIrrigation_method(irrigationMethodDropTextView!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_vegetative_growth_height(heightEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_vegetative_growth_canopy(canopyEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_branches(branchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_branches_of_which_damaged(damageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_flowering_stage_squares(sqrBranchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_flowering_stage_squares_of_which_damaged(sqrDamageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_flowering_stage_bud(budBranchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_flowering_stage_bud_of_which_damaged(budDamageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_flower(flowerBranchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_flower_of_which_damaged(flowerDamageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_fruiting(fruitBranchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_fruiting_of_which_damaged(fruitDamageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_pod(podBranchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_pod_of_which_damaged(podDamageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_boll(bollBranchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_boll_of_which_damaged(bollDamageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_ear_heads(grainBranchesEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_ear_heads_of_which_damaged(grainDamageEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_insect_pests(insectPestsEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_number_of_natural_defenders(naturalDefendersEditText!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_pests_defenders_ratio(pdRatioEditText!!.text.toString())
        t_offline_ffsPlot.setWeeds_types_and_intensity_id(weedsTypeId)
        t_offline_ffsPlot.setWeeds_types_and_intensity(weedsTypeDropTextView!!.text.toString())
        t_offline_ffsPlot.setMajor_crop_rodent_damage_id(rodentDamageId)
        t_offline_ffsPlot.setMajor_crop_rodent_damage(rodentDropTextView!!.text.toString())
        t_offline_ffsPlot.setSoil_conditions_id(soilCondId)
        t_offline_ffsPlot.setSoil_conditions(soilCondDropTextView!!.text.toString())
        t_offline_ffsPlot.setWeather_condition_id(weatherCondId)
        // These preference values are only staged on the editor. Nothing is persisted until the
        // commit below.
        editor.putInt(pref_weather_condition_id, weatherCondId)
        t_offline_ffsPlot.setWeather_condition(weatherCondDropTextView!!.text.toString())
        editor.putString(pref_weather_condition, weatherCondDropTextView!!.text.toString())
        t_offline_ffsPlot.setWind_condition_id(windCondition)
        editor.putInt(pref_wind_condition_id, windCondition)
        t_offline_ffsPlot.setWind_condition(windCondDropTextView!!.text.toString())
        editor.putString(pref_wind_condition, windCondDropTextView!!.text.toString())
        t_offline_ffsPlot.setRainfall_condition_id(rainfallCondId)
        editor.putInt(pref_rainfall_condition_id, rainfallCondId)
        t_offline_ffsPlot.setRainfall_condition(rainfallDropTextView!!.text.toString())
        editor.putString(pref_rainfall_condition, rainfallDropTextView!!.text.toString())
        // If spinner_major is null, the safe call makes both the id and the label the text "null"
        // rather than throwing. The id is the spinner's selected item id turned into a string.
        t_offline_ffsPlot.setMajor_crop_condition_by_eye_observations_id(spinner_major?.selectedItemId.toString() + "")
        t_offline_ffsPlot.setMajor_crop_condition_by_eye_observations(spinner_major?.selectedItem.toString() + "")
        //inter_cropping..........
        t_offline_ffsPlot.setInter_crop_condition_by_eye_observations_id("0")
        // These inter crop placeholders, id "0" and "Select", reach the database only through the
        // insert path. The updateMajorCrop call receives no inter crop values.
        t_offline_ffsPlot.setInter_crop_condition_by_eye_observations("Select")
        t_offline_ffsPlot.setIs_complete(isComplete)
        t_offline_ffsPlot.setLat(locationLatitude1)
        t_offline_ffsPlot.setLon(locationLongitude1)
        t_offline_ffsPlot.setCapture_date_time(currentDateString)
        // Writes the weather, wind and rainfall choices synchronously, before any database work.
        // The editor comes from the caller, so any other pending edits the caller made on it are
        // committed here too. The boolean result is ignored.
        editor.commit()

        // The first save for this fragment inserts a new row and every later save updates instead,
        // because both branches leave is_inserted as the string "true". The flag starts as
        // "false", so a new fragment instance inserts again.
        if (is_inserted == "true") {
            db.t_offline_ffsPlotDAO().updateMajorCrop(
                dateTextView!!.text.toString(), daysAfterSowingTextView!!.text.toString(),
                methodSowingID, methodDropTextView!!.text.toString(), varietyId,
                varietyDropTextView!!.text.toString(),
                majorOtherVariety.element, irrigationMethodId, irrigationMethodDropTextView!!.text.toString(),
                heightEditText!!.text.toString(), canopyEditText!!.text.toString(),
                branchesEditText!!.text.toString(), damageEditText!!.text.toString(),
                sqrBranchesEditText!!.text.toString(), sqrDamageEditText!!.text.toString(),
                budBranchesEditText!!.text.toString(), budDamageEditText!!.text.toString(),
                flowerBranchesEditText!!.text.toString(), flowerDamageEditText!!.text.toString(),
                fruitBranchesEditText!!.text.toString(), fruitDamageEditText!!.text.toString(),
                podBranchesEditText!!.text.toString(), podDamageEditText!!.text.toString(),
                bollBranchesEditText!!.text.toString(), bollDamageEditText!!.text.toString(),
                grainBranchesEditText!!.text.toString(), grainDamageEditText!!.text.toString(),
                insectPestsEditText!!.text.toString(), naturalDefendersEditText!!.text.toString(),
                pdRatioEditText!!.text.toString(),
                weedsTypeId, weedsTypeDropTextView!!.text.toString(), rodentDamageId,
                rodentDropTextView!!.text.toString(),
                soilCondId, soilCondDropTextView!!.text.toString(), weatherCondId,
                weatherCondDropTextView!!.text.toString(), windCondition, windCondDropTextView!!.text.toString(),
                rainfallCondId, rainfallDropTextView!!.text.toString(),
                spinner_major?.selectedItemId.toString() + "", spinner_major?.selectedItem.toString() + "",
                isComplete,
                locationLatitude1, locationLongitude1, currentDateString
            )
            is_inserted = "true"
            Log.d("Recoard_Inserted_update", is_inserted!!)
        } else {
            db.t_offline_ffsPlotDAO().insertOnlySingle(t_offline_ffsPlot)
            is_inserted = "true"
            Log.d("Recoard_Inserted_insert", is_inserted!!)
        }

        // The count is recomputed after every save, so the stored size already includes the row
        // just inserted or updated.
        ffsPlot = db.t_offline_ffsPlotDAO().getAll("true")
        // Reassigns the shared preferences field from the host activity. This throws if the
        // fragment is no longer attached, because activity is forced non-null.
        sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        val editor6 = sharedpreferences!!.edit()
        editor6.putInt(ffsPlotSize, ffsPlot!!.size)
        editor6.commit()

        // Reads the size back with a default of 0, so 0 is logged if the key was never written.
        Log.d("ffsPlotSize", sharedpreferences!!.getInt(ffsPlotSize, 0).toString() + "")

        // Closes the database obtained at the top of this method, after both the write and the
        // count query have finished.
        db.close()
    }

    // The members below load saved plot observations from the local database on a background
    // thread and fill the form fields, spinners and condition selectors with them.
    /**
     * Loads the saved offline plot observation and copies it into this step's form, ids and
     * condition spinners. Only the first row returned by getFFSPlot() is used. When no row is
     * returned the form is left unchanged and is_inserted stays "false".
     */
    private fun ffs_plot_data_Bind() {

        // The query runs on this worker thread so the UI thread is not held up while the database
        // is read. Every view update is posted back to the UI thread below.
        val thread = Thread(Runnable {

            val database = AppDelegate.getInstance(activity).appDatabase
            // This local list shadows the ffsPlot field, so the field is not updated by this
            // method. All reads inside the posted runnable use this local copy.
            val ffsPlot: List<T_Offline_FFSPlot> = database.t_offline_ffsPlotDAO().getFFSPlot()
            // the form is filled on the UI thread, shortly after the query finishes
            activity?.runOnUiThread {
                // Handler() with no looper argument binds to the current thread's looper. It is
                // created inside runOnUiThread, so the delayed runnable also runs on the UI
                // thread.
                val postDelayed = Handler()
                // The 100 ms delay puts the fill after anything already queued on the UI thread,
                // so these values are written after it.
                postDelayed.postDelayed(object : Runnable
                {
                    override fun run() {

                        // An empty result skips the whole block, including updateShowingDetails().
                        if (ffsPlot!!.size > 0)
                        {
                            // is_inserted is a String flag, so it must be compared as "true" or
                            // "false", not as a Boolean.
                            is_inserted = "true"

                            // Every view is dereferenced with !!, so each of these views must
                            // exist before this runnable runs, or it throws.
                            dateTextView!!.text = ffsPlot!![0].major_crop_date_of_sowing
                            dateTextView2!!.text = ffsPlot!![0].inter_crop_date_of_sowing

                            daysAfterSowingTextView!!.text = ffsPlot!![0].major_crop_dayAfter_of_sowing
                            daysAfterSowingTextView2!!.text = ffsPlot!![0].inter_crop_dateAfter_of_sowing

                            // A negative stored id is clamped to 0, so 0 is the only "nothing
                            // selected" value the rest of the step sees. For example, -1 becomes 0
                            // and 5 stays 5. The same rule is applied to every *_id below.
                            methodSowingID = if (ffsPlot!![0].major_crop_method_of_sowing_id >= 0) ffsPlot!![0].major_crop_method_of_sowing_id else 0
                            // The label is copied as stored, even when its id was clamped, so the
                            // shown text and the id can disagree for negative ids.
                            methodDropTextView!!.text = ffsPlot!![0].major_crop_method_of_sowing
                            methodSowingID2 = if (ffsPlot!![0].inter_crop_method_of_sowing_id >= 0) ffsPlot!![0].inter_crop_method_of_sowing_id else 0
                            methodDropTextView2!!.text = ffsPlot!![0].inter_crop_method_of_sowing

                            varietyId = if (ffsPlot!![0].major_crop_variety_id >= 0) ffsPlot!![0].major_crop_variety_id else 0
                            varietyDropTextView!!.text = ffsPlot!![0].major_crop_variety
                            varietyEditText!!.setText(ffsPlot!![0].major_crop_other_variety)
                            varietyId2 = if (ffsPlot!![0].inter_crop_variety_id >= 0) ffsPlot!![0].inter_crop_variety_id else 0
                            varietyDropTextView2!!.text = ffsPlot!![0].inter_crop_variety
                            varietyEditText2!!.setText(ffsPlot!![0].inter_crop_other_variety)

                            irrigationMethodId = if (ffsPlot!![0].irrigation_method_id >= 0) ffsPlot!![0].irrigation_method_id else 0
                            irrigationMethodDropTextView!!.text = ffsPlot!![0].irrigation_method

                            heightEditText!!.setText(ffsPlot!![0].major_crop_vegetative_growth_height)
                            heightEditText2!!.setText(ffsPlot!![0].inter_crop_vegetative_growth_height)

                            canopyEditText!!.setText(ffsPlot!![0].major_crop_vegetative_growth_canopy)
                            canopyEditText2!!.setText(ffsPlot!![0].inter_crop_vegetative_growth_canopy)

                            branchesEditText!!.setText(ffsPlot!![0].major_crop_branches)
                            branchesEditText2!!.setText(ffsPlot!![0].inter_crop_branches)

                            damageEditText!!.setText(ffsPlot!![0].major_crop_branches_of_which_damaged)
                            damageEditText2!!.setText(ffsPlot!![0].inter_crop_branches_of_which_damaged)

                            sqrBranchesEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_squares)
                            sqrBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_squares)

                            sqrDamageEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_squares_of_which_damaged)
                            sqrDamageEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_squares_of_which_damaged)

                            budBranchesEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_bud)
                            budBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_bud)

                            budDamageEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_bud_of_which_damaged)
                            budDamageEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_bud_of_which_damaged)

                            flowerBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_flower)
                            flowerBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_flower)

                            flowerDamageEditText!!.setText(ffsPlot!![0].major_crop_number_of_flower_of_which_damaged)
                            flowerDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_flower_of_which_damaged)

                            fruitBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_fruiting)
                            fruitBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_fruiting)

                            fruitDamageEditText!!.setText(ffsPlot!![0].major_crop_number_fruiting_of_which_damaged)
                            fruitDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_fruiting_of_which_damaged)

                            podBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_pod)
                            podBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_pod)

                            podDamageEditText!!.setText(ffsPlot!![0].major_crop_number_pod_of_which_damaged)
                            podDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_pod_of_which_damaged)

                            bollBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_boll)
                            bollBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_boll)

                            bollDamageEditText!!.setText(ffsPlot!![0].major_crop_number_boll_of_which_damaged)
                            bollDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_boll_of_which_damaged)

                            grainBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_ear_heads)
                            grainBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_ear_heads)

                            grainDamageEditText!!.setText(ffsPlot!![0].major_crop_number_ear_heads_of_which_damaged)
                            grainDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_ear_heads_of_which_damaged)

                            insectPestsEditText!!.setText(ffsPlot!![0].major_crop_number_of_insect_pests)
                            insectPestsEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_insect_pests)

                            naturalDefendersEditText!!.setText(ffsPlot!![0].major_crop_number_of_natural_defenders)
                            naturalDefendersEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_natural_defenders)

                            pdRatioEditText!!.setText(ffsPlot!![0].major_crop_pests_defenders_ratio)
                            pdRatioEditText2!!.setText(ffsPlot!![0].inter_crop_pests_defenders_ratio)

                            weedsTypeId = if (ffsPlot!![0].weeds_types_and_intensity_id >= 0) ffsPlot!![0].weeds_types_and_intensity_id else 0
                            weedsTypeDropTextView!!.text = ffsPlot!![0].weeds_types_and_intensity

                            rodentDamageId = if (ffsPlot!![0].major_crop_rodent_damage_id >= 0) ffsPlot!![0].major_crop_rodent_damage_id else 0
                            rodentDropTextView!!.text = ffsPlot!![0].major_crop_rodent_damage
                            rodentDamageId2 = if (ffsPlot!![0].inter_crop_rodent_damage_id >= 0) ffsPlot!![0].inter_crop_rodent_damage_id else 0
                            rodentDropTextView2!!.text = ffsPlot!![0].inter_crop_rodent_damage

                            soilCondId = if (ffsPlot!![0].soil_conditions_id >= 0) ffsPlot!![0].soil_conditions_id else 0
                            soilCondDropTextView!!.text = ffsPlot!![0].soil_conditions
                            weatherCondId = if (ffsPlot!![0].weather_condition_id >= 0) ffsPlot!![0].weather_condition_id else 0
                            weatherCondDropTextView!!.text = ffsPlot!![0].weather_condition
                            windCondition = if (ffsPlot!![0].wind_condition_id >= 0) ffsPlot!![0].wind_condition_id else 0
                            windCondDropTextView!!.text = ffsPlot!![0].wind_condition
                            rainfallCondId = if (ffsPlot!![0].rainfall_condition_id >= 0) ffsPlot!![0].rainfall_condition_id else 0
                            rainfallDropTextView!!.text = ffsPlot!![0].rainfall_condition

                            // The shared-preference values are read after the database values on
                            // purpose, so a stored preference overrides the weather, wind and
                            // rainfall loaded above. An empty string, which is also the default
                            // for a missing key, means no preference is stored, and the database
                            // value is kept.
                            weather_condition1 = sharedpreferences!!.getString(pref_weather_condition, "")
                            wind_condition1 = sharedpreferences!!.getString(pref_wind_condition, "")
                            rainfall_condition1 = sharedpreferences!!.getString(pref_rainfall_condition, "")
                            if (weather_condition1 != "") {
                                // If the text is stored but its id is not, the id falls back to 0.
                                weatherCondId = sharedpreferences!!.getInt(pref_weather_condition_id, 0)
                                weatherCondDropTextView!!.text = weather_condition1
                                // A value taken from preferences locks the field: the text view is
                                // disabled and its drop-down icon is hidden. INVISIBLE hides the
                                // icon but keeps its layout space, so the row does not shift.
                                weatherCondDropTextView!!.isEnabled = false
                                weatherCondDropImageView!!.visibility = View.INVISIBLE
                            }
                            // Same override and lock as for weather, keyed on the wind preference.
                            if (wind_condition1 != "") {
                                windCondition = sharedpreferences!!.getInt(pref_wind_condition_id, 0)
                                windCondDropTextView!!.text = wind_condition1
                                windCondDropTextView!!.isEnabled = false
                                windCondDropImageView!!.visibility = View.INVISIBLE
                            }
                            // Same override and lock as for weather, keyed on the rainfall
                            // preference.
                            if (rainfall_condition1 != "") {
                                rainfallCondId = sharedpreferences!!.getInt(pref_rainfall_condition_id, 0)
                                rainfallDropTextView!!.text = rainfall_condition1
                                rainfallDropTextView!!.isEnabled = false
                                rainfallDropImageView!!.visibility = View.INVISIBLE
                            }

                            // The stored text is matched exactly and case-sensitively to spinner
                            // positions 1 to 4: "Below Normal" is 1, "Normal" is 2, "Good" is 3
                            // and "Excellent" is 4. Any other value, including an empty one,
                            // leaves the spinner where it was. These positions have to match the
                            // order of the spinner's entries.
                            if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Below Normal")) {
                                // The null checks let the fill go on when this spinner has not
                                // been created. In that case the other fields are still filled and
                                // only the selection is skipped.
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(1)
                                }
                            } else if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Normal")) {
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(2)
                                }
                            } else if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Good")) {
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(3)
                                }
                            } else if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Excellent")) {
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(4)
                                }
                            }

                            // Same text-to-position mapping as the major crop, applied to the
                            // inter crop spinner.
                            if (ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Below Normal"))
                            {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(1)
                                }

                            }
                            else if(ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Normal")) {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(2)
                                }

                            }
                            else if(ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Good")) {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(3)
                                }

                            }
                            else if(ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Excellent")) {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(4)
                                }

                            }

                            // This is called only after every field, id and spinner is set, so it
                            // sees the complete loaded state. It is not called when no row was
                            // found.
                            updateShowingDetails()

                        }


                    }
                }, 100)
            }
            // This runs on the worker thread right after the UI work is posted, so it may close
            // the database before the delayed runnable runs. That is fine because the runnable
            // only reads the list already returned, never the database.
            database.close()


        })

        // Each call starts a new thread and query, so calling this twice fills the form twice, and
        // the later fill wins.
        thread.start()


    }

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser);
		// Detaching while hidden and reattaching when shown rebuilds this step's view each time it
		// appears.
		val ft = fragmentManager!!.beginTransaction()
		if (isVisibleToUser) {
			ft.attach(this).commit()
		} else {
			ft.detach(this).commit()
		}
	}

	fun setDefaults(str_key: String?, value: String?) {
		FFSPlot_image_editor = Visit_file_sharedpreferences!!.edit()
		FFSPlot_image_editor!!.putString(str_key, value)
		// apply writes in the background, while removeDefaults uses commit and blocks until
		// written.
		FFSPlot_image_editor!!.apply()
	}

	fun removeDefaults(str_key: String?) {
		Visit_file_sharedpreferences!!.edit().remove(str_key).commit()
	}

	fun getDefaults(key: String?, context: Context?): String? {
		// Reloads the preferences file named by visit_mypreference on every call. setDefaults and
		// removeDefaults use the instance stored here, so this must run first.
		Visit_file_sharedpreferences = activity!!.getSharedPreferences(visit_mypreference, Context.MODE_PRIVATE)
		return Visit_file_sharedpreferences!!.getString(key, null)
	}

	fun decodeBase64(input: String?): Bitmap? {
		val decodedByte: ByteArray = Base64.decode(input, Base64.DEFAULT)
		// Returns null when the decoded bytes are not a readable image.
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
	}

	private fun encodeImage(path: String?): String? {
		val imagefile = File(path)
		var fis: FileInputStream? = null
		try {
			fis = FileInputStream(imagefile)
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		}
		val bm = BitmapFactory.decodeStream(fis)
		fis?.close()
		if (bm == null) return null
		val baos = ByteArrayOutputStream()
		// Re-encodes as JPEG at quality 100 whatever the source format, keeping the most detail.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
		val b: ByteArray = baos.toByteArray()
		//encode image to base64 string
		Log.d("image_string", Base64.encodeToString(b, Base64.NO_WRAP))
		// NO_WRAP gives one unbroken line with no newline characters.
		return Base64.encodeToString(b, Base64.NO_WRAP)
	}
}
