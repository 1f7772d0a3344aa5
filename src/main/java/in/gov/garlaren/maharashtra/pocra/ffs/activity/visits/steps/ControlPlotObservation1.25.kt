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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot
import kotlin.jvm.internal.Ref

// Control plot observation step: gathers the observation form fields into a
// control plot record and saves it to the local database and to shared preferences.
class ControlPlotObservation1 : Fragment(), BlockingStep,
    ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener{

    private var sharedpreferences: SharedPreferences? = null

    private lateinit var mypreference: String
    private var controlPlot: List<T_Offline_ControlPlot>? = null
    private lateinit var controlPlotSize: String

    private var session: AppSession? = null
    private var currentDateString: String? = null
    private var locationLatitude1: String? = null
    private var locationLongitude1: String? = null

    private var dateTextView: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var plot_id1: Int = 0
    private var visit_number1: Int = 0
    private var host_farmer_id1: Int = 0
    private var crop_id1: Int = 0
    private var schedule_id1: Int = 0
    private var schedule_date1: String? = null
    private var plot_name1: String? = null


    private var methodDropTextView: TextView? = null
    private var varietyDropTextView: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null

    private var methodSowingID: Int = 0
    private var varietyId: Int = 0
    private var irrigationMethodId: Int = 0

    private var heightEditText: EditText? = null
    private var canopyEditText: EditText? = null
    private var branchesEditText: EditText? = null
    private var damageEditText: EditText? = null
    private var sqrBranchesEditText: EditText? = null
    private var sqrDamageEditText: EditText? = null
    private var budBranchesEditText: EditText? = null
    private var budDamageEditText: EditText? = null
    private var flowerBranchesEditText: EditText? = null
    private var flowerDamageEditText: EditText? = null
    private var fruitBranchesEditText: EditText? = null
    private var fruitDamageEditText: EditText? = null
    private var podBranchesEditText: EditText? = null
    private var podDamageEditText: EditText? = null
    private var bollBranchesEditText: EditText? = null
    private var bollDamageEditText: EditText? = null
    private var grainBranchesEditText: EditText? = null
    private var grainDamageEditText: EditText? = null
    private var insectPestsEditText: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var pdRatioEditText: EditText? = null

    private var weedsTypeDropTextView: TextView? = null
    private var rodentDropTextView: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var weedsTypeId: Int = 0
    private var rodentDamageId: Int = 0
    private var soilCondId: Int = 0
    private var spinner_major: Spinner? = null

    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null

    private var weatherCondId: Int = 0
    private var windCondition: Int = 0
    private var rainfallCondId: Int = 0

    private lateinit var pref_weather_condition_id: String
    private lateinit var pref_weather_condition: String
    private lateinit var pref_wind_condition_id: String
    private lateinit var pref_wind_condition: String
    private lateinit var pref_rainfall_condition_id: String
    private lateinit var pref_rainfall_condition: String
    /**
     * Holds "true" once this fragment has written its row. Any other value, including null, sends
     * the next save down the insert path.
     */
    private var is_inserted: String? = null

    companion object {

        /**
         * Builds one control plot record from the current form, stores the weather, wind and
         * rainfall choices in the caller's editor, then inserts or updates the local row and saves
         * the new row count to preferences. Every view field and lateinit key of the fragment must
         * be set before the call, or the non-null assertions and lateinit reads throw.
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
}
