package in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the CAVillageEY table. Columns follow CAVillageDAO_Impl, which writes and reads every field.
 */
@Entity(tableName = "CAVillageEY")
public class CAVillageEY {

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
