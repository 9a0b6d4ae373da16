package app.filesystem

import androidx.work.Data
import okhttp3.Credentials

/** OkHttp's Credentials: j is basic(username, password); H is WorkManager's Data size check (toByteArray throws past its limit). */
object u_2 {
    @JvmStatic
    fun H(data: Data) {
        data.toByteArray()
    }

    /** Data.fromByteArray */
    @JvmStatic
    fun p(bytes: ByteArray): Data = Data.fromByteArray(bytes)

    @JvmStatic
    fun j(username: String, password: String): String = Credentials.basic(username, password)
}
