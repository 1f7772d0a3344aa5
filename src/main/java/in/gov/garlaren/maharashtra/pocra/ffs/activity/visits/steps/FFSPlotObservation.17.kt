package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.stepstone.stepper.BlockingStep

import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.image.AIImageCompressionAsyncTask
import `in`.co.appinventor.services_api.image.AIImageLoadingUtils
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageUploadType

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
        AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var photoFile: File? = null
    private var attch1ImageView: ImageView? = null
    private var session: AppSession? = null
    /**
     * This shares the value 1 with CAMERA_CODE. They do not clash because permission results and
     * activity results arrive in separate callbacks.
     */
    private val PERMISSION_REQUEST_CODE = 1
    private val CAMERA_CODE: Int = 1
    private var imgNumber: Int = 0
    private var imgFile: File? = null
    private var imgFile2: File? = null
    private var locationLongitude1: String? = null
    private var locationLatitude1: String? = null

    private fun onImageAction() {
        // Before API 23, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < 23) {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        } else {
            if (checkPermissionsIsEnabledOrNot()) {
                captureCamera()
            } else {
                requestMultiplePermission()
            }
        }
    }

    /*
     * Check if permission is enabled or not
     * */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The camera opens directly only when both camera and storage write permission are
        // granted.
        return if (permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED)
            true
        else {
            false
        }
    }

    /*
    * request permissions
    * */

    private fun requestMultiplePermission() {
        // Only the permissions not yet granted are requested.
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        if (permissionWrite != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ActivityCompat.requestPermissions(
            activity!!,
            listPermissionsNeeded.toTypedArray(),
            PERMISSION_REQUEST_CODE
        )
    }

    /*
    * handle result for permissions
    * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            try {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureCamera()
                } else {
                    captureCamera()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun dispatchTakePictureIntent() {
        val aiImageLoadingUtil = AIImageLoadingUtil(activity)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            // Create the File where the photo should go
            try {
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.OBSERVATION.id())
            } catch (ex: Exception) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Up to API 19 a plain file URI is passed; later versions get a content URI. The
                // authority string has to match the FileProvider declared for this app or
                // getUriForFile throws.
                val mImgURI: Uri = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    Uri.fromFile(photoFile)
                } else {
                    FileProvider.getUriForFile(
                        activity!!,
                        "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile!!
                    )
                }

                // The camera app writes the full-size photo to this URI, so the result is read
                // back from photoFile rather than from the returned intent data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // These grants let the receiving camera app read and write the content URI.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                // The first camera activity that resolves is chosen and targeted explicitly, so
                // the copied intent and its URI grants go to that one package.
                val listCam = activity!!.packageManager.queryIntentActivities(takePictureIntent, 0)
                val res = listCam[0]
                val packageName = res.activityInfo.packageName
                val intent3 = Intent(takePictureIntent)
                intent3.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent3.setPackage(packageName)

                // The result comes back in onActivityResult under CAMERA_CODE.
                startActivityForResult(intent3, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage saves the bitmap to the shared image store and returns its URI as a string.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * This returns the DATA column of the first row for the URI, or "" when the query gives no
     * cursor.
     */
    fun getRealPathFromURI(uri: Uri?): String {
        val contentResolver = activity!!.contentResolver
        val cursor = contentResolver.query(uri!!, null, null, null, null)
        cursor?.let { it.moveToFirst() }
        val idx = if (cursor != null) {
            cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        } else 0
        return if (cursor != null) cursor.getString(idx) else ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed captures are ignored. On success the image in photoFile is
        // compressed off the main thread, and asyncProcessFinish receives the result.
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            val aiImageLoadingUtil = AIImageLoadingUtils(activity)
            val asyncTask = AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this)
            asyncTask.execute("")
        }
    }

    /**
     * The compression task is expected to deliver the compressed file's path as a String. Any
     * other type makes the cast throw.
     */
    override fun asyncProcessFinish(output: Any) {
        val result = output as String
        DebugLog.getInstance().d("asyncProcessFinish=$result")
        // This gives latitude_longitude, for example "18.52_73.85". If either value was never set,
        // the text "null" appears in its place, as in "null_null".
        val latLong = "$locationLatitude1" + "_" + "$locationLongitude1"
        imgFile = File(result)
        Picasso.get().load(imgFile!!).fit().into(attch1ImageView)
        // The path and location are kept in settings under these keys so they can be read after
        // the fragment is gone.
        AppSettings.getInstance().setValue(activity, "kOBS_PATH1", result)
        AppSettings.getInstance().setValue(activity, "kOBS_FILE1_LOC", latLong)
    }

    /**
     * This builds a multipart upload of one observation image plus session fields. imgNumber
     * selects the file: 1 for imgFile, 2 for imgFile2.
     */
    private fun imageUploadRequest() {
        try {
            val session = AppSession(activity)
            val visit_number = session.visitNumber
            val scheduleId = session.scheduleId
            var imgName: String?
            DebugLog.getInstance().d("imgName=$imgFile")
            val params = HashMap<String, RequestBody>()
            params["timestamp"] = AppinventorApi.toRequestBody(session.timeStamp)
            params["facilitator_id"] = AppinventorApi.toRequestBody(session.userId.toString())
            params["image_type"] = AppinventorApi.toRequestBody(ImageUploadType.OBSERVATION.id())
            params["visit_number"] = AppinventorApi.toRequestBody(visit_number.toString())
            params["schedule_visit_id"] = AppinventorApi.toRequestBody(scheduleId.toString())
            params["token"] = AppinventorApi.toRequestBody(session.token)

            var file: File? = null
            if (imgNumber == 1) {
                imgName = imgFile!!.path
                file = File(imgName)
            }
            if (imgNumber == 2) {
                imgName = imgFile2!!.path
                file = File(imgName)
            }

            val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
            // The image is sent under the form field "fileToUpload" with the file's own name.
            val partBody = MultipartBody.Part.createFormData("fileToUpload", file!!.name, reqFile)
            val api = AppinventorIncAPI(
                    activity,
                    APIServices.BASE_API,
                    session.token,
                    AppString(activity).kMSG_WAIT,
                    true
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create<APIRequest>(APIRequest::class.java)
            val responseCall = apiRequest.uploadImagesRequest(partBody, params)
            // 33 is passed to the callback as the code that identifies this upload's response.
            api.postRequest(responseCall, this, 33)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
