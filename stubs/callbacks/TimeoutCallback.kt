package callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * CameraX's surface-list resolver (DeferrableSurfaces.surfaceListWithTimeout): completes as [input]
 * does, or fails with a TimeoutException (cancelling [input]) after [timeoutMs].
 */
class TimeoutCallback(
    private val input: ListenableFuture<*>,
    private val scheduler: ScheduledExecutorService,
    private val timeoutMs: Long,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?> {
    /**
     * kind is never read, and every listener here runs on the thread that fires it, where CameraX
     * runs them on a passed executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val timeout = scheduler.schedule({
            if (!input.isDone) {
                completer.setException(TimeoutException("Cannot complete surfaceList within $timeoutMs"))
                input.cancel(true)
            }
        }, timeoutMs, TimeUnit.MILLISECONDS)
        completer.addCancellationListener({ input.cancel(true) }, Runnable::run)
        input.addListener({
            try {
                completer.set(input.get())
            } catch (e: Exception) {
                completer.setException(e.cause ?: e)
            }
            timeout.cancel(true)
        }, Runnable::run)
        return "surfaceList"
    }
}
