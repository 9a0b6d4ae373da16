package app.mail;

import app.background.DavUtils;

import enums.EnumEntries;

public enum RecipientType {
    TO, CC, BCC;

    private static final EnumEntries ENTRIES = DavUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
