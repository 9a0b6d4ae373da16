package uploading

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import transport.TransportContext

/** datatransport's WorkScheduler for the wrapped TransportContext: hands on to the library's. */
class UploadScheduler(private val scheduler: WorkScheduler) {
    fun schedule(context: TransportContext, attemptNumber: Int, force: Boolean) =
        scheduler.schedule(context.context, attemptNumber, force)
}
