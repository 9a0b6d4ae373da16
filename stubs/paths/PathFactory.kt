package paths

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** Okio's Path.Companion under an invented name: fromFile is File.toOkioPath (Path.get(File)). */
object PathFactory {
    @JvmStatic
    fun fromFile(file: File): Path = file.toOkioPath()
}
