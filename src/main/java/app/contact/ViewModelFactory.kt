/*
 * Creates ViewModels for ViewModelProvider, with the integer type choosing which ViewModel to
 * build and how the single untyped dependency is cast. The secondary constructor stores the raw
 * Context for type 2 and wraps the application context in a new SyncAdapter for every other type.
 * Types 1, 3 and the else branch expect a ProviderMap, MailCache or TalkOfflineRepository passed
 * through the primary constructor.
 */
package app.contact

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.files.BrowserViewModel
import app.files.WebDavClient
import app.inject.ProviderMap
import app.mail.MailCache
import app.mail.MailViewModel
import app.sync2.SyncAdapter
import app.talk.RoomViewModel
import app.talk.TalkOfflineRepository
import app.util.DeviceSupport

/**
 * Factory for ViewModels that need repository injection.
 */
class ViewModelFactory(private val type: Int, private val dependencyCache: Any?) : ViewModelProvider.Factory {

    constructor(context: Context, type: Int) : this(
        type = type,
        dependencyCache = if (type == 2) {
            context
        } else {
            SyncAdapter(context.applicationContext)
        }
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (type) {
            0 -> {
                // Only type 0 checks the requested class. The other branches cast whatever they
                // build to T, so a mismatch surfaces only where the caller uses the result.
                if (modelClass.isAssignableFrom(ContactsViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    ContactsViewModel(dependencyCache as SyncAdapter) as T
                } else {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
            1 -> {
                // Looks up the requested class in the ProviderMap and calls get on the provider
                // found for it.
                val viewModel = (dependencyCache as ProviderMap)[modelClass]
                @Suppress("UNCHECKED_CAST")
                viewModel?.get() as T
            }
            2 -> {
                val applicationContext = (dependencyCache as Context).applicationContext
                @Suppress("UNCHECKED_CAST")
                BrowserViewModel(
                    WebDavClient(applicationContext),
                    DeviceSupport(applicationContext, 6)
                ) as T
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                MailViewModel(dependencyCache as MailCache) as T
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                RoomViewModel(dependencyCache as TalkOfflineRepository) as T
            }
        }
    }
}
