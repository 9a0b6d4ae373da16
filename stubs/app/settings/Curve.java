package app.settings;

/** Compose animation-core FiniteAnimationSpec under the name CurveSampler uses; asAnimator is its vectorize over a PrefKey. */
public interface Curve {
    Animator asAnimator(PrefKey key);
}
