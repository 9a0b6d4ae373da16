package app.compat;

/**
 * The back-press dispatcher a ComponentOwner exposes (AndroidX Activity's OnBackPressedDispatcher,
 * which is final, so a handle type here); no member is called on it.
 */
public interface TaskScreenRecomposeLambda {
}
