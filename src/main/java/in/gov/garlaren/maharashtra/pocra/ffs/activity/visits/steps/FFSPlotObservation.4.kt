package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import java.io.File
import java.util.Date
import org.json.JSONArray

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode,
        AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var visitNum: Int = 0

    private var majorCropCount: Int = 0
    private var interCropCount: Int = 0
    private var ffs_cropping_system_id1: Int = 0

    private var imgFile: File? = null
    private var imgNumber: Int = 0

    private var pestsID: Int = 0
    private var pestsID2: Int = 0

    private var dropdownJSONArray: JSONArray? = null

    private var image_name_dropTextView: TextView? = null

    private fun observationDate1Click(view: View) {
        AppUtility.getInstance().showPastDatePicker(
            activity, Date(), 1, this
        )
    }

    private fun sowingMethod1Click(view: View) {
        methodOfSowing(1)
    }

    private fun pest1Click(view: View) {
        pestsDropdown(1)
    }

    private fun defender1Click(view: View) {
        // A defender list is only offered once a pest is chosen, since pestsID stays 0 until then.
        if (pestsID == 0) {
            UIToastMessage.show(activity, "Please select pest")
        } else {
            defendersDropdown(1)
        }
    }

    private fun photo1Click(view: View) {
        imgNumber = 1
        onImageAction()
    }

    private fun observationDate2Click(view: View) {
        AppUtility.getInstance().showPastDatePicker(
            activity, Date(), 2, this
        )
    }

    private fun sowingMethod2Click(view: View) {
        methodOfSowing(2)
    }

    private fun pest2Click(view: View) {
        pestsDropdown(2)
    }

    private fun defender2Click(view: View) {
        // Same rule for the second set, keyed on pestsID2.
        if (pestsID2 == 0) {
            UIToastMessage.show(activity, "Please select pest")
        } else {
            defendersDropdown(2)
        }
    }

    private fun cropVariety1Click(view: View) {
        showCropVariety(1)
    }

    private fun soilCondition1Click(view: View) {
        showSoilCondition(1)
    }

    private fun weatherCondition1Click(view: View) {
        showWeatherCondition(1)
    }

    private fun rainfallCondition1Click(view: View) {
        showRainfallCondition(1)
    }

    private fun diseaseType1Click(view: View) {
        showDiseaseType(1)
    }

    private fun diseaseSeverity1Click(view: View) {
        showDiseaseSeverity(1)
    }

    private fun weedsType1Click(view: View) {
        showWeedsType(1)
    }

    private fun rodentDamage1Click(view: View) {
        showRodentDamage(1)
    }

    private fun irrigationMethod1Click(view: View) {
        showIrrigationMethod(1)
    }

    private fun windCondition1Click(view: View) {
        showWindCondition()
    }

    private fun cropVariety2Click(view: View) {
        showCropVariety(2)
    }

    private fun diseaseType2Click(view: View) {
        showDiseaseType(2)
    }

    private fun diseaseSeverity2Click(view: View) {
        showDiseaseSeverity(2)
    }

    private fun rodentDamage2Click(view: View) {
        showRodentDamage(2)
    }

    // Uploads the photo under the observation type chosen in the dropdown.
    private fun photoSaveClick(view: View) {
        // The observation type comes from the shown label, not an id. The text must exactly match
        // one of the three labels below, and any other text does nothing and shows no message.
        if (image_name_dropTextView!!.text != ("Select..")) {
            if (image_name_dropTextView!!.text.equals("Major Crop Observation")) {
                if (imgFile != null) {
                    // "1", "2" and "3" are the type codes sent for the major crop, the inter crop
                    // and the chart.
                    postData("1")
                } else {
                    UIToastMessage.show(activity, "Please add photo")
                }
            }
            if (image_name_dropTextView!!.text.equals("Inter Crop Observation")) {
                if (imgFile != null) {
                    postData("2")
                } else {
                    UIToastMessage.show(activity, "Please add photo")
                }
            }
            if (image_name_dropTextView!!.text.equals("Chart")) {
                if (imgFile != null) {
                    postData("3")
                } else {
                    UIToastMessage.show(activity, "Please add photo")
                }
            }
        } else {
            UIToastMessage.show(activity, resources.getString(R.string.is_photo))
        }

    }

    private fun photo2Click(view: View) {
        imgNumber = 1
        onImageAction()
    }

    private fun observationListClick(view: View) {

        // The list stays null until observation types have been loaded, so the user gets a hint
        // and no dialog instead.
        if (dropdownJSONArray != null) {
            AppUtility.getInstance().showListDialogIndex(
                dropdownJSONArray,
                0,
                "Select..",
                "name",
                "id",
                activity,
                this
            )
        } else {
            UIToastMessage.show(activity, activity!!.resources.getString(R.string.Select_observation))
        }
    }

    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {

        // Any cropping-system id other than 2 validates the major crop only. With id 2, a visit
        // number above majorCropCount validates only the inter crop, and one above interCropCount
        // validates only the major crop. Otherwise both are validated. The majorCropCount test
        // comes first, so a visit above both counts validates the inter crop.
        if (ffs_cropping_system_id1 != 2) {
            validatemajorCropRequest2(callback)
        } else if (ffs_cropping_system_id1 == 2 && this.visitNum > majorCropCount) {

            validateInterCropRequest2(callback)

        } else if (ffs_cropping_system_id1 == 2 && this.visitNum > interCropCount) {
            validatemajorCropRequest2(callback)
        } else if (ffs_cropping_system_id1 == 2) {
            validateRequest2(callback)
        }

    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback) {

    }

    /**
     * Going back skips validation, so a half-filled step can always be left.
     */
    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    /**
     * Always passes. The real checks run in onNextClicked, which can hold the step through the
     * callback.
     */
    override fun verifyStep(): VerificationError? {
        return null
    }

    override fun onSelected() {

    }

    override fun onError(error: VerificationError) {

    }


}
