/*
 * Static wrappers over newer platform calls: set background activity start mode 1 on
 * ActivityOptions, scope a JobScheduler to the work library's system job namespace, and add one
 * visible line bound to a CursorAnchorInfo builder.
 */
package app.compat;

import android.app.ActivityOptions;
import android.app.job.JobScheduler;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class ApiHelper {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
