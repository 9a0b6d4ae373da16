package compat;

import androidx.fragment.app.FragmentManager;

/**
 * androidx's FragmentActivity (a ComponentActivity) under a readable name; it is f7.x_2, the same class under its R8
 * name, which the first commit's code casts the app's activities to.
 */
public abstract class HostActivity extends f7.x_2 {
    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}
