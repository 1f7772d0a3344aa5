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

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
		DatePickerRequestListener, OnMultiRecyclerItemClickListener {

	private var Visit_file_sharedpreferences: SharedPreferences? = null
	private var FFSPlot_image_editor: SharedPreferences.Editor? = null

	private var visit_mypreference: String? = null

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser);
		// Detaching while hidden and reattaching when shown rebuilds this step's view each time it
		// appears.
		val ft = fragmentManager!!.beginTransaction()
		if (isVisibleToUser) {
			ft.attach(this).commit()
		} else {
			ft.detach(this).commit()
		}
	}

	fun setDefaults(str_key: String?, value: String?) {
		FFSPlot_image_editor = Visit_file_sharedpreferences!!.edit()
		FFSPlot_image_editor!!.putString(str_key, value)
		// apply writes in the background, while removeDefaults uses commit and blocks until
		// written.
		FFSPlot_image_editor!!.apply()
	}

	fun removeDefaults(str_key: String?) {
		Visit_file_sharedpreferences!!.edit().remove(str_key).commit()
	}

	fun getDefaults(key: String?, context: Context?): String? {
		// Reloads the preferences file named by visit_mypreference on every call. setDefaults and
		// removeDefaults use the instance stored here, so this must run first.
		Visit_file_sharedpreferences = activity!!.getSharedPreferences(visit_mypreference, Context.MODE_PRIVATE)
		return Visit_file_sharedpreferences!!.getString(key, null)
	}

	fun decodeBase64(input: String?): Bitmap? {
		val decodedByte: ByteArray = Base64.decode(input, 0)
		// Returns null when the decoded bytes are not a readable image.
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
	}

	private fun encodeImage(path: String?): String? {
		val imagefile = File(path)
		var fis: FileInputStream? = null
		try {
			fis = FileInputStream(imagefile)
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		}
		val bm = BitmapFactory.decodeStream(fis)
		val baos = ByteArrayOutputStream()
		// Re-encodes as JPEG at quality 100 whatever the source format, keeping the most detail.
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
		val b: ByteArray = baos.toByteArray()
		//encode image to base64 string
		Log.d("image_string", Base64.encodeToString(b, Base64.NO_WRAP))
		// NO_WRAP gives one unbroken line with no newline characters.
		return Base64.encodeToString(b, Base64.NO_WRAP)
	}

}
