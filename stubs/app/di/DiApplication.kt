package app.di

import android.app.Application

/**
 * The application base class the app's Application extends. Once onCreate ran, it is
 * [sharedApplication] (also read as di.ComponentHolder.instance), the holder of the Talk injector.
 */
open class DiApplication : Application() {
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
