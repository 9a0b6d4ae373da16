package compat

import android.app.ActivityOptions
import app.compat.ApiHelper

/** Options for sending a PendingIntent: background activity starts allowed (ApiHelper). */
object ActivityOptionsHelper {
    @JvmStatic
    fun configure(options: ActivityOptions): ActivityOptions = ApiHelper.allowBackgroundActivityStart(options)
}
