package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The queries act on the whole table, with no filter by plot or facilitator.
 */
@Dao
public interface PlotLatitudeLongitudeDAO {

    /**
     * ABORT makes an insert with an id that already exists fail with a constraint exception
     * instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertOnlySingle(PlotLatitudeLongitudeEY plotLatitudeLongitudeEY);

    @Query("DELETE FROM PlotLatitudeLongitudeEY")
    public void deleteAllData();

    @Query("DELETE FROM PlotLatitudeLongitudeEY WHERE id <= :id")
    public void deleteUpToId(int id);

    @Query("SELECT * FROM PlotLatitudeLongitudeEY")
    public List<PlotLatitudeLongitudeEY> getAll();

}
