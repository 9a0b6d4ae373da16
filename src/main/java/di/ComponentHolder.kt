package di

/** The application that holds the Talk injector (app.di.DiApplication, read through its instance). */
typealias ComponentHolder = app.di.DiApplication
