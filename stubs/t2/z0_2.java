package t2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import kotlin.jvm.functions.Function1;

/** Compose runtime SnapshotMutableFloatStateImpl (MutableFloatState): w getFloatValue, x setFloatValue. */
public class z0_2 implements MutableFloatState {
    private final MutableFloatState state;

    public z0_2(float value) {
        this.state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** For the runtime's own state class, made a subclass by the build (build/bridge.txt). */
    protected z0_2() {
        // This constructor leaves state null, so any accessor a subclass does not override throws
        // NullPointerException, unlike the runtime's class, which always holds a value.
        this.state = null;
    }

    public float w() {
        return getFloatValue();
    }

    public void x(float value) {
        setFloatValue(value);
    }

    @Override
    public float getFloatValue() {
        return state.getFloatValue();
    }

    @Override
    public void setFloatValue(float value) {
        state.setFloatValue(value);
    }

    @Override
    public Float getValue() {
        return getFloatValue();
    }

    @Override
    public void setValue(Float value) {
        setFloatValue(value);
    }

    @Override
    public Float component1() {
        return state.component1();
    }

    @Override
    public Function1<Float, kotlin.Unit> component2() {
        return state.component2();
    }
}
