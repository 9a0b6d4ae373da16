package capture

import android.util.Log
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/** A surface whose future completes when it is terminated; the live surfaces are counted. */
open class DeferrableSurface {
    val lock = Any()
    var closed = false
    var useCount = 0
    val future = CompletableFuture<Void?>()

    init {
        activeCount.incrementAndGet()
    }

    /** Closes the surface; with no user left its future completes. */
    fun release() {
        synchronized(lock) {
            if (closed) return
            closed = true
            if (useCount == 0) future.complete(null)
        }
    }

    fun terminate(total: Int, used: Int, message: String) {
        Log.d("DeferrableSurface", "$message[total_surfaces=$total, used_surfaces=$used]($this)")
    }

    companion object {
        val activeCount = AtomicInteger()
        val terminationCode = AtomicInteger()
    }
}
