package app.compat;

import androidx.activity.OnBackPressedDispatcher;

import compat.HostActivity;

/** A ComponentActivity (compat.HostActivity); backDispatcher() is getOnBackPressedDispatcher(). */
public abstract class BaseActivity extends HostActivity {
    public final OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
