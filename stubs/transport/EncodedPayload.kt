package transport

/** datatransport's EncodedPayload: bytes in an encoding (an encoding.Encoding). */
typealias EncodedPayload = com.google.android.datatransport.runtime.EncodedPayload
