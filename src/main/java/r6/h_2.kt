package r6

/** Kind 23: the start of a CameraX instance ([target], a d0.u_2): gives its start future. */
class h_2(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (target as d0.u_2).initFuture
}
