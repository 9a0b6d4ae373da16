/*
 * Hands a raw scope and continuation on to foundation's awaitAllPointersUp, casting the scope to
 * AwaitPointerEventScope.
 */
package app.chat.pinned;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

/** Foundation's awaitAllPointersUp(pass) (internal there) in compiled form, with the caller's continuation. */
public final class PointerAwaits {
    private PointerAwaits() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitAllPointersUp(Object scope, PointerEventPass pass, Continuation continuation) {
        return ForEachGestureKt.awaitAllPointersUp((AwaitPointerEventScope) scope, pass, continuation);
    }
}
