package app.store

import android.content.Context
import app.main.AppMenuEntry
import app.main.MenuItems

/** The app menu's entries for AppMenuViewModel: the sections and server pages of MenuItems. */
class MenuStore(context: Context) {
    @Suppress("UNCHECKED_CAST")
    fun currentState(): List<AppMenuEntry> = MenuItems.menuItems as List<AppMenuEntry>
}
