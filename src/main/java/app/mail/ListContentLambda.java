/*
 * Holds every argument of MailUi.ThreadGroup so the call can be replayed later as a Function2 of a
 * composer and an Integer. invoke casts the composer and forces changedArg to be an Integer, so a
 * null or another type throws. It then sets the lowest bit of the stored changed value, passes the
 * result through t2.q_2.J and calls ThreadGroup with the captured values.
 */
package app.mail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    /**
     * Set by the caller but only selects between two identical branches, so it does not change
     * what invoke does.
     */
    public final int variant;
    public final int selectedIndex;
    public final List items;
    public final boolean expanded;
    public final dm.a_2 onToggle;
    public final dm.c_2 onItemClick;
    public final Modifier modifier;
    public final int changed;

    public ListContentLambda(int selectedIndex, List items, boolean expanded, dm.a_2 onToggle, dm.c_2 onItemClick,
            Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both variants recompose the same group.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The OR always sets bit 0, e.g. changed 6 becomes 7 and changed 7 stays 7 before
                // J sees it.
                int flags = t2.q_2.J(this.changed | 1);
                MailUi.ThreadGroup(this.selectedIndex, this.items, this.expanded, this.onToggle, this.onItemClick,
                        this.modifier, composer, flags);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = t2.q_2.J(this.changed | 1);
                MailUi.ThreadGroup(this.selectedIndex, this.items, this.expanded, this.onToggle, this.onItemClick,
                        this.modifier, composer, flags);
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
