package t2;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Merged class: the snapshot mutation policies (Z structural, e0 referential) and the Composer's Empty marker. */
public final class e_2 implements j2_2<Object>, EmptyComposerKey {
    public static final e_2 Z = new e_2(SnapshotStateKt.structuralEqualityPolicy());
    public static final e_2 e0 = new e_2(SnapshotStateKt.referentialEqualityPolicy());

    private final SnapshotMutationPolicy<Object> policy;

    e_2(SnapshotMutationPolicy<Object> policy) {
        this.policy = policy;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return policy.equivalent(a, b);
    }

    @Override
    public Object merge(Object previous, Object current, Object applied) {
        return policy.merge(previous, current, applied);
    }

    @Override
    public String toString() {
        return policy == null ? "Empty" : policy.toString();
    }
}
