package app.ui5;

import android.view.Menu;

/**
 * Foundation's text toolbar handler for a floating action mode (Compose 1.8 context menu, newer than
 * the Compose served here): the menu session, the content bounds (an n3.b_2) and the menu filler.
 */
public abstract class ActionModeHandler {
    public final b2.g_2 session;
    public final dm.a_2 contentRect;

    protected ActionModeHandler(b2.g_2 session, dm.a_2 contentRect) {
        this.session = session;
        this.contentRect = contentRect;
    }

    /** Fills the menu; true when it holds an item. */
    public abstract boolean populateMenu(Menu menu);
}
