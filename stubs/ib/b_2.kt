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

    /** The same, for the foreground info under its R8 name. */
    @JvmStatic
    fun b(context: Context, id: WorkGenerationalId, info: bb.m_2): Intent = b(context, id, info as ForegroundInfo)
}
