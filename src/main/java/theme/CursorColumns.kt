package theme

import app.chat.store.PreferenceStore
import app.coroutines2.CurrentUserProvider
import app.coroutines2.UserSessionLoader
import app.search.UserManager
import coroutines.CoroutinesRepository
import di.InstanceHolder
import http.NetworkClient
import javax.inject.Provider
import okhttp3.OkHttpClient
import repositories.PollRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.api.NcApiCoroutines
import ru.pelrotra.talk.data.source.local.TalkDatabase
import service.ApiService
import store.FlowMapper

/**
 * The Talk injector's providers over one other, [kind] picking the body: 0 the themer's schemes, 1-3 the chat's
 * blocks, messages and threads DAOs, 4 the preference store, 8 FlowMapper,
 * 9 PollRepository, 10 NetworkClient, 15 CoroutinesRepository, 17 the users repository, 19/20 the suspend and Rx Talk
 * APIs, 22 their Retrofit over the OkHttp client, 23 UserSessionLoader, 24 CurrentUserProvider. Kinds 5-7, 11-14, 16,
 * 18 (view models' repositories), and 21 (a network-module part of the OkHttp client) are not in the sources:
 * asking them throws.
 */
class CursorColumns(private val source: Provider<*>, private val kind: Int) : InstanceHolder {
    /** The module ([owner]) is not read. */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, source: Provider<*>, kind: Int) : this(source, kind)

    override fun get(): Any = when (kind) {
        0 -> (source.get() as SchemesProvider).loadSchemes()
        1 -> (source.get() as TalkDatabase).chatBlocksDao()
        2 -> (source.get() as TalkDatabase).messagesDao()
        3 -> (source.get() as TalkDatabase).threadsDao()
        4 -> PreferenceStore(source.get() as TalkDatabase)
        8 -> FlowMapper(source.get() as NcApi)
        9 -> PollRepository(source.get() as NcApi)
        10 -> NetworkClient(source.get() as app.sync2.e0_2)
        15 -> CoroutinesRepository(source.get() as NcApiCoroutines)
        17 -> ApiService((source.get() as TalkDatabase).usersDao())
        19 -> (source.get() as Retrofit).create(NcApiCoroutines::class.java)
        20 -> (source.get() as Retrofit).create(NcApi::class.java)
        // Every call of the Talk APIs gives its full URL (@Url), so the base URL is never used.
        22 -> Retrofit.Builder().baseUrl("http://localhost/").client(source.get() as OkHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        23 -> UserSessionLoader(source.get() as UserManager)
        24 -> CurrentUserProvider(source.get() as UserManager)
        else -> throw UnsupportedOperationException("CursorColumns kind $kind is not in the sources")
    }
}
