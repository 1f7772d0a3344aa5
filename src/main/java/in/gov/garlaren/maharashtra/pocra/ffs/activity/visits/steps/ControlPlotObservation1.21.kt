package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.common.CommonAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.common.CommonDeleteRowAdapter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Step of the control plot observation. Fields ending in 2 hold the intercrop copy of each major
 * crop view or list.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep,
        ApiCallbackCode, AsyncResponse,AlertListEventListener,
        DatePickerRequestListener, OnMultiRecyclerItemClickListener {


    private var ffsControlPlot: Int = 0
    private val mypreference = ""
    private var sharedpreferences: SharedPreferences? = null
    private var dbDefendersJSONArray: JSONArray? = null
    private var dbDefendersJSONArray2: JSONArray? = null
    private var dbPestsJSONArray2: JSONArray? = null
    private var defenderRecyclerView2: RecyclerView? = null
    private var pestRecyclerView2: RecyclerView? = null
    private var varietyEditText2: EditText? = null
    private var varietyDropTextView2: TextView? = null
    private var naturalDefendersEditText2: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var defenderRecyclerView: RecyclerView? = null
    private var varietyEditText: EditText? = null
    private var varietyDropTextView: TextView? = null
    private var naturalDefendersEditText: EditText? = null
    private var insectPestsEditText: EditText? = null
    private var pdRatioEditText: EditText? = null

    /**
     * Works on the fragment passed in rather than on this. dbPestsJSONArray2 and the intercrop
     * views must already be set, or the !! calls throw.
     */
    private fun interCropPestsUi(controlPlotObservation1: ControlPlotObservation1) {
        controlPlotObservation1.pestRecyclerView2!!.visibility = View.VISIBLE
        val interCropPestsAdapter = CommonDeleteRowAdapter(controlPlotObservation1.activity as Context, 3, controlPlotObservation1, controlPlotObservation1.dbPestsJSONArray2)
        controlPlotObservation1.pestRecyclerView2!!.setAdapter(interCropPestsAdapter)

        // The "No Pest" placeholder row is not counted as a pest
        val isCheck =
                (controlPlotObservation1.dbPestsJSONArray2!!.length() - 1 downTo 0).any { controlPlotObservation1.dbPestsJSONArray2!!.getJSONObject(it).getString("name") == "No Pest" }
        // Only one placeholder is subtracted. For example, 4 rows including "No Pest" shows 3
        // pests.
        if (isCheck)
            controlPlotObservation1.insectPestsEditText2!!.setText((controlPlotObservation1.dbPestsJSONArray2?.length()?.minus(1)).toString())
        else
            controlPlotObservation1.insectPestsEditText2!!.setText((controlPlotObservation1.dbPestsJSONArray2?.length()).toString())

        val isEmpty2 = controlPlotObservation1.insectPestsEditText2!!.getText().toString().isEmpty()
        val isEmpty3 = controlPlotObservation1.naturalDefendersEditText2!!.getText().toString().isEmpty()
        // The pest count was just written, so this waits only for the defender count. Whichever of
        // this method and InterCropDefender runs second fills the ratio, e.g. "3:2" for 3 pests
        // and 2 defenders.
        if (!isEmpty2 && !isEmpty3) {
            controlPlotObservation1.pdRatioEditText2!!.setText(controlPlotObservation1.insectPestsEditText2!!.getText().toString() + ":" + controlPlotObservation1.naturalDefendersEditText2!!.getText().toString())
        }
    }

    /**
     * Loads the major crop defenders for ffsControlPlot on a worker thread, then fills the list,
     * the defender count and the ratio on the main thread.
     */
    private fun majorCropDefender() {
        val thread = Thread {
            val db = AppDelegate.getInstance(activity as Context).appDatabase
            major_defenders = db.tDefenderDAO().getDefenderType(2, ffsControlPlot)
            dbDefendersJSONArray = JSONArray()
            for (data2 in major_defenders) {
                val jsonObject3 = JSONObject()
                // A row whose put fails is left out, because it is added to the array only after
                // all three fields are set.
                try {
                    jsonObject3.put("id", data2.getDefender_id())
                    jsonObject3.put("name", data2.getDefender_name())
                    jsonObject3.put("crop_id", data2.getCrop_id())
                    dbDefendersJSONArray!!.put(jsonObject3)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // If the fragment is detached, activity is null and the view update is skipped, but
            // the database is still closed below.
            activity?.runOnUiThread {
                // The Handler is created inside runOnUiThread, so it posts to the main looper. The
                // views must still be non-null 100 ms later.
                Handler().postDelayed({
                    defenderRecyclerView!!.visibility = View.VISIBLE

                    val majorCropDefenderAdapter = CommonAdapter(activity as Context, 1, this, dbDefendersJSONArray)
                    defenderRecyclerView!!.setAdapter(majorCropDefenderAdapter)

                    // The "No Defender" placeholder row is not counted as a defender
                    val isCheck =
                            (dbDefendersJSONArray!!.length() - 1 downTo 0).any { dbDefendersJSONArray!!.getJSONObject(it).getString("name") == "No Defender" }
                    // For example, 5 rows including "No Defender" shows 4 defenders.
                    if (isCheck)
                        naturalDefendersEditText!!.setText((dbDefendersJSONArray?.length()?.minus(1)).toString())
                    else
                        naturalDefendersEditText!!.setText((dbDefendersJSONArray?.length()).toString())

                    val isEmpty2 = insectPestsEditText!!.getText().toString().isEmpty()
                    val isEmpty3 = naturalDefendersEditText!!.getText().toString().isEmpty()
                    // Left unchanged until the pest count has text. The pest side fills it once
                    // its list is loaded.
                    if (!isEmpty2 && !isEmpty3) {
                        pdRatioEditText!!.setText(insectPestsEditText!!.getText().toString() + ":" + naturalDefendersEditText!!.getText().toString())
                    }
                }, 100)
            }
            // Runs right after posting, without waiting for the view update. That update reads
            // only dbDefendersJSONArray, not the database.
            db.close()
        }
        thread.start()
    }

    /**
     * Intercrop counterpart of majorCropDefender, writing the 2 fields.
     */
    private fun InterCropDefender() {
        val thread = Thread {
            val db = AppDelegate.getInstance(activity as Context).appDatabase
            inter_defenders = db.tDefenderDAO().getDefenderType(4, ffsControlPlot)
            dbDefendersJSONArray2 = JSONArray()
            for (data2 in inter_defenders) {
                val jsonObject3 = JSONObject()
                try {
                    jsonObject3.put("id", data2.getDefender_id())
                    jsonObject3.put("name", data2.getDefender_name())
                    jsonObject3.put("crop_id", data2.getCrop_id())
                    dbDefendersJSONArray2!!.put(jsonObject3)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({
                    defenderRecyclerView2!!.visibility = View.VISIBLE
                    val interCropDefenderAdapter = CommonAdapter(activity as Context, 1, this, dbDefendersJSONArray2)
                    defenderRecyclerView2!!.setAdapter(interCropDefenderAdapter)

                    // The "No Defender" placeholder row is not counted as a defender
                    val isCheck =
                            (dbDefendersJSONArray2!!.length() - 1 downTo 0).any { dbDefendersJSONArray2!!.getJSONObject(it).getString("name") == "No Defender" }
                    if (isCheck)
                        naturalDefendersEditText2!!.setText((dbDefendersJSONArray2?.length()?.minus(1)).toString())
                    else
                        naturalDefendersEditText2!!.setText((dbDefendersJSONArray2?.length()).toString())
                    val isEmpty2 = insectPestsEditText2!!.getText().toString().isEmpty()
                    val isEmpty3 = naturalDefendersEditText2!!.getText().toString().isEmpty()
                    if (!isEmpty2 && !isEmpty3) {
                        pdRatioEditText2!!.setText(insectPestsEditText2!!.getText().toString() + ":" + naturalDefendersEditText2!!.getText().toString())
                    }
                }, 100)
            }
            db.close()
        }
        thread.start()

    }

     /**
      * Saves the plot and always advances the stepper, even when a JSONException is caught.
      */
     private fun Insert_FFSplot(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {

        // Stays null unless the matching dropdown shows "Other". Only then is the free text kept.
        var majorOtherVariety: String? = null
        var interOtherVariety: String? = null


        if (varietyDropTextView!!.text.toString() == "Other") {

            majorOtherVariety = varietyEditText!!.text.toString()
        }

        if (varietyDropTextView2!!.text.toString() == "Other") {

            interOtherVariety = varietyEditText2!!.text.toString()
        }

        sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        val editor = sharedpreferences!!.edit()

        // The plot is saved in the background; the stepper moves on without waiting
        val thread = Thread { insertFfsPlotInBackground(majorOtherVariety, interOtherVariety, editor, Is_complete) }
        thread.start()

        } catch (e: JSONException) {
            e.printStackTrace()

        }
        // Called outside the try, so the step advances even if the save was never started.
        callback.goToNextStep()
    }
}
