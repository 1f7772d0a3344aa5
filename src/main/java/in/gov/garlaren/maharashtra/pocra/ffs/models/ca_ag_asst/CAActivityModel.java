/*
 * Wraps one JSON record and exposes its id, name, application_number and name_mr keys through
 * getters. Nothing is parsed in the constructor. Each getter reads its key from the held
 * JSONObject when called and caches the result in the matching field, so edits made to that object
 * later show up in later calls.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CAActivityModel {

    private int id;
    private String name;
    private String application_number;
    private String name_mr;

    private JSONObject jsonObject;

    public CAActivityModel(JSONObject jsonObject) {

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

    public String getApplication_number() {

        application_number = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "application_number");

        return application_number;
    }

    public String getName_mr() {

        name_mr = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name_mr");

        return name_mr;
    }
}
