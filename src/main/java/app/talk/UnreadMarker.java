/*
 * Stateless ChatItem: every UnreadMarker equals every other, so equals, hashCode and toString
 * return fixed values and INSTANCE can stand for all of them.
 */
package app.talk;

public final class UnreadMarker extends ChatItem {
    public static final UnreadMarker INSTANCE = new UnreadMarker();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnreadMarker;
    }

    @Override
    public final int hashCode() {
        return -1463862966;
    }

    @Override
    public final String toString() {
        return "UnreadMarker";
    }
}
