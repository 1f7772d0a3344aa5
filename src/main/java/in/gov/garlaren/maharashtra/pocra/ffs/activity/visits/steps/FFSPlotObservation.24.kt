package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import android.content.SharedPreferences
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import kotlin.jvm.internal.Ref
import org.json.JSONException

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode,
    AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    private var sharedpreferences: SharedPreferences? = null
    private val mypreference: String = ""
    private lateinit var cdb: DBHelperFFS
    private var varietyDropTextView: TextView? = null
    private var varietyEditText: EditText? = null

    /**
     * Saves the major-crop step for SelectedActivityName with the given completion flag, then
     * moves the stepper forward.
     */
    private fun Insert_FFS_major_Crop(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {
            // The element stays null unless "Other" is picked, so the update then gets null as the
            // variety.
            val major_other_variety = Ref.ObjectRef<String>()
            sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()

            // A free-text variety is only taken when "Other" is picked
            if (varietyDropTextView!!.text.toString() == "Other") {
                major_other_variety.element = varietyEditText!!.text.toString()
            }

            // Save the selection off the main thread
            Thread {
                cdb.beginTransaction()
                try {
                    cdb.updateDP_FFSMajor_Crop(SelectedActivityName, major_other_variety.element, Is_complete)
                    cdb.setIsComplete(SelectedActivityName, "FFSMajorCropList", Is_complete)
                    editor.apply()
                    // Reached only if both updates return without throwing; endTransaction below
                    // runs either way.
                    cdb.setTransactionSuccessful()
                } finally {
                    cdb.endTransaction()
                }
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Runs as soon as the thread starts, so the next step can open before the rows are
        // written.
        callback.goToNextStep()
    }
}
