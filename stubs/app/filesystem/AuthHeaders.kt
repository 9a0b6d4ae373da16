package app.filesystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import okhttp3.Credentials

/**
 * Library helpers under a readable name: OkHttp's Credentials.basic, Guava's
 * Uninterruptibles.getUninterruptibly and a Material icon.
 */
object AuthHeaders {
    @JvmStatic
    fun credentials(username: String, password: String): String = Credentials.basic(username, password)

    /** The future's value, waiting through interrupts and restoring the interrupt flag afterwards. */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> awaitFuture(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    fun closeIcon(): ImageVector = Icons.Filled.Close

    /** WorkManager's Data.toByteArrayInternalV1 (a work spec's output column). */
    @JvmStatic
    fun toBytes(data: androidx.work.Data): ByteArray = androidx.work.Data.toByteArrayInternalV1(data)

    /** WorkManager's Data.fromByteArray. */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): androidx.work.Data = androidx.work.Data.fromByteArray(bytes)
}
