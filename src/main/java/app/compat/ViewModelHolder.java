/*
 * Holds one mutable t1_2 reference in the public store field.
 */
package app.compat;

import androidx.lifecycle.t1_2;

public final class ViewModelHolder {
    public t1_2 store;
}
