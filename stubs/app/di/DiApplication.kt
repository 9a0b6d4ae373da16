package app.di

import android.app.Application

/** The application base class the app's Application extends (a plain Application). */
open class DiApplication : Application()

/** The Talk application base (app.di); the app's Application extends it. */
typealias TalkApplication = DiApplication
