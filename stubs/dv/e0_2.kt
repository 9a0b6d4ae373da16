package dv

import accounts.UserAccount

/**
 * R8-merged static helpers. s(account) loads the overview's items (SuspendTask kind 12); nothing in the tree
 * says where they come from, so this stand-in fails and the overview shows the error.
 */
class e0_2() {
    /** CameraX's DefaultFeatureGroupResolver over a camera's info (no camera here: no group resolves). */
    constructor(kind: Int, cameraInfo: Any?) : this()

    /** Resolves a session's feature group from the preferred features from index on; with no camera none is supported. */
    fun o(sessionConfig: Any?, preferred: List<*>, index: Int, chosen: List<*>): Any = h0.b_2()

    companion object {
        /** The reason a feature can't join the use cases, or null; no camera here reports none of its own. */
        @JvmStatic
        fun q(feature: e0.a_2, useCases: List<*>): Any? = null

        @JvmStatic
        fun s(account: UserAccount): Any? = throw UnsupportedOperationException("the overview's source is not in this tree")
    }
}
