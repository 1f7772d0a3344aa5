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

/**
 * As a BlockingStep, this step holds the stepper on Next until its OnNextClickedCallback is told
 * to continue. Any path that returns without using the callback keeps the user on this page.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Set by validateInterCropRequest1 when a photo with the matching name is in the plot photo
     * list.
     */
    private var IsChartCapture: Boolean = false
    private var IsInterCropObservationCapture: Boolean = false

    private var dateTextView2: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var methodDropTextView2: TextView? = null

    private var diseasesTypeDropTextView2: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var pestDropTextView2: TextView? = null
    private var weedsTypeDropTextView: TextView? = null

    private var varietyEditText2: EditText? = null
    private var heightEditText2: EditText? = null
    private var canopyEditText2: EditText? = null
    private var damageEditText2: EditText? = null
    private var branchesEditText2: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var sqrDamageEditText2: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private var fruitDamageEditText2: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var bollDamageEditText2: EditText? = null
    private var grainDamageEditText2: EditText? = null
    private var rodentDropTextView2: TextView? = null
    private var spinner_Inter: Spinner? = null

    private var insectPestsEditText2: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null

    //env
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var soilCondDropTextView: TextView? = null
    /**
     * Used only as the focus target for the two missing-photo errors.
     */
    private var image_name_dropTextView: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null

    // Checks the inter-crop observation form and its photos, then saves it as complete.
    private fun validateInterCropRequest1(callback: StepperLayout.OnNextClickedCallback) {
        // Every !! in this block throws NullPointerException if its view was never bound. The
        // catch swallows it and the callback is never called, so the step stays put and no message
        // is shown.
        try {
            var invt1: String? =
                varietyEditText2!!.text.toString()
            var inht1: String? =
                heightEditText2!!.text.toString()
            var incanopy1: String? =
                canopyEditText2!!.text.toString()

            var insqrBranch1: String? =
                branchesEditText2!!.text.toString()
            var insqrBranchD1: String? =
                damageEditText2!!.text.toString()

            // Stage counts come in pairs, total then damaged, and each pair is checked in that
            // same order below.
            var insqr1: String = sqrBranchesEditText2!!.text.toString()
            var insqrD1: String = sqrDamageEditText2!!.text.toString()
            var inbud1: String = budBranchesEditText2!!.text.toString()
            var inbudD1: String = budDamageEditText2!!.text.toString()

            var inflw2: String = flowerBranchesEditText2!!.text.toString()
            var inflwD2: String = flowerDamageEditText2!!.text.toString()
            var inFrt2: String = fruitBranchesEditText2!!.text.toString()
            var infruitD2: String = fruitDamageEditText2!!.text.toString()
            var inPod2: String = podBranchesEditText2!!.text.toString()
            var inpodD2: String = podDamageEditText2!!.text.toString()
            var inBoll3: String = bollBranchesEditText2!!.text.toString()
            var inBollD3: String = bollDamageEditText2!!.text.toString()
            var inGrain3: String = grainBranchesEditText2!!.text.toString()
            var inGrainD3: String = grainDamageEditText2!!.text.toString()

            // inp_d and ind_d are the values the two count checks further down test. Each view's
            // text is read once here, before any check runs.
            var inp_d: String =
                insectPestsEditText2!!.text.toString()
            var ind_d: String =
                naturalDefendersEditText2!!.text.toString()
            var indf_pest_d: String =
                pdRatioEditText2!!.text.toString()
            // These flags are only ever set to true here and never cleared by this method, so once
            // a photo name is seen its flag stays on for later calls. Names must match exactly,
            // including case.
            for (ffsphotolist in getFFSPlotPhotoList()) {

                if (ffsphotolist.name == "Inter Crop Observation") {
                    IsInterCropObservationCapture = true
                }
                if (ffsphotolist.name == "Chart") {
                    IsChartCapture = true
                }

            }
            // A null view still passes this kind of check. null?.text.toString() gives the text
            // "null", which is not empty, so only a bound view with blank text is rejected. Every
            // ?.text check below works the same way.
            if (dateTextView2?.text.toString().isEmpty()) {
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // is shown. requestChildFocus asks the parent to bring that field into view.
                // Reordering this chain changes which missing field the user is sent to first.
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
            } else if (irrigationMethodDropTextView?.text.toString().isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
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
                sqrBranchesEditText2!!.parent.requestChildFocus(
                    sqrBranchesEditText2,
                    sqrBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop square ")
            } else if (sqrDamageEditText2?.text.toString().isEmpty()) {
                sqrDamageEditText2!!.parent.requestChildFocus(sqrDamageEditText2, sqrDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop square  damaged")
            } else if (budBranchesEditText2?.text.toString().isEmpty()) {
                budBranchesEditText2!!.parent.requestChildFocus(
                    budBranchesEditText2,
                    budBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop bud ")
            } else if (budDamageEditText2?.text.toString().isEmpty()) {
                budDamageEditText2!!.parent.requestChildFocus(budDamageEditText2, budDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop bud damaged")
            } else if (flowerBranchesEditText2?.text.toString().isEmpty()) {
                flowerBranchesEditText2!!.parent.requestChildFocus(
                    flowerBranchesEditText2,
                    flowerBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop flowers ")
            } else if (flowerDamageEditText2?.text.toString().isEmpty()) {
                flowerDamageEditText2!!.parent.requestChildFocus(
                    flowerDamageEditText2,
                    flowerDamageEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop damaged flowers")
            } else if (fruitBranchesEditText2?.text.toString().isEmpty()) {
                fruitBranchesEditText2!!.parent.requestChildFocus(
                    fruitBranchesEditText2,
                    fruitBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop fruit ")
            } else if (fruitDamageEditText2?.text.toString().isEmpty()) {
                fruitDamageEditText2!!.parent.requestChildFocus(
                    fruitDamageEditText2,
                    fruitDamageEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop damaged fruit  ")
            } else if (podBranchesEditText2?.text.toString().isEmpty()) {
                podBranchesEditText2!!.parent.requestChildFocus(podBranchesEditText2, podBranchesEditText2)
                UIToastMessage.show(activity, "Please enter inter crop pod ")
            } else if (podDamageEditText2?.text.toString().isEmpty()) {
                podDamageEditText2!!.parent.requestChildFocus(podDamageEditText2, podDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged pod ")
            } else if (bollBranchesEditText2?.text.toString().isEmpty()) {
                bollBranchesEditText2!!.parent.requestChildFocus(
                    bollBranchesEditText2,
                    bollBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop boll")
            } else if (bollDamageEditText2?.text.toString().isEmpty()) {
                bollDamageEditText2!!.parent.requestChildFocus(bollDamageEditText2, bollDamageEditText2)
                UIToastMessage.show(activity, "Please enter inter crop damaged boll")
            } else if (grainBranchesEditText2?.text.toString().isEmpty()) {
                grainBranchesEditText2!!.parent.requestChildFocus(
                    grainBranchesEditText2,
                    grainBranchesEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop ear heads ")
            } else if (grainDamageEditText2?.text.toString().isEmpty()) {
                grainDamageEditText2!!.parent.requestChildFocus(
                    grainDamageEditText2,
                    grainDamageEditText2
                )
                UIToastMessage.show(activity, "Please enter inter crop damaged ear heads  ")
            } else if (getInter_pests().isEmpty()) {
                pestDropTextView2!!.parent.requestChildFocus(pestDropTextView2, pestDropTextView2)
                UIToastMessage.show(activity, "Please select inter crop pests")
            } else if (getInter_defenders().isEmpty()) {
                defenderDropTextView2!!.parent.requestChildFocus(
                    defenderDropTextView2,
                    defenderDropTextView2
                )
                UIToastMessage.show(activity, "Please select inter crop defenders")
            } else if (getInter_diseaseAndseverity().isEmpty()) {
                diseasesTypeDropTextView2!!.parent.requestChildFocus(
                    diseasesTypeDropTextView2,
                    diseasesTypeDropTextView2
                )
                UIToastMessage.show(activity, "Please select inter crop disease and severity")
            }  else if (inp_d.isEmpty()) {
                UIToastMessage.show(activity, "Please enter inter crop no of pests insects")
            } else if (ind_d.isEmpty()) {
                UIToastMessage.show(activity, "Please enter inter crop number of natural defenders")
            } else if (weedsTypeDropTextView?.text.toString().isEmpty()) {
                weedsTypeDropTextView!!.parent.requestChildFocus(
                    weedsTypeDropTextView,
                    weedsTypeDropTextView
                )
                UIToastMessage.show(activity, "Please select weeds types & intensity")
            } else if (rodentDropTextView2?.text.toString().isEmpty()) {
                rodentDropTextView2!!.parent.requestChildFocus(
                    rodentDropTextView2,
                    rodentDropTextView2
                )
                UIToastMessage.show(activity, "Please select inter crop rodent damage")
            } else if (soilCondDropTextView?.text.toString().isEmpty()) {
                soilCondDropTextView!!.parent.requestChildFocus(soilCondDropTextView, soilCondDropTextView)
                UIToastMessage.show(activity, "Please select soil condition")
            } else if (weatherCondDropTextView?.text.toString().isEmpty()) {
                weatherCondDropTextView!!.parent.requestChildFocus(
                    weatherCondDropTextView,
                    weatherCondDropTextView
                )
                UIToastMessage.show(activity, "Please select weather condition")
            } else if (windCondDropTextView?.text.toString().isEmpty()) {
                windCondDropTextView!!.parent.requestChildFocus(windCondDropTextView, windCondDropTextView)
                UIToastMessage.show(activity, "Please select wind condition")
            } else if (rainfallDropTextView?.text.toString().isEmpty()) {
                rainfallDropTextView!!.parent.requestChildFocus(
                    rainfallDropTextView,
                    rainfallDropTextView
                )
                UIToastMessage.show(activity, "Please select rainfall condition")
            } else if (spinner_Inter?.selectedItem!!.equals("Select")) {
                spinner_Inter!!.parent.requestChildFocus(spinner_Inter, spinner_Inter)
                UIToastMessage.show(activity, "Please select inter crop condition by eye observation")
            } else if (getCheck_inter_crop_PhotoList().isEmpty()) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of inter crop observation ")
            } else if (getCheck_chart_PhotoList().isEmpty()) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of chart ")
            } else {
                // This is reached only when every check above passes. The callback is handed on,
                // so moving to the next step is left to Insert_FFS_Inter_Crop. "true" is passed as
                // text, not as a Boolean.
                Insert_FFS_Inter_Crop("true", callback)


            }
        } catch (e: Exception) {
            // Any exception, including an empty spinner or an unbound view, ends here with no
            // toast and no callback. The user stays on this step with no reason given.
            e.printStackTrace()


        }
    }




}
