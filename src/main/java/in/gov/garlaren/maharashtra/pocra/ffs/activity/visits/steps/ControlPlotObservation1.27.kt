package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var ControlPlot_image_editor: SharedPreferences.Editor? = null

    private var Visit_file_sharedpreferences: SharedPreferences? = null

    private var visit_mypreference: String?=null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val fragmentManager = fragmentManager

        val ft = fragmentManager!!.beginTransaction()
        if (isVisibleToUser) {
            // Attaching after a detach rebuilds the view, so the step redraws each time it becomes
            // visible. The fragment must already be added, or fragmentManager!! throws.
            ft.attach(this).commit()
        } else {
            ft.detach(this).commit()
        }
    }


    /********************************Shared Preference *********************/


    fun setDefaults(str_key: String?, value: String?) {
        // Visit_file_sharedpreferences is only assigned in getDefaults, so getDefaults must run
        // before this or the !! throws.
        ControlPlot_image_editor = Visit_file_sharedpreferences!!.edit()
        ControlPlot_image_editor!!.putString(str_key, value)
        // apply writes to disk in the background, but the new value can be read at once.
        ControlPlot_image_editor!!.apply()
    }

    fun removeDefaults(str_key: String?) {
        // commit writes synchronously, unlike the apply used in setDefaults.
        Visit_file_sharedpreferences!!.edit().remove(str_key).commit()
    }

    fun getDefaults(key: String?, context: Context?): String? {

        Visit_file_sharedpreferences = activity!!.getSharedPreferences(
            visit_mypreference,
            Context.MODE_PRIVATE
        )

        return Visit_file_sharedpreferences!!.getString(key, null)
    }

    /*************************************************/

    /*********************************** Image Base 64 Encode & Decode**********/
    //DECODING IMAGE
    fun decodeBase64(input: String?): Bitmap? {

        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException.
        val decodedByte = Base64.decode(input, 0)
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory
            .decodeByteArray(decodedByte, 0, decodedByte.size)
    }

    private fun encodeImage(path: String?): String? {

        val imagefile: File? = File(path)
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(imagefile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val bm = BitmapFactory.decodeStream(fis)
        val baos = ByteArrayOutputStream()
        // The image is always re-encoded as JPEG at full quality, whatever the source format.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()

        //encode image to base64 string
        Log.d("image_string", Base64.encodeToString(b, Base64.NO_WRAP))
        // NO_WRAP keeps the whole string on one line with no inserted newlines.
        return Base64.encodeToString(b, Base64.NO_WRAP)
    }
}
