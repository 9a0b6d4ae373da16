/*
 * Runs one task operation as a restartable coroutine body: invoke builds a fresh copy through
 * create and starts it, and invokeSuspend starts the operation that kind selects, which for 0 (the
 * only kind handled) is viewModel.deleteTaskFromDetail with the account and task.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.screens

import app.auth.AuthSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** The open task's job launched by ViewModelActions (kind 0: the detail sheet's delete). */
internal class TaskDetailJob(
    private val viewModel: TasksViewModel,
    private val account: AuthSession,
    private val task: TaskItem,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The label is 0 before the operation starts and 1 after, so a later resumption skips straight
     * to returning Unit.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TaskDetailJob(viewModel, account, task, completion as Continuation<Any?>, kind)

    override operator fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as TaskDetailJob).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // On a resumption, this rethrows the operation's failure to the caller.
        result.getOrThrow()
        if (label == 0) {
            label = 1
            val step = when (kind) {
                0 -> (suspend { viewModel.deleteTaskFromDetail(account, task) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                else -> error("TaskDetailJob kind $kind")
            }
            // A suspended operation resumes this object later, which re-enters invokeSuspend with
            // label 1.
            if (step === COROUTINE_SUSPENDED) return step
        }
        return Unit
    }
}
