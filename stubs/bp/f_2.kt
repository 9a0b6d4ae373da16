package bp

import java.io.InputStream
import org.osmdroid.tileprovider.modules.IFilesystemCache
import org.osmdroid.tileprovider.tilesource.ITileSource

/** osmdroid's IFilesystemCache under its R8 name: b is saveFile. */
interface f_2 : IFilesystemCache {
    fun b(source: ITileSource, index: Long, stream: InputStream, expirationTime: Long?): Boolean =
        saveFile(source, index, stream, expirationTime)
}
