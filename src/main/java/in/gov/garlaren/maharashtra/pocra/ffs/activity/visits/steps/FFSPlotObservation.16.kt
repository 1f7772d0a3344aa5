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
 * Step screen that records one plot visit for a major crop and an intercrop; as a BlockingStep,
 * moving on waits on the callback handed to validateRequest2.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener, OnMultiRecyclerItemClickListener {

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

//// ********************** inter_crop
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
     * Its selected item is compared with the "Select" placeholder, and only a real choice counts
     * toward a complete save.
     */
    private var spinner_Inter: Spinner? = null


    private var spinner_major: Spinner? = null



    /**
     * Read at the top of validateRequest2 before any check, so if it was never assigned the read
     * throws, nothing is saved and the callback goes unused there.
     */
    private lateinit var dateOfSowingServer: String

    private lateinit var dateOfSowingServer2: String



    /**
     * Every id here uses 0 for no choice, and any nonzero value counts as chosen. Only sowing
     * method, variety and rodent damage keep a separate intercrop value; irrigation, weeds, soil,
     * weather, wind and rainfall are shared by both crops.
     */
    private var methodSowingID = 0

    private var methodSowingID2 = 0

    private var varietyId = 0

    private var varietyId2 = 0

    private var irrigationMethodId = 0

    private var weedsTypeId = 0

    private var rodentDamageId = 0

    private var rodentDamageId2 = 0

    private var soilCondId = 0

    private var weatherCondId = 0

    private var windCondition = 0

    private var rainfallCondId = 0


    // Saves the plot as complete ("true") only when every major and intercrop field, list,
    // condition and photo is filled in; otherwise saves it as incomplete ("false").
    private fun validateRequest2(callback: StepperLayout.OnNextClickedCallback) {


        try {
            val major_crop_date = dateOfSowingServer

            // All fields are read before any check, so one null view aborts the whole save, even
            // the incomplete "false" save, because the exception is caught below.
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

            val pdRatio = pdRatioEditText!!.text.toString()
            // A null selection makes the later ?.equals(...)!! throw, which lands in the catch and
            // saves nothing.
            val major_crop_condition = spinner_major?.selectedItem

                    //inter_crop ////////////

            val inter_crop_date = dateOfSowingServer2

            val variety2 = varietyEditText2!!.text.toString()
            val height2 = heightEditText2!!.text.toString()
            val canopy2 = canopyEditText2!!.text.toString()
            val branches2 = branchesEditText2!!.text.toString()
            val damage2 = damageEditText2!!.text.toString()
            val sqrBranches2 = sqrBranchesEditText2!!.text.toString()
            val sqrDamage2 = sqrDamageEditText2!!.text.toString()
            val budBranches2 = budBranchesEditText2!!.text.toString()
            val budDamage2 = budDamageEditText2!!.text.toString()
            val flowerBranches2 = flowerBranchesEditText2!!.text.toString()
            val flowerDamage2 = flowerDamageEditText2!!.text.toString()
            val fruitBranches2 = fruitBranchesEditText2!!.text.toString()
            val fruitDamage2 = fruitDamageEditText2!!.text.toString()
            val podBranches2 = podBranchesEditText2!!.text.toString()
            val podDamage2 = podDamageEditText2!!.text.toString()



            val bollBranches2 = bollBranchesEditText2!!.text.toString()
            val bollDamage2 = bollDamageEditText2!!.text.toString()
            val grainBranches2 = grainBranchesEditText2!!.text.toString()
            val grainDamage2 = grainDamageEditText2!!.text.toString()
            val npests2 = insectPestsEditText2!!.text.toString()
            val ndefenders2 = naturalDefendersEditText2!!.text.toString()
            val pdRatio2 = pdRatioEditText2!!.text.toString()
            val inter_crop_condition = spinner_Inter?.selectedItem




            // A field counts as filled when its text is non-empty, so spaces alone pass, and
            // nothing is parsed as a number here. Every condition in this branch is also in the
            // next one.
            if (varietyEditText!!.visibility == View.VISIBLE && variety.length > 0 && varietyEditText2!!.visibility == View.VISIBLE && variety2.length > 0 && major_crop_date.length > 0 && inter_crop_date.length > 0 &&
                methodSowingID != 0 &&  methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0 && irrigationMethodId != 0 &&
                height.length > 0 && height2.length > 0 && canopy.length > 0 && canopy2.length > 0 && branches.length > 0 && branches2.length > 0 && damage.length > 0 && damage2.length > 0 &&
                sqrBranches.length > 0 && sqrBranches2.length > 0 && sqrDamage.length > 0 && sqrDamage2.length > 0 && budBranches.length > 0 && budBranches2.length > 0 && budDamage.length > 0 && budDamage2.length > 0 &&
                flowerBranches.length > 0 && flowerBranches2.length > 0 && flowerDamage.length > 0 && flowerDamage2.length > 0 && fruitBranches.length > 0 && fruitBranches2.length > 0 && fruitDamage.length > 0 && fruitDamage2.length > 0 &&
                podBranches.length > 0 && podBranches2.length > 0 && podDamage.length > 0 && podDamage2.length > 0 && bollBranches.length > 0 && bollBranches2.length > 0 && bollDamage.length > 0 && bollDamage2.length > 0 &&
                grainBranches.length > 0 && grainBranches2.length > 0 && grainDamage.length > 0 && grainDamage2.length > 0 && major_pests.size != 0 && inter_pests.size != 0 && major_defenders.size != 0 &&  inter_defenders.size != 0 &&
                major_diseaseAndseverity.size != 0 &&inter_diseaseAndseverity.size != 0 && npests.length > 0 && npests2.length > 0 && ndefenders.length > 0 && ndefenders2.length > 0 &&
                weedsTypeId != 0 && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 &&
                        !major_crop_condition?.equals("Select")!! && !inter_crop_condition?.equals("Select")!! &&
                        check_major_crop_PhotoList.size != 0 && check_inter_crop_PhotoList.size != 0 && check_chart_PhotoList.size != 0) {


                // The completeness flag goes to Insert_FFSplot as the text "true" or "false", not
                // as a Boolean.
                Insert_FFSplot("true", callback)

            } else if ( major_crop_date.length > 0 && inter_crop_date.length > 0 &&
                methodSowingID != 0 &&  methodSowingID2 != 0 && varietyId != 0 && varietyId2 != 0 && irrigationMethodId != 0 &&
                height.length > 0 && height2.length > 0 && canopy.length > 0 && canopy2.length > 0 && branches.length > 0 && branches2.length > 0 && damage.length > 0 && damage2.length > 0 &&
                sqrBranches.length > 0 && sqrBranches2.length > 0 && sqrDamage.length > 0 && sqrDamage2.length > 0 && budBranches.length > 0 && budBranches2.length > 0 && budDamage.length > 0 && budDamage2.length > 0 &&
                flowerBranches.length > 0 && flowerBranches2.length > 0 && flowerDamage.length > 0 && flowerDamage2.length > 0 && fruitBranches.length > 0 && fruitBranches2.length > 0 && fruitDamage.length > 0 && fruitDamage2.length > 0 &&
                podBranches.length > 0 && podBranches2.length > 0 && podDamage.length > 0 && podDamage2.length > 0 && bollBranches.length > 0 && bollBranches2.length > 0 && bollDamage.length > 0 && bollDamage2.length > 0 &&
                grainBranches.length > 0 && grainBranches2.length > 0 && grainDamage.length > 0 && grainDamage2.length > 0 && major_pests.size != 0 && inter_pests.size != 0 && major_defenders.size != 0 &&  inter_defenders.size != 0 &&
                major_diseaseAndseverity.size != 0 &&inter_diseaseAndseverity.size != 0 && npests.length > 0 && npests2.length > 0 && ndefenders.length > 0 && ndefenders2.length > 0 &&
                weedsTypeId != 0 && rodentDamageId != 0 && rodentDamageId2 != 0 && soilCondId != 0 && weatherCondId != 0 && windCondition != 0 && rainfallCondId != 0 &&
                        !major_crop_condition?.equals("Select")!! && !inter_crop_condition?.equals("Select")!! &&
                        check_major_crop_PhotoList.size != 0 && check_inter_crop_PhotoList.size != 0 && check_chart_PhotoList.size != 0

            ) {


                // Reached when every check above passes except the visibility and variety-text
                // ones, so a hidden or empty variety field still gives "true".
                Insert_FFSplot("true", callback)

            } else {
                // Reached when any field, list, id, spinner or photo list is empty or unset. The
                // data is still saved, flagged "false".
                Insert_FFSplot("false", callback)

            }
        } catch (e: Exception) {
            // Any exception thrown before Insert_FFSplot is called leaves the callback unused
            // here, so this method does not move the stepper on.
            e.printStackTrace()
        }
    }

}
