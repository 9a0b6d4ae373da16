/*
 * Binds a view model and a file item, so a() toggles that item's selection by its relativePath and
 * returns Unit. Both classId branches run the same call.
 */
package app.files;

import dm.a_2;

import kotlin.Unit;

public final class NameSetAction implements a_2 {
    public final int classId;
    public final FileItem item;
    public final FilesViewModel viewModel;

    public NameSetAction(FilesViewModel filesViewModel, FileItem fileItem, int i) {
        this.classId = i;
        this.viewModel = filesViewModel;
        this.item = fileItem;
    }

    @Override // dm.a_2
    public final Object a() {
        switch (this.classId) {
            case 0:
                // relativePath is read when a() runs, not at construction, because only the item
                // reference is stored.
                this.viewModel.toggleSelection(this.item.relativePath);
                return Unit.INSTANCE;
            default:
                this.viewModel.toggleSelection(this.item.relativePath);
                return Unit.INSTANCE;
        }
    }
}
