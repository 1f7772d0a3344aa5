/*
 * Declares inserts, deletes and updates on visits saved on the device, plus reads of all visits,
 * of visits filtered by data and file sync flags, and of visits picked by an array of ids.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Visits saved on the device, as OfflineVisitsDAO_Impl runs them.
 */
public interface OfflineVisitsDAO {
    void insertAll(OfflineVisitsEY... offlineVisitsEYS);

    void insertOnlySingle(OfflineVisitsEY offlineVisitsEY);

    void delete(OfflineVisitsEY offlineVisitsEY);

    void update(OfflineVisitsEY offlineVisitsEY);

    void update(int server_sync_id, int is_data_sync, int plot_id);

    void updateFileSyncStatus(int is_file_sync, int server_sync_id);

    List<OfflineVisitsEY> getAll();

    List<OfflineVisitsEY> CheckFileDataSyncOrNot(int is_data_sync, int is_file_sync);

    List<OfflineVisitsEY> loadAllByIds(int[] userIds);
}
