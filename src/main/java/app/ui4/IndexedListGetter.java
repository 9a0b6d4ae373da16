/*
 * Wraps a List with a variant number as a one-argument function that reads the element at an index
 * and returns null. All eight switch branches do the same work, so variant never changes the
 * outcome.
 */
package app.ui4;

import dm.Function1;

import java.util.List;

public final class IndexedListGetter implements Function1 {
    public final int variant;
    public final List list;

    /**
     * Any int is accepted. Values of 7 and above, and negatives, take the default branch, which
     * reads the list like the others.
     */
    public IndexedListGetter(int variant, List list) {
        this.variant = variant;
        this.list = list;
    }

    // Every variant only reads the element at the given index; the result is not used.
    @Override // dm.Function1
    public final Object invoke(Object index) {
        switch (this.variant) {
            case 0: {
                // The index must be a Number, or a ClassCastException is thrown. A value outside 0
                // to size minus 1 makes List.get throw IndexOutOfBoundsException; for example,
                // index 3 on a three-element list.
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
            case 1: {
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
            case 2: {
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
            case 3: {
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
            case 4: {
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
            case 5: {
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
            case 6: {
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
            default: {
                int intValue = ((Number) index).intValue();
                this.list.get(intValue);
                break;
            }
        }
        return null;
    }
}
