package threads

import java.util.concurrent.ThreadFactory

/**
 * ZXing's DaemonThreadFactory (the QR scanner library's copy): daemon threads, so a pending
 * timer never keeps the process alive. [kind] is the R8-merged factory's variant.
 */
class SimpleThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable)
        thread.isDaemon = true
        return thread
    }
}
