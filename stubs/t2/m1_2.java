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

    /** release(): stand-in, the scope (RecomposeScopeImpl is internal) drops its restart block and is not restarted again. */
    public final void d() {
        this.d = null;
    }
}
