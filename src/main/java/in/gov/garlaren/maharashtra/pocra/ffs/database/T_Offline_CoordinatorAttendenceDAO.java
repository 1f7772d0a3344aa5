/*
 * Declares Room queries for T_Offline_CoordinatorAttendence. Reads look rows up by user, plot,
 * farmer, type and image status. Updates write one image column and is_image to every row that
 * matches a plot, farmer and user. Most reads order by the generated id descending, so the newest
 * inserts come first. Because filters use LIKE, a plain argument acts as case-insensitive
 * equality, while % or _ in an argument act as wildcards.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface T_Offline_CoordinatorAttendenceDAO {

    /**
     * An int argument is compared by its text form, so user_id 12 matches rows holding 12 but not
     * 120.
     */
    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where user_id like :user_id ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getAll(int user_id);

    /**
     * The literal 'yes' excludes rows whose is_image is still the default ''.
     */
    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where is_image like 'yes' and is_image_status like :is_image_status ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getAllImageWithis_image_yes(String is_image_status);

    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where is_image_status   like :is_image_status ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getAllImageWithStatustrue(String is_image_status);

    /**
     * The status comes first and the plot second, so swapping the two Java arguments sends each
     * value to the other filter.
     */
    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where plot_id like :plot_id and is_image like 'yes' and is_image_status like :is_image_status ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getAllImageWithis_image_yes_plot_id(String is_image_status, String plot_id);

    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where plot_id like :plot_id and is_image_status   like :is_image_status ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getAllImageWithStatustrue_plot_id(String is_image_status, String plot_id);


    /**
     * A row is returned only if its is_image_status is 'true', so an existing id can still yield
     * an empty list.
     */
    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where id IN (:id) and is_image_status like 'true'")
    List<T_Offline_CoordinatorAttendence> getSingleRecord(int id);

    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where plot_id like :plot_id  and user_id like :user_id ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getAll_plot_id(String plot_id, int user_id);

    /**
     * Unlike getAll_plot_id, this has no user_id filter, so it returns rows from every user for
     * the given plot and farmer.
     */
    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where plot_id like :plot_id and farmer_id like :host_farmer_id ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getCheckComplete(String plot_id, int host_farmer_id);

    @Update
    void update(T_Offline_CoordinatorAttendence note);

    @Insert
    void insertOnlySingle(T_Offline_CoordinatorAttendence note);

    @Delete
    void delete(T_Offline_CoordinatorAttendence note);

    /**
     * Removes the rows of every user, not only the current one.
     */
    @Query("DELETE FROM T_Offline_CoordinatorAttendence")
    void deleteAll();

    /**
     * Only rows matching both type and user are removed, so other types for the same user stay.
     */
    @Query("DELETE FROM T_Offline_CoordinatorAttendence WHERE type =:type and user_id like :user_id")
    void deleteBasedOntype(int type, int user_id);

    /**
     * Every row matching plot, farmer, type and user changes, not just one. For the = comparisons,
     * SQLite converts the text arguments to numbers to match the integer columns.
     */
    @Query("UPDATE T_Offline_CoordinatorAttendence SET image =:img,is_image=:is_image WHERE plot_id =:plot_id and farmer_id = :farmer_id and type = :type and user_id like :user_id")
    void update_image_File(String img, String is_image, String plot_id, String farmer_id, String type, String user_id);

    /**
     * This update and the next three omit type, so for a given plot, farmer and user they write
     * the image column into rows of every type.
     */
    @Query("UPDATE T_Offline_CoordinatorAttendence SET a_img =:img,is_image=:is_image WHERE plot_id =:plot_id and farmer_id = :farmer_id  and user_id like :user_id")
    void update_a_img_File(String img, String is_image, String plot_id, String farmer_id, String user_id);

    @Query("UPDATE T_Offline_CoordinatorAttendence SET other_img =:img,is_image=:is_image WHERE plot_id =:plot_id and farmer_id = :farmer_id  and user_id like :user_id")
    void update_other_img_File(String img, String is_image, String plot_id, String farmer_id, String user_id);

    @Query("UPDATE T_Offline_CoordinatorAttendence SET obs_img1 =:img,is_image=:is_image WHERE plot_id =:plot_id and farmer_id = :farmer_id  and user_id like :user_id")
    void update_obs_img1_File(String img, String is_image, String plot_id, String farmer_id, String user_id);

    @Query("UPDATE T_Offline_CoordinatorAttendence SET obs_img2 =:img,is_image=:is_image WHERE plot_id =:plot_id and farmer_id = :farmer_id  and user_id like :user_id")
    void update_obs_img2_File(String img, String is_image, String plot_id, String farmer_id, String user_id);

    /**
     * Updates the name fields on all matching rows. If none match, nothing happens and no row is
     * inserted.
     */
    @Query("UPDATE T_Offline_CoordinatorAttendence SET plot_name =:plot_name, host_farmer_name=:host_farmer_name WHERE plot_id =:plot_id and farmer_id = :farmer_id and user_id like :user_id")
    void update_plot(String plot_name, String host_farmer_name, String plot_id, String farmer_id, String user_id);


    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where plot_id like :plot_id and farmer_id like :farmers_id and user_id like :user_id ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getCurrentimage(int plot_id, int farmers_id, int user_id);

    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where plot_id like :plot_id and farmer_id like :farmers_id and type  like :type and user_id like :user_id ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getCurrentimagewithtype(int plot_id, int farmers_id, int type, int user_id);

    /**
     * type is fixed to 5 here, and BETWEEN is inclusive at both ends and compares capture_date as
     * text.
     */
    @Query("SELECT * FROM T_Offline_CoordinatorAttendence where plot_id like :plot_id and farmer_id like :farmers_id and type  like '5'  and capture_date BETWEEN :strNextDate AND :strEndDate and user_id like :user_id ORDER BY id desc")
    List<T_Offline_CoordinatorAttendence> getVisitImage(int plot_id, int farmers_id, int user_id, String strNextDate, String strEndDate);

}
