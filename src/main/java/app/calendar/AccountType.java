package app.calendar;

import app.background.DavUtils;

public enum AccountType {
    PELROTRA,
    GOOGLE;

    /**
     * Built once from values(), so the entries follow declaration order: PELROTRA, then GOOGLE.
     */
    private static final wl.a_2 entries = DavUtils.enumEntries(values());

    public static wl.a_2 getEntries() {
        return entries;
    }
}
