package app.application

/** The application holding the Talk injector, as InvitationAdapter reads it (MainApplication.sharedApplication). */
typealias MainApplication = app.di.DiApplication
