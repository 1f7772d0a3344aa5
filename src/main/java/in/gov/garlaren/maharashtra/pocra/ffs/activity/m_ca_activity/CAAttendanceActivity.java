/*
 * Runs a field attendance screen. The user takes a selfie, passes a check against cluster bounding
 * boxes held in the session, and then records a check-in or check-out row in the local database.
 * The camera writes to photoFile, the compression task returns a path that becomes fileName, and
 * the position at that moment fills lat and lng; check-in and check-out both refuse to proceed
 * without fileName and a passing geofence test. fetchDatabaseData reads the stored row on a worker
 * thread and picks the button label. When the device is online and both cluster ids are set, it
 * pushes the row to the server and then uploads its images one after another. After the last image
 * succeeds, the row is deleted, the local image folder is emptied and the screen closes.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.image.AIImageCompressionAsyncTask;
import in.co.appinventor.services_api.image.AIImageLoadingUtils;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.AsyncResponse;
import in.co.appinventor.services_api.settings.AppSettings;
import in.co.appinventor.services_api.util.Utility;
import in.co.appinventor.services_api.widget.UIAlertView;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.AppDelegate;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;
import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAAttendanceOfflineEY;
import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAVillageEY;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes;
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAClusterModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Acts as the ApiCallbackCode for image uploads (request code 33), as the AsyncResponse of the
 * image compression task, and as the listener for the village list dialog.
 */
public class CAAttendanceActivity extends AppBaseControllerActivity implements ApiCallbackCode, AsyncResponse, AlertListEventListener
{
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code for the camera activity; onActivityResult reacts only to this value.
     */
    private static final int CAMERA_CODE = 22;
    private ImageView personImageView;
    private Button checkInCheckOutButton;
    private TextView dateTextView;
    /**
     * imgFile is the compressed image returned by the async task, while photoFile is the full-size
     * file the camera app writes into.
     */
    private File imgFile;
    private File photoFile;
    /**
     * Stays null until a compressed selfie is returned; captureCheckIn and captureCheckOut both
     * refuse to run while it is null.
     */
    private String fileName = null;
    private AppSession session;
    /**
     * Set by isClusterRegionInRange during each geofence test and by fetchDatabaseData from the
     * stored row's check-in cluster.
     */
    private int clusterID = 0;
    /**
     * Position captured as strings when the selfie finishes compressing; it is saved as the
     * photo's coordinates, apart from the live position read at check-in or check-out.
     */
    private String lat;
    private String lng;
    /**
     * Null until the first database read finishes. A non-empty list means a check-in row is
     * stored, which switches the button to check-out.
     */
    private List<CAAttendanceOfflineEY> offlineDataArray = null;
    /**
     * Filled only by a successful village fetch; populateVillage shows it with "name" as the label
     * and "id" as the key.
     */
    private JSONArray villageJSONArray;
    /**
     * Starts at 1 because syncUpImage sends entry 0 itself; onResponse uses this index to send the
     * next queued image.
     */
    private int imgUploadIndex = 1;
    /**
     * Queue of image uploads, each holding the server id, local path and type (check_in or
     * check_out).
     */
    private List<JSONObject> imageArray = new ArrayList<>();
    /**
     * Id passed to updateFileSyncStatus after the last image. It is set only when onResponse sends
     * a later queued entry.
     */
    private int serverId = 0;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Cluster boxes loaded from the session in setConfiguration and scanned by
     * isClusterRegionInRange.
     */
    private JSONArray clusterJSONArray = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The session is built before initComponents and setConfiguration, because
        // setConfiguration reads the cluster array from it and starts the database read.
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        initComponents();
        setConfiguration();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a screen-load event keyed by the user id and sets that id as the user_id user
        // property.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CAAttendanceActivity");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent("CAAttendanceActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.activity_ca_attendance;
    }

    private void initComponents()
    {
        // Adds an up arrow when an action bar exists; onOptionsItemSelected turns that arrow into
        // finish.
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new AppSession(this);
        personImageView = (ImageView) findViewById(R.id.personImageView);
        dateTextView = (TextView) findViewById(R.id.dateTextView);
        checkInCheckOutButton = (Button) findViewById(R.id.checkInCheckOutButton);
    }

    private void setConfiguration()
    {
        // Must be loaded before any button press, since the geofence test iterates this array on
        // every check-in and check-out.
        clusterJSONArray = session.getCAClusterDataArray();

        dateTextView.setText(getDateTime());
        // Tapping the photo starts the permission check and then the camera.
        personImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onImageAction();
            }
        });
        checkInCheckOutButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A stored row means a check-in is open, so the press records a check-out; a null
                // or empty list records a check-in. A press before the first database read
                // finishes therefore takes the check-in path.
                if(offlineDataArray != null && offlineDataArray.size() > 0)
                {
                    captureCheckOut();
                }
                else
                {
                    captureCheckIn();
                }
            }
        });
        // Reads the stored row, which also picks the button label and may start the server sync.
        fetchDatabaseData();
    }

    private String getDateTime()
    {
        // The pattern combines a 24-hour hour field with an AM/PM marker, so an afternoon time
        // shows an hour such as 14 followed by PM.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks on a worker thread whether an attendance row is stored. If one is, the user is asked
     * before local data is cleared; if none is, the village list is fetched straight away.
     */
    private void syncDownMasterData()
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                final AppDatabase db = AppDelegate.getInstance(CAAttendanceActivity.this).getAppDatabase();
                final List<CAAttendanceOfflineEY> dataArr = db.caAttendanceOfflineDAO().getSingleRecord();
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(dataArr.size() > 0)
                        {
                            askUserPermission();
                        }
                        else
                        {
                            syncFetchVillageData();
                        }
                    }
                });
                // The database is closed on the worker thread, while the decision runs later on
                // the UI thread using the list already read.
                db.close();
            }
        }).start();
    }

    synchronized void clearDBData()
    {
        // Resets the kIS_OFFLINE flag before wiping every table on a worker thread, so stored
        // attendance rows and villages are lost as well.
        AppSettings.getInstance().setBooleanValue(this, "kIS_OFFLINE", false);
        new Thread(new Runnable()
        {
            public void run()
            {
                final AppDatabase db = AppDelegate.getInstance(CAAttendanceActivity.this).getAppDatabase();
                db.clearAllTables();
                db.close();
            }
        }).start();
    }

    private void askUserPermission()
    {
        AppString appString = new AppString(this);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure want to clear all your offline data and pull master data in offline.");
        // The slots are swapped relative to their labels: the positive slot shows NO and only
        // dismisses the dialog.
        alertDialogBuilder.setPositiveButton(appString.getNO(), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.cancel();
            }
        });
        // The negative slot shows YES and is the only path that clears the database.
        alertDialogBuilder.setNegativeButton(appString.getYES(), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                clearDBData();
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void populateVillage()
    {
        // An empty or unfetched village list shows a toast instead of an empty dialog.
        if(villageJSONArray != null && villageJSONArray.length() > 0)
        {
            // The dialog reports the picked item back through didSelectListItem on this activity.
            AppUtility.getInstance().showListDialogIndex(villageJSONArray, 1, "Select Village", "name", "id", this, this);
        }
        else
        {
            UIToastMessage.show(this, "Please sync your village");
        }
    }

    /**
     * Village picks arrive here and change no state.
     */
    @Override
    public void didSelectListItem(int index, String title, String id)
    {

    }

    /**
     * Non-cancelable dialog whose OK button closes the screen. Every successful check-in and
     * check-out ends here, so the next visit re-reads the database.
     */
    private void showAlertMessage(String msg)
    {
        AppString appString = new AppString(this);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setNegativeButton(appString.getOK(), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                finish();
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The loop stops at the first cluster whose range test passes, so clusterID holds that cluster,
     * or the last one examined when none passes. An empty array returns false and leaves clusterID
     * as it was.
     */
    private boolean isClusterRegionInRange()
    {
        boolean isRegion = false;
        // These locals shadow the String fields lat and lng; inside this method they hold the
        // current position as doubles.
        double lat = appLocationManager.getLatitude();
        double lng = appLocationManager.getLongitude();

        Location currentLoc = new Location("Current Location");
        currentLoc.setLatitude(lat);
        currentLoc.setLongitude(lng);

        try
        {
            for(int k = 0; k < clusterJSONArray.length() && !isRegion; k++)
            {
                JSONObject jsonObject = clusterJSONArray.getJSONObject(k);
                CAClusterModel model = new CAClusterModel(jsonObject);

                clusterID =  model.getId();
                // A non-numeric bound throws NumberFormatException, which the JSONException
                // handler below does not catch. It reaches captureCheckIn or captureCheckOut,
                // which log it to Crashlytics.
                double minLat = Double.parseDouble(model.getMin_lat());
                double minLong = Double.parseDouble(model.getMin_long());
                double maxLat = Double.parseDouble(model.getMax_lat());
                double maxLong = Double.parseDouble(model.getMax_long());

                Location maxLoc = new Location("locationA");
                maxLoc.setLatitude(maxLat);
                maxLoc.setLongitude(maxLong);

                Location minLoc = new Location("locationB");
                minLoc.setLatitude(minLat);
                minLoc.setLongitude(minLong);

                // jurisdictionArea and distance are both the straight-line length, in metres,
                // between the box's min and max corners, which is its diagonal; only the floored
                // copy is used in the test.
                float jurisdictionArea = minLoc.distanceTo(maxLoc);
                double jurisdictionRadius = Math.floor(jurisdictionArea);

                double distance = minLoc.distanceTo(maxLoc);

                float[] results = new float[1];
                Location.distanceBetween(currentLoc.getLatitude(), currentLoc.getLongitude(), minLoc.getLatitude(), minLoc.getLongitude(), results);
                float pointA = results[0];

                float[] results1 = new float[1];
                Location.distanceBetween(currentLoc.getLatitude(), currentLoc.getLongitude(), maxLoc.getLatitude(), maxLoc.getLongitude(), results1);
                float pointB = results1[0];

                // radius is how much farther the position lies from the min corner than from the
                // max corner, floored. For example, 400.7 m and 120.2 m give 280.5, floored to
                // 280; a position nearer the min corner gives a negative value.
                double totalRadius = pointA - pointB;
                double radius = Math.floor(totalRadius);

                DebugLog.getInstance().d("jurisdictionArea=" + String.valueOf(jurisdictionArea));

                DebugLog.getInstance().d("radius=" + String.valueOf(radius));
                DebugLog.getInstance().d("distance=" + String.valueOf(distance));
                DebugLog.getInstance().d("pointA=" + String.valueOf(pointA));
                DebugLog.getInstance().d("pointB=" + String.valueOf(pointB));

                // A position outside the cluster box fails. Inside it, the three radius branches
                // accept a radius of exactly 0, or any radius from 10 up to jurisdictionRadius.
                // With jurisdictionRadius 512, a radius of 30 passes, while 5, 600 or any negative
                // value fails.
                if(lat < minLat || lat > maxLat || lng < minLong || lng > maxLong)
                {
                    isRegion = false;
                }
                else if(radius >= 20 && (radius <= jurisdictionRadius))
                {
                    isRegion = true;
                    DebugLog.getInstance().d("User in geofence area");
                }
                else if(radius >= 10 && (radius <= jurisdictionRadius))
                {
                    isRegion = true;
                    DebugLog.getInstance().d("User in geofence area");
                }
                else if(radius == 0 && (radius <= jurisdictionRadius))
                {
                    isRegion = true;
                    DebugLog.getInstance().d("User in geofence area");
                }
                else {
                    isRegion = false;
                }

            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return isRegion;
    }

    private void captureCheckIn()
    {
        try
        {
            // The selfie check runs first, so the geofence test, and with it the update of
            // clusterID, happens only once a photo exists.
            if(fileName == null)
            {
                UIToastMessage.show(this, "Please take selfie to check-in");
            }
            else if(!isClusterRegionInRange())
            {
                UIToastMessage.show(this, "You are out of geofence area.");
            }
            else
            {
                // Builds the row from the session user and role, the cluster that passed the
                // geofence test, the live position, and the selfie path with its photo-time
                // position.
                final CAAttendanceOfflineEY caAttendanceOfflineEY = new CAAttendanceOfflineEY();
                caAttendanceOfflineEY.setUser_id(session.getUserId());
                caAttendanceOfflineEY.setRole_id(session.getUserRoleId());
                caAttendanceOfflineEY.setCheckin_cluster_id(clusterID);
                caAttendanceOfflineEY.setLat(String.valueOf(appLocationManager.getLatitude()));
                caAttendanceOfflineEY.setLng(String.valueOf(appLocationManager.getLongitude()));
                caAttendanceOfflineEY.setFile_name(fileName);
                caAttendanceOfflineEY.setFile_lat(lat);
                caAttendanceOfflineEY.setFile_long(lng);
                caAttendanceOfflineEY.setReport_time(session.getTimeStamp());
                final Context activity = this;
                // The insert runs on a worker thread and is not awaited; the alert appears at once
                // and its OK closes the screen.
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                        db.caAttendanceOfflineDAO().insertOnlySingle(caAttendanceOfflineEY);
                        db.close();
                    }
                }).start();

                // This already runs on the UI thread, so runOnUiThread executes the alert
                // immediately.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showAlertMessage("Your Check In started.\n Please Check out before leaving to village");
                    }
                });
            }
        } catch(Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void captureCheckOut()
    {
        try
        {
            // The same selfie and geofence checks as check-in apply. fileName must now hold the
            // check-out photo, since fileName keeps the earlier path only while the activity stays
            // alive.
            if(fileName == null)
            {
                UIToastMessage.show(this, "Please take selfie to check-out");
            }
            else if(!isClusterRegionInRange())
            {
                UIToastMessage.show(this, "You are out of geofence area.");
            }
            else
            {
                // Live position at check-out, stored as the out coordinates, separate from the
                // photo-time lat and lng fields.
                final String outLat = String.valueOf(appLocationManager.getLatitude());
                final String outLong =  String.valueOf(appLocationManager.getLongitude());

                final Context activity = this;
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                        // The update finishes before fetchDatabaseData is posted, so that re-read
                        // sees the check-out values and can start the server sync when online.
                        db.caAttendanceOfflineDAO().updateCheckOutOffline(clusterID, outLat, outLong, fileName, session.getTimeStamp(), lat, lng);
                        db.close();
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                fetchDatabaseData();
                            }
                        });
                    }
                }).start();

                // The success alert is shown without waiting for the database update, and its OK
                // closes the screen.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showAlertMessage("Check out done successfully.");
                    }
                });
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Receives the id the server returned for the pushed row. On a worker thread it marks the data
     * as synced for that id, re-reads the stored row and starts its image uploads. The parameter
     * shadows the serverId field, which this method does not change.
     */
    private void updateData(final int serverId)
    {
        try
        {
            final Context activity = this;
            new Thread(new Runnable()
            {
                public void run()
                {
                    AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                    db.caAttendanceOfflineDAO().updateDataSyncStatus(1, serverId);

                    final List<CAAttendanceOfflineEY> dataArr = db.caAttendanceOfflineDAO().getSingleRecord();
                    // With no stored row left, no images are queued and the upload chain never
                    // starts.
                    if(dataArr.size() > 0)
                    {
                        CAAttendanceOfflineEY caAttendanceOfflineEY = dataArr.get(0);
                        syncUpImage(caAttendanceOfflineEY);
                    }

                }
            }).start();
        } catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onImageAction()
    {
        // Below Android M, permissions are granted at install time, so the camera opens directly.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            DebugLog.getInstance().d("No need to check the permission");
            captureCamera();
        }
        else
        {
            if(checkPermissionsIsEnabledOrNot())
            {
                captureCamera();
            }
            else
            {
                requestMultiplePermission();
            }
        }
    }

    private boolean checkPermissionsIsEnabledOrNot()
    {
        // Both camera and storage write must be granted before the camera opens from a tap.
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (permissionCamera == PackageManager.PERMISSION_GRANTED && (permissionWrite == PackageManager.PERMISSION_GRANTED));
    }

    private void requestMultiplePermission()
    {
        // Only the permissions not yet granted are requested, all in one system dialog under
        // PERMISSION_REQUEST_CODE.
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if(permissionCamera != PackageManager.PERMISSION_GRANTED)
        {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if(permissionWrite != PackageManager.PERMISSION_GRANTED)
        {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch(requestCode)
        {
            case PERMISSION_REQUEST_CODE:
                try
                {
                    // Only the camera grant is checked again, so the camera opens even when
                    // storage write was refused.
                    if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    {
                        captureCamera();
                    }
                    else
                    {
                        UIToastMessage.show(this, "Please allow camera permission to take selfie");
                    }
                } catch(Exception e)
                {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }

    /**
     * Sends the stored row to the server with the session user and role. On success, the server id
     * in the response drives updateData, which marks the row and uploads its images.
     */
    synchronized void syncUpOfflineData(final CAAttendanceOfflineEY caAttendanceOfflineEY)
    {
        try
        {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());
            jsonObject.put("lat", caAttendanceOfflineEY.getLat());
            jsonObject.put("lng", caAttendanceOfflineEY.getLng());
            jsonObject.put("report_time", caAttendanceOfflineEY.getReport_time());
            jsonObject.put("file_lat", caAttendanceOfflineEY.getFile_lat());
            jsonObject.put("file_long", caAttendanceOfflineEY.getFile_long());

            jsonObject.put("checkin_cluster_id", caAttendanceOfflineEY.getCheckin_cluster_id());
            jsonObject.put("checkout_cluster_id", caAttendanceOfflineEY.getCheckout_cluster_id());
            jsonObject.put("out_lat", caAttendanceOfflineEY.getOut_lat());
            jsonObject.put("out_long", caAttendanceOfflineEY.getOut_long());
            jsonObject.put("out_time", caAttendanceOfflineEY.getOut_time());
            jsonObject.put("out_file_lat", caAttendanceOfflineEY.getOut_file_lat());
            jsonObject.put("out_file_long", caAttendanceOfflineEY.getOut_file_long());

            // The sync_* values describe the device at upload time, not the stored row.
            jsonObject.put("sync_time", session.getTimeStamp());
            jsonObject.put("sync_lat", String.valueOf(appLocationManager.getLatitude()));
            jsonObject.put("sync_long",  String.valueOf(appLocationManager.getLongitude()));

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            final AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).caAttendanceOfflineSyncUpRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            // Request code 1 belongs to this inline callback; the activity's own onResponse never
            // sees it.
            api.postRequest(responseCall, new ApiCallbackCode()
            {
                @Override
                public void onResponse(JSONObject jsonObject, int requestCode)
                {
                    if(jsonObject != null)
                    {
                        ResponseModel response = new ResponseModel(jsonObject);
                        if(response.getStatus())
                        {
                            UIToastMessage.show(CAAttendanceActivity.this, response.getResponse());
                            JSONObject jsonObject1 = response.getData();
                            try
                            {
                                // The id comes from the response's data object. A missing id is
                                // only logged, and the chain stops before any image is uploaded.
                                updateData(jsonObject1.getInt("id"));
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            UIToastMessage.show(CAAttendanceActivity.this, response.getResponse());
                        }
                    }
                }

                // Failures are ignored and no sync status is written, so a later fetchDatabaseData
                // that still finds is_data_sync at 0 sends the row again.
                @Override
                public void onFailure(Object jsonObject, Throwable t, int requestCode)
                {

                }
            }, 1);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void syncUpImage(CAAttendanceOfflineEY caAttendanceOfflineEY)
    {
        try
        {
            // An entry is queued only for a non-empty path. A row with both selfies queues two
            // entries: check_in first, then check_out.
            if(caAttendanceOfflineEY.getFile_name().length() > 0)
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", caAttendanceOfflineEY.getServer_sync_id());
                jsonObject.put("path", caAttendanceOfflineEY.getFile_name());
                jsonObject.put("type", "check_in");
                imageArray.add(jsonObject);
            }
            if(caAttendanceOfflineEY.getOut_file_name().length() > 0)
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", caAttendanceOfflineEY.getServer_sync_id());
                jsonObject.put("path", caAttendanceOfflineEY.getOut_file_name());
                jsonObject.put("type", "check_out");
                imageArray.add(jsonObject);
            }
            // Only the first entry is sent here; onResponse sends the rest, starting at
            // imgUploadIndex 1.
            final JSONObject jsonObject = imageArray.get(0);

            // Callers run this method on worker threads, so the upload is posted to the UI thread.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        syncUpImageRequest(jsonObject.getString("path"), jsonObject.getString("type"), jsonObject.getInt("id"));
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    synchronized void syncUpImageRequest(String filePath, String type, int server_sync_id)
    {
        try
        {
            // A fresh session supplies the user id, timestamp and token fields sent alongside the
            // file.
            AppSession session = new AppSession(this);
            DebugLog.getInstance().d("imgName=" + filePath);
            Map<String, RequestBody> params = new HashMap<>();
            String userId = String.valueOf(session.getUserId());
            params.put("user_id", AppinventorApi.toRequestBody(String.valueOf(userId)));
            params.put("timestamp", AppinventorApi.toRequestBody(session.getTimeStamp()));
            params.put("id", AppinventorApi.toRequestBody(String.valueOf(server_sync_id)));
            params.put("token", AppinventorApi.toRequestBody(session.getToken()));
            params.put("type", AppinventorApi.toRequestBody(type));
            DebugLog.getInstance().d("params=" + params);

            File file = new File(filePath);
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile);

            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), false);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).uploadCAImagesRequest(partBody, params);
            // Request code 33 routes the result to this activity's onResponse, which continues the
            // chain.
            api.postRequest(responseCall, this, 33);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
        } catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode)
    {
        try
        {
            // Only request code 33 is handled; other codes are logged and ignored.
            DebugLog.getInstance().d("onResponse=" + jsonObject.toString());
            if(requestCode == 33)
            {
                ResponseModel response = new ResponseModel(jsonObject);
                if(response.getStatus())
                {
                    // With two queued images, the first success sees index 1, which is below size
                    // 2, so it sends entry 1 and sets serverId from it; the index then becomes 2.
                    if(imgUploadIndex < imageArray.size())
                    {
                        final JSONObject jsonObject2 = imageArray.get(imgUploadIndex);
                        serverId = jsonObject2.getInt("id");
                        syncUpImageRequest(jsonObject2.getString("path"), jsonObject2.getString("type"), jsonObject2.getInt("id"));
                    }
                    else
                    {
                        // When no entry remains, the index is reset to 0 and then raised to 1
                        // below, ready for the next chain.
                        imgUploadIndex = 0;
                        DebugLog.getInstance().d("All images pushed");
                        new Thread(new Runnable()
                        {
                            public void run()
                            {
                                AppDatabase db = AppDelegate.getInstance(CAAttendanceActivity.this).getAppDatabase();
                                // serverId is the id of the last entry sent by this method; with a
                                // single image it keeps whatever value it already held.
                                db.caAttendanceOfflineDAO().updateFileSyncStatus(1, serverId);

                                // The row is deleted, the database closed, the image folder
                                // emptied and the screen closed only when isDataSync(1, 1) returns
                                // a row.
                                final List<CAAttendanceOfflineEY> dataArr = db.caAttendanceOfflineDAO().isDataSync(1, 1);
                                if(dataArr.size() > 0)
                                {
                                    CAAttendanceOfflineEY caAttendanceOfflineEY = dataArr.get(0);
                                    // if data synced successfully then delete row from db and delete from local folder
                                    db.caAttendanceOfflineDAO().delete(caAttendanceOfflineEY);
                                    db.close();
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            AppUtility.getInstance().deleteAllFileFromDirectory(session.getOnlineStorageDir());
                                            UIToastMessage.show(CAAttendanceActivity.this, "Your offline attendance data synced successfully");
                                            finish();
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                    // Runs after both branches. A failed status skips this step, so the chain
                    // stops at the current entry.
                    imgUploadIndex++;
                }
                else
                {
                    // A failed status shows the server's message and leaves the row and its files
                    // in place.
                    UIToastMessage.show(this, response.getResponse());
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Transport failures on uploads are ignored; imgUploadIndex keeps its value and no later
     * request is sent.
     */
    @Override
    public void onFailure(Object jsonObject, Throwable t, int requestCode)
    {

    }
    
    private void dispatchTakePictureIntent()
    {
        // Nothing happens when no camera app can handle the capture intent.
        AIImageLoadingUtil aiImageLoadingUtil = new AIImageLoadingUtil(this);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if(takePictureIntent.resolveActivity(getPackageManager()) != null)
        {
            // Create the File where the photo should go
            try
            {
                // photoFile is a field, so a failed file creation leaves any earlier value in
                // place and the camera writes there.
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.ATTENDANCE.id());
            } catch(Exception ex)
            {
                //Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if(photoFile != null)
            {
                Uri mImgURI;
                // KitKat and older get a plain file Uri; newer versions get a content Uri from the
                // app's FileProvider authority.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                {
                    mImgURI = Uri.fromFile(photoFile);
                }
                else
                {
                    mImgURI = FileProvider.getUriForFile(this, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI);
                // Read and write grants let the camera app write the full-size photo into the
                // content Uri.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The intent is pinned by package and component to the first activity that can
                // handle it, and that package is logged.
                List<ResolveInfo> listCam = getPackageManager().queryIntentActivities(takePictureIntent, 0);
                ResolveInfo res = listCam.get(0);
                String packageName = res.activityInfo.packageName;

                Intent intent = new Intent(takePictureIntent);
                ComponentName comName = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);
                intent.setComponent(comName);
                intent.setPackage(packageName);
                // The result comes back to onActivityResult under CAMERA_CODE.
                startActivityForResult(intent, CAMERA_CODE);
                DebugLog.getInstance().d("Camera Package Name=" + packageName);
                DebugLog.getInstance().d("mImgURI=" + mImgURI);
            }
        }
    }

    private void captureCamera()
    {
        dispatchTakePictureIntent();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        if(requestCode == CAMERA_CODE)
        {
            // Only RESULT_OK compresses photoFile; a cancelled capture leaves fileName and the
            // preview as they were.
            if(resultCode == Activity.RESULT_OK)
            {
                AIImageLoadingUtils aiImageLoadingUtil = new AIImageLoadingUtils(this);
                // The activity is passed as the AsyncResponse, so the compressed path arrives in
                // asyncProcessFinish.
                AIImageCompressionAsyncTask asyncTask = new AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this);
                asyncTask.execute("");
            }
        }
    }

    @Override
    public void asyncProcessFinish(Object output)
    {
        try
        {
            // The task's output is the compressed file's path as a String.
            String result = (String) output;
            dateTextView.setText(getDateTime());
            dateTextView.setVisibility(View.VISIBLE);

            // A missing location manager is created first; either way, the position read here
            // becomes the photo's lat and lng.
            if(appLocationManager == null)
            {
                initLocationManager();
                lat = String.valueOf(appLocationManager.getLatitude());
                lng = String.valueOf(appLocationManager.getLongitude());
            }
            else
            {
                lat = String.valueOf(appLocationManager.getLatitude());
                lng = String.valueOf(appLocationManager.getLongitude());
            }

            DebugLog.getInstance().d("asyncProcessFinish=" + result);
            imgFile = new File(result);
            Picasso.get().load(imgFile).fit().into(personImageView);
            // Setting fileName is what lets the check-in and check-out buttons proceed.
            fileName = imgFile.getAbsolutePath();
            // The same path is also stored in app settings under kCA_ATTENDANCE.
            AppSettings.getInstance().setValue(this, "kCA_ATTENDANCE", fileName);
        } catch(Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reads the single stored row on a worker thread. When the device is online and both cluster
     * ids are non-zero, it either pushes the row's data or, once the data has synced, moves
     * straight to the image uploads.
     */
    synchronized void fetchDatabaseData()
    {
        final Context activity = this;
        new Thread(new Runnable()
        {
            public void run()
            {
                AppDatabase db = AppDelegate.getInstance(activity).getAppDatabase();
                // This assignment from the worker thread is what the delayed UI check below waits
                // for.
                offlineDataArray = db.caAttendanceOfflineDAO().getSingleRecord();
                if(offlineDataArray.size() > 0)
                {
                    CAAttendanceOfflineEY caAttendanceOfflineEY = offlineDataArray.get(0);
                    // Restores clusterID from the stored check-in, so a sync started here uses the
                    // row's own cluster.
                    clusterID = caAttendanceOfflineEY.getCheckin_cluster_id();

                    // Offline, only an alert is shown; the row stays and the sync runs on a later
                    // read.
                    if(!Utility.checkConnection(activity))
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                UIAlertView.getOurInstance().show(CAAttendanceActivity.this, "Please turn on your Mobile data/Wi-fi");
                            }
                        });
                    }
                    else if(caAttendanceOfflineEY.getCheckin_cluster_id() != 0 &&  caAttendanceOfflineEY.getCheckout_cluster_id() != 0)
                    {
                        // An is_data_sync value of 0 pushes the row first; any other value assumes
                        // the row already has a server id and uploads the images.
                        if(caAttendanceOfflineEY.getIs_data_sync() == 0)
                        {
                            syncUpData(caAttendanceOfflineEY);
                        }
                        else
                        {
                            syncUpImage(caAttendanceOfflineEY);
                        }
                    }
                }
                db.close();
            }
        }).start();

        // The 200 ms delay gives the worker thread time to assign offlineDataArray before the
        // button label is chosen. If it is not yet assigned, the check is posted again after
        // another 200 ms.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Here this is the inner Runnable, so only the label check repeats every
                        // 200 ms until the list has been assigned.
                        if(offlineDataArray == null)
                        {
                            new Handler().postDelayed(this, 200);
                        }
                        else if(offlineDataArray.size() > 0)
                        {
                            dateTextView.setVisibility(View.VISIBLE);
                            checkInCheckOutButton.setText(activity.getResources().getString(R.string.check_out));
                            // With a stored row, the preview shows the image at the session's
                            // stored path; an empty path leaves the preview unchanged.
                            File imgFiles = new File(session.getCAAttendanceUrl());
                            if(session.getCAAttendanceUrl().length() > 0)
                            {
                                Picasso.get().load(imgFiles).fit().into(personImageView);
                            }
                        }
                        else
                        {
                            // The date line is hidden until a selfie is taken, since
                            // asyncProcessFinish shows it again.
                            dateTextView.setVisibility(View.INVISIBLE);
                            checkInCheckOutButton.setText(activity.getResources().getString(R.string.check_in));
                        }
                    }
                });
            }
        }, 200);
    }

    /**
     * Callers run on a worker thread, so the network request is posted to the UI thread.
     */
    private void syncUpData(final CAAttendanceOfflineEY caAttendanceOfflineEY)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                syncUpOfflineData(caAttendanceOfflineEY);
            }
        });

    }

    /**
     * Replaces the stored village list on a worker thread. All rows are deleted first, then one
     * row is inserted per array item; an exception part-way leaves only the villages inserted
     * before it.
     */
    private void processDatabaseJob(final Context mContext, final JSONArray jsonArray)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    AppDatabase db = AppDelegate.getInstance(mContext).getAppDatabase();
                    db.caVillageDAO().deleteAllData();
                    for(int k = 0; k < jsonArray.length(); k++)
                    {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                        VillageModel model = new VillageModel(jsonObject1);
                        CAVillageEY caVillageEY = new CAVillageEY();
                        // Each village keeps the server's id as its uid alongside its name.
                        caVillageEY.setUid(model.getId());
                        caVillageEY.setName(model.getName());
                        db.caVillageDAO().insertOnlySingle(caVillageEY);
                    }

                } catch(Exception e)
                {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        }).start();
    }

    synchronized void syncFetchVillageData()
    {
        try
        {
            // The request carries only the session user and role.
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", session.getUserId());
            jsonObject.put("role_id", session.getUserRoleId());

            RequestBody requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString());
            final AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API_CA, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Retrofit retrofit = api.getRetrofitInstance();
            Call<JsonObject> responseCall = retrofit.create(APIRequest.class).fetchCAVillageListRequest(requestBody);
            DebugLog.getInstance().d("param=" + responseCall.request().toString());
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()));
            api.postRequest(responseCall, new ApiCallbackCode()
            {
                @Override
                public void onResponse(JSONObject jsonObject, int requestCode)
                {
                    if(jsonObject != null)
                    {
                        ResponseModel response = new ResponseModel(jsonObject);
                        if(response.getStatus())
                        {
                            // The same array is written to the database and kept in
                            // villageJSONArray for populateVillage.
                            processDatabaseJob(CAAttendanceActivity.this, response.getDataArray());
                            villageJSONArray = response.getDataArray();
                            UIToastMessage.show(CAAttendanceActivity.this, "Offline master data synced successfully. Now start check-in & check out");
                        }
                    }
                }

                // Fetch failures are ignored, leaving villageJSONArray unchanged and the database
                // untouched.
                @Override
                public void onFailure(Object jsonObject, Throwable t, int requestCode)
                {

                }
            }, 1);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
