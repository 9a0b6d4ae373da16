package app.filesystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.common.util.concurrent.Uninterruptibles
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

    /** The future's value, waiting through interrupts (Guava's Uninterruptibles.getUninterruptibly). */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> awaitFuture(future: Future<V>): V = Uninterruptibles.getUninterruptibly(future)

    @JvmStatic
    fun closeIcon(): ImageVector = Icons.Filled.Close

    /** WorkManager's Data.toByteArrayInternalV1 (a work spec's output column). */
    @JvmStatic
    fun toBytes(data: androidx.work.Data): ByteArray = androidx.work.Data.toByteArrayInternalV1(data)

    /** WorkManager's Data.fromByteArray. */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): androidx.work.Data = androidx.work.Data.fromByteArray(bytes)
}
