/*
 * A ComposableSlot holding the caller's ArrayList itself rather than a copy.
 */
package app.invitation;

import java.util.ArrayList;

public final class SetOption implements ComposableSlot {
    public final ArrayList items;

    public SetOption(ArrayList arrayList) {
        this.items = arrayList;
    }
}
