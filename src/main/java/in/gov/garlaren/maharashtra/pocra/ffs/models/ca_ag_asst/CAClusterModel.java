/*
 * Wraps one JSON record holding an id, a code, a name and the min and max latitude and longitude
 * keys. Each getter fetches its key from the stored JSONObject when it is called and caches it in
 * the matching field before returning it, so nothing is read at construction.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CAClusterModel {

    private int id;
    private String code;
    private String name;
    private String min_lat;
    private String min_long;
    private String max_lat;
    private String max_long;

    private JSONObject jsonObject;

    public CAClusterModel(JSONObject jsonObject) {

        this.jsonObject = jsonObject;
    }

    public int getId() {

        id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");

        return id;
    }

    public String getCode() {

        code = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "code");

        return code;
    }

    public String getName() {

        name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");

        return name;
    }

    /**
     * Coordinates come back as strings, not numbers. A caller that compares or plots them must
     * parse each one first; for example, a min_lat of "18.5" needs Double.parseDouble before it
     * can be compared with max_lat.
     */
    public String getMin_lat() {

        min_lat = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "min_lat");

        return min_lat;
    }

    public String getMin_long() {

        min_long = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "min_long");

        return min_long;
    }

    public String getMax_lat() {

        max_lat = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "max_lat");

        return max_lat;
    }

    public String getMax_long() {

        max_long = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "max_long");

        return max_long;
    }
}
