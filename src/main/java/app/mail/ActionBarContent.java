/*
 * Packages every argument of a message-card composable call so the call can be replayed later as a
 * two-argument function. invoke casts its first argument to Composer, calls
 * ComposeScreens.MessageCard with the stored account, message, expansion and selection flags,
 * handler, modifier and onAction, and returns Unit. The variant field picks a switch branch, but
 * every branch, the default included, makes the same call, so the output does not depend on it.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {

    public final int variant;

    public final AuthSession account;

    public final MailMessageDetail message;

    public final boolean expanded;

    public final fn.e0_2 eventHandler;

    public final Modifier modifier;

    public final boolean selectionMode;

    public final boolean selected;

    public final dm.c_2 onAction;

    /**
     * Caller-supplied flags; each invoke ORs in bit 1 before passing the result through t2.q_2.J,
     * and the field itself is final, so repeated invokes send the same value.
     */
    public final int changed;

    public ActionBarContent(AuthSession account, MailMessageDetail message, boolean expanded, fn.e0_2 eventHandler, Modifier modifier, boolean selectionMode, boolean selected, dm.c_2 onAction, int changed, int variant) {
        this.variant = variant;
        this.account = account;
        this.message = message;
        this.expanded = expanded;
        this.eventHandler = eventHandler;
        this.modifier = modifier;
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * The second argument is ignored; a first argument that is not a Composer fails the cast with
     * ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposeScreens.MessageCard(this.account, this.message, this.expanded, this.eventHandler, this.modifier, this.selectionMode, this.selected, this.onAction, (Composer) obj, t2.q_2.J(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ComposeScreens.MessageCard(this.account, this.message, this.expanded, this.eventHandler, this.modifier, this.selectionMode, this.selected, this.onAction, (Composer) obj, t2.q_2.J(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ComposeScreens.MessageCard(this.account, this.message, this.expanded, this.eventHandler, this.modifier, this.selectionMode, this.selected, this.onAction, (Composer) obj, t2.q_2.J(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
