package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row type of T_Offline_VisitObservationDAO, with the columns its queries name. No DAO getter of
 * AppDatabase hands out that DAO, so the table is not created.
 */
@Entity(tableName = "T_Offline_VisitObservation_Image")
public class T_Offline_VisitObservation_image {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public int technologyDetailsId;
    public String file_name;
    public String new_image_name;
    public int server_sync_id;
    public String is_data_sync;
    public int is_file_sync;
}
