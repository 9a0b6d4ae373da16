package t2;

import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Compose runtime CompositionScopedCoroutineScopeCanceller: s is the scope, cancelled when forgotten. */
public final class z_2 implements RememberObserver {
    public final CoroutineScope s;

    public z_2(CoroutineScope scope) {
        this.s = scope;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(s, null);
    }

    @Override
    public void onAbandoned() {
        CoroutineScopeKt.cancel(s, null);
    }
}
