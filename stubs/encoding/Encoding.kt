package encoding

/** datatransport's Encoding: the name of a payload's wire encoding, such as "proto". */
typealias Encoding = com.google.android.datatransport.Encoding

/** datatransport's Event: a payload to log, with an optional code. */
typealias Event = com.google.android.datatransport.Event<Any?>
