package platform

/** Compose UI's AndroidUiDispatcher, as its frame-callback removal reads it. */
typealias FrameScheduler = androidx.compose.ui.platform.AndroidUiDispatcher

/** Compose UI's AndroidUiFrameClock (its choreographer). */
typealias ChoreographerHolder = androidx.compose.ui.platform.AndroidUiFrameClock

/** The Choreographer frame callback AndroidUiFrameClock posts. */
typealias FrameCallbackWrapper = android.view.Choreographer.FrameCallback

/** The ComponentCallbacks2 Compose UI registers for configuration changes (image vector cache). */
typealias ConfigurationCallbacks = app.background2.m0_2

/** The ComponentCallbacks2 Compose UI registers for resource changes (resource id cache). */
typealias ResourceCallbacks = app.background2.n0_2
