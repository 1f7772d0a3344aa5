/*
 * Holds one pest row. Room maps each private field to a column of the same name through its getter
 * and setter, and crop_id and cropping_system_id link the pest to a crop and a cropping system.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Master list row kept for offline visits: uid is the server id, id the local key.
 */
@Entity(tableName = "M_PestEY")
public class M_PestEY {

    /**
     * Left at 0 for a new pest so that the insert lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int uid;
    private String name;
    private int crop_id;
    /**
     * Because it is a primitive int, an unset value stays 0 rather than null.
     */
    private int cropping_system_id;
    private String category;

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

    public int getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public int getCropping_system_id() {
        return cropping_system_id;
    }

    public void setCropping_system_id(int cropping_system_id) {
        this.cropping_system_id = cropping_system_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
