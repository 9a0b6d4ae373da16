package capture

/** A camera state as handed to the state's listeners. */
class CameraStateHolder(val state: Any?)
