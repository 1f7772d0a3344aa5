/*
 * Wraps one JSON record with the same id, name, owner, mobile and date_of_letter_deliver keys as
 * CASHGModel. It adds district, subdivision, taluka and village id and name pairs and a ca_id and
 * ca_name pair. No key is read in the constructor. Each getter fetches its key from the stored
 * JSONObject when called, using the int sanitizer for id keys and the string sanitizer otherwise,
 * then stores the value in the matching field and returns it. Repeated calls re-read the JSON, so
 * they reflect any change made to the object in between.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class SHGModel {

    private int id;
    private String name;
    private String owner;
    private String mobile;
    private String date_of_letter_deliver;
    private int district_id;
    private String district_name;
    private int subdivision_id;
    private String subdivision_name;
    private int taluka_id;
    private String taluka_name;
    private int village_id;
    private String village_name;
    private int ca_id;
    private String ca_name;

    /**
     * Kept by reference. The constructor does no copying or checking, so a record that lacks a key
     * is met only when a getter asks for that key.
     */
    private JSONObject jsonObject;

    public SHGModel(JSONObject jsonObject) {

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

    public String getOwner() {

        owner = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "owner");

        return owner;
    }

    public String getMobile() {

        mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");

        return mobile;
    }

    public String getDate_of_letter_deliver() {

        date_of_letter_deliver = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date_of_letter_deliver");

        return date_of_letter_deliver;
    }

    /**
     * The location id and name pairs use the same keys as CAAgModel. Ids come back as ints and
     * names as strings, and nothing here checks that an id matches its name.
     */
    public int getDistrict_id() {

        district_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "district_id");

        return district_id;
    }

    public String getDistrict_name() {

        district_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "district_name");

        return district_name;
    }

    public int getSubdivision_id() {

        subdivision_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "subdivision_id");

        return subdivision_id;
    }

    public String getSubdivision_name() {

        subdivision_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "subdivision_name");

        return subdivision_name;
    }

    public int getTaluka_id() {

        taluka_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "taluka_id");

        return taluka_id;
    }

    public String getTaluka_name() {

        taluka_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "taluka_name");

        return taluka_name;
    }

    public int getVillage_id() {

        village_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "village_id");

        return village_id;
    }

    public String getVillage_name() {

        village_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "village_name");

        return village_name;
    }

    /**
     * ca_id and ca_name are read separately, like the other pairs, so a caller that needs both
     * makes two lookups into the JSON.
     */
    public int getCa_id() {

        ca_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "ca_id");

        return ca_id;
    }

    public String getCa_name() {

        ca_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "ca_name");

        return ca_name;
    }
}
