package pm;

import java.util.concurrent.Executor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines builders and helpers (BuildersKt, CoroutineScopeKt, JobKt, DelayKt, ExecutorsKt). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a0_2 {
    private a0_2() {}

    /** CoroutineScope(context). */
    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** runBlocking(block); declares nothing, as Kotlin code compiles it (an interruption still throws). */
    public static Object D(Object block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
        } catch (InterruptedException e) {
            throw a0_2.<RuntimeException>rethrow(e);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** runBlocking(context, block). */
    public static Object J(CoroutineContext context, Object block) throws InterruptedException {
        return BuildersKt.runBlocking(context, (Function2) block);
    }

    /** withContext(context, block). */
    public static Object J(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    /** coroutineScope(block). */
    public static Object k(Object block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope((Function2) block, continuation);
    }

    /** delay(timeMillis). */
    public static Object l(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** ensureActive(context). */
    public static void m(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** Executor.asCoroutineDispatcher(). */
    public static CoroutineDispatcher o(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /** CoroutineScope.isActive. */
    public static boolean v(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** CoroutineContext.isActive. */
    public static boolean w(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    /** launch(scope, context, start, block) with the default mask. */
    public static Job y(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        // A null context or start also falls back to EmptyCoroutineContext or
        // CoroutineStart.DEFAULT here, even when its mask bit is clear. The library's
        // launch$default bridge reads only the mask and passes the null on to launch, whose
        // parameter check then throws.
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, (Function2) block);
    }
}
