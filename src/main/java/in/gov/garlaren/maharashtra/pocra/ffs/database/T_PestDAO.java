package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Pests recorded in a visit step. plot_type is the plot_obs column (1 FFS plot, 2 control plot); cropping_system 1 is the major crop and 3 the inter crop.
 */
public interface T_PestDAO {
    void insertAll(T_PestEY... m_pestEYS);

    void insertOnlySingle(T_PestEY m_pestEY);

    void deleteAll();

    void deleteAllBycropping_system(int cropping_system, int plot_type);

    void deleteByPestId(int pestId, int cropping_system, int plot_type);

    void deleteAllDataExceptNoPest(int pestId, int cropping_system, int plot_type);

    List<T_PestEY> getAll();

    List<T_PestEY> getAllByCropping_system(int cropping_system, int plot_type);

    List<T_PestEY> getCropPest(int crop_id);

    List<T_PestEY> checkIdExists(int id, int plot_type);

    List<T_PestEY> getTypePest(int cropping_system, int plot_type);

    List<T_PestEY> loadAllByIds(int[] userIds);
}
