package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.view.View
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.widget.UIToastMessage

/**
 * This is one blocking step of the visit stepper. It holds both a major crop and an inter crop
 * observation on the same form, and validateRequest1 gates saving the plot.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
        DatePickerRequestListener,OnMultiRecyclerItemClickListener {
    /**
     * Fields without a suffix hold major crop values and fields ending in 2 hold inter crop
     * values, going by the messages in validateRequest1.
     */
    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null
    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null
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
     * These are set from the captured photo names in validateRequest1. They are set only to true
     * there.
     */
    private var IsmajorCropObservationCapture = false
    private var IsInterCropObservationCapture = false
    private var IsChartCapture = false
    private var spinner_major: Spinner? = null
    private var spinner_Inter: Spinner? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
    private var pestDropTextView: TextView? = null
    private var pestDropTextView2: TextView? = null
    private var defenderDropTextView: TextView? = null
    private var defenderDropTextView2: TextView? = null
    /**
     * Weeds, soil, weather, wind and rainfall have one view each, not a major and inter pair, so
     * each is checked once for the whole plot.
     */
    private var weedsTypeDropTextView: TextView? = null
    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var image_name_dropTextView: TextView? = null

    // Checks the observation form in order, focuses the first missing entry and shows a message;
    // saves the plot as complete when everything is filled in.
    private fun validateRequest1(callback: StepperLayout.OnNextClickedCallback)
    {
        // Any exception in this method is caught and only printed. That includes a null view hit
        // by !!, a photo with a null name, or an empty spinner. Nothing is saved, no message is
        // shown, and the step does not move on.
        try {

            // Each field's text is read once up front. Every view reference must be bound by now,
            // because a null one throws here before any message can be shown.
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
            // These four values are kept and tested near the end of the chain. They are a snapshot
            // taken before any focus change or toast.
            val majorCropNoOfPests =
                    insectPestsEditText!!.text.toString()
            val majorCropDefenders =
                    naturalDefendersEditText!!.text.toString()
            pdRatioEditText!!.text.toString()
            varietyEditText2!!.text.toString()
            heightEditText2!!.text.toString()
            canopyEditText2!!.text.toString()
            branchesEditText2!!.text.toString()
            damageEditText2!!.text.toString()
            sqrBranchesEditText2!!.text.toString()
            sqrDamageEditText2!!.text.toString()
            budBranchesEditText2!!.text.toString()
            budDamageEditText2!!.text.toString()
            flowerBranchesEditText2!!.text.toString()
            flowerDamageEditText2!!.text.toString()
            fruitBranchesEditText2!!.text.toString()
            fruitDamageEditText2!!.text.toString()
            podBranchesEditText2!!.text.toString()
            podDamageEditText2!!.text.toString()
            bollBranchesEditText2!!.text.toString()
            bollDamageEditText2!!.text.toString()
            grainBranchesEditText2!!.text.toString()
            grainDamageEditText2!!.text.toString()
            val inter_majorCropNoOfPests =
                    insectPestsEditText2!!.text.toString()
            val inter_majorCropDefenders =
                    naturalDefendersEditText2!!.text.toString()
            pdRatioEditText2!!.text.toString()

            // Names are matched exactly and case-sensitively, so a photo named "Major Crop
            // Observation" sets no flag. This loop only ever sets the flags to true and never back
            // to false.
            for (ffsphotolist in FFSPlotPhotoList) {
                // name!! throws on a photo with a null name. The catch below then ends the whole
                // validation without a message.
                if (ffsphotolist.name!! == "major Crop Observation") {
                    IsmajorCropObservationCapture = true
                }
                if (ffsphotolist.name!! == "Inter Crop Observation") {
                    IsInterCropObservationCapture = true
                }
                if (ffsphotolist.name!! == "Chart") {
                    IsChartCapture = true
                }
            }

            // The template turns a null view into the text "null", which is not empty. So this
            // kind of check fails only for a bound view whose text is empty.
            if ("${dateTextView?.text}".isEmpty()) {
                // Passing the field as both child and focused view asks its direct parent to bring
                // that field into focus. This happens before the toast names the missing entry.
                dateTextView!!.parent.requestChildFocus(
                    dateTextView,
                    dateTextView
                )
                UIToastMessage.show(
                    activity, "Please select major crop date of sowing"
                )
                return
            }
                else if ("${dateTextView2?.text}".isEmpty()) {
                dateTextView2!!.parent.requestChildFocus(
                    dateTextView2,
                    dateTextView2
                )
                UIToastMessage.show(
                    activity, "Please select inter crop date of sowing"
                )
                return
             }
             else if ("${methodDropTextView?.text}".isEmpty()) {
            methodDropTextView!!.parent.requestChildFocus(
                methodDropTextView,
                methodDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop method of sowing"
            )
            return
        }
            else if ("${methodDropTextView2?.text}".isEmpty()) {
            methodDropTextView2!!.parent.requestChildFocus(
                methodDropTextView2,
                methodDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop method of sowing"
            )
            return
        }
            else if ("${varietyDropTextView?.text}".isEmpty()) {
                varietyDropTextView!!.parent.requestChildFocus(
                    varietyDropTextView,
                    varietyDropTextView
                )
                UIToastMessage.show(
                    activity, "Please select major crop variety"
                )
                return
            }
            else if ("${varietyDropTextView2?.text}".isEmpty()) {
            varietyDropTextView2!!.parent.requestChildFocus(
                varietyDropTextView2,
                varietyDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop variety"
            )
            return
        }
            // The typed variety is required only while its field is shown. A hidden field is
            // skipped even when it is empty.
            if (varietyEditText!!.visibility==View.VISIBLE) {
                if ("${varietyEditText?.text}".isEmpty()) {
                    varietyEditText!!.parent.requestChildFocus(varietyEditText, varietyEditText)
                    UIToastMessage.show(activity, "Please enter major crop variety")
                    return
                }
            }
            if (varietyEditText2!!.visibility==View.VISIBLE) {
                if ("${varietyEditText2?.text}".isEmpty()) {
                    varietyEditText2!!.parent.requestChildFocus(varietyEditText2, varietyEditText2)
                    UIToastMessage.show(activity, "Please enter inter crop variety")
                    return
                }
             }
             // This chain is separate from the one above but runs in the same strict order. Each
             // failing branch returns, so only the first missing entry is reported and focused.
             if ("${irrigationMethodDropTextView?.text}".isEmpty()) {
                irrigationMethodDropTextView!!.parent.requestChildFocus(
                    irrigationMethodDropTextView,
                    irrigationMethodDropTextView
                )
                UIToastMessage.show(
                    activity, "Please select irrigation method"
                )
                return
            }
            else if ("${heightEditText?.text}".isEmpty()) {
                heightEditText!!.parent.requestChildFocus(
                        heightEditText,
                        heightEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop height"
                )
                return
            }
            else if ("${heightEditText2?.text}".isEmpty()) {
            heightEditText2!!.parent.requestChildFocus(
                heightEditText2,
                heightEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop height"
            )
            return
        }
            else if ("${canopyEditText?.text}".isEmpty()) {
                canopyEditText!!.parent.requestChildFocus(
                        canopyEditText,
                        canopyEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop canopy"
                )
                return
            }
            else if ("${canopyEditText2?.text}".isEmpty()) {
            canopyEditText2!!.parent.requestChildFocus(
                canopyEditText2,
                canopyEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop canopy"
            )
            return
        }
            else if ("${branchesEditText?.text}".isEmpty()) {
                branchesEditText!!.parent.requestChildFocus(
                        branchesEditText,
                        branchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop  branches "
                )
                return
            }
            else if ("${branchesEditText2?.text}".isEmpty()) {
            branchesEditText2!!.parent.requestChildFocus(
                branchesEditText2,
                branchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop  branches "
            )
            return
        }
            else if ("${damageEditText?.text}".isEmpty()) {
                damageEditText!!.parent.requestChildFocus(
                        damageEditText,
                        damageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop  damage branches"
                )
                return
            }
            else if ("${damageEditText2?.text}".isEmpty()) {
            damageEditText2!!.parent.requestChildFocus(
                damageEditText2,
                damageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop  damage branches"
            )
            return
        }
            else if ("${sqrBranchesEditText?.text}".isEmpty()) {
                sqrBranchesEditText!!.parent.requestChildFocus(
                        sqrBranchesEditText,
                        sqrBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop square "
                )
                return
            }
            else if ("${sqrBranchesEditText2?.text}".isEmpty()) {
            sqrBranchesEditText2!!.parent.requestChildFocus(
                sqrBranchesEditText2,
                sqrBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop square "
            )
            return
        }
            else if ("${sqrDamageEditText?.text}".isEmpty()) {
                sqrDamageEditText!!.parent.requestChildFocus(
                        sqrDamageEditText,
                        sqrDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged square "
                )
                return
            }
            else if ("${sqrDamageEditText2?.text}".isEmpty()) {
            sqrDamageEditText2!!.parent.requestChildFocus(
                sqrDamageEditText2,
                sqrDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged square "
            )
            return
        }
            else if ("${budBranchesEditText?.text}".isEmpty()) {
                budBranchesEditText!!.parent.requestChildFocus(
                        budBranchesEditText,
                        budBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop bud "
                )
                return
            }
            else if ("${budBranchesEditText2?.text}".isEmpty()) {
            budBranchesEditText2!!.parent.requestChildFocus(
                budBranchesEditText2,
                budBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop bud "
            )
            return
        }
            else if ("${budDamageEditText?.text}".isEmpty()) {
                budDamageEditText!!.parent.requestChildFocus(
                        budDamageEditText,
                        budDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged bud "
                )
                return
            }
            else if ("${budDamageEditText2?.text}".isEmpty()) {
            budDamageEditText2!!.parent.requestChildFocus(
                budDamageEditText2,
                budDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged bud "
            )
            return
        }
            else if ("${flowerBranchesEditText?.text}".isEmpty()) {
                flowerBranchesEditText!!.parent.requestChildFocus(
                        flowerBranchesEditText,
                        flowerBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop flowers "
                )
                return
            }
            else if ("${flowerBranchesEditText2?.text}".isEmpty()) {
            flowerBranchesEditText2!!.parent.requestChildFocus(
                flowerBranchesEditText2,
                flowerBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop flowers "
            )
            return
        }
            else if ("${flowerDamageEditText?.text}".isEmpty()) {
                flowerDamageEditText!!.parent.requestChildFocus(
                        flowerDamageEditText,
                        flowerDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged flowers "
                )
                return
            }
            else if ("${flowerDamageEditText2?.text}".isEmpty()) {
            flowerDamageEditText2!!.parent.requestChildFocus(
                flowerDamageEditText2,
                flowerDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged flowers "
            )
            return
        }
            else if ("${fruitBranchesEditText?.text}".isEmpty()) {
                fruitBranchesEditText!!.parent.requestChildFocus(
                        fruitBranchesEditText,
                        fruitBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop fruit "
                )
                return
            }
            else if ("${fruitBranchesEditText2?.text}".isEmpty()) {
            fruitBranchesEditText2!!.parent.requestChildFocus(
                fruitBranchesEditText2,
                fruitBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop fruit "
            )
            return
        }
            else if ("${fruitDamageEditText?.text}".isEmpty()) {
                fruitDamageEditText!!.parent.requestChildFocus(
                        fruitDamageEditText,
                        fruitDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged fruit  "
                )
                return
            }
            else if ("${fruitDamageEditText2?.text}".isEmpty()) {
            fruitDamageEditText2!!.parent.requestChildFocus(
                fruitDamageEditText2,
                fruitDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged fruit  "
            )
            return
        }
            else if ("${podBranchesEditText?.text}".isEmpty()) {
                podBranchesEditText!!.parent.requestChildFocus(
                        podBranchesEditText,
                        podBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop pod "
                )
                return
            }
            else if ("${podBranchesEditText2?.text}".isEmpty()) {
            podBranchesEditText2!!.parent.requestChildFocus(
                podBranchesEditText2,
                podBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop pod "
            )
            return
        }
            else if ("${podDamageEditText?.text}".isEmpty()) {
                podDamageEditText!!.parent.requestChildFocus(
                        podDamageEditText,
                        podDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged pod  "
                )
                return
            }
            else if ("${podDamageEditText2?.text}".isEmpty()) {
            podDamageEditText2!!.parent.requestChildFocus(
                podDamageEditText2,
                podDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged pod  "
            )
            return
        }
            else if ("${bollBranchesEditText?.text}".isEmpty()) {
                bollBranchesEditText!!.parent.requestChildFocus(
                        bollBranchesEditText,
                        bollBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop boll "
                )
                return
            }
            else if ("${bollBranchesEditText2?.text}".isEmpty()) {
            bollBranchesEditText2!!.parent.requestChildFocus(
                bollBranchesEditText2,
                bollBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop boll "
            )
            return
        }
            else if ("${bollDamageEditText?.text}".isEmpty()) {
                bollDamageEditText!!.parent.requestChildFocus(
                        bollDamageEditText,
                        bollDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged boll  "
                )
                return
            }
            else if ("${bollDamageEditText2?.text}".isEmpty()) {
            bollDamageEditText2!!.parent.requestChildFocus(
                    bollDamageEditText2,
                bollDamageEditText2
            )
            UIToastMessage.show(
                    activity, "Please enter inter crop damaged boll  "
            )
            return
        }
            else if ("${grainBranchesEditText?.text}".isEmpty()) {
                grainBranchesEditText!!.parent.requestChildFocus(
                        grainBranchesEditText,
                        grainBranchesEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop ear heads "
                )
                return
            }
            else if ("${grainBranchesEditText2?.text}".isEmpty()) {
            grainBranchesEditText2!!.parent.requestChildFocus(
                grainBranchesEditText2,
                grainBranchesEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop ear heads "
            )
            return
        }
            else if ("${grainDamageEditText?.text}".isEmpty()) {
                grainDamageEditText!!.parent.requestChildFocus(
                        grainDamageEditText,
                        grainDamageEditText
                )
                UIToastMessage.show(
                        activity, "Please enter major crop damaged ear heads"
                )
                return
            }
            else if ("${grainDamageEditText2?.text}".isEmpty()) {
            grainDamageEditText2!!.parent.requestChildFocus(
                grainDamageEditText2,
                grainDamageEditText2
            )
            UIToastMessage.show(
                activity, "Please enter inter crop damaged ear heads "
            )
            return
        }
            else if (major_pests.size==0) {
            pestDropTextView!!.parent.requestChildFocus(
                pestDropTextView,
                pestDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop pests"
            )
            return
        }
            else if (inter_pests.size==0) {
            pestDropTextView2!!.parent.requestChildFocus(
                pestDropTextView2,
                pestDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop pests"
            )
            return
        }
            else if (inter_defenders.size==0) {
            defenderDropTextView2!!.parent.requestChildFocus(
                defenderDropTextView2,
                defenderDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop defenders"
            )
            return
        }
            else if (major_defenders.size==0) {
            defenderDropTextView!!.parent.requestChildFocus(
                defenderDropTextView,
                defenderDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop defenders"
            )
            return
        }
            else if (major_diseaseAndseverity.size==0) {
            diseasesTypeDropTextView!!.parent.requestChildFocus(
                diseasesTypeDropTextView,
                diseasesTypeDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop disease and severity"
            )
            return
        }
            else if (inter_diseaseAndseverity.size==0) {
            diseasesTypeDropTextView2!!.parent.requestChildFocus(
                diseasesTypeDropTextView2,
                diseasesTypeDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop disease and severity"
            )
            return
        }
            else if (majorCropNoOfPests.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter major crop no of pests insects"
            )
            return
        }
            else if (inter_majorCropNoOfPests.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter inter crop no of pests insects"
            )
            return
        }
            else if (majorCropDefenders.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter major crop number of natural defenders"
            )
            return
        }
            else if (inter_majorCropDefenders.isEmpty()) {
            UIToastMessage.show(
                activity, "Please enter inter crop number of natural defenders"
            )
            return
        }
            else if ("${weedsTypeDropTextView?.text}".isEmpty()) {
            weedsTypeDropTextView!!.parent.requestChildFocus(
                weedsTypeDropTextView,
                weedsTypeDropTextView
            )
            UIToastMessage.show(
                activity, "Please select weeds types & intensity"
            )
            return
        }
            else if ("${rodentDropTextView?.text}".isEmpty()) {
            rodentDropTextView!!.parent.requestChildFocus(
                rodentDropTextView,
                rodentDropTextView
            )
            UIToastMessage.show(
                activity, "Please select major crop rodent damage"
            )
            return
        }
            else if ("${rodentDropTextView2?.text}".isEmpty()) {
            rodentDropTextView2!!.parent.requestChildFocus(
                rodentDropTextView2,
                rodentDropTextView2
            )
            UIToastMessage.show(
                activity, "Please select inter crop rodent damage"
            )
            return
        }
            else if ("${soilCondDropTextView?.text}".isEmpty()) {
            soilCondDropTextView!!.parent.requestChildFocus(
                soilCondDropTextView,
                soilCondDropTextView
            )
            UIToastMessage.show(
                activity, "Please select soil condition"
            )
            return
        }
            else if ("${weatherCondDropTextView?.text}".isEmpty()) {
            weatherCondDropTextView!!.parent.requestChildFocus(
                weatherCondDropTextView,
                weatherCondDropTextView
            )
            UIToastMessage.show(
                activity, "Please select weather condition"
            )
            return
        }
            else if ("${windCondDropTextView?.text}".isEmpty()) {
            windCondDropTextView!!.parent.requestChildFocus(
                windCondDropTextView,
                windCondDropTextView
            )
            UIToastMessage.show(
                activity, "Please select wind condition"
            )
            return
        }
            else if ("${rainfallDropTextView?.text}".isEmpty()) {
            rainfallDropTextView!!.parent.requestChildFocus(
                rainfallDropTextView,
                rainfallDropTextView
            )
            UIToastMessage.show(
                activity, "Please select rainfall condition"
            )
            return
        }
            else if (spinner_major?.selectedItem!! == "Select") {
                spinner_major!!.parent.requestChildFocus(
                        spinner_major,
                        spinner_major
                )
                UIToastMessage.show(
                        activity, "Please select major crop condition by eye observation"
                )
                return
            }

            else if (spinner_Inter?.selectedItem!! == "Select") {
            spinner_Inter!!.parent.requestChildFocus(
                spinner_Inter,
                spinner_Inter
            )
            UIToastMessage.show(
                activity, "Please select inter crop condition by eye observation"
            )
            return
        }
            else if (check_major_crop_PhotoList.size==0) {
                image_name_dropTextView!!.parent.requestChildFocus(
                    image_name_dropTextView,
                    image_name_dropTextView
                )
                UIToastMessage.show(
                        activity, "Please click pictures of major crop observation "
                )
                return
            }
            else if (check_inter_crop_PhotoList.size==0) {
            image_name_dropTextView!!.parent.requestChildFocus(
                image_name_dropTextView,
                image_name_dropTextView
            )
            UIToastMessage.show(
                activity, "Please click pictures of inter crop observation "
            )
            return
        }
            else if (check_chart_PhotoList.size==0) {
            image_name_dropTextView!!.parent.requestChildFocus(
                image_name_dropTextView,
                image_name_dropTextView
            )
            UIToastMessage.show(
                activity, "Please click pictures of chart "
            )
            return
        }
            else {
                // This is reached only when every check above passes. The callback is handed on
                // here, and this method never calls it itself. So a failed check always leaves the
                // stepper on this step.
                Insert_FFSplot("true",callback)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
