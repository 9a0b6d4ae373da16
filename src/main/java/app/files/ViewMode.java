/*
 * Two layouts, List and Grid; getEntries returns one object built from values().
 */
package app.files;

import app.background.f0_2;

import wl.a_2;

public enum ViewMode {
    List,
    Grid;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
