/*
 * Captures the arguments of ComposeScreens.EditorScreen so the editor can be replayed as a
 * Function2 of a composer and an Integer. invoke checks changedArg's type, forces bit 0 of the
 * stored changed value, passes it through t2.q_2.J and calls EditorScreen with the captured values
 * in constructor order.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final AuthSession session;
    public final Modifier modifier;
    /**
     * selectedId and highlightedId are both boxed Integers; passing them in swapped order would
     * compile but swap their roles.
     */
    public final Integer selectedId;
    public final Integer highlightedId;
    /**
     * Primitive int forwarded unchanged; this class neither bounds nor checks it.
     */
    public final int pageSize;
    public final boolean expanded;
    public final dm.c_2 onExpandedChange;
    public final boolean editing;
    public final dm.c_2 onTextChange;
    public final dm.a_2 onSend;
    public final dm.c_2 onAttach;
    public final dm.a_2 onClose;
    public final int changed;

    public ToolbarLambda(AuthSession session, Modifier modifier, Integer selectedId, Integer highlightedId,
            int pageSize, boolean expanded, dm.c_2 onExpandedChange, boolean editing, dm.c_2 onTextChange,
            dm.a_2 onSend, dm.c_2 onAttach, dm.a_2 onClose, int changed) {
        this.session = session;
        this.modifier = modifier;
        this.selectedId = selectedId;
        this.highlightedId = highlightedId;
        this.pageSize = pageSize;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.editing = editing;
        this.onTextChange = onTextChange;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // E.g. changed 2 becomes 3 before J; changedArg's own number never reaches the screen.
        int flags = t2.q_2.J(this.changed | 1);
        ComposeScreens.EditorScreen(this.session, this.modifier, this.selectedId, this.highlightedId, this.pageSize,
                this.expanded, this.onExpandedChange, this.editing, this.onTextChange, this.onSend, this.onAttach,
                this.onClose, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
