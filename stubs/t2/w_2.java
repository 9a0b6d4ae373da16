package t2;

/**
 * Compose runtime ControlledComposition (the runtime's CompositionImpl, made one by the bridge step):
 * A is recordWriteOf, z is recordReadOf.
 */
public interface w_2 extends androidx.compose.runtime.ControlledComposition {
    default void A(Object value) {
        recordWriteOf(value);
    }

    default void z(Object value) {
        recordReadOf(value);
    }
}
