/*
 * Two conversation kinds, one-to-one and group, with one shared entries holder.
 */
package app.talk;

public enum ConversationType {
    ONE_TO_ONE,
    GROUP;

    private static final wl.a_2 entries = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return entries;
    }
}
