package ul;

/** Kotlin stdlib CoroutineSingletons under its readable name (the same markers as ul.a_2). */
public final class CoroutineSingletons {
    public static final a_2 COROUTINE_SUSPENDED = a_2.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
