/*
 * Lists eleven per-file actions from Favorite to Delete; getEntries returns the single object made
 * from values() when the enum loads.
 */
package app.files;

import app.background.f0_2;

import wl.a_2;

public enum FileAction {
    Favorite,
    Details,
    Sharing,
    Tags,
    Rename,
    MoveCopy,
    Reminder,
    OpenLocally,
    Download,
    Archive,
    Delete;

    private static final a_2 $ENTRIES = f0_2.o(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
