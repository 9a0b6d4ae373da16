package app.screens;

import app.background.DavUtils;

public enum DetailSection {
    Details,
    Notes;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final wl.a_2 $ENTRIES = DavUtils.enumEntries(values());

    public static wl.a_2 getEntries() {
        return $ENTRIES;
    }
}
