package t2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/** Compose runtime SnapshotMutableStateImpl(value, policy), handing on to mutableStateOf. */
public class d1_2<T> implements u0_2<T> {
    private final SnapshotMutationPolicy<T> policy;
    private final MutableState<T> state;

    public d1_2(T value, SnapshotMutationPolicy<T> policy) {
        this.policy = policy;
        this.state = SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** For the runtime's own state class, made a subclass by the build (build/bridge.txt). */
    protected d1_2() {
        this.policy = null;
        this.state = null;
    }

    /** getPolicy */
    public SnapshotMutationPolicy<T> i() {
        return getPolicy();
    }

    /** SnapshotMutableState.getPolicy, which the runtime's state class overrides */
    public SnapshotMutationPolicy<T> getPolicy() {
        return policy;
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    @Override
    public T component1() {
        return state.component1();
    }

    @Override
    public Function1<T, kotlin.Unit> component2() {
        return state.component2();
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
