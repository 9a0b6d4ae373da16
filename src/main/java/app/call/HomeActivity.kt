package app.call

/** The app's home screen, where the conversation info screen returns after deleting a room. */
typealias HomeActivity = ru.torvanex.pelrotra.mobile.MainActivity
