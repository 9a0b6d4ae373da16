package app.ui.binding

import android.content.Context
import app.search.UserManager
import ru.ProxyConfig

/** What a login's account is stored with: the context (for WorkManager), the user manager and the app's settings. */
class LocalBinding(@JvmField val context: Context, @JvmField val userManager: UserManager, @JvmField val proxyConfig: ProxyConfig?)
