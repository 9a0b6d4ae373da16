/*
 * Three message list filters; getEntries returns an entries list built once from values() at class
 * load.
 */
package app.mail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageFilter {
    ALL,
    UNREAD,
    STARRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
