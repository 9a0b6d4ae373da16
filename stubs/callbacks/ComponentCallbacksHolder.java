package callbacks;

import android.content.ComponentCallbacks;

/** A library's ComponentCallbacks registered on the application context while its view is attached (invented name). */
public class ComponentCallbacksHolder {
    public ComponentCallbacks callbacks;
    public boolean registered;
}
