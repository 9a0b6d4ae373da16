/*
 * Two login modes; the entries list is built once from values() at class load.
 */
package app.account;

import app.enums.EnumEntries;

public enum LoginType {
    DirectLogin,
    OneTimeLogin;

    private static final EnumEntries $ENTRIES = new EnumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
