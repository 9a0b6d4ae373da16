/*
 * Three sort keys, Name, Type and Modified; getEntries returns one stored object.
 */
package app.files;

import app.background.f0_2;

import wl.a_2;

public enum SortColumn {
    Name,
    Type,
    Modified;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
