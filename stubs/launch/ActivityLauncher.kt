package launch

/**
 * activity-result's ActivityResultLauncher under an invented name (R8 merged it into a base with an int constructor):
 * launch(input) starts the activity, through setTargetState in the subclass. unregisterLauncher answers as
 * activity-compose's managed launcher does; a registry's launcher overrides it.
 */
abstract class ActivityLauncher(kind: Int) : launchers.Launcher() {
    abstract fun setTargetState(input: Any?)

    fun launch(input: Any?) = setTargetState(input)

    override fun unregisterLauncher(): Unit =
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
}
