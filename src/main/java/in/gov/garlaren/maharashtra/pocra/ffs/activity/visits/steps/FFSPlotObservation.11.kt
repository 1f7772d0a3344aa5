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
 * This is a BlockingStep in the stepstone stepper, so moving on from this page waits for the
 * OnNextClickedCallback. The validation below holds that callback until every check passes.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

        private var methodDropTextView2: TextView? = null
        private var rodentDropTextView2: TextView? = null
        private var rodentDropTextView: TextView? = null
        private var weedsTypeDropTextView: TextView? = null
        private var weatherCondDropTextView: TextView? = null
        private var windCondDropTextView: TextView? = null
        private var rainfallDropTextView: TextView? = null

        private var irrigationMethodDropTextView: TextView? = null
        private var soilCondDropTextView: TextView? = null
        private var image_name_dropTextView: TextView? = null

        private var pestDropTextView: TextView? = null
        private var defenderDropTextView: TextView? = null
        private var insectPestsEditText: EditText? = null
        private var naturalDefendersEditText: EditText? = null
        private var spinner_major: Spinner? = null

        private var pdRatioEditText: EditText? = null


        /**
         * Fields ending in 2 mirror the unsuffixed ones below. validatemajorCropRequest1 reads
         * only the unsuffixed set.
         */
        private var varietyEditText2: EditText? = null
        private var dateTextView2: TextView? = null
        private var varietyDropTextView2: TextView? = null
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
        private var methodDropTextView: TextView? = null
        private var varietyEditText: EditText? = null
        private var dateTextView: TextView? = null
        private var varietyDropTextView: TextView? = null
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
        private var diseasesTypeDropTextView: TextView? = null

        private var grainDamageEditText: EditText? = null

        /**
         * These are set by the photo-name scan in validatemajorCropRequest1. That scan only ever
         * sets them to true, so once a matching photo has been seen they stay true for the life of
         * the fragment.
         */
        private var IsmajorCropObservationCapture = false
        private var IsChartCapture = false


        // validate request: focuses the first missing item and shows a message, otherwise saves the major crop data
    private fun validatemajorCropRequest1(callback: StepperLayout.OnNextClickedCallback) {
        // Any exception in here, such as a `!!` on an unbound view or a null spinner item, is
        // printed and swallowed. No toast is shown, nothing is saved and the callback is not
        // passed on, so the step stays where it is.
        try {
            // These reads use `!!`, so each of these views must be bound before a Next click. A
            // null one ends the method in the catch below before any message is shown.
            val variety = varietyEditText!!.text.toString()
            val height = heightEditText!!.text.toString()
            val canopy = canopyEditText!!.text.toString()
            val branches = branchesEditText!!.text.toString()
            val damage = damageEditText!!.text.toString()
            val sqrbranches = sqrBranchesEditText!!.text.toString()
            val sqrDamage = sqrDamageEditText!!.text.toString()
            val bud = budBranchesEditText!!.text.toString()
            val budDmg = budDamageEditText!!.text.toString()
            val flower = flowerBranchesEditText!!.text.toString()
            val flowerDmg = flowerDamageEditText!!.text.toString()
            val fruit = fruitBranchesEditText!!.text.toString()
            val fruitDmg = fruitDamageEditText!!.text.toString()
            val pod = podBranchesEditText!!.text.toString()
            val podDmg = podDamageEditText!!.text.toString()
            val boll = bollBranchesEditText!!.text.toString()
            val bollDmg = bollDamageEditText!!.text.toString()
            val grain = grainBranchesEditText!!.text.toString()
            val grainDmg = grainDamageEditText!!.text.toString()
            val npests = insectPestsEditText!!.text.toString()
            val ndefenders = naturalDefendersEditText!!.text.toString()
            val pdratio = pdRatioEditText!!.text.toString()
            // Photo names are compared exactly and case-sensitively, so "Chart" matches but
            // "chart" does not, and "major Crop Observation" must keep its lower-case first
            // letter.
            for (ffsphotolist in fFSPlotPhotoList) {
                if (ffsphotolist.name.equals("major Crop Observation")) {
                IsmajorCropObservationCapture = true
            }
            if(ffsphotolist.name.equals("Chart")){
                IsChartCapture=true
            }

            }

            // This is one else-if chain, so each tap reports only the first gap in this order and
            // focuses its view where one is named. Reordering the branches changes which field the
            // user is sent to first. With a safe call, a null view makes toString() give "null",
            // which counts as filled.
            if (dateTextView?.text.toString().isEmpty()) {
                dateTextView!!.parent.requestChildFocus(dateTextView, dateTextView)
                UIToastMessage.show(activity, "Please select major crop date of sowing")
            } else if (methodDropTextView?.text.toString().isEmpty()) {
                methodDropTextView!!.parent.requestChildFocus(
                    methodDropTextView,
                    methodDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop method of sowing")
            } else if (varietyDropTextView?.text.toString().isEmpty()) {
                varietyDropTextView!!.parent.requestChildFocus(
                    varietyDropTextView,
                    varietyDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop variety")
            } else if (varietyEditText!!.visibility == View.VISIBLE && varietyEditText?.text.toString()
                    .isEmpty()
            ) {
                varietyEditText!!.parent.requestChildFocus(varietyEditText, varietyEditText)
                UIToastMessage.show(activity, "Please enter major crop variety")
            } else if (irrigationMethodDropTextView?.text.toString().isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
                UIToastMessage.show(activity, "Please select irrigation method")
            } else if (heightEditText?.text.toString().isEmpty()) {
                heightEditText!!.parent.requestChildFocus(heightEditText, heightEditText)
                UIToastMessage.show(activity, "Please enter major crop height")
            } else if (canopyEditText?.text.toString().isEmpty()) {
                canopyEditText!!.parent.requestChildFocus(canopyEditText, canopyEditText)
                UIToastMessage.show(activity, "Please enter major crop canopy")
            } else if (branchesEditText?.text.toString().isEmpty()) {
                branchesEditText!!.parent.requestChildFocus(
                    branchesEditText,
                    branchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop  branches ")
            } else if (damageEditText?.text.toString().isEmpty()) {
                damageEditText!!.parent.requestChildFocus(damageEditText, damageEditText)
                UIToastMessage.show(activity, "Please enter major crop  damage branches")
            } else if (sqrBranchesEditText?.text.toString().isEmpty()) {
                sqrBranchesEditText!!.parent.requestChildFocus(
                    sqrBranchesEditText,
                    sqrBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop square ")
            } else if (sqrDamageEditText?.text.toString().isEmpty()) {
                sqrDamageEditText!!.parent.requestChildFocus(sqrDamageEditText, sqrDamageEditText)
                UIToastMessage.show(activity, "Please enter major crop damaged square  ")
            } else if (budBranchesEditText?.text.toString().isEmpty()) {
                budBranchesEditText!!.parent.requestChildFocus(
                    budBranchesEditText,
                    budBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop bud ")
            } else if (budDamageEditText?.text.toString().isEmpty()) {
                budDamageEditText!!.parent.requestChildFocus(budDamageEditText, budDamageEditText)
                UIToastMessage.show(activity, "Please enter major crop damaged bud  ")
            } else if (flowerBranchesEditText?.text.toString().isEmpty()) {
                flowerBranchesEditText!!.parent.requestChildFocus(
                    flowerBranchesEditText,
                    flowerBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop flowers ")
            } else if (flowerDamageEditText?.text.toString().isEmpty()) {
                flowerDamageEditText!!.parent.requestChildFocus(
                    flowerDamageEditText,
                    flowerDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged flowers  ")
            } else if (fruitBranchesEditText?.text.toString().isEmpty()) {
                fruitBranchesEditText!!.parent.requestChildFocus(
                    fruitBranchesEditText,
                    fruitBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop fruit ")
            } else if (fruitDamageEditText?.text.toString().isEmpty()) {
                fruitDamageEditText!!.parent.requestChildFocus(
                    fruitDamageEditText,
                    fruitDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged fruit  ")
            } else if (podBranchesEditText?.text.toString().isEmpty()) {
                podBranchesEditText!!.parent.requestChildFocus(podBranchesEditText, podBranchesEditText)
                UIToastMessage.show(activity, "Please enter major crop pod ")
            } else if (podDamageEditText?.text.toString().isEmpty()) {
                podDamageEditText!!.parent.requestChildFocus(podDamageEditText, podDamageEditText)
                UIToastMessage.show(activity, "Please enter major crop damaged pod  ")
            } else if (bollBranchesEditText?.text.toString().isEmpty()) {
                bollBranchesEditText!!.parent.requestChildFocus(
                    bollBranchesEditText,
                    bollBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop boll ")
            } else if (bollDamageEditText?.text.toString().isEmpty()) {
                bollDamageEditText!!.parent.requestChildFocus(
                    bollDamageEditText,
                    bollDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged boll  ")
            } else if (grainBranchesEditText?.text.toString().isEmpty()) {
                grainBranchesEditText!!.parent.requestChildFocus(
                    grainBranchesEditText,
                    grainBranchesEditText
                )
                UIToastMessage.show(activity, "Please enter major crop ear heads ")
            } else if (grainDamageEditText?.text.toString().isEmpty()) {
                grainDamageEditText!!.parent.requestChildFocus(
                    grainDamageEditText,
                    grainDamageEditText
                )
                UIToastMessage.show(activity, "Please enter major crop damaged ear heads  ")
            }
            else if (major_pests.size == 0) {
                pestDropTextView!!.parent.requestChildFocus(pestDropTextView, pestDropTextView)
                UIToastMessage.show(activity, "Please select major crop pests")
            } else if (major_defenders.size == 0) {
                defenderDropTextView!!.parent.requestChildFocus(
                    defenderDropTextView,
                    defenderDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop defenders")
            } else if (major_diseaseAndseverity.size == 0) {
                diseasesTypeDropTextView!!.parent.requestChildFocus(
                    diseasesTypeDropTextView,
                    diseasesTypeDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop disease and severity")
            } else if (npests.isEmpty()) {
                UIToastMessage.show(activity, "Please enter major crop no of pests insects")
            } else if (ndefenders.isEmpty()) {
                UIToastMessage.show(
                    activity,
                    "Please enter major crop number of natural defenders"
                )
            }
            else if (weedsTypeDropTextView?.text.toString().isEmpty()) {
                weedsTypeDropTextView!!.parent.requestChildFocus(
                    weedsTypeDropTextView,
                    weedsTypeDropTextView
                )
                UIToastMessage.show(activity, "Please select weeds types & intensity")
            } else if (rodentDropTextView?.text.toString().isEmpty()) {
                rodentDropTextView!!.parent.requestChildFocus(
                    rodentDropTextView,
                    rodentDropTextView
                )
                UIToastMessage.show(activity, "Please select major crop rodent damage")
            } else if (soilCondDropTextView?.text.toString().isEmpty()) {
                soilCondDropTextView!!.parent.requestChildFocus(
                    soilCondDropTextView,
                    soilCondDropTextView
                )
                UIToastMessage.show(activity, "Please select soil condition")
            } else if (weatherCondDropTextView?.text.toString().isEmpty()) {
                weatherCondDropTextView!!.parent.requestChildFocus(
                    weatherCondDropTextView,
                    weatherCondDropTextView
                )
                UIToastMessage.show(activity, "Please select weather condition")
            } else if (windCondDropTextView?.text.toString().isEmpty()) {
                windCondDropTextView!!.parent.requestChildFocus(
                    windCondDropTextView,
                    windCondDropTextView
                )
                UIToastMessage.show(activity, "Please select wind condition")
            } else if (rainfallDropTextView?.text.toString().isEmpty()) {
                rainfallDropTextView!!.parent.requestChildFocus(
                    rainfallDropTextView,
                    rainfallDropTextView
                )
                UIToastMessage.show(activity, "Please select rainfall condition")
            }
            else if (spinner_major?.selectedItem!!.equals("Select")) {
                spinner_major!!.parent.requestChildFocus(spinner_major, spinner_major)
                UIToastMessage.show(
                    activity,
                    "Please select major crop condition by eye observation"
                )
            } else if (check_major_crop_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of major crop observation ")
            }
            else if (check_chart_PhotoList.size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(activity, "Please click pictures of chart ")
            }
            else {
                // This is the only place the callback leaves this method, and it is never invoked
                // here directly. Advancing the step is left to Insert_FFS_major_Crop.
                Insert_FFS_major_Crop("true", callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
