package encoding

/** datatransport's Priority (the store's Java code names its copy, transport.Priority). */
typealias Priority = com.google.android.datatransport.Priority
