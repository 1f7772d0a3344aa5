package in.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;

/**
 * Base of the screens that record where they are used: it shows the subclass's layout and starts
 * the location manager the subclass reads its position from.
 */
public abstract class AppBaseControllerActivity extends AppCompatActivity {

    protected AppLocationManager appLocationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        appLocationManager = new AppLocationManager(this);
    }

    /**
     * Starts a new location manager, for screens that need a fresh position.
     */
    public void initLocationManager() {
        appLocationManager = new AppLocationManager(this);
    }

    protected abstract int getLayoutResourceId();
}
