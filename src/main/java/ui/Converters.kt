package ui

import android.content.Context
import app.chat.store.ConversationDao
import app.chat.store.PreferenceStore
import app.compat2.AppUtils
import app.coroutines.InvitationRepository
import app.invitation.InvitationViewModel
import app.search.UserManager
import app.util.DeviceSupport
import browser.LoginHelper
import di.InstanceHolder
import javax.inject.Provider
import login.LoginRepository
import platform.PlatformUtils
import schemes.SchemeRegistry
import service.ApiService
import storage.StorageModule

/**
 * The Talk injector's providers over one source, [kind] picking the body: 0 the themer's pair over the schemes alone,
 * 1 InvitationViewModel, 2 PlatformUtils, 3 the context of a DeviceSupport, 6 the users store (UserManager) over its
 * repository, 8 LoginHelper over its repository, 9 (the storage module's) ConversationDao over the preference store. Kinds 4 (a network-module part of the OkHttp client) and 7
 * (SharedItemsViewModel over its repository) are not in the sources: asking them throws.
 */
class Converters(private val kind: Int, private val source: Any?) : InstanceHolder {
    /** The storage module's ConversationDao over the preference store's provider ([module] is not read). */
    @Suppress("UNUSED_PARAMETER")
    constructor(module: StorageModule, source: Provider<*>) : this(9, source)

    override fun get(): Any? = when (kind) {
        0 -> SchemeRegistryPair(provided() as SchemeRegistry)
        1 -> InvitationViewModel(provided() as InvitationRepository)
        2 -> PlatformUtils(source as AppUtils)
        3 -> (source as DeviceSupport).context!!
        6 -> UserManager(provided() as ApiService)
        8 -> LoginHelper(provided() as LoginRepository)
        9 -> ConversationDao(provided() as PreferenceStore)
        else -> throw UnsupportedOperationException("Converters kind $kind is not in the sources")
    }

    private fun provided(): Any? = (source as Provider<*>).get()
}
