/*
 * Carries the arguments for showServerSheet so the call can be passed around as a two-argument
 * composable lambda. invoke casts its first argument to Composer and unboxes the second without
 * using it. It then forwards selected, title, slotsRow and both callbacks, together with a fixed
 * changed value run through q_2.J. Both classId branches are identical.
 */
package app.files;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dm.a_2;
import dm.c_2;

import n3.b_2;

import t2.q_2;

public final class ItemContent implements Function2 {
    public final int classId;
    public final a_2 onClick;
    public final c_2 onLongClick;
    public final boolean selected;
    public final b_2 slotsRow;
    public final String title;

    public ItemContent(boolean z, String str, b_2 slotsRow, a_2 action, c_2 callback, int i, int i2) {
        this.classId = i2;
        this.selected = z;
        this.title = str;
        this.slotsRow = slotsRow;
        this.onClick = action;
        this.onLongClick = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed value is the same constant every time; it does not depend on the
                // caller's int.
                int updatedFlags = q_2.J(3073);
                BrowserScreens.showServerSheet(this.selected, this.title, this.slotsRow, this.onClick, this.onLongClick, composer, updatedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = q_2.J(3073);
                BrowserScreens.showServerSheet(this.selected, this.title, this.slotsRow, this.onClick, this.onLongClick, composer2, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
