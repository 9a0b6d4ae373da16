package app.settings;

/**
 * One of the values a ResolvedValue picks between (early, late or fallback); callers only pass it on.
 */
public interface EmptySlots {
}
