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

// Step where observations of pests and natural defenders are loaded for the main and intercrop
// plots, their counts and pest-to-defender ratio are refreshed on screen, and the step's data is saved.
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    private var pdRatioEditText: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var insectPestsEditText: EditText? = null
    private var insectPestsEditText2: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var ffsControlPlot = 0
    private var pestRecyclerView2: RecyclerView? = null
    private var defenderRecyclerView: RecyclerView? = null
    private var defenderRecyclerView2: RecyclerView? = null
    private var dbPestsJSONArray2: JSONArray? = null
    private var dbDefendersJSONArray: JSONArray? = null
    private var dbDefendersJSONArray2: JSONArray? = null

    private val mypreference: String
    private var sharedpreferences: SharedPreferences? = null

    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null

    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null
    /**
     * Refreshes the intercrop pest list and count, then rebuilds the intercrop ratio from whatever
     * the defender count field holds at that moment. If the defender count has not been filled
     * yet, the ratio is left unchanged.
     */
    private fun updateInterCropPests() {
        pestRecyclerView2!!.visibility = View.VISIBLE
        val commonAdapter = CommonDeleteRowAdapter(
            activity, 3, this@FFSPlotObservation, dbPestsJSONArray2
        )
        pestRecyclerView2!!.adapter = commonAdapter
        val pestLength: Int = dbPestsJSONArray2!!.length()
        var flag = false
        for (pi in 0 until pestLength) {
            val obj: JSONObject = dbPestsJSONArray2!!.getJSONObject(pi)
            val pestOptions = obj.getString("name")
            // A "No Pest" entry records that there are no pests, so it is not counted as one. Each
            // entry must carry a "name" key, or getString throws.
            if (pestOptions == "No Pest") {
                flag = true
            }
        }
        // Only one entry is subtracted, even if the marker appears more than once. For example,
        // ["Aphid", "Thrips", "No Pest"] gives a count of 2.
        if (flag == true) {
            val l = dbPestsJSONArray2!!.length()
            insectPestsEditText2!!.setText((l - 1).toString())
        } else {
            insectPestsEditText2!!.setText(dbPestsJSONArray2!!.length().toString())
        }
        val ipests: String = insectPestsEditText2!!.getText().toString()
        val ndefender: String = naturalDefendersEditText2!!.getText().toString()
        // The ratio is written only when both counts are present, as the raw "pests:defenders"
        // text and not reduced. For example, 2 pests and 3 defenders give "2:3".
        if (!ipests.isEmpty() && !ndefender.isEmpty()) {
            val pre = "$ipests:$ndefender"
            pdRatioEditText2!!.setText(pre)
        }
    }


    /**
     * Loads the main crop defenders for the current ffsControlPlot on a worker thread. All view
     * work is then posted back to the main thread.
     */
    private fun majorCropDefender() {
        // Run the database query on a background thread to prevent UI freeze
        Thread {
            // Get the database instance
            val appDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            // Load the major crop defenders (type 2)
            major_defenders = appDatabase.tDefenderDAO().getDefenderType(2, ffsControlPlot)

            // Initialize the JSONArray to store defenders
            dbDefendersJSONArray = JSONArray()

            // Loop through the major defenders and add them to the JSONArray
            for (majorDefender in major_defenders) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", majorDefender.defender_id)
                    jsonObject.put("name", majorDefender.defender_name)
                    jsonObject.put("crop_id", majorDefender.crop_id)
                    // Add the JSON object to the array
                    dbDefendersJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    // If a put fails, that defender is left out of the array and so out of the
                    // count.
                    e.printStackTrace()
                }
            }

            // After processing the database query, update the UI on the main thread
            activity?.runOnUiThread {
                // Use a Handler to post a delayed task for UI updates
                val handler = Handler()
                // This Handler is created inside runOnUiThread, so it posts to the main looper. If
                // the fragment has no activity when the query finishes, activity?. skips the whole
                // UI update. The database is closed on the worker thread without waiting for this
                // task, which reads only the JSON array.
                handler.postDelayed({
                    // Show the defender RecyclerView
                    defenderRecyclerView!!.visibility = View.VISIBLE

                    // Set up the CommonAdapter for the defenders RecyclerView
                    val commonAdapter = CommonAdapter(
                        activity, 1, this@FFSPlotObservation, dbDefendersJSONArray
                    )
                    defenderRecyclerView!!.adapter = commonAdapter

                    // Check if "No Defender" is present in the defender list
                    var flag = false
                    // A "No Defender" entry records that there are no defenders, so it is left out
                    // of the count. For example, ["Ladybird", "No Defender"] gives 1.
                    val pestLength = dbDefendersJSONArray!!.length()
                    for (pi in 0 until pestLength) {
                        val obj: JSONObject = dbDefendersJSONArray!!.getJSONObject(pi)
                        val pestOptions = obj.getString("name")
                        if (pestOptions == "No Defender") {
                            flag = true
                        }
                    }

                    // Adjust the defender list count based on "No Defender"
                    if (flag) {
                        val l = dbDefendersJSONArray!!.length()
                        naturalDefendersEditText!!.setText((l - 1).toString())
                    } else {
                        naturalDefendersEditText!!.setText(dbDefendersJSONArray!!.length().toString())
                    }

                    // Recalculate the pest-defender ratio and update the EditText
                    val ipests: String = insectPestsEditText!!.getText().toString()
                    val ndefender: String = naturalDefendersEditText!!.getText().toString()
                    // This rebuilds the main crop ratio only when both count fields hold text. If
                    // the pest count has not been set yet, the ratio is left unchanged.
                    if (!ipests.isEmpty() && !ndefender.isEmpty()) {
                        val pre = "$ipests:$ndefender"
                        pdRatioEditText!!.setText(pre)
                    }
                }, 100)
            }

            // Close the database after use
            appDatabase.close()
        }.start()
    }

    /**
     * Intercrop counterpart of majorCropDefender. It fills dbDefendersJSONArray2 and the second
     * set of count and ratio fields.
     */
    private fun InterCropDefender() {
        // Move the database query to a background thread
        Thread {
            // Get the database instance
            val appDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            // Load the intercrop defenders (type 4)
            inter_defenders =
                appDatabase.tDefenderDAO().getDefenderType(4, ffsControlPlot)

            // Initialize the JSONArray to store defenders
            dbDefendersJSONArray2 = JSONArray()

            // Loop through the inter_defenders and add them to the JSONArray
            for (interDefender in inter_defenders) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", interDefender.defender_id)
                    jsonObject.put("name", interDefender.defender_name)
                    jsonObject.put("crop_id", interDefender.crop_id)
                    // Add the JSONObject to the array
                    dbDefendersJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Update UI on the main thread
            activity?.runOnUiThread {
                val handler = Handler()
                // The same 100 ms delay on the main looper applies here, and this task is skipped
                // if the fragment is detached.
                handler.postDelayed({
                    // Show the RecyclerView
                    defenderRecyclerView2!!.visibility = View.VISIBLE

                    // Set up the adapter on the main thread
                    val commonAdapter = CommonAdapter(
                        activity, 1, this@FFSPlotObservation, dbDefendersJSONArray2
                    )
                    defenderRecyclerView2!!.adapter = commonAdapter

                    // Check if "No Defender" is present in the defender list
                    var flag = false
                    val pestLength = dbDefendersJSONArray2!!.length()
                    for (pi in 0 until pestLength) {
                        val obj: JSONObject = dbDefendersJSONArray2!!.getJSONObject(pi)
                        val pestOptions = obj.getString("name")
                        if (pestOptions == "No Defender") {
                            flag = true
                        }
                    }

                    if (flag) {
                        val l = dbDefendersJSONArray2!!.length()
                        naturalDefendersEditText2!!.setText((l - 1).toString())
                    } else {
                        naturalDefendersEditText2!!.setText(dbDefendersJSONArray2!!.length().toString())
                    }

                    // Compute the "pdRatio" based on insect pests and natural defenders
                    val ipests: String = insectPestsEditText2!!.getText().toString()
                    val ndefender: String = naturalDefendersEditText2!!.getText().toString()
                    if (!ipests.isEmpty() && !ndefender.isEmpty()) {
                        val pre = "$ipests:$ndefender"
                        pdRatioEditText2!!.setText(pre)
                    }
                }, 100)
            }

            // Close the database
            appDatabase.close()
        }.start()
    }

    /**
     * Captures the free-text varieties, then starts the save on a worker thread.
     */
    private fun Insert_FFSplot(Is_complete: String, callback: StepperLayout.OnNextClickedCallback) {
        try {
            var majorOtherVariety: String? = null
            var interOtherVariety: String? = null
            // The typed variety is kept only when the dropdown reads "Other". Otherwise null is
            // passed for that crop.
            if (varietyDropTextView!!.getText().toString()=="Other") {
                majorOtherVariety = varietyEditText!!.getText().toString()
            }
            if (varietyDropTextView2!!.getText().toString()=="Other") {
                interOtherVariety = varietyEditText2!!.getText().toString()
            }

            // The editor is taken here, on the calling thread, and handed to the worker thread for
            // the save.
            sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()
            Thread {
                insertFfsPlotAsync(
                    this@FFSPlotObservation,
                    majorOtherVariety,
                    interOtherVariety,
                    editor,
                    Is_complete
                )
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The stepper moves on right away. It does not wait for insertFfsPlotAsync to finish.
        callback.goToNextStep()
    }
}
