package futures;

/** Guava's FutureCallback under an invented name: onSurfaceReady is onSuccess (the value of the future that completed), onFailure its failure. */
public interface FutureCallback {
    void onSurfaceReady(Object value);

    void onFailure(Throwable t);
}
