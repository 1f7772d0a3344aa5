package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Master list row kept for offline visits: uid is the server id, id the local key.
 */
@Entity(tableName = "M_DiseaseSeverityEY")
public class M_DiseaseSeverityEY {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int uid;
    private String name;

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
}
