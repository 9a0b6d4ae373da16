package k1;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The compiled foundation composables that o_2 calls with its caller's composer. */
final class FoundationComposables {
    private FoundationComposables() {}

    static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    static void canvas(Modifier modifier, Function1<DrawScope, Unit> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
                      ContentScale contentScale, float alpha, Composer composer, int changed) {
        // With no alignment, the alpha argument is ignored: the mask makes Image use its defaults,
        // centered alignment and full opacity, and no color filter.
        if (alignment == null) {
            ImageKt.Image(painter, contentDescription, modifier, null, contentScale, 0f, null, composer, changed, 8 | 32 | 64);
        } else {
            ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, 64);
        }
    }
}
