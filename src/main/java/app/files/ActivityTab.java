/*
 * Lists two activity tabs; getEntries returns one object built once from values().
 */
package app.files;

import app.background.f0_2;

import wl.a_2;

public enum ActivityTab {
    Sharing,
    Events;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
