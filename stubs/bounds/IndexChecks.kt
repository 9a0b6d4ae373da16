package bounds

/** Guava's Preconditions (checkElementIndex). */
typealias IndexChecks = com.google.common.base.Preconditions
