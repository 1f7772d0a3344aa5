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
 * One step of the visit stepper. As a BlockingStep, its next-click callback is handed on to
 * Insert_FFS_Inter_Crop rather than advancing directly.
 */
class ControlPlotObservation1: Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Stays empty until a sowing date is set; empty counts as missing in the validation.
     */
    private var dateOfSowingServer2: String = ""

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
     * For all these ids, 0 means no choice has been made, and any 0 marks the record incomplete.
     */
    private var rodentDamageId2: Int = 0
    private var weedsTypeId: Int = 0
    private var soilCondId: Int = 0
    private var weatherCondId: Int = 0
    private var windCondition: Int = 0
    private var rainfallCondId: Int = 0

    private var methodSowingID2: Int = 0
    private var varietyId2: Int = 0
    private var irrigationMethodId: Int = 0
    /**
     * Its selection is checked against the "Select" entry; a non-string item never equals it and
     * so counts as chosen.
     */
    private var spinner_Inter: Spinner? = null


    // Submits the inter-crop record, marked complete ("true") only when every
    // required field, list, the crop condition and both photo lists are filled.
    private fun validateInterCropRequest2(callback: StepperLayout.OnNextClickedCallback) {
        try {
            // Every view is read with !!, so one unbound field throws before any check; the catch
            // then swallows it and Insert_FFS_Inter_Crop is never called.
            val variety2 = varietyEditText2!!.getText().toString()
            val height2 = heightEditText2!!.getText().toString()
            val canopy2 = canopyEditText2!!.getText().toString()
            val branches2 = branchesEditText2!!.getText().toString()
            val damage2 = damageEditText2!!.getText().toString()
            val sqrBranches2 = sqrBranchesEditText2!!.getText().toString()
            val sqrDamage2 = sqrDamageEditText2!!.getText().toString()
            val budBranches2 = budBranchesEditText2!!.getText().toString()
            val budDamage2 = budDamageEditText2!!.getText().toString()
            val flowerBranches2 = flowerBranchesEditText2!!.getText().toString()
            val flowerDamage2 = flowerDamageEditText2!!.getText().toString()
            val fruitBranches2 = fruitBranchesEditText2!!.getText().toString()
            val fruitDamage2 = fruitDamageEditText2!!.getText().toString()
            val podBranches2 = podBranchesEditText2!!.getText().toString()
            val podDamage2 = podDamageEditText2!!.getText().toString()
            val bollBranches2 = bollBranchesEditText2!!.getText().toString()
            val bollDamage2 = bollDamageEditText2!!.getText().toString()
            val grainBranches2 = grainBranchesEditText2!!.getText().toString()
            val grainDamage2 = grainDamageEditText2!!.getText().toString()
            val npests2 = insectPestsEditText2!!.getText().toString()
            val ndefenders2 = naturalDefendersEditText2!!.getText().toString()
            val pdRatio2 = pdRatioEditText2!!.getText().toString()

            // Null when the spinner is unbound; the "Select" test below then throws at !!, and the
            // catch means no record is sent.
            val inter_crop_condition = spinner_Inter?.getSelectedItem()


            // Fields count as missing only when empty; whitespace-only text passes. Any zero id
            // means nothing was picked for that list.
            if ((dateOfSowingServer2.length <= 0 || methodSowingID2 == 0 || varietyId2 == 0
                        || varietyEditText2!!.visibility != View.VISIBLE || variety2.length <= 0
                        || irrigationMethodId == 0
                        || height2.length <= 0
                        || canopy2.length <= 0
                        || branches2.length <= 0
                        || damage2.length <= 0
                        || sqrBranches2.length <= 0
                        || sqrDamage2.length <= 0
                        || budBranches2.length <= 0
                        || budDamage2.length <= 0
                        || flowerBranches2.length <= 0
                        || flowerDamage2.length <= 0
                        || fruitBranches2.length <= 0
                        || fruitDamage2.length <= 0
                        || podBranches2.length <= 0
                        || podDamage2.length <= 0
                        || bollBranches2.length <= 0
                        || bollDamage2.length <= 0
                        || grainBranches2.length <= 0
                        || grainDamage2.length <= 0
                        || inter_pests.size == 0
                        || inter_defenders.size == 0
                        || inter_diseaseAndseverity.size == 0
                        || npests2.length <= 0
                        || ndefenders2.length <= 0
                        || weedsTypeId == 0
                        || rodentDamageId2 == 0
                        || soilCondId == 0
                        || weatherCondId == 0
                        || windCondition == 0
                        || rainfallCondId == 0
                        || inter_crop_condition?.equals("Select")!! || check_inter_crop_PhotoList.size == 0
                        || check_chart_PhotoList.size == 0)
            ) {
                // This repeats the outer check without the variety text and its visibility, so a
                // form missing only the variety is still submitted as "true".
                if ((dateOfSowingServer2.length <= 0 || methodSowingID2 == 0 || varietyId2 == 0 || irrigationMethodId == 0
                            || height2.length <= 0
                            || canopy2.length <= 0
                            || branches2.length <= 0
                            || damage2.length <= 0
                            || sqrBranches2.length <= 0
                            || sqrDamage2.length <= 0
                            || budBranches2.length <= 0
                            || budDamage2.length <= 0
                            || flowerBranches2.length <= 0
                            || flowerDamage2.length <= 0
                            || fruitBranches2.length <= 0
                            || fruitDamage2.length <= 0
                            || podBranches2.length <= 0
                            || podDamage2.length <= 0
                            || bollBranches2.length <= 0
                            || bollDamage2.length <= 0
                            || grainBranches2.length <= 0
                            || grainDamage2.length <= 0
                            || inter_pests.size == 0
                            || inter_defenders.size == 0
                            || inter_diseaseAndseverity.size == 0
                            || npests2.length <= 0
                            || ndefenders2.length <= 0
                            || weedsTypeId == 0
                            || rodentDamageId2 == 0
                            || soilCondId == 0
                            || weatherCondId == 0
                            || windCondition == 0
                            || rainfallCondId == 0
                            || inter_crop_condition?.equals("Select")!! || check_inter_crop_PhotoList.size == 0
                            || check_chart_PhotoList.size == 0)
                ) {
                    // Both outcomes submit the record; only the completeness flag differs, so
                    // partial entries are still saved.
                    Insert_FFS_Inter_Crop("false", callback);
                } else {
                    Insert_FFS_Inter_Crop("true", callback);
                }
            } else {
                // Reached only when every outer check passes, variety included.
                Insert_FFS_Inter_Crop("true", callback);
            }


        } catch (e: Exception) {
            // Failures are only logged; this method neither submits the record nor passes the
            // callback on.
            e.printStackTrace()
        }
    }

}
