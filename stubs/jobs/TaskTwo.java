package jobs;

import kotlin.jvm.functions.Function2;

/** kotlinx-coroutines-rx3's rxCompletable block (a suspend CoroutineScope.() -> Unit) under an invented name. */
public interface TaskTwo extends Function2<Object, Object, Object> {
}
