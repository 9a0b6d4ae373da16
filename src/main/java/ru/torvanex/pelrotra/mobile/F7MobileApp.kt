/*
 * Sets up process-wide services at startup: a shared HTTP client with an on-disk cache, a
 * foreground observer, the view model resolver, a background vendor-user sync and, for a signed-in
 * account, push registration. It also builds the image loader for LoaderProvider and supplies a
 * default WorkManager configuration. bootstrapPush keeps a generation number in the "f7push"
 * preferences so an older Firebase token is deleted once before the current token is registered.
 */
package ru.torvanex.pelrotra.mobile

import android.content.Context
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import app.account.ClientProvider

import app.auth.AuthSession

import app.collections.Lists

import app.avatar.AppForegroundObserver
import app.core.LazyFactory

import app.coroutines.CoroutineLauncher

import app.di.DiApplication

import app.http.HttpCache
import app.http.HttpClient
import app.http.HttpClientBuilder

import app.images.ComponentSet
import app.images.Loader
import app.images.LoaderBuilder
import app.images.LoaderProvider

import app.network.RequestInterceptor

import app.session.AccountProvider

import app.talk.call.VendorUserSync

import app.viewmodel.ViewModelResolver

import coil.decode.SvgDecoder

import com.google.firebase.messaging.FirebaseMessaging

import java.io.File

class F7MobileApp : DiApplication(), LoaderProvider, Configuration.Provider {

    /** WorkManager starts on its first use with the default configuration: the manifest names no initializer for it. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(AppForegroundObserver)

        ViewModelResolver.initialize(this)

        val file = File(applicationContext.cacheDir, "http-cache")
        val clientBuilder = HttpClientBuilder()
        clientBuilder.cache = HttpCache(file, 20971520L)
        ClientProvider.httpClient = HttpClient(clientBuilder)
        ClientProvider.clientCache.clear()

        val appContext = applicationContext
        // The sync is launched whether or not a session exists; the coroutine reads the session
        // itself and does nothing without one.
        CoroutineLauncher.launch(VendorUserSync.syncScope) {
            AccountProvider(appContext).currentSession()?.let { VendorUserSync.syncVendorUser(appContext, it) }
        }

        val session = AccountProvider(this).currentSession() ?: return

        // Only errors thrown while starting the Firebase calls are caught here; the completion
        // listeners run later, outside this try.
        try {
            bootstrapPush(session)
        } catch (e: Throwable) {
            Log.w("F7MobileApp", "Firebase unavailable, push bootstrap skipped", e)
        }
    }

    /**
     * With a stored generation below 2 (0 when unset) the token is deleted first; the listener
     * runs on success or failure, stores 2 and calls bootstrapPush again, which then takes the
     * else branch. From then on each call waits for the current token and asks
     * BackgroundFetchService to register it if it changed.
     */
    fun bootstrapPush(session: AuthSession) {
        val prefs = getSharedPreferences("f7push", Context.MODE_PRIVATE)
        val registeredGen = prefs.getInt("fcm_config_generation", 0)
        if (registeredGen < 2) {
            // Tokens from an older push configuration are dropped before registering again.
            FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener {
                    prefs.edit().putInt("fcm_config_generation", 2).apply()
                    bootstrapPush(session)
                }
        } else {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                BackgroundFetchService(session).registerPushTokenIfChanged(this@F7MobileApp)
            }
        }
    }

    /**
     * Only the decoder list holds an entry, the SVG decoder; the four other component lists stay
     * empty. The memory and disk caches are wrapped in lazy, so LazyFactory builds each one only
     * when it is first read.
     */
    override fun createImageLoader(): Loader {
        val clientBuilder = HttpClientBuilder()
        clientBuilder.interceptors.add(RequestInterceptor(2, this))
        val client = HttpClient(clientBuilder)

        val builder = LoaderBuilder(this)
        builder.callFactory = lazyOf(client)

        val firstComponents = ArrayList<Any>()
        val secondComponents = ArrayList<Any>()
        val thirdComponents = ArrayList<Any>()
        val fourthComponents = ArrayList<Any>()
        val decoderFactories = ArrayList<Any>()
        decoderFactories.add(SvgDecoder.Factory())
        builder.components = ComponentSet(
            Lists.toImmutableList(firstComponents),
            Lists.toImmutableList(secondComponents),
            Lists.toImmutableList(thirdComponents),
            Lists.toImmutableList(fourthComponents),
            Lists.toImmutableList(decoderFactories)
        )
        builder.allowHardware(false)
        builder.memoryCache = lazy { LazyFactory.createMemoryCache(this) }
        builder.diskCache = lazy { LazyFactory.createDiskCache(this) }
        return builder.build()
    }

    companion object {
        /** The application context, set in onCreate (read as MainApplication.context). */
        @JvmField var context: Context? = null
    }
}
