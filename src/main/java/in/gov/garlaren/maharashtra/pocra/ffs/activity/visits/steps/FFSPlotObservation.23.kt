package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot
import kotlin.jvm.internal.Ref

// Observation step of an FFS plot visit. Keeps the state of the inter-crop
// observation form and saves those observations to the local database,
// then refreshes the stored plot count.
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private val pref_rainfall_condition_id = ""


    private val pref_rainfall_condition = ""


    private val pref_wind_condition_id = ""


    private val pref_wind_condition = ""

    private val pref_weather_condition_id = ""


    private val pref_weather_condition = ""

    private val ffsPlotSize = ""

    private var sharedpreferences: SharedPreferences? = null

    private var ffsPlot: List<T_Offline_FFSPlot>? = null

    private var session: AppSession? = null
    private var spinner_Inter: Spinner? = null
    /**
     * The selection ids stay 0 until a choice is made, and 0 is then saved as the id.
     */
    private var weatherCondId: Int = 0
    private var windCondition: Int = 0
    private var rainfallCondId: Int = 0
    private var soilCondId: Int = 0
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var irrigationMethodId: Int = 0
    private var irrigationMethodDropTextView: TextView? = null
    private var rodentDamageId2: Int = 0
    private var rodentDropTextView2: TextView? = null
    private var weedsTypeId: Int = 0
    private var weedsTypeDropTextView: TextView? = null
    private var methodSowingID2: Int = 0
    private var varietyId2: Int = 0
    private var heightEditText2: EditText? = null
    private var canopyEditText2: EditText? = null
    private var branchesEditText2: EditText? = null
    private var damageEditText2: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var sqrDamageEditText2: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var fruitDamageEditText2: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var bollDamageEditText2: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var grainDamageEditText2: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var currentDateString: String? = null
    private val mypreference = ""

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
            var T_Offline_FFSPlot1 = T_Offline_FFSPlot()
            T_Offline_FFSPlot1.user_id = fragment.session!!.userId
            T_Offline_FFSPlot1.role_id = fragment.session!!.userRoleId
            T_Offline_FFSPlot1.plot_id = fragment.plot_id1

            T_Offline_FFSPlot1.visit_number = fragment.visit_number1
            T_Offline_FFSPlot1.host_farmer_id = fragment.host_farmer_id1
            T_Offline_FFSPlot1.crop_id = fragment.crop_id1
            T_Offline_FFSPlot1.schedule_id = fragment.schedule_id1
            T_Offline_FFSPlot1.plan_date = fragment.schedule_date1
            T_Offline_FFSPlot1.plot_name = fragment.plot_name1
            // Form fields are saved as their raw text with no parsing or range checks, so an empty
            // field is stored as an empty string.
            T_Offline_FFSPlot1.inter_crop_date_of_sowing = fragment.dateTextView2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_dateAfter_of_sowing =
                fragment.daysAfterSowingTextView2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_method_of_sowing_id = fragment.methodSowingID2
            T_Offline_FFSPlot1.inter_crop_method_of_sowing =
                fragment.methodDropTextView2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_variety_id = fragment.varietyId2
            T_Offline_FFSPlot1.inter_crop_variety = fragment.varietyDropTextView2!!.text.toString()

            // The other-variety text arrives through a Ref so the caller's current value is read
            // at save time; it may be null and is then stored as null.
            T_Offline_FFSPlot1.inter_crop_other_variety = interOtherVariety.element
            T_Offline_FFSPlot1.irrigation_method_id = fragment.irrigationMethodId
            T_Offline_FFSPlot1.irrigation_method =
                fragment.irrigationMethodDropTextView!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_vegetative_growth_height =
                fragment.heightEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_vegetative_growth_canopy =
                fragment.canopyEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_branches = fragment.branchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_branches_of_which_damaged =
                fragment.damageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_flowering_stage_squares =
                fragment.sqrBranchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_flowering_stage_squares_of_which_damaged =
                fragment.sqrDamageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_flowering_stage_bud =
                fragment.budBranchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_flowering_stage_bud_of_which_damaged =
                fragment.budDamageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_flower =
                fragment.flowerBranchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_flower_of_which_damaged =
                fragment.flowerDamageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_fruiting =
                fragment.fruitBranchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_fruiting_of_which_damaged =
                fragment.fruitDamageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_pod =
                fragment.podBranchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_pod_of_which_damaged =
                fragment.podDamageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_boll =
                fragment.bollBranchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_boll_of_which_damaged =
                fragment.bollDamageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_ear_heads =
                fragment.grainBranchesEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_ear_heads_of_which_damaged =
                fragment.grainDamageEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_insect_pests =
                fragment.insectPestsEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_number_of_natural_defenders =
                fragment.naturalDefendersEditText2!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_pests_defenders_ratio =
                fragment.pdRatioEditText2!!.text.toString()
            T_Offline_FFSPlot1.weeds_types_and_intensity_id = fragment.weedsTypeId
            T_Offline_FFSPlot1.weeds_types_and_intensity =
                fragment.weedsTypeDropTextView!!.text.toString()
            T_Offline_FFSPlot1.inter_crop_rodent_damage_id = fragment.rodentDamageId2
            T_Offline_FFSPlot1.inter_crop_rodent_damage =
                fragment.rodentDropTextView2!!.text.toString()
            T_Offline_FFSPlot1.soil_conditions_id = fragment.soilCondId
            T_Offline_FFSPlot1.soil_conditions = fragment.soilCondDropTextView!!.text.toString()

            T_Offline_FFSPlot1.weather_condition_id = fragment.weatherCondId
            // Each condition is written both to the record and to the preference editor, as its id
            // and as its label, so the preference values match the last saved record.
            editor!!.putInt(fragment.pref_weather_condition_id, fragment.weatherCondId)
            T_Offline_FFSPlot1.weather_condition =
                fragment.weatherCondDropTextView!!.text.toString()
            editor!!.putString(
                fragment.pref_weather_condition,
                fragment.weatherCondDropTextView!!.text.toString()
            )

            T_Offline_FFSPlot1.wind_condition_id = fragment.windCondition
            editor!!.putInt(fragment.pref_wind_condition_id, fragment.windCondition)
            T_Offline_FFSPlot1.wind_condition =
                fragment.windCondDropTextView!!.text.toString()
            editor!!.putString(
                fragment.pref_wind_condition,
                fragment.windCondDropTextView!!.text.toString()
            )

            T_Offline_FFSPlot1.rainfall_condition_id = fragment.rainfallCondId
            editor!!.putInt(fragment.pref_rainfall_condition_id, fragment.rainfallCondId)
            T_Offline_FFSPlot1.rainfall_condition =
                fragment.rainfallDropTextView!!.text.toString()
            editor!!.putString(
                fragment.pref_rainfall_condition,
                fragment.rainfallDropTextView!!.text.toString()
            )

            // Only the insert path sets these two major-crop fields; updateInterCrop receives no
            // major-crop values, so an update leaves whatever the row already holds.
            T_Offline_FFSPlot1.major_crop_condition_by_eye_observations_id = "0"
            T_Offline_FFSPlot1.major_crop_condition_by_eye_observations = "Select"
            // With a null spinner the safe call yields null, and toString() turns it into the text
            // "null", which is then stored as the id and label.
            T_Offline_FFSPlot1.inter_crop_condition_by_eye_observations_id =
                fragment.spinner_Inter?.selectedItemId.toString()
            T_Offline_FFSPlot1.inter_crop_condition_by_eye_observations =
                fragment.spinner_Inter?.selectedItem.toString()
            T_Offline_FFSPlot1.is_complete = isComplete
            // Location stays null until it is assigned, and a null latitude or longitude is saved
            // as-is.
            T_Offline_FFSPlot1.lat = fragment.locationLatitude1
            T_Offline_FFSPlot1.lon = fragment.locationLongitude1
            // The capture time is whatever currentDateString holds at save time; it may be null.
            T_Offline_FFSPlot1.capture_date_time = fragment.currentDateString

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
                db.t_offline_ffsPlotDAO().insertOnlySingle(T_Offline_FFSPlot1)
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
     * Sent unchanged with both the insert and the update.
     */
    private var locationLatitude1: String? = null
    private var locationLongitude1: String? = null

    private var host_farmer_id1: Int = 0
    /**
     * Holds "" until the first save and "true" afterwards. Only the exact text "true" selects the
     * update path, so the first save by a fresh instance always inserts.
     */
    private var is_inserted: String =""
    private var plot_id1: Int = 0
    private var plot_name1: String? = null
    private var crop_id1: Int = 0
    private var visit_number1: Int = 0
    private var schedule_date1: String? = null
    private var schedule_id1: Int = 0
}
