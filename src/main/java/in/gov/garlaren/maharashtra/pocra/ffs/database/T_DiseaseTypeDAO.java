package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Diseases recorded in a visit step. plot_type is the plot_obs column (1 FFS plot, 2 control plot); cropping_system 1 is the major crop and 2 the inter crop.
 */
public interface T_DiseaseTypeDAO {
    void insertAll(T_DiseaseTypeEY... diseaseTypeEYS);

    void insertOnlySingle(T_DiseaseTypeEY diseaseTypeEY);

    void deleteAll();

    void deleteAllBycropping_system(int cropping_system, int plot_type);

    void deleteByDiseaseId(int diseaseId, int cropping_system, int plot_type);

    void deleteAllDataExceptNoDisease(int diseaseId, int cropping_system, int plot_type);

    void updateByDiseaseSeverity(int severit_id, int diseaseId, int cropping_system, int plot_type);

    List<T_DiseaseTypeEY> getAll(int cropping_system, int plot_type);

    List<T_DiseaseTypeEY> getAllByCropping_system(int cropping_system, int plot_type);

    List<T_DiseaseTypeEY> getCropDisease(int crop_id);

    List<T_DiseaseTypeEY> checkIdExists(int id, int plot_type);

    List<T_DiseaseTypeEY> getDiseaseType(int cropping_system, int plot_type);

    List<T_DiseaseTypeEY> loadAllByIds(int[] userIds);

    /**
     * The same update as updateByDiseaseSeverity, with cropping_system before diseaseId.
     */
    default void updateDiseaseSeverity(int severit_id, int cropping_system, int diseaseId, int plot_type) {
        updateByDiseaseSeverity(severit_id, diseaseId, cropping_system, plot_type);
    }

    default void updateSeverityByDisease(int severit_id, int diseaseId, int cropping_system, int plot_type) {
        updateByDiseaseSeverity(severit_id, diseaseId, cropping_system, plot_type);
    }
}
