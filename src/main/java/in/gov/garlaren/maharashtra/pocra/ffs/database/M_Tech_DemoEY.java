/*
 * Room entity for one technology demonstration: a local id, the server uid, a name, and
 * visit_number and crop_id, which M_Tech_DemoDAO_Impl binds at positions 4 and 5. visit_number is
 * the lookup key for getTechDemoForCrop.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Master list row kept for offline visits: uid is the server id, id the local key.
 */
@Entity(tableName = "M_Tech_DemoEY")
public class M_Tech_DemoEY {

    /**
     * Left at 0 for new rows, and the insert turns 0 into NULL so SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int uid;
    private String name;
    private int visit_number;
    private int crop_id;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVisit_number() {
        return visit_number;
    }

    public void setVisit_number(int visit_number) {
        this.visit_number = visit_number;
    }

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }
}
