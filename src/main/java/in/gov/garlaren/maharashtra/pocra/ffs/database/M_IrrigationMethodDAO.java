/*
 * Declares storing one irrigation method row, finding rows by server uid, and listing every row.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Irrigation method master list.
 */
public interface M_IrrigationMethodDAO {
    void insertOnlySingle(M_IrrigationMethodEY m_IrrigationMethodEY);

    List<M_IrrigationMethodEY> checkIdExists(int uid);

    List<M_IrrigationMethodEY> getAll();
}
