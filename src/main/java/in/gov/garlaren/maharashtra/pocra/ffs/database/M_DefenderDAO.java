package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Defender master list, looked up by pest.
 */
public interface M_DefenderDAO {
    void insertOnlySingle(M_DefenderEY m_DefenderEY);

    List<M_DefenderEY> getDefenders(int pest_id);
}
