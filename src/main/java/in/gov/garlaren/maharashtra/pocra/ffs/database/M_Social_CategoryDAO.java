/*
 * Declares one operation: storing a single social category row.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Social category master list.
 */
public interface M_Social_CategoryDAO {
    void insertOnlySingle(M_Social_CategoryEY m_Social_CategoryEY);
}
