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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot

// This excerpt holds the part of FFSPlotObservation that loads saved plot observations from the local
// database on a background thread and fills the form fields, spinners and condition selectors with them.
// Members used here but declared in other parts of the class:
//   private fun updateShowingDetails()
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    // UI elements
    private var dateTextView: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var methodDropTextView: TextView? = null
    private var varietyDropTextView: TextView? = null
    private var varietyEditText: EditText? = null

    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var varietyEditText2: EditText? = null

    private var irrigationMethodDropTextView: TextView? = null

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

    private var weedsTypeDropTextView: TextView? = null
    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var weatherCondDropImageView: ImageView? = null
    private var windCondDropImageView: ImageView? = null
    private var rainfallDropImageView: ImageView? = null
    private var spinner_major: Spinner? = null
    private var spinner_Inter: Spinner? = null

    // values
    private var irrigationMethodId: Int = 0
    private var varietyId: Int = 0
    private var varietyId2: Int = 0
    private var methodSowingID: Int = 0
    private var methodSowingID2: Int = 0
    private var weedsTypeId: Int = 0
    private var rodentDamageId: Int = 0
    private var rodentDamageId2: Int = 0
    private var soilCondId: Int = 0
    private var weatherCondId: Int = 0
    private var windCondition: Int = 0
    private var rainfallCondId: Int = 0
    private var weather_condition1: String? = null
    private var wind_condition1: String? = null
    private var rainfall_condition1: String? = null

    // shared preferences
    private var sharedpreferences: SharedPreferences? = null

    // preference keys, assigned where the class is initialised
    private val pref_weather_condition_id: String
    private val pref_weather_condition: String
    private val pref_wind_condition_id: String
    private val pref_wind_condition: String
    private val pref_rainfall_condition_id: String
    private val pref_rainfall_condition: String
    private var ffsPlot: List<T_Offline_FFSPlot>? = null
    private var is_inserted: String? = "false"

    /**
     * Loads the saved offline plot observation and copies it into this step's form, ids and
     * condition spinners. Only the first row returned by getFFSPlot() is used. When no row is
     * returned the form is left unchanged and is_inserted stays "false".
     */
    private fun ffs_plot_data_Bind() {

        // The query runs on this worker thread so the UI thread is not held up while the database
        // is read. Every view update is posted back to the UI thread below.
        val thread = Thread(Runnable {

            val database = AppDelegate.getInstance(activity).appDatabase
            // This local list shadows the ffsPlot field, so the field is not updated by this
            // method. All reads inside the posted runnable use this local copy.
            val ffsPlot: List<T_Offline_FFSPlot> = database.t_offline_ffsPlotDAO().getFFSPlot()
            // the form is filled on the UI thread, shortly after the query finishes
            activity?.runOnUiThread {
                // Handler() with no looper argument binds to the current thread's looper. It is
                // created inside runOnUiThread, so the delayed runnable also runs on the UI
                // thread.
                val postDelayed = Handler()
                // The 100 ms delay puts the fill after anything already queued on the UI thread,
                // so these values are written after it.
                postDelayed.postDelayed(object : Runnable
                {
                    override fun run() {

                        // An empty result skips the whole block, including updateShowingDetails().
                        if (ffsPlot!!.size > 0)
                        {
                            // is_inserted is a String flag, so it must be compared as "true" or
                            // "false", not as a Boolean.
                            is_inserted = "true"

                            // Every view is dereferenced with !!, so each of these views must
                            // exist before this runnable runs, or it throws.
                            dateTextView!!.text = ffsPlot!![0].major_crop_date_of_sowing
                            dateTextView2!!.text = ffsPlot!![0].inter_crop_date_of_sowing

                            daysAfterSowingTextView!!.text = ffsPlot!![0].major_crop_dayAfter_of_sowing
                            daysAfterSowingTextView2!!.text = ffsPlot!![0].inter_crop_dateAfter_of_sowing

                            // A negative stored id is clamped to 0, so 0 is the only "nothing
                            // selected" value the rest of the step sees. For example, -1 becomes 0
                            // and 5 stays 5. The same rule is applied to every *_id below.
                            methodSowingID = if (ffsPlot!![0].major_crop_method_of_sowing_id >= 0) ffsPlot!![0].major_crop_method_of_sowing_id else 0
                            // The label is copied as stored, even when its id was clamped, so the
                            // shown text and the id can disagree for negative ids.
                            methodDropTextView!!.text = ffsPlot!![0].major_crop_method_of_sowing
                            methodSowingID2 = if (ffsPlot!![0].inter_crop_method_of_sowing_id >= 0) ffsPlot!![0].inter_crop_method_of_sowing_id else 0
                            methodDropTextView2!!.text = ffsPlot!![0].inter_crop_method_of_sowing

                            varietyId = if (ffsPlot!![0].major_crop_variety_id >= 0) ffsPlot!![0].major_crop_variety_id else 0
                            varietyDropTextView!!.text = ffsPlot!![0].major_crop_variety
                            varietyEditText!!.setText(ffsPlot!![0].major_crop_other_variety)
                            varietyId2 = if (ffsPlot!![0].inter_crop_variety_id >= 0) ffsPlot!![0].inter_crop_variety_id else 0
                            varietyDropTextView2!!.text = ffsPlot!![0].inter_crop_variety
                            varietyEditText2!!.setText(ffsPlot!![0].inter_crop_other_variety)

                            irrigationMethodId = if (ffsPlot!![0].irrigation_method_id >= 0) ffsPlot!![0].irrigation_method_id else 0
                            irrigationMethodDropTextView!!.text = ffsPlot!![0].irrigation_method

                            heightEditText!!.setText(ffsPlot!![0].major_crop_vegetative_growth_height)
                            heightEditText2!!.setText(ffsPlot!![0].inter_crop_vegetative_growth_height)

                            canopyEditText!!.setText(ffsPlot!![0].major_crop_vegetative_growth_canopy)
                            canopyEditText2!!.setText(ffsPlot!![0].inter_crop_vegetative_growth_canopy)

                            branchesEditText!!.setText(ffsPlot!![0].major_crop_branches)
                            branchesEditText2!!.setText(ffsPlot!![0].inter_crop_branches)

                            damageEditText!!.setText(ffsPlot!![0].major_crop_branches_of_which_damaged)
                            damageEditText2!!.setText(ffsPlot!![0].inter_crop_branches_of_which_damaged)

                            sqrBranchesEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_squares)
                            sqrBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_squares)

                            sqrDamageEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_squares_of_which_damaged)
                            sqrDamageEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_squares_of_which_damaged)

                            budBranchesEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_bud)
                            budBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_bud)

                            budDamageEditText!!.setText(ffsPlot!![0].major_crop_flowering_stage_bud_of_which_damaged)
                            budDamageEditText2!!.setText(ffsPlot!![0].inter_crop_flowering_stage_bud_of_which_damaged)

                            flowerBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_flower)
                            flowerBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_flower)

                            flowerDamageEditText!!.setText(ffsPlot!![0].major_crop_number_of_flower_of_which_damaged)
                            flowerDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_flower_of_which_damaged)

                            fruitBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_fruiting)
                            fruitBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_fruiting)

                            fruitDamageEditText!!.setText(ffsPlot!![0].major_crop_number_fruiting_of_which_damaged)
                            fruitDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_fruiting_of_which_damaged)

                            podBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_pod)
                            podBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_pod)

                            podDamageEditText!!.setText(ffsPlot!![0].major_crop_number_pod_of_which_damaged)
                            podDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_pod_of_which_damaged)

                            bollBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_boll)
                            bollBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_boll)

                            bollDamageEditText!!.setText(ffsPlot!![0].major_crop_number_boll_of_which_damaged)
                            bollDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_boll_of_which_damaged)

                            grainBranchesEditText!!.setText(ffsPlot!![0].major_crop_number_of_ear_heads)
                            grainBranchesEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_ear_heads)

                            grainDamageEditText!!.setText(ffsPlot!![0].major_crop_number_ear_heads_of_which_damaged)
                            grainDamageEditText2!!.setText(ffsPlot!![0].inter_crop_number_ear_heads_of_which_damaged)

                            insectPestsEditText!!.setText(ffsPlot!![0].major_crop_number_of_insect_pests)
                            insectPestsEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_insect_pests)

                            naturalDefendersEditText!!.setText(ffsPlot!![0].major_crop_number_of_natural_defenders)
                            naturalDefendersEditText2!!.setText(ffsPlot!![0].inter_crop_number_of_natural_defenders)

                            pdRatioEditText!!.setText(ffsPlot!![0].major_crop_pests_defenders_ratio)
                            pdRatioEditText2!!.setText(ffsPlot!![0].inter_crop_pests_defenders_ratio)

                            weedsTypeId = if (ffsPlot!![0].weeds_types_and_intensity_id >= 0) ffsPlot!![0].weeds_types_and_intensity_id else 0
                            weedsTypeDropTextView!!.text = ffsPlot!![0].weeds_types_and_intensity

                            rodentDamageId = if (ffsPlot!![0].major_crop_rodent_damage_id >= 0) ffsPlot!![0].major_crop_rodent_damage_id else 0
                            rodentDropTextView!!.text = ffsPlot!![0].major_crop_rodent_damage
                            rodentDamageId2 = if (ffsPlot!![0].inter_crop_rodent_damage_id >= 0) ffsPlot!![0].inter_crop_rodent_damage_id else 0
                            rodentDropTextView2!!.text = ffsPlot!![0].inter_crop_rodent_damage

                            soilCondId = if (ffsPlot!![0].soil_conditions_id >= 0) ffsPlot!![0].soil_conditions_id else 0
                            soilCondDropTextView!!.text = ffsPlot!![0].soil_conditions
                            weatherCondId = if (ffsPlot!![0].weather_condition_id >= 0) ffsPlot!![0].weather_condition_id else 0
                            weatherCondDropTextView!!.text = ffsPlot!![0].weather_condition
                            windCondition = if (ffsPlot!![0].wind_condition_id >= 0) ffsPlot!![0].wind_condition_id else 0
                            windCondDropTextView!!.text = ffsPlot!![0].wind_condition
                            rainfallCondId = if (ffsPlot!![0].rainfall_condition_id >= 0) ffsPlot!![0].rainfall_condition_id else 0
                            rainfallDropTextView!!.text = ffsPlot!![0].rainfall_condition

                            // The shared-preference values are read after the database values on
                            // purpose, so a stored preference overrides the weather, wind and
                            // rainfall loaded above. An empty string, which is also the default
                            // for a missing key, means no preference is stored, and the database
                            // value is kept.
                            weather_condition1 = sharedpreferences!!.getString(pref_weather_condition, "")
                            wind_condition1 = sharedpreferences!!.getString(pref_wind_condition, "")
                            rainfall_condition1 = sharedpreferences!!.getString(pref_rainfall_condition, "")
                            if (weather_condition1 != "") {
                                // If the text is stored but its id is not, the id falls back to 0.
                                weatherCondId = sharedpreferences!!.getInt(pref_weather_condition_id, 0)
                                weatherCondDropTextView!!.text = weather_condition1
                                // A value taken from preferences locks the field: the text view is
                                // disabled and its drop-down icon is hidden. INVISIBLE hides the
                                // icon but keeps its layout space, so the row does not shift.
                                weatherCondDropTextView!!.isEnabled = false
                                weatherCondDropImageView!!.visibility = View.INVISIBLE
                            }
                            // Same override and lock as for weather, keyed on the wind preference.
                            if (wind_condition1 != "") {
                                windCondition = sharedpreferences!!.getInt(pref_wind_condition_id, 0)
                                windCondDropTextView!!.text = wind_condition1
                                windCondDropTextView!!.isEnabled = false
                                windCondDropImageView!!.visibility = View.INVISIBLE
                            }
                            // Same override and lock as for weather, keyed on the rainfall
                            // preference.
                            if (rainfall_condition1 != "") {
                                rainfallCondId = sharedpreferences!!.getInt(pref_rainfall_condition_id, 0)
                                rainfallDropTextView!!.text = rainfall_condition1
                                rainfallDropTextView!!.isEnabled = false
                                rainfallDropImageView!!.visibility = View.INVISIBLE
                            }

                            // The stored text is matched exactly and case-sensitively to spinner
                            // positions 1 to 4: "Below Normal" is 1, "Normal" is 2, "Good" is 3
                            // and "Excellent" is 4. Any other value, including an empty one,
                            // leaves the spinner where it was. These positions have to match the
                            // order of the spinner's entries.
                            if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Below Normal")) {
                                // The null checks let the fill go on when this spinner has not
                                // been created. In that case the other fields are still filled and
                                // only the selection is skipped.
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(1)
                                }
                            } else if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Normal")) {
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(2)
                                }
                            } else if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Good")) {
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(3)
                                }
                            } else if (ffsPlot!![0].major_crop_condition_by_eye_observations.equals("Excellent")) {
                                if (spinner_major != null) {
                                    spinner_major!!.setSelection(4)
                                }
                            }

                            // Same text-to-position mapping as the major crop, applied to the
                            // inter crop spinner.
                            if (ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Below Normal"))
                            {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(1)
                                }

                            }
                            else if(ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Normal")) {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(2)
                                }

                            }
                            else if(ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Good")) {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(3)
                                }

                            }
                            else if(ffsPlot!![0].inter_crop_condition_by_eye_observations.equals("Excellent")) {

                                if (spinner_Inter != null) {
                                    spinner_Inter!!.setSelection(4)
                                }

                            }

                            // This is called only after every field, id and spinner is set, so it
                            // sees the complete loaded state. It is not called when no row was
                            // found.
                            updateShowingDetails()

                        }


                    }
                }, 100)
            }
            // This runs on the worker thread right after the UI work is posted, so it may close
            // the database before the delayed runnable runs. That is fine because the runnable
            // only reads the list already returned, never the database.
            database.close()


        })

        // Each call starts a new thread and query, so calling this twice fills the form twice, and
        // the later fill wins.
        thread.start()


    }

}
