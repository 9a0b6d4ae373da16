package ib

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

/** WorkManager's SystemForegroundDispatcher statics under their R8 name: b is createStartForegroundIntent. */
object b_2 {
    @JvmStatic
    fun b(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        SystemForegroundDispatcher.createStartForegroundIntent(context, id, info)
}
