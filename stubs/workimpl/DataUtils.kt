package workimpl

import androidx.work.Data

/** WorkManager's Data size check (Data.toByteArrayInternalV1, as Data.Builder.build runs it). */
object DataUtils {
    @JvmStatic
    fun validate(data: Data): ByteArray = Data.toByteArrayInternalV1(data)
}

/** WorkManager. */
typealias WorkQueue = androidx.work.WorkManager
