package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Adds, removes and updates the control plot's disease rows on background threads and
// refreshes the stored disease JSON and the on-screen views.
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private lateinit var session: AppSession
    private var host_farmer_id1: Int = 0
    private var plot_id1: Int = 0
    private var visit_number1: Int = 0
    private var schedule_id1: Int = 0
    private var schedule_date1: String? = null
    private var crop_id1: Int = 0
    private var plot_name1: String? = null
    private var ffsControlPlot: Int = 0
    private var dbDiseaseJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray2: JSONArray? = null
    /**
     * Runs on a new background thread for each call, so two quick calls are not ordered against
     * each other. Only cropping_system_id 1 or 2 inserts anything; any other value skips every
     * branch and still refreshes the major-crop list below.
     */
    private fun addDiseaseInDatabase(cropping_system_id: Int, name: String, id: Int) {
        Thread(Runnable {
            val db = AppDelegate.getInstance(activity as Context?)
                .getAppDatabase()
            val all_Major_Disease: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                .getAllByCropping_system(cropping_system_id, ffsControlPlot)
            val all_Inter_Disease: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                .getAllByCropping_system(cropping_system_id, ffsControlPlot)
            Log.d("all_Major_Disease", all_Major_Disease.size.toString())
            Log.d("all_Inter_Disease", all_Inter_Disease.size.toString())

            // The match is exact and case-sensitive. Choosing "No Disease" clears every row of
            // that cropping system for this ffsControlPlot first, so it ends up as the only row
            // there.
            if (name.equals("No Disease") && cropping_system_id == 1) {
                db.tDiseaseTypeDAO()
                    .deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                // The duplicate check takes only the disease id and ffsControlPlot, not the
                // cropping system. An id already stored under either system is therefore not
                // inserted again.
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    // Every row added here starts with is_severity 0, whichever branch adds it.
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            } else if (all_Major_Disease.size > 0 && cropping_system_id == 1) {
                // Add only while the stored list does not start with "No Disease"
                if (all_Major_Disease.get(0).disease_name.equals("No Disease") == false) {
                    Log.d("all_Major_Disease", "check_no_pest")
                    val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                        .checkIdExists(id, ffsControlPlot)
                    if (mDataExistArray.size == 0) {
                        val tDiseaseTypeEY = T_DiseaseTypeEY()
                        tDiseaseTypeEY.user_id = session.userId
                        tDiseaseTypeEY.role_id = session.userRoleId
                        tDiseaseTypeEY.plan_date = schedule_date1
                        tDiseaseTypeEY.plot_id = plot_id1
                        tDiseaseTypeEY.plot_name = plot_name1
                        tDiseaseTypeEY.visit_number = visit_number1
                        tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                        tDiseaseTypeEY.schedule_id = schedule_id1
                        tDiseaseTypeEY.disease_id = id
                        tDiseaseTypeEY.disease_name = name
                        tDiseaseTypeEY.crop_id = crop_id1
                        tDiseaseTypeEY.plot_obs = ffsControlPlot
                        tDiseaseTypeEY.cropping_system = cropping_system_id
                        tDiseaseTypeEY.is_severity = 0
                        db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                    }
                }
            } else if (cropping_system_id == 1) {
                // No rows are stored yet for system 1, so the first disease goes in without the
                // "No Disease" check.
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            }

            // The intercrop branch mirrors the system 1 branch above. It runs as a separate if,
            // but at most one of the two ever matches because cropping_system_id is either 1 or 2.
            if (name.equals("No Disease") && cropping_system_id == 2) {
                db.tDiseaseTypeDAO()
                    .deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            } else if (all_Major_Disease.size > 0 && cropping_system_id == 2) {
                // all_Major_Disease was queried with cropping_system_id, so on this path it holds
                // the system 2 rows despite its name. A stored "No Disease" in first position
                // blocks any further intercrop disease.
                if (all_Major_Disease.get(0).disease_name.equals("No Disease") == false) {
                    Log.d("all_Major_Disease", "check_no_pest")
                    val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                        .checkIdExists(id, ffsControlPlot)
                    if (mDataExistArray.size == 0) {
                        val tDiseaseTypeEY = T_DiseaseTypeEY()
                        tDiseaseTypeEY.user_id = session.userId
                        tDiseaseTypeEY.role_id = session.userRoleId
                        tDiseaseTypeEY.plan_date = schedule_date1
                        tDiseaseTypeEY.plot_id = plot_id1
                        tDiseaseTypeEY.plot_name = plot_name1
                        tDiseaseTypeEY.visit_number = visit_number1
                        tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                        tDiseaseTypeEY.schedule_id = schedule_id1
                        tDiseaseTypeEY.disease_id = id
                        tDiseaseTypeEY.disease_name = name
                        tDiseaseTypeEY.crop_id = crop_id1
                        tDiseaseTypeEY.plot_obs = ffsControlPlot
                        tDiseaseTypeEY.cropping_system = cropping_system_id
                        tDiseaseTypeEY.is_severity = 0
                        db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                    }
                }
            } else if (cropping_system_id == 2) {
                // No rows are stored yet for system 2, so the first intercrop disease is added
                // unchecked.
                val mDataExistArray: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session.userId
                    tDiseaseTypeEY.role_id = session.userRoleId
                    tDiseaseTypeEY.plan_date = schedule_date1
                    tDiseaseTypeEY.plot_id = plot_id1
                    tDiseaseTypeEY.plot_name = plot_name1
                    tDiseaseTypeEY.visit_number = visit_number1
                    tDiseaseTypeEY.host_farmer_id = host_farmer_id1
                    tDiseaseTypeEY.schedule_id = schedule_id1
                    tDiseaseTypeEY.disease_id = id
                    tDiseaseTypeEY.disease_name = name
                    tDiseaseTypeEY.crop_id = crop_id1
                    tDiseaseTypeEY.plot_obs = ffsControlPlot
                    tDiseaseTypeEY.cropping_system = cropping_system_id
                    tDiseaseTypeEY.is_severity = 0
                    db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
                }
            }
            // Adding an intercrop disease refreshes both lists. Any other id refreshes only the
            // major-crop list.
            if (cropping_system_id == 2) {
                majorCropDiseaseAndSeverity()
                InterCropDiseaseAndSeverity()
            } else {
                majorCropDiseaseAndSeverity()
            }
            // Closed only after every DAO call on this thread has finished.
            db.close()
        }).start()
    }

    /**
     * request picks the action. 6 removes one major-crop (system 1) disease and 7 removes one
     * intercrop (system 2) disease. 8 and 9 call deleteAllDataExceptNoDisease for system 1 and 2.
     * Other values change nothing.
     */
    private fun deleteDiseaseData(request: Int, disease_id: Int) {
        Thread(Runnable {
            val db = AppDelegate.getInstance(activity as Context?)
                .getAppDatabase()

            if (request == 6) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 1, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(1, ffsControlPlot)
                // The field gets a new array that is filled before the UI-thread post, so
                // updateViews reads the fully rebuilt list.
                dbDiseaseJSONArray = JSONArray()
                for (data in mDataArray1) {
                    // A row with disease_id 3, name "Leaf spot" and is_severity 1 becomes
                    // {"id":3,"name":"Leaf spot","value":<its value>,"is_severity":1}.
                    val jsonObject = JSONObject()
                    // A row whose put throws is skipped. The rows before and after it stay in the
                    // array.
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // activity!! throws if the fragment has left its activity by the time the thread
                // reaches this line.
                activity!!.runOnUiThread(Runnable { updateViews(6, 1) })
            }

            // Request 8 rebuilds dbDiseaseJSONArray but neither refreshes severity nor posts a
            // view update.
            if (request == 8) {
                db.tDiseaseTypeDAO()
                    .deleteAllDataExceptNoDisease(disease_id, 1, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(1, ffsControlPlot)
                dbDiseaseJSONArray = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()

                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Same steps as request 6 for cropping system 2, writing into dbDiseaseJSONArray2.
            if (request == 7) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 2, ffsControlPlot)
                InterCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(2, ffsControlPlot)
                dbDiseaseJSONArray2 = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // The first argument stays 6 for both systems. The second argument carries the
                // cropping system, 1 or 2.
                activity!!.runOnUiThread(Runnable { updateViews(6, 2) })
            }

            // Request 9 rebuilds dbDiseaseJSONArray2 without a severity refresh or a view update,
            // like request 8.
            if (request == 9) {
                db.tDiseaseTypeDAO()
                    .deleteAllDataExceptNoDisease(disease_id, 2, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(2, ffsControlPlot)
                dbDiseaseJSONArray2 = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()

                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            // Closed after whichever request ran. An unmatched request opens and closes the
            // database without changes.
            db.close()
        }).start()
    }

    /**
     * Sets severity_id on one stored disease, then rebuilds the matching JSON array and posts a
     * view update. Request 6 targets the major crop (system 1) and request 7 the intercrop (system
     * 2). Any other value changes nothing.
     */
    private fun updateDiseaseData(request: Int, disease_id: Int, severity_id: Int) {
        Thread(Runnable {
            val db = AppDelegate.getInstance(activity as Context?)
                .getAppDatabase()

            if (request == 6) {
                db.tDiseaseTypeDAO().updateSeverityByDisease(
                    severity_id,
                    disease_id,
                    1,
                    ffsControlPlot
                )
                // The severity refresh runs after the update so it reads the new severity.
                majorCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(1, ffsControlPlot)
                // The array is rebuilt from the database rather than patched, so it matches the
                // stored rows after the update.
                dbDiseaseJSONArray = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // This needs the fragment still attached, or activity!! throws on this background
                // thread.
                activity!!.runOnUiThread(Runnable { updateViews(6, 1) })
            }

            if (request == 7) {
                db.tDiseaseTypeDAO().updateSeverityByDisease(
                    severity_id,
                    disease_id,
                    2,
                    ffsControlPlot
                )
                // Only the intercrop list is refreshed here, unlike adding an intercrop disease,
                // which refreshes both lists.
                InterCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO()
                    .getDiseaseType(2, ffsControlPlot)
                dbDiseaseJSONArray2 = JSONArray()
                for (data in mDataArray1) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.disease_id)
                        jsonObject.put("name", data.disease_name)
                        jsonObject.put("value", data.value)
                        jsonObject.put("is_severity", data.is_severity)
                        dbDiseaseJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                activity!!.runOnUiThread(Runnable { updateViews(6, 2) })
            }
            // The database is closed on every path through this thread, including unmatched
            // request values.
            db.close()
        }).start()
    }

}
