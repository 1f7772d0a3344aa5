package in.gov.garlaren.maharashtra.pocra.ffs.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.gov.garlaren.maharashtra.pocra.ffs.activity.login.LoginActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;

/**
 * The launcher: a logged-in user goes on to the screen of the stored role, anyone else to the
 * login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSession session = new AppSession(this);
        Intent intent = session.isUserLoggedIn() ? LoginActivity.homeIntent(this) : new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
