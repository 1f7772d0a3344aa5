package in.gov.garlaren.maharashtra.pocra.ffs;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import in.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase;

/**
 * The application class. It hands out the offline database.
 */
public class AppDelegate extends Application {

    private static final String DATABASE_NAME = "ffs_offline.db";

    private static AppDelegate instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Callers pass any context, or null from a detached fragment; both give the application.
     */
    public static AppDelegate getInstance(Context context) {
        if (context != null && context.getApplicationContext() instanceof AppDelegate) {
            return (AppDelegate) context.getApplicationContext();
        }
        return instance;
    }

    /**
     * Callers close the database after each use, often on their own thread, so every call builds
     * its own instance: closing one never closes another caller's.
     */
    public AppDatabase getAppDatabase() {
        return Room.databaseBuilder(this, AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }
}
