/*
 * Replays one of two composables from captured values. Kind 0 calls TicketComponents.ReplyComposer
 * with an AuthSession and a ValueCallback2, and kind 1 calls BrowserScreens.ServerFileRow with a
 * FileItem and an extra Action. Each constructor fixes kind and fills the shared target and
 * callback slots with the matching types, and invoke casts them back by kind.
 */
package support;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;
import app.files.BrowserScreens;
import app.files.FileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionBase;

import t2.ComposeHelpers;

import dm.Action;
import dm.ValueCallback2;

public final class SupportContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds an AuthSession for kind 0 and a FileItem for kind 1.
     */
    public final Object target;
    public final String label;
    /**
     * Holds a ValueCallback2 for kind 0 and an Action for kind 1. A value of the wrong type for
     * the kind would make the cast in invoke throw ClassCastException.
     */
    public final Object callback;
    public final boolean primary;
    public final boolean secondary;
    public final Action primaryAction;
    public final Action secondaryAction;
    public final Modifier modifier;

    /**
     * Builds kind 0; the argument order here matches the order of the ReplyComposer call.
     */
    public SupportContentLambda(AuthSession target, String label, ValueCallback2 callback, boolean primary, boolean secondary, Action primaryAction, Action secondaryAction, Modifier modifier, int i) {
        this.kind = 0;
        this.target = target;
        this.label = label;
        this.callback = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.modifier = modifier;
    }

    /**
     * Builds kind 1 with label first and the extra Action stored in callback. ServerFileRow later
     * receives the values in this same order.
     */
    public SupportContentLambda(String label, FileItem file, boolean primary, boolean secondary, Action primaryAction, Action secondaryAction, Action extra, Modifier modifier, int i) {
        this.kind = 1;
        this.label = label;
        this.target = file;
        this.primary = primary;
        this.secondary = secondary;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.callback = extra;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                AuthSession any = (AuthSession) this.target;
                ValueCallback2 textualItems = (ValueCallback2) this.callback;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 0 derives its flags from 100666369 and kind 1 from 1. Neither branch uses
                // the caller's changed value beyond the Integer cast.
                int extra = ComposeHelpers.updateChangedFlags(100666369);
                TicketComponents.ReplyComposer(any,
                        this.label,
                        textualItems,
                        this.primary,
                        this.secondary,
                        this.primaryAction,
                        this.secondaryAction,
                        this.modifier,
                        composer2,
                        extra);
                break;
            }
            default: {
                FileItem file = (FileItem) this.target;
                Action extraAction = (Action) this.callback;
                Composer composer2p = (Composer) composer;
                ((Integer) changed).getClass();
                int extra = ComposeHelpers.updateChangedFlags(1);

                BrowserScreens.ServerFileRow(
                        label,
                        file,
                        primary,
                        secondary,
                        primaryAction,
                        secondaryAction,
                        extraAction,
                        modifier,
                        composer2p, extra);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
