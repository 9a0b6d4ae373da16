package launch

/**
 * activity-result's ActivityResultLauncher under an invented name (R8 merged it into a base with an int constructor):
 * launch(input) starts the activity, through setTargetState in the subclass.
 */
abstract class ActivityLauncher(kind: Int) {
    abstract fun setTargetState(input: Any?)

    fun launch(input: Any?) = setTargetState(input)
}
