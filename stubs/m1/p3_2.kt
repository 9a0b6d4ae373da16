package m1

/**
 * A Compose draw block under its R8 name, known only from one construction (DatabaseQueryFunction
 * kind 12: half the width, a value from on.m_2.x, a tint filter, kind 3). What it draws is not in
 * the sources; nothing in the build reaches it, so drawing with it throws.
 */
class p3_2(@JvmField val radius: Float, @JvmField val shape: o3.f_2, @JvmField val filter: o3.k, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?): Unit = throw UnsupportedOperationException("draw block kind $kind is not written")
}
