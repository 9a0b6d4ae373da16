/*
 * Pointer input handler for the zoom and pan gesture. Each time invoke runs, it builds a fresh
 * OffsetBoundsUpdater from its seven stored callbacks, wraps that in an o3_2 and hands it to l.k
 * together with the pointer scope and continuation.
 */
package app.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chat.pinned.l;
import app.chat.pinned.o3_2;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final dm.a_2 heightSource;
    public final Function2 onOffset;
    public final dm.c_2 onScale;
    public final dm.a_2 scaleSource;
    public final dm.a_2 widthSource;
    public final dm.a_2 xSource;
    public final dm.a_2 ySource;

    /**
     * The parameter order (scale, x, width, y and height sources, then the scale and offset
     * receivers) must match OffsetBoundsUpdater's constructor, because invoke passes the fields
     * through position by position.
     */
    public DragGestureHandler(dm.a_2 action, dm.a_2 action2, dm.a_2 action3, dm.a_2 action4, dm.a_2 action5, dm.c_2 valueCallback, Function2 function2) {
        this.scaleSource = action;
        this.xSource = action2;
        this.widthSource = action3;
        this.ySource = action4;
        this.heightSource = action5;
        this.onScale = valueCallback;
        this.onOffset = function2;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, kotlin.coroutines.Continuation continuation) {
        OffsetBoundsUpdater offsetBoundsUpdater = new OffsetBoundsUpdater(this.scaleSource, this.xSource, this.widthSource, this.ySource, this.heightSource, this.onScale, this.onOffset);
        Object obj = l.k(pointerInputScope, new o3_2(offsetBoundsUpdater, null), continuation);
        // The suspension marker is returned unchanged so the coroutine can resume later. Unit.INSTANCE is
        // returned only once l.k completes without suspending.
        if (obj == ul.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
