package f7;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** androidx.fragment FragmentActivity under its R8 name; u() is getSupportFragmentManager(). */
public abstract class x_2 extends FragmentActivity {
    public final FragmentManager u() {
        return getSupportFragmentManager();
    }
}
