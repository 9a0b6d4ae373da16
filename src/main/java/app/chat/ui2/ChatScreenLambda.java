/*
 * Holds the arguments of one ParticipantGrid.show call and replays them when Compose invokes it
 * with a composer and a boxed changed value. The caller's changed value is only type-checked, and
 * the flags passed on always come from the constant 24577.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.webrtc.EglBase;

import dm.Action;
import dm.ValueCallback2;

import t2.ComposeHelpers;

/**
 * Restart lambda that calls ParticipantGrid.show again with the captured arguments. Both kind
 * branches make the same call.
 */
public final class ChatScreenLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final EglBase eglBase;
    public final List items;
    public final boolean flag;
    public final Action action;
    public final ValueCallback2 callback;

    /**
     * kind is the last argument, and every other stored value goes into the field of the same
     * name.
     */
    public ChatScreenLambda(Modifier modifier, EglBase eglBase, List items, boolean flag, Action action, ValueCallback2 callback, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.eglBase = eglBase;
        this.items = items;
        this.flag = flag;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Any kind other than 0 falls to the default branch, so values beyond 0 and 1 still render
        // the grid.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // A null or non-Integer changed value makes the cast just before throw. The number
                // itself is never read, because the flags come from a fixed constant that must
                // stay the same in both branches.
                int i2 = ComposeHelpers.updateChangedFlags(24577);
                video.ParticipantGrid.show(this.modifier,
                        this.eglBase,
                        this.items,
                        this.flag,
                        this.action,
                        this.callback,
                        composer,
                        i2);
                break;
            }
            default: {
                Composer c = (Composer) obj;
                ((Integer) changed).getClass();
                int i2 = ComposeHelpers.updateChangedFlags(24577);
                video.ParticipantGrid.show(
                        this.modifier,
                        this.eglBase,
                        this.items,
                        this.flag,
                        this.action,
                        this.callback,
                        c,
                        i2);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
