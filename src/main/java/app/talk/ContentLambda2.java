/*
 * Holds the arguments of one TalkScreensKt.TalkScreen call and replays it when invoked as a
 * two-argument function. invoke casts the first argument to Composer, leaves the second unread,
 * sets bit 0 of the stored changed word before t2.q_2.J, and calls TalkScreen with the captured
 * values in their original order.
 */
package app.talk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;

public final class ContentLambda2 implements Function2 {
    public final AuthSession state;
    public final Modifier modifier;
    public final String label;
    public final Long timestamp;
    public final int flags;
    public final int extras;
    public final String hint;
    public final dm.a_2 onClick;
    public final dm.c_2 content;
    public final dm.a_2 onLongClick;
    public final dm.a_2 onDismiss;
    public final int changed;

    public ContentLambda2(AuthSession state, Modifier modifier, String label,
                          Long timestamp, int flags, int extras,
                          String hint, dm.a_2 onClick,
                          dm.c_2 content, dm.a_2 onLongClick,
                          dm.a_2 onDismiss, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.timestamp = timestamp;
        this.flags = flags;
        this.extras = extras;
        this.hint = hint;
        this.onClick = onClick;
        this.content = content;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // For example, changed 0 gives J(1) and changed 4 gives J(5).
        int updatedFlags = t2.q_2.J(this.changed | 0x1);

        // onClick, onLongClick and onDismiss share the type dm.a_2, so their order must match
        // TalkScreen's parameters exactly; a swap would still compile.
        TalkScreensKt.TalkScreen(
                state,
                modifier,
                label,
                timestamp,
                flags,
                extras,
                hint,
                onClick,
                content,
                onLongClick,
                onDismiss,
                composer,
                updatedFlags
        );

        return kotlin.Unit.INSTANCE;
    }
}
