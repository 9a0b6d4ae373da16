package vn

/** okio.Path under its R8 name, holding the real path. */
class y_2(@JvmField val path: okio.Path) {
    override fun toString(): String = path.toString()
}
