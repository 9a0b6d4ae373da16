package core

/** CameraX's RingBuffer.OnRemoveCallback (stand-in: CameraX is not served): told of an item dropped from a full ring buffer. */
fun interface RemovalCallback {
    fun onRemove(item: Any?)
}
