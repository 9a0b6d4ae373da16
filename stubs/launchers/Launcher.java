package launchers;

/** activity-result's ActivityResultLauncher under an invented name: unregister (launch.ActivityLauncher extends it). */
public abstract class Launcher {
    public abstract void unregisterLauncher();
}
