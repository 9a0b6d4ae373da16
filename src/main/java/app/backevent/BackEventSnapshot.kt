package app.backevent

/** A system back gesture's state (BackEventCompat): progress, touch point, edge and frame time. */
class BackEventSnapshot(
    @JvmField val progress: Float,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
    @JvmField val swipeEdge: Int,
    @JvmField val frameTimeMillis: Long,
)
