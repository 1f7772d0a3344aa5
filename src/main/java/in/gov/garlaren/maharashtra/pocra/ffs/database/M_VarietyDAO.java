package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Crop variety master list, looked up by crop.
 */
public interface M_VarietyDAO {
    void insertOnlySingle(M_VarietyEY m_VarietyEY);

    List<M_VarietyEY> checkIdExists(int uid);

    List<M_VarietyEY> getCropVarietyAll(int crop_id);
}
