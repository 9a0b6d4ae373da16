package app.recording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.q0

/** A call recording runs (the state the call screen's recording button asks before stopping). */
class RecordingActive

/** No call recording runs; [askedToStart] says whether the user had asked to start one. */
class RecordingEvent(val askedToStart: Boolean)

/**
 * The call screen's recording state (CallActivity.callRecordingViewModel). The recording server is
 * not here: starting and stopping only move [viewState].
 */
class CallRecordingViewModel : ViewModel() {
    val viewState = q0<Any>(RecordingEvent(false))

    fun startRecording() {
        viewState.k(RecordingActive())
    }

    fun stopRecording() {
        viewState.k(RecordingEvent(false))
    }
}
