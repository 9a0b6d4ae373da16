package workdata

import androidx.work.Data

/** WorkManager's Data serializer (Data.toByteArrayInternalV1, which also checks the size limit). */
object DataSerializer {
    @JvmStatic
    fun serialize(data: Data): ByteArray = Data.toByteArrayInternalV1(data)
}
