package application

/** The application context, as F7MobileApp stores it on create. */
typealias AppContextHolder = ru.torvanex.pelrotra.mobile.F7MobileApp
