package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * A Fragment must keep a public no-argument constructor so the system can recreate it; this class
 * declares none, so it gets one, and adding constructor parameters would break recreation after
 * process death. Each listener interface makes this instance the target of that callback.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. These photo lists must be filled before any code reads
     * them.
     */
    lateinit var ControlPlotPhotoList: List<T_Offline_ControlPlotPhoto>
    private var ControlPlot_image_editor: SharedPreferences.Editor? = null
    /**
     * The capture flags start false. Each one stays false until code sets it after that kind of
     * photo is captured.
     */
    private var IsChartCapture: Boolean = false
    private var IsInterCropObservationCapture: Boolean = false
    private var IsMajorCropObservationCapture: Boolean = false
    private var Visit_file_sharedpreferences: SharedPreferences? = null
    private lateinit var add_image: Button
    private lateinit var attch1ImageView: ImageView
    /**
     * The radio buttons are nullable rather than lateinit, so every access needs a safe call or a
     * null check.
     */
    private var bNormalRadioButton: RadioButton? = null
    /**
     * Fields ending in 2 are a second set of the same widget or value as the unsuffixed field.
     * Updating one set leaves the other unchanged.
     */
    private var bNormalRadioButton2: RadioButton? = null
    private lateinit var bollBranchesEditText: EditText
    private lateinit var bollBranchesEditText2: EditText
    private lateinit var bollDamageEditText: EditText
    private lateinit var bollDamageEditText2: EditText
    private lateinit var branchesEditText: EditText
    private lateinit var branchesEditText2: EditText
    private lateinit var budBranchesEditText: EditText
    private lateinit var budBranchesEditText2: EditText
    private lateinit var budDamageEditText: EditText
    private lateinit var budDamageEditText2: EditText
    private lateinit var canopyEditText: EditText
    private lateinit var canopyEditText2: EditText
    lateinit var check_chart_PhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var check_inter_crop_PhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var check_major_crop_PhotoList: List<T_Offline_ControlPlotPhoto>
    private var controlPlot: List<T_Offline_ControlPlot>? = null
    var control_cropping_system_id1: Int = 0
    /**
     * The crop condition values start at 0, the Int default, until a selection stores something
     * else.
     */
    private var cropCondition: Int = 0
    private var cropCondition2: Int = 0
    var crop_id1: Int = 0
    private var currentDateString: String? = null
    private lateinit var damageEditText: EditText
    private lateinit var damageEditText2: EditText
    private lateinit var dateImageView: ImageView
    private lateinit var dateImageView2: ImageView
    private lateinit var dateTextView: TextView
    private lateinit var dateTextView2: TextView
    private lateinit var daysAfterSowingTextView: TextView
    private lateinit var daysAfterSowingTextView2: TextView
    private var daysSowing: String? = null
    private var daysSowing2: String? = null
    /**
     * These JSON arrays stay null until assigned. Code that iterates them must handle null.
     */
    private var dbDefendersJSONArray: JSONArray? = null
    private var dbDefendersJSONArray2: JSONArray? = null
    private var dbDiseaseJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray2: JSONArray? = null
    private var dbPestsJSONArray: JSONArray? = null
    private var dbPestsJSONArray2: JSONArray? = null
    private lateinit var defenderDropTextView: TextView
    private lateinit var defenderDropTextView2: TextView
    private lateinit var defenderRecyclerView: RecyclerView
    private lateinit var defenderRecyclerView2: RecyclerView
    private var defendersID: Int = 0
    private var defendersID2: Int = 0
    private var defendersJSONArray: JSONArray? = null
    private var defendersJSONArray2: JSONArray? = null
    private var diseaseId: Int = 0
    private var diseaseId2: Int = 0
    private lateinit var diseaseLinearLayout: LinearLayout
    private var diseaseSeverityId: Int = 0
    private var diseaseSeverityId2: Int = 0
    private var diseaseSeverityJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray2: JSONArray? = null
    private lateinit var diseaseTypeRecyclerView: RecyclerView
    private lateinit var diseaseTypeRecyclerView2: RecyclerView
    private lateinit var diseasesSeverityDropTextView: TextView
    private lateinit var diseasesSeverityDropTextView2: TextView
    private lateinit var diseasesTypeDropTextView: TextView
    private lateinit var diseasesTypeDropTextView2: TextView
    var dropdownJSONArray: JSONArray? = null
    var dropdownjsonObject1: JSONObject? = null
    var dropdownjsonObject2: JSONObject? = null
    var dropdownjsonObject3: JSONObject? = null
    private var excellentRadioButton: RadioButton? = null
    private var excellentRadioButton2: RadioButton? = null
    private var farmer_name1: String? = null
    private var ffsControlPlot: Int = 0
    var ffs_cropping_system_id1: Int = 0
    private lateinit var flowerBranchesEditText: EditText
    private lateinit var flowerBranchesEditText2: EditText
    private lateinit var flowerDamageEditText: EditText
    private lateinit var flowerDamageEditText2: EditText
    private lateinit var fruitBranchesEditText: EditText
    private lateinit var fruitBranchesEditText2: EditText
    private lateinit var fruitDamageEditText: EditText
    private lateinit var fruitDamageEditText2: EditText
    private var goodRadioButton: RadioButton? = null
    private var goodRadioButton2: RadioButton? = null
    private lateinit var grainBranchesEditText: EditText
    private lateinit var grainBranchesEditText2: EditText
    private lateinit var grainDamageEditText: EditText
    private lateinit var grainDamageEditText2: EditText
    private lateinit var headerTextView: TextView
    private lateinit var headerTextView2: TextView
    private lateinit var heightEditText: EditText
    private lateinit var heightEditText2: EditText
    var host_farmer_id1: Int = 0
    private var host_farmer_mobile1: String? = null
    private var image_name_dropTextView: TextView? = null
    private var imgFile: File? = null
    private var imgFile2: File? = null
    private var imgNumber: Int = 0
    private lateinit var insectPestsEditText: EditText
    private lateinit var insectPestsEditText2: EditText
    private var interCropCount: Int = 0
    var inter_crop_id1: Int = 0
    private lateinit var inter_crop_text: TextView
    /**
     * The inter_ and major_ lists hold the same record types, one set each. Reading either set
     * before it is assigned throws.
     */
    lateinit var inter_defenders: List<T_DefenderEY>
    lateinit var inter_diseaseAndseverity: List<T_DiseaseTypeEY>
    lateinit var inter_pests: List<T_PestEY>
    private lateinit var irrigationMethodDropImageView: ImageView
    private lateinit var irrigationMethodDropTextView: TextView
    private var irrigationMethodId: Int = 0
    private var irrigationMethodJSONArray: JSONArray? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var majorCropCount: Int = 0
    private lateinit var major_crop_text: TextView
    lateinit var major_defenders: List<T_DefenderEY>
    lateinit var major_diseaseAndseverity: List<T_DiseaseTypeEY>
    lateinit var major_pests: List<T_PestEY>
    private lateinit var methodDropTextView: TextView
    private lateinit var methodDropTextView2: TextView
    private lateinit var methodImageView: ImageView
    private lateinit var methodImageView2: ImageView
    private var methodSowingID: Int = 0
    private var methodSowingID2: Int = 0
    private var methodSowingJSONArray: JSONArray? = null
    private var nameID: Int = 0
    private lateinit var naturalDefendersEditText: EditText
    private lateinit var naturalDefendersEditText2: EditText
    private var normalRadioButton: RadioButton? = null
    private var normalRadioButton2: RadioButton? = null
    var onlineOfflineMode1: String? = null
    private var otherVarietyLinearLayout: LinearLayout? = null
    private lateinit var pdRatioEditText: EditText
    private lateinit var pdRatioEditText2: EditText
    private lateinit var pestDropTextView: TextView
    private lateinit var pestDropTextView2: TextView
    private lateinit var pestRecyclerView: RecyclerView
    private lateinit var pestRecyclerView2: RecyclerView
    private var pestsID: Int = 0
    private var pestsID2: Int = 0
    private var pestsJSONArray: JSONArray? = null
    private var pestsJSONArray2: JSONArray? = null
    private var photoFile: File? = null
    private var plotType: String? = null
    var plot_date1: String? = null
    var plot_id1: Int = 0
    var plot_name1: String? = null
    private lateinit var podBranchesEditText: EditText
    private lateinit var podBranchesEditText2: EditText
    private lateinit var podDamageEditText: EditText
    private lateinit var podDamageEditText2: EditText
    private var rainfallCondId: Int = 0
    private lateinit var rainfallDropImageView: ImageView
    private lateinit var rainfallDropTextView: TextView
    private var rainfallJSONArray: JSONArray? = null
    var rainfall_condition1: String? = null
    private lateinit var recyclerView: RecyclerView
    private var rodentDamageId: Int = 0
    private var rodentDamageId2: Int = 0
    private var rodentDamageJSONArray: JSONArray? = null
    private lateinit var rodentDropTextView: TextView
    private lateinit var rodentDropTextView2: TextView
    /**
     * The root view is nullable, so view lookups through it need a null check.
     */
    private var rootview: View? = null
    var schedule_date1: String? = null
    private var schedule_details1: String? = null
    var schedule_id1: Int = 0
    private var session: AppSession? = null
    var sharedpreferences: SharedPreferences? = null
    private lateinit var soilCondDropTextView: TextView
    private lateinit var soilCondDropimage: ImageView
    private var soilCondId: Int = 0
    private var soilJSONArray: JSONArray? = null
    var soil_condition1: String? = null
    private lateinit var spinner_Inter: Spinner
    private lateinit var spinner_major: Spinner
    private lateinit var sqrBranchesEditText: EditText
    private lateinit var sqrBranchesEditText2: EditText
    private lateinit var sqrDamageEditText: EditText
    private lateinit var sqrDamageEditText2: EditText
    private var update_visit: Int = 0
    private lateinit var varietyDropTextView: TextView
    private lateinit var varietyDropTextView2: TextView
    private lateinit var varietyEditText: EditText
    private lateinit var varietyEditText2: EditText
    private var varietyId: Int = 0
    private var varietyId2: Int = 0
    private lateinit var varietyImageView: ImageView
    private lateinit var varietyImageView2: ImageView
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    var village_name1: String? = null
    var visit1: String? = null
    private var visitNum: Int = 0
    var visit_number1: Int = 0
    private lateinit var weatherCondDropImageView: ImageView
    private lateinit var weatherCondDropTextView: TextView
    private var weatherCondId: Int = 0
    private var weatherJSONArray: JSONArray? = null
    var weather_condition1: String? = null
    private lateinit var weedsTypeDropTextView: TextView
    private var weedsTypeId: Int = 0
    private var weedsTypeJSONArray: JSONArray? = null
    private lateinit var windCondDropImageView: ImageView
    private lateinit var windCondDropTextView: TextView
    private var windCondJSONArray: JSONArray? = null
    private var windCondition: Int = 0
    var wind_condition1: String? = null

    /**
     * These are instance vals, not companion constants, so they can only be read through an
     * existing instance.
     */
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Request codes must differ from each other so that permission and camera results can be told
     * apart in their callbacks.
     */
    private val PERMISSION_REQUEST_CODE = 1
    private val CAMERA_CODE = 22
    /**
     * These start at -1, while crop_id1 and inter_crop_id1 start at 0. A check against one start
     * value will not match the other.
     */
    private var crop_id = -1
    private var inter_crop_id = -1
    private var dateOfSowingServer: String = ""
    private var dateOfSowingServer2: String = ""
    var locationLatitude1: String = ""
    var locationLongitude1: String = ""
    var checkplotType: String = ""

    // Shared preference file name and keys used for the visit data
    val mypreference = "visit_pref"
    val controlPlotSize = "controlPlotSize"
    val pref_locationLatitude = "locationLatitude"
    val pref_locationLongitude = "locationLongitude"
    val pref_ControlPlotType = "ControlPlotType"
    /**
     * This is a var, unlike the other keys. Reassigning it changes which preference entry is read
     * and written from then on.
     */
    var pref_onlineOfflineMode = "onlineOfflineMode"
    val pref_schedule_details = "schedule_details"
    val pref_schedule_id = "schedule_id"
    val pref_schedule_date = "schedule_date"
    val pref_visit = "visit"
    val pref_host_farmer_id = "host_farmer_id"
    val pref_farmer_name = "farmer_name"
    val pref_host_farmer_mobile = "host_farmer_mobile"
    val pref_plot_name = "plot_name"
    val pref_plot_id = "plot_id"
    val pref_crop_id = "crop_id"
    val pref_inter_crop_id = "inter_crop_id"
    val pref_ffs_cropping_system_id = "ffs_cropping_system_id"
    val pref_control_cropping_system_id = "control_cropping_system_id"
    val pref_soil_condition_id = "soil_condition_id"
    val pref_soil_condition = "soil_condition"
    /**
     * This stored key carries the "pref_" prefix inside the string, unlike most keys here, and the
     * wind and rainfall id keys below do the same. Values already saved on devices are found only
     * under these exact strings, so renaming any of them loses earlier data.
     */
    val pref_weather_condition_id = "pref_weather_condition_id"
    val pref_weather_condition = "weather_condition"
    val pref_wind_condition_id = "pref_wind_condition_id"
    val pref_wind_condition = "wind_condition"
    val pref_rainfall_condition_id = "pref_rainfall_condition_id"
    val pref_rainfall_condition = "rainfall_condition"
    /**
     * This flag is a String, not a Boolean, so checks must compare against the text "false" or
     * "true". A Boolean comparison would never match.
     */
    private var is_inserted = "false"
    /**
     * This is a different preference file from mypreference. The two files do not share keys, so a
     * value written to one is not visible through the other.
     */
    private var visit_mypreference = "Visit_file_pref"
    private var visit_image_pref = "ControlPlot_image_pref"
}
