package s5

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * androidx.core ActivityRecreator's lifecycle check under its R8 name: a is the recreating activity's
 * token; once that activity is destroyed and then paused without starting, its stop is queued (d_2.a).
 */
class c_2(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var a: Any? = null
    private var activity: Activity? = activity
    private val hash = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) started = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (destroyed && !stopQueued && !started && d_2.a(a, hash, activity)) {
            stopQueued = true
            a = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
