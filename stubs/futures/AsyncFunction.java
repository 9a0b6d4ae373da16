package futures;

/** Guava's/CameraX's AsyncFunction under an invented name: turns an input into a future of the output. */
public interface AsyncFunction<I, O> {
    O apply(I input) throws Exception;
}
