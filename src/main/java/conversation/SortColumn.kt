package conversation

import api.ApiClient
import app.chat.presenter.ConversationViewModel
import app.coroutines2.CurrentUserProvider
import app.core.ColorUtils
import binding.ThemeBinding
import di.InstanceHolder
import http.NetworkClient
import javax.inject.Provider
import login.LoginRepository
import recording.RecordingController
import ru.pelrotra.talk.api.NcApi
import schemes.SchemeRegistry
import storage.ChatMessagesDao
import theme.SchemesProvider
import theme.ViewThemeHelper
import ui.SchemeRegistryItem
import ui.SchemeRegistryPair

/**
 * The Talk injector's providers over two others, [kind] picking the body: 0 ConversationViewModel, 2 the themer's pair
 * (schemes and item), 3 SchemesProvider, 4 ViewThemeHelper, 5 LoginRepository, 6 ApiClient, 13 RecordingController.
 * The view models of kinds 1, 8-12 need repositories whose kinds are not in the sources, and kind 7 (a network-module
 * part of the OkHttp client) is not either: asking them throws.
 */
class SortColumn(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : InstanceHolder {
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Provider<*>, second: Provider<*>, kind: Int, flag: Boolean) : this(first, second, kind)

    /** The module ([owner]) is not read. */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, first: Provider<*>, second: Provider<*>, kind: Int) : this(first, second, kind)

    override fun get(): Any = when (kind) {
        0 -> ConversationViewModel()
        2 -> SchemeRegistryPair(first.get() as SchemeRegistry, second.get() as SchemeRegistryItem)
        3 -> SchemesProvider(first.get() as CurrentUserProvider, second.get() as ColorUtils)
        4 -> ViewThemeHelper(first.get() as SchemeRegistry, second.get() as SchemeRegistryPair)
        5 -> LoginRepository(first.get() as NetworkClient, second.get() as ThemeBinding)
        6 -> ApiClient(first.get() as NcApi, second.get() as ChatMessagesDao)
        13 -> RecordingController()
        else -> throw UnsupportedOperationException("SortColumn kind $kind is not in the sources")
    }
}
