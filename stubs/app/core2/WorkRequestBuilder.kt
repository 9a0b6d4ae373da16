@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core2

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec

/** WorkManager's WorkRequest.Builder under an invented name: workDefinition its work spec, build() the request. */
abstract class WorkRequestBuilder {
    abstract val workDefinition: WorkSpec

    abstract fun build(): WorkRequest
}

/** OneTimeWorkRequest.Builder(workerClass) (kind 0, the only one built). */
class OneTimeRequestBuilder(kind: Int, workerClass: Class<out ListenableWorker>) : WorkRequestBuilder() {
    private val builder = OneTimeWorkRequest.Builder(workerClass)

    override val workDefinition: WorkSpec get() = builder.workSpec

    override fun build(): WorkRequest = builder.build()
}
