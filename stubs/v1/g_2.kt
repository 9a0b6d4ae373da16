package v1

/** Compose foundation's BringIntoViewResponderNode (internal; nothing here makes one): o0 its coordinator. */
abstract class g_2 {
    abstract val o0: h4.d1_2

    companion object {
        /** Stand-in for the node's localRectOf (internal, not reachable here). */
        @JvmStatic
        fun N0(node: g_2, coordinates: h4.d1_2, provider: b4.d_2): n3.b_2? =
            throw UnsupportedOperationException("Compose foundation internal: bring-into-view rect")
    }
}
