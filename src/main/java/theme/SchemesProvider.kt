package theme

import app.core.ColorUtils
import app.coroutines2.CurrentUserProvider
import app.lockscreen.ThemeColor
import app.theme.ThemeStore
import java.util.concurrent.ConcurrentHashMap
import schemes.SchemeRegistry
import users.ConversationUser

/**
 * The theming schemes of the current user's server: one set per user id, built once from the
 * server's theming capability (as DeviceSupport.getThemingProvider builds them).
 */
class SchemesProvider(private val currentUserProvider: CurrentUserProvider, private val colorUtils: ColorUtils) {
    private val schemesByUser = ConcurrentHashMap<String, SchemeRegistry>()

    fun loadSchemes(): SchemeRegistry {
        val user = currentUserProvider.currentUser().blockingGet() as ConversationUser?
        return schemesByUser.getOrPut(user?.userId ?: "NULL") {
            ThemeStore(ThemeColor(user?.capabilities?.themingCapability, colorUtils))
        }
    }
}
