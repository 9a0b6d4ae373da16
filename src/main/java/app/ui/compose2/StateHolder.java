/*
 * Holds one StateList, created together with the holder.
 */
package app.ui.compose2;

import lists.StateList;

public final class StateHolder {
    public final StateList list = new StateList();

}
