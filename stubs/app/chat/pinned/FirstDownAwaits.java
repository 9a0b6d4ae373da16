package app.chat.pinned;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

/**
 * Foundation's awaitFirstDown in compiled form, with the caller's continuation: bit 1 of the mask
 * leaves requireUnconsumed at its default (true), otherwise it is false; bit 2 leaves the pass at its default (Main).
 */
public final class FirstDownAwaits {
    private FirstDownAwaits() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitFirstDown(Object scope, PointerEventPass pass, Continuation continuation, int mask) {
        return TapGestureDetectorKt.awaitFirstDown((AwaitPointerEventScope) scope, (mask & 1) != 0,
                (mask & 2) != 0 ? PointerEventPass.Main : pass, continuation);
    }
}
