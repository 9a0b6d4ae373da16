package app.files;

import app.background.f0_2;

import wl.a_2;

public enum FileCategory {
    /**
     * IMAGE is the only constant, so its ordinal is always 0.
     */
    IMAGE;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
