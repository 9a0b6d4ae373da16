/*
 * Holds one p2.w0_2 value built at class load from AppColors and s2.k constants. It also provides
 * a composable that renders a label with that value and AppTypography.typography.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import s2.k;

import t2.ComposerImpl;
import t2.m1_2;

public abstract class TextStyleDefaults {

    public static final p2.w0_2 defaultTextStyle;

    static {
        androidx.compose.runtime.ProvidableCompositionLocal compositionLocal = p2.x0_2.a;
        // p2.x0_2.e takes the colors by position, followed by 0 and 65520, so their order matters.
        defaultTextStyle = p2.x0_2.e(
            AppColors.surface, AppColors.error, AppColors.primary, AppColors.primaryContainer, k.e, AppColors.onSurface,
            AppColors.error, k.F, k.o, k.R, k.t, k.S, k.u, AppColors.onSecondary,
            AppColors.primaryContainer, AppColors.white2, AppColors.primaryContainer,
            AppColors.background, AppColors.surfaceVariant, AppColors.surface,
            k.f, k.d, AppColors.scrim, o3.r_2.c, AppColors.warning,
            AppColors.primaryContainer, AppColors.tertiary, k.y, k.D, k.J, k.K, k.L, k.M, k.N, k.O, k.P,
            0, 65520
        );
    }

    public static final void defaultLabel(b3.j_2 label, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(695523865);

        // The body runs unless the low two bits of i equal 2 while the composer is skipping. In
        // that case skipToGroupEnd skips the group instead.
        if ((i & 3) != 2 || !composerImpl.getSkipping()) {
            p2.pa_2 typography = AppTypography.typography;

            p2.j4.b(
                defaultTextStyle,
                null,
                typography,
                label,
                composerImpl,
                0x00000D86 /* = 3462 */,
                0x00000002 /* = 2 */
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        m1_2 t2 = composerImpl.endRestartGroup();
        // When endRestartGroup returns an object, its d field receives a ComposeContentLambda2
        // built from the same label and i.
        if (t2 != null) {
            t2.d = new ComposeContentLambda2(label, i, 1);
        }
    }
}
