package app.common

/** java.lang.Runnable under an invented name (the done callbacks SessionActionJob runs). */
typealias Action = Runnable
