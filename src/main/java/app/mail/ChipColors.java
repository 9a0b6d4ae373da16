/*
 * Immutable pair of long color values, background and text, with equality that compares each field
 * through o3.r_2.c and a hash that mixes both.
 */
package app.mail;

public final class ChipColors {
    public final long background;
    public final long text;

    public ChipColors(long background, long text) {
        this.background = background;
        this.text = text;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipColors)) {
            return false;
        }
        ChipColors that = (ChipColors) other;
        if (!o3.r_2.c(background, that.background)) return false;
        if (!o3.r_2.c(text, that.text)) return false;
        return true;
    }

    /**
     * Combines the fields as 31 × hash(background) + hash(text); for background 1 and text 2 that
     * gives 31 + 2 = 33.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        int i = o3.r_2.h;
        return Long.hashCode(text) + ((Long.hashCode(background) * 31));
    }

    @Override // java.lang.Object
    public final String toString() {
        return w.x_2.d(
                "TagChipColors(background=", o3.r_2.i(background),
                ", text=", o3.r_2.i(text), ")"
        );
    }
}
