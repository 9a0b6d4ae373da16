package app.dispatch4

/** WorkContinuationImpl's WorkManagerImpl under its R8 name. */
val androidx.work.impl.WorkContinuationImpl.session: androidx.work.impl.WorkManagerImpl
    get() = workManagerImpl
