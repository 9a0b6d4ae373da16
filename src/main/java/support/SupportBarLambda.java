/*
 * Replays one of three composables chosen by kind. Each call passes the captured flag, action and
 * receiver along with the composer and flags derived from a fixed constant.
 */
package support;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import h3.ModifierCompanion;

import app.talk.ChatComponentsKt;

import t2.ComposeHelpers;

import dm.Action;
import dm.ValueCallback2;

public final class SupportBarLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Action action;
    public final ValueCallback2 receiver;

    /**
     * kind2 is stored as kind, z becomes flag and callback becomes receiver.
     */
    public SupportBarLambda(boolean z, Action action, ValueCallback2 callback, int i, int kind2) {
        this.kind = kind2;
        this.flag = z;
        this.action = action;
        this.receiver = callback;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // Kinds 0 and 1 make identical SendButton calls, and any kind above 2 reaches the default
        // branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) num).getClass();
                int i2 = ComposeHelpers.updateChangedFlags(49);
                TicketComponents.SendButton(flag,
                        action,
                        receiver, composer, i2);
                break;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) num).getClass();
                int i4 = ComposeHelpers.updateChangedFlags(49);
                TicketComponents.SendButton(flag,
                        action,
                        receiver, composer2, i4);
                break;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) num).getClass();
                // ToggleRow seeds updateChangedFlags with 1, where the other branches use 49.
                int i6 = ComposeHelpers.updateChangedFlags(1);
                TicketComponents.ToggleRow(flag,
                        action,
                        receiver,
                        composer3,
                        i6);
                break;
            }
            default: {
                Composer composer5 = (Composer) obj;
                ((Integer) num).getClass();
                int flags = ComposeHelpers.updateChangedFlags(49);

                // Only this branch passes ModifierCompanion.INSTANCE, as a fourth argument before
                // the composer.
                ChatComponentsKt.emojiPicker(flag,
                        action,
                        receiver,
                        ModifierCompanion.INSTANCE, composer5, flags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
