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
import android.os.Bundle
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import `in`.co.appinventor.services_api.app_util.AppUtility
import android.annotation.SuppressLint
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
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
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDiseaseTypeModel
import java.util.Locale
import android.app.Activity
import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.squareup.picasso.Picasso
import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.image.AIImageCompressionAsyncTask
import `in`.co.appinventor.services_api.image.AIImageLoadingUtils
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageUploadType
import java.io.ByteArrayOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.google.gson.JsonObject
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import retrofit2.Call
import android.os.Handler
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.ControlPlotPhotoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.common.CommonDeleteRowAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.DiseaseSeverityAdapter
import kotlin.jvm.internal.Ref
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.FileInputStream
import java.io.FileNotFoundException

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
    lateinit var controlPlotPhotoList: List<T_Offline_ControlPlotPhoto>
    //-------------------------------Boolean-----------------------------------------------------
    //-------------------------------Editor------------------------------------------------------
    private var ControlPlot_image_editor: SharedPreferences.Editor? = null
    /**
     * The capture flags start false. Each one stays false until code sets it after that kind of
     * photo is captured.
     */
    /**
     * Set to true while scanning the control plot photos when one is named "Chart". It is never
     * cleared in this check.
     */
    /**
     * Set by the photo-name loop in validateRequest1. That loop only sets them to true and never
     * clears them, so once a matching photo has been seen the flag stays true for this fragment
     * instance.
     */
    private var IsChartCapture: Boolean = false
    /**
     * The capture flags start false, so a capture counts as not done until one is recorded.
     */
    /**
     * Set to true while scanning the control plot photos when one is named "Inter Crop
     * Observation". It is never cleared in this check.
     */
    private var IsInterCropObservationCapture: Boolean = false
    //-------------------------------Integer-----------------------------------------------------
    //-------------------------------Boolean-----------------------------------------------------
    private var IsMajorCropObservationCapture: Boolean = false
    //-------------------------------SharedPreference-------------------------------------------
    private var Visit_file_sharedpreferences: SharedPreferences? = null
    private var add_image: Button? = null
    // ImageView : FFS IMAGE
    private var attch1ImageView: ImageView? = null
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
    /**
     * The unsuffixed views hold major crop fields and the views ending in 2 hold the matching
     * inter crop fields. The validation messages follow this pairing.
     */
    private var bollBranchesEditText: EditText? = null
    //Boll Edittext
    private var bollBranchesEditText2: EditText? = null
    private var bollDamageEditText: EditText? = null
    // Damage BollText
    private var bollDamageEditText2: EditText? = null
    private var branchesEditText: EditText? = null
    // Branches
    private var branchesEditText2: EditText? = null
    private var budBranchesEditText: EditText? = null
    // Bud
    private var budBranchesEditText2: EditText? = null
    private var budDamageEditText: EditText? = null
    // Damage BudText
    private var budDamageEditText2: EditText? = null
    private var canopyEditText: EditText? = null
    // Canopy
    private var canopyEditText2: EditText? = null
    lateinit var check_chart_PhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var check_inter_crop_PhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var check_major_crop_PhotoList: List<T_Offline_ControlPlotPhoto>
    /**
     * Rows returned by getAll("true"), refreshed after every save.
     */
    /**
     * Rows from getAll("true") after the last save. Its size is what gets written under
     * controlPlotSize.
     */
    /**
     * ffs_plot_data_Bind reads into a local of the same name and never assigns this field.
     */
    private var controlPlot: List<T_Offline_ControlPlot>? = null
    var control_cropping_system_id1: Int = 0
    /**
     * The crop condition values start at 0, the Int default, until a selection stores something
     * else.
     */
    private var cropCondition: Int = 0
    private var cropCondition2: Int = 0
    /**
     * Main crop and intercrop ids used to filter pests, varieties and disease types. Both start at
     * 0 until assigned.
     */
    /**
     * Sent as crop_id as is, so a request made before it is set asks for crop 0.
     */
    var crop_id1: Int = 0
    // Date in Observed text box
    private var currentDateString: String? = null
    private var damageEditText: EditText? = null
    // Damage Edittext
    private var damageEditText2: EditText? = null
    private var dateImageView: ImageView? = null
    private var dateImageView2: ImageView? = null
    private var dateTextView: TextView? = null
    //2. Inter Crop Observation
    // Inside Layout Observed on
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    // Inside Layout days after sowing
    private var daysAfterSowingTextView2: TextView? = null
    /**
     * Set only in onDateSelected, so reading it before a sowing date is picked throws.
     */
    private lateinit var daysSowing: String
    private lateinit var daysSowing2: String
    /**
     * These JSON arrays stay null until assigned. Code that iterates them must handle null.
     */
    private var dbDefendersJSONArray: JSONArray? = null
    private var dbDefendersJSONArray2: JSONArray? = null
    /**
     * Null until the first severity update for set 1. After that it holds the disease rows of set
     * 1 for this control plot.
     */
    private var dbDiseaseJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray2: JSONArray? = null
    private var dbPestsJSONArray: JSONArray? = null
    private var dbPestsJSONArray2: JSONArray? = null
    private var defenderDropTextView: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var defenderRecyclerView: RecyclerView? = null
    private var defenderRecyclerView2: RecyclerView? = null
    /**
     * Reset to 0 whenever the pest changes, so 0 means no defender is chosen.
     */
    private var defendersID: Int = 0
    private var defendersID2: Int = 0
    private var defendersJSONArray: JSONArray? = null
    private var defendersJSONArray2: JSONArray? = null
    private var diseaseId: Int = 0
    private var diseaseId2: Int = 0
    private var diseaseLinearLayout: LinearLayout? = null
    private var diseaseSeverityId: Int = 0
    private var diseaseSeverityId2: Int = 0
    private var diseaseSeverityJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray2: JSONArray? = null
    private var diseaseTypeRecyclerView: RecyclerView? = null
    private var diseaseTypeRecyclerView2: RecyclerView? = null
    private var diseasesSeverityDropTextView: TextView? = null
    private var diseasesSeverityDropTextView2: TextView? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
    var dropdownJSONArray: JSONArray? = null
    var dropdownjsonObject1: JSONObject? = null
    var dropdownjsonObject2: JSONObject? = null
    var dropdownjsonObject3: JSONObject? = null
    private var excellentRadioButton: RadioButton? = null
    private var excellentRadioButton2: RadioButton? = null
    private var farmer_name1: String? = null
    /**
     * Set to 2 when plotType is exactly "CONTROL_PLOT". It is 1 for any other value, including the
     * empty default when the preference is missing.
     */
    /**
     * Every query, delete and stored row is scoped by this value, which is saved as plot_obs.
     */
    private var ffsControlPlot: Int = 0
    var ffs_cropping_system_id1: Int = 0
    private var flowerBranchesEditText: EditText? = null
    // Flower
    private var flowerBranchesEditText2: EditText? = null
    private var flowerDamageEditText: EditText? = null
    // Damage FlowerText
    private var flowerDamageEditText2: EditText? = null
    private var fruitBranchesEditText: EditText? = null
    // Fruit
    private var fruitBranchesEditText2: EditText? = null
    private var fruitDamageEditText: EditText? = null
    // Damage FruitText
    private var fruitDamageEditText2: EditText? = null
    private var goodRadioButton: RadioButton? = null
    private var goodRadioButton2: RadioButton? = null
    private var grainBranchesEditText: EditText? = null
    // Grain
    private var grainBranchesEditText2: EditText? = null
    private var grainDamageEditText: EditText? = null
    // Damage grainText
    private var grainDamageEditText2: EditText? = null
    //1. Major Crop Observation
    private var headerTextView: TextView? = null
    private var headerTextView2: TextView? = null
    private var heightEditText: EditText? = null
    // Height
    private var heightEditText2: EditText? = null
    var host_farmer_id1: Int = 0
    //-------------------------------FragmentInitParams------------------------------------------
    //-------------------------------Others-----------------------------------------------------
    private var host_farmer_mobile1: String? = null
    private var image_name_dropTextView: TextView? = null
    private var imgFile: File? = null
    private var imgFile2: File? = null
    /**
     * Selects kOBS_FILE1/2 or kCONTROL_OBS_FILE1/2 when the code-33 response arrives.
     */
    private var imgNumber: Int = 0
    private var insectPestsEditText: EditText? = null
    // Insect Pests
    private var insectPestsEditText2: EditText? = null
    private var interCropCount: Int = 0
    var inter_crop_id1: Int = 0
    private var inter_crop_text: TextView? = null
    /**
     * The inter_ and major_ lists hold the same record types, one set each. Reading either set
     * before it is assigned throws.
     */
    lateinit var inter_defenders: List<T_DefenderEY>
    var inter_diseaseAndseverity: List<T_DiseaseTypeEY> = ArrayList()
    var inter_pests: List<T_PestEY> = ArrayList()
    private var irrigationMethodDropImageView: ImageView? = null
    // Irrigation
    private var irrigationMethodDropTextView: TextView? = null
    /**
     * Ids of dropdown choices. An id stays 0 when nothing was picked and is saved as 0.
     */
    private var irrigationMethodId: Int = 0
    private var irrigationMethodJSONArray: JSONArray? = null
    //common
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    /**
     * The crop counts start at zero and hold that value until something assigns them.
     */
    private var majorCropCount: Int = 0
    private var major_crop_text: TextView? = null
    lateinit var major_defenders: List<T_DefenderEY>
    //-------------------------------LISTS----------------------------------------------------
    var major_diseaseAndseverity: List<T_DiseaseTypeEY> = ArrayList()
    var major_pests: List<T_PestEY> = ArrayList()
    private var methodDropTextView: TextView? = null
    // Method Dropdown
    private var methodDropTextView2: TextView? = null
    private var methodImageView: ImageView? = null
    private var methodImageView2: ImageView? = null
    // IDs
    /**
     * In validateRequest2, 0 in these id fields means nothing chosen, and every id must be
     * non-zero. The fields without a 2 copy are shared by both crops.
     */
    private var methodSowingID: Int = 0
    // Sowing
    private var methodSowingID2: Int = 0
    //----------------Array JOSn Data variables------------------//
    // Json Array List
    private var methodSowingJSONArray: JSONArray? = null
    private var nameID: Int = 0
    private var naturalDefendersEditText: EditText? = null
    // Natural Defenders
    private var naturalDefendersEditText2: EditText? = null
    private var normalRadioButton: RadioButton? = null
    private var normalRadioButton2: RadioButton? = null
    var onlineOfflineMode1: String? = null
    private var otherVarietyLinearLayout: LinearLayout? = null
    private var pdRatioEditText: EditText? = null
    // PDRatio
    private var pdRatioEditText2: EditText? = null
    private var pestDropTextView: TextView? = null
    private var pestDropTextView2: TextView? = null
    private var pestRecyclerView: RecyclerView? = null
    private var pestRecyclerView2: RecyclerView? = null
    /**
     * Pest ids whose defenders are loaded: pestsID for request type 3, pestsID2 for any other
     * type.
     */
    /**
     * pestsID and pestsID2 hold the pest that new major-crop and inter-crop defenders are linked
     * to.
     */
    private var pestsID: Int = 0
    /**
     * Used only by the defenders request made with a code other than 3.
     */
    private var pestsID2: Int = 0
    private var pestsJSONArray: JSONArray? = null
    /**
     * pestsJSONArray2 and varietyJSONArray2 hold results fetched with inter_crop_id1 (codes 22 and
     * 55). The unsuffixed arrays use crop_id1.
     */
    private var pestsJSONArray2: JSONArray? = null
    // photo file holder
    private var photoFile: File? = null
    private var plotType: String? = null
    var plot_date1: String? = null
    /**
     * Visit keys copied into every saved row. They stay 0 until set.
     */
    /**
     * Identifiers of the plot visit being recorded. They go into a new record only; the update
     * path does not rewrite them.
     */
    var plot_id1: Int = 0
    var plot_name1: String? = null
    private var podBranchesEditText: EditText? = null
    // Pod
    private var podBranchesEditText2: EditText? = null
    private var podDamageEditText: EditText? = null
    // Damage PodText
    private var podDamageEditText2: EditText? = null
    // Observed Rainfall
    private var rainfallCondId: Int = 0
    private var rainfallDropImageView: ImageView? = null
    // Rainfall Condition
    private var rainfallDropTextView: TextView? = null
    private var rainfallJSONArray: JSONArray? = null
    var rainfall_condition1: String? = null
    private var recyclerView: RecyclerView? = null
    private var rodentDamageId: Int = 0
    /**
     * For all these ids, 0 means no choice has been made, and any 0 marks the record incomplete.
     */
    // Rodent Damage
    private var rodentDamageId2: Int = 0
    private var rodentDamageJSONArray: JSONArray? = null
    private var rodentDropTextView: TextView? = null
    // Rodent Damage
    private var rodentDropTextView2: TextView? = null
    /**
     * The root view is nullable, so view lookups through it need a null check.
     */
    private var rootview: View? = null
    var schedule_date1: String? = null
    private var schedule_details1: String? = null
    var schedule_id1: Int = 0
    /**
     * session must be set before any insert runs, because session!! throws on the background
     * thread otherwise.
     */
    /**
     * Must be initialised before fetchPestsMasterData or fetchInterCropPestsMasterData run. Those
     * read this field, and their catch handles only JSONException, so an uninitialised access is
     * not caught there.
     */
    private lateinit var session: AppSession
    // SharedPreff
    var sharedpreferences: SharedPreferences? = null
    // Soil Condition
    private var soilCondDropTextView: TextView? = null
    private var soilCondDropimage: ImageView? = null
    // Soil Condition
    private var soilCondId: Int = 0
    private var soilJSONArray: JSONArray? = null
    var soil_condition1: String? = null
    /**
     * Its selection is checked against the "Select" entry; a non-string item never equals it and
     * so counts as chosen.
     */
    //Inter crop Observations
    private var spinner_Inter: Spinner? = null
    private var spinner_major: Spinner? = null
    private var sqrBranchesEditText: EditText? = null
    // Squares
    private var sqrBranchesEditText2: EditText? = null
    private var sqrDamageEditText: EditText? = null
    // Damage SQRText
    private var sqrDamageEditText2: EditText? = null
    private var update_visit: Int = 0
    private var varietyDropTextView: TextView? = null
    // Variety Dropdown
    private var varietyDropTextView2: TextView? = null
    /**
     * Null until bound. Validation reads every one of these with !!, so all must be bound before
     * it runs.
     */
    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null
    /**
     * Zero means nothing has been picked. The completeness checks treat 0 as missing.
     */
    /**
     * Each id is kept next to the label shown in its drop-down text view. 0 is the unset value,
     * and loading maps any negative stored id to it.
     */
    private var varietyId: Int = 0
    private var varietyId2: Int = 0
    private var varietyImageView: ImageView? = null
    private var varietyImageView2: ImageView? = null
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    var village_name1: String? = null
    var visit1: String? = null
    //-------------------------------Strings-----------------------------------------------------
    //-------------------------------Integer-----------------------------------------------------
    /**
     * These three values are read from the session in onCreateView. Every choice about which crop
     * sections and dropdown entries are shown compares visitNum against the two counts.
     */
    private var visitNum: Int = 0
    var visit_number1: Int = 0
    private var weatherCondDropImageView: ImageView? = null
    // Weather Condition
    private var weatherCondDropTextView: TextView? = null
    /**
     * These hold the stored condition id when a saved condition string exists. They stay 0 until
     * then.
     */
    // Weather Condition
    private var weatherCondId: Int = 0
    private var weatherJSONArray: JSONArray? = null
    var weather_condition1: String? = null
    /**
     * These drop text views hold the chosen weed, rodent, soil, weather, wind and rainfall values
     * as text. An empty text counts as not selected.
     */
    // Weeds Dropdown
    private var weedsTypeDropTextView: TextView? = null
    /**
     * Like the IDs above, 0 counts as not chosen and keeps the record incomplete.
     */
    // Weeds
    private var weedsTypeId: Int = 0
    private var weedsTypeJSONArray: JSONArray? = null
    private var windCondDropImageView: ImageView? = null
    // Wind Condition
    private var windCondDropTextView: TextView? = null
    private var windCondJSONArray: JSONArray? = null
    // Wind Condition
    private var windCondition: Int = 0
    var wind_condition1: String? = null

    /**
     * These are instance vals, not companion constants, so they can only be read through an
     * existing instance.
     */
    //-------------------------------END OF SHAREDPREFERENCE-------------------------------------
    //-------------------------------FragmentInitParams------------------------------------------
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    /**
     * Request codes must differ from each other so that permission and camera results can be told
     * apart in their callbacks.
     */
    // camera permission code
    private val PERMISSION_REQUEST_CODE = 1
    // Camera request code
    private val CAMERA_CODE = 22
    /**
     * These start at -1, while crop_id1 and inter_crop_id1 start at 0. A check against one start
     * value will not match the other.
     */
    private var crop_id = -1
    private var inter_crop_id = -1
    // Server values
    private var dateOfSowingServer: String = ""
    /**
     * Stays empty until a sowing date is set; empty counts as missing in the validation.
     */
    private var dateOfSowingServer2: String = ""
    // Latitude
    /**
     * Empty strings are stored as latitude and longitude when no location has been captured.
     */
    var locationLatitude1: String = ""
    // Longitude
    var locationLongitude1: String = ""
    var checkplotType: String = ""

    // Shared preference file name and keys used for the visit data
    /**
     * Name of the preference file written by saves from this step.
     */
    // Preference file name and keys
    val mypreference = "visit_pref"
    /**
     * Preference key holding the row count from the last save.
     */
    /**
     * Assigned once at construction and used as SharedPreferences keys when saving, so renaming
     * any of them orphans values already stored under the old key.
     */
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
    /**
     * Keys under which the last chosen weather, wind and rainfall are kept, each as an id and its
     * label.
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
    //-------------------------------LISTS-----------------------------------------------------
    //-------------------------------Strings-----------------------------------------------------
    /**
     * Only the exact text "true" makes the next save an update. Any other value, null included,
     * inserts a new row.
     */
    /**
     * Kept as a string. Only the exact value "true" selects the update path; null or any other
     * value inserts a new row.
     */
    /**
     * Holds "true" once this fragment has written its row. Any other value, including null, sends
     * the next save down the insert path.
     */
    private var is_inserted = "false"
    /**
     * This is a different preference file from mypreference. The two files do not share keys, so a
     * value written to one is not visible through the other.
     */
    private var visit_mypreference = "Visit_file_pref"
    private var visit_image_pref = "ControlPlot_image_pref"

    /**
     * This Fragment class is for  Control plot observation implementation
     */


    fun ControlPlotObservation1() {}

    fun newInstance(param1: String, param2: String) {
        val fragment = ControlPlotObservation1()
        val args = Bundle()
        args.putString(ARG_PARAM1, param1)
        args.putString(ARG_PARAM2, param2)
    }

    /**
     * Any arguments are read once, when the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are null when the fragment was created without a Bundle, so this check
        // keeps the !! calls below from throwing and leaves both params null.
        if (arguments != null) {
            mParam1 = arguments!!.getString(ARG_PARAM1)
            mParam2 = arguments!!.getString(ARG_PARAM2)
        }
    }


    /**
     * Observation step of the visit stepper, with a major-crop section and an inter-crop section on
     * one layout. Which sections, dropdown entries and master-data loaders are used depends on
     * control_cropping_system_id1 and on how visitNum compares with majorCropCount and interCropCount.
     */

    /**
     * Inflates the layout and reads session and preference values. It then builds the
     * observation-type list, binds every field, attaches input rules and picks which crop sections
     * to show before loading master data. The steps that compare visit counts need the session
     * reads first, and the loaders need the views bound first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootview = inflater.inflate(R.layout.activity_observation_ffsplot, container, false)
        // HH is the 24-hour field, so 14:05:09 formats as "14:05:09" and 02:05:09 as "02:05:09".
        // The pattern follows the default locale.
        val df = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        currentDateString = df.format(Date())
        session = AppSession(activity as Context?)
        ffs_plot_data_Bind()
        // These three session values must be read before the dropdown list and the section
        // visibility are worked out below, since both compare against them.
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
        checkplotType = sharedpreferences!!.getString(pref_ControlPlotType, "")!!
        schedule_details1 = sharedpreferences!!.getString(pref_schedule_details, "")
        // The Int preferences default to 0 and the String ones to "" when the key is missing.
        // Later checks such as the id comparisons and the empty-string condition tests rely on
        // those defaults.
        schedule_id1 = sharedpreferences!!.getInt(pref_schedule_id, 0)
        schedule_date1 = sharedpreferences!!.getString(pref_schedule_date, "")
        visit_number1 = sharedpreferences!!.getInt(pref_visit, 0)
        host_farmer_id1 = sharedpreferences!!.getInt(pref_host_farmer_id, 0)
        farmer_name1 = sharedpreferences!!.getString(pref_farmer_name, "")
        host_farmer_mobile1 = sharedpreferences!!.getString(pref_host_farmer_mobile, "")
        plot_name1 = sharedpreferences!!.getString(pref_plot_name, "")
        plot_id1 = sharedpreferences!!.getInt(pref_plot_id, 0)
        crop_id1 = sharedpreferences!!.getInt(pref_crop_id, 0)
        inter_crop_id1 = sharedpreferences!!.getInt(pref_inter_crop_id, 0)
        ffs_cropping_system_id1 = sharedpreferences!!.getInt(pref_ffs_cropping_system_id, 0)
        control_cropping_system_id1 = sharedpreferences!!.getInt(pref_control_cropping_system_id, 0)
        onlineOfflineMode1 = sharedpreferences!!.getString(pref_onlineOfflineMode, "")
        locationLatitude1 = sharedpreferences!!.getString(pref_locationLatitude, "")!!
        locationLongitude1 = sharedpreferences!!.getString(pref_locationLongitude, "")!!
        plotType = checkplotType
        // The match is exact and case-sensitive. A missing pref_ControlPlotType yields "" and so
        // 1.
        ffsControlPlot = if (plotType == "CONTROL_PLOT") 2 else 1

        try {
            dropdownJSONArray = JSONArray()
            dropdownjsonObject1 = JSONObject()
            dropdownjsonObject2 = JSONObject()
            dropdownjsonObject3 = JSONObject()

            // Builds the observation-type list from the cropping system id and the visit counts,
            // and Chart is appended after it. The branches are tried in order, so the major-count
            // test wins over the inter-count test. With majorCropCount 5 and interCropCount 3:
            // visitNum 2 gives Major, Inter, Chart; visitNum 4 gives Major, Chart; visitNum 6
            // gives Inter, Chart. Any id other than 2, including the 0 default, gives Major,
            // Chart.
            if (control_cropping_system_id1 != 2) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            }else if (control_cropping_system_id1 == 2 && visitNum > majorCropCount) {
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject2)
            } else if (control_cropping_system_id1 == 2 && visitNum > interCropCount) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            }else if (control_cropping_system_id1 == 2){
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
                dropdownJSONArray!!.put(dropdownjsonObject2)
            }

            // Chart is added in every branch and always comes last, with id 3, whatever crop
            // entries came before it.
            dropdownjsonObject3!!.put("id", 3)
            dropdownjsonObject3!!.put("name", "Chart")
            dropdownJSONArray!!.put(dropdownjsonObject3)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        attch1ImageView = rootview!!.findViewById<View>(R.id.attch1ImageView) as ImageView?
        image_name_dropTextView = rootview!!.findViewById<View>(R.id.image_name_dropTextView) as TextView?
        recyclerView = rootview!!.findViewById<View>(R.id.imageList) as RecyclerView?
        add_image = rootview!!.findViewById<View>(R.id.add_image) as Button?
        headerTextView = rootview!!.findViewById<View>(R.id.headerTextView) as TextView?
        headerTextView2 = rootview!!.findViewById<View>(R.id.headerTextView2) as TextView?
        major_crop_text = rootview!!.findViewById<View>(R.id.major_crop_text) as TextView?
        inter_crop_text = rootview!!.findViewById<View>(R.id.inter_crop_text) as TextView?
        headerTextView!!.text = session!!.cropName
        headerTextView2!!.text = session!!.interCropName

        // The first pass at hiding sections. The major count is tested first, so when visitNum
        // passes both counts only the major layout is hidden here. The block after the field setup
        // may hide more.
        if (visitNum > majorCropCount) {
            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.visibility = View.GONE
        } else if (visitNum > interCropCount) {
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.visibility = View.GONE
        }
        //1. Major Crop Observation
        dateTextView = rootview!!.findViewById<View>(R.id.dateTextView) as TextView?
        daysAfterSowingTextView = rootview!!.findViewById<View>(R.id.daysAfterSowingTextView) as TextView?
        methodDropTextView = rootview!!.findViewById<View>(R.id.methodDropTextView) as TextView?
        varietyEditText = rootview!!.findViewById<View>(R.id.varietyEditText) as EditText?
        otherVarietyLinearLayout = rootview!!.findViewById<View>(R.id.otherVarietyLinearLayout) as LinearLayout?
        diseaseLinearLayout = rootview!!.findViewById<View>(R.id.diseaseLinearLayout) as LinearLayout?
        heightEditText = rootview!!.findViewById<View>(R.id.heightEditText) as EditText?
        canopyEditText = rootview!!.findViewById<View>(R.id.canopyEditText) as EditText?
        branchesEditText = rootview!!.findViewById<View>(R.id.branchesEditText) as EditText?
        damageEditText = rootview!!.findViewById<View>(R.id.damageEditText) as EditText?
        sqrBranchesEditText = rootview!!.findViewById<View>(R.id.sqrBranchesEditText) as EditText?
        sqrDamageEditText = rootview!!.findViewById<View>(R.id.sqrDamageEditText) as EditText?
        budBranchesEditText = rootview!!.findViewById<View>(R.id.budBranchesEditText) as EditText?
        budDamageEditText = rootview!!.findViewById<View>(R.id.budDamageEditText) as EditText?
        flowerBranchesEditText = rootview!!.findViewById<View>(R.id.flowerBranchesEditText) as EditText?
        flowerDamageEditText = rootview!!.findViewById<View>(R.id.flowerDamageEditText) as EditText?
        fruitBranchesEditText = rootview!!.findViewById<View>(R.id.fruitBranchesEditText) as EditText?
        fruitDamageEditText = rootview!!.findViewById<View>(R.id.fruitDamageEditText) as EditText?
        podBranchesEditText = rootview!!.findViewById<View>(R.id.podBranchesEditText) as EditText?
        podDamageEditText = rootview!!.findViewById<View>(R.id.podDamageEditText) as EditText?
        bollBranchesEditText = rootview!!.findViewById<View>(R.id.bollBranchesEditText) as EditText?
        bollDamageEditText = rootview!!.findViewById<View>(R.id.bollDamageEditText) as EditText?
        grainBranchesEditText = rootview!!.findViewById<View>(R.id.grainBranchesEditText) as EditText?
        grainDamageEditText = rootview!!.findViewById<View>(R.id.grainDamageEditText) as EditText?
        pestDropTextView = rootview!!.findViewById<View>(R.id.pestDropTextView) as TextView?
        defenderDropTextView = rootview!!.findViewById<View>(R.id.defenderDropTextView) as TextView?
        rodentDropTextView = rootview!!.findViewById<View>(R.id.rodentDropTextView) as TextView?
        insectPestsEditText = rootview!!.findViewById<View>(R.id.insectPestsEditText) as EditText?
        naturalDefendersEditText = rootview!!.findViewById<View>(R.id.naturalDefendersEditText) as EditText?
        pdRatioEditText = rootview!!.findViewById<View>(R.id.pdRatioEditText) as EditText?
        pestRecyclerView = rootview!!.findViewById<View>(R.id.pestRecyclerView) as RecyclerView?
        defenderRecyclerView = rootview!!.findViewById<View>(R.id.defenderRecyclerView) as RecyclerView?
        diseaseTypeRecyclerView = rootview!!.findViewById<View>(R.id.diseaseRecyclerView) as RecyclerView?
        dateImageView = rootview!!.findViewById<View>(R.id.dateImageView) as ImageView?
        methodImageView = rootview!!.findViewById<View>(R.id.methodImageView) as ImageView?
        varietyImageView = rootview!!.findViewById<View>(R.id.varietyImageView) as ImageView?
        windCondDropTextView = rootview!!.findViewById<View>(R.id.windCondDropTextView) as TextView?
        spinner_major = rootview!!.findViewById<View>(R.id.spinner_major) as Spinner?

        //2. Inter Crop Observation
        dateTextView2 = rootview!!.findViewById<View>(R.id.dateTextView2) as TextView?
        daysAfterSowingTextView2 = rootview!!.findViewById<View>(R.id.daysAfterSowingTextView2) as TextView?
        methodDropTextView2 = rootview!!.findViewById<View>(R.id.methodDropTextView2) as TextView?
        varietyEditText2 = rootview!!.findViewById<View>(R.id.varietyEditText2) as EditText?
        heightEditText2 = rootview!!.findViewById<View>(R.id.heightEditText2) as EditText?
        canopyEditText2 = rootview!!.findViewById<View>(R.id.canopyEditText2) as EditText?
        branchesEditText2 = rootview!!.findViewById<View>(R.id.branchesEditText2) as EditText?
        damageEditText2 = rootview!!.findViewById<View>(R.id.damageEditText2) as EditText?
        sqrBranchesEditText2 = rootview!!.findViewById<View>(R.id.sqrBranchesEditText2) as EditText?
        sqrDamageEditText2 = rootview!!.findViewById<View>(R.id.sqrDamageEditText2) as EditText?
        budBranchesEditText2 = rootview!!.findViewById<View>(R.id.budBranchesEditText2) as EditText?
        budDamageEditText2 = rootview!!.findViewById<View>(R.id.budDamageEditText2) as EditText?
        flowerBranchesEditText2 = rootview!!.findViewById<View>(R.id.flowerBranchesEditText2) as EditText?
        flowerDamageEditText2 = rootview!!.findViewById<View>(R.id.flowerDamageEditText2) as EditText?
        fruitBranchesEditText2 = rootview!!.findViewById<View>(R.id.fruitBranchesEditText2) as EditText?
        fruitDamageEditText2 = rootview!!.findViewById<View>(R.id.fruitDamageEditText2) as EditText?
        podBranchesEditText2 = rootview!!.findViewById<View>(R.id.podBranchesEditText2) as EditText?
        podDamageEditText2 = rootview!!.findViewById<View>(R.id.podDamageEditText2) as EditText?
        bollBranchesEditText2 = rootview!!.findViewById<View>(R.id.bollBranchesEditText2) as EditText?
        bollDamageEditText2 = rootview!!.findViewById<View>(R.id.bollDamageEditText2) as EditText?
        grainBranchesEditText2 = rootview!!.findViewById<View>(R.id.grainBranchesEditText2) as EditText?
        grainDamageEditText2 = rootview!!.findViewById<View>(R.id.grainDamageEditText2) as EditText?
        pestDropTextView2 = rootview!!.findViewById<View>(R.id.pestDropTextView2) as TextView?
        defenderDropTextView2 = rootview!!.findViewById<View>(R.id.defenderDropTextView2) as TextView?
        insectPestsEditText2 = rootview!!.findViewById<View>(R.id.insectPestsEditText2) as EditText?
        naturalDefendersEditText2 = rootview!!.findViewById<View>(R.id.naturalDefendersEditText2) as EditText?
        pdRatioEditText2 = rootview!!.findViewById<View>(R.id.pdRatioEditText2) as EditText?

        //3. common for both works
        varietyDropTextView = rootview!!.findViewById<View>(R.id.varietyDropTextView) as TextView?
        soilCondDropTextView = rootview!!.findViewById<View>(R.id.soilCondDropTextView) as TextView?
        weatherCondDropTextView = rootview!!.findViewById<View>(R.id.weatherCondDropTextView) as TextView?
        rainfallDropTextView = rootview!!.findViewById<View>(R.id.rainfallDropTextView) as TextView?
        diseasesTypeDropTextView = rootview!!.findViewById<View>(R.id.diseasesTypeDropTextView) as TextView?
        diseasesSeverityDropTextView = rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView) as TextView?
        weedsTypeDropTextView = rootview!!.findViewById<View>(R.id.weedsTypeDropTextView) as TextView?
        irrigationMethodDropTextView = rootview!!.findViewById<View>(R.id.irrigationMethodDropTextView) as TextView?
        varietyDropTextView2 = rootview!!.findViewById<View>(R.id.varietyDropTextView2) as TextView?
        diseasesTypeDropTextView2 = rootview!!.findViewById<View>(R.id.diseasesTypeDropTextView2) as TextView?
        diseasesSeverityDropTextView2 = rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView2) as TextView?
        pestRecyclerView2 = rootview!!.findViewById<View>(R.id.pestRecyclerView2) as RecyclerView?
        defenderRecyclerView2 = rootview!!.findViewById<View>(R.id.defenderRecyclerView2) as RecyclerView?
        diseaseTypeRecyclerView2 = rootview!!.findViewById<View>(R.id.diseaseRecyclerView2) as RecyclerView?
        dateImageView2 = rootview!!.findViewById<View>(R.id.dateImageView2) as ImageView?
        methodImageView2 = rootview!!.findViewById<View>(R.id.methodImageView2) as ImageView?
        varietyImageView2 = rootview!!.findViewById<View>(R.id.varietyImageView2) as ImageView?
        rodentDropTextView2 = rootview!!.findViewById<View>(R.id.rodentDropTextView2) as TextView?
        irrigationMethodDropImageView = rootview!!.findViewById<View>(R.id.irrigationMethodDropImageView) as ImageView?
        soilCondDropimage = rootview!!.findViewById<View>(R.id.soilCondDropimage) as ImageView?
        weatherCondDropImageView = rootview!!.findViewById<View>(R.id.weatherCondDropImageView) as ImageView?
        windCondDropImageView = rootview!!.findViewById<View>(R.id.windCondDropImageView) as ImageView?
        rainfallDropImageView = rootview!!.findViewById<View>(R.id.rainfallDropImageView) as ImageView?
        spinner_Inter = rootview!!.findViewById<View>(R.id.spinner_Inter) as Spinner?

        val HVlayoutManager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        // Each RecyclerView gets its own LinearLayoutManager, because a LayoutManager can be
        // attached to only one RecyclerView at a time. Reusing one would throw.
        // setHasFixedSize(true) tells the view that adapter changes do not change its own size, so
        // it can skip a full relayout on item updates.
        pestRecyclerView!!.layoutManager = HVlayoutManager
        pestRecyclerView!!.setHasFixedSize(true)
        pestRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val Defenderlayout_Manager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView!!.layoutManager = Defenderlayout_Manager
        defenderRecyclerView!!.setHasFixedSize(true)
        defenderRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val HVlayoutManager2 = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        pestRecyclerView2!!.layoutManager = HVlayoutManager2
        pestRecyclerView2!!.setHasFixedSize(true)
        pestRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        val Defenderlayout_Manager2 = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView2!!.layoutManager = Defenderlayout_Manager2
        defenderRecyclerView2!!.setHasFixedSize(true)
        defenderRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        val Diseaselayout_Manager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView!!.layoutManager = Diseaselayout_Manager
        diseaseTypeRecyclerView!!.setHasFixedSize(true)
        diseaseTypeRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val DiseaselayoutDiseaseManager2 = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView2!!.layoutManager = DiseaselayoutDiseaseManager2
        diseaseTypeRecyclerView2!!.setHasFixedSize(true)
        diseaseTypeRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        //Field disable
        insectPestsEditText!!.isEnabled = false
        // The pest and defender count fields are disabled for typing. Their text can only be set
        // from code, and setText still fires the ratio watchers below.
        insectPestsEditText2!!.isEnabled = false
        naturalDefendersEditText!!.isEnabled = false
        naturalDefendersEditText2!!.isEnabled = false
        //spinner data
        val eye_observation = arrayOf(
                "Select",
                "Below Normal",
                "Normal",
                "Good",
                "Excellent")

        // Both spinners share one adapter, so any change to its items shows in both. Index 0,
        // "Select", is the placeholder entry.
        val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_item, eye_observation)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinner_major?.adapter = adapter
        spinner_Inter?.adapter = adapter

        //set Damage validation
        damageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Keeps the damaged count at or below the total branches. Example: with branches "10",
            // typing "12" clears the field and shows the toast, while "10" is kept because equal
            // is allowed. Only edits to the damage field are checked; a later change to the
            // branches field does not recheck this value.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = branchesEditText!!.text.toString()
                val strDamage = damageEditText!!.text.toString()
                // An empty branches field counts as 0, so any non-zero damage clears the field
                // right away.
                if (strBranch != "") {
                    // Text that is not a whole number in Int range, such as a value over
                    // 2147483647, makes toInt throw NumberFormatException. Nothing in this watcher
                    // catches it.
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                // The check is strictly greater-than, so damage equal to the total is accepted.
                if (damagecount > branchcount) {
                    damageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop branches")
                } else {
                    // Even a 0 damage entry is removed while the branches field is empty, so
                    // damage can hold a value only after branches has one.
                    if (branchesEditText!!.text.toString().isEmpty()) {
                        damageEditText!!.text.clear()
                    }
                }
            }
        })
        // Same rule as the major-crop branch check above, applied to the inter-crop branch and
        // damage fields. Branches empty counts as 0, and damage equal to the total is kept.
        damageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = branchesEditText2!!.text.toString()
                val strDamage = damageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    damageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop branches")
                } else {
                    if (branchesEditText2!!.text.toString().isEmpty()) {
                        damageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop squares. Damaged squares may not exceed total squares, and the damage field
        // is cleared while the total is empty.
        sqrDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = sqrBranchesEditText!!.text.toString()
                val strDamage = sqrDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    sqrDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop squares")
                } else {
                    if (sqrBranchesEditText!!.text.toString().isEmpty()) {
                        sqrDamageEditText!!.text.clear()
                    }
                }
            }
        })
        // Inter-crop squares. This uses the same rule and the same empty-total behaviour as the
        // major-crop squares.
        sqrDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = sqrBranchesEditText2!!.text.toString()
                val strDamage = sqrDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    sqrDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop squares")
                } else {
                    if (sqrBranchesEditText2!!.text.toString().isEmpty()) {
                        sqrDamageEditText2!!.text.clear()
                    }
                }
            }
        })
        // Major-crop buds. The damage value is limited to the bud total and cleared when that
        // total is empty.
        budDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = budBranchesEditText!!.text.toString()
                val strDamage = budDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    budDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop bud")
                } else {
                    if (budBranchesEditText!!.text.toString().isEmpty()) {
                        budDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop buds. The same limit and empty-total clearing apply as for major-crop buds.
        budDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = budBranchesEditText2!!.text.toString()
                val strDamage = budDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    budDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop bud")
                } else {
                    if (budBranchesEditText2!!.text.toString().isEmpty()) {
                        budDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop flowers. The damaged count is held at or below the flower total.
        flowerDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = flowerBranchesEditText!!.text.toString()
                val strDamage = flowerDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    flowerDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop flowers")
                } else {
                    if (flowerBranchesEditText!!.text.toString().isEmpty()) {
                        flowerDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop flowers. The damaged count is held at or below the inter flower total.
        flowerDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = flowerBranchesEditText2!!.text.toString()
                val strDamage = flowerDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    flowerDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop flowers")
                } else {
                    if (flowerBranchesEditText2!!.text.toString().isEmpty()) {
                        flowerDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop fruits. The damaged count may equal but never exceed the fruit total.
        fruitDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = fruitBranchesEditText!!.text.toString()
                val strDamage = fruitDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    fruitDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop fruits")
                } else {
                    if (fruitBranchesEditText!!.text.toString().isEmpty()) {
                        fruitDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop fruits. The damaged count may equal but never exceed the inter fruit total.
        fruitDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = fruitBranchesEditText2!!.text.toString()
                val strDamage = fruitDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    fruitDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop fruits")
                } else {
                    if (fruitBranchesEditText2!!.text.toString().isEmpty()) {
                        fruitDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop pods. The damaged count is limited to the pod total, and with no total the
        // field is cleared.
        podDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = podBranchesEditText!!.text.toString()
                val strDamage = podDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    podDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop pod")
                } else {
                    if (podBranchesEditText!!.text.toString().isEmpty()) {
                        podDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop pods. The damaged count is limited to the pod total, and with no total the
        // field is cleared.
        podDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = podBranchesEditText2!!.text.toString()
                val strDamage = podDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    podDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop pod")
                } else {
                    if (podBranchesEditText2!!.text.toString().isEmpty()) {
                        podDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop bolls. The damaged count is limited to the boll total.
        bollDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = bollBranchesEditText!!.text.toString()
                val strDamage = bollDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    bollDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop boll")
                } else {
                    if (bollBranchesEditText!!.text.toString().isEmpty()) {
                        bollDamageEditText!!.text.clear()
                    }
                }
            }
        })
        // Inter-crop bolls. The same limit applies, checked against bollBranchesEditText2.
        bollDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = bollBranchesEditText2!!.text.toString()
                val strDamage = bollDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    bollDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop boll")
                } else {
                    if (bollBranchesEditText2!!.text.toString().isEmpty()) {
                        bollDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop ear heads. The damaged count may not exceed the ear-head total.
        grainDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = grainBranchesEditText!!.text.toString()
                val strDamage = grainDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    grainDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop ear heads")
                } else {
                    if (grainBranchesEditText!!.text.toString().isEmpty()) {
                        grainDamageEditText!!.text.clear()
                    }
                }
            }
        })
        // Inter-crop ear heads. The damaged count may not exceed the inter ear-head total.
        grainDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = grainBranchesEditText2!!.text.toString()
                val strDamage = grainDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    grainDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop ear heads")
                } else {
                    if (grainBranchesEditText2!!.text.toString().isEmpty()) {
                        grainDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        dateTextView!!.setOnClickListener { hj ->

            val datePickerFragment = DatePickerFragment()
            datePickerFragment.setListener(this@ControlPlotObservation1)
            val args = Bundle()
            // FLAG 1 marks the major-crop date request; the inter-crop picker below sends 2.
            args.putInt("FLAG", 1)
            datePickerFragment.setArguments(args)
            datePickerFragment.show(childFragmentManager, "datePicker")
        }

        // Major-crop handlers are method 1, pest 2 and defender 3. The inter-crop counterparts
        // below add 5: 6, 7 and 8.
        methodDropTextView!!.setOnClickListener { kj -> sowingMethod1Click(kj) }
        pestDropTextView!!.setOnClickListener { kj -> pest1Click(kj) }
        defenderDropTextView!!.setOnClickListener { kj -> defender1Click(kj) }

        //Pest to defender ratio
        insectPestsEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {}
            // Writes the pest-to-defender ratio as the two texts joined by a colon, with no
            // reduction: "12" and "4" give "12:4". It is written only when both fields have text.
            // If one is cleared later, the last ratio stays in pdRatioEditText.
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText!!.text.toString()
                val str_ndefender =naturalDefendersEditText!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText!!.setText(pdration)
                }
            }
        })
        // This is the same computation as the pest watcher, so the ratio updates whichever of the
        // two fields changes last.
        naturalDefendersEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {}
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText!!.text.toString()
                val str_ndefender =naturalDefendersEditText!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText!!.setText(pdration)
                }
            }
        })
        // The observation image handler sets imgNumber 1.
        attch1ImageView!!.setOnClickListener { jj ->
            photo1Click(jj)
        }

        //2. Inter Crop Observation
        dateTextView2!!.setOnClickListener { hj ->
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.setListener(this@ControlPlotObservation1)
            val args = Bundle()
            // FLAG 2 marks the inter-crop date request, where the major-crop one sends 1.
            args.putInt("FLAG", 2)
            datePickerFragment.arguments = args
            datePickerFragment.show(childFragmentManager, "datePicker")
        }
        // These are the inter-crop versions of handlers 1, 2 and 3.
        methodDropTextView2!!.setOnClickListener { kj -> sowingMethod2Click(kj) }
        pestDropTextView2!!.setOnClickListener { kj -> pest2Click(kj) }
        defenderDropTextView2!!.setOnClickListener { kj -> defender2Click(kj) }

        //Pest to defender ratio
        insectPestsEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {}
            // Inter-crop pest-to-defender ratio. Both fields must be non-empty, and the values are
            // joined unreduced, for example "7:2".
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText2!!.text.toString()
                val str_ndefender =naturalDefendersEditText2!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText2!!.setText(pdration)
                }
            }
        })
        // The inter-crop ratio is also refreshed when the defender count changes. An emptied field
        // leaves the previous ratio in place.
        naturalDefendersEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {}
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText2!!.text.toString()
                val str_ndefender =naturalDefendersEditText2!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText2!!.setText(pdration)
                }
            }
        })


        //3. common for both works
        varietyDropTextView!!.setOnClickListener { kj -> cropVariety1Click(kj) }
        // Major-crop handlers run from 9 to 15. Their inter-crop versions use 16 to 19: variety 16,
        // disease type 17, severity 18 and rodent 19.
        soilCondDropTextView!!.setOnClickListener { kj -> soilCondition1Click(kj) }
        diseasesTypeDropTextView!!.setOnClickListener { kj -> diseaseType1Click(kj) }
        diseasesSeverityDropTextView!!.setOnClickListener { kj -> diseaseSeverity1Click(kj) }
        weedsTypeDropTextView!!.setOnClickListener { kj -> weedsType1Click(kj) }
        rodentDropTextView!!.setOnClickListener { kj -> rodentDamage1Click(kj) }
        irrigationMethodDropTextView!!.setOnClickListener { kj -> irrigationMethod1Click(kj) }
        varietyDropTextView2!!.setOnClickListener { kj -> cropVariety2Click(kj) }
        diseasesTypeDropTextView2!!.setOnClickListener { kj -> diseaseType2Click(kj) }
        diseasesSeverityDropTextView2!!.setOnClickListener { kj -> diseaseSeverity2Click(kj) }
        rodentDropTextView2!!.setOnClickListener { kj -> rodentDamage2Click(kj) }

        weather_condition1 = sharedpreferences!!.getString(pref_weather_condition, "")
        wind_condition1 = sharedpreferences!!.getString(pref_wind_condition, "")
        rainfall_condition1 = sharedpreferences!!.getString(pref_rainfall_condition, "")

        // A condition already saved in preferences is shown read-only with its stored id.
        // INVISIBLE hides the drop icon but keeps its space in the layout. Without a saved value,
        // the list is fetched and the picker opens on tap.
        if (!(weather_condition1 == "")) {
            weatherCondId = sharedpreferences!!.getInt(pref_weather_condition_id, 0)
            weatherCondDropTextView!!.text = weather_condition1
            weatherCondDropTextView!!.isEnabled = false
            weatherCondDropImageView!!.visibility = View.INVISIBLE
        } else {
            fetchWeatherCondition()
            weatherCondDropTextView!!.setOnClickListener { kj -> weatherCondition1Click(kj) }
        }

        // Wind follows the same rule as weather. A saved name fixes the value and its id; an empty
        // one loads the list and enables handler 21.
        if (!(wind_condition1 == "")) {
            windCondition = sharedpreferences!!.getInt(pref_wind_condition_id, 0)
            windCondDropTextView!!.text = wind_condition1
            windCondDropTextView!!.isEnabled = false
            windCondDropImageView!!.visibility = View.INVISIBLE
        } else {
            fetchWindCondition()
            windCondDropTextView!!.setOnClickListener { kj -> windCondition1Click(kj) }
        }

        // Rainfall follows the same saved-or-pick rule as weather and wind.
        if (!(rainfall_condition1 == "")) {
            rainfallCondId = sharedpreferences!!.getInt(pref_rainfall_condition_id, 0)
            rainfallDropTextView!!.text = rainfall_condition1
            rainfallDropTextView!!.isEnabled = false
            rainfallDropImageView!!.visibility = View.INVISIBLE
        } else {
            fetchRainfallCondition()
            rainfallDropTextView!!.setOnClickListener { kj -> rainfallCondition1Click(kj) }
        }

        // From here the cropping system id and the visit counts decide which sections are hidden
        // and which disease, pest and defender loaders run. This must come after every
        // findViewById and RecyclerView setup above, because the loaders fill those views. An id
        // of 1 means major crop only: every inter-crop view is hidden and only the major loaders
        // run.
        if (control_cropping_system_id1 == 1) {  //major
            Log.d("crop_visit","major crop")
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_dateTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.daysAfterSowingTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.branchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.damageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.insectPestsEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.naturalDefendersEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pdRatioEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pestRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.defenderRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseaseRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.dateImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.methodImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.spinner_Inter)?.visibility = View.GONE
            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        } else if (control_cropping_system_id1 == 2 && visitNum > interCropCount) { //inter crop visits completed

            Log.d("crop_visit","inter crop visit completed")
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_dateTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.daysAfterSowingTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.branchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.damageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.insectPestsEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.naturalDefendersEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pdRatioEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pestRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.defenderRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseaseRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.dateImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.methodImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.spinner_Inter)?.visibility = View.GONE
            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        }else if (control_cropping_system_id1 == 2 && visitNum > majorCropCount) {

            Log.d("crop_visit","major crop visit completed")
            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_dateTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.daysAfterSowingTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_methodDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_varietyDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_heightEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_canopyEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.branchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.damageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_pestDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_defenderDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.insectPestsEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.naturalDefendersEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pdRatioEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pestRecyclerView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.defenderRecyclerView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseaseRecyclerView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.dateImageView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.methodImageView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyImageView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_rodentDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.spinner_major)?.visibility = View.GONE
            InterCropDiseaseAndSeverity()
            InterCropPests()
            InterCropDefender()
        } else {   //both
            majorCropDiseaseAndSeverity()
            InterCropDiseaseAndSeverity()
            majorCropPests()
            InterCropPests()
            majorCropDefender()
            InterCropDefender()
        }

        // The image list is laid out as a grid of 2 columns.
        val mLayoutManager = GridLayoutManager(this@ControlPlotObservation1.activity, 2)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        add_image!!.setOnClickListener { v: View -> photoSaveClick(v) }

        // setOnClickListener keeps only one listener, so this replaces the one set earlier on
        // attch1ImageView. Both set imgNumber 1.
        attch1ImageView!!.setOnClickListener { view -> photo1Click(view) }

        updateShowingDetails()
        image_name_dropTextView!!.setOnClickListener { view -> observationListClick(view) }

        dataBind()
        cleanUpDatabaseData()

        // Only the exact string "ONLINE" fetches master data from the service calls. Any other
        // value, including the "" default, loads from the local database instead.
        if (onlineOfflineMode1 == "ONLINE") {
            //1. Major Crop Observation
            fetchMethodOfSowingMasterData()
            fetchPestsMasterData()
            //2. Inter Crop Observation
            fetchInterCropPestsMasterData()
            // common
            fetchCropVariety()
            fetchInterCropCropVariety()
            fetchSoilCondition()
            fetchRainfallCondition()
            fetchDiseaseTypeSeverity()
            fetchInterCropDiseaseTypeSeverity()
            fetchDiseaseSeverity()
            fetchIrrigationMethod()
            fetchRodentDamage()
        } else {
            fetchDatabaseData()
        }

        return rootview
    }


    private fun observationDate1Click(view: View?)=AppUtility.getInstance().showPastDatePicker(activity, Date(), 1,
            this)

    private fun sowingMethod1Click(v: View?)=methodOfSowing(1)

    private fun pest1Click(view: View?)=pestsDropdown(1)

    /**
     * pestsID stays 0 until a pest is chosen, so the defenders list is blocked until then.
     */
    private fun defender1Click(view: View?)=if (pestsID==0)
    {UIToastMessage.show(activity, "Please select pest")}else
    defendersDropdown(1)

    private fun photo1Click(view: View?) {
        imgNumber = 1
        onImageAction()
    }

    private fun observationDate2Click(view: View?)=AppUtility.getInstance().showPastDatePicker(activity, Date(), 2,
            this)

    private fun sowingMethod2Click(v: View?)=methodOfSowing(2)

    private fun pest2Click(view: View?)=pestsDropdown(2)

    /**
     * Same rule as the first crop, checked against pestsID2.
     */
    private fun defender2Click(view: View?)=if (pestsID2==0)
    {UIToastMessage.show(activity, "Please select pest")}else
    defendersDropdown(2)

    private fun cropVariety1Click(view: View?)=showCropVariety(1)

    private fun soilCondition1Click(view: View?)=showSoilCondition(1)

    private fun diseaseType1Click(view: View?)=showDiseaseType(1)

    private fun diseaseSeverity1Click(view: View?)=showDiseaseSeverity(1)

    private fun weedsType1Click(view: View?)=showWeedsType(1)

    private fun rodentDamage1Click(view: View?)=showRodentDamage(1)

    private fun irrigationMethod1Click(view: View?)=showIrrigationMethod(1)

    private fun cropVariety2Click(view: View?)=showCropVariety(2)

    private fun diseaseType2Click(view: View?)=showDiseaseType(2)

    private fun diseaseSeverity2Click(view: View?)=showDiseaseSeverity(2)

    private fun rodentDamage2Click(view: View?)=showRodentDamage(2)

    private fun weatherCondition1Click(view: View?)=showWeatherCondition(1)

    private fun windCondition1Click(view: View?)=showWindCondition()

    private fun rainfallCondition1Click(view: View?)=showRainfallCondition(1)

    // Uploads the photo for the selected observation type
    private fun photoSaveClick(view: View?) {
        // This must match the "Select.." placeholder given to the list dialog below exactly, or an
        // unselected type would pass this check.
        if (image_name_dropTextView!!.text != "Select..") {
            if (image_name_dropTextView!!.text == "Major Crop Observation") {
                // Observation labels map to upload codes "1", "2" and "3". Any other label neither
                // uploads nor shows a message.
                if (imgFile != null) postData("1") else UIToastMessage.show(activity, "Please add photo")
            }
            if (image_name_dropTextView!!.text == "Inter Crop Observation") {
                if (imgFile != null) postData("2") else UIToastMessage.show(activity, "Please add photo")
            }
            if (image_name_dropTextView!!.text == "Chart") {
                if (imgFile != null) postData("3") else UIToastMessage.show(activity, "Please add photo")
            }
        } else {
            UIToastMessage.show(activity, resources.getString(R.string.is_photo))
        }
    }

    private fun photo2Click(view: View?) {
        imgNumber = 1
        onImageAction()
    }

    /**
     * dropdownJSONArray is null until the observation list is loaded. Entries are read by their
     * "name" and "id" keys, starting at index 0.
     */
    private fun observationListClick(view: View?)=if (dropdownJSONArray != null) AppUtility.getInstance().showListDialogIndex(dropdownJSONArray, 0, "Select..", "name", "id", activity,
        this) else UIToastMessage.show(activity, activity!!.resources.getString(R.string.Select_observation))

    // Chooses which crop's inputs to validate from the cropping system and the visit counts
    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {
        // Any cropping system other than 2 validates only the major-crop inputs. For system 2 the
        // visit-count checks run in the same order as in onCreateView, so when visitNum exceeds
        // both counts the major-crop branch wins. Example: majorCropCount 3, interCropCount 5,
        // visitNum 4 validates only inter crop; visitNum 6 validates only major crop.
        if(control_cropping_system_id1 != 2)
            validatemajorCropRequest2(callback)
        else if(control_cropping_system_id1 == 2 && visitNum > interCropCount)
            validatemajorCropRequest2(callback)
        else if(control_cropping_system_id1 == 2 && visitNum > majorCropCount)
            validateInterCropRequest2(callback)
        else if(control_cropping_system_id1 == 2)
            validateRequest2(callback)
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback) {

    }

    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    /**
     * Always null, so the stepper never blocks here. Moving forward is gated in onNextClicked
     * instead.
     */
    override fun verifyStep(): VerificationError? {
        return null
    }

    override fun onError(error: VerificationError) {

    }

    override fun onSelected() {
    }


    /**
     * Step of the control plot observation. It prefills the major crop, inter crop and irrigation
     * fields from the schedule passed in the activity intent under "schedule_details".
     */
    @SuppressLint("SetTextI18n")
    private fun updateShowingDetails() {
        // activity!! throws if the fragment is not attached, so call this only while it is.
        if (activity!!.intent != null) {
            val schedule_details = activity!!.intent.getStringExtra("schedule_details")
            try {
                val jsonObject = JSONObject(schedule_details)
                val dataModel = ScheduleModel(jsonObject)

                // Prefilling and locking happen only when ffsControlPlot equals STANDARD_ON (2).
                // For any other value every field stays editable with its defaults.
                if (ffsControlPlot == STANDARD_ON) {
                    // Each block locks only the field whose stored value is present: an id above 0
                    // or a non-empty date. Fields with no stored value stay open for entry.
                    if (dataModel.getcontrolPlot_major_method_of_sowing_id() > 0) {
                        methodDropTextView!!.isEnabled = false
                        methodSowingID = dataModel.getcontrolPlot_major_method_of_sowing_id()
                        methodDropTextView!!.text = dataModel.getcontrolPlot_major_method_of_sowing_name()
                        methodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        methodImageView!!.visibility = View.INVISIBLE
                    }
                    if (dataModel.getcontrolPlot_inter_method_of_sowing_id() > 0) {
                        methodDropTextView2!!.isEnabled = false
                        methodSowingID2 = dataModel.getcontrolPlot_inter_method_of_sowing_id()
                        methodDropTextView2!!.text = dataModel.getcontrolPlot_inter_method_of_sowing_name()
                        methodDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                        methodImageView2!!.visibility = View.INVISIBLE
                    }

                    if (dataModel.getcontrolPlot_major_crop_variety_id() > 0) {
                        varietyDropTextView!!.isEnabled = false
                        varietyId = dataModel.getcontrolPlot_major_crop_variety_id()
                        varietyDropTextView!!.text = dataModel.getcontrolPlot_major_crop_variety_name()
                        varietyDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        varietyImageView!!.visibility = View.INVISIBLE
                        // The free-text variety field is shown read-only only when the stored
                        // variety is "Other". Any other stored variety hides it.
                        if(dataModel.getcontrolPlot_major_crop_variety_name().equals("Other")){
                            varietyEditText!!.visibility = View.VISIBLE
                            varietyEditText!!.setText(dataModel.getcontrol_major_other_variety())
                            varietyEditText!!.isEnabled = false
                        }else{
                            varietyEditText!!.visibility = View.GONE
                        }
                    }
                    if (dataModel.getcontrolPlot_inter_crop_variety_id() > 0) {
                        varietyDropTextView2!!.isEnabled = false
                        varietyId2 = dataModel.getcontrolPlot_inter_crop_variety_id()
                        varietyDropTextView2!!.text = dataModel.getcontrolPlot_inter_crop_variety_name()
                        varietyDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                        varietyImageView2!!.visibility = View.INVISIBLE
                        if(dataModel.getcontrolPlot_inter_crop_variety_name().equals("Other")){
                            varietyEditText2!!.visibility = View.VISIBLE
                            varietyEditText2!!.setText(dataModel.getcontrol_inter_other_variety())
                            varietyEditText2!!.isEnabled = false
                        }else{
                            varietyEditText2!!.visibility = View.GONE
                        }
                    }


                    // Offline mode stores the sowing date as a whole-number timestamp string, so
                    // the offline branch calls toInt(). A non-numeric value throws
                    // NumberFormatException, which the JSONException handler below does not catch.
                    if (dataModel.getcontrol_major_crop_date_of_sowing() != "") {
                        dateTextView!!.isEnabled = false
                        // A null mode is never equal to ONLINE, so it takes the offline branch.
                        if (onlineOfflineMode1.equals(ONLINE)) {
                            dateTextView!!.text = dataModel.getcontrol_major_crop_date_of_sowing()
                            daysSowing = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getcontrol_major_crop_date_of_sowing())
                            // dateOfSowingServer keeps the date in the string form later sent
                            // back. Online it is copied as received; offline it is rebuilt from
                            // the timestamp.
                            dateOfSowingServer = dataModel.getcontrol_major_crop_date_of_sowing()!!
                        } else {
                            dateTextView!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getcontrol_major_crop_date_of_sowing()!!.toInt())
                            daysSowing = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_major_crop_date_of_sowing()!!.toInt()))
                            dateOfSowingServer = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_major_crop_date_of_sowing()!!.toInt())
                        }

                        // Singular only for exactly one day: "1 Day", but "0 Days" and "5 Days".
                        // daysSowing must hold a whole number here or toInt() throws.
                        val daysAfterSowing: String = if (daysSowing!!.toInt() == 1) {
                            "$daysSowing Day"
                        } else {
                            "$daysSowing Days"
                        }

                        daysAfterSowingTextView!!.text = daysAfterSowing

                        dateTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView!!.visibility = View.INVISIBLE
                    }

                    if (dataModel.getcontrol_inter_crop_date_of_sowing() != "") {
                        dateTextView2!!.isEnabled = false
                        if (onlineOfflineMode1.equals(ONLINE)) {
                            dateTextView2!!.text = dataModel.getcontrol_inter_crop_date_of_sowing()
                            daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getcontrol_inter_crop_date_of_sowing())
                            dateOfSowingServer2 = dataModel.getcontrol_inter_crop_date_of_sowing()!!
                        } else {
                            dateTextView2!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getcontrol_inter_crop_date_of_sowing()!!.toInt())
                            daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_inter_crop_date_of_sowing()!!.toInt()))
                            dateOfSowingServer2 = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_inter_crop_date_of_sowing()!!.toInt())
                        }

                        val daysAfterSowing: String = if (daysSowing2!!.toInt() == 1) {
                            "$daysSowing2 Day"
                        } else {
                            "$daysSowing2 Days"
                        }

                        daysAfterSowingTextView2!!.text = daysAfterSowing

                        dateTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView2!!.visibility = View.INVISIBLE
                    }

                    if(dataModel.getcontrolPlot_irrigation_method_id() > 0){
                        irrigationMethodDropTextView!!.isEnabled = false
                        irrigationMethodId = dataModel.getcontrolPlot_irrigation_method_id()
                        irrigationMethodDropTextView!!.text = dataModel.getcontrolPlot_irrigation_method_name()
                        irrigationMethodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        irrigationMethodDropImageView!!.visibility = View.INVISIBLE
                    }

                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    
    /*
    * Database - offline data
    * */

    private fun cleanUpDatabaseData() {
        // The database is closed on a new background thread, so it may still be open when this
        // method returns.
        val thread = Thread {
            val db = AppDelegate.getInstance(this@ControlPlotObservation1.activity).getAppDatabase()
            db.close()
        }
        thread.start()
    }

    /**
     * Builds every dropdown list as a JSONArray of {"id": uid, "name": name} objects on a worker
     * thread. The fields are assigned from that thread, not the caller's.
     */
    private fun fetchDatabaseData(){

        // crop_id1 and inter_crop_id1 are read when this thread runs, so they must be set before
        // fetchDatabaseData is called.
        Thread(Runnable {

            val db: AppDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            val mDataArray: List<M_MethodOfSowingEY> = db.methodOfSowingDAO().getAll()
            // Each array is set to a fresh empty JSONArray before its loop, so a second call
            // rebuilds the list rather than appending to the old one.
            methodSowingJSONArray = JSONArray()
            for(data in mDataArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    methodSowingJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            pestsJSONArray = JSONArray()


            val mPestArray: List<M_PestEY> = db.pestDAO().getCropPest(crop_id1)

            // The main crop's pest list falls back to every pest in the table when none are linked
            // to crop_id1, so the list is empty only when the table itself is empty.
            if(mPestArray.size == 0){

                val mPestArrayAll: List<M_PestEY> = db.pestDAO().getAll()
                for(data in mPestArrayAll){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }else{
                for(data in mPestArray){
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

            pestsJSONArray2 = JSONArray()


            val mPestArray2: List<M_PestEY> = db.pestDAO().getCropPest(inter_crop_id1)

            // The intercrop list follows the same fallback as the main crop, keyed on
            // inter_crop_id1, and is filled separately so the two selections stay independent.
            if(mPestArray2.size == 0){

                val mPestArrayAll2: List<M_PestEY> = db.pestDAO().getAll()
                for(data in mPestArrayAll2){
                    val jsonObject2 = JSONObject()
                    try {
                        jsonObject2.put("id", data.uid)
                        jsonObject2.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject2)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }else{
                for(data in mPestArray2){
                    val jsonObject2 = JSONObject()
                    try {

                        jsonObject2.put("id", data.uid)
                        jsonObject2.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject2)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }


            varietyJSONArray = JSONArray()

            // Varieties have no fallback: when crop_id1 has no varieties, varietyJSONArray stays
            // empty. Each entry also carries crop_id, unlike the plain id/name lists.
            val varietyArray: List<M_VarietyEY> = db.varietyDAO().getCropVarietyAll(crop_id1)
            for(data in varietyArray){

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    jsonObject.put("crop_id", data.crop_id)

                    varietyJSONArray!!.put(jsonObject)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }


            }

            varietyJSONArray2 = JSONArray()

            val varietyArray2: List<M_VarietyEY> = db.varietyDAO().getCropVarietyAll(inter_crop_id1)

            for(data in varietyArray2){


                val jsonObject2 = JSONObject()
                try {

                    jsonObject2.put("id", data.uid)
                    jsonObject2.put("name", data.name)
                    jsonObject2.put("crop_id", data.crop_id)

                    varietyJSONArray2!!.put(jsonObject2)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }


            soilJSONArray = JSONArray()
            val soilConArray: List<M_SoilConditionEY> = db.soilConditionDAO().getAll()
            for(data in soilConArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    soilJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            weatherJSONArray = JSONArray()
            val weatherConArray: List<M_WeatherConditionEY> = db.weatherConditionDAO().getAll()
            for(data in weatherConArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    weatherJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            rainfallJSONArray = JSONArray()
            val rainfallConArray: List<M_RainfallConditionEY> = db.rainfallConditionDAO().getAll()
            for(data in rainfallConArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    rainfallJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            diseaseTypeJSONArray = JSONArray()

            // Disease types, like varieties, have no fallback and keep crop_id per entry, so an
            // unmatched crop gives an empty list.
            val diseaseTypeArray: List<M_DiseaseTypeEY> = db.diseaseTypeDAO().getCropDiseaseAll(crop_id1)

            for(data in diseaseTypeArray){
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

            diseaseTypeJSONArray2 = JSONArray()

            val diseaseTypeArray2: List<M_DiseaseTypeEY> = db.diseaseTypeDAO().getCropDiseaseAll(inter_crop_id1)

            for(data in diseaseTypeArray2){
                val jsonObject2 = JSONObject()
                try {
                    jsonObject2.put("id", data.uid)
                    jsonObject2.put("name", data.name)
                    jsonObject2.put("crop_id", data.crop_id)
                    diseaseTypeJSONArray2!!.put(jsonObject2)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            diseaseSeverityJSONArray = JSONArray()
            val diseaseSeverityArray: List<M_DiseaseSeverityEY> = db.diseaseSeverityDAO().getAll()
            for(data in diseaseSeverityArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    diseaseSeverityJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            weedsTypeJSONArray = JSONArray()
            val weedsTypeArray: List<M_WeedsTypeIntensityEY> = db.weedsTypeIntensityDAO().getAll()
            for(data in weedsTypeArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    weedsTypeJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            irrigationMethodJSONArray = JSONArray()
            val irrigationMethodArray: List<M_IrrigationMethodEY> = db.irrigationMethodDAO().getAll()
            for(data in irrigationMethodArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    irrigationMethodJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            windCondJSONArray = JSONArray()
            val windCondArray: List<M_WindCondEY> = db.windCondDAO().getAll()
            for(data in windCondArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    windCondJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            rodentDamageJSONArray = JSONArray()
            val rodentDamageArray: List<M_RodentDamageEY> = db.rodentDamageDAO().getAll()
            for(data in rodentDamageArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    rodentDamageJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The database is closed only after the last query in this thread has run.
            db.close()

        }).start()

    }

    companion object {
        /**
         * ffsControlPlot value that turns on prefilling from stored control plot data.
         */
        private const val STANDARD_ON = 2
        /**
         * Mode string compared case-sensitively with onlineOfflineMode1.
         */
        private const val ONLINE = "ONLINE"

        /**
         * Builds one control plot record from the current form, stores the weather, wind and
         * rainfall choices in the caller's editor, then inserts or updates the local row and saves
         * the new row count to preferences. Every view field of the fragment and its session must
         * be set before the call, or the non-null assertions and the session read throw.
         */
        private fun insertFfsMajorCrop(
            fragment: ControlPlotObservation1,
            majorOtherVariety: Ref.ObjectRef<String?>,
            editor: SharedPreferences.Editor,
            isComplete: String
        ) {
                var db = AppDelegate.getInstance(fragment.context).appDatabase
                var t_offline_controlPlot = T_Offline_ControlPlot()
                // Throws if the session was never assigned, before any preference or database
                // write happens.
                t_offline_controlPlot.user_id = fragment.session!!.userId
                t_offline_controlPlot.role_id = fragment.session!!.userRoleId
                t_offline_controlPlot.plot_id = fragment.plot_id1
                t_offline_controlPlot.visit_number = fragment.visit_number1
                t_offline_controlPlot.host_farmer_id = fragment.host_farmer_id1
                t_offline_controlPlot.crop_id = fragment.crop_id1
                t_offline_controlPlot.schedule_id = fragment.schedule_id1
                t_offline_controlPlot.plan_date = fragment.schedule_date1
                t_offline_controlPlot.plot_name = fragment.plot_name1
                t_offline_controlPlot.major_crop_date_of_sowing =
                    fragment.dateTextView!!.text.toString()
                t_offline_controlPlot.major_crop_dayAfter_of_sowing =
                fragment.daysAfterSowingTextView!!.text.toString()
                t_offline_controlPlot.major_crop_method_of_sowing_id = fragment.methodSowingID
                t_offline_controlPlot.major_crop_method_of_sowing =
                    fragment.methodDropTextView!!.text.toString()
                t_offline_controlPlot.major_crop_variety_id = fragment.varietyId
                t_offline_controlPlot.major_crop_variety = fragment.varietyDropTextView!!.text.toString()
                // May be null; it is stored as given, with no fallback to an empty string.
                t_offline_controlPlot.major_crop_other_variety = majorOtherVariety.element
                t_offline_controlPlot.irrigation_method_id = fragment.irrigationMethodId
                t_offline_controlPlot.irrigation_method = fragment.irrigationMethodDropTextView!!.text.toString()
                t_offline_controlPlot.major_crop_vegetative_growth_height =
                    fragment.heightEditText!!.text.toString()

                t_offline_controlPlot.major_crop_vegetative_growth_canopy =
                    fragment.canopyEditText!!.text.toString()
                t_offline_controlPlot.major_crop_branches = fragment.branchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_branches_of_which_damaged =
                    fragment.damageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_flowering_stage_squares =
                    fragment.sqrBranchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_flowering_stage_squares_of_which_damaged =
                    fragment.sqrDamageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_flowering_stage_bud =
                    fragment.budBranchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_flowering_stage_bud_of_which_damaged =
                    fragment.budDamageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_flower =
                    fragment.flowerBranchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_flower_of_which_damaged =
                    fragment.flowerDamageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_fruiting =
                    fragment.fruitBranchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_fruiting_of_which_damaged =
                    fragment.fruitDamageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_pod =
                    fragment.podBranchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_pod_of_which_damaged =
                    fragment.podDamageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_boll =
                    fragment.bollBranchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_boll_of_which_damaged =
                    fragment.bollDamageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_ear_heads =
                    fragment.grainBranchesEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_ear_heads_of_which_damaged =
                    fragment.grainDamageEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_insect_pests =
                    fragment.insectPestsEditText!!.text.toString()
                t_offline_controlPlot.major_crop_number_of_natural_defenders =
                    fragment.naturalDefendersEditText!!.text.toString()
                t_offline_controlPlot.major_crop_pests_defenders_ratio =
                    fragment.pdRatioEditText!!.text.toString()
                t_offline_controlPlot.weeds_types_and_intensity_id = fragment.weedsTypeId
                t_offline_controlPlot.weeds_types_and_intensity =
                    fragment.weedsTypeDropTextView!!.text.toString()
                t_offline_controlPlot.major_crop_rodent_damage_id = fragment.rodentDamageId
                t_offline_controlPlot.major_crop_rodent_damage = fragment.rodentDropTextView!!.text.toString()
                t_offline_controlPlot.soil_conditions_id = fragment.soilCondId
                t_offline_controlPlot.soil_conditions = fragment.soilCondDropTextView!!.text.toString()
                t_offline_controlPlot.weather_condition_id = fragment.weatherCondId
                // Only the weather, wind and rainfall choices are also written to the caller's
                // editor, under key names held by the fragment, so they outlive this record.
                editor.putInt(fragment.pref_weather_condition_id, fragment.weatherCondId)
                t_offline_controlPlot.weather_condition =
                    fragment.weatherCondDropTextView!!.text.toString()
                editor.putString(fragment.pref_weather_condition, fragment.weatherCondDropTextView!!.text.toString())
                t_offline_controlPlot.wind_condition_id = fragment.windCondition
                editor.putInt(fragment.pref_wind_condition_id, fragment.windCondition)
                t_offline_controlPlot.wind_condition = fragment.windCondDropTextView!!.text.toString()
                editor.putString(fragment.pref_wind_condition, fragment.windCondDropTextView!!.text.toString())
                t_offline_controlPlot.rainfall_condition_id = fragment.rainfallCondId
                editor.putInt(fragment.pref_rainfall_condition_id, fragment.rainfallCondId)
                t_offline_controlPlot.rainfall_condition =
                    fragment.rainfallDropTextView!!.text.toString()
                editor.putString(fragment.pref_rainfall_condition, fragment.rainfallDropTextView!!.text.toString())
                // If the spinner is null the safe call yields null, and toString turns it into the
                // text "null", which is what gets stored.
                t_offline_controlPlot.major_crop_condition_by_eye_observations_id =
                    fragment.spinner_major?.selectedItemId.toString()
                t_offline_controlPlot.major_crop_condition_by_eye_observations =
                    fragment.spinner_major?.selectedItem.toString()
                // The inter crop fields are always fixed to these values on insert.
                t_offline_controlPlot.inter_crop_condition_by_eye_observations_id = "0"
                t_offline_controlPlot.inter_crop_condition_by_eye_observations = "Select"
                t_offline_controlPlot.is_complete = isComplete
                t_offline_controlPlot.lat = fragment.locationLatitude1
                t_offline_controlPlot.lon = fragment.locationLongitude1
                t_offline_controlPlot.capture_date_time = fragment.currentDateString
                // Commit is synchronous, and it runs before the database write, so the weather,
                // wind and rainfall preferences are kept even if the insert or update then throws.
                editor.commit()
                // This is an exact string match: only "true" takes the update path.
                if (fragment.is_inserted == "true") {
                    // The record built above is not passed on this path. The same form values go
                    // one by one, so their order must match the parameter order of
                    // updateMajorCrop. A field added to the record also has to be added here, or
                    // an update leaves it unchanged.
                    db.t_offline_controlPlotDAO().updateMajorCrop(fragment.dateTextView!!.text.toString(),
                        fragment.daysAfterSowingTextView!!.text.toString(),fragment.methodSowingID,
                        fragment.methodDropTextView!!.text.toString(),fragment.varietyId,fragment.varietyDropTextView!!.text.toString(),
                        majorOtherVariety.element,fragment.irrigationMethodId,fragment.irrigationMethodDropTextView!!.text.toString(),
                        fragment.heightEditText!!.text.toString(),fragment.canopyEditText!!.text.toString(),
                        fragment.branchesEditText!!.text.toString(),fragment.damageEditText!!.text.toString(),
                        fragment.sqrBranchesEditText!!.text.toString(),fragment.sqrDamageEditText!!.text.toString(),
                        fragment.budBranchesEditText!!.text.toString(),fragment.budDamageEditText!!.text.toString(),
                        fragment.flowerBranchesEditText!!.text.toString(),fragment.flowerDamageEditText!!.text.toString(),
                        fragment.fruitBranchesEditText!!.text.toString(),fragment.fruitDamageEditText!!.text.toString(),
                        fragment.podBranchesEditText!!.text.toString(),fragment.podDamageEditText!!.text.toString(),
                        fragment.bollBranchesEditText!!.text.toString(),fragment.bollDamageEditText!!.text.toString(),
                        fragment.grainBranchesEditText!!.text.toString(),fragment.grainDamageEditText!!.text.toString(),
                        fragment.insectPestsEditText!!.text.toString(),fragment.naturalDefendersEditText!!.text.toString(),
                        fragment.pdRatioEditText!!.text.toString(),fragment.weedsTypeId,fragment.weedsTypeDropTextView!!.text.toString(),
                        fragment.rodentDamageId,fragment.rodentDropTextView!!.text.toString(), fragment.soilCondId,fragment.soilCondDropTextView!!.text.toString(),
                        fragment.weatherCondId,fragment.weatherCondDropTextView!!.text.toString(), fragment.windCondition,fragment.windCondDropTextView!!.text.toString(),
                        fragment.rainfallCondId,fragment.rainfallDropTextView!!.text.toString(), fragment.spinner_major?.selectedItemId.toString(),
                        fragment.spinner_major?.selectedItem.toString(),isComplete, fragment.locationLatitude1,fragment.locationLongitude1, fragment.currentDateString)
                    fragment.is_inserted = "true"
                    Log.d("Recoard_Inserted_update", "true")
                } else {
                    db.t_offline_controlPlotDAO().insertOnlySingle(
                        t_offline_controlPlot
                    )
                    // Setting the flag after the first insert means a second save from the same
                    // fragment updates the row instead of adding another one.
                    fragment.is_inserted = "true"
                    Log.d("Recoard_Inserted_insert", "true")
                }

                //Get database values after insert or update
                fragment.controlPlot = db.t_offline_controlPlotDAO().getAll("true")

                // This uses the preference file named by mypreference, which may not be the file
                // behind the editor passed in, and it throws if the fragment is not attached to an
                // activity.
                fragment.sharedpreferences =
                    fragment.activity!!.getSharedPreferences(fragment.mypreference, Context.MODE_PRIVATE)
                val prefsEditor = fragment.sharedpreferences!!.edit()
                // Only the count is saved here, under the key name held in controlPlotSize, not
                // the records themselves.
                prefsEditor.putInt(fragment.controlPlotSize, fragment.controlPlot!!.size)
                prefsEditor.commit()
                // Reads the value back with a default of 0, so a missing key would log 0.
                Log.d("controlPlotSize", fragment.sharedpreferences!!.getInt(fragment.controlPlotSize, 0).toString())

                // Closes the database object obtained from AppDelegate at the start of this call.
                // This happens only if every step above completed, because an exception skips it.
                db.close()
            }
    }

    /**
     * One step of a blocking stepper that records control plot observations for a main crop and an
     * intercrop, backed by master lists read from the local database.
     */

    // Request type 3 loads the defenders of pestsID into defendersJSONArray, any other type those of pestsID2 into defendersJSONArray2.
    private fun fetchDefendersMasterFromDatabase(requestType: Int){

        // The query runs off the calling thread, so the defender arrays are filled only after this
        // method has returned.
        Thread(Runnable {

            val db: AppDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            // The target array is replaced before the query runs, so an earlier pest's defenders
            // never mix into the new list.
            if(requestType == 3){
                defendersJSONArray = JSONArray()
            }else{
                defendersJSONArray2 = JSONArray()
            }

            // The same request type that picked the target array also picks the pest, so defenders
            // of pestsID always land in defendersJSONArray and those of pestsID2 in
            // defendersJSONArray2.
            val pestid = if(requestType == 3) pestsID else pestsID2

            val mDataArray = db.mDefenderDAO().getDefenders(pestid)
            for(data in mDataArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    if(requestType == 3){
                        defendersJSONArray!!.put(jsonObject)
                    }else{
                        defendersJSONArray2!!.put(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The database is closed only after the defenders query has run.
            db.close()

        }).start()

    }

    /**
     * Runs the (Int, String, Int) addPestInDatabase on a new thread so the caller does not wait on the write.
     */
    private fun addPestInDatabase(cropping_system_id: Int, id: Int, name: String){

        Thread(Runnable {

            // That overload takes the name before the id, the reverse of this method's parameters, so
            // the arguments are swapped on purpose here.
            addPestInDatabase(cropping_system_id, name, id)

        }).start()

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

    // Control plot observation step: saves the selected pests and defenders to the local
    // database on background threads and rebuilds their JSON lists.

    private fun deleteData(request: Int, pest_id: Int) {
        // Database calls run on a new thread so the main thread is not blocked. Results reach the
        // screen only through runOnUiThread.
        Thread {

            val db = AppDelegate.getInstance(activity).appDatabase

            // Request 1 removes the pest from system 1 and its defenders from system 2. Request 3
            // does the same for systems 3 and 4. Any other value deletes nothing and updates no
            // views.
            if (request == 1) {

                db.tDefenderDAO().deleteByPestId(pest_id, 2, ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id, 1, ffsControlPlot)

                majorCropPests()
                majorCropDefender()

                // Each JSON entry has "id", "name" and "crop_id". For example, a row with pest_id
                // 12, pest_name "Aphid" and crop_id 3 becomes
                // {"id":12,"name":"Aphid","crop_id":3}. The array is replaced rather than appended
                // to, so it mirrors the table after the delete.
                val mDataArray1 = db.tPestDAO().getTypePest(1, ffsControlPlot)
                dbPestsJSONArray = JSONArray()

                for (data in mDataArray1) {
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

                val mDataArray2 = db.tDefenderDAO().getDefenderType(2, ffsControlPlot)
                dbDefendersJSONArray = JSONArray()

                for (data in mDataArray2) {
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


                // Views may only be touched on the main thread. activity!! throws if the fragment
                // was detached while this thread ran.
                activity!!.runOnUiThread {

                    updateViews(1, 1)
                    updateViews(2, 2)


                }

            }

            if (request == 3) {

                db.tDefenderDAO().deleteByPestId(pest_id, 4, ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id, 3, ffsControlPlot)

                InterCropPests()
                InterCropDefender()
                val mDataArray3 = db.tPestDAO().getTypePest(3, ffsControlPlot)
                dbPestsJSONArray2 = JSONArray()

                for (data in mDataArray3) {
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

                val mDataArray4 = db.tDefenderDAO().getDefenderType(4, ffsControlPlot)
                dbDefendersJSONArray2 = JSONArray()

                for (data in mDataArray4) {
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

                    updateViews(1, 2)
                    updateViews(2, 3)


                }

            }
        }.start()
    }

    private fun updateViews(type: Int, cropping_system_id: Int) {}

    private fun addDiseaseInDatabase(cropping_system_id: Int, id: Int, name: String) {
        Thread {
            // Passes name before id, which is the reverse of this method's own parameter order.
            addDiseaseInDatabase(cropping_system_id, name, id)
        }.start()
    }

    private fun addPestInDatabase(cropping_system_id: Int, name: String, id: Int) {
        Thread {

            val db = AppDelegate.getInstance(activity).appDatabase

            val all_Major_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)
            val all_Inter_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)

            Log.d("all_Major_peast", all_Major_peast.size.toString())
            Log.d("all_Inter_peast", all_Inter_peast.size.toString())

            // Choosing "No Pest" makes it exclusive for this cropping system. Every stored pest
            // for it is removed, and every defender of the paired system is removed too (1 pairs
            // with 2, 3 with 4), before the "No Pest" row is inserted.
            if (name == "No Pest" && cropping_system_id == 1) {
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                db.tDefenderDAO().deleteAllBycropping_system(2, ffsControlPlot)
                majorCropDefender()
                Log.d("all_Major_peast", "check_no_pest_if")
                // The existence check uses the pest id, the cropping system and the plot
                // observation. Selecting a pest that is already stored adds nothing.
                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.pest_id == id }

                if (mDataExistArray.size == 0) {

                    // A new pest row copies the current visit context (schedule, plot, visit,
                    // farmer and crop) from this fragment's fields, so those must be set before a
                    // pest is added.
                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)
                }


            } else if (all_Major_peast.size > 0 && cropping_system_id == 1) {
                // While the first stored pest is "No Pest", other pests are not added, so "No
                // Pest" has to be removed first. Because choosing "No Pest" clears the list, it is
                // normally the only row.
                if (all_Major_peast[0].pest_name != "No Pest") {

                    Log.d("all_Major_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.pest_id == id }

                    if (mDataExistArray.size == 0) {

                        val pestEY = T_PestEY()
                        pestEY.user_id = session!!.userId
                        pestEY.role_id = session!!.userRoleId
                        pestEY.plan_date = schedule_date1
                        pestEY.plot_id = plot_id1
                        pestEY.plot_name = plot_name1
                        pestEY.visit_number = visit_number1
                        pestEY.host_farmer_id = host_farmer_id1
                        pestEY.schedule_id = schedule_id1
                        pestEY.pest_id = id
                        pestEY.pest_name = name
                        pestEY.crop_id = crop_id1
                        pestEY.plot_obs = ffsControlPlot
                        pestEY.cropping_system = cropping_system_id

                        db.tPestDAO().insertOnlySingle(pestEY)

                    }
                }
            } else if (cropping_system_id == 1) {


                Log.d("all_Major_peast", "check_no_pest_else")

                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.pest_id == id }

                if (mDataExistArray.size == 0) {

                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)

                }
            }


            // for Inter Crop


            if (name == "No Pest" && cropping_system_id == 3) {
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                db.tDefenderDAO().deleteAllBycropping_system(4, ffsControlPlot)
                InterCropDefender()
                Log.d("all_Inter_peast", "check_no_pest_if")
                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.pest_id == id }

                if (mDataExistArray.size == 0) {

                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)
                }


            } else if (all_Inter_peast.size > 0 && cropping_system_id == 3) {
                if (all_Inter_peast[0].pest_name != "No Pest") {

                    Log.d("all_Inter_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.pest_id == id }

                    if (mDataExistArray.size == 0) {

                        val pestEY = T_PestEY()
                        pestEY.user_id = session!!.userId
                        pestEY.role_id = session!!.userRoleId
                        pestEY.plan_date = schedule_date1
                        pestEY.plot_id = plot_id1
                        pestEY.plot_name = plot_name1
                        pestEY.visit_number = visit_number1
                        pestEY.host_farmer_id = host_farmer_id1
                        pestEY.schedule_id = schedule_id1
                        pestEY.pest_id = id
                        pestEY.pest_name = name
                        pestEY.crop_id = crop_id1
                        pestEY.plot_obs = ffsControlPlot
                        pestEY.cropping_system = cropping_system_id

                        db.tPestDAO().insertOnlySingle(pestEY)

                    }
                }
            } else if (cropping_system_id == 3) {


                Log.d("all_Inter_peast", "check_no_pest_else")

                val mDataExistArray = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.pest_id == id }

                if (mDataExistArray.size == 0) {

                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)

                }
            }

            // Pests follow the same rule: adding to system 3 refreshes both lists, and anything
            // else refreshes only the major list.
            if (cropping_system_id == 3) {
                majorCropPests()
                InterCropPests()
            } else {
                majorCropPests()

            }

            db.close()

        }.start()
    }

    private fun addDefenderInDatabase(cropping_system_id: Int, crop_type: String, crop_id: Int, id: Int, name: String) {
        Thread {

            val db = AppDelegate.getInstance(activity).appDatabase
            // A defender counts as already stored when its trimmed name and the given crop_type
            // match within this plot observation. A duplicate is not inserted, but the lists below
            // are still refreshed.
            val mDataExistArray = db.tDefenderDAO().
                    checkName_and_crop_type_Exists(name.trim(), crop_type, ffsControlPlot)

            if (mDataExistArray.size == 0) {


                val defenderEY = T_DefenderEY()
                defenderEY.user_id = session!!.userId
                defenderEY.role_id = session!!.userRoleId
                defenderEY.plan_date = schedule_date1
                defenderEY.plot_id = plot_id1
                defenderEY.plot_name = plot_name1
                defenderEY.visit_number = visit_number1
                defenderEY.host_farmer_id = host_farmer_id1
                defenderEY.schedule_id = schedule_id1
                defenderEY.defender_id = id
                defenderEY.defender_name = name

                // Defenders of system 2 are linked to the pest in pestsID and tagged "major". Any
                // other system uses pestsID2 and "inter".
                if (cropping_system_id == 2) {
                    defenderEY.pest_id = pestsID
                } else {
                    defenderEY.pest_id = pestsID2
                }

                if (cropping_system_id == 2) {
                    defenderEY.crop_type = "major"
                } else {
                    defenderEY.crop_type = "inter"
                }


                // The stored crop comes from crop_id1, the fragment's current crop.
                defenderEY.crop_id = crop_id1
                defenderEY.plot_obs = ffsControlPlot
                defenderEY.cropping_system = cropping_system_id

                db.tDefenderDAO().insertOnlySingle(defenderEY)

            }
            // System 4 holds the inter-crop defenders, so both lists are refreshed. Other systems
            // refresh only the major list.
            if (cropping_system_id == 4) {
                majorCropDefender()
                InterCropDefender()
            } else {
                majorCropDefender()

            }
            db.close()
        }.start()

    }

    // Adds, removes and updates the control plot's disease rows on background threads and
    // refreshes the stored disease JSON and the on-screen views.
    /**
     * Runs on a new background thread for each call, so two quick calls are not ordered against
     * each other. Only cropping_system_id 1 or 2 inserts anything; any other value skips every
     * branch and still refreshes the major-crop list below.
     */
    private fun addDiseaseInDatabase(cropping_system_id: Int, name: String, id: Int) {
        Thread(Runnable {
            val db = AppDelegate.getInstance(activity as Context?)
                .getAppDatabase()
            val all_Major_Disease: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                .getAllByCropping_system(cropping_system_id, ffsControlPlot)
            val all_Inter_Disease: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                .getAllByCropping_system(cropping_system_id, ffsControlPlot)
            Log.d("all_Major_Disease", all_Major_Disease.size.toString())
            Log.d("all_Inter_Disease", all_Inter_Disease.size.toString())

            // The match is exact and case-sensitive. Choosing "No Disease" clears every row of
            // that cropping system for this ffsControlPlot first, so it ends up as the only row
            // there.
            if (name.equals("No Disease") && cropping_system_id == 1) {
                db.tDiseaseTypeDAO()
                    .deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                // The duplicate check takes the disease id, the cropping system and
                // ffsControlPlot, so an id stored under the other system is still inserted.
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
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
                    // Every row added here starts with is_severity 0, whichever branch adds it.
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            } else if (all_Major_Disease.size > 0 && cropping_system_id == 1) {
                // Add only while the stored list does not start with "No Disease"
                if (all_Major_Disease.get(0).disease_name.equals("No Disease") == false) {
                    Log.d("all_Major_Disease", "check_no_pest")
                    val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                        .getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                    if (mDataExistArray.size == 0) {
                        val tDiseaseTypeEY = T_DiseaseTypeEY()
                        tDiseaseTypeEY.user_id = session.userId
                        tDiseaseTypeEY.role_id = session.userRoleId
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
            } else if (cropping_system_id == 1) {
                // No rows are stored yet for system 1, so the first disease goes in without the
                // "No Disease" check.
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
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

            // The intercrop branch mirrors the system 1 branch above. It runs as a separate if,
            // but at most one of the two ever matches because cropping_system_id is either 1 or 2.
            if (name.equals("No Disease") && cropping_system_id == 2) {
                db.tDiseaseTypeDAO()
                    .deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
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
            } else if (all_Major_Disease.size > 0 && cropping_system_id == 2) {
                // all_Major_Disease was queried with cropping_system_id, so on this path it holds
                // the system 2 rows despite its name. A stored "No Disease" in first position
                // blocks any further intercrop disease.
                if (all_Major_Disease.get(0).disease_name.equals("No Disease") == false) {
                    Log.d("all_Major_Disease", "check_no_pest")
                    val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                        .getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                    if (mDataExistArray.size == 0) {
                        val tDiseaseTypeEY = T_DiseaseTypeEY()
                        tDiseaseTypeEY.user_id = session.userId
                        tDiseaseTypeEY.role_id = session.userRoleId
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
            } else if (cropping_system_id == 2) {
                // No rows are stored yet for system 2, so the first intercrop disease is added
                // unchecked.
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getAllByCropping_system(cropping_system_id, ffsControlPlot).filter { it.disease_id == id }
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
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
            // Adding an intercrop disease refreshes both lists. Any other id refreshes only the
            // major-crop list.
            if (cropping_system_id == 2) {
                majorCropDiseaseAndSeverity()
                InterCropDiseaseAndSeverity()
            } else {
                majorCropDiseaseAndSeverity()
            }
            // Closed only after every DAO call on this thread has finished.
            db.close()
        }).start()
    }

    /**
     * request picks the action. 6 removes one major-crop (system 1) disease and 7 removes one
     * intercrop (system 2) disease. 8 and 9 call deleteAllDataExceptNoDisease for system 1 and 2.
     * Other values change nothing.
     */
    private fun deleteDiseaseData(request: Int, disease_id: Int) {
        Thread(Runnable {
            val db = AppDelegate.getInstance(activity as Context?)
                .getAppDatabase()

            if (request == 6) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 1, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(1, ffsControlPlot)
                // The field gets a new array that is filled before the UI-thread post, so
                // updateViews reads the fully rebuilt list.
                dbDiseaseJSONArray = JSONArray()
                for (data in mDataArray1) {
                    // A row with disease_id 3, name "Leaf spot" and is_severity 1 becomes
                    // {"id":3,"name":"Leaf spot","value":<its value>,"is_severity":1}.
                    val jsonObject = JSONObject()
                    // A row whose put throws is skipped. The rows before and after it stay in the
                    // array.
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
                // activity!! throws if the fragment has left its activity by the time the thread
                // reaches this line.
                activity!!.runOnUiThread(Runnable { updateViews(6, 1) })
            }

            // Request 8 rebuilds dbDiseaseJSONArray but neither refreshes severity nor posts a
            // view update.
            if (request == 8) {
                db.tDiseaseTypeDAO()
                    .deleteAllDataExceptNoDisease(disease_id, 1, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(1, ffsControlPlot)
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

            // Same steps as request 6 for cropping system 2, writing into dbDiseaseJSONArray2.
            if (request == 7) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 2, ffsControlPlot)
                InterCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(2, ffsControlPlot)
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
                // The first argument stays 6 for both systems. The second argument carries the
                // cropping system, 1 or 2.
                activity!!.runOnUiThread(Runnable { updateViews(6, 2) })
            }

            // Request 9 rebuilds dbDiseaseJSONArray2 without a severity refresh or a view update,
            // like request 8.
            if (request == 9) {
                db.tDiseaseTypeDAO()
                    .deleteAllDataExceptNoDisease(disease_id, 2, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(2, ffsControlPlot)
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
            // Closed after whichever request ran. An unmatched request opens and closes the
            // database without changes.
            db.close()
        }).start()
    }

    /**
     * Sets severity_id on one stored disease, then rebuilds the matching JSON array and posts a
     * view update. Request 6 targets the major crop (system 1) and request 7 the intercrop (system
     * 2). Any other value changes nothing.
     */
    private fun updateDiseaseData(request: Int, disease_id: Int, severity_id: Int) {
        Thread(Runnable {
            val db = AppDelegate.getInstance(activity as Context?)
                .getAppDatabase()

            if (request == 6) {
                db.tDiseaseTypeDAO().updateSeverityByDisease(
                    severity_id,
                    disease_id,
                    1,
                    ffsControlPlot
                )
                // The severity refresh runs after the update so it reads the new severity.
                majorCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(1, ffsControlPlot)
                // The array is rebuilt from the database rather than patched, so it matches the
                // stored rows after the update.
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
                // This needs the fragment still attached, or activity!! throws on this background
                // thread.
                activity!!.runOnUiThread(Runnable { updateViews(6, 1) })
            }

            if (request == 7) {
                db.tDiseaseTypeDAO().updateSeverityByDisease(
                    severity_id,
                    disease_id,
                    2,
                    ffsControlPlot
                )
                // Only the intercrop list is refreshed here, unlike adding an intercrop disease,
                // which refreshes both lists.
                InterCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(2, ffsControlPlot)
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
                activity!!.runOnUiThread(Runnable { updateViews(6, 2) })
            }
            // The database is closed on every path through this thread, including unmatched
            // request values.
            db.close()
        }).start()
    }


    /**
     * Observation step for one control plot. Fields ending in 2, and the "inter" records, belong to
     * the intercrop; the others belong to the major crop.
     */

    /**
     * Request 66 updates set 1 and request 77 updates set 2. Any other code only opens and closes
     * the database.
     */
    private fun updateDiseaseSeverityData(request: Int, severity_id: Int, disease_id: Int) {
        // Offline Storage
        val db = AppDelegate.getInstance(activity as Context).appDatabase
        if (request == 66) {
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(
                severity_id,
                disease_id,
                1,
                ffsControlPlot
            )

            // Rows are re-read after the update, so the array includes the new severity.
            val mDataArray1 =
                db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
            dbDiseaseJSONArray = JSONArray()
           // A row that fails to serialize is skipped, and the rest are still listed.
           for (data: T_DiseaseTypeEY in mDataArray1) {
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
            // runOnUiThread runs the refresh at once when already on the UI thread and posts it
            // otherwise. activity!! throws if the fragment is detached.
            activity!!.runOnUiThread(Runnable {
                updateViews(6, 1)
            })
        }

        if (request == 77) {
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(
                severity_id,
                disease_id,
                2,
                ffsControlPlot
            )

            val mDataArray1 =
                db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
            dbDiseaseJSONArray2 = JSONArray()
           for (data: T_DiseaseTypeEY in mDataArray1) {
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
            activity!!.runOnUiThread(Runnable {
                updateViews(6, 2)
            })
        }
        // The database is closed after both branches, even though the refresh may run later.
        db.close()
    }


    /**
     * Every code except 88 expects o to be a JSONObject, and any other type throws
     * ClassCastException. Code 88 expects a T_Offline_ControlPlotPhoto.
     */
    override fun onMultiRecyclerViewItemClick(requestCode: Int, item: Any?) {

        if (requestCode == 1) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(1, commonModel.id)
        }
        if (requestCode == 2 || requestCode == 4) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDefenderData(requestCode, commonModel.id)
        }
        if (requestCode == 3) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(3, commonModel.id)
        }

        if (requestCode == 6) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(6, commonModel.id)
        }
        if (requestCode == 7) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(7, commonModel.id)
        }


        // Here 66 and 77 mean severity for sets 1 and 2. In didSelectListItem, 66 means the
        // major-crop variety instead.
        if (requestCode == 66) {
            val jsonObject = item as JSONObject
            val commonModel = OffDiseaseTypeModel(jsonObject)
            // Rows with is_severity of 0 or less are ignored, so clicking them changes nothing.
            if (commonModel.is_severity > 0) {
                updateDiseaseSeverityData(
                    requestCode,
                    commonModel.is_severity,
                    commonModel.id
                )
            }
        }
        if (requestCode == 77) {
            val jsonObject = item as JSONObject
            val commonModel = OffDiseaseTypeModel(jsonObject)
            if (commonModel.is_severity > 0) {
                updateDiseaseSeverityData(
                    requestCode,
                    commonModel.is_severity,
                    commonModel.id
                )
            }
        }

        if (requestCode == 88) {
            val commonModel = item as T_Offline_ControlPlotPhoto
            val id = commonModel.id
            val name_id = commonModel.name_id
            val name = commonModel.name
            deleteImageData(88, id, name_id, name)
        }

    }


    /**
     * monthOfYear is formatted as received, with no offset added here. For day 5 and month 3, this
     * gives "05-03-<year>" on screen and "<year>-03-05" for the server.
     */
    override fun onDateSelected(requestCode: Int, dayOfMonth: Int, monthOfYear: Int, year: Int) {

        DebugLog.getInstance().d("")

        val month =
            String.format(Locale.getDefault(), "%02d", monthOfYear)
        val day =
            String.format(Locale.getDefault(), "%02d", dayOfMonth)

        val dateOfSowing = "$day-$month-$year"

        if (requestCode == 1) {
            dateOfSowingServer = "$year-$month-$day"
            dateTextView!!.text = dateOfSowing

            // The day count is parsed with toInt(), which throws if the helper returns a
            // non-integer. Exactly 1 reads "1 Day", and every other value, including 0, reads "N
            // Days".
            daysSowing =
                AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)

            daysAfterSowingTextView!!.text = if (daysSowing.toInt() == 1) "$daysSowing Day" else "$daysSowing Days"

        }

        // Same as request 1, but for the intercrop date fields.
        if (requestCode == 2) {
            dateOfSowingServer2 = "$year-$month-$day"
            dateTextView2!!.text = dateOfSowing

            daysSowing2 =
                AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)

            daysAfterSowingTextView2!!.text = if (daysSowing2.toInt() == 1) "$daysSowing2 Day" else "$daysSowing2 Days"

        }

    }

    /**
     * Every branch parses itemId with toInt(), so a non-numeric id throws. Codes are checked
     * independently, and each touches only its own fields.
     */
    override fun didSelectListItem(requestCode: Int,itemName: String,itemId: String) {

        if (requestCode == 0) {
            nameID = itemId.toInt()
            image_name_dropTextView!!.text = itemName
        }

        //Major set one
        if (requestCode == 1) {
            methodSowingID = itemId.toInt()
            methodDropTextView!!.text = itemName
        }

        // A new pest invalidates the chosen defender, so the defender id, text and list are reset
        // before the list is reloaded.
        if (requestCode == 2) {
            pestsID = itemId.toInt()
            pestDropTextView!!.text = itemName
            addPestInDatabase(1, pestsID, itemName)
            //Clear Defender Drop Down
            defendersID = 0
            defenderDropTextView!!.hint = "Select Defender"
            defenderDropTextView!!.text = ""
            // The match is case-sensitive. Any other value, including a null mode, falls back to
            // the local database.
            if (onlineOfflineMode1.equals("ONLINE", ignoreCase = false)){
                fetchDefendersMasterData(3)
            } else {
                fetchDefendersMasterFromDatabase(3)
            }
        }
        if (requestCode == 3) {
            defendersID = itemId.toInt()
            defenderDropTextView!!.text = itemName
            // Defenders are stored with the "major" tag and crop_id1, so they stay apart from the
            // intercrop ones stored under code 6.
            addDefenderInDatabase(
                2,
                "major",
                crop_id1,
                defendersID,
                itemName
            )
        }

        //InterCrop set one
        if (requestCode == 4) {
            methodSowingID2 = itemId.toInt()
            methodDropTextView2!!.text = itemName
        }

        // Same pest and defender reset as code 2, but for the intercrop, with defender list code
        // 4.
        if (requestCode == 5) {
            pestsID2 = itemId.toInt()
            pestDropTextView2!!.text = itemName
            addPestInDatabase(3, pestsID2, itemName)
            //Clear Defender Drop Down
            defendersID2 = 0
            defenderDropTextView2!!.hint = "Select Defender"
            defenderDropTextView2!!.text = ""
            if (onlineOfflineMode1.equals("ONLINE", ignoreCase = false)){
                fetchDefendersMasterData(4)
            } else {
                fetchDefendersMasterFromDatabase(4)
            }
        }

        if (requestCode == 6) {
            defendersID2 = itemId.toInt()
            defenderDropTextView2!!.text = itemName
            addDefenderInDatabase(
                4,
                "inter",
                inter_crop_id1,
                defendersID2,
                itemName
            )
        }

        if (requestCode == 66) {
            varietyId = itemId.toInt()
            varietyDropTextView!!.text = itemName
            // The free-text variety field appears only when "other" is chosen, in any letter case.
            // Every other choice hides it again.
            if (itemName.equals("other",true)){
                varietyEditText!!.visibility = View.VISIBLE
            }else{
                varietyEditText!!.visibility = View.GONE
            }
        }
        if (requestCode == 7) {
            soilCondId = itemId.toInt()
            soilCondDropTextView!!.text = itemName
        }

        // Rainfall, weather (9) and wind (22) are also written to AppSettings, so they outlive
        // this fragment. The keys must match wherever those values are read back.
        if (requestCode == 8) {
            rainfallCondId = itemId.toInt()
            rainfallDropTextView!!.text = itemName
            AppSettings.getInstance().setIntValue(activity as Context,"kOBS_RAINFALL_ID",rainfallCondId)
            AppSettings.getInstance().setValue(activity as Context, "kOBS_RAINFALL_NAME",itemName)
        }
        if (requestCode == 9) {
            weatherCondId = itemId.toInt()
            weatherCondDropTextView!!.text = itemName
            AppSettings.getInstance().setIntValue(activity as Context,"kOBS_WEATHER_ID",weatherCondId)
            AppSettings.getInstance().setValue(activity as Context, "kOBS_WEATHER_NAME",itemName)
        }
        // Codes 10 and 18 store the chosen disease in the database, for set 1 and set 2.
        if (requestCode == 10) {
            diseaseId = itemId.toInt()
            diseasesTypeDropTextView!!.text = itemName
            addDiseaseInDatabase(
                1,
                diseaseId,
                itemName
            )
        }

        if (requestCode == 11) {
            weedsTypeId = itemId.toInt()
            weedsTypeDropTextView!!.text = itemName
        }

        if (requestCode == 12) {
            irrigationMethodId = itemId.toInt()
            irrigationMethodDropTextView!!.text = itemName
        }


        // Severity is only held in memory here and is not written to the database on this path.
        if (requestCode == 13) {
            diseaseSeverityId = itemId.toInt()
            diseasesSeverityDropTextView!!.text = itemName
        }

        if (requestCode == 14) {
            varietyId2 = itemId.toInt()
            varietyDropTextView2!!.text = itemName
            if (itemName.equals("other",true)){
                varietyEditText2!!.visibility = View.VISIBLE
            }else{
                varietyEditText2!!.visibility = View.GONE
            }
        }

        if (requestCode == 18) {
            diseaseId2 = itemId.toInt()
            diseasesTypeDropTextView2!!.text = itemName
            addDiseaseInDatabase(
                2,
                diseaseId2,
                itemName
            )
        }

        if (requestCode == 21) {
            diseaseSeverityId2 = itemId.toInt()
            diseasesSeverityDropTextView2!!.text = itemName
        }

        if (requestCode == 22) {
            windCondition = itemId.toInt()
            windCondDropTextView!!.text = itemName
            AppSettings.getInstance().setIntValue(activity as Context,"kOBS_WIND_ID",windCondition)
            AppSettings.getInstance().setValue(activity as Context, "kOBS_WIND_NAME",itemName)
        }

        if (requestCode == 23) {
            rodentDamageId = itemId.toInt()
            rodentDropTextView!!.text = itemName
        }

        if (requestCode == 24) {
            rodentDamageId2 = itemId.toInt()
            rodentDropTextView2!!.text = itemName
        }

    }


    // Dropdown handlers of the visit step fragment: each one opens a selection list for methods,
    // pests, defenders, varieties, soil, weather, disease and similar fields, fetching the master
    // data first when it is missing, and it also checks whether all disease severities are selected.

    private fun showWeatherCondition(index: Int) {
        // When the list is missing this call only starts the fetch and shows no dialog; the user
        // has to tap again once it is loaded.
        if (weatherJSONArray == null)
            fetchWeatherCondition()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(weatherJSONArray, 9, "Select Weather Condition ", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(weatherJSONArray, 17, "Select Inter Crop Weather Condition ", "name", "id", activity as Activity?, this)
    }

    /**
     * Disease types keep one array per crop, so each crop fetches its own list and a loaded main
     * list does not open the intercrop dialog.
     */
    private fun showDiseaseType(index: Int) {
        if (index == 1) {
            if (diseaseTypeJSONArray == null)
                fetchDiseaseTypeSeverity()
            else
                AppUtility.getInstance().showListDialogIndex(diseaseTypeJSONArray, 10, "Select Disease Type", "name", "id", activity as Activity?, this)
        }else{
            if (diseaseTypeJSONArray2 == null)
                fetchInterCropDiseaseTypeSeverity()
            else
                AppUtility.getInstance().showListDialogIndex(diseaseTypeJSONArray2, 18, "Select Inter Crop Disease Type", "name", "id", activity as Activity?, this)
        }
    }

    private fun showWeedsType(index: Int) {
        if (weedsTypeJSONArray == null)
            fetchWeedsType()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(weedsTypeJSONArray, 11, "Select Weeds Type & Intensity ", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(weedsTypeJSONArray, 19, "Select Inter Crop Weeds Type & Intensity ", "name", "id", activity as Activity?, this)
    }

    private fun showIrrigationMethod(index: Int) {
        if (irrigationMethodJSONArray == null)
            fetchIrrigationMethod()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 12, "Select Irrigation Method", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 20, "Select Inter Crop  Irrigation Method", "name", "id", activity as Activity?, this)
    }

    private fun showDiseaseSeverity(index: Int) {
        if (diseaseSeverityJSONArray == null)
            fetchDiseaseSeverity()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(diseaseSeverityJSONArray, 13, "Select Severity", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(diseaseSeverityJSONArray, 21, "Select Inter Crop Severity", "name", "id", activity as Activity?, this)
    }

    /**
     * Wind condition has a single dialog with no main crop or intercrop variant, so it takes no
     * index.
     */
    private fun showWindCondition() {
        if (windCondJSONArray == null)
            fetchWindCondition()
        else
            AppUtility.getInstance().showListDialogIndex(windCondJSONArray, 22, "Select Wind Condition", "name", "id", activity as Activity?, this)
    }

    private fun showRodentDamage(i: Int) {
        if (rodentDamageJSONArray == null)
            fetchRodentDamage()
        else
            if (i == 1)
                AppUtility.getInstance().showListDialogIndex(rodentDamageJSONArray, 23, "Select Rodent Damage", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(rodentDamageJSONArray, 24, "Select Inter Crop Rodent Damage ", "name", "id", activity as Activity?, this)
    }


    // True when "no disease" is chosen or every disease entry has a severity set
    private val isDiseaseSeveritySelected : Boolean
        get() {
        // Starts false but every branch below reassigns it, so the initial value is never
        // returned.
        var isDiseaseSeveritySelected = false
        // Reading this throws NullPointerException while the dropdown view is unset; "No Disease"
        // in any letter case skips the severity check.
        if (!diseasesTypeDropTextView!!.text.toString().equals("no disease", ignoreCase = true)){
            val dbDiseaseJSONArrayTemp = JSONArray()

            // Throws NullPointerException if the disease list was never loaded; an empty list
            // yields true, since 0 kept equals 0 total.
            for (k in 0 until dbDiseaseJSONArray!!.length()) {
                try {
                    val jsonObject = dbDiseaseJSONArray!!.getJSONObject(k)
                    val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)


                    // Keeps only entries whose is_severity is above zero. For example, 3 diseases
                    // with severities 2, 0 and 1 keep 2 of 3, so the check fails.
                    if (offDiseaseTypeModel.getIs_severity()>0){
                        dbDiseaseJSONArrayTemp.put(jsonObject)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            isDiseaseSeveritySelected = (dbDiseaseJSONArrayTemp.length() == dbDiseaseJSONArray!!.length()) }else {
            isDiseaseSeveritySelected =true
        }
        return isDiseaseSeveritySelected
    }

    // Same check for the second disease dropdown and its disease list
    private val isControlDiseaseSeveritySelected : Boolean
        get() {
            var isDiseaseSeveritySelected = false
            // Same rule as the first dropdown, but reads the second view and dbDiseaseJSONArray2;
            // both must be set before this is read.
            if (!diseasesTypeDropTextView2!!.text.toString().equals("no disease", ignoreCase = true)){
                val dbDiseaseJSONArrayTemp = JSONArray()

                for (k in 0 until dbDiseaseJSONArray2!!.length()) {
                    try {
                        val jsonObject = dbDiseaseJSONArray2!!.getJSONObject(k)
                        val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)


                        if (offDiseaseTypeModel.getIs_severity()>0){
                            dbDiseaseJSONArrayTemp.put(jsonObject)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                isDiseaseSeveritySelected = (dbDiseaseJSONArrayTemp.length() == dbDiseaseJSONArray2!!.length())
            }else{
                isDiseaseSeveritySelected = true
            }
            return isDiseaseSeveritySelected
        }

    private fun methodOfSowing(index: Int) {
        if (methodSowingJSONArray == null)
            fetchMethodOfSowingMasterData()
        else
            if (index == 1)
                // Every dialog here uses its own request code, and all of them report to this
                // fragment, so a new dropdown needs a code not used by another one.
                AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 1, "Select Method Of Sowing", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 4, "Select Inter Crop Method Of Sowing", "name", "id", activity as Activity?, this)

    }

    /**
     * Pests keep a separate array for each crop, so the intercrop list is fetched by its own call
     * even when the main crop list is loaded.
     */
    private fun pestsDropdown(index: Int) {
        if (index ==1) {
            if (pestsJSONArray == null)
                fetchPestsMasterData()
            else
                    AppUtility.getInstance().showListDialogIndex(pestsJSONArray, 2, "Select Pests", "name", "id", activity as Activity?, this)
        }else{
            if (pestsJSONArray2 == null)
                fetchInterCropPestsMasterData()
            else{
                AppUtility.getInstance().showListDialogIndex(pestsJSONArray2, 5, "Select Inter Crop Pests", "name", "id", activity as Activity?, this)
            }

        }

    }

    private fun defendersDropdown(index: Int) {
        // Only the exact string "ONLINE" uses the network fetch; null or any other value loads
        // from the local database.
        if (onlineOfflineMode1 == "ONLINE") {
            // Both defender lists must be loaded before either dialog opens, so a tap with one
            // list missing only fetches and shows nothing.
            if (defendersJSONArray == null)
                fetchDefendersMasterData(3)
            else if (defendersJSONArray2 == null)
                fetchDefendersMasterData(4)
            else
                if (index == 1)
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray, 3, "Select Defenders", "name", "id", activity as Activity?, this)
                else
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray2, 6, "Select Inter Crop Defenders", "name", "id", activity as Activity?, this)
        } else {
            if (defendersJSONArray == null)
                fetchDefendersMasterFromDatabase(3)
            else if (defendersJSONArray2 == null)
                fetchDefendersMasterFromDatabase(4)
            else
                if (index == 1)
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray, 3, "Select Defenders", "name", "id", activity as Activity?, this)
                else
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray2, 6, "Select Inter Crop Defenders", "name", "id", activity as Activity?, this)

        }
    }

    /**
     * Varieties are loaded per crop; index 1 shows varietyJSONArray and any other value
     * varietyJSONArray2, each fetched on its own when null.
     */
    private fun showCropVariety(index: Int) {
        if (index == 1) {
            if (varietyJSONArray == null)
                fetchCropVariety()
            else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray, 66, "Select Crop Variety", "name", "id", activity as Activity?, this)
        } else {
            if (varietyJSONArray2 == null)
                fetchInterCropCropVariety()
            else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray2, 14, "Select Intercrop Crop Variety", "name", "id", activity as Activity?, this)

        }
    }

    private fun showSoilCondition(index: Int) {
        if (soilJSONArray == null)
            fetchSoilCondition()
        else if (index == 1)
            AppUtility.getInstance().showListDialogIndex(soilJSONArray, 7, "Select Soil Condition ", "name", "id", activity as Activity?, this)
        else
            AppUtility.getInstance().showListDialogIndex(soilJSONArray, 15, "Select Inter Crop Soil Condition ", "name", "id", activity as Activity?, this)
    }

    private fun showRainfallCondition(index: Int) {
        if (rainfallJSONArray == null)
            fetchRainfallCondition()
        else if (index == 1)
            AppUtility.getInstance().showListDialogIndex(rainfallJSONArray, 8, "Select Rainfall Condition ", "name", "id", activity as Activity?, this)
        else
            AppUtility.getInstance().showListDialogIndex(rainfallJSONArray, 16, "Select Inter Crop Rainfall Condition ", "name", "id", activity as Activity?, this)
    }

    private fun submitButtonAction() {
    }


    // Validates the major crop observation form in order, reports the first missing field to the user,
    // and otherwise saves the observation.



    /**
     * Runs the checks one at a time and stops at the first one that fails. That field gets focus
     * and a toast, and nothing is saved. The callback is used only on the last branch, so a failed
     * check never calls it here.
     */
    private fun validatemajorCropRequest1(callback: StepperLayout.OnNextClickedCallback) {
        try {

            // Each read below uses !!, so an unbound field throws before any check runs. The catch
            // at the end handles that, and the user sees no message and nothing is saved.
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


            // The counts of pests and defenders are read once here. The checks further down test
            // these stored strings, not the fields as they are at that later point.
            var npests = insectPestsEditText!!.text.toString()

            var ndefenders = naturalDefendersEditText!!.text.toString()

            pdRatioEditText!!.text.toString()



            // Photo names are matched with equals, so the match is exact and case-sensitive. A
            // name that differs only in case or spacing leaves the flag false.
            for (ffsphotolist in controlPlotPhotoList) {

                if (ffsphotolist.name.equals("Major Crop Observation")) {

                    // This flag is only ever set to true in this method, never back to false.
                    IsMajorCropObservationCapture = true

                }
                if (ffsphotolist.name.equals("Chart")) {

                    IsChartCapture = true

                }
            }



            // A null view reads as the string "null", which is not empty. So only a bound view
            // with blank text fails this check and reaches the !! below.
            if (dateTextView?.text.toString().isEmpty()) {

                // Asking the parent to focus the child scrolls the form to the field the message
                // is about.
                dateTextView!!.getParent().requestChildFocus(dateTextView, dateTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop date of sowing"
                )
            } else if (methodDropTextView?.text.toString()
                    .isEmpty()
            ) {
                methodDropTextView!!.getParent().requestChildFocus(methodDropTextView, methodDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop method of sowing"
                )
            } else if (varietyDropTextView?.text.toString().isEmpty()) {
                varietyDropTextView!!.getParent().requestChildFocus(varietyDropTextView, varietyDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop variety"
                )
            } else if (varietyEditText!!.visibility == View.VISIBLE && varietyEditText?.text.toString()
                    .isEmpty()
            ) {
                varietyEditText!!.getParent().requestChildFocus(
                    varietyEditText,
                    varietyEditText
                );
                UIToastMessage.show(
                    activity,
                    "Please enter major crop variety"
                )

                // Returning here ends the method at once. The other failing branches reach the
                // same end by falling out of the chain.
                return
            } else if (irrigationMethodDropTextView?.text.toString()
                    .isEmpty()
            ) {
                irrigationMethodDropTextView!!.getParent().requestChildFocus(irrigationMethodDropTextView, irrigationMethodDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select irrigation method"
                )
            } else if (heightEditText?.text.toString()
                    .isEmpty()
            ) {
                heightEditText!!.getParent().requestChildFocus(heightEditText, heightEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop height"
                )
            } else if (canopyEditText?.text.toString()
                    .isEmpty()
            ) {
                canopyEditText!!.getParent().requestChildFocus(canopyEditText, canopyEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop canopy"
                )
            } else if (branchesEditText?.text.toString()
                    .isEmpty()
            ) {
                branchesEditText!!.getParent().requestChildFocus(branchesEditText, branchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop  branches "
                )
            } else if (damageEditText?.text.toString()
                    .isEmpty()
            ) {
                damageEditText!!.getParent().requestChildFocus(damageEditText, damageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop  damage branches"
                )
            } else if (sqrBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                sqrBranchesEditText!!.getParent().requestChildFocus(sqrBranchesEditText, sqrBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop square "
                )
            } else if (sqrDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                sqrDamageEditText!!.getParent().requestChildFocus(sqrDamageEditText, sqrDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged square  "
                )
            } else if (budBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                budBranchesEditText!!.getParent().requestChildFocus(budBranchesEditText, budBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop bud "
                )
            } else if (budDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                budDamageEditText!!.getParent().requestChildFocus(budDamageEditText, budDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged bud  "
                )
            } else if (flowerBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                flowerBranchesEditText!!.getParent().requestChildFocus(flowerBranchesEditText, flowerBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop flowers "
                )
            } else if (flowerDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                flowerDamageEditText!!.getParent().requestChildFocus(flowerDamageEditText, flowerDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged flowers  "
                )
            } else if (fruitBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                fruitBranchesEditText!!.getParent().requestChildFocus(fruitBranchesEditText, fruitBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop fruit "
                )
            } else if (fruitDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                fruitDamageEditText!!.getParent().requestChildFocus(fruitDamageEditText, fruitDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged fruit  "
                )
            } else if (podBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                podBranchesEditText!!.getParent().requestChildFocus(podBranchesEditText, podBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop pod "
                )
            } else if (podDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                podDamageEditText!!.getParent().requestChildFocus(podDamageEditText, podDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged pod  "
                )
            } else if (bollBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                bollBranchesEditText!!.getParent().requestChildFocus(bollBranchesEditText, bollBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop boll "
                )
            } else if (bollDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                bollDamageEditText!!.getParent().requestChildFocus(bollDamageEditText, bollDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged boll  "
                )
            } else if (grainBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                grainBranchesEditText!!.getParent().requestChildFocus(grainBranchesEditText, grainBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop ear heads "
                )
            } else if (grainDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                grainDamageEditText!!.getParent().requestChildFocus(grainDamageEditText, grainDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged ear heads  "
                )
            } else if (major_pests.size == 0) {
                pestDropTextView!!.getParent().requestChildFocus(pestDropTextView, pestDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop pests"
                )
            } else if (major_defenders.size == 0) {
                defenderDropTextView!!.getParent().requestChildFocus(defenderDropTextView, defenderDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop defenders"
                )
            } else if (major_diseaseAndseverity.size == 0) {
                diseasesTypeDropTextView!!.getParent().requestChildFocus(diseasesTypeDropTextView, diseasesTypeDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop disease and severity"
                )
            } else if (npests.isEmpty()) {
                UIToastMessage.show(
                    activity,
                    "Please enter major crop no of pests insects"
                )
            } else if (ndefenders.isEmpty()) {
                UIToastMessage.show(
                    activity,
                    "Please enter major crop number of natural defenders"
                )
            } else if (weedsTypeDropTextView?.text.toString()
                    .isEmpty()
            ) {
                weedsTypeDropTextView!!.getParent().requestChildFocus(weedsTypeDropTextView, weedsTypeDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select weeds types & intensity"
                )
            } else if (rodentDropTextView?.text.toString()
                    .isEmpty()
            ) {
                rodentDropTextView!!.getParent().requestChildFocus(rodentDropTextView, rodentDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop rodent damage"
                )
            } else if (soilCondDropTextView?.text.toString()
                    .isEmpty()
            ) {
                soilCondDropTextView!!.getParent().requestChildFocus(soilCondDropTextView, soilCondDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select soil condition"
                )
            } else if (weatherCondDropTextView?.text.toString()
                    .isEmpty()
            ) {
                weatherCondDropTextView!!.getParent().requestChildFocus(weatherCondDropTextView, weatherCondDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select weather condition"
                )
            } else if (windCondDropTextView?.text.toString()
                    .isEmpty()
            ) {
                windCondDropTextView!!.getParent().requestChildFocus(windCondDropTextView, windCondDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select wind condition"
                )
            } else if (rainfallDropTextView?.text.toString()
                    .isEmpty()
            ) {
                rainfallDropTextView!!.getParent().requestChildFocus(rainfallDropTextView, rainfallDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select rainfall condition"
                )
            }
            else if (spinner_major?.selectedItem!!.equals("Select")) {
                spinner_major!!.getParent().requestChildFocus(spinner_major, spinner_major);
                UIToastMessage.show(
                    activity,
                    "Please select major crop condition by eye observation"
                )
            }
            else if(check_major_crop_PhotoList.size==0){
                image_name_dropTextView!!.getParent().requestChildFocus(image_name_dropTextView, image_name_dropTextView);
                UIToastMessage.show(
                    activity,
                    "Please click pictures of major crop observation "
                )
            }
            else if(check_chart_PhotoList.size==0){
                image_name_dropTextView!!.getParent().requestChildFocus(image_name_dropTextView, image_name_dropTextView);
                UIToastMessage.show(
                    activity,
                    "Please click pictures of chart "
                )
            }
            else {
                // Reached only when every field, selection list and photo list is filled in.
                Insert_FFS_major_Crop("true", callback)

            }


        } catch (e: Exception) {
            // Any exception is printed and otherwise dropped, including a null view from the !!
            // reads above. The step then neither saves nor calls the callback, so the user stays
            // on this step with no message.
            e.printStackTrace()

        }


    }


    /**
     * Blocking stepper step for a control-plot observation. The next step only proceeds through the
     * insert made by validatemajorCropRequest2.
     */

    // Inserts the major crop record, marked complete only when every field, list and photo is filled in
    private fun validatemajorCropRequest2(callback: StepperLayout.OnNextClickedCallback) {
        try {
            // All text is read before any check. An unbound field throws here, and no record is
            // inserted.
            val Variety = varietyEditText!!.text.toString()
            val height = heightEditText!!.text.toString()
            val Canopy: String = canopyEditText!!.text.toString()
            val Branches: String = branchesEditText!!.text.toString()
            val Damage: String = damageEditText!!.text.toString()

            val sqrBranches: String = sqrBranchesEditText!!.text.toString()
            val sqrDamage: String = sqrDamageEditText!!.text.toString()
            val budBranches: String = budBranchesEditText!!.text.toString()
            val budDamage: String = budDamageEditText!!.text.toString()
            val flowerBranches: String = flowerBranchesEditText!!.text.toString()
            val flowerDamage: String = flowerDamageEditText!!.text.toString()
            val fruitBranches: String = fruitBranchesEditText!!.text.toString()
            val fruitDamage: String = fruitDamageEditText!!.text.toString()
            val podBranches: String = podBranchesEditText!!.text.toString()
            val podDamage: String = podDamageEditText!!.text.toString()
            val bollBranches: String = bollBranchesEditText!!.text.toString()
            val bollDamage: String = bollDamageEditText!!.text.toString()
            val grainBranches: String = grainBranchesEditText!!.text.toString()
            val grainDamage: String = grainDamageEditText!!.text.toString()
            val insectPests: String = insectPestsEditText!!.text.toString()
            val naturalDefenders: String = naturalDefendersEditText!!.text.toString()
            val pdRatio: String = pdRatioEditText!!.text.toString()

            // Null when spinner_major is unbound. The later !! only throws if every check before
            // it has passed.
            val majorCropCondition = spinner_major?.getSelectedItem()

            // Outer gate: sowing date, sowing method and variety ID are all present.
            if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0)
            {
                // Strictest form. The variety field must be visible and filled, on top of every
                // other field, list and both photo lists being non-empty.
                if (varietyEditText!!.visibility == View.VISIBLE && Variety.isNotEmpty() && irrigationMethodId != 0
                        && height.isNotEmpty() && Canopy.isNotEmpty() && Branches.isNotEmpty() && Damage.isNotEmpty()
                        && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                        && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty()&& fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty() && podBranches.isNotEmpty() && podDamage.isNotEmpty()
                        && bollBranches.isNotEmpty() && bollDamage.isNotEmpty() && grainBranches.isNotEmpty() && grainDamage.isNotEmpty()
                        && major_pests.size != 0 && major_defenders.size != 0 && major_diseaseAndseverity.size != 0 && insectPests.isNotEmpty() && naturalDefenders.isNotEmpty()
                         && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                        && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !majorCropCondition!!.equals("Select") && check_major_crop_PhotoList.size != 0  && check_chart_PhotoList.size != 0
                )
                {
                    // "true" marks the record complete.
                    Insert_FFS_major_Crop("true", callback)
                }

                else
                {
                    // Same checks as above, minus the variety field's visibility and text. A
                    // record can still count as complete when that field is hidden or empty.
                    if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0 && irrigationMethodId != 0
                            && height.isNotEmpty() && Canopy.isNotEmpty() && Branches.isNotEmpty() && Damage.isNotEmpty()
                            && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                            && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty()&& fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty() && podBranches.isNotEmpty() && podDamage.isNotEmpty()
                            && bollBranches.isNotEmpty() && bollDamage.isNotEmpty() && grainBranches.isNotEmpty() && grainDamage.isNotEmpty()
                            && major_pests.size != 0 && major_defenders.size != 0 && major_diseaseAndseverity.size != 0 && insectPests.isNotEmpty() && naturalDefenders.isNotEmpty()
                            && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                            && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !majorCropCondition!!.equals("Select") && check_major_crop_PhotoList.size != 0 && check_chart_PhotoList.size != 0
                    ) {
                        Insert_FFS_major_Crop("true", callback)
                    }  else{
                        // Any single empty field, zero ID, empty list or "Select" condition lands
                        // here. The record is still inserted, marked incomplete.
                        Insert_FFS_major_Crop("false", callback)
                    }

                }
            } else
            {
                // Reached only when the sowing date, sowing method or variety ID is missing.
                if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0 && irrigationMethodId != 0
                        && height.isNotEmpty() && Canopy.isNotEmpty() && Branches.isNotEmpty() && Damage.isNotEmpty()
                        && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                        && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty()&& fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty() && podBranches.isNotEmpty() && podDamage.isNotEmpty()
                        && bollBranches.isNotEmpty() && bollDamage.isNotEmpty() && grainBranches.isNotEmpty() && grainDamage.isNotEmpty()
                        && major_pests.size != 0 && major_defenders.size != 0 && major_diseaseAndseverity.size != 0 && insectPests.isNotEmpty() && naturalDefenders.isNotEmpty()
                        && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                        && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !majorCropCondition!!.equals("Select") && check_major_crop_PhotoList.size != 0  && check_chart_PhotoList.size != 0
                ) {
                    Insert_FFS_major_Crop("true", callback)
                } else {
                    Insert_FFS_major_Crop("false", callback)
                }
            }
        } catch
        (e: java.lang.Exception) {
            // Any exception, such as a null field or spinner, ends here. No insert is made at all,
            // not even an incomplete one.
            e.printStackTrace()
        }
    }



    // This part of the class holds the form fields
    // and the validation of the inter crop observation step, which reports the first missing entry.
    // Members used here and declared elsewhere in this class:
    // var inter_defenders: List<T_DefenderEY>
    // var inter_diseaseAndseverity: List<T_DiseaseTypeEY>
    // var inter_pests: List<T_PestEY>
    // var controlPlotPhotoList: List<T_Offline_ControlPlotPhoto>
    // var check_inter_crop_PhotoList: List<T_Offline_ControlPlotPhoto>
    // var check_chart_PhotoList: List<T_Offline_ControlPlotPhoto>
    // private fun Insert_FFS_Inter_Crop(Is_complete: String, callback: StepperLayout.OnNextClickedCallback)


    /**
     * Checks the inter crop step in a fixed order and stops at the first missing entry: it focuses
     * that view and shows a toast naming it. Only when every check passes does it call
     * Insert_FFS_Inter_Crop with the callback, so a failed check leaves the stepper on this step.
     */
    private fun validateInterCropRequest1(callback: StepperLayout.OnNextClickedCallback) {
        try {
            // Each of these reads uses !!, so a field that was never bound throws here and the
            // catch below ends the check before any message. Only the pest and defender counts are
            // kept for the checks further down.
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
            val npests2 = insectPestsEditText2!!.text.toString()
            val ndefenders2 = naturalDefendersEditText2!!.text.toString()
            pdRatioEditText2!!.text.toString()

            // These flags are only ever set to true here and never reset. Once a photo with that
            // name has been seen, the flag stays true for the life of this fragment. The photo
            // checks at the end use the check_ lists, not these flags.
            for (ffsphotolist in controlPlotPhotoList) {
                if (ffsphotolist.name.equals("Inter Crop Observation")) {
                    IsInterCropObservationCapture = true
                }
                if (ffsphotolist.name.equals("Chart")) {
                    IsChartCapture = true
                }
            }


            // A null view makes ?.text.toString() yield the text "null", which is not empty, so a
            // null view passes its check. The !! inside a branch is only reached when the view
            // exists and its text is empty.
            if (dateTextView2?.text.toString().isEmpty()) {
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
                return
            } else if (irrigationMethodDropTextView?.text.toString().isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(irrigationMethodDropTextView, irrigationMethodDropTextView)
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
                sqrBranchesEditText2!!.parent.requestChildFocus(sqrBranchesEditText2, sqrBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop square ")
            } else if (sqrDamageEditText2?.text.toString().isEmpty()) {
                sqrDamageEditText2!!.parent.requestChildFocus(sqrDamageEditText2, sqrDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop square  damaged")
            } else if (budBranchesEditText2?.text.toString().isEmpty()) {
                budBranchesEditText2!!.parent.requestChildFocus(budBranchesEditText2, budBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop bud ")
            } else if (budDamageEditText2?.text.toString().isEmpty()) {
                budDamageEditText2!!.parent.requestChildFocus(budDamageEditText2, budDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop bud damaged")
            } else if (flowerBranchesEditText2?.text.toString().isEmpty()) {
                flowerBranchesEditText2!!.parent.requestChildFocus(flowerBranchesEditText2, flowerBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop flowers ")
            } else if (flowerDamageEditText2?.text.toString().isEmpty()) {
                flowerDamageEditText2!!.parent.requestChildFocus(flowerDamageEditText2, flowerDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged flowers")
            } else if (fruitBranchesEditText2?.text.toString().isEmpty()) {
                fruitBranchesEditText2!!.parent.requestChildFocus(fruitBranchesEditText2, fruitBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop fruit ")
            } else if (fruitDamageEditText2?.text.toString().isEmpty()) {
                fruitDamageEditText2!!.parent.requestChildFocus(fruitDamageEditText2, fruitDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged fruit  ")
            } else if (podBranchesEditText2?.text.toString().isEmpty()) {
                podBranchesEditText2!!.parent.requestChildFocus(podBranchesEditText2, podBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop pod ")
            } else if (podDamageEditText2?.text.toString().isEmpty()) {
                podDamageEditText2!!.parent.requestChildFocus(podDamageEditText2, podDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged pod ")
            } else if (bollBranchesEditText2?.text.toString().isEmpty()) {
                bollBranchesEditText2!!.parent.requestChildFocus(bollBranchesEditText2, bollBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop boll")
            } else if (bollDamageEditText2?.text.toString().isEmpty()) {
                bollDamageEditText2!!.parent.requestChildFocus(bollDamageEditText2, bollDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged boll")
            } else if (grainBranchesEditText2?.text.toString().isEmpty()) {
                grainBranchesEditText2!!.parent.requestChildFocus(grainBranchesEditText2, grainBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop ear heads ")
            } else if (grainDamageEditText2?.text.toString().isEmpty()) {
                grainDamageEditText2!!.parent.requestChildFocus(grainDamageEditText2, grainDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged ear heads  ")
            } else if (inter_pests.size == 0) {
                pestDropTextView2!!.parent.requestChildFocus(pestDropTextView2, pestDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop pests")
            } else if (inter_defenders.size == 0) {
                defenderDropTextView2!!.parent.requestChildFocus(defenderDropTextView2, defenderDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop defenders")
            }


            else if (inter_diseaseAndseverity.size==0) {
                diseasesTypeDropTextView2!!.parent.requestChildFocus(diseasesTypeDropTextView2, diseasesTypeDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop disease and severity")
            } else if (npests2.isEmpty()) {
                UIToastMessage.show(activity, "Please enter inter crop no of pests insects")
            } else if (ndefenders2.isEmpty()) {
                UIToastMessage.show(activity, "Please enter inter crop number of natural defenders")
            }

            else if (weedsTypeDropTextView?.text.toString().isEmpty()) {
                weedsTypeDropTextView!!.parent.requestChildFocus(weedsTypeDropTextView, weedsTypeDropTextView)
                UIToastMessage.show(activity, "Please select weeds types & intensity")
            } else if (rodentDropTextView2?.text.toString().isEmpty()) {
                rodentDropTextView2!!.parent.requestChildFocus(rodentDropTextView2, rodentDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop rodent damage")
            } else if (soilCondDropTextView?.text.toString().isEmpty()) {
                soilCondDropTextView!!.parent.requestChildFocus(soilCondDropTextView, soilCondDropTextView)
                UIToastMessage.show(activity, "Please select soil condition")
            } else if (weatherCondDropTextView?.text.toString().isEmpty()) {
                weatherCondDropTextView!!.parent.requestChildFocus(weatherCondDropTextView, weatherCondDropTextView)
                UIToastMessage.show(activity, "Please select weather condition")
            } else if (windCondDropTextView?.text.toString().isEmpty()) {
                windCondDropTextView!!.parent.requestChildFocus(windCondDropTextView, windCondDropTextView)
                UIToastMessage.show(activity, "Please select wind condition")
            } else if (rainfallDropTextView?.text.toString().isEmpty()) {
                rainfallDropTextView!!.parent.requestChildFocus(rainfallDropTextView, rainfallDropTextView)
                UIToastMessage.show(activity, "Please select rainfall condition")
            }
            else if (spinner_Inter?.selectedItem!!.equals("Select")) {
                spinner_Inter!!.parent.requestChildFocus(spinner_Inter, spinner_Inter)
                UIToastMessage.show(activity, "Please select inter crop condition by eye observation")
            } else if (check_inter_crop_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(image_name_dropTextView, image_name_dropTextView)
                UIToastMessage.show(activity, "Please add pictures of inter crop observation ")
            } else if (check_chart_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(image_name_dropTextView, image_name_dropTextView)
                UIToastMessage.show(activity, "Please add pictures of chart ")
            } else {
                // Is_complete is passed as the string "true", not a Boolean. This is the only path
                // that hands the callback on.
                Insert_FFS_Inter_Crop("true",callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * One step of the visit stepper. As a BlockingStep, its next-click callback is handed on to
     * Insert_FFS_Inter_Crop rather than advancing directly.
     */


    // Submits the inter-crop record, marked complete ("true") only when every
    // required field, list, the crop condition and both photo lists are filled.
    private fun validateInterCropRequest2(callback: StepperLayout.OnNextClickedCallback) {
        try {
            // Every view is read with !!, so one unbound field throws before any check; the catch
            // then swallows it and Insert_FFS_Inter_Crop is never called.
            val variety2 = varietyEditText2!!.getText().toString()
            val height2 = heightEditText2!!.getText().toString()
            val canopy2 = canopyEditText2!!.getText().toString()
            val branches2 = branchesEditText2!!.getText().toString()
            val damage2 = damageEditText2!!.getText().toString()
            val sqrBranches2 = sqrBranchesEditText2!!.getText().toString()
            val sqrDamage2 = sqrDamageEditText2!!.getText().toString()
            val budBranches2 = budBranchesEditText2!!.getText().toString()
            val budDamage2 = budDamageEditText2!!.getText().toString()
            val flowerBranches2 = flowerBranchesEditText2!!.getText().toString()
            val flowerDamage2 = flowerDamageEditText2!!.getText().toString()
            val fruitBranches2 = fruitBranchesEditText2!!.getText().toString()
            val fruitDamage2 = fruitDamageEditText2!!.getText().toString()
            val podBranches2 = podBranchesEditText2!!.getText().toString()
            val podDamage2 = podDamageEditText2!!.getText().toString()
            val bollBranches2 = bollBranchesEditText2!!.getText().toString()
            val bollDamage2 = bollDamageEditText2!!.getText().toString()
            val grainBranches2 = grainBranchesEditText2!!.getText().toString()
            val grainDamage2 = grainDamageEditText2!!.getText().toString()
            val npests2 = insectPestsEditText2!!.getText().toString()
            val ndefenders2 = naturalDefendersEditText2!!.getText().toString()
            val pdRatio2 = pdRatioEditText2!!.getText().toString()

            // Null when the spinner is unbound; the "Select" test below then throws at !!, and the
            // catch means no record is sent.
            val inter_crop_condition = spinner_Inter?.getSelectedItem()


            // Fields count as missing only when empty; whitespace-only text passes. Any zero id
            // means nothing was picked for that list.
            if ((dateOfSowingServer2.length <= 0 || methodSowingID2 == 0 || varietyId2 == 0
                        || varietyEditText2!!.visibility != View.VISIBLE || variety2.length <= 0
                        || irrigationMethodId == 0
                        || height2.length <= 0
                        || canopy2.length <= 0
                        || branches2.length <= 0
                        || damage2.length <= 0
                        || sqrBranches2.length <= 0
                        || sqrDamage2.length <= 0
                        || budBranches2.length <= 0
                        || budDamage2.length <= 0
                        || flowerBranches2.length <= 0
                        || flowerDamage2.length <= 0
                        || fruitBranches2.length <= 0
                        || fruitDamage2.length <= 0
                        || podBranches2.length <= 0
                        || podDamage2.length <= 0
                        || bollBranches2.length <= 0
                        || bollDamage2.length <= 0
                        || grainBranches2.length <= 0
                        || grainDamage2.length <= 0
                        || inter_pests.size == 0
                        || inter_defenders.size == 0
                        || inter_diseaseAndseverity.size == 0
                        || npests2.length <= 0
                        || ndefenders2.length <= 0
                        || weedsTypeId == 0
                        || rodentDamageId2 == 0
                        || soilCondId == 0
                        || weatherCondId == 0
                        || windCondition == 0
                        || rainfallCondId == 0
                        || inter_crop_condition?.equals("Select")!! || check_inter_crop_PhotoList.size == 0
                        || check_chart_PhotoList.size == 0)
            ) {
                // This repeats the outer check without the variety text and its visibility, so a
                // form missing only the variety is still submitted as "true".
                if ((dateOfSowingServer2.length <= 0 || methodSowingID2 == 0 || varietyId2 == 0 || irrigationMethodId == 0
                            || height2.length <= 0
                            || canopy2.length <= 0
                            || branches2.length <= 0
                            || damage2.length <= 0
                            || sqrBranches2.length <= 0
                            || sqrDamage2.length <= 0
                            || budBranches2.length <= 0
                            || budDamage2.length <= 0
                            || flowerBranches2.length <= 0
                            || flowerDamage2.length <= 0
                            || fruitBranches2.length <= 0
                            || fruitDamage2.length <= 0
                            || podBranches2.length <= 0
                            || podDamage2.length <= 0
                            || bollBranches2.length <= 0
                            || bollDamage2.length <= 0
                            || grainBranches2.length <= 0
                            || grainDamage2.length <= 0
                            || inter_pests.size == 0
                            || inter_defenders.size == 0
                            || inter_diseaseAndseverity.size == 0
                            || npests2.length <= 0
                            || ndefenders2.length <= 0
                            || weedsTypeId == 0
                            || rodentDamageId2 == 0
                            || soilCondId == 0
                            || weatherCondId == 0
                            || windCondition == 0
                            || rainfallCondId == 0
                            || inter_crop_condition?.equals("Select")!! || check_inter_crop_PhotoList.size == 0
                            || check_chart_PhotoList.size == 0)
                ) {
                    // Both outcomes submit the record; only the completeness flag differs, so
                    // partial entries are still saved.
                    Insert_FFS_Inter_Crop("false", callback);
                } else {
                    Insert_FFS_Inter_Crop("true", callback);
                }
            } else {
                // Reached only when every outer check passes, variety included.
                Insert_FFS_Inter_Crop("true", callback);
            }


        } catch (e: Exception) {
            // Failures are only logged; this method neither submits the record nor passes the
            // callback on.
            e.printStackTrace()
        }
    }


    /**
     * Fragment used as one page of a StepperLayout. As a BlockingStep, the stepper moves on only once
     * the OnNextClickedCallback it hands over is called, so every page that holds its data must avoid
     * calling that callback.
     */

    // Checks the crop fields, the pest, defender and disease lists and the photo
    // lists, then saves the control plot.
    private fun validateRequest1(callback: StepperLayout.OnNextClickedCallback) {
        // Any exception in here, such as a null view hit by !!, is caught below. No toast is shown
        // and the callback is not called, so the step stays put with no message.
        try {
            // Every read uses !!, so if any of these views is null the method throws before the
            // first check runs and goes straight to the catch.
            val varietyStr = varietyEditText!!.text.toString()
            val heightStr = heightEditText!!.text.toString()
            val canopyStr = canopyEditText!!.text.toString()
            val branchesStr = branchesEditText!!.text.toString()
            val damageStr = damageEditText!!.text.toString()
            val squareStr = sqrBranchesEditText!!.text.toString()
            val squaredamageStr = sqrDamageEditText!!.text.toString()
            val budStr = budBranchesEditText!!.text.toString()
            val budDamageStr = budDamageEditText!!.text.toString()
            val flowerStr = flowerBranchesEditText!!.text.toString()
            val flowerdamageStr = flowerDamageEditText!!.text.toString()
            val fruitStr = fruitBranchesEditText!!.text.toString()
            val fruitDamageStr = fruitDamageEditText!!.text.toString()
            val podStr = podBranchesEditText!!.text.toString()
            val podDamageStr = podDamageEditText!!.text.toString()
            val bollStr = bollBranchesEditText!!.text.toString()
            val bollDamageStr = bollDamageEditText!!.text.toString()
            val earStr = grainBranchesEditText!!.text.toString()
            val EardamageStr = grainDamageEditText!!.text.toString()
            val npests = insectPestsEditText!!.text.toString()
            val ndefenders = naturalDefendersEditText!!.text.toString()
            val pdRatioStr = pdRatioEditText!!.text.toString()

            // The inter crop reads mirror the major crop reads above and follow the same order.
            val varietyStr2 = varietyEditText2!!.text.toString()
            val heightStr2 = heightEditText2!!.text.toString()
            val canopyStr2 = canopyEditText2!!.text.toString()
            val branchesStr2 = branchesEditText2!!.text.toString()
            val damageStr2 = damageEditText2!!.text.toString()
            val squareStr2 = sqrBranchesEditText2!!.text.toString()
            val squaredamageStr2 = sqrDamageEditText2!!.text.toString()
            val budStr2 = budBranchesEditText2!!.text.toString()
            val budDamageStr2 = budDamageEditText2!!.text.toString()
            val flowerStr2 = flowerBranchesEditText2!!.text.toString()
            val flowerdamageStr2 = flowerDamageEditText2!!.text.toString()
            val fruitStr2 = fruitBranchesEditText2!!.text.toString()
            val fruitDamageStr2 = fruitDamageEditText2!!.text.toString()
            val podStr2 = podBranchesEditText2!!.text.toString()
            val podDamageStr2 = podDamageEditText2!!.text.toString()
            val bollStr2 = bollBranchesEditText2!!.text.toString()
            val bollDamageStr2 = bollDamageEditText2!!.text.toString()
            val earStr2 = grainBranchesEditText2!!.text.toString()
            val EardamageStr2 = grainDamageEditText2!!.text.toString()
            val npests2 = insectPestsEditText2!!.text.toString()
            val ndefenders2 = naturalDefendersEditText2!!.text.toString()
            val pdRatioStr2 = pdRatioEditText2!!.text.toString()

            // Photo names are compared exactly and case-sensitively. A name that differs only in
            // case or spacing sets no flag. An empty list leaves all three flags unchanged.
            for (ffsphotolist in controlPlotPhotoList) {
                if (ffsphotolist.name == "Major Crop Observation") {
                    IsMajorCropObservationCapture = true
                }
                if (ffsphotolist.name == "Inter Crop Observation") {
                    IsInterCropObservationCapture = true
                }
                if (ffsphotolist.name == "Chart") {
                    IsChartCapture = true
                }
            }

            // The checks form one else-if chain, so only the first missing field is reported per
            // Next press. Each field pair is tested major first, then inter, so a user fixing
            // errors one at a time always meets the major field first. Reordering the branches
            // changes which message appears first.
            if (dateTextView?.text.toString().isEmpty()) {
                // requestChildFocus asks the parent to bring this view into focus, which in a
                // scrolling container moves the view into sight. The user lands on the field named
                // in the toast.
                dateTextView!!.parent.requestChildFocus(dateTextView, dateTextView)
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop date of sowing"
                )
            } else if (dateTextView2?.text.toString().isEmpty()) {
                dateTextView2!!.parent.requestChildFocus(dateTextView2, dateTextView2)
                UIToastMessage.show(
                    getActivity(), "Please select inter crop date of sowing"
                )
            } else if (methodDropTextView?.text.toString().isEmpty()) {
                // The method, variety and date fields are drop-downs shown as TextViews. An empty
                // text means nothing has been picked yet.
                methodDropTextView!!.parent.requestChildFocus(methodDropTextView, methodDropTextView)
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop method of sowing"
                )
            } else if (methodDropTextView2?.text.toString().isEmpty()) {
                methodDropTextView2!!.parent.requestChildFocus(
                    methodDropTextView2,
                    methodDropTextView2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop method of sowing"
                )
            } else if (varietyDropTextView?.text.toString().isEmpty()) {
                varietyDropTextView!!.parent.requestChildFocus(
                    varietyDropTextView,
                    varietyDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select major crop variety")
            } else if (varietyDropTextView2?.text.toString().isEmpty()) {
                varietyDropTextView2!!.parent.requestChildFocus(
                    varietyDropTextView2,
                    varietyDropTextView2
                )
                UIToastMessage.show(getActivity(), "Please select inter crop variety")
            } else if (varietyEditText!!.visibility == View.VISIBLE && varietyEditText?.text.toString().isEmpty()) {
                // The typed variety is required only while this field is VISIBLE. When it is
                // hidden, an empty value passes and the drop-down choice above stands alone.
                varietyEditText!!.parent.requestChildFocus(varietyEditText, varietyEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop variety")
            } else if (varietyEditText2!!.visibility == View.VISIBLE && varietyEditText2?.text.toString().isEmpty()) {
                varietyEditText2!!.parent.requestChildFocus(varietyEditText2, varietyEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop variety")
            } else if (irrigationMethodDropTextView?.text.toString().isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select irrigation method")
            } else if (heightEditText?.text.toString().isEmpty()) {
                // Checks here use isEmpty, not isBlank, so a value made only of spaces counts as
                // entered. No numeric parsing or range check is done at this point; any non-empty
                // text passes.
                heightEditText!!.parent.requestChildFocus(heightEditText, heightEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop height")
            } else if (heightEditText2?.text.toString().isEmpty()) {
                heightEditText2!!.parent.requestChildFocus(heightEditText2, heightEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop height")
            } else if (canopyEditText?.text.toString().isEmpty()) {
                canopyEditText!!.parent.requestChildFocus(canopyEditText, canopyEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop canopy")
            } else if (canopyEditText2?.text.toString().isEmpty()) {
                canopyEditText2!!.parent.requestChildFocus(canopyEditText2, canopyEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop canopy")
            } else if (branchesEditText?.text.toString().isEmpty()) {
                branchesEditText!!.parent.requestChildFocus(branchesEditText, branchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop  branches ")
            } else if (branchesEditText2?.text.toString().isEmpty()) {
                branchesEditText2!!.parent.requestChildFocus(branchesEditText2, branchesEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop  branches ")
            } else if (damageEditText?.text.toString().isEmpty()) {
                damageEditText!!.parent.requestChildFocus(damageEditText, damageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop  damage branches"
                )
            } else if (damageEditText2?.text.toString().isEmpty()) {
                damageEditText2!!.parent.requestChildFocus(damageEditText2, damageEditText2)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop  damage branches"
                )
            } else if (sqrBranchesEditText?.text.toString().isEmpty()) {
                sqrBranchesEditText!!.parent.requestChildFocus(sqrBranchesEditText, sqrBranchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop square ")
            } else if (sqrBranchesEditText2?.text.toString().isEmpty()) {
                sqrBranchesEditText2!!.parent.requestChildFocus(
                    sqrBranchesEditText2,
                    sqrBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop square ")
            } else if (sqrDamageEditText?.text.toString().isEmpty()) {
                sqrDamageEditText!!.parent.requestChildFocus(sqrDamageEditText, sqrDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged square "
                )
            } else if (sqrDamageEditText2?.text.toString().isEmpty()) {
                sqrDamageEditText2!!.parent.requestChildFocus(
                    sqrDamageEditText2,
                    sqrDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged square "
                )
            } else if (budBranchesEditText?.text.toString().isEmpty()) {
                budBranchesEditText!!.parent.requestChildFocus(budBranchesEditText, budBranchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop bud ")
            } else if (budBranchesEditText2?.text.toString().isEmpty()) {
                budBranchesEditText2!!.parent.requestChildFocus(
                    budBranchesEditText2,
                    budBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop bud ")
            } else if (budDamageEditText?.text.toString().isEmpty()) {
                budDamageEditText!!.parent.requestChildFocus(budDamageEditText, budDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged bud "
                )
            } else if (budDamageEditText2?.text.toString().isEmpty()) {
                budDamageEditText2!!.parent.requestChildFocus(
                    budDamageEditText2,
                    budDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged bud "
                )
            } else if (flowerBranchesEditText?.text.toString().isEmpty()) {
                flowerBranchesEditText!!.parent.requestChildFocus(
                    flowerBranchesEditText,
                    flowerBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop flowers ")
            } else if (flowerBranchesEditText2?.text.toString().isEmpty()) {
                flowerBranchesEditText2!!.parent.requestChildFocus(
                    flowerBranchesEditText2,
                    flowerBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop flowers ")
            } else if (flowerDamageEditText?.text.toString().isEmpty()) {
                flowerDamageEditText!!.parent.requestChildFocus(
                    flowerDamageEditText,
                    flowerDamageEditText
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged flowers "
                )
            } else if (flowerDamageEditText2?.text.toString().isEmpty()) {
                flowerDamageEditText2!!.parent.requestChildFocus(
                    flowerDamageEditText2,
                    flowerDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged flowers "
                )
            } else if (fruitBranchesEditText?.text.toString().isEmpty()) {
                fruitBranchesEditText!!.parent.requestChildFocus(
                    fruitBranchesEditText,
                    fruitBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop fruit ")
            } else if (fruitBranchesEditText2?.text.toString().isEmpty()) {
                fruitBranchesEditText2!!.parent.requestChildFocus(
                    fruitBranchesEditText2,
                    fruitBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop fruit ")
            } else if (fruitDamageEditText?.text.toString().isEmpty()) {
                fruitDamageEditText!!.parent.requestChildFocus(
                    fruitDamageEditText,
                    fruitDamageEditText
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged fruit  "
                )
            } else if (fruitDamageEditText2?.text.toString().isEmpty()) {
                fruitDamageEditText2!!.parent.requestChildFocus(
                    fruitDamageEditText2,
                    fruitDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged fruit  "
                )
            } else if (podBranchesEditText?.text.toString().isEmpty()) {
                podBranchesEditText!!.parent.requestChildFocus(
                    podBranchesEditText,
                    podBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop pod ")
            } else if (podBranchesEditText2?.text.toString().isEmpty()) {
                podBranchesEditText2!!.parent.requestChildFocus(
                    podBranchesEditText2,
                    podBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop pod ")
            } else if (podDamageEditText?.text.toString().isEmpty()) {
                podDamageEditText!!.parent.requestChildFocus(podDamageEditText, podDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged pod  "
                )
            } else if (podDamageEditText2?.text.toString().isEmpty()) {
                podDamageEditText2!!.parent.requestChildFocus(
                    podDamageEditText2,
                    podDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged pod  "
                )
            } else if (bollBranchesEditText?.text.toString().isEmpty()) {
                bollBranchesEditText!!.parent.requestChildFocus(bollBranchesEditText, bollBranchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop boll ")
            } else if (bollBranchesEditText2?.text.toString().isEmpty()) {
                bollBranchesEditText2!!.parent.requestChildFocus(
                    bollBranchesEditText2,
                    bollBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop boll ")
            } else if (bollDamageEditText?.text.toString().isEmpty()) {
                bollDamageEditText!!.parent.requestChildFocus(bollDamageEditText, bollDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged boll  "
                )
            } else if (bollDamageEditText2?.text.toString().isEmpty()) {
                bollDamageEditText2!!.parent.requestChildFocus(
                    bollDamageEditText2,
                    bollDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged boll  "
                )
            } else if (grainBranchesEditText?.text.toString().isEmpty()) {
                grainBranchesEditText!!.parent.requestChildFocus(
                    grainBranchesEditText,
                    grainBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop ear heads ")
            } else if (grainBranchesEditText2?.text.toString().isEmpty()) {
                grainBranchesEditText2!!.parent.requestChildFocus(
                    grainBranchesEditText2,
                    grainBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop ear heads ")
            } else if (grainDamageEditText?.text.toString().isEmpty()) {
                grainDamageEditText!!.parent.requestChildFocus(
                    grainDamageEditText,
                    grainDamageEditText
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged ear heads"
                )
            } else if (grainDamageEditText2?.text.toString().isEmpty()) {
                grainDamageEditText2!!.parent.requestChildFocus(
                    grainDamageEditText2,
                    grainDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged ear heads "
                )
            } else if (major_pests.size == 0) {
                // The pest, defender and disease checks test list sizes returned by getters, not
                // the text of the drop-down views. Focus goes to the drop-down that fills each
                // list, and a list with at least one entry passes.
                pestDropTextView!!.parent.requestChildFocus(pestDropTextView, pestDropTextView)
                UIToastMessage.show(getActivity(), "Please select major crop pests")
            } else if (inter_pests.size == 0) {
                pestDropTextView2!!.parent.requestChildFocus(pestDropTextView2, pestDropTextView2)
                UIToastMessage.show(getActivity(), "Please select inter crop pests")
            } else if (inter_defenders.size == 0) {
                // For defenders the inter crop list is checked before the major crop list, unlike
                // the pest and disease pairs around it. With both lists empty, the inter crop
                // message appears first.
                defenderDropTextView2!!.parent.requestChildFocus(
                    defenderDropTextView2,
                    defenderDropTextView2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop defenders"
                )
            } else if (major_defenders.size == 0) {
                defenderDropTextView!!.parent.requestChildFocus(
                    defenderDropTextView,
                    defenderDropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop defenders"
                )
            } else if (major_diseaseAndseverity.size == 0) {
                // Disease type and severity are held as one list per crop. A single entry is
                // enough to pass.
                diseasesTypeDropTextView!!.parent.requestChildFocus(
                    diseasesTypeDropTextView,
                    diseasesTypeDropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop disease and severity"
                )
            } else if (inter_diseaseAndseverity.size == 0) {
                diseasesTypeDropTextView2!!.parent.requestChildFocus(
                    diseasesTypeDropTextView2,
                    diseasesTypeDropTextView2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop disease and severity"
                )
            } else if (npests.isEmpty()) {
                // The pest and defender count fields get only a toast, without the
                // requestChildFocus call the other branches use, so the screen does not scroll to
                // them.
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop no of pests insects"
                )
            } else if (npests2.isEmpty()) {
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop no of pests insects"
                )
            } else if (ndefenders.isEmpty()) {
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop number of natural defenders"
                )
            } else if (ndefenders2.isEmpty()) {
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop number of natural defenders"
                )
            } else if (weedsTypeDropTextView?.text.toString().isEmpty()) {
                // Weeds, soil, weather, wind and rainfall each have a single field, not a major
                // and inter pair.
                weedsTypeDropTextView!!.parent.requestChildFocus(
                    weedsTypeDropTextView,
                    weedsTypeDropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select weeds types & intensity"
                )
            } else if (rodentDropTextView?.text.toString().isEmpty()) {
                // Rodent damage is a pair again, checked major first.
                rodentDropTextView!!.parent.requestChildFocus(
                    rodentDropTextView,
                    rodentDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select major crop rodent damage")
            } else if (rodentDropTextView2?.text.toString().isEmpty()) {
                rodentDropTextView2!!.parent.requestChildFocus(
                    rodentDropTextView2,
                    rodentDropTextView2
                )
                UIToastMessage.show(getActivity(), "Please select inter crop rodent damage")
            } else if (soilCondDropTextView?.text.toString().isEmpty()) {
                soilCondDropTextView!!.parent.requestChildFocus(
                    soilCondDropTextView,
                    soilCondDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select soil condition")
            } else if (weatherCondDropTextView?.text.toString().isEmpty()) {
                weatherCondDropTextView!!.parent.requestChildFocus(
                    weatherCondDropTextView,
                    weatherCondDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select weather condition")
            } else if (windCondDropTextView?.text.toString().isEmpty()) {
                windCondDropTextView!!.parent.requestChildFocus(
                    windCondDropTextView,
                    windCondDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select wind condition")
            } else if (rainfallDropTextView?.text.toString().isEmpty()) {
                rainfallDropTextView!!.parent.requestChildFocus(
                    rainfallDropTextView,
                    rainfallDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select rainfall condition")
            } else if (spinner_major?.selectedItem!! == "Select") {
                // "Select" is compared with the spinner's current item, so it has to match the
                // first entry of the spinner's items exactly. If the spinner has no items,
                // selectedItem is null and !! throws into the catch below, with no toast.
                spinner_major!!.parent.requestChildFocus(spinner_major, spinner_major)
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop condition by eye observation"
                )
            } else if (spinner_Inter?.selectedItem!! == "Select") {
                spinner_Inter!!.parent.requestChildFocus(spinner_Inter, spinner_Inter)
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop condition by eye observation"
                )
            } else if (check_major_crop_PhotoList.size == 0) {
                // All three photo checks move focus to the same image name drop-down, because
                // photos of every kind are added through it. Each check looks at its own list, so
                // one photo of each kind is needed.
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please click pictures of major crop observation "
                )
            } else if (check_inter_crop_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please click pictures of inter crop observation "
                )
            } else if (check_chart_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(getActivity(), "Please click pictures of chart ")
            } else {
                // Reached only when every check above has passed. This is the only path that
                // passes the callback on, so the step advances only after a full pass.
                Insert_FFSplot("true", callback)
            }
        } catch (e: Exception) {
            // The stack trace is the only trace of a failure here. The user sees no toast and the
            // step does not advance.
            e.printStackTrace()
        }
    }

    /**
     * Step form with two parallel sets of inputs: unsuffixed fields hold the major crop, fields ending
     * in 2 hold the intercrop, as validateRequest2 pairs them.
     */

    // Reads the input fields of the major and intercrop forms, checks that every required
    // value is filled in and that the photo lists are not empty, and then submits the plot
    // as complete or incomplete.
    private fun validateRequest2(callback: StepperLayout.OnNextClickedCallback) {
        // Any exception here, including a NullPointerException from the !! reads, is only printed.
        // Insert_FFSplot is then never called, so the callback goes unused.
        try {
            val major_crop_date: String = dateOfSowingServer!!
            val variety: CharSequence = varietyEditText!!.text.toString()
            val height: CharSequence = heightEditText!!.text.toString()
            val canopy: CharSequence = canopyEditText!!.text.toString()
            val branches: CharSequence = branchesEditText!!.text.toString()
            val damage: CharSequence = damageEditText!!.text.toString()
            val sqrBranches: CharSequence = sqrBranchesEditText!!.text.toString()
            val sqrDamage: CharSequence = sqrDamageEditText!!.text.toString()
            val budBranches: CharSequence = budBranchesEditText!!.text.toString()
            val budDamage: CharSequence = budDamageEditText!!.text.toString()
            val flowerBranches: CharSequence = flowerBranchesEditText!!.text.toString()
            val flowerDamage: CharSequence = flowerDamageEditText!!.text.toString()
            val fruitBranches: CharSequence = fruitBranchesEditText!!.text.toString()
            val fruitDamage: CharSequence = fruitDamageEditText!!.text.toString()
            val podBranches: CharSequence = podBranchesEditText!!.text.toString()
            val podDamage: CharSequence = podDamageEditText!!.text.toString()
            val bollBranches: CharSequence = bollBranchesEditText!!.text.toString()
            val bollDamage: CharSequence = bollDamageEditText!!.text.toString()
            val grainBranches: CharSequence = grainBranchesEditText!!.text.toString()
            val grainDamage: CharSequence = grainDamageEditText!!.text.toString()
            val npests: CharSequence = insectPestsEditText!!.text.toString()
            val ndefenders: CharSequence = naturalDefendersEditText!!.text.toString()
            val pdRatio: CharSequence = pdRatioEditText!!.text.toString()
            // selectedItem is null when the spinner is absent or has no selection. That null is
            // only dereferenced by the !! in the checks below, after every earlier condition has
            // passed.
            val major_crop_condition: Any? = spinner_major?.selectedItem
            val inter_crop_date: String = dateOfSowingServer2!!
            val variety2: CharSequence = varietyEditText2!!.text.toString()
            val height2: CharSequence = heightEditText2!!.text.toString()
            val canopy2: CharSequence = canopyEditText2!!.text.toString()
            val branches2: CharSequence = branchesEditText2!!.text.toString()
            val damage2: CharSequence = damageEditText2!!.text.toString()
            val sqrBranches2: CharSequence = sqrBranchesEditText2!!.text.toString()
            val sqrDamage2: CharSequence = sqrDamageEditText2!!.text.toString()
            val budBranches2: CharSequence = budBranchesEditText2!!.text.toString()
            val budDamage2: CharSequence = budDamageEditText2!!.text.toString()
            val flowerBranches2: CharSequence = flowerBranchesEditText2!!.text.toString()
            val flowerDamage2: CharSequence = flowerDamageEditText2!!.text.toString()
            val fruitBranches2: CharSequence = fruitBranchesEditText2!!.text.toString()
            val fruitDamage2: CharSequence = fruitDamageEditText2!!.text.toString()
            val podBranches2: CharSequence = podBranchesEditText2!!.text.toString()
            val podDamage2: CharSequence = podDamageEditText2!!.text.toString()
            val bollBranches2: CharSequence = bollBranchesEditText2!!.text.toString()
            val bollDamage2: CharSequence = bollDamageEditText2!!.text.toString()
            val grainBranches2: CharSequence = grainBranchesEditText2!!.text.toString()
            val grainDamage2: CharSequence = grainDamageEditText2!!.text.toString()
            val npests2: CharSequence = insectPestsEditText2!!.text.toString()
            val ndefenders2: CharSequence = naturalDefendersEditText2!!.text.toString()
            val pdRatio2: CharSequence = pdRatioEditText2!!.text.toString()
            val inter_crop_condition: Any? = spinner_Inter?.selectedItem
            // Only this first test needs the variety fields visible and non-empty. The else-if
            // repeats the other checks without them and still reaches "true", so a hidden or blank
            // variety does not change the result. Text counts as filled when non-empty, so a value
            // of only spaces passes.
            if ((varietyEditText!!.visibility == View.VISIBLE && variety.isNotEmpty() && varietyEditText2!!.visibility == View.VISIBLE && variety2.isNotEmpty()
                        && major_crop_date.isNotEmpty() && inter_crop_date.isNotEmpty() && methodSowingID != 0 && methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0 && irrigationMethodId != 0
                        && height.isNotEmpty() && height2.isNotEmpty() && canopy.isNotEmpty() && canopy2.isNotEmpty() && branches.isNotEmpty() && branches2.isNotEmpty() && damage.isNotEmpty()
                        && damage2.isNotEmpty() && sqrBranches.isNotEmpty() && sqrBranches2.isNotEmpty() && sqrDamage.isNotEmpty() && sqrDamage2.isNotEmpty() && budBranches.isNotEmpty()
                        && budBranches2.isNotEmpty() && budDamage.isNotEmpty() && budDamage2.isNotEmpty() && flowerBranches.isNotEmpty() && flowerBranches2.isNotEmpty() && flowerDamage.isNotEmpty()
                        && flowerDamage2.isNotEmpty() && fruitBranches.isNotEmpty() && fruitBranches2.isNotEmpty() && fruitDamage.isNotEmpty() && fruitDamage2.isNotEmpty() && podBranches.isNotEmpty()
                        && podBranches2.isNotEmpty() && podDamage.isNotEmpty() && podDamage2.isNotEmpty() && bollBranches.isNotEmpty() && bollBranches2.isNotEmpty() && bollDamage.isNotEmpty()
                        && bollDamage2.isNotEmpty() && grainBranches.isNotEmpty() && grainBranches2.isNotEmpty() && grainDamage.isNotEmpty() && grainDamage2.isNotEmpty() && major_pests.size != 0
                        && inter_pests.size != 0 && major_defenders.size != 0 && inter_defenders.size != 0 && major_diseaseAndseverity.size != 0 && inter_diseaseAndseverity.size != 0
                        && npests.isNotEmpty() && npests2.isNotEmpty() && ndefenders.isNotEmpty() && ndefenders2.isNotEmpty() && weedsTypeId != 0
                        && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0) && !major_crop_condition!!.equals(
                    "Select"
                ) && !inter_crop_condition!!.equals("Select") && check_major_crop_PhotoList.isNotEmpty() && check_inter_crop_PhotoList.isNotEmpty() && check_chart_PhotoList.isNotEmpty()
            ) {
                // "Select" is compared with equals on the selected item, so only an item equal to
                // that String counts as no choice. The three photo lists must each hold at least
                // one entry.
                Insert_FFSplot("true", callback)
            } else if (major_crop_date.isNotEmpty() && inter_crop_date.isNotEmpty() && methodSowingID != 0 && methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0
                && irrigationMethodId != 0 && height.isNotEmpty() && height2.isNotEmpty() && canopy.isNotEmpty() && canopy2.isNotEmpty() && branches.isNotEmpty()
                && branches2.isNotEmpty() && damage.isNotEmpty() && damage2.isNotEmpty() && sqrBranches.isNotEmpty() && sqrBranches2.isNotEmpty() && sqrDamage.isNotEmpty()
                && sqrDamage2.isNotEmpty() && budBranches.isNotEmpty() && budBranches2.isNotEmpty() && budDamage.isNotEmpty() && budDamage2.isNotEmpty() && flowerBranches.isNotEmpty()
                && flowerBranches2.isNotEmpty() && flowerDamage.isNotEmpty() && flowerDamage2.isNotEmpty() && fruitBranches.isNotEmpty() && fruitBranches2.isNotEmpty() && fruitDamage.isNotEmpty()
                && fruitDamage2.isNotEmpty() && podBranches.isNotEmpty() && podBranches2.isNotEmpty() && podDamage.isNotEmpty() && podDamage2.isNotEmpty() && bollBranches.isNotEmpty()
                && bollBranches2.isNotEmpty() && bollDamage.isNotEmpty() && bollDamage2.isNotEmpty() && grainBranches.isNotEmpty() && grainBranches2.isNotEmpty() && grainDamage.isNotEmpty()
                && grainDamage2.isNotEmpty() && major_pests.size != 0 && inter_pests.size != 0 && major_defenders.size != 0 && inter_defenders.size != 0
                && major_diseaseAndseverity.size != 0 && inter_diseaseAndseverity.size != 0 && npests.isNotEmpty() && npests2.isNotEmpty() && ndefenders.isNotEmpty()
                && ndefenders2.isNotEmpty() && weedsTypeId != 0 && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0
                && windCondition != 0 && rainfallCondId != 0
            ) {
                // Reached when every date, id, text and list check passes, whatever the variety
                // fields hold. Here the two spinner choices and the three photo lists alone decide
                // "true" or "false".
                if (!major_crop_condition!!.equals("Select") && !inter_crop_condition!!.equals("Select") && check_major_crop_PhotoList.isNotEmpty() && check_inter_crop_PhotoList.isNotEmpty() && check_chart_PhotoList.isNotEmpty()){
                    Insert_FFSplot("true", callback)
                }else{
                    // All measured values are present, but a spinner still reads "Select" or a
                    // photo list is empty, so the plot is submitted with "false".
                    Insert_FFSplot("false", callback)
                }
            }else {
                // A missing date, id, text value or list entry also submits with "false". Every
                // path that gets past the reads hands the callback to Insert_FFSplot.
                Insert_FFSplot("false", callback)
            }
        } catch (e: Exception) {
            // The stepper gets no signal on this path, so the step does not move until the next
            // attempt succeeds.
            e.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // photoFile was set before the camera was launched. Compression runs off the main thread
        // and reports back through asyncProcessFinish.
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            val aiImageLoadingUtil = AIImageLoadingUtils(this@ControlPlotObservation1.activity)
            val asyncTask = AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this@ControlPlotObservation1)
            asyncTask.execute("")
        }
    }

    /**
     * Output is taken to be the compressed image's path as a String. Any other type fails the
     * cast.
     */
    override fun asyncProcessFinish(output: Any) {
        val imgPath = output as String
        DebugLog.getInstance().d("asyncProcessFinish=" + imgPath)
        // Stored as "latitude_longitude", e.g. "19.07" and "72.87" give "19.07_72.87". Unset
        // coordinates give "null_null".
        val latLong = "" + locationLatitude1  + "_" + locationLongitude1
        imgFile = File(imgPath)
        Picasso.get().load(imgFile!!).fit().into(attch1ImageView)
        // The path and location are saved under fixed keys, so a later capture replaces the
        // earlier one.
        AppSettings.getInstance().setValue(this@ControlPlotObservation1.activity,"kOBS_PATH1", imgPath)
        AppSettings.getInstance().setValue(this@ControlPlotObservation1.activity,"kOBS_FILE1_LOC", latLong)

    }


    private fun imageUploadRequest() {
        try {
            val session = AppSession(this@ControlPlotObservation1.activity)
            val visit_number = session.visitNumber
            val schiduleId = session.scheduleId
            DebugLog.getInstance().d("imgName=" + imgFile)
            val params = HashMap<String, RequestBody>()
            params["timestamp"] = AppinventorApi.toRequestBody(session.timeStamp)
            params["facilitator_id"] = AppinventorApi.toRequestBody(session.userId.toString())
            params["image_type"] = AppinventorApi.toRequestBody(ImageUploadType.OBSERVATION.id())

            // visit number
            params.put("visit_number",AppinventorApi.toRequestBody(visit_number.toString() + ""))

            // schedule id
            params.put("schedule_visit_id",AppinventorApi.toRequestBody(schiduleId.toString() + ""))

            // Token
            params.put("token",AppinventorApi.toRequestBody(session.token))

            // This local shadows the imgFile field. imgNumber picks the first or second stored
            // file. Any other value leaves it null, the !! below throws, and the catch drops the
            // request without sending it.
            var imgFile:File?=null
            if (imgNumber==1)
                imgFile = File(this.imgFile!!.path)
            if (imgNumber==2)
                imgFile = File(imgFile2!!.path)

            // The file goes in the "fileToUpload" part, and the text fields travel as separate
            // multipart parts in params.
            val reqFile = RequestBody.create(MediaType.parse("image/*"), imgFile!!)
            val body = MultipartBody.Part.createFormData("fileToUpload", imgFile.name, reqFile)

            val appinventorAPI = AppinventorIncAPI(this@ControlPlotObservation1.activity, APIServices.BASE_API, session.token, AppString(this@ControlPlotObservation1.activity).getkMSG_WAIT(), false)

            val apiRequest = appinventorAPI.retrofitInstance.create(APIRequest::class.java)
            val responseCall = apiRequest.uploadImagesRequest(body, params)
            // The reply comes back to this fragment's ApiCallbackCode methods tagged with 33.
            appinventorAPI.postRequest(responseCall, this@ControlPlotObservation1, 33)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onImageAction() {
        // Runtime permissions exist only from Android 6.0 (M). Earlier versions grant them at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkPermissionsIsEnabledOrNot())
                captureCamera()
            else
                requestMultiplePermission()

        } else {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        }
    }

    /**
     * Checks whether the camera and storage permissions are granted
     * @return true if both permission is granted
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        // activity!! throws if the fragment is not attached.
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Only the permissions still missing are requested.
     */
    private fun requestMultiplePermission() {
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        requestPermissions(listPermissionsNeeded.toTypedArray(), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> try {
                if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    captureCamera()
                else
                    UIToastMessage.show(activity, "Camera permission is required to take photos")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    // start taking image from camera
    private fun dispatchTakePictureIntent() {
        val aiImageLoadingUtil = AIImageLoadingUtil(activity)

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            try {

                // If creation throws, photoFile keeps whatever it held before, and the null check
                // below decides whether to launch.
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.OBSERVATION.id())

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            if (photoFile != null) {
                val mImgURI: Uri
                // Android 4.4 and older get a plain file URI. Newer versions get a FileProvider
                // content URI, whose authority string must match the provider declared for the
                // app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                    mImgURI = Uri.fromFile(photoFile)
                else
                    mImgURI = FileProvider.getUriForFile(activity!!, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile!!)


                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // These grants let the camera app write the full-size photo into photoFile. The
                // result Intent carries no image, so onActivityResult reads photoFile instead.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                val listCam = activity!!.packageManager.queryIntentActivities(takePictureIntent, 0)
                // Pins the capture to the first camera activity found. The explicit copy then goes
                // to that one package, which received the URI grants.
                val res = listCam[0]

                val packageName = res.activityInfo.packageName
                val intent = Intent(takePictureIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(packageName)
                startActivityForResult(intent, CAMERA_CODE)

                DebugLog.getInstance().d("mImgURI=" + mImgURI)
            }
        }
    }
    private fun captureCamera() {
        dispatchTakePictureIntent()
    }


    /**
     * insertImage writes the bitmap into the shared image store with the title "Title" and returns
     * its content URI as a string.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Looks up the file path in the DATA column of the first row. A null cursor gives "".
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val cursor = activity!!.contentResolver.query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA) ?: 0
        val path = if (cursor != null) cursor.getString(idx) else ""
        cursor?.close()
        return path
    }

    /**
     * A stepper step for plot observations. Master lists are fetched asynchronously and cached in
     * nullable arrays, each written only by the response code that requested it.
     */

    override fun onResponse(jsonObject: JSONObject?, requestCode: Int) {
        try {
            // Every request posted with this fragment as ApiCallbackCode lands here. The request
            // code alone picks which field is written, so two fetches sharing a code would
            // overwrite each other.
            if (requestCode==33) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        val jsonObject = responseModel.data
                        // imgNumber must already be 1 or 2 when the code-33 response arrives. Any
                        // other value stores nothing, and the result goes under the key for the
                        // number current at response time, not at request time.
                        if(imgNumber==1){
                            // A null or any non-"FFS_PLOT" plotType falls through to the
                            // control-plot keys.
                            if(plotType == "FFS_PLOT")
                                // getActivity() is null when the fragment is detached. The cast to
                                // Context? passes that null on rather than failing here.
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kOBS_FILE1",jsonObject!!.toString())
                            else
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kCONTROL_OBS_FILE1",jsonObject!!.toString())
                        }
                        if(imgNumber==2){
                            if(plotType == "FFS_PLOT")
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kOBS_FILE2",jsonObject!!.toString())
                            else
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kCONTROL_OBS_FILE2",jsonObject!!.toString())
                        }

                    } else {
                        // Only the code-33 branch reports a failed status to the user; the
                        // master-list branches below ignore it and keep their previous array.
                        UIToastMessage.show(getActivity() as Context?, responseModel.response)
                    }
                }
            }
            if (requestCode==2) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        pestsJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==22) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        pestsJSONArray2 = responseModel.dataArray
                    }
                }
            }
            if (requestCode==3) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        defendersJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==4) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        defendersJSONArray2 = responseModel.dataArray
                    }
                }
            }
            if (requestCode==5) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        varietyJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==55) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        varietyJSONArray2 = responseModel.dataArray
                    }
                }
            }

            if (requestCode==6) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        soilJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==7) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        rainfallJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==8) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        weatherJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==9) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        diseaseTypeJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==99) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        diseaseTypeJSONArray2 = responseModel.dataArray
                    }
                }
            }

            if (requestCode==10) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        weedsTypeJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==11) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        irrigationMethodJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==12) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        diseaseSeverityJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==13) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        windCondJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==14) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        rodentDamageJSONArray = responseModel.dataArray
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failed requests change no field. Lists that never loaded stay null, so readers of these
     * arrays must handle null.
     */
    override fun onFailure(o: Any?, throwable: Throwable, i: Int) {

    }

    // Fetch Method Of Sowing Master data
    private fun fetchMethodOfSowingMasterData(){
        // This request uses its own callback with code 1, so it bypasses the fragment's
        // onResponse. Unlike the other lists, a false status here shows a toast.
        val url=APIServices.kMethodOfSowingMaster
        // Reads the token from a fresh AppSession, so this fetch does not depend on the session
        // field being initialised.
        val api = AppinventorIncAPI(getActivity() as Context?,
            APIServices.BASE_API, AppSession(getActivity() as Context?).token, AppString(getActivity() as Context?).kMSG_WAIT,false)
        api.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                if (requestCode==1) {
                    try {
                        DebugLog.getInstance().d("onResponse=" + jsonObject)
                        val responseModel = ResponseModel(jsonObject)
                        if (responseModel.status) {
                            methodSowingJSONArray = responseModel.dataArray
                        } else {
                            UIToastMessage.show(getActivity() as Context?, responseModel.response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(throwable: Throwable, i: Int) {

            }
        }, 1)
        DebugLog.getInstance().d(url)
    }



    // Fetch Pests Master data
    private fun fetchPestsMasterData(){
        try {
            val jsonObject =  JSONObject()
            DebugLog.getInstance().d("getCropId=" + crop_id1)
            jsonObject.put("crop_id",crop_id1)
            // The token goes both in the body and to the API client. Both come from the same
            // session.
            jsonObject.put("token",session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(getActivity() as Context?,
                APIServices.BASE_API, session.token, AppString(getActivity() as Context?).kMSG_WAIT,false)
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            // Each fetch builds a new API client and Retrofit service, so no connection state is
            // shared between requests.
            val responseCall: Call<JsonObject> = request.fetchPestMasterOfCrop(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            // Code 2 routes the result to pestsJSONArray; the inter-crop fetch below uses 22 so
            // the two lists stay apart.
            api.postRequest(responseCall, this as ApiCallbackCode, 2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Inter Crop Fetch Pests Master data
    private fun fetchInterCropPestsMasterData(){
        try {
            val jsonObject =  JSONObject()
            DebugLog.getInstance().d("inter_crop_id=" + inter_crop_id1)
            jsonObject.put("crop_id",inter_crop_id1)
            jsonObject.put("token",session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(getActivity() as Context?,
                APIServices.BASE_API, session.token, AppString(getActivity() as Context?).kMSG_WAIT,false)
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            // Same endpoint as the main-crop fetch; only the crop id and the response code 22
            // differ.
            val responseCall: Call<JsonObject> = request.fetchPestMasterOfCrop(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            api.postRequest(responseCall, this as ApiCallbackCode, 22)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Fetch Defenders Master data
    private fun fetchDefendersMasterData(requestCode: Int) {
        try {
            // A local session shadows the field, so this and the variety and soil fetches work
            // even before the field is initialised.
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            if(requestCode==3){
                jsonObject.put("pest_id",pestsID)
            } else {
                jsonObject.put("pest_id",pestsID2)
            }

            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token, AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchDefendersMasterOfPests(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            // The code that chose the pest id is also the response code, which keeps the id and
            // the target array paired.
            api.postRequest(responseCall, this as ApiCallbackCode, requestCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }



    // Fetch Crop Variety Master data
    private fun fetchCropVariety() {
        try {
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            jsonObject.put("crop_id",crop_id1)
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token,AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            // Code 5 fills varietyJSONArray; the inter-crop variant uses 55 for varietyJSONArray2.
            api.postRequest(responseCall, this as ApiCallbackCode, 5)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Inter Crop Fetch Crop Variety Master data
    private fun fetchInterCropCropVariety() {
        try {
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            jsonObject.put("crop_id",inter_crop_id1)
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token,AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            api.postRequest(responseCall, this as ApiCallbackCode, 55)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }



    // Fetch Soil Condition Master data
    private fun fetchSoilCondition() {
        try {
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            // The soil list takes no crop id; the body carries only the token, and code 6 fills
            // soilJSONArray.
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token, AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchSoilCondition(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            api.postRequest(responseCall, this as ApiCallbackCode, 6)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Stepper step for a control plot visit. It loads lookup lists from the server and saves plot
     * photos to the offline database. Each server call passes a numeric request code to postRequest so
     * the shared callback can tell the responses apart.
     */






    private fun fetchRainfallCondition() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            // The token goes both in the JSON body and to the API client constructor.
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchRainfallCondition(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            // Code 7 marks the rainfall response. The codes 7, 8, 9, 99 and 10 to 14 must stay
            // distinct across every fetch method.
            api.postRequest(response, this, 7)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    private fun fetchWeatherCondition() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchWeatherCondition(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 8)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchDiseaseTypeSeverity() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            // Sends crop_id1, which stays 0 until it is assigned.
            post.put("crop_id", crop_id1)
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchDiseaseType(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 9)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchInterCropDiseaseTypeSeverity() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            // Sends inter_crop_id1, which stays 0 until it is assigned.
            post.put("crop_id", inter_crop_id1)
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchDiseaseType(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            // Uses code 99, not 9, because it calls the same fetchDiseaseType endpoint as
            // fetchDiseaseTypeSeverity. Only the code separates inter-crop results from main-crop
            // results.
            api.postRequest(response, this, 99)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchWeedsType() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchWeedsTypeIntensity(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 10)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchIrrigationMethod() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchIrrigationMethod(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 11)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchDiseaseSeverity() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchDiseaseSeverity(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 12)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchWindCondition() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchWindCondition(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 13)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchRodentDamage() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchRodentDamage(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 14)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    // Saves the current photo record offline and stores its encoded image under a generated key
    private fun postData(check_condition: String) {
        try {
            val finalInstance = this
            // Database work runs off the main thread. postData returns before the record is
            // stored.
            Thread {
                val db = AppDelegate.getInstance(context).appDatabase
                val controlPlotPhotoList = T_Offline_ControlPlotPhoto()


                controlPlotPhotoList.user_id = session!!.userId
                controlPlotPhotoList.role_id = session!!.userRoleId

                controlPlotPhotoList.plot_id = plot_id1
                controlPlotPhotoList.visit_number = visit_number1
                controlPlotPhotoList.host_farmer_id = host_farmer_id1
                controlPlotPhotoList.crop_id = crop_id1
                controlPlotPhotoList.schedule_id = schedule_id1

                // If imgFile is null, `toString()` on the nullable value stores the text "null".
                controlPlotPhotoList.image_url = imgFile.toString()
                controlPlotPhotoList.name_id = nameID
                // If the view is null, `?.text.toString()` stores the string "null".
                controlPlotPhotoList.name = image_name_dropTextView?.text.toString()
                // Stored as the text "false", not a boolean.
                controlPlotPhotoList.status = "false"
                controlPlotPhotoList.check_condition = check_condition
                controlPlotPhotoList.plan_date = schedule_date1
                controlPlotPhotoList.plot_name = plot_name1
                controlPlotPhotoList.lat = locationLatitude1
                controlPlotPhotoList.lon = locationLongitude1
                // The insert must come first because its returned row id becomes part of the
                // preference key below.
                val controlPlotPhotoId = db.t_offline_controlPlotPhotoDAO().insertOnlySingle(controlPlotPhotoList)

                // Runs after every single insert, so the flag is set to "0" each time a photo is
                // saved.
                db.t_offline_finalDesicionDAO().updatecontrolplot_image_status("0")

                // The database is not used again in this thread, so it is closed before the
                // preference write.
                db.close()
                // Key is "ControlPlot_<rowId>_<nameID>_<name>". For example, row id 5, nameID 3
                // and name "Leaf" give "ControlPlot_5_3_Leaf". The value holds the encoded image,
                // so imgFile must still be set here.
                finalInstance.setDefaults("ControlPlot_" + controlPlotPhotoId + "_"+(nameID)+"_" + image_name_dropTextView?.text, finalInstance.encodeImage(imgFile.toString()).toString())

                // Cleared only after encoding, so the next save cannot reuse this photo.
                finalInstance.imgFile = null


                // Refreshes the lists from the database so the new record appears. dataBind starts
                // its own thread.
                finalInstance.dataBind()


            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    private fun dataBind() {
        val finalInstance = this
        // The queries run on a background thread. Only the final UI refresh is posted to the main
        // thread.
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            controlPlotPhotoList = db.t_offline_controlPlotPhotoDAO().all
            // The codes "1", "2" and "3" fill the major-crop, inter-crop and chart lists.
            check_major_crop_PhotoList = db.t_offline_controlPlotPhotoDAO().getIsphoto("1")
            check_inter_crop_PhotoList = db.t_offline_controlPlotPhotoDAO().getIsphoto("2")
            check_chart_PhotoList = db.t_offline_controlPlotPhotoDAO().getIsphoto("3")
            val mainActivity = activity
            // Views may only be touched on the UI thread. If the fragment is detached, activity is
            // null and the UI update is skipped.
            mainActivity?.runOnUiThread(Runnable { delayedPhotoRefresh(finalInstance) })

            // Closed after the UI update has been posted. The posted runnable works on the lists
            // already loaded, not on this database handle.
            db.close()

        }.start()

    }

    private fun delayedPhotoRefresh(observation: ControlPlotObservation1) {
        Handler().postDelayed({
            // Runs 100 ms after being posted. It rebuilds the photo adapter and resets the picker
            // to its placeholder image, nameID 0 and the "Select.." label.
            val isValid = observation.controlPlotPhotoList.size >= 0
            if (isValid) {
                // Set adapter
                val controlPlotPhotoAdapter = ControlPlotPhotoAdapter(
                    observation.activity as Context?,
                    observation, observation.controlPlotPhotoList
                )
                val recyclerView = observation.recyclerView
                recyclerView?.setAdapter(controlPlotPhotoAdapter)
                controlPlotPhotoAdapter.notifyDataSetChanged()
                observation.attch1ImageView!!.setImageResource(R.drawable.profile_pic_place_holder)
                observation.nameID = 0
                observation.image_name_dropTextView!!.setText("Select..")
            }
        }, 100)
    }

    @SuppressLint("StaticFieldLeak")
    private fun deleteImageData(request: Int, id: Int, position: Int, imageUrl: String) {
        val deleteImageAsyncTask = @SuppressLint("StaticFieldLeak")
        object : Thread() {
            override fun run() {
                val appDatabase =
                    AppDelegate.getInstance(activity as Context?).appDatabase
                // Only request 88 removes the stored entry and the database row. Any other request
                // just opens and closes the database.
                if (request == 88) {
                    // The key joins id, position and image URL. For example, id 5, position 2 and
                    // "a.jpg" give "ControlPlot_5_2_a.jpg".
                    val key = "ControlPlot_" + id.toString() + "_" + position.toString() + "_" + imageUrl
                    removeDefaults (key)
                    appDatabase.t_offline_controlPlotPhotoDAO().deleteByControlPlotPhotoId(id)
                    // The list is rebound only after the row is deleted, so the deleted photo is
                    // not read back.
                    dataBind()

                }
                // Closing happens on every path, including when request is not 88.
                appDatabase.close()
            }
        }
        deleteImageAsyncTask.start()
    }

    private fun majorCropDiseaseAndSeverity() {
        Thread{

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            // The first argument selects the list for the major-crop recycler. The inter-crop
            // version passes 2 with the same ffsControlPlot.
            major_diseaseAndseverity = appDatabase.tDiseaseTypeDAO().getDiseaseType(1,ffsControlPlot)

            // A fresh array replaces the field on every call, so rows from an earlier load never
            // carry over into the adapter.
            dbDiseaseJSONArray = JSONArray()
            for (data in major_diseaseAndseverity) {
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
            // If the fragment is no longer attached, activity is null and the UI update is
            // dropped. The database is still closed below.
            activity?.runOnUiThread {
                Handler().postDelayed({

                    diseaseTypeRecyclerView!!.visibility = View.VISIBLE
                    val observationAdapter = DiseaseSeverityAdapter(
                        activity as Context?,
                        6,
                        this, dbDiseaseJSONArray
                    )
                    diseaseTypeRecyclerView!!.adapter = observationAdapter
                }, 100)
            }
            // Closing here can happen before the posted block runs. That block reads only the JSON
            // array, never the database.
            appDatabase.close()
        }.start()
    }


    private fun InterCropDiseaseAndSeverity() {
        Thread{

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            inter_diseaseAndseverity = appDatabase.tDiseaseTypeDAO().getDiseaseType(2,ffsControlPlot)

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
                    val observation2Adapter = DiseaseSeverityAdapter(
                        activity as Context?,
                        7,
                        this, dbDiseaseJSONArray2
                    )
                    diseaseTypeRecyclerView2!!.adapter = observation2Adapter
                }, 100)
            }
            appDatabase.close()
        }.start()
    }


    private fun majorCropPests() {
        Thread {

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            // Major-crop pests use type 1. The inter-crop pests below use type 3.
            major_pests = appDatabase.tPestDAO().getTypePest(1, ffsControlPlot)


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


            // A "No Pest" entry is not counted as a pest
            var markedAbsent = false
            // Scans every row, so a "No Pest" entry anywhere in the list is detected.
            for (i in 0 until dbPestsJSONArray!!.length()) {
                val observationObj = dbPestsJSONArray!!.getJSONObject(i)

                val pestName = observationObj.getString("name")
                val pestId = observationObj.getInt("id")
                if (pestName == "No Pest") {
                    markedAbsent = true
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({

                    pestRecyclerView!!.visibility = View.VISIBLE
                    val observationAdapter = CommonDeleteRowAdapter(
                        activity as Context?,
                        1,
                        this, dbPestsJSONArray
                    )
                    pestRecyclerView!!.adapter = observationAdapter

                    if (markedAbsent)
                        // A "No Pest" entry still occupies a row, so the count drops by one. For
                        // example, 4 rows including "No Pest" show 3. Only an exact,
                        // case-sensitive name match counts, and at most one is subtracted.
                        insectPestsEditText!!.setText((dbPestsJSONArray!!.length() - 1).toString())
                    else insectPestsEditText!!.setText((dbPestsJSONArray!!.length()).toString())

                    val ipests = insectPestsEditText!!.text.toString()
                    val ndefender = naturalDefendersEditText!!.text.toString()
                    // The ratio is written only when both counts are non-empty, giving for example
                    // "3:2". Otherwise the previous ratio text stays as it was.
                    val check = ipests.isEmpty() || ndefender.isEmpty()
                    if (!check) {
                        val obj = "$ipests:$ndefender"
                        pdRatioEditText!!.setText(obj)
                    }

                }, 100)
            }
            appDatabase.close()
        }.start()
    }


    private fun InterCropPests() {
        Thread{

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            inter_pests = appDatabase.tPestDAO().getTypePest(3,ffsControlPlot )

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

                    // Unlike the major-crop list, no count or ratio is updated here. Display is
                    // handed to interCropPestsUi.
                    interCropPestsUi(this);

                }, 100)
            }
            appDatabase.close()
        }.start()
    }


    /**
     * Step of the control plot observation. Fields ending in 2 hold the intercrop copy of each major
     * crop view or list.
     */

    /**
     * Works on the fragment passed in rather than on this. dbPestsJSONArray2 and the intercrop
     * views must already be set, or the !! calls throw.
     */
    private fun interCropPestsUi(controlPlotObservation1: ControlPlotObservation1) {
        controlPlotObservation1.pestRecyclerView2!!.visibility = View.VISIBLE
        val interCropPestsAdapter = CommonDeleteRowAdapter(controlPlotObservation1.activity as Context, 3, controlPlotObservation1, controlPlotObservation1.dbPestsJSONArray2)
        controlPlotObservation1.pestRecyclerView2!!.setAdapter(interCropPestsAdapter)

        // The "No Pest" placeholder row is not counted as a pest
        val isCheck =
                (controlPlotObservation1.dbPestsJSONArray2!!.length() - 1 downTo 0).any { controlPlotObservation1.dbPestsJSONArray2!!.getJSONObject(it).getString("name") == "No Pest" }
        // Only one placeholder is subtracted. For example, 4 rows including "No Pest" shows 3
        // pests.
        if (isCheck)
            controlPlotObservation1.insectPestsEditText2!!.setText((controlPlotObservation1.dbPestsJSONArray2?.length()?.minus(1)).toString())
        else
            controlPlotObservation1.insectPestsEditText2!!.setText((controlPlotObservation1.dbPestsJSONArray2?.length()).toString())

        val isEmpty2 = controlPlotObservation1.insectPestsEditText2!!.getText().toString().isEmpty()
        val isEmpty3 = controlPlotObservation1.naturalDefendersEditText2!!.getText().toString().isEmpty()
        // The pest count was just written, so this waits only for the defender count. Whichever of
        // this method and InterCropDefender runs second fills the ratio, e.g. "3:2" for 3 pests
        // and 2 defenders.
        if (!isEmpty2 && !isEmpty3) {
            controlPlotObservation1.pdRatioEditText2!!.setText(controlPlotObservation1.insectPestsEditText2!!.getText().toString() + ":" + controlPlotObservation1.naturalDefendersEditText2!!.getText().toString())
        }
    }

    /**
     * Loads the major crop defenders for ffsControlPlot on a worker thread, then fills the list,
     * the defender count and the ratio on the main thread.
     */
    private fun majorCropDefender() {
        val thread = Thread {
            val db = AppDelegate.getInstance(activity as Context).appDatabase
            major_defenders = db.tDefenderDAO().getDefenderType(2, ffsControlPlot)
            dbDefendersJSONArray = JSONArray()
            for (data2 in major_defenders) {
                val jsonObject3 = JSONObject()
                // A row whose put fails is left out, because it is added to the array only after
                // all three fields are set.
                try {
                    jsonObject3.put("id", data2.getDefender_id())
                    jsonObject3.put("name", data2.getDefender_name())
                    jsonObject3.put("crop_id", data2.getCrop_id())
                    dbDefendersJSONArray!!.put(jsonObject3)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // If the fragment is detached, activity is null and the view update is skipped, but
            // the database is still closed below.
            activity?.runOnUiThread {
                // The Handler is created inside runOnUiThread, so it posts to the main looper. The
                // views must still be non-null 100 ms later.
                Handler().postDelayed({
                    defenderRecyclerView!!.visibility = View.VISIBLE

                    val majorCropDefenderAdapter = CommonDeleteRowAdapter(activity as Context, 2, this, dbDefendersJSONArray)
                    defenderRecyclerView!!.setAdapter(majorCropDefenderAdapter)

                    // The "No Defender" placeholder row is not counted as a defender
                    val isCheck =
                            (dbDefendersJSONArray!!.length() - 1 downTo 0).any { dbDefendersJSONArray!!.getJSONObject(it).getString("name") == "No Defender" }
                    // For example, 5 rows including "No Defender" shows 4 defenders.
                    if (isCheck)
                        naturalDefendersEditText!!.setText((dbDefendersJSONArray?.length()?.minus(1)).toString())
                    else
                        naturalDefendersEditText!!.setText((dbDefendersJSONArray?.length()).toString())

                    val isEmpty2 = insectPestsEditText!!.getText().toString().isEmpty()
                    val isEmpty3 = naturalDefendersEditText!!.getText().toString().isEmpty()
                    // Left unchanged until the pest count has text. The pest side fills it once
                    // its list is loaded.
                    if (!isEmpty2 && !isEmpty3) {
                        pdRatioEditText!!.setText(insectPestsEditText!!.getText().toString() + ":" + naturalDefendersEditText!!.getText().toString())
                    }
                }, 100)
            }
            // Runs right after posting, without waiting for the view update. That update reads
            // only dbDefendersJSONArray, not the database.
            db.close()
        }
        thread.start()
    }

    /**
     * Intercrop counterpart of majorCropDefender, writing the 2 fields.
     */
    private fun InterCropDefender() {
        val thread = Thread {
            val db = AppDelegate.getInstance(activity as Context).appDatabase
            inter_defenders = db.tDefenderDAO().getDefenderType(4, ffsControlPlot)
            dbDefendersJSONArray2 = JSONArray()
            for (data2 in inter_defenders) {
                val jsonObject3 = JSONObject()
                try {
                    jsonObject3.put("id", data2.getDefender_id())
                    jsonObject3.put("name", data2.getDefender_name())
                    jsonObject3.put("crop_id", data2.getCrop_id())
                    dbDefendersJSONArray2!!.put(jsonObject3)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({
                    defenderRecyclerView2!!.visibility = View.VISIBLE
                    val interCropDefenderAdapter = CommonDeleteRowAdapter(activity as Context, 4, this, dbDefendersJSONArray2)
                    defenderRecyclerView2!!.setAdapter(interCropDefenderAdapter)

                    // The "No Defender" placeholder row is not counted as a defender
                    val isCheck =
                            (dbDefendersJSONArray2!!.length() - 1 downTo 0).any { dbDefendersJSONArray2!!.getJSONObject(it).getString("name") == "No Defender" }
                    if (isCheck)
                        naturalDefendersEditText2!!.setText((dbDefendersJSONArray2?.length()?.minus(1)).toString())
                    else
                        naturalDefendersEditText2!!.setText((dbDefendersJSONArray2?.length()).toString())
                    val isEmpty2 = insectPestsEditText2!!.getText().toString().isEmpty()
                    val isEmpty3 = naturalDefendersEditText2!!.getText().toString().isEmpty()
                    if (!isEmpty2 && !isEmpty3) {
                        pdRatioEditText2!!.setText(insectPestsEditText2!!.getText().toString() + ":" + naturalDefendersEditText2!!.getText().toString())
                    }
                }, 100)
            }
            db.close()
        }
        thread.start()

    }

     /**
      * Saves the plot and always advances the stepper, even when a JSONException is caught.
      */
     private fun Insert_FFSplot(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {

        // Stays null unless the matching dropdown shows "Other". Only then is the free text kept.
        var majorOtherVariety: String? = null
        var interOtherVariety: String? = null


        if (varietyDropTextView!!.text.toString() == "Other") {

            majorOtherVariety = varietyEditText!!.text.toString()
        }

        if (varietyDropTextView2!!.text.toString() == "Other") {

            interOtherVariety = varietyEditText2!!.text.toString()
        }

        sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        val editor = sharedpreferences!!.edit()

        // The plot is saved in the background; the stepper moves on without waiting
        val thread = Thread { insertControlPlotWorker(this, Ref.ObjectRef<String?>().also { it.element = majorOtherVariety }, Ref.ObjectRef<String?>().also { it.element = interOtherVariety }, editor, Is_complete) }
        thread.start()

        } catch (e: JSONException) {
            e.printStackTrace()

        }
        // Called outside the try, so the step advances even if the save was never started.
        callback.goToNextStep()
    }

    /**
     * Stepper step that records control plot observations for a major crop and an inter crop. Plain
     * field names feed the major crop columns and names ending in 2 feed the inter crop columns. As a
     * BlockingStep, it moves on through the callback passed to it.
     */


    // Saves the control plot form to the local database (update when already inserted,
    // insert otherwise) and keeps the chosen weather, wind and rainfall in the preferences.
    private fun insertControlPlotWorker(
        observation: ControlPlotObservation1,
        majorOtherVariety: Ref.ObjectRef<String?>,
        interOtherVariety: Ref.ObjectRef<String?>,
        editor: SharedPreferences.Editor,
        isComplete: String
    ) {
        // Obtained through AppDelegate and closed at the end of this call.
        val db = AppDelegate.getInstance(
            observation.context
        ).appDatabase!!
        // Only the insert branch uses this object. The update branch passes the same values one by
        // one, so any field added here must also be added to the update call, in the DAO's
        // argument order.
        val controlPlotRecord: T_Offline_ControlPlot = T_Offline_ControlPlot()

        // session must be set before this runs; otherwise !! throws NullPointerException on the
        // worker thread.
        controlPlotRecord.user_id = observation.session!!.userId
        controlPlotRecord.role_id = observation.session!!.userRoleId
        controlPlotRecord.plot_id = observation.plot_id1
        controlPlotRecord.visit_number = observation.visit_number1
        controlPlotRecord.host_farmer_id = observation.host_farmer_id1
        controlPlotRecord.crop_id = observation.crop_id1
        controlPlotRecord.schedule_id = observation.schedule_id1
        controlPlotRecord.plan_date = observation.schedule_date1
        controlPlotRecord.plot_name = observation.plot_name1
        // Text is saved exactly as entered, so an empty box is stored as an empty string, not
        // null.
        controlPlotRecord.major_crop_date_of_sowing =
            observation.dateTextView!!.text.toString()
        controlPlotRecord.inter_crop_date_of_sowing =
            observation.dateTextView2!!.text.toString()
        controlPlotRecord.major_crop_dayAfter_of_sowing =
            observation.daysAfterSowingTextView!!.text.toString()
        controlPlotRecord.inter_crop_dateAfter_of_sowing =
            observation.daysAfterSowingTextView2!!.text.toString()
        controlPlotRecord.major_crop_method_of_sowing_id =
            observation.methodSowingID
        controlPlotRecord.major_crop_method_of_sowing =
            observation.methodDropTextView!!.text.toString()
        controlPlotRecord.inter_crop_method_of_sowing_id =
            observation.methodSowingID2
        controlPlotRecord.inter_crop_method_of_sowing =
            observation.methodDropTextView2!!.text.toString()
        controlPlotRecord.major_crop_variety_id = observation.varietyId
        controlPlotRecord.major_crop_variety =
            observation.varietyDropTextView!!.text.toString()
        controlPlotRecord.major_crop_other_variety = majorOtherVariety.element
        controlPlotRecord.inter_crop_variety_id = observation.varietyId2
        controlPlotRecord.inter_crop_variety =
            observation.varietyDropTextView2!!.text.toString()
        controlPlotRecord.inter_crop_other_variety = interOtherVariety.element
        controlPlotRecord.irrigation_method_id = observation.irrigationMethodId
        controlPlotRecord.irrigation_method =
            observation.irrigationMethodDropTextView!!.text.toString()
        controlPlotRecord.major_crop_vegetative_growth_height =
            observation.heightEditText!!.text.toString()
        controlPlotRecord.inter_crop_vegetative_growth_height =
            observation.heightEditText2!!.text.toString()
        controlPlotRecord.major_crop_vegetative_growth_canopy =
            observation.canopyEditText!!.text.toString()
        controlPlotRecord.inter_crop_vegetative_growth_canopy =
            observation.canopyEditText2!!.text.toString()
        controlPlotRecord.major_crop_branches =
            observation.branchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_branches =
            observation.branchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_branches_of_which_damaged =
            observation.damageEditText!!.text.toString()
        controlPlotRecord.inter_crop_branches_of_which_damaged =
            observation.damageEditText2!!.text.toString()
        controlPlotRecord.major_crop_flowering_stage_squares =
            observation.sqrBranchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_flowering_stage_squares =
            observation.sqrBranchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_flowering_stage_squares_of_which_damaged =
            observation.sqrDamageEditText!!.text.toString()
        controlPlotRecord.inter_crop_flowering_stage_squares_of_which_damaged =
            observation.sqrDamageEditText2!!.text.toString()
        controlPlotRecord.major_crop_flowering_stage_bud =
            observation.budBranchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_flowering_stage_bud =
            observation.budBranchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_flowering_stage_bud_of_which_damaged =
            observation.budDamageEditText!!.text.toString()
        controlPlotRecord.inter_crop_flowering_stage_bud_of_which_damaged =
            observation.budDamageEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_flower =
            observation.flowerBranchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_flower =
            observation.flowerBranchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_flower_of_which_damaged =
            observation.flowerDamageEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_flower_of_which_damaged =
            observation.flowerDamageEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_fruiting =
            observation.fruitBranchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_fruiting =
            observation.fruitBranchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_fruiting_of_which_damaged =
            observation.fruitDamageEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_fruiting_of_which_damaged =
            observation.fruitDamageEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_pod =
            observation.podBranchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_pod =
            observation.podBranchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_pod_of_which_damaged =
            observation.podDamageEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_pod_of_which_damaged =
            observation.podDamageEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_boll =
            observation.bollBranchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_boll =
            observation.bollBranchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_boll_of_which_damaged =
            observation.bollDamageEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_boll_of_which_damaged =
            observation.bollDamageEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_ear_heads =
            observation.grainBranchesEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_ear_heads =
            observation.grainBranchesEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_ear_heads_of_which_damaged =
            observation.grainDamageEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_ear_heads_of_which_damaged =
            observation.grainDamageEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_insect_pests =
            observation.insectPestsEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_insect_pests =
            observation.insectPestsEditText2!!.text.toString()
        controlPlotRecord.major_crop_number_of_natural_defenders =
            observation.naturalDefendersEditText!!.text.toString()
        controlPlotRecord.inter_crop_number_of_natural_defenders =
            observation.naturalDefendersEditText2!!.text.toString()
        controlPlotRecord.major_crop_pests_defenders_ratio =
            observation.pdRatioEditText!!.text.toString()
        controlPlotRecord.inter_crop_pests_defenders_ratio =
            observation.pdRatioEditText2!!.text.toString()
        controlPlotRecord.weeds_types_and_intensity_id =
            observation.weedsTypeId
        controlPlotRecord.weeds_types_and_intensity =
            observation.weedsTypeDropTextView!!.text.toString()
        controlPlotRecord.major_crop_rodent_damage_id =
            observation.rodentDamageId
        controlPlotRecord.major_crop_rodent_damage =
            observation.rodentDropTextView!!.text.toString()
        controlPlotRecord.inter_crop_rodent_damage_id =
            observation.rodentDamageId2
        controlPlotRecord.inter_crop_rodent_damage =
            observation.rodentDropTextView2!!.text.toString()
        controlPlotRecord.soil_conditions_id = observation.soilCondId
        controlPlotRecord.soil_conditions =
            observation.soilCondDropTextView!!.text.toString()
        controlPlotRecord.weather_condition_id =
            observation.weatherCondId
        // The id and label are kept in the preferences as well as in the row. These puts take
        // effect only at the commit below.
        editor.putInt(
            observation.pref_weather_condition_id,
            observation.weatherCondId
        )
        controlPlotRecord.weather_condition =
            observation.weatherCondDropTextView!!.text.toString()
        editor.putString(
            observation.pref_weather_condition,
            observation.weatherCondDropTextView!!.text.toString()
        )

        controlPlotRecord.wind_condition_id =
            observation.windCondition
        editor.putInt(
            observation.pref_wind_condition_id,
            observation.windCondition
        )
        controlPlotRecord.wind_condition =
            observation.windCondDropTextView!!.text.toString()
        editor.putString(
            observation.pref_wind_condition,
            observation.windCondDropTextView!!.text.toString()
        )
        controlPlotRecord.rainfall_condition_id =
            observation.rainfallCondId
        editor.putInt(
            observation.pref_rainfall_condition_id,
            observation.rainfallCondId
        )
        controlPlotRecord.rainfall_condition =
            observation.rainfallDropTextView!!.text.toString()

        editor.putString(
            observation.pref_rainfall_condition,
            observation.rainfallDropTextView!!.text.toString()
        )
        // With nothing selected, selectedItemId is AdapterView.INVALID_ROW_ID and selectedItem is
        // null. With a null spinner the ?. chain yields null. Calling toString on null gives the
        // text "null", so these columns never receive a real null.
        controlPlotRecord.major_crop_condition_by_eye_observations_id =
            observation.spinner_major?.selectedItemId.toString()
        controlPlotRecord.major_crop_condition_by_eye_observations =
            observation.spinner_major?.selectedItem.toString()
        controlPlotRecord.inter_crop_condition_by_eye_observations_id =
            observation.spinner_Inter?.selectedItemId.toString()
        controlPlotRecord.inter_crop_condition_by_eye_observations =
            observation.spinner_Inter?.selectedItem.toString()
        // isComplete is stored exactly as the caller passed it.
        controlPlotRecord.is_complete = isComplete
        controlPlotRecord.lat = observation.locationLatitude1
        controlPlotRecord.lon = observation.locationLongitude1
        controlPlotRecord.capture_date_time = observation.currentDateString
        // commit writes synchronously, so the weather, wind and rainfall choices are saved before
        // the database write and stay saved even if that write throws.
        editor.commit()
        // Kotlin == on strings compares content and is null safe, so a null flag takes the insert
        // branch.
        if (observation.is_inserted == "true") {
            // Arguments must follow the DAO update signature exactly. They mirror the values set
            // on controlPlotRecord above, starting from the two sowing dates.
            db.t_offline_controlPlotDAO().update(
                observation.dateTextView!!.text.toString(), observation.dateTextView2!!.text.toString(), observation.daysAfterSowingTextView!!.text.toString(), observation.daysAfterSowingTextView2!!.text.toString(),
                observation.methodSowingID, observation.methodDropTextView!!.text.toString(), observation.methodSowingID2, observation.methodDropTextView2!!.text.toString(),
                observation.varietyId, observation.varietyDropTextView!!.text.toString(), majorOtherVariety.element, observation.varietyId2, observation.varietyDropTextView2!!.text.toString(),
                interOtherVariety.element, observation.irrigationMethodId, observation.irrigationMethodDropTextView!!.text.toString(), observation.heightEditText!!.text.toString(),
                observation.heightEditText2!!.text.toString(), observation.canopyEditText!!.text.toString(), observation.canopyEditText2!!.text.toString(),
                observation.branchesEditText!!.text.toString(), observation.branchesEditText2!!.text.toString(),
                observation.damageEditText!!.text.toString(), observation.damageEditText2!!.text.toString(), observation.sqrBranchesEditText!!.text.toString(), observation.sqrBranchesEditText2!!.text.toString(),
                observation.sqrDamageEditText!!.text.toString(), observation.sqrDamageEditText2!!.text.toString(), observation.budBranchesEditText!!.text.toString(),
                observation.budBranchesEditText2!!.text.toString(),
                observation.budDamageEditText!!.text.toString(), observation.budDamageEditText2!!.text.toString(), observation.flowerBranchesEditText!!.text.toString(), observation.flowerBranchesEditText2!!.text.toString(),
                observation.flowerDamageEditText!!.text.toString(), observation.flowerDamageEditText2!!.text.toString(), observation.fruitBranchesEditText!!.text.toString(), observation.fruitBranchesEditText2!!.text.toString(),
                observation.fruitDamageEditText!!.text.toString(), observation.fruitDamageEditText2!!.text.toString(), observation.podBranchesEditText!!.text.toString(), observation.podBranchesEditText2!!.text.toString(),
                observation.podDamageEditText!!.text.toString(), observation.podDamageEditText2!!.text.toString(), observation.bollBranchesEditText!!.text.toString(),
                observation.bollBranchesEditText2!!.text.toString(),
                observation.bollDamageEditText!!.text.toString(), observation.bollDamageEditText2!!.text.toString(), observation.grainBranchesEditText!!.text.toString(), observation.grainBranchesEditText2!!.text.toString(),
                observation.grainDamageEditText!!.text.toString(), observation.grainDamageEditText2!!.text.toString(), observation.insectPestsEditText!!.text.toString(), observation.insectPestsEditText2!!.text.toString(),
                observation.naturalDefendersEditText!!.text.toString(), observation.naturalDefendersEditText2!!.text.toString(), observation.pdRatioEditText!!.text.toString(), observation.pdRatioEditText2!!.text.toString(),
                observation.weedsTypeId, observation.weedsTypeDropTextView!!.text.toString(), observation.rodentDamageId, observation.rodentDropTextView!!.text.toString(),
                observation.rodentDamageId2, observation.rodentDropTextView2!!.text.toString(),
                observation.soilCondId, observation.soilCondDropTextView!!.text.toString(),
                observation.weatherCondId, observation.weatherCondDropTextView!!
                    .text.toString(),
                observation.windCondition, observation.windCondDropTextView!!.text.toString(),
                observation.rainfallCondId, observation.rainfallDropTextView!!.text.toString(),
                observation.spinner_major?.selectedItemId.toString(), observation.spinner_major?.selectedItem.toString(), observation.spinner_Inter?.selectedItemId.toString(), observation.spinner_Inter?.selectedItem.toString(),
                isComplete, observation.locationLatitude1, observation.locationLongitude1, observation.currentDateString
            )
            // The flag stays "true", so repeated saves from this fragment keep updating.
            observation.is_inserted = "true"
            Log.d("Recoard_Inserted_update", "true")
        } else {
            db.t_offline_controlPlotDAO().insertOnlySingle(controlPlotRecord)
            // After the first insert the flag flips, so the next save from this fragment updates
            // instead of adding a second row.
            observation.is_inserted = "true"
            Log.d("Recoard_Inserted_insert", "true")
        }

        // This is read after the write, so the count includes the row just saved.
        observation.controlPlot = db.t_offline_controlPlotDAO().getAll("true")

        // activity!! needs the fragment to still be attached when the worker reaches this line.
        // The caller advances to the next step without waiting, so that is not guaranteed.
        observation.sharedpreferences =
            observation.activity!!.getSharedPreferences(
                observation.mypreference,
                Context.MODE_PRIVATE
            )
        // This is a new editor on the same file. The local hides the parameter, which was already
        // committed above.
        val editor: SharedPreferences.Editor = observation.sharedpreferences!!.edit()
        // For example, three rows returned for "true" stores 3 under controlPlotSize.
        editor.putInt(observation.controlPlotSize, observation.controlPlot!!.size)
        editor.commit()
        // Reads back the stored count, with 0 as the default when the key is missing.
        Log.d(
            "controlPlotSize",
            observation.sharedpreferences!!.getInt(
                observation.controlPlotSize,
                0
            ).toString() + ""
        )

        // The close comes last, after getAll, because the count query needs the open database. Any
        // use of db must stay above this line.
        db.close()
    }

    // Reads the other inter crop variety, saves the form on a background thread and moves on to the next step.
    private fun Insert_FFS_Inter_Crop(isComplete: String, callback: StepperLayout.OnNextClickedCallback) {

        try {
            // Stays null unless the inter crop variety is "Other", and the column then gets null.
            val interOtherVariety = Ref.ObjectRef<String?>()

            // The editor is created here on the calling thread and handed to the worker, which
            // commits it together with its own puts.
            sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()

            // This is an exact, case sensitive match on the label "Other". Any other label leaves
            // the free text unsaved.
            if (varietyDropTextView2!!.text.toString().equals("Other")) {
                interOtherVariety.element = varietyEditText2!!.text.toString()
            }

            val observation = this
            // The views are read when this thread runs, not now, so the row holds whatever the
            // fields contain at that moment.
            val Worker = Thread {
                insertInterCropRecord(observation, interOtherVariety, editor, isComplete)
            }
            Worker.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs right after the thread starts and does not wait for it, so the next step can
        // appear before the row is written.
        callback.goToNextStep()
    }

    /**
     * Stepper step for a control plot visit that collects inter-crop observations and saves them to
     * the offline table. Visit fields here feed every saved record, so they must be set before saving.
     */


    // Saves the inter-crop observations locally (update when already inserted, insert otherwise),
    // stores the weather preferences and refreshes the saved control plot count.
    private fun insertInterCropRecord(fragment: ControlPlotObservation1, interOtherVariety: Ref.ObjectRef<*>, editor: SharedPreferences.Editor, isComplete: String) {
        // Every DAO call in this method must happen before the close at the end of the method.
        val appDatabase = AppDelegate.getInstance(fragment.context).appDatabase

        // Only the insert branch uses this record. The update branch passes the same values
        // straight to updateInterCrop, so a new field has to be added in both places.
        val controlPlotRecord = T_Offline_ControlPlot()
        val session = fragment.session
        // Throws if session was not set before saving.
        controlPlotRecord.setUser_id(session!!.getUserId())
        controlPlotRecord.setRole_id(session.getUserRoleId())
        controlPlotRecord.setPlot_id(fragment.plot_id1)
        controlPlotRecord.setVisit_number(fragment.visit_number1)
        controlPlotRecord.setHost_farmer_id(fragment.host_farmer_id1)
        controlPlotRecord.setCrop_id(fragment.crop_id1)
        controlPlotRecord.setSchedule_id(fragment.schedule_id1)
        controlPlotRecord.setPlan_date(fragment.schedule_date1)
        controlPlotRecord.setPlot_name(fragment.plot_name1)
        controlPlotRecord.setInter_crop_date_of_sowing(fragment.dateTextView2!!.text.toString())
        controlPlotRecord.setInter_crop_dateAfter_of_sowing(fragment.daysAfterSowingTextView2!!.text.toString())
        controlPlotRecord.setInter_crop_method_of_sowing_id(fragment.methodSowingID2)
        controlPlotRecord.setInter_crop_method_of_sowing(fragment.methodDropTextView2!!.text.toString())
        controlPlotRecord.setInter_crop_variety_id(fragment.varietyId2)
        controlPlotRecord.setInter_crop_variety(fragment.varietyDropTextView2!!.text.toString())
        // A null element is stored as null, but an element that is not a String throws a
        // ClassCastException here.
        controlPlotRecord.setInter_crop_other_variety(interOtherVariety.element as String?)
        controlPlotRecord.setIrrigation_method_id(fragment.irrigationMethodId)
        controlPlotRecord.setIrrigation_method(fragment.irrigationMethodDropTextView!!.text.toString())
        controlPlotRecord.setInter_crop_vegetative_growth_height(fragment.heightEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_vegetative_growth_canopy(fragment.canopyEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_branches(fragment.branchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_branches_of_which_damaged(fragment.damageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_flowering_stage_squares(fragment.sqrBranchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_flowering_stage_squares_of_which_damaged(fragment.sqrDamageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_flowering_stage_bud(fragment.budBranchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_flowering_stage_bud_of_which_damaged(fragment.budDamageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_flower(fragment.flowerBranchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_flower_of_which_damaged(fragment.flowerDamageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_fruiting(fragment.fruitBranchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_fruiting_of_which_damaged(fragment.fruitDamageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_pod(fragment.podBranchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_pod_of_which_damaged(fragment.podDamageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_boll(fragment.bollBranchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_boll_of_which_damaged(fragment.bollDamageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_ear_heads(fragment.grainBranchesEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_ear_heads_of_which_damaged(fragment.grainDamageEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_insect_pests(fragment.insectPestsEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_number_of_natural_defenders(fragment.naturalDefendersEditText2!!.text.toString())
        controlPlotRecord.setInter_crop_pests_defenders_ratio(fragment.pdRatioEditText2!!.text.toString())
        controlPlotRecord.setWeeds_types_and_intensity_id(fragment.weedsTypeId)
        controlPlotRecord.setWeeds_types_and_intensity(fragment.weedsTypeDropTextView!!.text.toString())
        controlPlotRecord.setInter_crop_rodent_damage_id(fragment.rodentDamageId2)
        controlPlotRecord.setInter_crop_rodent_damage(fragment.rodentDropTextView2!!.text.toString())
        controlPlotRecord.setSoil_conditions_id(fragment.soilCondId)
        controlPlotRecord.setSoil_conditions(fragment.soilCondDropTextView!!.text.toString())
        controlPlotRecord.setWeather_condition_id(fragment.weatherCondId)
        // The weather, wind and rainfall choices also go into the caller's editor so they are
        // remembered outside this record.
        editor.putInt(fragment.pref_weather_condition_id, fragment.weatherCondId)

        controlPlotRecord.setWeather_condition(fragment.weatherCondDropTextView!!.text.toString())
        editor.putString(fragment.pref_weather_condition, fragment.weatherCondDropTextView!!.text.toString())

        controlPlotRecord.setWind_condition_id(fragment.windCondition)
        editor.putInt(fragment.pref_wind_condition_id, fragment.windCondition)

        controlPlotRecord.setWind_condition(fragment.windCondDropTextView!!.text.toString())
        editor.putString(fragment.pref_wind_condition, fragment.windCondDropTextView!!.text.toString())

        controlPlotRecord.setRainfall_condition_id(fragment.rainfallCondId)
        editor.putInt(fragment.pref_rainfall_condition_id, fragment.rainfallCondId)

        controlPlotRecord.setRainfall_condition(fragment.rainfallDropTextView!!.text.toString())
        editor.putString(fragment.pref_rainfall_condition, fragment.rainfallDropTextView!!.text.toString())

        // This step records only the inter-crop. The major-crop eye observation is written with
        // fixed values on insert and is left untouched on update.
        controlPlotRecord.setMajor_crop_condition_by_eye_observations_id("0")
        controlPlotRecord.setMajor_crop_condition_by_eye_observations("Select")
        // With the safe call, a null spinner or no selection is stored as the text "null", not as
        // a null value.
        controlPlotRecord.setInter_crop_condition_by_eye_observations_id(fragment.spinner_Inter?.getSelectedItemId().toString())
        controlPlotRecord.setInter_crop_condition_by_eye_observations(fragment.spinner_Inter?.getSelectedItem().toString())
        controlPlotRecord.setIs_complete(isComplete)

        controlPlotRecord.setLat(fragment.locationLatitude1)
        controlPlotRecord.setLon(fragment.locationLongitude1)
        controlPlotRecord.setCapture_date_time(fragment.currentDateString)

        // Preferences are committed synchronously before the database write, so they are kept even
        // if the write below fails.
        editor.commit()

        // The first save inserts a row, and later saves from this fragment update it, because both
        // branches set the flag to "true".
        if (fragment.is_inserted == "true") {
            appDatabase.t_offline_controlPlotDAO().updateInterCrop(
                fragment.dateTextView2!!.text.toString(),
                fragment.daysAfterSowingTextView2!!.text.toString(),
                fragment.methodSowingID2,
                fragment.methodDropTextView2!!.text.toString(),
                fragment.varietyId2,
                fragment.varietyDropTextView2!!.text.toString(),
                interOtherVariety.element as String?,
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
                fragment.spinner_Inter?.getSelectedItemId().toString(), fragment.spinner_Inter?.getSelectedItem().toString(),
                isComplete,
                fragment.locationLatitude1,
                fragment.locationLongitude1,
                fragment.currentDateString
            )
            fragment.is_inserted = "true"
            Log.d("Recoard_Inserted_update", "true")
        } else {
            appDatabase.t_offline_controlPlotDAO().insertOnlySingle(controlPlotRecord)
            fragment.is_inserted = "true"
            Log.d("Recoard_Inserted_insert", "true")
        }

        // Reread after the write so the stored count includes the row just inserted.
        fragment.controlPlot = appDatabase.t_offline_controlPlotDAO().getAll("true")
        // This throws if the fragment is no longer attached to an activity.
        fragment.sharedpreferences =
            fragment.activity!!.getSharedPreferences(fragment.mypreference, Context.MODE_PRIVATE)
        val shr_editor = fragment.sharedpreferences!!.edit()
        shr_editor.putInt(fragment.controlPlotSize, fragment.controlPlot!!.size)
        // commit, not apply, so the read in the log line below already sees the new size.
        shr_editor.commit()
        Log.d("controlPlotSize", fragment.sharedpreferences!!.getInt(fragment.controlPlotSize, 0).toString())


        // Closed only after the count has been read, since getAll needs the open database.
        appDatabase.close()
    }


    // Saves the major crop (and a typed "Other" variety) on a background thread,
    // then moves the stepper on to the next step.
    private fun Insert_FFS_major_Crop(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {
            // A mutable holder the thread can read; element stays null unless the dropdown text is
            // exactly "Other".
            val major_other_variety = Ref.ObjectRef<String?>()
            sharedpreferences = activity!!.getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()
            if (varietyDropTextView!!.getText().toString() == "Other") {
                major_other_variety.element = varietyEditText!!.getText().toString()
            }
            // Anything thrown inside this thread happens off the calling thread, so the
            // JSONException handler below never sees it.
            Thread {
                insertFfsMajorCrop(this, major_other_variety, editor, Is_complete)
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The stepper advances as soon as the thread is started, without waiting for the
        // background save to finish.
        callback.goToNextStep()
    }



    /**
     * Form step for control plot observations. Each field ending in 2 holds the inter crop value, and
     * its counterpart without the suffix holds the major crop value.
     */

    // Loads the saved control plot observation in the background and fills the form with it.
    // Weather, wind and rainfall values kept in preferences override the saved ones and lock those fields.
    private fun ffs_plot_data_Bind() {
        // Database reads happen on this worker thread. Only view updates are handed to the UI
        // thread.
        Thread(Runnable {
            val db = AppDelegate.getInstance(activity).appDatabase
            db.t_offline_ffsPlotDAO().getFFSPlot()
            val controlPlot = db.t_offline_controlPlotDAO().getControlPlot()
            // If the fragment is no longer attached, activity is null and nothing is posted, so
            // neither the form fill nor updateShowingDetails runs.
            activity?.runOnUiThread(Runnable {
                val handler = Handler()
                // The form fill and updateShowingDetails run 100 ms after reaching the UI thread,
                // on the main looper this Handler is created on.
                handler.postDelayed({
                    // Only the first row is used. With no rows every field keeps its current value
                    // and is_inserted is left unchanged, but updateShowingDetails still runs
                    // below.
                    if (controlPlot.size > 0) {
                        // Marks that a saved control plot row exists. It stays null when the table
                        // is empty.
                        is_inserted = "true"
                        dateTextView!!.text = controlPlot.get(0).major_crop_date_of_sowing
                        dateTextView2!!.text = controlPlot.get(0).inter_crop_date_of_sowing
                        daysAfterSowingTextView!!.text = controlPlot.get(0).major_crop_dayAfter_of_sowing
                        daysAfterSowingTextView2!!.text = controlPlot.get(0).inter_crop_dateAfter_of_sowing
                        // A negative stored id becomes 0, the same value as the field's unset
                        // default. For example, -1 becomes 0 and 3 stays 3. The label text is
                        // still copied as stored.
                        methodSowingID = if (controlPlot.get(0).major_crop_method_of_sowing_id >= 0) controlPlot.get(0).major_crop_method_of_sowing_id else 0
                        methodDropTextView!!.text = controlPlot.get(0).major_crop_method_of_sowing
                        methodSowingID2 = if (controlPlot.get(0).inter_crop_method_of_sowing_id >= 0) controlPlot.get(0).inter_crop_method_of_sowing_id else 0
                        methodDropTextView2!!.text = controlPlot.get(0).inter_crop_method_of_sowing
                        varietyId = if (controlPlot.get(0).major_crop_variety_id >= 0) controlPlot.get(0).major_crop_variety_id else 0
                        varietyDropTextView!!.text = controlPlot.get(0).major_crop_variety
                        varietyEditText!!.setText(controlPlot.get(0).major_crop_other_variety)
                        varietyId2 = if (controlPlot.get(0).inter_crop_variety_id >= 0) controlPlot.get(0).inter_crop_variety_id else 0
                        varietyDropTextView2!!.text = controlPlot.get(0).inter_crop_variety
                        varietyEditText2!!.setText(controlPlot.get(0).inter_crop_other_variety)
                        irrigationMethodId = if (controlPlot.get(0).irrigation_method_id >= 0) controlPlot.get(0).irrigation_method_id else 0
                        irrigationMethodDropTextView!!.text = controlPlot.get(0).irrigation_method
                        heightEditText!!.setText(controlPlot.get(0).major_crop_vegetative_growth_height)
                        heightEditText2!!.setText(controlPlot.get(0).inter_crop_vegetative_growth_height)
                        canopyEditText!!.setText(controlPlot.get(0).major_crop_vegetative_growth_canopy)
                        canopyEditText2!!.setText(controlPlot.get(0).inter_crop_vegetative_growth_canopy)
                        branchesEditText!!.setText(controlPlot.get(0).major_crop_branches)
                        branchesEditText2!!.setText(controlPlot.get(0).inter_crop_branches)
                        damageEditText!!.setText(controlPlot.get(0).major_crop_branches_of_which_damaged)
                        damageEditText2!!.setText(controlPlot.get(0).inter_crop_branches_of_which_damaged)
                        sqrBranchesEditText!!.setText(controlPlot.get(0).major_crop_flowering_stage_squares)
                        sqrBranchesEditText2!!.setText(controlPlot.get(0).inter_crop_flowering_stage_squares)
                        sqrDamageEditText!!.setText(controlPlot.get(0).major_crop_flowering_stage_squares_of_which_damaged)
                        sqrDamageEditText2!!.setText(controlPlot.get(0).inter_crop_flowering_stage_squares_of_which_damaged)
                        budBranchesEditText!!.setText(controlPlot.get(0).major_crop_flowering_stage_bud)
                        budBranchesEditText2!!.setText(controlPlot.get(0).inter_crop_flowering_stage_bud)
                        budDamageEditText!!.setText(controlPlot.get(0).major_crop_flowering_stage_bud_of_which_damaged)
                        budDamageEditText2!!.setText(controlPlot.get(0).inter_crop_flowering_stage_bud_of_which_damaged)
                        flowerBranchesEditText!!.setText(controlPlot.get(0).major_crop_number_of_flower)
                        flowerBranchesEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_flower)
                        flowerDamageEditText!!.setText(controlPlot.get(0).major_crop_number_of_flower_of_which_damaged)
                        flowerDamageEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_flower_of_which_damaged)
                        fruitBranchesEditText!!.setText(controlPlot.get(0).major_crop_number_of_fruiting)
                        fruitBranchesEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_fruiting)
                        fruitDamageEditText!!.setText(controlPlot.get(0).major_crop_number_fruiting_of_which_damaged)
                        fruitDamageEditText2!!.setText(controlPlot.get(0).inter_crop_number_fruiting_of_which_damaged)
                        podBranchesEditText!!.setText(controlPlot.get(0).major_crop_number_of_pod)
                        podBranchesEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_pod)
                        podDamageEditText!!.setText(controlPlot.get(0).major_crop_number_pod_of_which_damaged)
                        podDamageEditText2!!.setText(controlPlot.get(0).inter_crop_number_pod_of_which_damaged)
                        bollBranchesEditText!!.setText(controlPlot.get(0).major_crop_number_of_boll)
                        bollBranchesEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_boll)
                        bollDamageEditText!!.setText(controlPlot.get(0).major_crop_number_boll_of_which_damaged)
                        bollDamageEditText2!!.setText(controlPlot.get(0).inter_crop_number_boll_of_which_damaged)
                        grainBranchesEditText!!.setText(controlPlot.get(0).major_crop_number_of_ear_heads)
                        grainBranchesEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_ear_heads)
                        grainDamageEditText!!.setText(controlPlot.get(0).major_crop_number_ear_heads_of_which_damaged)
                        grainDamageEditText2!!.setText(controlPlot.get(0).inter_crop_number_ear_heads_of_which_damaged)
                        insectPestsEditText!!.setText(controlPlot.get(0).major_crop_number_of_insect_pests)
                        insectPestsEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_insect_pests)
                        naturalDefendersEditText!!.setText(controlPlot.get(0).major_crop_number_of_natural_defenders)
                        naturalDefendersEditText2!!.setText(controlPlot.get(0).inter_crop_number_of_natural_defenders)
                        pdRatioEditText!!.setText(controlPlot.get(0).major_crop_pests_defenders_ratio)
                        pdRatioEditText2!!.setText(controlPlot.get(0).inter_crop_pests_defenders_ratio)
                        weedsTypeId = if (controlPlot.get(0).weeds_types_and_intensity_id >= 0) controlPlot.get(0).weeds_types_and_intensity_id else 0
                        weedsTypeDropTextView!!.text = controlPlot.get(0).weeds_types_and_intensity
                        rodentDamageId = if (controlPlot.get(0).major_crop_rodent_damage_id >= 0) controlPlot.get(0).major_crop_rodent_damage_id else 0
                        rodentDropTextView!!.text = controlPlot.get(0).major_crop_rodent_damage
                        rodentDamageId2 = if (controlPlot.get(0).inter_crop_rodent_damage_id >= 0) controlPlot.get(0).inter_crop_rodent_damage_id else 0
                        rodentDropTextView2!!.text = controlPlot.get(0).inter_crop_rodent_damage
                        soilCondId = if (controlPlot.get(0).soil_conditions_id >= 0) controlPlot.get(0).soil_conditions_id else 0
                        soilCondDropTextView!!.text = controlPlot.get(0).soil_conditions
                        weatherCondId = if (controlPlot.get(0).weather_condition_id >= 0) controlPlot.get(0).weather_condition_id else 0
                        weatherCondDropTextView!!.text = controlPlot.get(0).weather_condition
                        windCondition = if (controlPlot.get(0).wind_condition_id >= 0) controlPlot.get(0).wind_condition_id else 0
                        windCondDropTextView!!.text = controlPlot.get(0).wind_condition
                        rainfallCondId = if (controlPlot.get(0).rainfall_condition_id >= 0) controlPlot.get(0).rainfall_condition_id else 0
                        rainfallDropTextView!!.text = controlPlot.get(0).rainfall_condition
                        // These reads come after the saved row has been applied, so a non-empty
                        // preference value replaces the stored weather, wind or rainfall id and
                        // label. The "" default makes a missing key count as not set.
                        weather_condition1 = sharedpreferences!!.getString(pref_weather_condition, "")
                        wind_condition1 = sharedpreferences!!.getString(pref_wind_condition, "")
                        rainfall_condition1 = sharedpreferences!!.getString(pref_rainfall_condition, "")
                        // A non-empty label takes its id from the matching id key, which falls
                        // back to 0 if that key is missing. The field is then disabled and its
                        // arrow hidden, so the value cannot be changed on this screen.
                        if (weather_condition1.equals("") == false) {
                            weatherCondId = sharedpreferences!!.getInt(pref_weather_condition_id, 0)
                            weatherCondDropTextView!!.text = weather_condition1
                            weatherCondDropTextView!!.isEnabled = false
                            weatherCondDropImageView!!.visibility = View.INVISIBLE

                        }
                        // Same override as weather: a non-empty wind preference replaces the row's
                        // value and locks the field.
                        if (wind_condition1.equals("") == false) {
                            windCondition = sharedpreferences!!.getInt(pref_wind_condition_id, 0)
                            windCondDropTextView!!.text = wind_condition1
                            windCondDropTextView!!.isEnabled = false
                            windCondDropImageView!!.visibility = View.INVISIBLE
                        }
                        // Same override as weather: a non-empty rainfall preference replaces the
                        // row's value and locks the field.
                        if (rainfall_condition1.equals("") == false) {
                            rainfallCondId = sharedpreferences!!.getInt(pref_rainfall_condition_id, 0)
                            rainfallDropTextView!!.text = rainfall_condition1
                            rainfallDropTextView!!.isEnabled = false
                            rainfallDropImageView!!.visibility = View.INVISIBLE
                        }



                        // The selection index must match the spinner's entry order: "Below Normal"
                        // is 1, "Normal" 2, "Good" 3 and "Excellent" 4. Any other stored text
                        // selects 0. A spinner that is not visible keeps its current selection.
                        if (spinner_major != null && spinner_major!!.visibility == View.VISIBLE) {

                            if (controlPlot.get(0).major_crop_condition_by_eye_observations.equals("Below Normal")) {
                                spinner_major?.setSelection(1)
                            } else if (controlPlot.get(0).major_crop_condition_by_eye_observations.equals("Normal")) {
                                spinner_major?.setSelection(2)
                            } else if (controlPlot.get(0).major_crop_condition_by_eye_observations.equals("Good")) {
                                spinner_major?.setSelection(3)
                            } else if (controlPlot.get(0).major_crop_condition_by_eye_observations.equals("Excellent")) {
                                spinner_major?.setSelection(4)
                            } else {
                                spinner_major?.setSelection(0)
                            }
                        }
                        // The inter crop spinner uses the same label-to-index order as the major
                        // crop spinner.
                        if (spinner_Inter != null && spinner_Inter!!.visibility == View.VISIBLE) {
                            if (controlPlot.get(0).inter_crop_condition_by_eye_observations.equals("Below Normal")) {
                                spinner_Inter?.setSelection(1)
                            } else if (controlPlot.get(0).inter_crop_condition_by_eye_observations.equals("Normal")) {
                                spinner_Inter?.setSelection(2)
                            } else if (controlPlot.get(0).inter_crop_condition_by_eye_observations.equals("Good")) {
                                spinner_Inter?.setSelection(3)
                            } else if (controlPlot.get(0).inter_crop_condition_by_eye_observations.equals("Excellent")) {
                                spinner_Inter?.setSelection(4)
                            } else {
                                spinner_Inter?.setSelection(0)
                            }
                        }
                    }
                    // This runs after the fields and spinners are set, whether or not a saved row
                    // was found.
                    updateShowingDetails()
                }, 100)
            })
            // The close runs on the worker thread as soon as the UI block is posted, possibly
            // before that block runs, so the posted code must use only the list already read and
            // never touch db.
            db.close()
        }).start()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val fragmentManager = fragmentManager

        val ft = fragmentManager!!.beginTransaction()
        if (isVisibleToUser) {
            // Attaching after a detach rebuilds the view, so the step redraws each time it becomes
            // visible. The fragment must already be added, or fragmentManager!! throws.
            ft.attach(this).commit()
        } else {
            ft.detach(this).commit()
        }
    }


    /********************************Shared Preference *********************/


    fun setDefaults(str_key: String?, value: String?) {
        // Visit_file_sharedpreferences is only assigned in getDefaults, so getDefaults must run
        // before this or the !! throws.
        ControlPlot_image_editor = Visit_file_sharedpreferences!!.edit()
        ControlPlot_image_editor!!.putString(str_key, value)
        // apply writes to disk in the background, but the new value can be read at once.
        ControlPlot_image_editor!!.apply()
    }

    fun removeDefaults(str_key: String?) {
        // commit writes synchronously, unlike the apply used in setDefaults.
        Visit_file_sharedpreferences!!.edit().remove(str_key).commit()
    }

    fun getDefaults(key: String?, context: Context?): String? {

        Visit_file_sharedpreferences = activity!!.getSharedPreferences(
            visit_mypreference,
            Context.MODE_PRIVATE
        )

        return Visit_file_sharedpreferences!!.getString(key, null)
    }

    /*************************************************/

    /*********************************** Image Base 64 Encode & Decode**********/
    //DECODING IMAGE
    fun decodeBase64(input: String?): Bitmap? {

        // Malformed input throws IllegalArgumentException.
        val decodedByte = Base64.decode(input, Base64.DEFAULT)
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory
            .decodeByteArray(decodedByte, 0, decodedByte.size)
    }

    private fun encodeImage(path: String?): String? {

        val imagefile: File? = File(path)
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
        // The image is always re-encoded as JPEG at full quality, whatever the source format.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()

        //encode image to base64 string
        Log.d("image_string", Base64.encodeToString(b, Base64.NO_WRAP))
        // NO_WRAP keeps the whole string on one line with no inserted newlines.
        return Base64.encodeToString(b, Base64.NO_WRAP)
    }
}
