/*
 * Two sort directions, Asc and Desc; getEntries returns a single object built once.
 */
package app.files;

import app.background.f0_2;

import wl.a_2;

public enum SortOrder {
    Asc,
    Desc;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
