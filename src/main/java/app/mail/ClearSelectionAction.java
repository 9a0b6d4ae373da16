/*
 * Click callback for one entry of an indexed list. When selectedIndex currently holds this entry's
 * index, it empties both text holders and stores -1 as the selected index; in every case it then
 * reports the index to onSelect.
 */
package app.mail;

import kotlin.Unit;

public final class ClearSelectionAction implements dm.a_2 {

    public final int index;

    public final dm.c_2 onSelect;

    public final t2.a1_2 selectedIndex;

    public final t2.u0_2 primaryText;

    public final t2.u0_2 secondaryText;

    public ClearSelectionAction(int index, dm.c_2 onSelect, t2.a1_2 selectedIndex, t2.u0_2 primaryText, t2.u0_2 secondaryText) {
        this.index = index;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object a() {
        int i = this.index;
        t2.a1_2 intState = this.selectedIndex;
        // Reset the inputs when this entry is the currently selected one.
        if (intState.w() == i) {
            this.primaryText.setValue("");
            this.secondaryText.setValue("");
            // For a non-negative index, a repeated call finds no match here, so it skips the reset
            // and only calls onSelect.
            intState.x(-1);
        }
        this.onSelect.invoke(Integer.valueOf(i));
        return Unit.INSTANCE;
    }
}
