package o1

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Compose foundation MutableInteractionSource (the runtime's MutableInteractionSourceImpl, made one by the
 * bridge step): a is emit (called with its continuation), b is tryEmit, the property a its interactions.
 */
interface i_2 : MutableInteractionSource {
    val a: Flow<Interaction> get() = interactions

    fun a(interaction: Interaction, continuation: Continuation<Unit>): Any? {
        val emitIt: suspend () -> Unit = { emit(interaction) }
        return emitIt.startCoroutineUninterceptedOrReturn(continuation)
    }

    fun b(interaction: Interaction): Boolean = tryEmit(interaction)
}
