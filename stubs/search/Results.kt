package search

/** The mapping step of an RxJava chain over a Talk API answer, as a Kotlin function. */
typealias ResultMapper = dm.c_2

/** The value such a mapping step answers (callers only pass it on). */
typealias SearchResult = Any

/** The value such a mapping step answers (callers only pass it on). */
typealias SearchEntry = Any
