package app.settings;

/** Compose animation-core VectorizedFiniteAnimationSpec under the name CurveSampler uses. */
public interface Animator {
}
