package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Defenders recorded in a visit step. plot_type is the plot_obs column (1 FFS plot, 2 control plot); cropping_system 2 is the major crop and 4 the inter crop.
 */
public interface T_DefenderDAO {
    void insertOnlySingle(T_DefenderEY t_DefenderEY);

    void deleteAll();

    void deleteAllBycropping_system(int cropping_system, int plot_type);

    void deleteByPestId(int pestId, int cropping_system, int plot_type);

    void deleteByDefenderId(int defenderId, int cropping_system, int plot_type);

    List<T_DefenderEY> getDefenderType(int cropping_system, int plot_type);

    List<T_DefenderEY> checkName_and_crop_type_Exists(String defender_name, String crop_type, int plot_type);
}
