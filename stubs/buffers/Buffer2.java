package buffers;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Compose animation-core's lambda class under its R8 name; kind 12 is LinearEasing (Palette), the only kind built. */
public final class Buffer2 implements Easing {
    public Buffer2(int kind) {
        if (kind != 12) {
            throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public float transform(float fraction) {
        return EasingKt.getLinearEasing().transform(fraction);
    }
}
