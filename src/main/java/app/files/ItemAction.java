/*
 * Names six item actions and exposes $ENTRIES, built once from values().
 */
package app.files;

public enum ItemAction {
    Favorite,
    Download,
    Delete,
    Share,
    MassDownload,
    Rename;

    private static final wl.a_2 $ENTRIES = ba.f0_2.o(values());

    public static wl.a_2 getEntries() {
        return $ENTRIES;
    }
}
