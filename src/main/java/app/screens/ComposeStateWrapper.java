/*
 * Recompose callback for the completion checkbox. It calls TaskComponentsKt.completionCheckbox
 * again with the captured title, checked state, size, toggle action and modifier, plus the flags.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeStateWrapper implements Function2 {
    public final String title;
    public final boolean checked;
    public final float size;
    public final dm.a_2 onToggle;
    public final Modifier modifier;
    public final int changedFlags;
    public final int flags;

    public ComposeStateWrapper(String title, boolean checked, float size, dm.a_2 onToggle, Modifier modifier, int changedFlags, int flags) {
        this.title = title;
        this.checked = checked;
        this.size = size;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).getClass();
        // Only changedFlags gets bit 0 forced on and goes through t2.q_2.J, so 2 becomes 3; flags
        // is passed exactly as stored.
        int updatedFlags = t2.q_2.J(changedFlags | 1);
        TaskComponentsKt.completionCheckbox(title, checked, size, onToggle, modifier, (Composer) o, updatedFlags, flags);
        return kotlin.Unit.INSTANCE;
    }
}
