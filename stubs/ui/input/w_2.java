package ui.input;

import androidx.compose.ui.input.pointer.PointerInputChange;

/**
 * Compose ui PointerInputChange under its R8 name: a is consume(). The build (build/bridge.txt) makes the
 * real change one.
 */
public interface w_2 {
    default void a() {
        ((PointerInputChange) (Object) this).consume();
    }
}
