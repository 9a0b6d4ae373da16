package app.compose

/**
 * The node is reused across updates; only its observer is swapped in f and h.
 */
internal class ObserverNodeElement(
    val source: dm.c_2
) : h4.x0_2<h3.q_2>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObserverNodeElement) return false

        // Reference identity: an equal but separate lambda instance still counts as a change.
        if (source !== other.source) return false

        return true
    }

    override fun hashCode(): Int = source.hashCode()

    override fun f(): h3.q_2 = CameraInfoHolder().apply {
        observer = source
    }

    override fun h(node: h3.q_2) {
        (node as CameraInfoHolder).observer = source
    }
}
