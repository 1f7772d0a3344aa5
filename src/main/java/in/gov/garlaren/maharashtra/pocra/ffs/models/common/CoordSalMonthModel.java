/*
 * Wraps one JSON object holding a month entry and hands out its id, month label, year and start
 * and end day values through getters that re-read the object through AppUtility on every call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.common;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CoordSalMonthModel {
    private JSONObject jsonObject ;

    private int id ;

    public CoordSalMonthModel( JSONObject jsonObject){
        this.jsonObject = jsonObject ;
    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"id");
    }

    private String month ;

    public String getMonth() {
        return month = AppUtility.getInstance().sanitizeJSONObj(jsonObject,"month");
    }

    private int year ;

    public int getYear() {
        return year =AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"year");
    }

    /**
     * The start and end values come back as ints while month is text; each getter overwrites its
     * field with the fresh value, so a field reflects only the latest call.
     */
    private int month_start_date ;

    public int getMonth_start_date() {
        return month_start_date = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"month_start_date");
    }

    private int month_end_date ;

    public int getMonth_end_date() {
        return month_end_date = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject,"month_end_date");
    }
}
