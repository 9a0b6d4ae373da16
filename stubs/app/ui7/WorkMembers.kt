package app.ui7

import androidx.work.ForegroundUpdater
import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.WorkForegroundUpdater

// Library members MultiActionTask's foreground step reads under their R8 names (package-private there).

private fun ForegroundUpdater.field(name: String): Any =
    WorkForegroundUpdater::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** WorkForegroundUpdater: b its foreground processor, c its work spec DAO. */
val ForegroundUpdater.b: ForegroundProcessor get() = field("mForegroundProcessor") as ForegroundProcessor
val ForegroundUpdater.c: WorkSpecDao get() = field("mWorkSpecDao") as WorkSpecDao
