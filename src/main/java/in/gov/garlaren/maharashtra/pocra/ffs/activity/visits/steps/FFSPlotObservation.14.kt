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

/**
 * Stepper step that gathers the inter-crop plot observation form and hands it to
 * Insert_FFS_Inter_Crop along with a completeness flag.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    /**
     * Selection ids below keep 0 until a value is picked, and validation treats 0 as not chosen.
     */
    private var methodSowingID2: Int = 0
    private var varietyId2: Int = 0
    private var irrigationMethodId: Int = 0
    private var dateOfSowingServer2: String? = null
    private var rodentDamageId2: Int = 0
    private var soilCondId: Int = 0
    private var weatherCondId: Int = 0
    private var windCondition: Int = 0
    private var rainfallCondId: Int = 0
    private var weedsTypeId: Int = 0

    private var varietyEditText2: EditText? = null
    private var heightEditText2: EditText? = null
    private var canopyEditText2: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var spinner_Inter: Spinner? = null

    private var branchesEditText2: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var grainBranchesEditText2: EditText? = null

    private var damageEditText2: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private var fruitDamageEditText2: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var bollDamageEditText2: EditText? = null
    private var grainDamageEditText2: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var sqrDamageEditText2: EditText? = null

    // Validates the inter-crop observation form and saves the inter-crop record,
    // marked complete ("true") only when every required field, list and photo is present.
    private fun validateInterCropRequest2(callback: StepperLayout.OnNextClickedCallback) {

        // Any exception thrown in here is only printed. Insert_FFS_Inter_Crop is then not reached,
        // so the callback is never passed on from this call.
        try {
            // Each !! throws if its view was not bound before Next, which lands in the catch
            // below.
            val variety2 = this.varietyEditText2!!.text.toString()
            val height2 = this.heightEditText2!!.text.toString()
            val canopy2 = this.canopyEditText2!!.text.toString()
            val branches2 = this.branchesEditText2!!.text.toString()
            val damage2 = this.damageEditText2!!.text.toString()
            val sqrBranches2 = this.sqrBranchesEditText2!!.text.toString()
            val sqrDamage2 = this.sqrDamageEditText2!!.text.toString()
            val budBranches2 = this.budBranchesEditText2!!.text.toString()
            val budDamage2 = this.budDamageEditText2!!.text.toString()
            val flowerBranches2 = this.flowerBranchesEditText2!!.text.toString()
            val flowerDamage2 = this.flowerDamageEditText2!!.text.toString()
            val fruitBranches2 = this.fruitBranchesEditText2!!.text.toString()
            val fruitDamage2 = this.fruitDamageEditText2!!.text.toString()
            val podBranches2 = this.podBranchesEditText2!!.text.toString()
            val podDamage2 = this.podDamageEditText2!!.text.toString()
            val bollBranches2 = this.bollBranchesEditText2!!.text.toString()
            val bollDamage2 = this.bollDamageEditText2!!.text.toString()
            val grainBranches2 = this.grainBranchesEditText2!!.text.toString()
            val grainDamage2 = this.grainDamageEditText2!!.text.toString()
            val npests2 = this.insectPestsEditText2!!.text.toString()
            val ndefenders2 = this.naturalDefendersEditText2!!.text.toString()
            this.pdRatioEditText2!!.text.toString()
            // selectedItem is null when the spinner is missing or has no items. In that case the
            // `?.equals(...)!!` check throws NullPointerException instead of evaluating to false.
            val inter_crop_condition = spinner_Inter?.selectedItem
            // Every id must be non-zero and every text and list non-empty. The spinner must also
            // be off its "Select" entry, and both photo lists need at least one item. A null
            // dateOfSowingServer2 throws here rather than failing the check.
            if (dateOfSowingServer2!!.length > 0 && methodSowingID2 != 0 && varietyId2 != 0 && varietyEditText2!!.visibility == View.VISIBLE && variety2.length > 0 &&
                    irrigationMethodId != 0 && height2.length > 0 && canopy2.length > 0 && branches2.length > 0 && damage2.length > 0 && sqrBranches2.length > 0 && sqrDamage2.length > 0 &&
                    budBranches2.length > 0 && budDamage2.length > 0 && flowerBranches2.length > 0 && flowerDamage2.length > 0 && fruitBranches2.length > 0 && fruitDamage2.length > 0 &&
                    podBranches2.length > 0 && podDamage2.length > 0 && bollBranches2.length > 0 && bollDamage2.length > 0 && grainBranches2.length > 0 && grainDamage2.length > 0 &&
                    inter_pests.size != 0 && inter_defenders.size != 0 && inter_diseaseAndseverity.size != 0 && npests2.length > 0 && ndefenders2.length > 0 && weedsTypeId != 0 && rodentDamageId2 != 0 &&
                    soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !(inter_crop_condition?.equals("Select"))!! && check_inter_crop_PhotoList.size != 0 &&
                    check_chart_PhotoList.size != 0) {

                Insert_FFS_Inter_Crop("true", callback)
            } else if (dateOfSowingServer2!!.length > 0 && methodSowingID2 != 0 && varietyId2 != 0 &&
                    irrigationMethodId != 0 && height2.length > 0 && canopy2.length > 0 && branches2.length > 0 && damage2.length > 0 && sqrBranches2.length > 0 && sqrDamage2.length > 0 &&
                    budBranches2.length > 0 && budDamage2.length > 0 && flowerBranches2.length > 0 && flowerDamage2.length > 0 && fruitBranches2.length > 0 && fruitDamage2.length > 0 &&
                    podBranches2.length > 0 && podDamage2.length > 0 && bollBranches2.length > 0 && bollDamage2.length > 0 && grainBranches2.length > 0 && grainDamage2.length > 0 &&
                    inter_pests.size != 0 && inter_defenders.size != 0 && inter_diseaseAndseverity.size != 0 && npests2.length > 0 && ndefenders2.length > 0 && weedsTypeId != 0 &&
                    rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !(inter_crop_condition?.equals("Select"))!! &&
                    check_inter_crop_PhotoList.size != 0 && check_chart_PhotoList.size != 0) {
                Insert_FFS_Inter_Crop("true", callback)
            } else {
                // Incomplete forms are still saved, flagged "false", rather than blocking the
                // step.
                Insert_FFS_Inter_Crop("false", callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


}
