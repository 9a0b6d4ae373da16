package t2;

import androidx.compose.runtime.RememberObserver;

/** Compose runtime RememberObserver: b onRemembered, e onForgotten, h onAbandoned. */
public interface t1_2 extends RememberObserver {
    void b();

    void e();

    void h();

    @Override
    default void onRemembered() {
        b();
    }

    @Override
    default void onForgotten() {
        e();
    }

    @Override
    default void onAbandoned() {
        h();
    }
}
