/*
 * Forwards each value emitted by a flow to a callback, but only when that value differs from a
 * fixed expected boolean; values equal to it are dropped.
 */
package app.calendar;

import flow.Consumer2;
import functions.ValueCallback2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BooleanChangeCollector implements Consumer2 {

    public final boolean expected;

    public final ValueCallback2 onChange;

    public BooleanChangeCollector(ValueCallback2 value_callback2, boolean z) {
        this.expected = z;
        this.onChange = value_callback2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Emitted values must be non-null Booleans, because the comparison below unboxes them.
        Boolean value = (Boolean) obj;
        if (value.booleanValue() != this.expected) {
            this.onChange.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
