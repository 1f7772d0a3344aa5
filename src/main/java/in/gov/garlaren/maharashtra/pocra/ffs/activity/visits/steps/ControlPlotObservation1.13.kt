package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.view.View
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
import `in`.co.appinventor.services_api.widget.UIToastMessage

// This file shows part of the class ControlPlotObservation1. This part holds the form fields
// and the validation of the inter crop observation step, which reports the first missing entry.
// Members used here and declared in other parts:
// fun getInter_defenders(): List<T_DefenderEY>
// fun getInter_diseaseAndseverity(): List<T_DiseaseTypeEY>
// fun getInter_pests(): List<T_PestEY>
// fun getControlPlotPhotoList(): List<T_Offline_ControlPlotPhoto>
// fun getCheck_inter_crop_PhotoList(): List<T_Offline_ControlPlotPhoto>
// fun getCheck_chart_PhotoList(): List<T_Offline_ControlPlotPhoto>
// private fun Insert_FFS_Inter_Crop(Is_complete: String, callback: StepperLayout.OnNextClickedCallback)
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Set to true while scanning the control plot photos when one is named "Chart". It is never
     * cleared in this check.
     */
    private var IsChartCapture = false

    private var dateTextView2: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var pestDropTextView2: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null

    private var varietyEditText2: EditText? = null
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

    /**
     * These drop text views hold the chosen weed, rodent, soil, weather, wind and rainfall values
     * as text. An empty text counts as not selected.
     */
    private var weedsTypeDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var spinner_Inter: Spinner? = null

    private var image_name_dropTextView: TextView? = null

    /**
     * Set to true while scanning the control plot photos when one is named "Inter Crop
     * Observation". It is never cleared in this check.
     */
    private var IsInterCropObservationCapture = false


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
            // checks at the end use the getCheck_ lists, not these flags.
            for (ffsphotolist in getControlPlotPhotoList()) {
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
            } else if (getInter_pests().size == 0) {
                pestDropTextView2!!.parent.requestChildFocus(pestDropTextView2, pestDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop pests")
            } else if (getInter_defenders().size == 0) {
                defenderDropTextView2!!.parent.requestChildFocus(defenderDropTextView2, defenderDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop defenders")
            }


            else if (getInter_diseaseAndseverity().size==0) {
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
            } else if (getCheck_inter_crop_PhotoList().size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(image_name_dropTextView, image_name_dropTextView)
                UIToastMessage.show(activity, "Please add pictures of inter crop observation ")
            } else if (getCheck_chart_PhotoList().size == 0) {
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



}
