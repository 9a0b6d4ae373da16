/*
 * Immutable value holding three int color channels, with equality over all three and a string in
 * the form RGB(r=.., g=.., b=..). No range is enforced, so values outside 0..255 are stored as
 * given.
 */
package app.avatar;

import builder.BuilderUtil;
import camera.ToStringHelper;

public final class RgbColor {
    public final int red;
    public final int green;
    public final int blue;

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RgbColor)) {
            return false;
        }
        RgbColor rgbColor = (RgbColor) obj;
        if (this.red != rgbColor.red) {
            return false;
        }
        if (this.green != rgbColor.green) {
            return false;
        }
        return this.blue == rgbColor.blue;
    }

    @Override
    public final int hashCode() {
        // Folds red, then green, then adds blue, so two colors that are equal by equals always
        // produce the same hash.
        return Integer.hashCode(this.blue) + BuilderUtil.hashCombine(this.green, Integer.hashCode(this.red) * 31, 31);
    }

    @Override
    public final String toString() {
        return ToStringHelper.append(ToStringHelper.start("RGB(r=", this.red, ", g=", this.green, ", b="), this.blue, ")");
    }
}
