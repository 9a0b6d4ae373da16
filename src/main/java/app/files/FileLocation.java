package app.files;

import app.background.f0_2;

import wl.a_2;

/**
 * Both switch holders number these 1 to 4 in declaration order, AllFiles first.
 */
public enum FileLocation {
    AllFiles,
    Personal,
    Recent,
    Favorites;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
