package app.recording

import androidx.lifecycle.ViewModel
import recording.StateEvents

/** A call recording runs (the state the call screen's recording button asks before stopping). */
class RecordingActive

/** No call recording runs; [askedToStart] says whether the user had asked to start one. */
class RecordingEvent(val askedToStart: Boolean)

/**
 * The call screen's recording state (CallActivity.callRecordingViewModel). The recording server is
 * not here: starting and stopping only move [viewState].
 */
class CallRecordingViewModel : ViewModel() {
    val viewState = StateEvents(RecordingEvent(false))

    /** The same state, as the stop-recording request's observer posts its result to it. */
    val recordingState get() = viewState

    fun startRecording() {
        viewState.k(RecordingActive())
    }

    fun stopRecording() {
        viewState.k(RecordingEvent(false))
    }
}
