package cb

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

/** WorkManager's WorkContinuationImpl under its R8 name: the named continuation of [work] after [parents]. */
class n_2(
    workManager: WorkManagerImpl,
    name: String?,
    policy: ExistingWorkPolicy,
    work: List<WorkRequest>,
    parents: List<WorkContinuationImpl>?,
) : WorkContinuationImpl(workManager, name, policy, work, parents)
