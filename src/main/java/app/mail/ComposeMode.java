/*
 * Four compose modes; getEntries returns an entries list built once from values() at class load.
 */
package app.mail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComposeMode {
    NEW,
    REPLY,
    REPLY_ALL,
    FORWARD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
