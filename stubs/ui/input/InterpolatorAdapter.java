package ui.input;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

import app.settings.Animator;
import app.settings.CurveSampler;

/**
 * Compose animation-core VectorizedFloatAnimationSpec over a CurveSampler (FloatAnimationSpec under the
 * app's names: evaluate = getVelocityFromNanos, packKey = getDurationNanos, evaluateRate = getValueFromNanos,
 * lookup = getEndVelocity).
 */
public final class InterpolatorAdapter implements Animator {
    public final VectorizedFloatAnimationSpec<AnimationVector> spec;

    public InterpolatorAdapter(CurveSampler sampler) {
        this.spec = new VectorizedFloatAnimationSpec<>(new FloatAnimationSpec() {
            @Override
            public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
                return sampler.evaluateRate(playTimeNanos, initialValue, targetValue, initialVelocity);
            }

            @Override
            public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
                return sampler.evaluate(playTimeNanos, initialValue, targetValue, initialVelocity);
            }

            @Override
            public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
                return sampler.packKey(initialValue, targetValue, initialVelocity);
            }

            @Override
            public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
                return sampler.lookup(initialValue, targetValue, initialVelocity);
            }
        });
    }
}
