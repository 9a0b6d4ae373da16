/*
 * Three-constant enum (TO, CC, BCC) exposing an entries list built once from values().
 */
package app.mail;


import enums.EnumEntries;

public enum RecipientType {
    TO, CC, BCC;

    private static final EnumEntries ENTRIES = new EnumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
