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

// Validates the major crop observation form in order, reports the first missing field to the user,
// and otherwise saves the observation.
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null
    private var spinner_major: Spinner? = null
    private var pestDropTextView: TextView? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var defenderDropTextView: TextView? = null

    private var budBranchesEditText: EditText? = null
    private var budDamageEditText: EditText? = null
    private var podBranchesEditText: EditText? = null
    private var podDamageEditText: EditText? = null
    private var bollBranchesEditText: EditText? = null
    private var bollDamageEditText: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var bollDamageEditText2: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var grainDamageEditText2: EditText? = null

    private var pdRatioEditText: EditText? = null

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
    private var flowerBranchesEditText: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var flowerDamageEditText: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private var fruitBranchesEditText: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var fruitDamageEditText: EditText? = null
    private var fruitDamageEditText2: EditText? = null
    private var grainBranchesEditText: EditText? = null
    private var grainDamageEditText: EditText? = null
    private var insectPestsEditText: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var weedsTypeDropTextView: TextView? = null
    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var image_name_dropTextView: TextView? = null
    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null



    private var IsMajorCropObservationCapture: Boolean = false
    private var IsChartCapture: Boolean = false



    /**
     * Runs the checks one at a time and stops at the first one that fails. That field gets focus
     * and a toast, and nothing is saved. The callback is used only on the last branch, so a failed
     * check never calls it here.
     */
    private fun validatemajorCropRequest1(callback: StepperLayout.OnNextClickedCallback) {
        try {

            // Each read below uses !!, so an unbound field throws before any check runs. The catch
            // at the end handles that, and the user sees no message and nothing is saved.
            varietyEditText!!.text.toString()

            heightEditText!!.text.toString()

            canopyEditText!!.text.toString()

            branchesEditText!!.text.toString()

            damageEditText!!.text.toString()

            sqrBranchesEditText!!.text.toString()

            sqrDamageEditText!!.text.toString()

            budBranchesEditText!!.text.toString()

            budDamageEditText!!.text.toString()

            flowerBranchesEditText!!.text.toString()

            flowerDamageEditText!!.text.toString()

            fruitBranchesEditText!!.text.toString()

            fruitDamageEditText!!.text.toString()

            podBranchesEditText!!.text.toString()

            podDamageEditText!!.text.toString()

            bollBranchesEditText!!.text.toString()

            bollDamageEditText!!.text.toString()

            grainBranchesEditText!!.text.toString()

            grainDamageEditText!!.text.toString()


            // The counts of pests and defenders are read once here. The checks further down test
            // these stored strings, not the fields as they are at that later point.
            var npests = insectPestsEditText!!.text.toString()

            var ndefenders = naturalDefendersEditText!!.text.toString()

            pdRatioEditText!!.text.toString()



            // Photo names are matched with equals, so the match is exact and case-sensitive. A
            // name that differs only in case or spacing leaves the flag false.
            for (ffsphotolist in controlPlotPhotoList) {

                if (ffsphotolist.name.equals("Major Crop Observation")) {

                    // This flag is only ever set to true in this method, never back to false.
                    IsMajorCropObservationCapture = true

                }
                if (ffsphotolist.name.equals("Chart")) {

                    IsChartCapture = true

                }
            }



            // A null view reads as the string "null", which is not empty. So only a bound view
            // with blank text fails this check and reaches the !! below.
            if (dateTextView?.text.toString().isEmpty()) {

                // Asking the parent to focus the child scrolls the form to the field the message
                // is about.
                dateTextView!!.getParent().requestChildFocus(dateTextView, dateTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop date of sowing"
                )
            } else if (methodDropTextView?.text.toString()
                    .isEmpty()
            ) {
                methodDropTextView!!.getParent().requestChildFocus(methodDropTextView, methodDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop method of sowing"
                )
            } else if (varietyDropTextView?.text.toString().isEmpty()) {
                varietyDropTextView!!.getParent().requestChildFocus(varietyDropTextView, varietyDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop variety"
                )
            } else if (varietyEditText!!.visibility == View.VISIBLE && varietyEditText?.text.toString()
                    .isEmpty()
            ) {
                varietyEditText!!.getParent().requestChildFocus(
                    varietyEditText,
                    varietyEditText
                );
                UIToastMessage.show(
                    activity,
                    "Please enter major crop variety"
                )

                // Returning here ends the method at once. The other failing branches reach the
                // same end by falling out of the chain.
                return
            } else if (irrigationMethodDropTextView?.text.toString()
                    .isEmpty()
            ) {
                irrigationMethodDropTextView!!.getParent().requestChildFocus(irrigationMethodDropTextView, irrigationMethodDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select irrigation method"
                )
            } else if (heightEditText?.text.toString()
                    .isEmpty()
            ) {
                heightEditText!!.getParent().requestChildFocus(heightEditText, heightEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop height"
                )
            } else if (canopyEditText?.text.toString()
                    .isEmpty()
            ) {
                canopyEditText!!.getParent().requestChildFocus(canopyEditText, canopyEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop canopy"
                )
            } else if (branchesEditText?.text.toString()
                    .isEmpty()
            ) {
                branchesEditText!!.getParent().requestChildFocus(branchesEditText, branchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop  branches "
                )
            } else if (damageEditText?.text.toString()
                    .isEmpty()
            ) {
                damageEditText!!.getParent().requestChildFocus(damageEditText, damageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop  damage branches"
                )
            } else if (sqrBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                sqrBranchesEditText!!.getParent().requestChildFocus(sqrBranchesEditText, sqrBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop square "
                )
            } else if (sqrDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                sqrDamageEditText!!.getParent().requestChildFocus(sqrDamageEditText, sqrDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged square  "
                )
            } else if (budBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                budBranchesEditText!!.getParent().requestChildFocus(budBranchesEditText, budBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop bud "
                )
            } else if (budDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                budDamageEditText!!.getParent().requestChildFocus(budDamageEditText, budDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged bud  "
                )
            } else if (flowerBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                flowerBranchesEditText!!.getParent().requestChildFocus(flowerBranchesEditText, flowerBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop flowers "
                )
            } else if (flowerDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                flowerDamageEditText!!.getParent().requestChildFocus(flowerDamageEditText, flowerDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged flowers  "
                )
            } else if (fruitBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                fruitBranchesEditText!!.getParent().requestChildFocus(fruitBranchesEditText, fruitBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop fruit "
                )
            } else if (fruitDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                fruitDamageEditText!!.getParent().requestChildFocus(fruitDamageEditText, fruitDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged fruit  "
                )
            } else if (podBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                podBranchesEditText!!.getParent().requestChildFocus(podBranchesEditText, podBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop pod "
                )
            } else if (podDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                podDamageEditText!!.getParent().requestChildFocus(podDamageEditText, podDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged pod  "
                )
            } else if (bollBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                bollBranchesEditText!!.getParent().requestChildFocus(bollBranchesEditText, bollBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop boll "
                )
            } else if (bollDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                bollDamageEditText!!.getParent().requestChildFocus(bollDamageEditText, bollDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged boll  "
                )
            } else if (grainBranchesEditText?.text.toString()
                    .isEmpty()
            ) {
                grainBranchesEditText!!.getParent().requestChildFocus(grainBranchesEditText, grainBranchesEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop ear heads "
                )
            } else if (grainDamageEditText?.text.toString()
                    .isEmpty()
            ) {
                grainDamageEditText!!.getParent().requestChildFocus(grainDamageEditText, grainDamageEditText);
                UIToastMessage.show(
                    activity,
                    "Please enter major crop damaged ear heads  "
                )
            } else if (major_pests.size == 0) {
                pestDropTextView!!.getParent().requestChildFocus(pestDropTextView, pestDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop pests"
                )
            } else if (major_defenders.size == 0) {
                defenderDropTextView!!.getParent().requestChildFocus(defenderDropTextView, defenderDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop defenders"
                )
            } else if (major_diseaseAndseverity.size == 0) {
                diseasesTypeDropTextView!!.getParent().requestChildFocus(diseasesTypeDropTextView, diseasesTypeDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop disease and severity"
                )
            } else if (npests.isEmpty()) {
                UIToastMessage.show(
                    activity,
                    "Please enter major crop no of pests insects"
                )
            } else if (ndefenders.isEmpty()) {
                UIToastMessage.show(
                    activity,
                    "Please enter major crop number of natural defenders"
                )
            } else if (weedsTypeDropTextView?.text.toString()
                    .isEmpty()
            ) {
                weedsTypeDropTextView!!.getParent().requestChildFocus(weedsTypeDropTextView, weedsTypeDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select weeds types & intensity"
                )
            } else if (rodentDropTextView?.text.toString()
                    .isEmpty()
            ) {
                rodentDropTextView!!.getParent().requestChildFocus(rodentDropTextView, rodentDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select major crop rodent damage"
                )
            } else if (soilCondDropTextView?.text.toString()
                    .isEmpty()
            ) {
                soilCondDropTextView!!.getParent().requestChildFocus(soilCondDropTextView, soilCondDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select soil condition"
                )
            } else if (weatherCondDropTextView?.text.toString()
                    .isEmpty()
            ) {
                weatherCondDropTextView!!.getParent().requestChildFocus(weatherCondDropTextView, weatherCondDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select weather condition"
                )
            } else if (windCondDropTextView?.text.toString()
                    .isEmpty()
            ) {
                windCondDropTextView!!.getParent().requestChildFocus(windCondDropTextView, windCondDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select wind condition"
                )
            } else if (rainfallDropTextView?.text.toString()
                    .isEmpty()
            ) {
                rainfallDropTextView!!.getParent().requestChildFocus(rainfallDropTextView, rainfallDropTextView);
                UIToastMessage.show(
                    activity,
                    "Please select rainfall condition"
                )
            }
            else if (spinner_major?.selectedItem!!.equals("Select")) {
                spinner_major!!.getParent().requestChildFocus(spinner_major, spinner_major);
                UIToastMessage.show(
                    activity,
                    "Please select major crop condition by eye observation"
                )
            }
            else if(check_major_crop_PhotoList.size==0){
                image_name_dropTextView!!.getParent().requestChildFocus(image_name_dropTextView, image_name_dropTextView);
                UIToastMessage.show(
                    activity,
                    "Please click pictures of major crop observation "
                )
            }
            else if(check_chart_PhotoList.size==0){
                image_name_dropTextView!!.getParent().requestChildFocus(image_name_dropTextView, image_name_dropTextView);
                UIToastMessage.show(
                    activity,
                    "Please click pictures of chart "
                )
            }
            else {
                // Reached only when every field, selection list and photo list is filled in.
                Insert_FFS_major_Crop("true", callback)

            }


        } catch (e: Exception) {
            // Any exception is printed and otherwise dropped, including a null view from the !!
            // reads above. The step then neither saves nor calls the callback, so the user stays
            // on this step with no message.
            e.printStackTrace()

        }


    }

}
