/*
 * Wraps one int, fixed at construction, as an immutable value.
 */
package app.database;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int route) {
        this.index = route;
    }
}
