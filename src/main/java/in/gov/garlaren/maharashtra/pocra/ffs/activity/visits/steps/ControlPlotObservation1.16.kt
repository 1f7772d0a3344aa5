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
 * Step form with two parallel sets of inputs: unsuffixed fields hold the major crop, fields ending
 * in 2 hold the intercrop, as validateRequest2 pairs them.
 */
public class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode,
    AsyncResponse, AlertListEventListener, DatePickerRequestListener,
    OnMultiRecyclerItemClickListener {
    /**
     * Both sowing dates stay null until set elsewhere; validateRequest2 reads them with !!, so a
     * null date ends the check in its catch block.
     */
    private var dateOfSowingServer: String? = null

    private var dateOfSowingServer2: String? = null

    private var varietyEditText: EditText? = null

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

    private var spinner_major: Spinner? = null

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

    private var spinner_Inter: Spinner? = null

    /**
     * In validateRequest2, 0 in these id fields means nothing chosen, and every id must be
     * non-zero. The fields without a 2 copy are shared by both crops.
     */
    private var methodSowingID: Int = 0

    private var methodSowingID2: Int = 0

    private var varietyId: Int = 0

    private var varietyId2: Int = 0

    private var irrigationMethodId: Int = 0

    private var rodentDamageId: Int = 0

    private var rodentDamageId2: Int = 0

    private var weedsTypeId: Int = 0

    private var soilCondId: Int = 0

    private var weatherCondId: Int = 0

    private var windCondition: Int = 0

    private var rainfallCondId: Int = 0

    // Reads the input fields of the major and intercrop forms, checks that every required
    // value is filled in and that the photo lists are not empty, and then submits the plot
    // as complete or incomplete.
    private fun validateRequest2(callback: StepperLayout.OnNextClickedCallback) {
        // Any exception here, including a NullPointerException from the !! reads, is only printed.
        // Insert_FFSplot is then never called, so the callback goes unused.
        try {
            val major_crop_date: String = dateOfSowingServer!!
            val variety: CharSequence = varietyEditText!!.text.toString()
            val height: CharSequence = heightEditText!!.text.toString()
            val canopy: CharSequence = canopyEditText!!.text.toString()
            val branches: CharSequence = branchesEditText!!.text.toString()
            val damage: CharSequence = damageEditText!!.text.toString()
            val sqrBranches: CharSequence = sqrBranchesEditText!!.text.toString()
            val sqrDamage: CharSequence = sqrDamageEditText!!.text.toString()
            val budBranches: CharSequence = budBranchesEditText!!.text.toString()
            val budDamage: CharSequence = budDamageEditText!!.text.toString()
            val flowerBranches: CharSequence = flowerBranchesEditText!!.text.toString()
            val flowerDamage: CharSequence = flowerDamageEditText!!.text.toString()
            val fruitBranches: CharSequence = fruitBranchesEditText!!.text.toString()
            val fruitDamage: CharSequence = fruitDamageEditText!!.text.toString()
            val podBranches: CharSequence = podBranchesEditText!!.text.toString()
            val podDamage: CharSequence = podDamageEditText!!.text.toString()
            val bollBranches: CharSequence = bollBranchesEditText!!.text.toString()
            val bollDamage: CharSequence = bollDamageEditText!!.text.toString()
            val grainBranches: CharSequence = grainBranchesEditText!!.text.toString()
            val grainDamage: CharSequence = grainDamageEditText!!.text.toString()
            val npests: CharSequence = insectPestsEditText!!.text.toString()
            val ndefenders: CharSequence = naturalDefendersEditText!!.text.toString()
            val pdRatio: CharSequence = pdRatioEditText!!.text.toString()
            // selectedItem is null when the spinner is absent or has no selection. That null is
            // only dereferenced by the !! in the checks below, after every earlier condition has
            // passed.
            val major_crop_condition: Any? = spinner_major?.selectedItem
            val inter_crop_date: String = dateOfSowingServer2!!
            val variety2: CharSequence = varietyEditText2!!.text.toString()
            val height2: CharSequence = heightEditText2!!.text.toString()
            val canopy2: CharSequence = canopyEditText2!!.text.toString()
            val branches2: CharSequence = branchesEditText2!!.text.toString()
            val damage2: CharSequence = damageEditText2!!.text.toString()
            val sqrBranches2: CharSequence = sqrBranchesEditText2!!.text.toString()
            val sqrDamage2: CharSequence = sqrDamageEditText2!!.text.toString()
            val budBranches2: CharSequence = budBranchesEditText2!!.text.toString()
            val budDamage2: CharSequence = budDamageEditText2!!.text.toString()
            val flowerBranches2: CharSequence = flowerBranchesEditText2!!.text.toString()
            val flowerDamage2: CharSequence = flowerDamageEditText2!!.text.toString()
            val fruitBranches2: CharSequence = fruitBranchesEditText2!!.text.toString()
            val fruitDamage2: CharSequence = fruitDamageEditText2!!.text.toString()
            val podBranches2: CharSequence = podBranchesEditText2!!.text.toString()
            val podDamage2: CharSequence = podDamageEditText2!!.text.toString()
            val bollBranches2: CharSequence = bollBranchesEditText2!!.text.toString()
            val bollDamage2: CharSequence = bollDamageEditText2!!.text.toString()
            val grainBranches2: CharSequence = grainBranchesEditText2!!.text.toString()
            val grainDamage2: CharSequence = grainDamageEditText2!!.text.toString()
            val npests2: CharSequence = insectPestsEditText2!!.text.toString()
            val ndefenders2: CharSequence = naturalDefendersEditText2!!.text.toString()
            val pdRatio2: CharSequence = pdRatioEditText2!!.text.toString()
            val inter_crop_condition: Any? = spinner_Inter?.selectedItem
            // Only this first test needs the variety fields visible and non-empty. The else-if
            // repeats the other checks without them and still reaches "true", so a hidden or blank
            // variety does not change the result. Text counts as filled when non-empty, so a value
            // of only spaces passes.
            if ((varietyEditText!!.visibility == View.VISIBLE && variety.isNotEmpty() && varietyEditText2!!.visibility == View.VISIBLE && variety2.isNotEmpty()
                        && major_crop_date.isNotEmpty() && inter_crop_date.isNotEmpty() && methodSowingID != 0 && methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0 && irrigationMethodId != 0
                        && height.isNotEmpty() && height2.isNotEmpty() && canopy.isNotEmpty() && canopy2.isNotEmpty() && branches.isNotEmpty() && branches2.isNotEmpty() && damage.isNotEmpty()
                        && damage2.isNotEmpty() && sqrBranches.isNotEmpty() && sqrBranches2.isNotEmpty() && sqrDamage.isNotEmpty() && sqrDamage2.isNotEmpty() && budBranches.isNotEmpty()
                        && budBranches2.isNotEmpty() && budDamage.isNotEmpty() && budDamage2.isNotEmpty() && flowerBranches.isNotEmpty() && flowerBranches2.isNotEmpty() && flowerDamage.isNotEmpty()
                        && flowerDamage2.isNotEmpty() && fruitBranches.isNotEmpty() && fruitBranches2.isNotEmpty() && fruitDamage.isNotEmpty() && fruitDamage2.isNotEmpty() && podBranches.isNotEmpty()
                        && podBranches2.isNotEmpty() && podDamage.isNotEmpty() && podDamage2.isNotEmpty() && bollBranches.isNotEmpty() && bollBranches2.isNotEmpty() && bollDamage.isNotEmpty()
                        && bollDamage2.isNotEmpty() && grainBranches.isNotEmpty() && grainBranches2.isNotEmpty() && grainDamage.isNotEmpty() && grainDamage2.isNotEmpty() && major_pests.size != 0
                        && inter_pests.size != 0 && major_defenders.size != 0 && inter_defenders.size != 0 && major_diseaseAndseverity.size != 0 && inter_diseaseAndseverity.size != 0
                        && npests.isNotEmpty() && npests2.isNotEmpty() && ndefenders.isNotEmpty() && ndefenders2.isNotEmpty() && weedsTypeId != 0
                        && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0) && !major_crop_condition!!.equals(
                    "Select"
                ) && !inter_crop_condition!!.equals("Select") && check_major_crop_PhotoList.isNotEmpty() && check_inter_crop_PhotoList.isNotEmpty() && check_chart_PhotoList.isNotEmpty()
            ) {
                // "Select" is compared with equals on the selected item, so only an item equal to
                // that String counts as no choice. The three photo lists must each hold at least
                // one entry.
                Insert_FFSplot("true", callback)
            } else if (major_crop_date.isNotEmpty() && inter_crop_date.isNotEmpty() && methodSowingID != 0 && methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0
                && irrigationMethodId != 0 && height.isNotEmpty() && height2.isNotEmpty() && canopy.isNotEmpty() && canopy2.isNotEmpty() && branches.isNotEmpty()
                && branches2.isNotEmpty() && damage.isNotEmpty() && damage2.isNotEmpty() && sqrBranches.isNotEmpty() && sqrBranches2.isNotEmpty() && sqrDamage.isNotEmpty()
                && sqrDamage2.isNotEmpty() && budBranches.isNotEmpty() && budBranches2.isNotEmpty() && budDamage.isNotEmpty() && budDamage2.isNotEmpty() && flowerBranches.isNotEmpty()
                && flowerBranches2.isNotEmpty() && flowerDamage.isNotEmpty() && flowerDamage2.isNotEmpty() && fruitBranches.isNotEmpty() && fruitBranches2.isNotEmpty() && fruitDamage.isNotEmpty()
                && fruitDamage2.isNotEmpty() && podBranches.isNotEmpty() && podBranches2.isNotEmpty() && podDamage.isNotEmpty() && podDamage2.isNotEmpty() && bollBranches.isNotEmpty()
                && bollBranches2.isNotEmpty() && bollDamage.isNotEmpty() && bollDamage2.isNotEmpty() && grainBranches.isNotEmpty() && grainBranches2.isNotEmpty() && grainDamage.isNotEmpty()
                && grainDamage2.isNotEmpty() && major_pests.size != 0 && inter_pests.size != 0 && major_defenders.size != 0 && inter_defenders.size != 0
                && major_diseaseAndseverity.size != 0 && inter_diseaseAndseverity.size != 0 && npests.isNotEmpty() && npests2.isNotEmpty() && ndefenders.isNotEmpty()
                && ndefenders2.isNotEmpty() && weedsTypeId != 0 && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0
                && windCondition != 0 && rainfallCondId != 0
            ) {
                // Reached when every date, id, text and list check passes, whatever the variety
                // fields hold. Here the two spinner choices and the three photo lists alone decide
                // "true" or "false".
                if (!major_crop_condition!!.equals("Select") && !inter_crop_condition!!.equals("Select") && check_major_crop_PhotoList.isNotEmpty() && check_inter_crop_PhotoList.isNotEmpty() && check_chart_PhotoList.isNotEmpty()){
                    Insert_FFSplot("true", callback)
                }else{
                    // All measured values are present, but a spinner still reads "Select" or a
                    // photo list is empty, so the plot is submitted with "false".
                    Insert_FFSplot("false", callback)
                }
            }else {
                // A missing date, id, text value or list entry also submits with "false". Every
                // path that gets past the reads hands the callback to Insert_FFSplot.
                Insert_FFSplot("false", callback)
            }
        } catch (e: Exception) {
            // The stepper gets no signal on this path, so the step does not move until the next
            // attempt succeeds.
            e.printStackTrace()
        }
    }
}
