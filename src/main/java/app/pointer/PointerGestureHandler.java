/*
 * Pointer input handler that forwards to n3_2.d, giving it a DispatchFunction built from block and
 * content and a PointerHelper built from initialValue.
 */
package app.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.background.PointerHelper;
import app.chat.dispatch.DispatchFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chat.pinned.n3_2;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final dm.c_2 block;
    public final dm.a_2 initialValue;
    public final Function2 content;

    public PointerGestureHandler(dm.c_2 valueCallback, Function2 function2, dm.a_2 action) {
        this.block = valueCallback;
        this.content = function2;
        this.initialValue = action;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, kotlin.coroutines.Continuation continuation) {
        // Both helper objects are created anew on each invoke, while the three stored callbacks
        // are shared between runs.
        Object object = n3_2.d(pointerInputScope, new DispatchFunction(19, this.block, this.content), null, new PointerHelper(3, this.initialValue), continuation, 6);
        // The suspension marker is passed straight back. Unit.INSTANCE is returned only after n3_2.d
        // finishes without suspending.
        if (object == ul.a_2.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
