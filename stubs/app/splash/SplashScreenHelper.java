package app.splash;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/** androidx.core.splashscreen.SplashScreen; configureSplash() is installSplashScreen(activity). */
public final class SplashScreenHelper {
    private final Activity activity;

    public SplashScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void configureSplash() {
        // Discards the SplashScreen that installSplashScreen returns.
        SplashScreen.installSplashScreen(activity);
    }
}
