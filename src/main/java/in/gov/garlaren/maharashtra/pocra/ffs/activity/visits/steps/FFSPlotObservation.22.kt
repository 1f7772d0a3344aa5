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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot
import kotlin.jvm.internal.Ref
import org.json.JSONException

/**
 * Stepper step for one plot observation. Each field without a suffix feeds a major_crop_* column,
 * and the matching field ending in 2 feeds the inter_crop_* column.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
        DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Read with ?. when saving, so a spinner that was never bound is saved as the literal text
     * "null" for both the id and the label.
     */
    private var spinner_Inter: Spinner? = null
    private var spinner_major: Spinner? = null

    private var ffsPlot: List<T_Offline_FFSPlot>? = null
    /**
     * Kept as text, and only the exact value "true" selects the update path. Any other value,
     * including null, inserts a new record.
     */
    private var is_inserted: String? = "false"

    private var sharedpreferences: SharedPreferences? = null

    /**
     * Name of the private SharedPreferences file that both save paths open.
     */
    private val mypreference: String

    /**
     * Preference key under which the number of rows returned by getAll("true") is stored after
     * each save.
     */
    private val ffsPlotSize: String

    /**
     * Ids left at 0 are written to the record unchanged; nothing here checks them before saving.
     */
    private var plot_id1: Int = 0
    private var visit_number1: Int = 0
    private var host_farmer_id1: Int = 0
    private var crop_id1: Int = 0
    private var schedule_id1: Int = 0
    private var schedule_date1: String? = null
    private var plot_name1: String? = null
    private var irrigationMethodId: Int = 0
    private var methodSowingID: Int = 0
    private var methodSowingID2: Int = 0
    private var varietyId: Int = 0
    private var varietyId2: Int = 0
    private var weedsTypeId: Int = 0
    private var rodentDamageId: Int = 0
    private var rodentDamageId2: Int = 0
    private var soilCondId: Int = 0
    private var weatherCondId: Int = 0
    private var windCondition: Int = 0
    private var rainfallCondId: Int = 0
    /**
     * Copied into the record as they are on every save, so they stay null until something assigns
     * them.
     */
    private var locationLatitude1: String? = null
    private var locationLongitude1: String? = null
    private var currentDateString: String? = null

    private var session: AppSession? = null

    //UI Component
    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null

    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var varietyEditText2: EditText? = null
    private var irrigationMethodDropTextView: TextView? = null

    private var heightEditText: EditText? = null
    private var heightEditText2: EditText? = null
    private var canopyEditText: EditText? = null
    private var canopyEditText2: EditText? = null

    private var branchesEditText: EditText? = null
    private var branchesEditText2: EditText? = null
    private var damageEditText: EditText? = null
    private var damageEditText2: EditText? = null


    private var sqrBranchesEditText: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var sqrDamageEditText: EditText? = null
    private var sqrDamageEditText2: EditText? = null

    private var budBranchesEditText: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var budDamageEditText: EditText? = null
    private var budDamageEditText2: EditText? = null

    private var flowerBranchesEditText: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var flowerDamageEditText: EditText? = null
    private var flowerDamageEditText2: EditText? = null

    private var fruitBranchesEditText: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var fruitDamageEditText: EditText? = null
    private var fruitDamageEditText2: EditText? = null

    private var podBranchesEditText: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var podDamageEditText: EditText? = null
    private var podDamageEditText2: EditText? = null

    private var bollBranchesEditText: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var bollDamageEditText: EditText? = null
    private var bollDamageEditText2: EditText? = null

    private var grainBranchesEditText: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var grainDamageEditText: EditText? = null
    private var grainDamageEditText2: EditText? = null

    private var insectPestsEditText: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText: EditText? = null
    private var pdRatioEditText2: EditText? = null

    private var weedsTypeDropTextView: TextView? = null

    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null

    private var soilCondDropTextView: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null


    /**
     * Keys for the last chosen weather, wind and rainfall values. Each id and its label are
     * written as a pair in the same edit.
     */
    private val pref_weather_condition_id: String
    private val pref_weather_condition: String

    private val pref_wind_condition_id: String
    private val pref_wind_condition: String


    private val pref_rainfall_condition_id: String
    private val pref_rainfall_condition: String

    // Saves the form's values as a plot record (update when already inserted, else insert)
    // and stores the resulting record count in the preferences.
    private fun Insert_FFSplot_lambda_64(fragment: FFSPlotObservation, major_other_variety: Ref.ObjectRef<String?>,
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
            Thread { Insert_FFS_Inter_Crop_lambda_65(this, inter_other_variety, editor, Is_complete) }.start()
        } catch (e: JSONException) {
            // Only JSONException is caught here. Any other exception thrown on this thread, such
            // as from a !! above, propagates and skips goToNextStep.
            e.printStackTrace()
        }
        // Runs as soon as the thread has started, so the stepper advances without waiting for the
        // record to be written.
        callback.goToNextStep()
    }
}
