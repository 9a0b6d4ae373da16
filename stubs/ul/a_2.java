package ul;

/**
 * Kotlin stdlib CoroutineSingletons, the type of the COROUTINE_SUSPENDED marker that suspend
 * functions return. The bridge step makes the real enum implement this type, so the marker here is
 * the very object that real suspend functions return, and identity checks against it hold.
 */
public interface a_2 {
    a_2 COROUTINE_SUSPENDED = (a_2) (Object) kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
