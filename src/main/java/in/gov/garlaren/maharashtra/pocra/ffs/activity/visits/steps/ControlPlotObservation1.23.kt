package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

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

/**
 * Stepper step for a control plot visit that collects inter-crop observations and saves them to
 * the offline table. Visit fields here feed every saved record, so they must be set before saving.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    //Inter crop Observations
    private var spinner_Inter: Spinner? = null

    private var session: AppSession? = null

    /**
     * Identifiers of the plot visit being recorded. They go into a new record only; the update
     * path does not rewrite them.
     */
    private var plot_id1 = 0
    private var visit_number1 = 0
    private var host_farmer_id1 = 0
    private var crop_id1 = 0
    private var schedule_id1 = 0
    private var plot_name1: String? = null
    private var schedule_date1: String? = null

    // Date in Observed text box
    private var currentDateString: String? = null

    // Sowing
    private var methodSowingID2 = 0
    private var varietyId2 = 0
    private var irrigationMethodId = 0

    // Weeds
    private var weedsTypeId = 0

    // Rodent Damage
    private var rodentDamageId2 = 0

    // Soil Condition
    private var soilCondId = 0

    // Weather Condition
    private var weatherCondId = 0

    // Wind Condition
    private var windCondition = 0

    // Inside Layout Observed on
    private var dateTextView2: TextView? = null

    // Inside Layout days after sowing
    private var daysAfterSowingTextView2: TextView? = null

    // Method Dropdown
    private var methodDropTextView2: TextView? = null

    // Variety Dropdown
    private var varietyDropTextView2: TextView? = null

    // Irrigation
    private var irrigationMethodDropTextView: TextView? = null

    // Height
    private var heightEditText2: EditText? = null

    // Canopy
    private var canopyEditText2: EditText? = null

    // Branches
    private var branchesEditText2: EditText? = null

    // Damage Edittext
    private var damageEditText2: EditText? = null

    // Squares
    private var sqrBranchesEditText2: EditText? = null

    // Damage SQRText
    private var sqrDamageEditText2: EditText? = null

    // Bud
    private var budBranchesEditText2: EditText? = null

    // Damage BudText
    private var budDamageEditText2: EditText? = null

    // Flower
    private var flowerBranchesEditText2: EditText? = null

    // Damage FlowerText
    private var flowerDamageEditText2: EditText? = null


    //Boll Edittext
    private var bollBranchesEditText2: EditText? = null

    // Damage BollText
    private var bollDamageEditText2: EditText? = null

    // Pod
    private var podBranchesEditText2: EditText? = null

    // Damage PodText
    private var podDamageEditText2: EditText? = null

    // Fruit
    private var fruitBranchesEditText2: EditText? = null

    // Damage FruitText
    private var fruitDamageEditText2: EditText? = null

    // Grain
    private var grainBranchesEditText2: EditText? = null

    // Damage grainText
    private var grainDamageEditText2: EditText? = null

    // Insect Pests
    private var insectPestsEditText2: EditText? = null

    // Natural Defenders
    private var naturalDefendersEditText2: EditText? = null

    // PDRatio
    private var pdRatioEditText2: EditText? = null

    // Weeds Dropdown
    private var weedsTypeDropTextView: TextView? = null

    // Rodent Damage
    private var rodentDropTextView2: TextView? = null

    // Soil Condition
    private var soilCondDropTextView: TextView? = null

    // Weather Condition
    private var weatherCondDropTextView: TextView? = null

    // Wind Condition
    private var windCondDropTextView: TextView? = null

    // Rainfall Condition
    private var rainfallDropTextView: TextView? = null

    /**
     * Empty strings are stored as latitude and longitude when no location has been captured.
     */
    private var locationLatitude1 = ""
    private var locationLongitude1 = ""

    // Observed Rainfall
    private var rainfallCondId = 0

    // SharedPreff
    private var sharedpreferences: SharedPreferences? = null

    /**
     * Rows from getAll("true") after the last save. Its size is what gets written under
     * controlPlotSize.
     */
    private var controlPlot: List<T_Offline_ControlPlot?>? = null
    /**
     * Kept as a string. Only the exact value "true" selects the update path; null or any other
     * value inserts a new row.
     */
    private var is_inserted: String? = null

    // Preference file name and keys
    private val mypreference: String
    /**
     * Assigned once at construction and used as SharedPreferences keys when saving, so renaming
     * any of them orphans values already stored under the old key.
     */
    private val controlPlotSize: String
    private val pref_weather_condition_id: String
    private val pref_weather_condition: String
    private val pref_wind_condition_id: String
    private val pref_wind_condition: String
    private val pref_rainfall_condition_id: String
    private val pref_rainfall_condition: String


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
        val session1 = fragment.session
        controlPlotRecord.setRole_id(session1!!.getUserRoleId())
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
        // Mode 0 is Context.MODE_PRIVATE. This throws if the fragment is no longer attached to an
        // activity.
        fragment.sharedpreferences =
            fragment.activity!!.getSharedPreferences(fragment.mypreference, 0)
        val shr_editor = fragment.sharedpreferences!!.edit()
        shr_editor.putInt(fragment.controlPlotSize, fragment.controlPlot!!.size)
        // commit, not apply, so the read in the log line below already sees the new size.
        shr_editor.commit()
        Log.d("controlPlotSize", fragment.sharedpreferences!!.getInt(fragment.controlPlotSize, 0).toString())


        // Closed only after the count has been read, since getAll needs the open database.
        appDatabase.close()
    }

}
