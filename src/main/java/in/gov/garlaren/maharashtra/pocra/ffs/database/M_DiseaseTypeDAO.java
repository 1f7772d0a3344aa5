package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Disease type master list, looked up by crop.
 */
public interface M_DiseaseTypeDAO {
    void insertOnlySingle(M_DiseaseTypeEY m_DiseaseTypeEY);

    List<M_DiseaseTypeEY> checkIdExists(int uid);

    List<M_DiseaseTypeEY> getCropDiseaseAll(int crop_id);
}
