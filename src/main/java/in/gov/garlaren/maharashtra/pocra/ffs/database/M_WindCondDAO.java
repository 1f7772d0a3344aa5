/*
 * Declares a single-row insert, a lookup of rows by uid and a read of every stored row.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Wind condition master list.
 */
public interface M_WindCondDAO {
    void insertOnlySingle(M_WindCondEY m_WindCondEY);

    List<M_WindCondEY> checkIdExists(int uid);

    List<M_WindCondEY> getAll();
}
