/*
 * Results follow Kotlin's compiled suspend form: the value, or COROUTINE_SUSPENDED when the call
 * suspends.
 */
package b4;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** AwaitPointerEventScope's restricted suspend members called in compiled form (with the caller's continuation), for s0_2. */
public final class PointerScopeCalls {
    private PointerScopeCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitPointerEvent(AwaitPointerEventScope scope, PointerEventPass pass, Continuation<?> continuation) {
        return scope.awaitPointerEvent(pass, (Continuation) continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object withTimeout(AwaitPointerEventScope scope, long timeMillis, Object block, Continuation<?> continuation) {
        return scope.withTimeout(timeMillis, (Function2) block, continuation);
    }
}
