/*
 * A ComposableSlot carrying the ArrayList passed in, stored without copying.
 */
package app.invitation;

import java.util.ArrayList;

public final class ListOption implements ComposableSlot {
    public final ArrayList items;

    public ListOption(ArrayList arrayList) {
        this.items = arrayList;
    }
}
