/*
 * Two-constant enum (ATTACHMENT, SHARE_LINK) exposing an entries list built once from values().
 */
package app.mail;


import enums.EnumEntries;

public enum ShareType {
    ATTACHMENT, SHARE_LINK;

    private static final EnumEntries ENTRIES = new EnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
