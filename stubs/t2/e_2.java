package t2;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Merged class: the snapshot mutation policies (Z structural, e0 referential) and the Composer's Empty marker
 * (the runtime's Empty object is made a subclass of this one, build/bridge.txt, so slots compare equal to l.a).
 */
public class e_2 implements j2_2<Object>, EmptyComposerKey {
    public static final e_2 Z = new e_2();
    public static final e_2 e0 = new e_2();

    /** Also the super constructor of Composer.Empty; no instance fields, so Empty runs no half-set state. */
    protected e_2() {
    }

    private SnapshotMutationPolicy<Object> policy() {
        return this == e0 ? SnapshotStateKt.referentialEqualityPolicy() : SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return policy().equivalent(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return policy().merge(previous, current, applied);
    }

    @Override
    public String toString() {
        return policy().toString();
    }
}
