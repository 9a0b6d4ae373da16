/*
 * Pointer input handler whose variant picks the gesture routine: 0 runs m1.l.k with an m1.m1_2
 * built from first and second, and any other value runs pm.a0_2.k with a CalendarActionCoroutine
 * over the input scope and both objects.
 */
package app.main;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.calendar.CalendarActionCoroutine;

public final class PointerHandler implements PointerInputEventHandler {
    public final int variant;
    /**
     * Typed only by the branch that reads it: t2.b1_2 for variant 0 and y1.t0_2 otherwise; second
     * is t2.a1_2 or j2.x0_2 in the same way.
     */
    public final Object first;
    public final Object second;

    public PointerHandler(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, kotlin.coroutines.Continuation continuation) {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Object result = m1.l.k(pointerInputScope, new m1.m1_2((t2.b1_2) obj2, (t2.a1_2) obj, null, 3), continuation);
                // COROUTINE_SUSPENDED is passed on so the caller suspends; any other result is
                // replaced with kotlin.Unit.INSTANCE.
                return result == ul.a_2.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            default:
                Object result2 = pm.a0_2.k(new CalendarActionCoroutine(pointerInputScope, (y1.t0_2) obj2, (j2.x0_2) obj, null, 14), continuation);
                return result2 == ul.a_2.COROUTINE_SUSPENDED ? result2 : kotlin.Unit.INSTANCE;
        }
    }
}
