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

/**
 * Plot-observation step of an FFS visit. Declares the plot-observation state,
 * the saved-preference keys, and the accessors for the visit and plot values
 * that the observation steps read and write.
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
     * This and the other lateinit views throw UninitializedPropertyAccessException if read before
     * they are assigned, so they must be bound before any listener or callback touches them.
     */
    private lateinit var rootview: View

    private var headerTextView: TextView? = null
    private var headerTextView2: TextView? = null
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private lateinit var methodImageView: ImageView
    private lateinit var methodImageView2: ImageView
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
    private lateinit var dateImageView: ImageView
    private lateinit var dateImageView2: ImageView
    private var daysAfterSowingTextView: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var insectPestsEditText: EditText
    private lateinit var insectPestsEditText2: EditText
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


    private lateinit var naturalDefendersEditText: EditText
    private lateinit var naturalDefendersEditText2: EditText
    private var pestDropTextView: TextView? = null
    private var pestDropTextView2: TextView? = null
    private lateinit var pestRecyclerView: RecyclerView
    private lateinit var pestRecyclerView2: RecyclerView
    private lateinit var diseaseTypeRecyclerView: RecyclerView
    private lateinit var diseaseTypeRecyclerView2: RecyclerView
    private lateinit var diseaseLinearLayout: LinearLayout
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
    private var diseasesSeverityDropTextView: TextView? = null
    private var diseasesSeverityDropTextView2: TextView? = null
    private lateinit var defenderRecyclerView: RecyclerView
    private lateinit var defenderRecyclerView2: RecyclerView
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

    private lateinit var weedsTypeDropTextView: TextView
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

    private lateinit var damageEditText: EditText
    private lateinit var damageEditText2: EditText

    private lateinit var weatherCondDropTextView: TextView
    private lateinit var weatherCondDropImageView: ImageView
    private var weatherCondId = 0
    private var weatherJSONArray: JSONArray? = null

    private lateinit var windCondDropTextView: TextView
    private lateinit var windCondDropImageView: ImageView
    private var windCondition = 0
    private var windCondJSONArray: JSONArray? = null

    private lateinit var rainfallDropTextView: TextView
    private lateinit var rainfallDropImageView: ImageView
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

    private lateinit var rodentDropTextView: TextView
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
    private lateinit var spinner_major: Spinner
    private lateinit var spinner_Inter: Spinner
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
     * These lists are lateinit and hold no value until assigned. Reading one before the database
     * result is stored throws.
     */
    private lateinit var ffsPlot: List<T_Offline_FFSPlot>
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
     * These are lateinit Strings, so they must be assigned before they are read. Unlike the
     * nullable fields, they cannot simply be checked for null.
     */
    private lateinit var daysSowing: String
    private lateinit var daysSowing2: String

    var village_name1: String?= null


    var visit_number1: Int = 0
    private var visitNum : Int = 0
    private var plotType: String? = null

    /**
     * In the first set these fields are nullable, but here the matching fields are lateinit. The
     * fields in this group must be bound before use, while the others may still be null when read.
     */
    private lateinit var canopyEditText2: EditText
    private lateinit var sqrBranchesEditText2: EditText
    private lateinit var grainBranchesEditText2: EditText
    private lateinit var podBranchesEditText2: EditText
    private lateinit var flowerBranchesEditText2: EditText
    private lateinit var fruitBranchesEditText2: EditText
    private lateinit var bollBranchesEditText2: EditText
    private lateinit var budBranchesEditText2: EditText
    private lateinit var sqrDamageEditText2: EditText
    /**
     * The fields in this group are a mix of nullable and lateinit, so each one needs the access
     * pattern that matches its own declaration.
     */
    private var grainDamageEditText2: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private lateinit var fruitDamageEditText2: EditText
    private var bollDamageEditText2: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private lateinit var rodentDropTextView2: TextView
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


}
