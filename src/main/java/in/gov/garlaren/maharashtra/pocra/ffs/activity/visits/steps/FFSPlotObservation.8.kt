package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Stepper step that records disease observations in the local database, one set per cropping
 * system. Cropping system 1 is refreshed through majorCropDiseaseAndSeverity and cropping system 2
 * through InterCropDiseaseAndSeverity. Every row is scoped by ffsControlPlot.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener,
    OnMultiRecyclerItemClickListener {


    /**
     * Passed to every DAO call and stored as plot_obs, so rows written under one value are never
     * read or deleted under another.
     */
    private var ffsControlPlot = 0

    private var crop_id1 = 0
    private var host_farmer_id1 = 0
    private var plot_id1 = 0
    private var plot_name1: String? = null
    private var schedule_date1: String? = null
    private var schedule_id1 = 0
    private var session: AppSession? = null
    private var visit_number1 = 0

    /**
     * Rows of cropping system 1 as objects with id, name, value and is_severity. Rebuilt from the
     * database after each delete.
     */
    private var dbDiseaseJSONArray: JSONArray? = null
    /**
     * Same shape as dbDiseaseJSONArray, but for cropping system 2.
     */
    private var dbDiseaseJSONArray2: JSONArray? = null

    /**
     * Adds one selected disease for the given cropping system. Only 1 and 2 write anything, and an
     * id already stored for this ffsControlPlot is never inserted twice.
     */
    private fun addDiseaseInDatabaseWork(
        fragment: FFSPlotObservation,
        cropping_system_id: Int,
        name: String,
        id: Int
    ) {
        val db: AppDatabase = AppDelegate.getInstance(fragment.activity).appDatabase
        val all_major_Disease: List<T_DiseaseTypeEY> =
            db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)
        val all_Inter_Disease: List<T_DiseaseTypeEY> =
            db.tDiseaseTypeDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)
        Log.d("all_major_Disease", all_major_Disease.size.toString())
        Log.d("all_Inter_Disease", all_Inter_Disease.size.toString())
        // The match is exact and case-sensitive. Choosing "No Disease" wipes every row of this
        // cropping system first, so it ends up as the only entry.
        if (name.equals("No Disease") && cropping_system_id == 1) {
            db.tDiseaseTypeDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
            majorCropDiseaseAndSeverity()
            // for disease
            val mDataExistArray: List<T_DiseaseTypeEY> =
                db.tDiseaseTypeDAO().checkIdExists(id, ffsControlPlot)
            // The insert happens only when no row with this disease id exists yet. Selecting a
            // disease again leaves the table unchanged.
            if (mDataExistArray.size == 0) {
                var tDiseaseTypeEY = T_DiseaseTypeEY()
                // session must be set before this runs; otherwise the !! throws.
                tDiseaseTypeEY.user_id = session!!.userId
                tDiseaseTypeEY.role_id = session!!.userRoleId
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
                // New rows always start with is_severity 0. Severity is set later through
                // updateDiseaseSeverity.
                tDiseaseTypeEY.is_severity = 0
                db.tDiseaseTypeDAO().insertOnlySingle(tDiseaseTypeEY)
            }
        } else if (all_major_Disease.size > 0 && cropping_system_id == 1) {
            // nothing is added while "No Disease" is already recorded
            if (!all_major_Disease[0].disease_name.equals("No Disease")) {
                Log.d("all_major_Disease", "check_no_pest")
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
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
        } else {
            // if No Disease is not already added
            if (cropping_system_id == 1) {
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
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

        }

        // This block repeats the same three cases for cropping system 2. Both chains test
        // cropping_system_id, so for a given call only one of them can insert.
        if (name.equals("No Disease") && cropping_system_id == 2) {
            db.tDiseaseTypeDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
            majorCropDiseaseAndSeverity()
            // for disease
            val mDataExistArray: List<T_DiseaseTypeEY> =
                db.tDiseaseTypeDAO().checkIdExists(id, ffsControlPlot)
            if (mDataExistArray.size == 0) {
                var tDiseaseTypeEY = T_DiseaseTypeEY()
                tDiseaseTypeEY.user_id = session!!.userId
                tDiseaseTypeEY.role_id = session!!.userRoleId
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
        } else if (all_major_Disease.size > 0 && cropping_system_id == 2) {
            // nothing is added while "No Disease" is already recorded
            if (!all_major_Disease[0].disease_name.equals("No Disease")) {
                Log.d("all_major_Disease", "check_no_pest")
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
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
        } else {
            // if No Disease is not already added
            if (cropping_system_id == 2) {
                // for disease
                val mDataExistArray: List<T_DiseaseTypeEY> =
                    db.tDiseaseTypeDAO().checkIdExists(id, ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    var tDiseaseTypeEY = T_DiseaseTypeEY()
                    tDiseaseTypeEY.user_id = session!!.userId
                    tDiseaseTypeEY.role_id = session!!.userRoleId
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
        }
        // Cropping system 2 refreshes both the major and the inter crop views. Any other value
        // refreshes only the major one.
        if (cropping_system_id == 2) {
            majorCropDiseaseAndSeverity()
            InterCropDiseaseAndSeverity()
        } else {
            majorCropDiseaseAndSeverity()
        }
        // This closes the database obtained at the start on every path, including when nothing was
        // inserted.
        db.close()
    }

    /**
     * Runs on a worker thread. Request 6 deletes one disease of cropping system 1, and 8 deletes
     * all of its rows except "No Disease". Requests 7 and 9 do the same for cropping system 2. Any
     * other code only closes the database.
     */
    private fun deleteDiseaseData(request: Int, disease_id: Int) {
        Thread {
            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase
            if (request == 6) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 1, ffsControlPlot)
                majorCropDiseaseAndSeverity()
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
                // A new array replaces the old one, so it holds exactly the rows left after the
                // delete.
                dbDiseaseJSONArray = JSONArray()
                for ( data in mDataArray1) {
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
                // Views may only be touched on the UI thread. activity!! throws if the fragment
                // has been detached before the delete finishes.
                activity!!.runOnUiThread {
                    // The first argument is 6 for both cropping systems. The second argument, 1 or
                    // 2, selects which list is redrawn.
                    updateViews(6,
                    1
                )
                }
            }
            // Unlike request 6, this rebuilds the array but does not post updateViews or call
            // majorCropDiseaseAndSeverity.
            if (request == 8) {
                db.tDiseaseTypeDAO().deleteAllDataExceptNoDisease(disease_id, 1, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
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

            if (request == 7) {
                db.tDiseaseTypeDAO().deleteByDiseaseId(disease_id, 2, ffsControlPlot)
                InterCropDiseaseAndSeverity()

                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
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
                activity!!.runOnUiThread {
                    updateViews(6,
                        2
                    )
                }
            }
            // Unlike request 7, this rebuilds dbDiseaseJSONArray2 without posting a view update.
            if (request == 9) {
                db.tDiseaseTypeDAO().deleteAllDataExceptNoDisease(disease_id, 2, ffsControlPlot)
                val mDataArray1: List<T_DiseaseTypeEY> = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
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
            db.close()
        }.start()

    }
    /**
     * The worker method takes severity_id before disease_id. The arguments are reordered here to
     * match, so keep both signatures in step when changing either.
     */
    private fun updateDiseaseData(request: Int, disease_id: Int, severity_id: Int) {
        Thread {
            updateDiseaseDataWork(request, severity_id, disease_id)
        }.start()

    }

    /**
     * Runs on the calling thread; updateDiseaseData moves it off the UI thread. Request 6 updates
     * cropping system 1 and 7 updates cropping system 2. Other codes change nothing.
     */
    private fun updateDiseaseDataWork(request: Int, severity_id: Int, disease_id: Int) {
        // This throws if the fragment is detached when the thread starts.
        val db: AppDatabase = AppDelegate.getInstance(activity!!).appDatabase
        if (request == 6) {
            db.tDiseaseTypeDAO().updateDiseaseSeverity(severity_id, 1, disease_id, ffsControlPlot)
            majorCropDiseaseAndSeverity()
        }
        if (request == 7) {
            db.tDiseaseTypeDAO().updateDiseaseSeverity(severity_id, 2, disease_id, ffsControlPlot)
            InterCropDiseaseAndSeverity()
        }
        db.close()
    }

}
