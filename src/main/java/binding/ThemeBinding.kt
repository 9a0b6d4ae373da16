package binding

import android.content.Context
import app.search.UserManager
import ru.AppPreferences

/** The login flow's store side: the users store, the settings and the context (app.di.TalkComponent.injectBrowserLogin). */
class ThemeBinding(val userManager: UserManager, val appPreferences: AppPreferences, val context: Context)
