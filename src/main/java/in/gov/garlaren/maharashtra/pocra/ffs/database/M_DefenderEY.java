/*
 * Defender row linked to a pest and a crop, keeping both the ids and the names of the pest and
 * crop. M_DefenderDAO_Impl binds and reads each field through these accessors.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Master list row kept for offline visits: uid is the server id, id the local key.
 */
@Entity(tableName = "M_DefenderEY")
public class M_DefenderEY {

    /**
     * Leave at 0 for a new row: the insert SQL turns 0 into NULL so SQLite picks the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int uid;
    private String name;
    private int pest_id;
    private String pest_name;
    private int crop_id;
    private String crop_name;
    /**
     * Stored and read back as a plain int with no range check; it is 0 when never set.
     */
    private int is_selected;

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

    public int getPest_id() {
        return pest_id;
    }

    public void setPest_id(int pest_id) {
        this.pest_id = pest_id;
    }

    public String getPest_name() {
        return pest_name;
    }

    public void setPest_name(String pest_name) {
        this.pest_name = pest_name;
    }

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public String getCrop_name() {
        return crop_name;
    }

    public void setCrop_name(String crop_name) {
        this.crop_name = crop_name;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
