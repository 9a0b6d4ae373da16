package t2;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/** Compose runtime RecomposeScopeImpl as returned by endRestartGroup: d is the restart block (updateScope; the build turns writes of d into updateScope calls, build/bridge.txt). */
public class m1_2 implements ScopeUpdateScope {
    public Function2 d;

    /** updateScope(block) */
    public final void f(Function2 block) {
        updateScope(block);
    }

    @Override
    public void updateScope(Function2 block) {
        this.d = block;
    }

    /** release(): the build makes RecomposeScopeImpl a m1_2 (build/bridge.txt), so this hands on to its own release. */
    public final void d() {
        ((androidx.compose.runtime.RecomposeScopeImpl) (Object) this).release();
    }
}
