package app.runtime


/** Compose runtime helpers under a readable name: updateChangedFlags. */
object ComposeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = runtime.ComposeHelpers.updateChangedFlags(flags)
}

/** Compose runtime's CompositionLocal (t2.l1_2) under a readable name. */
typealias ThemeProvider = t2.l1_2<Any?>

/** What DrawerNav.Drawer is handed beside its state; nothing reads a member of it. */
class StateHolder
