package lf

/** RxJava's UndeliverableException under its R8 name (the library's class is final and builds its own message): an error with no consumer left to take it. */
class b_2(message: String, cause: Throwable) : IllegalStateException(message, cause)
