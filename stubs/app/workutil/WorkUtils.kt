@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workutil

import android.content.Context
import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.impl.utils.wrapWorkSpecIfNeeded

// WorkManager's internal helpers under invented names, handing on to the library's.

/** PackageManagerHelper: enables or disables a manifest component. */
object ComponentHelper {
    @JvmStatic
    fun setComponentEnabled(context: Context, klass: Class<*>, enabled: Boolean) =
        PackageManagerHelper.setComponentEnabled(context, klass, enabled)
}

/** EnqueueUtils.wrapWorkSpecIfNeeded: wraps a constrained spec for the schedulers that need it. */
object WorkSpecWrapper {
    @JvmStatic
    fun wrapIfNeeded(schedulers: List<Scheduler>, workSpec: WorkSpec): WorkSpec = wrapWorkSpecIfNeeded(schedulers, workSpec)

    /** The same for the copied spec (app.compat2.p_2), as the library's WorkSpec. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun wrapIfNeeded(schedulers: List<*>, workSpec: app.compat2.p_2): WorkSpec =
        wrapWorkSpecIfNeeded(schedulers as List<Scheduler>, workSpec.toWorkSpec())
}
