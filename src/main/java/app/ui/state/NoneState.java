/*
 * Singleton None case of SiteEntry: every NoneState equals every other, hashes to one fixed
 * constant and prints as None.
 */
package app.ui.state;

public final class NoneState extends SiteEntry {
    public static final NoneState INSTANCE = new NoneState();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof NoneState;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1825203249;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
