package i4;

import androidx.compose.ui.platform.PlatformTextInputModifierNode;
import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** PlatformTextInputModifierNode's session call (Compose UI) under its R8 name: a is establishTextInputSession (never returns normally). */
public final class i2_2 {
    private i2_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object a(PlatformTextInputModifierNode node, Object block, Continuation continuation) {
        return PlatformTextInputModifierNodeKt.establishTextInputSession(node, (Function2) block, continuation);
    }
}
