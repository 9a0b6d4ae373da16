package adapters;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * An RxJava 3 Function that hands its value to the target function (the kind only tells the
 * callers apart). Written in Java so that a null result passes through unchanged to the chain.
 */
public final class FunctionAdapter implements Function<Object, Object> {
    public final int kind;
    public final Object target;

    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        return ((Function1<Object, Object>) target).invoke(value);
    }
}
