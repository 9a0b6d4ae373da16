package t2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.jvm.functions.Function1;

/** Compose runtime SnapshotMutableIntStateImpl (MutableIntState): w getIntValue, x setIntValue. */
public class a1_2 implements MutableIntState {
    /**
     * Every accessor hands on to this wrapped state; with no toString override, printing gives
     * Object's default text, not the runtime's value text.
     */
    private final MutableIntState state;

    public a1_2(int value) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** For the runtime's own state class, made a subclass by the build (build/bridge.txt). */
    protected a1_2() {
        this.state = null;
    }

    public int w() {
        return getIntValue();
    }

    public void x(int value) {
        setIntValue(value);
    }

    @Override
    public int getIntValue() {
        return state.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        state.setIntValue(value);
    }

    @Override
    public Integer getValue() {
        return getIntValue();
    }

    @Override
    public void setValue(Integer value) {
        setIntValue(value);
    }

    @Override
    public Integer component1() {
        return state.component1();
    }

    @Override
    public Function1<Integer, kotlin.Unit> component2() {
        return state.component2();
    }
}
