package app.continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Play services' Task, as a continuation receives it. */
typealias TaskResult = Task<Any?>

/** Play services' Continuation: makes the next result from a finished [TaskResult]. */
typealias TaskContinuation = Continuation<Any?, Any?>
