package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot

/**
 * Form step for control plot observations. Each field ending in 2 holds the inter crop value, and
 * its counterpart without the suffix holds the major crop value.
 */
public class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    /**
     * Each id is kept next to the label shown in its drop-down text view. 0 is the unset value,
     * and loading maps any negative stored id to it.
     */
    private var varietyId: Int = 0
    private var varietyId2: Int = 0
    private var weatherCondId: Int = 0
    private var windCondition: Int = 0
    private var wind_condition1: String? = null
    private var rainfallCondId: Int = 0
    private var rainfall_condition1: String? = null
    private var weather_condition1: String? = null
    private var methodSowingID: Int = 0
    private var methodSowingID2: Int = 0
    private var irrigationMethodId: Int = 0

    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var weatherCondDropImageView: ImageView? = null
    private var windCondDropImageView: ImageView? = null
    private var rainfallDropImageView: ImageView? = null
    private var varietyDropTextView: TextView? = null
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
    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var weedsTypeDropTextView: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var rodentDamageId: Int = 0
    private var rodentDamageId2: Int = 0
    private var weedsTypeId: Int = 0
    private var soilCondId: Int = 0
    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null


    private var spinner_major: Spinner? = null
    private var spinner_Inter: Spinner? = null

    /**
     * ffs_plot_data_Bind reads into a local of the same name and never assigns this field.
     */
    private var controlPlot: List<out T_Offline_ControlPlot>? = null
    private var sharedpreferences: SharedPreferences? = null

    private val pref_weather_condition_id: String
    private val pref_weather_condition: String
    private val pref_wind_condition_id: String
    private val pref_wind_condition: String
    private val pref_rainfall_condition_id: String
    private val pref_rainfall_condition: String
    private var is_inserted: String? = null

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
}
