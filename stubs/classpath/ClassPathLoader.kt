@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package classpath

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.internal.readCentralDirectoryZipEntry

/**
 * Stand-in: Okio's internal ResourceFileSystem as its classpath-roots lazy reads it: classLoader and
 * systemFileSystem are its private fields, read by reflection; ROOT is its root path "/".
 */
class ClassPathLoader(private val real: FileSystem) {
    val classLoader: ClassLoader get() = field("classLoader") as ClassLoader
    val systemFileSystem: FileSystem get() = field("systemFileSystem") as FileSystem

    private fun field(name: String): Any? = real.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(real)

    companion object {
        val ROOT: Path = "/".toPath()
    }
}

/** Okio's zip entry (internal there, so held): its canonicalPath and local header offset. */
class ZipEntry(@JvmField val real: Any) {
    val canonicalPath: Path get() = (real as okio.internal.ZipEntry).canonicalPath
    val offset: Long get() = (real as okio.internal.ZipEntry).offset
}

/** Okio's zip-reading helpers (okio.internal.ZipFiles.kt); buildIndex and the hex formatting are private there. */
object ZipUtils {
    fun readEntry(source: BufferedSource): ZipEntry = ZipEntry(source.readCentralDirectoryZipEntry())

    /** The entries by path, as the zip file system takes them. */
    @Suppress("UNCHECKED_CAST")
    fun buildIndex(entries: List<ZipEntry>): Map<Path, Any> =
        Class.forName("okio.internal.ZipFilesKt").getDeclaredMethod("buildIndex", List::class.java)
            .apply { isAccessible = true }.invoke(null, entries.map { it.real }) as Map<Path, Any>

    fun hex(value: Int): String = "0x" + value.toString(16)
}
