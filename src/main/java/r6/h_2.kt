package r6

/** Kind 23: the start of a CameraX instance ([target], a d0.u_2): gives its start future.
 *  Kind 25: a text field scroller's delta handler ([target], a y1.d1_2): moves the offset within 0..max, gives the delta applied. */
class h_2(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        25 -> {
            val position = target as y1.d1_2
            var delta = value as Float
            val newOffset = position.a.w() + delta
            if (newOffset > position.b.w()) delta = position.b.w() - position.a.w()
            else if (newOffset < 0.0f) delta = -position.a.w()
            position.a.x(position.a.w() + delta)
            delta
        }
        else -> (target as d0.u_2).m
    }
}
