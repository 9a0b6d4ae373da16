/*
 * Two sections, Details then Notes, with an entries list that is built once from values() and
 * shared.
 */
package app.screens;


public enum DetailSection {
    Details,
    Notes;

    private static final wl.a_2 $ENTRIES = new wl.a_2(values());

    public static wl.a_2 getEntries() {
        return $ENTRIES;
    }
}
