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

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    private var dateTextView: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var methodDropTextView: TextView? = null
    private var varietyDropTextView: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null
    private var weedsTypeDropTextView: TextView? = null
    private var rodentDropTextView: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var spinner_major: Spinner? = null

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
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null

    private var session: AppSession? = null
    /**
     * These ids stay 0 until they are assigned. A save made before that writes 0 for each of them.
     */
    private var plot_id1 = 0
    private var plot_name1: String? = null
    private var host_farmer_id1 = 0
    private var visit_number1 = 0
    private var crop_id1 = 0
    private var schedule_id1 = 0
    private var schedule_date1: String? = null

    private var ffsPlot: List<T_Offline_FFSPlot>? = null
    private var sharedpreferences: SharedPreferences? = null
    private var locationLatitude1: String? = null
    private var locationLongitude1: String? = null
    private val mypreference: String
    private val ffsPlotSize: String
    private var currentDateString: String? = null
    private val pref_weather_condition_id: String
    private val pref_weather_condition: String
    private val pref_wind_condition_id: String
    private val pref_wind_condition: String
    private val pref_rainfall_condition_id: String
    private val pref_rainfall_condition: String
    private var methodSowingID = 0
    private var varietyId = 0
    private var irrigationMethodId = 0
    private var weedsTypeId = 0
    private var rodentDamageId = 0
    private var soilCondId = 0
    private var weatherCondId = 0
    private var windCondition = 0
    private var rainfallCondId = 0
    /**
     * A string flag rather than a Boolean, compared against "true". Any value other than "true"
     * leads to an insert.
     */
    private var is_inserted: String? = "false"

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
}
