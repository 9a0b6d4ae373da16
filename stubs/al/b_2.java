package al;

import io.reactivex.internal.functions.Functions;
import java.util.concurrent.Callable;

/** RxJava Functions.justCallable(value) under its R8 name (the code builds it with kind 0). */
public final class b_2 implements Callable<Object> {
    private final Callable<Object> callable;

    public b_2(int kind, Object value) {
        this.callable = Functions.justCallable(value);
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }
}
