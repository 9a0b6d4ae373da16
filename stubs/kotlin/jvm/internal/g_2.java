package kotlin.jvm.internal;

import kotlin.Function;

/** FunctionAdapter (Kotlin): an object (such as a SAM wrapper) that stands for a function; b = getFunctionDelegate. */
public interface g_2 extends FunctionAdapter {
    Function<?> b();

    @Override
    default Function<?> getFunctionDelegate() {
        return b();
    }
}
