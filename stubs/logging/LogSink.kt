package logging

/** A log writer the library calls with each entry. */
interface LogSink {
    fun log(logEntry: String)
}
