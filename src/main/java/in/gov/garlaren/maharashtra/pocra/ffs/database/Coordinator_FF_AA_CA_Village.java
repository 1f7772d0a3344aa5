/*
 * Holds one Room row with an auto-numbered id, a uid, an observer_id with its observer_role_id,
 * and the same four name parts as Coordinator_FF_AA_CA, each moved through its own getter and
 * setter.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the Coordinator_FF_AA_CA_Village table. Columns follow Coordinator_FF_AA_CA_Village_DAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "Coordinator_FF_AA_CA_Village")
public class Coordinator_FF_AA_CA_Village {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int uid;
    /**
     * observer_id and observer_role_id are separate NOT NULL int columns; nothing here checks that
     * the role fits the id, and both read 0 when never set.
     */
    private int observer_id;
    private int observer_role_id;
    /**
     * full_name is not built from the other three parts; setting first_name, middle_name or
     * last_name leaves it unchanged, and any part never set is stored as NULL.
     */
    private String full_name;
    private String first_name;
    private String middle_name;
    private String last_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getObserver_id() {
        return observer_id;
    }

    public void setObserver_id(int observer_id) {
        this.observer_id = observer_id;
    }

    public int getObserver_role_id() {
        return observer_role_id;
    }

    public void setObserver_role_id(int observer_role_id) {
        this.observer_role_id = observer_role_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }
}
