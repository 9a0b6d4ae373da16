package app.core2;

/** WorkManager OutOfQuotaPolicy under its R8 name (a copy: the library enum cannot be aliased). */
public enum e0_2 {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST
}
