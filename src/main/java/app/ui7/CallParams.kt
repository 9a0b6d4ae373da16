package app.ui7

/**
 * The account menu's parts (the same object app.ui.compose2.ScreenLambda reads as profile.ProfileComponents).
 * ActivityLauncher takes it without reading it; the members its other callers use (items, Content,
 * the user card and status row) are not written here.
 */
class CallParams {
    companion object {
        @JvmField
        val TAG: String = CallParams::class.java.simpleName
    }
}
