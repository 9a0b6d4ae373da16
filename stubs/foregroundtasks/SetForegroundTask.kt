package foregroundtasks

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID

/** WorkManager's foreground step task (kind 7): puts the worker id's notification in the foreground through the updater. */
class SetForegroundTask(
    private val updater: ForegroundUpdater,
    private val id: UUID,
    private val info: ForegroundInfo,
    private val context: Context,
    private val kind: Int,
) : () -> ListenableFuture<Void> {
    override fun invoke(): ListenableFuture<Void> = updater.setForegroundAsync(context, id, info)
}
