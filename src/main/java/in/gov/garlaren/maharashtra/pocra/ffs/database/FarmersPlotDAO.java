/*
 * Declares the reads and inserts for FarmersPlotEY records: fetch all, look up by plot id, by an
 * id array, by one id, or by phone number with farmer id, and insert.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

public interface FarmersPlotDAO {
    List<FarmersPlotEY> getAll();

    List<FarmersPlotEY> getGuestFarmerForPlot(int plot_id);

    List<FarmersPlotEY> loadAllByIds(int[] userIds);

    List<FarmersPlotEY> checkIdExists(int id);

    List<FarmersPlotEY> checkMobileExists(String phone_number, int farmer_id);

    void insertOnlySingle(FarmersPlotEY farmersPlotEY);

    void insertAll(FarmersPlotEY... farmersPlotEYS);
}
