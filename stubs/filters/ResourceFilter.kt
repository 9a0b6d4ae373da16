package filters

import okio.Path

/** Okio's ResourceFileSystem.keepPath (private in its companion, so reached by reflection). */
object ResourceFilter {
    private val companion by lazy {
        Class.forName("okio.internal.ResourceFileSystem").getDeclaredField("Companion").apply { isAccessible = true }.get(null)
    }

    private val keepPath by lazy { companion.javaClass.getDeclaredMethod("keepPath", Path::class.java).apply { isAccessible = true } }

    fun keep(path: Path): Boolean = keepPath.invoke(companion, path) as Boolean
}
