/*
 * Declares one insert and two reads of disease severity rows: by uid, or every row.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Disease severity master list.
 */
public interface M_DiseaseSeverityDAO {
    void insertOnlySingle(M_DiseaseSeverityEY m_DiseaseSeverityEY);

    List<M_DiseaseSeverityEY> checkIdExists(int uid);

    List<M_DiseaseSeverityEY> getAll();
}
