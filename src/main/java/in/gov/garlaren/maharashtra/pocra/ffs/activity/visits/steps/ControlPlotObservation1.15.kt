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
 * Fragment used as one page of a StepperLayout. As a BlockingStep, the stepper moves on only once
 * the OnNextClickedCallback it hands over is called, so every page that holds its data must avoid
 * calling that callback.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    /**
     * Set by the photo-name loop in validateRequest1. That loop only sets them to true and never
     * clears them, so once a matching photo has been seen the flag stays true for this fragment
     * instance.
     */
    private var IsChartCapture = false
    private var IsInterCropObservationCapture = false
    private var IsMajorCropObservationCapture = false
    /**
     * The unsuffixed views hold major crop fields and the views ending in 2 hold the matching
     * inter crop fields. The validation messages follow this pairing.
     */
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
    private var defenderDropTextView: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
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
    private var image_name_dropTextView: TextView? = null
    private var insectPestsEditText: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var irrigationMethodDropTextView: TextView? = null
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var naturalDefendersEditText: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var pestDropTextView: TextView? = null
    private var pestDropTextView2: TextView? = null
    private var podBranchesEditText: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var podDamageEditText: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var rainfallDropTextView: TextView? = null
    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var spinner_Inter: Spinner? = null
    private var spinner_major: Spinner? = null
    private var sqrBranchesEditText: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var sqrDamageEditText: EditText? = null
    private var sqrDamageEditText2: EditText? = null
    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null
    private var weatherCondDropTextView: TextView? = null
    private var weedsTypeDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null

    // Checks the crop fields, the pest, defender and disease lists and the photo
    // lists, then saves the control plot.
    private fun validateRequest1(callback: StepperLayout.OnNextClickedCallback) {
        // Any exception in here, such as a null view hit by !!, is caught below. No toast is shown
        // and the callback is not called, so the step stays put with no message.
        try {
            // Every read uses !!, so if any of these views is null the method throws before the
            // first check runs and goes straight to the catch.
            val varietyStr = varietyEditText!!.text.toString()
            val heightStr = heightEditText!!.text.toString()
            val canopyStr = canopyEditText!!.text.toString()
            val branchesStr = branchesEditText!!.text.toString()
            val damageStr = damageEditText!!.text.toString()
            val squareStr = sqrBranchesEditText!!.text.toString()
            val squaredamageStr = sqrDamageEditText!!.text.toString()
            val budStr = budBranchesEditText!!.text.toString()
            val budDamageStr = budDamageEditText!!.text.toString()
            val flowerStr = flowerBranchesEditText!!.text.toString()
            val flowerdamageStr = flowerDamageEditText!!.text.toString()
            val fruitStr = fruitBranchesEditText!!.text.toString()
            val fruitDamageStr = fruitDamageEditText!!.text.toString()
            val podStr = podBranchesEditText!!.text.toString()
            val podDamageStr = podDamageEditText!!.text.toString()
            val bollStr = bollBranchesEditText!!.text.toString()
            val bollDamageStr = bollDamageEditText!!.text.toString()
            val earStr = grainBranchesEditText!!.text.toString()
            val EardamageStr = grainDamageEditText!!.text.toString()
            val npests = insectPestsEditText!!.text.toString()
            val ndefenders = naturalDefendersEditText!!.text.toString()
            val pdRatioStr = pdRatioEditText!!.text.toString()

            // The inter crop reads mirror the major crop reads above and follow the same order.
            val varietyStr2 = varietyEditText2!!.text.toString()
            val heightStr2 = heightEditText2!!.text.toString()
            val canopyStr2 = canopyEditText2!!.text.toString()
            val branchesStr2 = branchesEditText2!!.text.toString()
            val damageStr2 = damageEditText2!!.text.toString()
            val squareStr2 = sqrBranchesEditText2!!.text.toString()
            val squaredamageStr2 = sqrDamageEditText2!!.text.toString()
            val budStr2 = budBranchesEditText2!!.text.toString()
            val budDamageStr2 = budDamageEditText2!!.text.toString()
            val flowerStr2 = flowerBranchesEditText2!!.text.toString()
            val flowerdamageStr2 = flowerDamageEditText2!!.text.toString()
            val fruitStr2 = fruitBranchesEditText2!!.text.toString()
            val fruitDamageStr2 = fruitDamageEditText2!!.text.toString()
            val podStr2 = podBranchesEditText2!!.text.toString()
            val podDamageStr2 = podDamageEditText2!!.text.toString()
            val bollStr2 = bollBranchesEditText2!!.text.toString()
            val bollDamageStr2 = bollDamageEditText2!!.text.toString()
            val earStr2 = grainBranchesEditText2!!.text.toString()
            val EardamageStr2 = grainDamageEditText2!!.text.toString()
            val npests2 = insectPestsEditText2!!.text.toString()
            val ndefenders2 = naturalDefendersEditText2!!.text.toString()
            val pdRatioStr2 = pdRatioEditText2!!.text.toString()

            // Photo names are compared exactly and case-sensitively. A name that differs only in
            // case or spacing sets no flag. An empty list leaves all three flags unchanged.
            for (ffsphotolist in getControlPlotPhotoList()) {
                if (ffsphotolist.name == "Major Crop Observation") {
                    IsMajorCropObservationCapture = true
                }
                if (ffsphotolist.name == "Inter Crop Observation") {
                    IsInterCropObservationCapture = true
                }
                if (ffsphotolist.name == "Chart") {
                    IsChartCapture = true
                }
            }

            // The checks form one else-if chain, so only the first missing field is reported per
            // Next press. Each field pair is tested major first, then inter, so a user fixing
            // errors one at a time always meets the major field first. Reordering the branches
            // changes which message appears first.
            if (dateTextView?.text.toString().isEmpty()) {
                // requestChildFocus asks the parent to bring this view into focus, which in a
                // scrolling container moves the view into sight. The user lands on the field named
                // in the toast.
                dateTextView!!.parent.requestChildFocus(dateTextView, dateTextView)
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop date of sowing"
                )
            } else if (dateTextView2?.text.toString().isEmpty()) {
                dateTextView2!!.parent.requestChildFocus(dateTextView2, dateTextView2)
                UIToastMessage.show(
                    getActivity(), "Please select inter crop date of sowing"
                )
            } else if (methodDropTextView?.text.toString().isEmpty()) {
                // The method, variety and date fields are drop-downs shown as TextViews. An empty
                // text means nothing has been picked yet.
                methodDropTextView!!.parent.requestChildFocus(methodDropTextView, methodDropTextView)
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop method of sowing"
                )
            } else if (methodDropTextView2?.text.toString().isEmpty()) {
                methodDropTextView2!!.parent.requestChildFocus(
                    methodDropTextView2,
                    methodDropTextView2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop method of sowing"
                )
            } else if (varietyDropTextView?.text.toString().isEmpty()) {
                varietyDropTextView!!.parent.requestChildFocus(
                    varietyDropTextView,
                    varietyDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select major crop variety")
            } else if (varietyDropTextView2?.text.toString().isEmpty()) {
                varietyDropTextView2!!.parent.requestChildFocus(
                    varietyDropTextView2,
                    varietyDropTextView2
                )
                UIToastMessage.show(getActivity(), "Please select inter crop variety")
            } else if (varietyEditText!!.visibility == View.VISIBLE && varietyEditText?.text.toString().isEmpty()) {
                // The typed variety is required only while this field is VISIBLE. When it is
                // hidden, an empty value passes and the drop-down choice above stands alone.
                varietyEditText!!.parent.requestChildFocus(varietyEditText, varietyEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop variety")
            } else if (varietyEditText2!!.visibility == View.VISIBLE && varietyEditText2?.text.toString().isEmpty()) {
                varietyEditText2!!.parent.requestChildFocus(varietyEditText2, varietyEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop variety")
            } else if (irrigationMethodDropTextView?.text.toString().isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select irrigation method")
            } else if (heightEditText?.text.toString().isEmpty()) {
                // Checks here use isEmpty, not isBlank, so a value made only of spaces counts as
                // entered. No numeric parsing or range check is done at this point; any non-empty
                // text passes.
                heightEditText!!.parent.requestChildFocus(heightEditText, heightEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop height")
            } else if (heightEditText2?.text.toString().isEmpty()) {
                heightEditText2!!.parent.requestChildFocus(heightEditText2, heightEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop height")
            } else if (canopyEditText?.text.toString().isEmpty()) {
                canopyEditText!!.parent.requestChildFocus(canopyEditText, canopyEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop canopy")
            } else if (canopyEditText2?.text.toString().isEmpty()) {
                canopyEditText2!!.parent.requestChildFocus(canopyEditText2, canopyEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop canopy")
            } else if (branchesEditText?.text.toString().isEmpty()) {
                branchesEditText!!.parent.requestChildFocus(branchesEditText, branchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop  branches ")
            } else if (branchesEditText2?.text.toString().isEmpty()) {
                branchesEditText2!!.parent.requestChildFocus(branchesEditText2, branchesEditText2)
                UIToastMessage.show(getActivity(), "Please enter inter crop  branches ")
            } else if (damageEditText?.text.toString().isEmpty()) {
                damageEditText!!.parent.requestChildFocus(damageEditText, damageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop  damage branches"
                )
            } else if (damageEditText2?.text.toString().isEmpty()) {
                damageEditText2!!.parent.requestChildFocus(damageEditText2, damageEditText2)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop  damage branches"
                )
            } else if (sqrBranchesEditText?.text.toString().isEmpty()) {
                sqrBranchesEditText!!.parent.requestChildFocus(sqrBranchesEditText, sqrBranchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop square ")
            } else if (sqrBranchesEditText2?.text.toString().isEmpty()) {
                sqrBranchesEditText2!!.parent.requestChildFocus(
                    sqrBranchesEditText2,
                    sqrBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop square ")
            } else if (sqrDamageEditText?.text.toString().isEmpty()) {
                sqrDamageEditText!!.parent.requestChildFocus(sqrDamageEditText, sqrDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged square "
                )
            } else if (sqrDamageEditText2?.text.toString().isEmpty()) {
                sqrDamageEditText2!!.parent.requestChildFocus(
                    sqrDamageEditText2,
                    sqrDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged square "
                )
            } else if (budBranchesEditText?.text.toString().isEmpty()) {
                budBranchesEditText!!.parent.requestChildFocus(budBranchesEditText, budBranchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop bud ")
            } else if (budBranchesEditText2?.text.toString().isEmpty()) {
                budBranchesEditText2!!.parent.requestChildFocus(
                    budBranchesEditText2,
                    budBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop bud ")
            } else if (budDamageEditText?.text.toString().isEmpty()) {
                budDamageEditText!!.parent.requestChildFocus(budDamageEditText, budDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged bud "
                )
            } else if (budDamageEditText2?.text.toString().isEmpty()) {
                budDamageEditText2!!.parent.requestChildFocus(
                    budDamageEditText2,
                    budDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged bud "
                )
            } else if (flowerBranchesEditText?.text.toString().isEmpty()) {
                flowerBranchesEditText!!.parent.requestChildFocus(
                    flowerBranchesEditText,
                    flowerBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop flowers ")
            } else if (flowerBranchesEditText2?.text.toString().isEmpty()) {
                flowerBranchesEditText2!!.parent.requestChildFocus(
                    flowerBranchesEditText2,
                    flowerBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop flowers ")
            } else if (flowerDamageEditText?.text.toString().isEmpty()) {
                flowerDamageEditText!!.parent.requestChildFocus(
                    flowerDamageEditText,
                    flowerDamageEditText
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged flowers "
                )
            } else if (flowerDamageEditText2?.text.toString().isEmpty()) {
                flowerDamageEditText2!!.parent.requestChildFocus(
                    flowerDamageEditText2,
                    flowerDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged flowers "
                )
            } else if (fruitBranchesEditText?.text.toString().isEmpty()) {
                fruitBranchesEditText!!.parent.requestChildFocus(
                    fruitBranchesEditText,
                    fruitBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop fruit ")
            } else if (fruitBranchesEditText2?.text.toString().isEmpty()) {
                fruitBranchesEditText2!!.parent.requestChildFocus(
                    fruitBranchesEditText2,
                    fruitBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop fruit ")
            } else if (fruitDamageEditText?.text.toString().isEmpty()) {
                fruitDamageEditText!!.parent.requestChildFocus(
                    fruitDamageEditText,
                    fruitDamageEditText
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged fruit  "
                )
            } else if (fruitDamageEditText2?.text.toString().isEmpty()) {
                fruitDamageEditText2!!.parent.requestChildFocus(
                    fruitDamageEditText2,
                    fruitDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged fruit  "
                )
            } else if (podBranchesEditText?.text.toString().isEmpty()) {
                podBranchesEditText!!.parent.requestChildFocus(
                    podBranchesEditText,
                    podBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop pod ")
            } else if (podBranchesEditText2?.text.toString().isEmpty()) {
                podBranchesEditText2!!.parent.requestChildFocus(
                    podBranchesEditText2,
                    podBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop pod ")
            } else if (podDamageEditText?.text.toString().isEmpty()) {
                podDamageEditText!!.parent.requestChildFocus(podDamageEditText, podDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged pod  "
                )
            } else if (podDamageEditText2?.text.toString().isEmpty()) {
                podDamageEditText2!!.parent.requestChildFocus(
                    podDamageEditText2,
                    podDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged pod  "
                )
            } else if (bollBranchesEditText?.text.toString().isEmpty()) {
                bollBranchesEditText!!.parent.requestChildFocus(bollBranchesEditText, bollBranchesEditText)
                UIToastMessage.show(getActivity(), "Please enter major crop boll ")
            } else if (bollBranchesEditText2?.text.toString().isEmpty()) {
                bollBranchesEditText2!!.parent.requestChildFocus(
                    bollBranchesEditText2,
                    bollBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop boll ")
            } else if (bollDamageEditText?.text.toString().isEmpty()) {
                bollDamageEditText!!.parent.requestChildFocus(bollDamageEditText, bollDamageEditText)
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged boll  "
                )
            } else if (bollDamageEditText2?.text.toString().isEmpty()) {
                bollDamageEditText2!!.parent.requestChildFocus(
                    bollDamageEditText2,
                    bollDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged boll  "
                )
            } else if (grainBranchesEditText?.text.toString().isEmpty()) {
                grainBranchesEditText!!.parent.requestChildFocus(
                    grainBranchesEditText,
                    grainBranchesEditText
                )
                UIToastMessage.show(getActivity(), "Please enter major crop ear heads ")
            } else if (grainBranchesEditText2?.text.toString().isEmpty()) {
                grainBranchesEditText2!!.parent.requestChildFocus(
                    grainBranchesEditText2,
                    grainBranchesEditText2
                )
                UIToastMessage.show(getActivity(), "Please enter inter crop ear heads ")
            } else if (grainDamageEditText?.text.toString().isEmpty()) {
                grainDamageEditText!!.parent.requestChildFocus(
                    grainDamageEditText,
                    grainDamageEditText
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop damaged ear heads"
                )
            } else if (grainDamageEditText2?.text.toString().isEmpty()) {
                grainDamageEditText2!!.parent.requestChildFocus(
                    grainDamageEditText2,
                    grainDamageEditText2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop damaged ear heads "
                )
            } else if (getMajor_pests().size == 0) {
                // The pest, defender and disease checks test list sizes returned by getters, not
                // the text of the drop-down views. Focus goes to the drop-down that fills each
                // list, and a list with at least one entry passes.
                pestDropTextView!!.parent.requestChildFocus(pestDropTextView, pestDropTextView)
                UIToastMessage.show(getActivity(), "Please select major crop pests")
            } else if (getInter_pests().size == 0) {
                pestDropTextView2!!.parent.requestChildFocus(pestDropTextView2, pestDropTextView2)
                UIToastMessage.show(getActivity(), "Please select inter crop pests")
            } else if (getInter_defenders().size == 0) {
                // For defenders the inter crop list is checked before the major crop list, unlike
                // the pest and disease pairs around it. With both lists empty, the inter crop
                // message appears first.
                defenderDropTextView2!!.parent.requestChildFocus(
                    defenderDropTextView2,
                    defenderDropTextView2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop defenders"
                )
            } else if (getMajor_defenders().size == 0) {
                defenderDropTextView!!.parent.requestChildFocus(
                    defenderDropTextView,
                    defenderDropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop defenders"
                )
            } else if (getMajor_diseaseAndseverity().size == 0) {
                // Disease type and severity are held as one list per crop. A single entry is
                // enough to pass.
                diseasesTypeDropTextView!!.parent.requestChildFocus(
                    diseasesTypeDropTextView,
                    diseasesTypeDropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop disease and severity"
                )
            } else if (getInter_diseaseAndseverity().size == 0) {
                diseasesTypeDropTextView2!!.parent.requestChildFocus(
                    diseasesTypeDropTextView2,
                    diseasesTypeDropTextView2
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop disease and severity"
                )
            } else if (npests.isEmpty()) {
                // The pest and defender count fields get only a toast, without the
                // requestChildFocus call the other branches use, so the screen does not scroll to
                // them.
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop no of pests insects"
                )
            } else if (npests2.isEmpty()) {
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop no of pests insects"
                )
            } else if (ndefenders.isEmpty()) {
                UIToastMessage.show(
                    getActivity(),
                    "Please enter major crop number of natural defenders"
                )
            } else if (ndefenders2.isEmpty()) {
                UIToastMessage.show(
                    getActivity(),
                    "Please enter inter crop number of natural defenders"
                )
            } else if (weedsTypeDropTextView?.text.toString().isEmpty()) {
                // Weeds, soil, weather, wind and rainfall each have a single field, not a major
                // and inter pair.
                weedsTypeDropTextView!!.parent.requestChildFocus(
                    weedsTypeDropTextView,
                    weedsTypeDropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please select weeds types & intensity"
                )
            } else if (rodentDropTextView?.text.toString().isEmpty()) {
                // Rodent damage is a pair again, checked major first.
                rodentDropTextView!!.parent.requestChildFocus(
                    rodentDropTextView,
                    rodentDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select major crop rodent damage")
            } else if (rodentDropTextView2?.text.toString().isEmpty()) {
                rodentDropTextView2!!.parent.requestChildFocus(
                    rodentDropTextView2,
                    rodentDropTextView2
                )
                UIToastMessage.show(getActivity(), "Please select inter crop rodent damage")
            } else if (soilCondDropTextView?.text.toString().isEmpty()) {
                soilCondDropTextView!!.parent.requestChildFocus(
                    soilCondDropTextView,
                    soilCondDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select soil condition")
            } else if (weatherCondDropTextView?.text.toString().isEmpty()) {
                weatherCondDropTextView!!.parent.requestChildFocus(
                    weatherCondDropTextView,
                    weatherCondDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select weather condition")
            } else if (windCondDropTextView?.text.toString().isEmpty()) {
                windCondDropTextView!!.parent.requestChildFocus(
                    windCondDropTextView,
                    windCondDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select wind condition")
            } else if (rainfallDropTextView?.text.toString().isEmpty()) {
                rainfallDropTextView!!.parent.requestChildFocus(
                    rainfallDropTextView,
                    rainfallDropTextView
                )
                UIToastMessage.show(getActivity(), "Please select rainfall condition")
            } else if (spinner_major?.selectedItem!! == "Select") {
                // "Select" is compared with the spinner's current item, so it has to match the
                // first entry of the spinner's items exactly. If the spinner has no items,
                // selectedItem is null and !! throws into the catch below, with no toast.
                spinner_major!!.parent.requestChildFocus(spinner_major, spinner_major)
                UIToastMessage.show(
                    getActivity(),
                    "Please select major crop condition by eye observation"
                )
            } else if (spinner_Inter?.selectedItem!! == "Select") {
                spinner_Inter!!.parent.requestChildFocus(spinner_Inter, spinner_Inter)
                UIToastMessage.show(
                    getActivity(),
                    "Please select inter crop condition by eye observation"
                )
            } else if (getCheck_major_crop_PhotoList().size == 0) {
                // All three photo checks move focus to the same image name drop-down, because
                // photos of every kind are added through it. Each check looks at its own list, so
                // one photo of each kind is needed.
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please click pictures of major crop observation "
                )
            } else if (getCheck_inter_crop_PhotoList().size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(
                    getActivity(),
                    "Please click pictures of inter crop observation "
                )
            } else if (getCheck_chart_PhotoList().size == 0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(getActivity(), "Please click pictures of chart ")
            } else {
                // Reached only when every check above has passed. This is the only path that
                // passes the callback on, so the step advances only after a full pass.
                Insert_FFSplot("true", callback)
            }
        } catch (e: Exception) {
            // The stack trace is the only trace of a failure here. The user sees no toast and the
            // step does not advance.
            e.printStackTrace()
        }
    }
}
