/*
 * Wraps the arguments of BrowserScreens.settingsDialog in a two-argument function that a Composer
 * drives. Mode 0 and every other mode make the same call, so the result does not depend on mode.
 */
package app.files;

import androidx.compose.runtime.Composer;

import dm.a_2;
import dm.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.q_2;

public final class FilesComposableWrapper implements Function2 {
    public final a_2 content;
    public final int changed;
    public final Function2 owner;
    public final boolean visible;
    public final FilesUserConfig state;
    public final c_2 callback;
    public final int mode;

    public FilesComposableWrapper(boolean z, FilesUserConfig filesUserConfig, a_2 action, Function2 function2, c_2 valueCallback, int i, int i2) {
        this.mode = i2;
        this.visible = z;
        this.state = filesUserConfig;
        this.content = action;
        this.owner = function2;
        this.callback = valueCallback;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the lowest bit of changed before q_2.J sees it: changed 6
                // becomes 7, while 7 stays 7.
                int iUpdateChangedFlags = q_2.J(this.changed | 1);
                BrowserScreens.settingsDialog(this.visible, this.state, this.content, this.owner, this.callback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags2 = q_2.J(this.changed | 1);
        BrowserScreens.settingsDialog(this.visible, this.state, this.content, this.owner, this.callback, composer2, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
