package in.gov.garlaren.maharashtra.pocra.ffs.app_util;

import android.content.Context;
import android.os.Environment;

import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The logged-in user and the working state kept between screens. Every value lives in the
 * AppSettings preferences, under the same keys the screens read and write directly. As everywhere
 * in this app, a string key that was never set (or was reset) holds the key name itself.
 */
public class AppSession {

    private final Context mContext;
    private final AppSettings settings;

    public AppSession(Context context) {
        this.mContext = context;
        this.settings = AppSettings.getInstance();
    }

    /**
     * The stored value of a string key, or "" when the key is unset (its value is the key name).
     */
    private String getString(String key) {
        String value = settings.getValue(mContext, key, key);
        if (value == null || value.equals(key)) {
            return "";
        }
        return value;
    }

    /**
     * A cached list stored as JSON text; an unset key or unreadable text gives an empty array.
     */
    private JSONArray getArray(String key) {
        String value = getString(key);
        if (value.isEmpty()) {
            return new JSONArray();
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    private JSONObject getObject(String key) {
        String value = getString(key);
        if (value.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /* Logged-in user, written at login */

    public boolean isUserLoggedIn() {
        return settings.getBooleanValue(mContext, "kIS_LOGGED_IN", false);
    }

    public int getUserId() {
        return settings.getIntValue(mContext, "kUSER_ID", 0);
    }

    public int getUserRoleId() {
        return settings.getIntValue(mContext, "kROLE_ID", 0);
    }

    public String getToken() {
        return getString("kTOKEN");
    }

    /**
     * The profile stored at login as the JSON text of the user's profile object, or null when no
     * profile is stored.
     */
    public ProfileModel getProfileModel() {
        JSONObject profile = getObject("kPROFILE");
        if (profile == null) {
            return null;
        }
        return new ProfileModel(profile);
    }

    /**
     * The clusters of a cluster assistant, from the "cluster" array of the stored profile.
     */
    public JSONArray getCAClusterDataArray() {
        JSONObject profile = getObject("kPROFILE");
        if (profile == null) {
            return new JSONArray();
        }
        return AppUtility.getInstance().sanitizeArrayJSONObj(profile, "cluster");
    }

    /**
     * The "app_id" of the stored profile (this app's id on the server), or null when no profile is
     * stored.
     */
    public Integer getAppId() {
        JSONObject profile = getObject("kPROFILE");
        if (profile == null) {
            return null;
        }
        return AppUtility.getInstance().sanitizeIntJSONObj(profile, "app_id");
    }

    public Integer getapplication_id() {
        return getAppId();
    }

    /**
     * The season picked in SeasonActivity (Season ids).
     */
    public int getSeasonType() {
        return settings.getIntValue(mContext, "kSEASON_ID", 0);
    }

    public int getFFSRole() {
        return AppRole.FF.id();
    }

    public int getAgAsstRole() {
        return AppRole.AG_ASST.id();
    }

    public int getCARole() {
        return AppRole.CA.id();
    }

    /**
     * The build number in the version data stored under kAPP_BUILD_VER, or -1 when none is stored.
     */
    public int getServerAppBuildVer() {
        JSONObject data = getObject("kAPP_BUILD_VER");
        if (data == null || !data.has("build_version")) {
            return -1;
        }
        return AppUtility.getInstance().sanitizeIntJSONObj(data, "build_version");
    }

    /* Cached lists */

    public JSONArray getSchedule() {
        return getArray("kSCHEDULES");
    }

    public JSONArray getHistoryOfVisits() {
        return getArray("kHISTORY_OF_VISITS");
    }

    public JSONArray getCropAdvisory() {
        return getArray("kCROP_ADVISORY");
    }

    /**
     * The guest farmers marked present for a yield report of this plot (none when the attendance
     * was taken for another plot).
     */
    public JSONArray getYieldAttendance(int plotId) {
        return settings.getIntValue(mContext, "kYIELD_ATTENDANCE_PLOT", 0) == plotId ? getArray("kYIELD_ATTENDANCE") : new JSONArray();
    }

    /* The schedule being visited, written by manageSession */

    public int getCropId() {
        return settings.getIntValue(mContext, "kCROP_UNIQUE_ID", 0);
    }

    public int getVisitNumber() {
        return settings.getIntValue(mContext, "kVISIT_NUM", 0);
    }

    public int getScheduleId() {
        return settings.getIntValue(mContext, "kSCHEDULE_ID", 0);
    }

    public String getCropName() {
        return getString("kCROP_NAME");
    }

    public String getInterCropName() {
        return getString("kINTER_CROP_NAME");
    }

    public int getVisitCount() {
        return settings.getIntValue(mContext, "kVISIT_COUNT", 0);
    }

    public int getInterVisitCropCount() {
        return settings.getIntValue(mContext, "kINTER_CROP_VISIT_COUNT", 0);
    }

    /**
     * Resets the keys of the previously opened schedule and the files and observations recorded
     * for it.
     */
    public void clearTempDataForSchedule() {
        settings.setIntValue(mContext, "kCROP_UNIQUE_ID", 0);
        settings.setIntValue(mContext, "kPLOT_ID", 0);
        settings.setIntValue(mContext, "kVISIT_NUM", 0);
        settings.setIntValue(mContext, "kSCHEDULE_ID", 0);
        settings.setIntValue(mContext, "kVISIT_COUNT", 0);
        settings.setIntValue(mContext, "kINTER_CROP_VISIT_COUNT", 0);
        settings.setIntValue(mContext, "kOBS_RAINFALL_ID", 0);
        settings.setIntValue(mContext, "kOBS_WEATHER_ID", 0);
        settings.setIntValue(mContext, "kOBS_WIND_ID", 0);
        String[] keys = {"kCROP_NAME", "kINTER_CROP_NAME", "kOBS_FILE1", "kOBS_FILE2", "kCONTROL_OBS_FILE1",
                "kCONTROL_OBS_FILE2", "kOBS_PATH1", "kOBS_FILE1_LOC", "kTECH_DEMO_FILE1", "kTECH_DEMO_PATH1",
                "kTECH_DEMO_FILE1_LOC", "kATTENDANCE_FILE_LOC", "kATTENDANCE_LIST_FILE_LOC",
                "kATTENDANCE_SNACKS_FILE_LOC", "kOBS_RAINFALL_NAME", "kOBS_WEATHER_NAME", "kOBS_WIND_NAME"};
        for (String key : keys) {
            settings.setValue(mContext, key, key);
        }
    }

    /* Offline data and files */

    public boolean isOfflineSynced() {
        return settings.getBooleanValue(mContext, "kIS_OFFLINE", false);
    }

    /**
     * The folder that holds the photos taken in the app before they are uploaded.
     */
    public File getOnlineStorageDir() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir;
    }

    /**
     * Deletes every file in the photo folder.
     */
    public void deleteAllFiles() {
        File[] files = getOnlineStorageDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Path of the latest CA attendance photo (kCA_ATTENDANCE), or "" when none was taken.
     */
    public String getCAAttendanceUrl() {
        return getString("kCA_ATTENDANCE");
    }

    /**
     * File name of the uploaded soil test report, from the upload reply stored under
     * kSOIL_TEST_REPORT_FILE.
     */
    public String getSoilTestReportFileName() {
        JSONObject data = getObject("kSOIL_TEST_REPORT_FILE");
        if (data == null) {
            return "";
        }
        return AppUtility.getInstance().sanitizeJSONObj(data, "file_name");
    }

    /**
     * Current time in seconds, as text.
     */
    public String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /* Schedule status codes, as the server sends them in a schedule's "status" */

    public int scheduleCompleted() {
        return 1;
    }

    public int reschedule() {
        return 2;
    }

    public int scheduleMissed() {
        return 3;
    }

    public int todaySchedule() {
        return 4;
    }

    public int upcomingSchedule() {
        return 5;
    }

    /**
     * Forgets the logged-in user and everything cached for that user.
     */
    public void logoutFromApplication() {
        settings.setBooleanValue(mContext, "kIS_LOGGED_IN", false);
        settings.setIntValue(mContext, "kUSER_ID", 0);
        settings.setIntValue(mContext, "kROLE_ID", 0);
        settings.setIntValue(mContext, "kSEASON_ID", 0);
        String[] keys = {"kTOKEN", "kPROFILE", "kDesignation", "kSwitch", "kAASrtDashboard", "kSCHEDULES",
                "kHISTORY_OF_VISITS", "kCROP_ADVISORY", "kYIELD_ATTENDANCE"};
        for (String key : keys) {
            settings.setValue(mContext, key, key);
        }
        clearTempDataForSchedule();
    }
}
