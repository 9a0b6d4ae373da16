/*
 * Connects an ActionModeHandler to Android's floating action mode callbacks. Building the menu
 * goes to populateMenu, the anchor rectangle comes from contentRect, and ending the mode closes
 * the handler's session.
 */
package app.ui5;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 implements ActionMode.Callback {
    public final ActionModeHandler delegate;

    public ActionModeCallbackWrapper(ActionModeHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false reports every item click as not handled by this callback.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.delegate.populateMenu(menu);
        // An empty menu returns false, and Android then cancels the action mode instead of showing
        // an empty bar.
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.delegate.session.close();
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        n3.b_2 bounds = (n3.b_2) this.delegate.contentRect.a();
        // Rect.set takes left, top, right and bottom, so a through d are rounded to whole pixels
        // and stored in that order.
        rect.set(Math.round(bounds.a), Math.round(bounds.b), Math.round(bounds.c), Math.round(bounds.d));
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.populateMenu(menu);
    }
}
