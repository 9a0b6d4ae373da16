package camerastate

/** CameraX's CameraState.StateError under an invented name: an error [code] and its cause. */
data class StateError(@JvmField val code: Int, @JvmField val cause: Throwable? = null)

/**
 * CameraX's CameraState under an invented name (stand-in: CameraX is not served). [type] is the
 * state, 1 pending open, 2 opening, 3 open, 4 closing, 5 closed; [error] what caused it, if any.
 */
data class CameraStateValue(@JvmField val type: Int, @JvmField val error: StateError?)
