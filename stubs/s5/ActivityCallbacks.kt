package s5

/** Application.ActivityLifecycleCallbacks under an invented name. */
typealias ActivityCallbacks = android.app.Application.ActivityLifecycleCallbacks
