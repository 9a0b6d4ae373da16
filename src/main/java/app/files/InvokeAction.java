/*
 * Binds a file item to a callback, so calling a() with no arguments runs the callback on that item
 * and returns Unit. Both classId branches do the same thing.
 */
package app.files;

import dm.a_2;
import dm.c_2;

import kotlin.Unit;

public final class InvokeAction implements a_2 {
    public final int classId;
    public final c_2 callback;
    public final FileItem item;

    public InvokeAction(c_2 callback, FileItem fileItem, int i) {
        this.classId = i;
        this.callback = callback;
        this.item = fileItem;
    }

    @Override // dm.a_2
    public final Object a() {
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
