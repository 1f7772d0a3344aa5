/*
 * Declares FacilitatorSchedulesEY row operations: bulk or single insert, an update taking the
 * completion value before the schedule id, a full read, and lookups by plot id or id array.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Visit schedules downloaded for offline work, as FacilitatorSchedulesDAO_Impl runs them.
 */
public interface FacilitatorSchedulesDAO {
    void insertAll(FacilitatorSchedulesEY... facilitatorSchedulesEYS);

    void insertOnlySingle(FacilitatorSchedulesEY facilitatorSchedulesEY);

    void update(int is_completed, int schedule_id);

    List<FacilitatorSchedulesEY> getAll();

    List<FacilitatorSchedulesEY> getSingleRecord(int plotId);

    List<FacilitatorSchedulesEY> loadAllByIds(int[] userIds);
}
