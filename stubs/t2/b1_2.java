package t2;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import kotlin.jvm.functions.Function1;

/** Compose runtime SnapshotMutableLongStateImpl (MutableLongState): w getLongValue, x setLongValue. */
public class b1_2 implements MutableLongState {
    /**
     * Every accessor hands on to this wrapped state; with no toString override, printing gives
     * Object's default text, not the runtime's value text.
     */
    private final MutableLongState state;

    public b1_2(long value) {
        this.state = SnapshotLongStateKt.mutableLongStateOf(value);
    }

    /** For the runtime's own state class, made a subclass by the build (build/bridge.txt). */
    protected b1_2() {
        this.state = null;
    }

    public long w() {
        return getLongValue();
    }

    public void x(long value) {
        setLongValue(value);
    }

    @Override
    public long getLongValue() {
        return state.getLongValue();
    }

    @Override
    public void setLongValue(long value) {
        state.setLongValue(value);
    }

    @Override
    public Long getValue() {
        return getLongValue();
    }

    @Override
    public void setValue(Long value) {
        setLongValue(value);
    }

    @Override
    public Long component1() {
        return state.component1();
    }

    @Override
    public Function1<Long, kotlin.Unit> component2() {
        return state.component2();
    }
}
