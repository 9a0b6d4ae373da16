package encoding

/** datatransport's Priority: the enum transport.Priority (Java files name it there). */
typealias Priority = transport.Priority
