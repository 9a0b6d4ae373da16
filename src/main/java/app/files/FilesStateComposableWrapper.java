/*
 * Binds a FileItem, an action and a callback to BrowserScreens.renameDialog, so the dialog can be
 * run as a two-argument function with a Composer. Both branches of invoke do the same work.
 */
package app.files;

import androidx.compose.runtime.Composer;

import dm.a_2;
import dm.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.q_2;

public final class FilesStateComposableWrapper implements Function2 {
    public final int mode;
    public final a_2 owner;
    public final FileItem item;
    public final c_2 state;
    public FilesStateComposableWrapper(FileItem fileItem, a_2 action, c_2 valueCallback, int i, int i2) {
        this.mode = i2;
        this.item = fileItem;
        this.owner = action;
        this.state = valueCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals first. The field named owner holds the action and the field
        // named state holds the callback, and they are passed in that order.
        int i = this.mode;
        c_2 callback = this.state;
        a_2 action = this.owner;
        FileItem fileItem = this.item;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // 0 | 1 is just 1, so the flags do not vary between calls.
                int iUpdateChangedFlags = q_2.J(0 | 1);
                BrowserScreens.renameDialog(fileItem, action, callback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = q_2.J(0 | 1);
                BrowserScreens.renameDialog(fileItem, action, callback, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
