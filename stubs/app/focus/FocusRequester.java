package app.focus;

/** Compose's FocusRequester under a readable name (the date input's field focus). */
public interface FocusRequester {
}
