package callbacks

/** The per-frame step callback of Compose's snapping animations: the delta consumed. */
typealias FrameCallback = (Float) -> Unit
