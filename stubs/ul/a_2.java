package ul;

/** Kotlin stdlib CoroutineSingletons (the COROUTINE_SUSPENDED marker and its siblings). */
public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
