package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Zero means no sowing method chosen; validation treats it as missing.
     */
    private var methodSowingID = 0

    /**
     * Zero means no irrigation method chosen; validation treats it as missing.
     */
    private var irrigationMethodId = 0

    private var spinner_major: Spinner? = null

    private var varietyEditText: EditText? = null
    /**
     * Zero means no variety chosen; it is checked separately from the variety text field.
     */
    private var varietyId = 0
    /**
     * Stays empty until a sowing date is picked; an empty value fails validation.
     */
    private var dateOfSowingServer: String = ""
    /**
     * These condition IDs also use zero for "not chosen", and each must be non-zero to count as
     * complete.
     */
    private var weatherCondId = 0
    private var soilCondId = 0
    private var windCondition = 0
    private var rainfallCondId = 0
    private var rodentDamageId = 0
    private var weedsTypeId = 0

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

    // Saves the major crop observation; it is marked complete only when every field,
    // list and photo is filled in and a crop condition other than "Select" is chosen.
    private fun validatemajorCropRequest2(callback: StepperLayout.OnNextClickedCallback) {
        // Each "!!" throws if its view has not been bound yet.
        try {
            val variety = varietyEditText!!.text.toString()
            val height = heightEditText!!.text.toString()
            val canopy = canopyEditText!!.text.toString()
            val branches = branchesEditText!!.text.toString()
            val damage = damageEditText!!.text.toString()
            val sqrBranches = sqrBranchesEditText!!.text.toString()
            val sqrDamage = sqrDamageEditText!!.text.toString()
            val budBranches = budBranchesEditText!!.text.toString()
            val budDamage = budDamageEditText!!.text.toString()
            val flowerBranches = flowerBranchesEditText!!.text.toString()
            val flowerDamage = flowerDamageEditText!!.text.toString()
            val fruitBranches = fruitBranchesEditText!!.text.toString()
            val fruitDamage = fruitDamageEditText!!.text.toString()
            val podBranches = podBranchesEditText!!.text.toString()
            val podDamage = podDamageEditText!!.text.toString()
            val bollBranches = bollBranchesEditText!!.text.toString()
            val bollDamage = bollDamageEditText!!.text.toString()
            val grainBranches = grainBranchesEditText!!.text.toString()
            val grainDamage = grainDamageEditText!!.text.toString()

            val npests = insectPestsEditText!!.text.toString()
            val ndefenders = naturalDefendersEditText!!.text.toString()
            pdRatioEditText!!.text.toString()

            // This is null when the spinner has no selection; the "!!" below then throws and the
            // catch skips saving.
            val major_crop_condition = spinner_major?.selectedItem
            // The && chain stops at the first failed check, so the spinner's "!!" and the list and
            // photo getters run only when every earlier check passes.
            if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0
                            && varietyEditText!!.visibility == View.VISIBLE && variety.isNotEmpty() && irrigationMethodId != 0
                            && height.isNotEmpty() && canopy.isNotEmpty() && branches.isNotEmpty() && damage.isNotEmpty()
                            && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                            && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty() && fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty()
                            && podBranches.isNotEmpty() && podDamage.isNotEmpty() && bollBranches.isNotEmpty() && bollDamage.isNotEmpty()
                            && grainBranches.isNotEmpty() && grainDamage.isNotEmpty() && getMajor_pests().isNotEmpty() &&
                            getMajor_defenders().isNotEmpty() && getMajor_diseaseAndseverity().isNotEmpty() && npests.isNotEmpty() && ndefenders.isNotEmpty()
                            && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                            && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && major_crop_condition!! != "Select" && getCheck_major_crop_PhotoList().isNotEmpty() && getCheck_chart_PhotoList().isNotEmpty()
            ) {
                // The flag is passed as a string, not a Boolean.
                Insert_FFS_major_Crop("true", callback)
            } else {
                // Same checks as above without the variety field's visibility and text, so a
                // hidden or empty variety field still saves as complete whenever everything else
                // is filled.
                if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 &&
                        varietyId != 0 && irrigationMethodId != 0
                        && height.isNotEmpty() && canopy.isNotEmpty() && branches.isNotEmpty() && damage.isNotEmpty()
                        && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                        && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty() && fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty()
                        && podBranches.isNotEmpty() && podDamage.isNotEmpty() && bollBranches.isNotEmpty() && bollDamage.isNotEmpty()
                        && grainBranches.isNotEmpty() && grainDamage.isNotEmpty() && getMajor_pests().isNotEmpty() &&
                        getMajor_defenders().isNotEmpty() && getMajor_diseaseAndseverity().isNotEmpty() && npests.isNotEmpty() && ndefenders.isNotEmpty()
                        && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                        && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && major_crop_condition!! != "Select" && getCheck_major_crop_PhotoList().isNotEmpty() && getCheck_chart_PhotoList().isNotEmpty()
                ) {
                    Insert_FFS_major_Crop("true", callback)
                } else {
                    // Incomplete data is still saved, marked "false", so any missing field never
                    // blocks moving on.
                    Insert_FFS_major_Crop("false", callback)
                }
            }
        } catch (e: Exception) {
            // A missing view or empty selection lands here, so nothing is saved and the callback
            // is not passed on.
            e.printStackTrace()
        }
    }

}
