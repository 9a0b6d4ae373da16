package app.runtime


/** Compose runtime helpers under a readable name: updateChangedFlags. */
object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = runtime.ComposeHelpers.updateChangedFlags(flags)
}
