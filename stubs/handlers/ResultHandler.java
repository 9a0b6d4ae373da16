package handlers;

/** A no-argument callback under an invented name (its library type is not shown by the code). */
public interface ResultHandler {
    void markShown();
}
