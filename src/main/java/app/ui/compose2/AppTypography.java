/*
 * Builds one shared text-style set when the class is first loaded. It makes a font family from two
 * Raleway font resources, builds ten TextStyle values with it, and keeps the resulting p2.pa_2
 * object in typography.
 */
package app.ui.compose2;

import on.ChipGroup;

import ru.torvanex.pelrotra.mobile.R;

public abstract class AppTypography {
    public static final p2.pa_2 typography;

    static {
        // Each font resource is paired with a w4.s_2 constant: g0 for the medium file and h0 for
        // the semibold one. Every style below uses one of these same two constants.
        androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(ql.j_2.G(new androidx.compose.ui.text.font.Font[]{
                ChipGroup.font(R.font.raleway_medium, w4.s_2.g0),
                ChipGroup.font(R.font.raleway_semibold, w4.s_2.h0)
        }));

        // The ten styles differ only in their two k0.k.x values and their w4.s_2 constant. style1
        // and style2 are built from identical arguments (24, h0, 28).
        androidx.compose.ui.text.TextStyle style1 = s4.n0_2.n0_2(0L, k0.k.x(24), w4.s_2.h0, fontFamily, 0L, 0, k0.k.x(28), null, 16646105);
        androidx.compose.ui.text.TextStyle style2 = s4.n0_2.n0_2(0L, k0.k.x(24), w4.s_2.h0, fontFamily, 0L, 0, k0.k.x(28), null, 16646105);

        androidx.compose.ui.text.TextStyle style3 = s4.n0_2.n0_2(0L, k0.k.x(16), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(20), null, 16646105);
        androidx.compose.ui.text.TextStyle style4 = s4.n0_2.n0_2(0L, k0.k.x(14), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(20), null, 16646105);
        androidx.compose.ui.text.TextStyle style5 = s4.n0_2.n0_2(0L, k0.k.x(16), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(20), null, 16646105);
        androidx.compose.ui.text.TextStyle style6 = s4.n0_2.n0_2(0L, k0.k.x(14), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(20), null, 16646105);

        androidx.compose.ui.text.TextStyle style7 = s4.n0_2.n0_2(0L, k0.k.x(12), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(16), null, 16646105);
        androidx.compose.ui.text.TextStyle style8 = s4.n0_2.n0_2(0L, k0.k.x(14), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(20), null, 16646105);
        androidx.compose.ui.text.TextStyle style9 = s4.n0_2.n0_2(0L, k0.k.x(12), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(16), null, 16646105);

        androidx.compose.ui.text.TextStyle style10 = s4.n0_2.n0_2(0L, k0.k.x(11), w4.s_2.g0, fontFamily, 0L, 0, k0.k.x(14), null, 16646105);

        // p2.pa_2 receives the styles by position, with 62 after them, so swapping locals here
        // changes which slot gets which style.
        typography = new p2.pa_2(
                style1, style2, style3, style4,
                style5, style6, style7, style8,
                style9, style10, 62
        );
    }
}
