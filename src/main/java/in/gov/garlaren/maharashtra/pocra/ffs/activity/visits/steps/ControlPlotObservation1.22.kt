package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot
import kotlin.jvm.internal.Ref
import org.json.JSONException

/**
 * Stepper step that records control plot observations for a major crop and an inter crop. Plain
 * field names feed the major crop columns and names ending in 2 feed the inter crop columns. As a
 * BlockingStep, it moves on through the callback passed to it.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    private var session: AppSession? = null

    private var spinner_major: Spinner? = null
    private var spinner_Inter: Spinner? = null

    /**
     * Capture location as text, copied to the row as is, so null stays null.
     */
    private var locationLatitude1: String? = null
    private var locationLongitude1: String? = null
    /**
     * Visit keys copied into every saved row. They stay 0 until set.
     */
    private var plot_id1: Int = 0
    private var host_farmer_id1: Int = 0
    private var schedule_id1: Int = 0
    private var crop_id1: Int = 0
    private var visit_number1: Int = 0
    private var schedule_date1: String? = null
    private var plot_name1: String? = null
    /**
     * Name of the preference file written by saves from this step.
     */
    private val mypreference: String
    /**
     * Preference key holding the row count from the last save.
     */
    private val controlPlotSize: String
    private var sharedpreferences: SharedPreferences? = null
    /**
     * Rows returned by getAll("true"), refreshed after every save.
     */
    private var controlPlot: List<T_Offline_ControlPlot>? = null
    private var currentDateString: String? = null
    /**
     * Only the exact text "true" makes the next save an update. Any other value, null included,
     * inserts a new row.
     */
    private var is_inserted: String? = "false"
    /**
     * Keys under which the last chosen weather, wind and rainfall are kept, each as an id and its
     * label.
     */
    private val pref_weather_condition_id: String
    private val pref_weather_condition: String
    private val pref_wind_condition_id: String
    private val pref_wind_condition: String
    private val pref_rainfall_condition_id: String
    private val pref_rainfall_condition: String

    private var bollBranchesEditText: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var bollDamageEditText: EditText? = null
    private var bollDamageEditText2: EditText? = null
    private var branchesEditText: EditText? = null
    private var branchesEditText2: EditText? = null
    private var budBranchesEditText: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var budDamageEditText: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var canopyEditText: EditText? = null
    private var canopyEditText2: EditText? = null
    private var damageEditText: EditText? = null
    private var damageEditText2: EditText? = null
    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    private var flowerBranchesEditText: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var flowerDamageEditText: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private var fruitBranchesEditText: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var fruitDamageEditText: EditText? = null
    private var fruitDamageEditText2: EditText? = null
    private var grainBranchesEditText: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var grainDamageEditText: EditText? = null
    private var grainDamageEditText2: EditText? = null
    private var heightEditText: EditText? = null
    private var heightEditText2: EditText? = null
    private var insectPestsEditText: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var irrigationMethodDropTextView: TextView? = null
    /**
     * Ids of dropdown choices. An id stays 0 when nothing was picked and is saved as 0.
     */
    private var irrigationMethodId: Int = 0
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var methodSowingID: Int = 0
    private var methodSowingID2: Int = 0
    private var naturalDefendersEditText: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var podBranchesEditText: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var podDamageEditText: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var rainfallCondId: Int = 0
    private var rainfallDropTextView: TextView? = null
    private var rodentDamageId: Int = 0
    private var rodentDamageId2: Int = 0
    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var soilCondId: Int = 0
    private var sqrBranchesEditText: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var sqrDamageEditText: EditText? = null
    private var sqrDamageEditText2: EditText? = null
    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var varietyEditText2: EditText? = null
    private var varietyId: Int = 0
    private var varietyId2: Int = 0
    private var weatherCondDropTextView: TextView? = null
    private var weatherCondId: Int = 0
    private var weedsTypeDropTextView: TextView? = null
    private var weedsTypeId: Int = 0
    private var windCondDropTextView: TextView? = null
    private var windCondition: Int = 0


    // Saves the control plot form to the local database (update when already inserted,
    // insert otherwise) and keeps the chosen weather, wind and rainfall in the preferences.
    private fun insertFfsPlotWorker(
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
        val T_Offline_ControlPlot1: T_Offline_ControlPlot = T_Offline_ControlPlot()

        // session must be set before this runs; otherwise !! throws NullPointerException on the
        // worker thread.
        T_Offline_ControlPlot1.user_id = observation.session!!.userId
        T_Offline_ControlPlot1.role_id = observation.session!!.userRoleId
        T_Offline_ControlPlot1.plot_id = observation.plot_id1
        T_Offline_ControlPlot1.visit_number = observation.visit_number1
        T_Offline_ControlPlot1.host_farmer_id = observation.host_farmer_id1
        T_Offline_ControlPlot1.crop_id = observation.crop_id1
        T_Offline_ControlPlot1.schedule_id = observation.schedule_id1
        T_Offline_ControlPlot1.plan_date = observation.schedule_date1
        T_Offline_ControlPlot1.plot_name = observation.plot_name1
        // Text is saved exactly as entered, so an empty box is stored as an empty string, not
        // null.
        T_Offline_ControlPlot1.major_crop_date_of_sowing =
            observation.dateTextView!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_date_of_sowing =
            observation.dateTextView2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_dayAfter_of_sowing =
            observation.daysAfterSowingTextView!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_dateAfter_of_sowing =
            observation.daysAfterSowingTextView2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_method_of_sowing_id =
            observation.methodSowingID
        T_Offline_ControlPlot1.major_crop_method_of_sowing =
            observation.methodDropTextView!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_method_of_sowing_id =
            observation.methodSowingID2
        T_Offline_ControlPlot1.inter_crop_method_of_sowing =
            observation.methodDropTextView2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_variety_id = observation.varietyId
        T_Offline_ControlPlot1.major_crop_variety =
            observation.varietyDropTextView!!.text.toString()
        T_Offline_ControlPlot1.major_crop_other_variety = majorOtherVariety.element
        T_Offline_ControlPlot1.inter_crop_variety_id = observation.varietyId2
        T_Offline_ControlPlot1.inter_crop_variety =
            observation.varietyDropTextView2!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_other_variety = interOtherVariety.element
        T_Offline_ControlPlot1.irrigation_method_id = observation.irrigationMethodId
        T_Offline_ControlPlot1.irrigation_method =
            observation.irrigationMethodDropTextView!!.text.toString()
        T_Offline_ControlPlot1.major_crop_vegetative_growth_height =
            observation.heightEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_vegetative_growth_height =
            observation.heightEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_vegetative_growth_canopy =
            observation.canopyEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_vegetative_growth_canopy =
            observation.canopyEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_branches =
            observation.branchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_branches =
            observation.branchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_branches_of_which_damaged =
            observation.damageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_branches_of_which_damaged =
            observation.damageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_flowering_stage_squares =
            observation.sqrBranchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_flowering_stage_squares =
            observation.sqrBranchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_flowering_stage_squares_of_which_damaged =
            observation.sqrDamageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_flowering_stage_squares_of_which_damaged =
            observation.sqrDamageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_flowering_stage_bud =
            observation.budBranchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_flowering_stage_bud =
            observation.budBranchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_flowering_stage_bud_of_which_damaged =
            observation.budDamageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_flowering_stage_bud_of_which_damaged =
            observation.budDamageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_flower =
            observation.flowerBranchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_flower =
            observation.flowerBranchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_flower_of_which_damaged =
            observation.flowerDamageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_flower_of_which_damaged =
            observation.flowerDamageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_fruiting =
            observation.fruitBranchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_fruiting =
            observation.fruitBranchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_fruiting_of_which_damaged =
            observation.fruitDamageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_fruiting_of_which_damaged =
            observation.fruitDamageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_pod =
            observation.podBranchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_pod =
            observation.podBranchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_pod_of_which_damaged =
            observation.podDamageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_pod_of_which_damaged =
            observation.podDamageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_boll =
            observation.bollBranchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_boll =
            observation.bollBranchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_boll_of_which_damaged =
            observation.bollDamageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_boll_of_which_damaged =
            observation.bollDamageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_ear_heads =
            observation.grainBranchesEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_ear_heads =
            observation.grainBranchesEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_ear_heads_of_which_damaged =
            observation.grainDamageEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_ear_heads_of_which_damaged =
            observation.grainDamageEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_insect_pests =
            observation.insectPestsEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_insect_pests =
            observation.insectPestsEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_number_of_natural_defenders =
            observation.naturalDefendersEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_number_of_natural_defenders =
            observation.naturalDefendersEditText2!!.text.toString()
        T_Offline_ControlPlot1.major_crop_pests_defenders_ratio =
            observation.pdRatioEditText!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_pests_defenders_ratio =
            observation.pdRatioEditText2!!.text.toString()
        T_Offline_ControlPlot1.weeds_types_and_intensity_id =
            observation.weedsTypeId
        T_Offline_ControlPlot1.weeds_types_and_intensity =
            observation.weedsTypeDropTextView!!.text.toString()
        T_Offline_ControlPlot1.major_crop_rodent_damage_id =
            observation.rodentDamageId
        T_Offline_ControlPlot1.major_crop_rodent_damage =
            observation.rodentDropTextView!!.text.toString()
        T_Offline_ControlPlot1.inter_crop_rodent_damage_id =
            observation.rodentDamageId2
        T_Offline_ControlPlot1.inter_crop_rodent_damage =
            observation.rodentDropTextView2!!.text.toString()
        T_Offline_ControlPlot1.soil_conditions_id = observation.soilCondId
        T_Offline_ControlPlot1.soil_conditions =
            observation.soilCondDropTextView!!.text.toString()
        T_Offline_ControlPlot1.weather_condition_id =
            observation.weatherCondId
        // The id and label are kept in the preferences as well as in the row. These puts take
        // effect only at the commit below.
        editor.putInt(
            observation.pref_weather_condition_id,
            observation.weatherCondId
        )
        T_Offline_ControlPlot1.weather_condition =
            observation.weatherCondDropTextView!!.text.toString()
        editor.putString(
            observation.pref_weather_condition,
            observation.weatherCondDropTextView!!.text.toString()
        )

        T_Offline_ControlPlot1.wind_condition_id =
            observation.windCondition
        editor.putInt(
            observation.pref_wind_condition_id,
            observation.windCondition
        )
        T_Offline_ControlPlot1.wind_condition =
            observation.windCondDropTextView!!.text.toString()
        editor.putString(
            observation.pref_wind_condition,
            observation.windCondDropTextView!!.text.toString()
        )
        T_Offline_ControlPlot1.rainfall_condition_id =
            observation.rainfallCondId
        editor.putInt(
            observation.pref_rainfall_condition_id,
            observation.rainfallCondId
        )
        T_Offline_ControlPlot1.rainfall_condition =
            observation.rainfallDropTextView!!.text.toString()

        editor.putString(
            observation.pref_rainfall_condition,
            observation.rainfallDropTextView!!.text.toString()
        )
        // With nothing selected, selectedItemId is AdapterView.INVALID_ROW_ID and selectedItem is
        // null. With a null spinner the ?. chain yields null. Calling toString on null gives the
        // text "null", so these columns never receive a real null.
        T_Offline_ControlPlot1.major_crop_condition_by_eye_observations_id =
            observation.spinner_major?.selectedItemId.toString()
        T_Offline_ControlPlot1.major_crop_condition_by_eye_observations =
            observation.spinner_major?.selectedItem.toString()
        T_Offline_ControlPlot1.inter_crop_condition_by_eye_observations_id =
            observation.spinner_Inter?.selectedItemId.toString()
        T_Offline_ControlPlot1.inter_crop_condition_by_eye_observations =
            observation.spinner_Inter?.selectedItem.toString()
        // isComplete is stored exactly as the caller passed it.
        T_Offline_ControlPlot1.is_complete = isComplete
        T_Offline_ControlPlot1.lat = observation.locationLatitude1
        T_Offline_ControlPlot1.lon = observation.locationLongitude1
        T_Offline_ControlPlot1.capture_date_time = observation.currentDateString
        // commit writes synchronously, so the weather, wind and rainfall choices are saved before
        // the database write and stay saved even if that write throws.
        editor.commit()
        // Kotlin == on strings compares content and is null safe, so a null flag takes the insert
        // branch.
        if (observation.is_inserted == "true") {
            // Arguments must follow the DAO update signature exactly. They mirror the values set
            // on T_Offline_ControlPlot1 above, starting from the two sowing dates.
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
            db.t_offline_controlPlotDAO().insertOnlySingle(T_Offline_ControlPlot1)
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
                insertFfsInterCropWorker(observation, interOtherVariety, editor, isComplete)
            }
            Worker.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs right after the thread starts and does not wait for it, so the next step can
        // appear before the row is written.
        callback.goToNextStep()
    }
}
