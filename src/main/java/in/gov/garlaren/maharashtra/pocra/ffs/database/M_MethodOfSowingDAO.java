package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Method of sowing master list.
 */
public interface M_MethodOfSowingDAO {
    void insertOnlySingle(M_MethodOfSowingEY m_MethodOfSowingEY);

    List<M_MethodOfSowingEY> getAll();
}
