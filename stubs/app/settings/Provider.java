package app.settings;

/**
 * Compose animation's AnimationSpec under the name the code uses; its finite kind is app.settings.Resolver
 * (resolve = vectorize over a PrefKey, the TwoWayConverter). No caller reaches a member of its own.
 */
public interface Provider {
}
