package compat;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** androidx's FragmentActivity (a ComponentActivity) under a readable name. */
public abstract class HostActivity extends FragmentActivity {
    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}
