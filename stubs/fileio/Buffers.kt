@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fileio

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Source
import okio.buffer
import okio.internal.ZipEntry

/** Okio's Source.buffer() under an invented name. */
object Buffers {
    fun buffer(source: Source): BufferedSource = source.buffer()
}

/** Okio's ZipFileSystem(zipPath, fileSystem, entries, comment) without the archive comment; entries as ZipUtils.buildIndex gives them. */
@Suppress("UNCHECKED_CAST")
fun ZipFileSystem(zipPath: Path, fileSystem: FileSystem, entries: Map<Path, Any>): FileSystem =
    okio.ZipFileSystem(zipPath, fileSystem, entries as Map<Path, ZipEntry>, null)
