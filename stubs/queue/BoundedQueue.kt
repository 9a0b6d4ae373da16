package queue

/** CameraX's ring buffer under an invented name: keeps at most [capacity] items (only the type and size are named). */
class BoundedQueue(@JvmField val capacity: Int)
