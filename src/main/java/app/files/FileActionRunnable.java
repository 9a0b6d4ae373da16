/*
 * Runs a stored no-argument action and reports a fixed value to a callback; mode picks the value
 * and the order of the two calls. Create-menu modes run the action before reporting. Mode 12
 * reports false before running it, and every other mode runs it and then reports true.
 */
package app.files;

import dm.a_2;
import dm.c_2;

import kotlin.Unit;

public final class FileActionRunnable implements a_2 {
    // 0..11 report a create-menu item, 12 and above report a boolean flag
    public final int mode;
    public final a_2 action;
    public final c_2 callback;
    /**
     * Mode comes from the caller unchecked; any value outside 0 to 12, including negatives, takes
     * the default branch.
     */
    public FileActionRunnable(a_2 action, c_2 valueCallback, int i) {
        this.mode = i;
        this.action = action;
        this.callback = valueCallback;
    }

    @Override
    public final Object a() {
        // Mode n reports the item one place after it in CreateMenuItem order, wrapping at the end:
        // mode 3 gives NewDiagram, ordinal 4, and mode 11 wraps to UploadFiles, ordinal 0.
        switch (this.mode) {
            case 0:
                this.action.a();
                this.callback.invoke(CreateMenuItem.UploadFolders);
                return Unit.INSTANCE;
            case 1:
                this.action.a();
                this.callback.invoke(CreateMenuItem.NewFolder);
                return Unit.INSTANCE;
            case 2:
                this.action.a();
                this.callback.invoke(CreateMenuItem.FileRequest);
                return Unit.INSTANCE;
            case 3:
                this.action.a();
                this.callback.invoke(CreateMenuItem.NewDiagram);
                return Unit.INSTANCE;
            case 4:
                this.action.a();
                this.callback.invoke(CreateMenuItem.NewBoard);
                return Unit.INSTANCE;
            case 5:
                this.action.a();
                this.callback.invoke(CreateMenuItem.NewPresentation);
                return Unit.INSTANCE;
            case 6:
                this.action.a();
                this.callback.invoke(CreateMenuItem.NewSpreadsheet);
                return Unit.INSTANCE;
            case 7:
                this.action.a();
                this.callback.invoke(CreateMenuItem.NewDocument);
                return Unit.INSTANCE;
            case 8:
                this.action.a();
                this.callback.invoke(CreateMenuItem.NewTextFile);
                return Unit.INSTANCE;
            case 9:
                this.action.a();
                this.callback.invoke(CreateMenuItem.TemplateFolder);
                return Unit.INSTANCE;
            case 10:
                this.action.a();
                this.callback.invoke(CreateMenuItem.FolderDescription);
                return Unit.INSTANCE;
            case 11:
                this.action.a();
                this.callback.invoke(CreateMenuItem.UploadFiles);
                return Unit.INSTANCE;
            // Only this case reports before acting, so the callback sees false before the action's
            // effects.
            case 12:
                this.callback.invoke(Boolean.FALSE);
                this.action.a();
                return Unit.INSTANCE;
            default:
                this.action.a();
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the report-false case; the mode is fixed at 12 rather than taken from a parameter.
     */
    public FileActionRunnable(c_2 valueCallback, a_2 action) {
        this.mode = 12;
        this.callback = valueCallback;
        this.action = action;
    }
}
