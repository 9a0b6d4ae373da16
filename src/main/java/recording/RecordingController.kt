package recording

import androidx.lifecycle.q0

/** The call screen's recording state holder. */
typealias RecordingController = app.recording.CallRecordingViewModel

/** Stopping the call recording succeeded. */
object RecordingSuccess

/** Stopping the call recording failed. */
object RecordingFailure

/** Starting the call recording failed. */
object RecordingErrorState

/** A state that observers follow; [post] hands a new state to them on the main thread. */
class StateEvents : q0<Any> {
    constructor() : super()

    constructor(value: Any) : super(value)

    fun post(value: Any) = i(value)
}
