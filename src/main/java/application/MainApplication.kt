package application

/** The app's Application class. */
typealias MainApplication = ru.torvanex.pelrotra.mobile.F7MobileApp
