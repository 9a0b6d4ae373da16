package t2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime ComposerImpl: the code casts its Composer to this type. Each short-named member hands
 * on to the Composer member it stands for. S mirrors inserting and T the compound key hash: the build
 * (build/bridge.txt) makes the runtime's ComposerImpl a subclass and turns reads of S and T into calls.
 */
public abstract class p_2 implements Composer {
    public boolean S;
    public long T;
    /** Stand-ins for ComposerImpl's private change list writer, insert table and provider updates (not bridged: null). */
    public ChangeListWriter M;
    public a2_2 G;
    public Object o;
    public Object v;
    /** Stand-ins for ComposerImpl's private node count of the current group, reusing flag, reusing group and invalidations (not bridged). */
    public int l_2;
    public boolean y;
    public int z = -1;
    public java.util.List<Object> s = new java.util.ArrayList<>();

    /** Stand-in for the Compose runtime's ComposerChangeListWriter (internal): b the change list, e the implicit root start. */
    public static final class ChangeListWriter {
        public u2.a_2 b;
        public boolean e;

        /** pushPendingUpsAndDowns-style flush before an operation; the stand-in has none pending. */
        public void d(boolean useParentSlot) {
        }
    }

    /** skipping */
    public final boolean F() {
        return getSkipping();
    }

    /** startReusableGroup(207, dataKey): the group of a reusable content host (ReusableContentHost's key) */
    public final void f0(Object dataKey) {
        startReusableGroup(207, dataKey);
    }

    /** skipReaderToGroupEnd (private there): deactivateToEndGroup(false) does only that outside inserting */
    public final void V() {
        deactivateToEndGroup(false);
    }

    /** skipToGroupEnd */
    public final void W() {
        skipToGroupEnd();
    }

    /** rememberedValue */
    public final Object Q() {
        return rememberedValue();
    }

    /** updateRememberedValue */
    public final void n0(Object value) {
        updateRememberedValue(value);
    }

    /** changed(Any?) */
    public final boolean f(Object value) {
        return changed(value);
    }

    /** changedInstance */
    public final boolean h(Object value) {
        return changedInstance(value);
    }

    /** changed(Boolean) */
    public final boolean g(boolean value) {
        return changed(value);
    }

    /** changed(Int) */
    public final boolean d(int value) {
        return changed(value);
    }

    /** changed(Long) */
    public final boolean e(long value) {
        return changed(value);
    }

    /** consume */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object j(CompositionLocal key) {
        return consume(key);
    }

    /** startReplaceGroup */
    public final void d0(int key) {
        startReplaceGroup(key);
    }

    /** startReplaceableGroup */
    public final void c0(int key) {
        startReplaceableGroup(key);
    }

    /** endReplaceableGroup */
    public final void s() {
        endReplaceableGroup();
    }

    /** end(isNode): endNode for a node group, endReplaceGroup otherwise */
    public final void p(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    /** startRestartGroup */
    public final p_2 e0(int key) {
        return (p_2) startRestartGroup(key);
    }

    /** shouldExecute(parametersChanged, flags) */
    public final boolean T(int flags, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }

    /** startNode */
    public final void g0() {
        startNode();
    }

    /** useNode */
    public final void q0() {
        useNode();
    }

    /** createNode */
    public final void k(Function0 factory) {
        createNode(factory);
    }

    /** currentCompositionLocalMap */
    public final i1_2 l() {
        final CompositionLocalMap map = getCurrentCompositionLocalMap();
        if (map instanceof i1_2) {
            return (i1_2) map;
        }
        return new i1_2() {
            @Override
            public <V> V get(CompositionLocal<V> key) {
                return map.get(key);
            }
        };
    }

    /** endRestartGroup; the returned scope's d is handed to updateScope */
    public final m1_2 t() {
        final ScopeUpdateScope scope = endRestartGroup();
        if (scope == null) {
            return null;
        }
        if (scope instanceof m1_2) {
            return (m1_2) scope;
        }
        return new m1_2() {
            @Override
            public void updateScope(Function2 block) {
                super.updateScope(block);
                scope.updateScope(block);
            }
        };
    }
}
