package bb;

/** WorkManager BackoffPolicy under its R8 name (a copy: the library enum cannot be aliased). */
public enum a_2 {
    EXPONENTIAL, LINEAR
}
