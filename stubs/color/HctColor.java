package color;

import com.google.android.material.color.utilities.Hct;

/** Material color utilities' Hct under a readable name, with its hue, chroma, tone and ARGB value as fields. */
public final class HctColor {
    public final double hue;
    public final double chroma;
    public final double tone;
    public final int argb;

    private HctColor(Hct hct) {
        this.hue = hct.getHue();
        this.chroma = hct.getChroma();
        this.tone = hct.getTone();
        this.argb = hct.toInt();
    }

    public static HctColor from(double hue, double chroma, double tone) {
        return new HctColor(Hct.from(hue, chroma, tone));
    }
}
