/*
 * Evaluates a curve from three float arguments and a long key built from them, and offers itself
 * as an animator through an adapter.
 */
package app.settings;

import ui.input.InterpolatorAdapter;

public interface CurveSampler extends Curve {

    @Override
    default Animator asAnimator(PrefKey key) {
        return new InterpolatorAdapter(this);
    }

    float evaluate(long key, float arg0, float arg1, float arg2);

    default float lookup(float arg0, float arg1, float arg2) {
        // The key comes from packKey applied to the same three arguments.
        return evaluate(packKey(arg0, arg1, arg2), arg0, arg1, arg2);
    }

    long packKey(float arg0, float arg1, float arg2);

    float evaluateRate(long key, float arg0, float arg1, float arg2);
}
