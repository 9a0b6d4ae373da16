package app.settings;

import androidx.compose.animation.core.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Compose animation-core's frame callback of a Transition: runs one frame at the given duration scale. */
public final class i1_2 implements Function1<Long, Unit> {
    private final Transition<?> transition;
    private final float scale;

    public i1_2(Transition<?> transition, float scale) {
        this.transition = transition;
        this.scale = scale;
    }

    @Override
    public Unit invoke(Long frameTimeNanos) {
        transition.onFrame$animation_core(frameTimeNanos, scale);
        return Unit.INSTANCE;
    }
}
