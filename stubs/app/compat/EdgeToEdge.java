package app.compat;

import android.graphics.Color;

import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;

/** androidx.activity's EdgeToEdge.enable with its default system bar styles. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        androidx.activity.EdgeToEdge.enable(
                activity,
                SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.auto(
                        androidx.activity.EdgeToEdge.getDefaultLightScrim(),
                        androidx.activity.EdgeToEdge.getDefaultDarkScrim()));
    }
}
