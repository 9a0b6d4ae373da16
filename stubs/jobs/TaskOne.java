package jobs;

import kotlin.jvm.functions.Function2;

/** kotlinx-coroutines-rx3's rxSingle block (a suspend CoroutineScope.() -> T) under an invented name. */
public interface TaskOne extends Function2<Object, Object, Object> {
}
