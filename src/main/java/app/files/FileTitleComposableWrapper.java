/*
 * Adapts a stored set of sheet arguments to a two-argument function that renders
 * BrowserScreens.createSheet with the Composer it receives. Both switch branches do the same
 * thing, so mode has no effect on the result.
 */
package app.files;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dm.a_2;
import dm.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.q_2;

public final class FileTitleComposableWrapper implements Function2 {
    public final int mode;
    public final boolean owner;
    public final Modifier state;
    public final c_2 callback;
    public final String title;
    public final a_2 action;
    public final float width;
    public FileTitleComposableWrapper(String str, boolean z, a_2 action, c_2 valueCallback, Modifier modifier, float f, int i, int i2) {
        this.mode = i2;
        this.title = str;
        this.owner = z;
        this.action = action;
        this.callback = valueCallback;
        this.state = modifier;
        this.width = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flag value is the same on every call, taken from 385 through q_2.J and not
                // from any field.
                int iUpdateChangedFlags = q_2.J(385);
                BrowserScreens.createSheet(this.title, this.owner, this.action, this.callback, this.state, this.width, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = q_2.J(385);
                BrowserScreens.createSheet(this.title, this.owner, this.action, this.callback, this.state, this.width, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
