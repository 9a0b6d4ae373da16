package app.call

import android.util.Log
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The grid's effect, relaunched whenever the participant list changes (kind 0): logs the count. */
class ParticipantsEffect(val kind: Int, val state: State<*>, val continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        Log.d("CallActivity", "participants in the call: " + ((state.value as? List<*>)?.size ?: 0))
        return Unit
    }
}
