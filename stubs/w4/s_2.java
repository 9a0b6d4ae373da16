package w4;

import androidx.compose.ui.text.font.FontWeight;

/** Compose ui-text FontWeight.Companion constants. */
public final class s_2 {
    /** W400 */
    public static final FontWeight X = FontWeight.Companion.getW400();
    /** W500 */
    public static final FontWeight Y = FontWeight.Companion.getW500();
    /** W600, the weight from which bold is synthesized */
    public static final FontWeight Z = FontWeight.Companion.getW600();
    /** Normal */
    public static final FontWeight f0 = FontWeight.Companion.getNormal();
    /** Medium */
    public static final FontWeight g0 = FontWeight.Companion.getMedium();
    /** SemiBold */
    public static final FontWeight h0 = FontWeight.Companion.getSemiBold();
    /** Bold */
    public static final FontWeight i0 = FontWeight.Companion.getBold();

    private s_2() {
    }
}
