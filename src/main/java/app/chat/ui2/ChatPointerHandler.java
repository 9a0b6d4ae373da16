/*
 * Pointer input handler that passes its scope, two null arguments, a PointerHelper built from 1
 * and the captured action, the continuation and the value 7 to the suspending call n3_2.d.
 */
package app.chat.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.ui.input.pointer.PointerInputScope;

import app.background.PointerHelper;

import app.chat.pinned.n3_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ul.CoroutineSingletons;

import dm.Action;

public final class ChatPointerHandler implements PointerInputEventHandler {
    public final Action action;

    public ChatPointerHandler(Action action) {
        this.action = action;
    }

    @Override
    public final Object invoke(PointerInputScope $this$pointerInput, Continuation continuation) {
        Object coroutineSingletons = n3_2
                .d($this$pointerInput, null, null, new PointerHelper(1, this.action),
                        continuation, 7);

        // A suspended call's marker has to go back to the coroutine machinery unchanged; otherwise
        // the handler finishes with Unit.
        if (coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineSingletons;
        }

        return Unit.INSTANCE;
    }
}
