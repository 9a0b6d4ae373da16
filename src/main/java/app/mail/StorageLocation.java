/*
 * Two storage locations, local and cloud; getEntries returns an entries list built once from
 * values().
 */
package app.mail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StorageLocation {
    LOCAL,
    CLOUD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
