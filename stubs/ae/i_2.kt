package ae

/** datatransport's EventInternal under its R8 name: the same class as events.EventPayload. */
typealias i_2 = events.EventPayload

/** datatransport's EncodedPayload under its R8 name. */
typealias n_2 = com.google.android.datatransport.runtime.EncodedPayload
