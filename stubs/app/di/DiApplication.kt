package app.di

import android.app.Application
import app.compat2.AppUtils
import app.util.DeviceSupport
import modules.RepositoryModule
import network.NetworkModule
import parcel.ErrorConsumer
import storage.StorageModule
import utils.UtilsModule

/**
 * The application base class the app's Application extends. Once onCreate ran, it is
 * [sharedApplication] (also read as di.ComponentHolder.instance), the holder of the Talk injector.
 */
open class DiApplication : Application() {
    /** The Talk injector (Dagger's component in the app), built on first use over this application's context. */
    val componentApplication: TalkComponent by lazy {
        TalkComponent(
            AppUtils(0), DeviceSupport(this, 6), StorageModule(), NetworkModule(), StorageModule(), RepositoryModule(),
            UtilsModule(), ErrorConsumer(0),
        )
    }

    fun talkComponent(): TalkComponent = componentApplication

    override fun onCreate() {
        super.onCreate()
        sharedApplication = this
    }

    companion object {
        @JvmStatic
        var sharedApplication: DiApplication? = null

        val instance: DiApplication? get() = sharedApplication
    }
}

/** The Talk application base (app.di); the app's Application extends it. */
typealias TalkApplication = DiApplication
