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
 * Blocking stepper step for a control-plot observation. The next step only proceeds through the
 * insert made by validatemajorCropRequest2.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    // IDs
    private var methodSowingID = 0
    /**
     * Zero means nothing has been picked. The completeness checks treat 0 as missing.
     */
    private var varietyId = 0
    private var irrigationMethodId = 0

    // Server values
    private var dateOfSowingServer: String = ""

    /**
     * Null until bound. Validation reads every one of these with !!, so all must be bound before
     * it runs.
     */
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

    /**
     * Like the IDs above, 0 counts as not chosen and keeps the record incomplete.
     */
    private var weedsTypeId = 0
    private var rodentDamageId = 0
    private var soilCondId = 0
    private var weatherCondId = 0
    private var windCondition = 0
    private var rainfallCondId = 0

    // Inserts the major crop record, marked complete only when every field, list and photo is filled in
    private fun validatemajorCropRequest2(callback: StepperLayout.OnNextClickedCallback) {
        try {
            // All text is read before any check. An unbound field throws here, and no record is
            // inserted.
            val Variety = varietyEditText!!.text.toString()
            val height = heightEditText!!.text.toString()
            val Canopy: String = canopyEditText!!.text.toString()
            val Branches: String = branchesEditText!!.text.toString()
            val Damage: String = damageEditText!!.text.toString()

            val sqrBranches: String = sqrBranchesEditText!!.text.toString()
            val sqrDamage: String = sqrDamageEditText!!.text.toString()
            val budBranches: String = budBranchesEditText!!.text.toString()
            val budDamage: String = budDamageEditText!!.text.toString()
            val flowerBranches: String = flowerBranchesEditText!!.text.toString()
            val flowerDamage: String = flowerDamageEditText!!.text.toString()
            val fruitBranches: String = fruitBranchesEditText!!.text.toString()
            val fruitDamage: String = fruitDamageEditText!!.text.toString()
            val podBranches: String = podBranchesEditText!!.text.toString()
            val podDamage: String = podDamageEditText!!.text.toString()
            val bollBranches: String = bollBranchesEditText!!.text.toString()
            val bollDamage: String = bollDamageEditText!!.text.toString()
            val grainBranches: String = grainBranchesEditText!!.text.toString()
            val grainDamage: String = grainDamageEditText!!.text.toString()
            val insectPests: String = insectPestsEditText!!.text.toString()
            val naturalDefenders: String = naturalDefendersEditText!!.text.toString()
            val pdRatio: String = pdRatioEditText!!.text.toString()

            // Null when spinner_major is unbound. The later !! only throws if every check before
            // it has passed.
            val majorCropCondition = spinner_major?.getSelectedItem()

            // Outer gate: sowing date, sowing method and variety ID are all present.
            if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0)
            {
                // Strictest form. The variety field must be visible and filled, on top of every
                // other field, list and both photo lists being non-empty.
                if (varietyEditText!!.visibility == View.VISIBLE && Variety.isNotEmpty() && irrigationMethodId != 0
                        && height.isNotEmpty() && Canopy.isNotEmpty() && Branches.isNotEmpty() && Damage.isNotEmpty()
                        && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                        && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty()&& fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty() && podBranches.isNotEmpty() && podDamage.isNotEmpty()
                        && bollBranches.isNotEmpty() && bollDamage.isNotEmpty() && grainBranches.isNotEmpty() && grainDamage.isNotEmpty()
                        && getMajor_pests().size != 0 && getMajor_defenders().size != 0 && getMajor_diseaseAndseverity().size != 0 && insectPests.isNotEmpty() && naturalDefenders.isNotEmpty()
                         && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                        && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !majorCropCondition!!.equals("Select") && getCheck_major_crop_PhotoList().size != 0  && getCheck_chart_PhotoList().size != 0
                )
                {
                    // "true" marks the record complete.
                    Insert_FFS_major_Crop("true", callback)
                }

                else
                {
                    // Same checks as above, minus the variety field's visibility and text. A
                    // record can still count as complete when that field is hidden or empty.
                    if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0 && irrigationMethodId != 0
                            && height.isNotEmpty() && Canopy.isNotEmpty() && Branches.isNotEmpty() && Damage.isNotEmpty()
                            && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                            && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty()&& fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty() && podBranches.isNotEmpty() && podDamage.isNotEmpty()
                            && bollBranches.isNotEmpty() && bollDamage.isNotEmpty() && grainBranches.isNotEmpty() && grainDamage.isNotEmpty()
                            && getMajor_pests().size != 0 && getMajor_defenders().size != 0 && getMajor_diseaseAndseverity().size != 0 && insectPests.isNotEmpty() && naturalDefenders.isNotEmpty()
                            && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                            && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !majorCropCondition!!.equals("Select") && getCheck_major_crop_PhotoList().size != 0 && getCheck_chart_PhotoList().size != 0
                    ) {
                        Insert_FFS_major_Crop("true", callback)
                    }  else{
                        // Any single empty field, zero ID, empty list or "Select" condition lands
                        // here. The record is still inserted, marked incomplete.
                        Insert_FFS_major_Crop("false", callback)
                    }

                }
            } else
            {
                // Reached only when the sowing date, sowing method or variety ID is missing.
                if (dateOfSowingServer.isNotEmpty() && methodSowingID != 0 && varietyId != 0 && irrigationMethodId != 0
                        && height.isNotEmpty() && Canopy.isNotEmpty() && Branches.isNotEmpty() && Damage.isNotEmpty()
                        && sqrBranches.isNotEmpty() && sqrDamage.isNotEmpty() && budBranches.isNotEmpty() && budDamage.isNotEmpty()
                        && flowerBranches.isNotEmpty() && flowerDamage.isNotEmpty()&& fruitBranches.isNotEmpty() && fruitDamage.isNotEmpty() && podBranches.isNotEmpty() && podDamage.isNotEmpty()
                        && bollBranches.isNotEmpty() && bollDamage.isNotEmpty() && grainBranches.isNotEmpty() && grainDamage.isNotEmpty()
                        && getMajor_pests().size != 0 && getMajor_defenders().size != 0 && getMajor_diseaseAndseverity().size != 0 && insectPests.isNotEmpty() && naturalDefenders.isNotEmpty()
                        && weedsTypeId != 0 && rodentDamageId != 0 && soilCondId != 0
                        && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 && !majorCropCondition!!.equals("Select") && getCheck_major_crop_PhotoList().size != 0  && getCheck_chart_PhotoList().size != 0
                ) {
                    Insert_FFS_major_Crop("true", callback)
                } else {
                    Insert_FFS_major_Crop("false", callback)
                }
            }
        } catch
        (e: java.lang.Exception) {
            // Any exception, such as a null field or spinner, ends here. No insert is made at all,
            // not even an incomplete one.
            e.printStackTrace()
        }
    }


}
