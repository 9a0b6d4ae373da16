/*
 * Holds journal, shm and wal sidecar file suffixes and a log tag.
 */
package app.filesystem

import app.core2.AppLogger

object WorkDbPaths {
    val sidecarSuffixes = arrayOf("-journal", "-shm", "-wal")

    val tag: String = AppLogger.tagWithPrefix("WrkDbPathHelper")
}
