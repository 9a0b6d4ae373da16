package imaging

import app.size.Size2
import java.io.File

/** Coil's HardwareBitmapService under an invented name (over the app.size.Size2 the callers pass). */
interface HardwareBitmapPolicy {
    fun allowHardwareMainThread(size: Size2): Boolean
    fun allowHardwareWorkerThread(): Boolean
}

/** Stand-in for Coil's internal FileDescriptorCounter, whose fields are private: the state its callers keep between checks. */
object FileDescriptorCounter {
    @JvmField
    var decodesSinceLastCheck = 30

    @JvmField
    var lastCheckMillis = android.os.SystemClock.uptimeMillis()

    @JvmField
    val fileDescriptorDir = File("/proc/self/fd")

    @JvmField
    var hasAvailableFileDescriptors = true
}
