package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Technology demonstration master list, looked up by visit number.
 */
public interface M_Tech_DemoDAO {
    void insertOnlySingle(M_Tech_DemoEY m_Tech_DemoEY);

    List<M_Tech_DemoEY> checkIdExists(int uid);

    List<M_Tech_DemoEY> getTechDemoForCrop(int visit_number);
}
