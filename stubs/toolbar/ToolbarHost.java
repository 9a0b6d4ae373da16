package toolbar;

import android.view.ActionMode;

import selection.SelectionController;

/** Stand-in for a Compose UI text toolbar under an invented name: its state observer and the action mode it shows. */
public class ToolbarHost {
    public final SelectionController controller;
    public ActionMode actionMode;

    public ToolbarHost(SelectionController controller) {
        this.controller = controller;
    }
}
