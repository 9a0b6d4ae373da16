package coroutines;

import context.CoroutineContextHolder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AbstractCoroutine;

/** kotlinx.coroutines' AbstractCoroutine under an invented name: start runs block (a suspend R.() -> T) with receiver. */
public abstract class AbstractTask extends AbstractCoroutine<Object> {
    protected AbstractTask(CoroutineContextHolder context) {
        super(context.context, true, true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void start(StartMode mode, Object receiver, Object block) {
        start(mode.start, receiver, (Function2) block);
    }
}
