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

class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
        AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var sharedpreferences: SharedPreferences? = null
    private var varietyDropTextView: TextView? = null
    private var varietyEditText: EditText? = null
    private val mypreference = ""

    // Saves the major crop (and a typed "Other" variety) on a background thread,
    // then moves the stepper on to the next step.
    private fun Insert_FFS_major_Crop(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {
            // A mutable holder the thread can read; element stays null unless the dropdown text is
            // exactly "Other".
            val major_other_variety = Ref.ObjectRef<String>()
            sharedpreferences = activity!!.getSharedPreferences(mypreference,
                    Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()
            if (varietyDropTextView!!.getText().toString() == "Other") {
                major_other_variety.element = varietyEditText!!.getText().toString()
            }
            // Anything thrown inside this thread happens off the calling thread, so the
            // JSONException handler below never sees it.
            Thread {
                Insert_FFS_major_Crop_lambda_66(this, major_other_variety, editor, Is_complete)
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The stepper advances as soon as the thread is started, without waiting for the
        // background save to finish.
        callback.goToNextStep()
    }


}
