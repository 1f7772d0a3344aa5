package in.gov.garlaren.maharashtra.pocra.ffs.app_util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The menus of the drawers and dashboards, as lists of {"id", "name", "icon"} entries (the screens
 * branch on "id", "icon" names a mipmap), and the date helpers the screens share.
 */
public class AppHelper {

    private static AppHelper instance;

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    private JSONObject item(int id, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("icon", "ic_launcher");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONArray menu(Object... idsAndNames) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            jsonArray.put(item((Integer) idsAndNames[i], (String) idsAndNames[i + 1]));
        }
        return jsonArray;
    }

    /* Drawer menus of DashboardActivity; ids as in its onItemClick */

    public JSONArray getFfsDrawerMenu() {
        return menu(0, "My Profile", 10, "Bank Details", 1, "Register Host Farmer", 11, "Update Host Farmer",
                2, "Add Guest Farmer", 3, "Edit Guest Farmer", 4, "Villages", 5, "Host Farmers",
                6, "Guest Farmers", 7, "Inputs Used", 8, "Soil Test Report", 9, "Yield Report",
                12, "Sowing Update", 13, "Technology Verification", 14, "BBF Registration",
                15, "NRM Activities", 16, "Plot Geo-fencing", 17, "Technology Adoption", 19, "Cost of Cultivation",
                105, "FFS Guidelines", 100, "Census Codes", 101, "About Us", 102, "Share App",
                103, "Rate App", 104, "Logout");
    }

    public JSONArray getAgricultureAsstDrawerMenu() {
        return menu(0, "My Profile", 1, "Register Host Farmer", 2, "Plot Geo-fencing", 4, "Host Farmers",
                5, "Guest Farmers", 6, "Edit Guest Farmer", 7, "Add Guest Farmer", 8, "Soil Test Report",
                9, "Yield Report", 11, "Self Schedules", 12, "Sowing Update", 13, "Technology Verification",
                14, "BBF Registration", 18, "Cost of Cultivation", 3, "Logout");
    }

    public JSONArray getAgricultureAsstAddSrtDrawerMenu() {
        return menu(0, "My Profile", 1, "Register Host Farmer", 2, "Plot Geo-fencing", 11, "Self Schedules",
                12, "Sowing Update", 3, "Logout");
    }

    public JSONArray getCaDrawerMenu() {
        return menu(0, "My Profile", 1, "Register Host Farmer", 2, "Plot Geo-fencing", 4, "Host Farmers",
                5, "Guest Farmers", 6, "Edit Guest Farmer", 7, "Add Guest Farmer", 8, "Soil Test Report",
                9, "Yield Report", 12, "Sowing Update", 13, "Technology Verification", 14, "BBF Registration",
                18, "Cost of Cultivation", 20, "Attendance", 21, "Village Activities", 3, "Logout");
    }

    public JSONArray getClusterAsstAdd_CHMS_DrawerMenu() {
        return menu(0, "My Profile", 4, "Crop Images", 5, "Random Crop Images", 3, "Logout");
    }

    /**
     * The crop protection tiles of the dashboard.
     */
    public JSONArray getAgAsstDrawerMenu() {
        return menu(1, "Pest Management", 2, "Disease Management", 3, "Weed Management", 4, "Nutrient Management");
    }

    /**
     * Dashboard choice for users who work on both dashboards.
     */
    public JSONArray getAADashboardList() {
        return menu(1, "FFS Dashboard", 2, "SRT Dashboard");
    }

    /* Report menus */

    public JSONArray getReports() {
        return menu(0, "CA Reports", 1, "CA SHG Reports", 2, "Beneficiary Report");
    }

    public JSONArray getCAReports() {
        return menu(0, "District wise Report", 1, "Activity wise Report");
    }

    public JSONArray getCASubDivisionReports() {
        return menu(0, "Sub Division wise Report");
    }

    public JSONArray getCASHGReports() {
        return menu(0, "SHG Report", 1, "District wise SHG Report");
    }

    public JSONArray getCASHGSubDivisionReports() {
        return menu(0, "SHG Report", 1, "Sub Division wise SHG Report");
    }

    /**
     * Tiles of GenerateSalActivity: 1 salary report, 2 coordinator month-wise salary.
     */
    public JSONArray getGenerateSal() {
        return menu(1, "Salary Report", 2, "Coordinator Salary");
    }

    /**
     * FFS class numbers; the id is the visit number.
     */
    public JSONArray getFFSClassVisit() {
        return classList(14);
    }

    public JSONArray getFFSRabiClassVisit() {
        return classList(10);
    }

    private JSONArray classList(int count) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 1; i <= count; i++) {
            jsonArray.put(item(i, "Class " + i));
        }
        return jsonArray;
    }

    /**
     * The years from the given one up to the current year, with the year as both id and name.
     */
    public JSONArray getYearListFromYear(int fromYear) {
        JSONArray jsonArray = new JSONArray();
        int toYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = fromYear; year <= toYear; year++) {
            jsonArray.put(item(year, String.valueOf(year)));
        }
        return jsonArray;
    }

    /* Dates */

    private String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A date as "dd-MM-yyyy" (as the date pickers write it) or "yyyy-MM-dd" (as the server sends
     * it); null when it is neither.
     */
    private Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        String pattern = date.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*") ? "yyyy-MM-dd" : "dd-MM-yyyy";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole days from the given date to today, as text ("0" for today or a date that can't be
     * read).
     */
    public String getDaysFromTwoDates(String date) {
        Date from = parseDate(date);
        if (from == null) {
            return "0";
        }
        long days = TimeUnit.MILLISECONDS.toDays(new Date().getTime() - from.getTime());
        return String.valueOf(Math.max(days, 0));
    }

    /**
     * A time in seconds as "dd-MM-yyyy".
     */
    public String getTimeStampDDMMYYYY(int timeStamp) {
        return format(timeStamp * 1000L, "dd-MM-yyyy");
    }

    /**
     * A time in seconds (no milliseconds) as "dd-MM-yyyy".
     */
    public String getTimeStampWithoutMillSecDDMMYYYY(int timeStamp) {
        return format(timeStamp * 1000L, "dd-MM-yyyy");
    }

    public String getTimeStampDDMMYYYYAMPM(int timeStamp) {
        return format(timeStamp * 1000L, "dd-MM-yyyy hh:mm a");
    }

    /**
     * A time in seconds, given as text, as date and time; other text is returned as it is.
     */
    public String getDateTimeByTimeStamp(String timeStamp) {
        try {
            return format(Long.parseLong(timeStamp.trim()) * 1000L, "dd-MM-yyyy hh:mm a");
        } catch (NumberFormatException | NullPointerException e) {
            return timeStamp;
        }
    }

    public String getTimeStampReadable(String timeStamp) {
        return getDateTimeByTimeStamp(timeStamp);
    }

    /**
     * A date ("yyyy-MM-dd" or "dd-MM-yyyy") as "dd MMM yyyy"; other text is returned as it is.
     */
    public String getReadableDate(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return date;
        }
        return format(parsed.getTime(), "dd MMM yyyy");
    }

    /**
     * A date ("dd-MM-yyyy" or "yyyy-MM-dd") as a time in seconds, as text; "" when it can't be
     * read.
     */
    public String getYYYYMMDDDateTimestamp(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        return String.valueOf(parsed.getTime() / 1000L);
    }

    /**
     * A joining date in milliseconds as "dd MMM yyyy".
     */
    public String getDateOfJoiningMonth(long millis) {
        return format(millis, "dd MMM yyyy");
    }

    /**
     * An Indian registration number such as MH12AB1234 (spaces and dashes allowed).
     */
    public static boolean isValidVehicleNumber(String number) {
        if (number == null) {
            return false;
        }
        String plain = number.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
        return plain.matches("[A-Z]{2}\\d{1,2}[A-Z]{0,3}\\d{4}");
    }

    /* Tiles of the officer dashboards (TileDashboardActivity: 0 profile, 99 logout) */

    public JSONArray getCoordinatorDashboardMenu() {
        return menu(1, "Mark Attendance", 2, "Offline Data", 3, "Sync Attendance", 4, "Review Visits",
                0, "My Profile", 99, "Logout");
    }

    public JSONArray getCAODashboardMenu() {
        return menu(4, "Review Visits", 0, "My Profile", 99, "Logout");
    }

    public JSONArray getAOSDAODashboardMenu() {
        return menu(1, "Beneficiary Registration", 2, "Salary", 3, "Review Visits", 5, "Reports",
                0, "My Profile", 99, "Logout");
    }

    public JSONArray getPMUDashboardMenu() {
        return menu(5, "Reports", 6, "Soil Test Plots", 7, "Yield Plots", 8, "Villages", 0, "My Profile", 99, "Logout");
    }

    public JSONArray getReportsDashboardMenu() {
        return menu(5, "Reports", 0, "My Profile", 99, "Logout");
    }

    public JSONArray getKVKDashboardMenu() {
        return menu(5, "Reports", 9, "Schedules", 0, "My Profile", 99, "Logout");
    }
}
