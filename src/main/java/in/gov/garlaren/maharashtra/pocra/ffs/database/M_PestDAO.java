package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Pest master list; insert stores a pest the user adds during a visit.
 */
public interface M_PestDAO {
    void insertOnlySingle(M_PestEY m_PestEY);

    void insert(M_PestEY m_PestEY);

    List<M_PestEY> getAll();

    List<M_PestEY> getCropPest(int crop_id);
}
