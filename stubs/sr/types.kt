package sr

/*
 * Types under R8 names known only from app.flow.DispatchFunction's kinds 1 and 12 (no other source names them):
 * [b_2] an entity read by its fields (s its id, compared for sameness; Z the one that must not be null),
 * [a_2] the copy built from those fields.
 */
class b_2(
    @JvmField val s: Any?,
    @JvmField val X: Any?,
    @JvmField val Y: Any?,
    @JvmField val Z: Any?,
    @JvmField val e0: Any?,
    @JvmField val f0: Any?,
    @JvmField val g0: Any?,
    @JvmField val h0: Any?,
    @JvmField val i0: Any?,
    @JvmField val j0: Any?,
    @JvmField val k0: Any?,
    @JvmField val l0: Any?,
    @JvmField val m0: Any?,
)

class a_2(
    @JvmField val s: Any?,
    @JvmField val X: Any?,
    @JvmField val Y: Any?,
    @JvmField val Z: Any,
    @JvmField val e0: Any?,
    @JvmField val f0: Any?,
    @JvmField val g0: Any?,
    @JvmField val h0: Any?,
    @JvmField val i0: Any?,
    @JvmField val j0: Any?,
    @JvmField val k0: Any?,
    @JvmField val l0: Any?,
    @JvmField val m0: Any?,
)
