/*
 * Wraps one JSON record with id, name, application_number and total_applications keys. Each getter
 * reads its key from the held JSONObject when called and caches the value in its field.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class DistrictSubDivModel {
    
    private int id;
    private String name;
    private int application_number;
    private int total_applications;

    private JSONObject jsonObject;

    public DistrictSubDivModel(JSONObject jsonObject) {

        this.jsonObject = jsonObject;
    }

    public int getId() {

        id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");

        return id;
    }

    public String getName() {

        name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");

        return name;
    }

    /**
     * The int sanitizer reads this key here, while CAActivityModel reads a key of the same name as
     * a string, so the two values need conversion before they can be compared.
     */
    public int getApplication_number() {

        application_number = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "application_number");

        return application_number;
    }

    public int getTotal_applications() {

        total_applications = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "total_applications");

        return total_applications;
    }
}
