package reactive

/** RxJava's fatal-error check (FatalErrors) under a second invented name. */
typealias Errors = FatalErrors
