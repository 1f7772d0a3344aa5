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

class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener ,OnMultiRecyclerItemClickListener{
    private var control_cropping_system_id1 = 0
    private var dropdownJSONArray: JSONArray? = null
    private var visitNum = 0
    private var majorCropCount = 0
    private var interCropCount = 0
    private var imgFile: File? = null
    private var imgNumber = 0

    private var image_name_dropTextView: TextView? = null

    private var pestsID:Int=0
    private var pestsID2:Int=0

    private fun onCreateViewLambda0(view: View?)=AppUtility.getInstance().showPastDatePicker(activity, Date(), 1,
            this)

    private fun onCreateViewLambda1(v: View?)=methodOfSowing(1)

    private fun onCreateViewLambda2(view: View?)=pestsDropdown(1)

    /**
     * pestsID stays 0 until a pest is chosen, so the defenders list is blocked until then.
     */
    private fun onCreateViewLambda3(view: View?)=if (pestsID==0)
    {UIToastMessage.show(activity, "Please select pest")}else
    defendersDropdown(1)

    private fun onCreateViewLambda4(view: View?) {
        imgNumber = 1
        onImageAction()
    }

    private fun onCreateViewLambda5(view: View?)=AppUtility.getInstance().showPastDatePicker(activity, Date(), 2,
            this)

    private fun onCreateViewLambda6(v: View?)=methodOfSowing(2)

    private fun onCreateViewLambda7(view: View?)=pestsDropdown(2)

    /**
     * Same rule as the first crop, checked against pestsID2.
     */
    private fun onCreateViewLambda8(view: View?)=if (pestsID2==0)
    {UIToastMessage.show(activity, "Please select pest")}else
    defendersDropdown(2)

    private fun onCreateViewLambda9(view: View?)=showCropVariety(1)

    private fun onCreateViewLambda10(view: View?)=showSoilCondition(1)

    private fun onCreateViewLambda11(view: View?)=showDiseaseType(1)

    private fun onCreateViewLambda12(view: View?)=showDiseaseSeverity(1)

    private fun onCreateViewLambda13(view: View?)=showWeedsType(1)

    private fun onCreateViewLambda14(view: View?)=showRodentDamage(1)

    private fun onCreateViewLambda15(view: View?)=showIrrigationMethod(1)

    private fun onCreateViewLambda16(view: View?)=showCropVariety(2)

    private fun onCreateViewLambda17(view: View?)=showDiseaseType(2)

    private fun onCreateViewLambda18(view: View?)=showDiseaseSeverity(2)

    private fun onCreateViewLambda19(view: View?)=showRodentDamage(2)

    private fun onCreateViewLambda20(view: View?)=showWeatherCondition(1)

    private fun onCreateViewLambda21(view: View?)=showWindCondition()

    private fun onCreateViewLambda22(view: View?)=showRainfallCondition(1)

    // Uploads the photo for the selected observation type
    private fun onCreateViewLambda23(view: View?) {
        // This must match the "Select.." placeholder given to the list dialog below exactly, or an
        // unselected type would pass this check.
        if (image_name_dropTextView!!.text != "Select..") {
            if (image_name_dropTextView!!.text == "Major Crop Observation") {
                // Observation labels map to upload codes "1", "2" and "3". Any other label neither
                // uploads nor shows a message.
                if (imgFile != null) postData("1") else UIToastMessage.show(activity, "Please add photo")
            }
            if (image_name_dropTextView!!.text == "Inter Crop Observation") {
                if (imgFile != null) postData("2") else UIToastMessage.show(activity, "Please add photo")
            }
            if (image_name_dropTextView!!.text == "Chart") {
                if (imgFile != null) postData("3") else UIToastMessage.show(activity, "Please add photo")
            }
        } else {
            UIToastMessage.show(activity, resources.getString(R.string.is_photo))
        }
    }

    private fun onCreateViewLambda24(view: View?) {
        imgNumber = 1
        onImageAction()
    }

    /**
     * dropdownJSONArray is null until the observation list is loaded. Entries are read by their
     * "name" and "id" keys, starting at index 0.
     */
    private fun onCreateViewLambda25(view: View?)=if (dropdownJSONArray != null) AppUtility.getInstance().showListDialogIndex(dropdownJSONArray, 0, "Select..", "name", "id", activity,
        this) else UIToastMessage.show(activity, activity!!.resources.getString(R.string.Select_observation))

    // Chooses which crop's inputs to validate from the cropping system and the visit counts
    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {
        // Any cropping system other than 2 validates only the major-crop inputs. For system 2 the
        // visit-count checks run in order, so when visitNum exceeds both counts the inter-crop
        // branch wins. Example: majorCropCount 3, interCropCount 5, visitNum 4 validates only
        // inter crop; visitNum 6 also validates only inter crop.
        if(control_cropping_system_id1 != 2)
            validatemajorCropRequest2(callback)
        else if(control_cropping_system_id1 == 2 && visitNum > majorCropCount)
            validateInterCropRequest2(callback)
        else if(control_cropping_system_id1 == 2 && visitNum > interCropCount)
            validatemajorCropRequest2(callback)
        else if(control_cropping_system_id1 == 2)
            validateRequest2(callback)
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback) {

    }

    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    /**
     * Always null, so the stepper never blocks here. Moving forward is gated in onNextClicked
     * instead.
     */
    override fun verifyStep(): VerificationError? {
        return null
    }

    override fun onError(error: VerificationError) {

    }

    override fun onSelected() {
    }

}
