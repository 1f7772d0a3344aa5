/*
 * Declares the Room database as 36 abstract DAO accessors and no other state. AppDatabase_Impl
 * implements each accessor by creating its _Impl on the first call and returning that same
 * instance on later calls. The first two DAO types come from the ca_attendance subpackage. The
 * rest are named without an import, so they live in this package.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.database;

import androidx.room.RoomDatabase;

import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAAttendanceOfflineDAO;
import in.gov.garlaren.maharashtra.pocra.ffs.database.ca_attendance.CAVillageDAO;

/**
 * The app's offline store. Room's annotation processor does not run for this project: AppDatabase_Impl
 * and the DAO _Impl classes are written by hand, and their SQL is the schema.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * AppDatabase_Impl overrides each accessor by its exact name and return type, so renaming one
     * here means renaming its override there as well.
     */
    public abstract CAAttendanceOfflineDAO caAttendanceOfflineDAO();

    public abstract CAVillageDAO caVillageDAO();

    public abstract Coordinator_FF_AA_CA_DAO coordinator_ff_aa_ca_dao();

    public abstract Coordinator_FF_AA_CA_Plot_DAO coordinator_ff_aa_ca_plot_dao();

    public abstract Coordinator_FF_AA_CA_Village_DAO coordinator_ff_aa_ca_village_dao();

    public abstract FacilitatorSchedulesDAO facilitatorSchedulesDAO();

    public abstract FarmersPlotDAO farmersPlotDAO();

    public abstract OfflineVisitsDAO offlineVisitsDAO();

    public abstract PlotLatitudeLongitudeDAO plotLatitudeLongitudeDAO();

    public abstract T_DefenderDAO tDefenderDAO();

    public abstract T_DiseaseTypeDAO tDiseaseTypeDAO();

    public abstract T_OfflineVisitDAO tOfflineVisitDAO();

    public abstract T_PestDAO tPestDAO();

    public abstract T_Offline_ControlPlotDAO t_offline_controlPlotDAO();

    public abstract T_Offline_ControlPlotPhotoDAO t_offline_controlPlotPhotoDAO();

    public abstract T_Offline_CoordinatorAttendenceDAO t_offline_coordinatorAttendenceDAO();

    public abstract T_Offline_FarmerDetailsDAO t_offline_farmerDetailsDAO();

    public abstract T_Offline_FFSPlotDAO t_offline_ffsPlotDAO();

    public abstract T_Offline_FFSPlotPhotoDAO t_offline_ffsPlotPhotoDAO();

    public abstract T_Offline_FinalDesicionDAO t_offline_finalDesicionDAO();

    public abstract T_Offline_TechnologyDetailsDAO t_offline_technologyDetailsDAO();

    /**
     * The M_ accessors drop the prefix from their names (pestDAO returns M_PestDAO). mDefenderDAO
     * is the one that keeps it, which separates it from tDefenderDAO.
     */
    public abstract M_PestDAO pestDAO();

    public abstract M_DefenderDAO mDefenderDAO();

    public abstract M_MethodOfSowingDAO methodOfSowingDAO();

    public abstract M_VarietyDAO varietyDAO();

    public abstract M_DiseaseTypeDAO diseaseTypeDAO();

    public abstract M_DiseaseSeverityDAO diseaseSeverityDAO();

    public abstract M_SoilConditionDAO soilConditionDAO();

    public abstract M_WeatherConditionDAO weatherConditionDAO();

    public abstract M_RainfallConditionDAO rainfallConditionDAO();

    public abstract M_WeedsTypeIntensityDAO weedsTypeIntensityDAO();

    public abstract M_IrrigationMethodDAO irrigationMethodDAO();

    public abstract M_WindCondDAO windCondDAO();

    public abstract M_RodentDamageDAO rodentDamageDAO();

    public abstract M_Social_CategoryDAO socialCategoryDAO();

    public abstract M_Tech_DemoDAO tech_demoDAO();
}
