/*
 * Declares a single-row insert, a lookup of weather condition rows by uid, and a full-table read.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import java.util.List;

/**
 * Weather condition master list.
 */
public interface M_WeatherConditionDAO {
    void insertOnlySingle(M_WeatherConditionEY m_WeatherConditionEY);

    List<M_WeatherConditionEY> checkIdExists(int uid);

    List<M_WeatherConditionEY> getAll();
}
