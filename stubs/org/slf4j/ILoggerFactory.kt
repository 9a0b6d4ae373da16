package org.slf4j

/** Stand-in for SLF4J's ILoggerFactory (SLF4J is not served): d is getLogger(name). */
interface ILoggerFactory {
    fun d(name: String): lp.a_2
}
