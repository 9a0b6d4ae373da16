package app.encoding

import com.google.android.datatransport.cct.internal.LogResponse
import java.io.Reader

/** datatransport cct's BatchedLogRequest: the request body a backend encodes. */
typealias EncodedPayload = com.google.android.datatransport.cct.internal.BatchedLogRequest

/** datatransport cct's LogResponse parser under an invented name. */
object JsonReader2 {
    @JvmStatic
    fun parse(reader: Reader): LogResponse = LogResponse.fromJson(reader)
}
