package t2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/** Compose runtime SnapshotMutableStateImpl(value, policy), handing on to mutableStateOf. */
public class d1_2 implements f3.p_2<Object> {
    private final SnapshotMutationPolicy<Object> policy;
    private final MutableState<Object> state;

    public d1_2(Object value, SnapshotMutationPolicy<Object> policy) {
        this.policy = policy;
        this.state = SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** For the runtime's own state class, made a subclass by the build (build/bridge.txt). */
    protected d1_2() {
        this.policy = null;
        this.state = null;
    }

    /** getPolicy */
    public SnapshotMutationPolicy<Object> i() {
        return getPolicy();
    }

    /** SnapshotMutableState.getPolicy, which the runtime's state class overrides */
    public SnapshotMutationPolicy<Object> getPolicy() {
        return policy;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return state.component2();
    }

    @Override
    public String toString() {
        return state.toString();
    }
}
