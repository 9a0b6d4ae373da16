/*
 * Replaces a stored work spec with newWorkSpec while keeping the current spec's state, run
 * attempts, last enqueue time, period count and schedule override. The updated spec is written
 * first, then the DaoQueryCallback step for workSpecId runs and the tags are inserted; unless
 * keepAlarm is set, markScheduled gets -1 and one more query runs.
 */
package app.filesystem

import androidx.work.impl.WorkDatabase
import app.compat2.DeleteConversationInput
import app.compat2.TaskTransaction
import app.db.DaoQueryCallback
import app.dbquery.QueryRunner
import app.workutil.WorkSpecWrapper

class WorkSpecUpdater(
    val workDatabase: WorkDatabase, val workSpec: DeleteConversationInput, val newWorkSpec: DeleteConversationInput, val schedulers: List<*>,
    val workSpecId: String, val tags: Set<*>, val keepAlarm: Boolean
) : Runnable {
    override fun run() {
        val workSpecDao = this@WorkSpecUpdater.workDatabase.x()
        val workTagDao = this@WorkSpecUpdater.workDatabase.y()
        // Generation goes up by one, so 3 becomes 4.
        val updatedSpec =
            DeleteConversationInput.copyWith(
                newWorkSpec, null, workSpec.state, null, null, workSpec.runAttemptCount, workSpec.lastEnqueueTime,
                workSpec.periodCount, workSpec.generation + 1, workSpec.scheduleOverrideTime, workSpec.scheduleOverrideGeneration, 29613053
            )
        // When the new spec's override generation is 1, its override time is taken and the carried
        // generation rises, say 2 to 3.
        if (newWorkSpec.scheduleOverrideGeneration == 1) {
            updatedSpec.scheduleOverrideTime = newWorkSpec.scheduleOverrideTime
            updatedSpec.scheduleOverrideGeneration = updatedSpec.scheduleOverrideGeneration + 1
        }
        val wrappedSpec = WorkSpecWrapper.wrapIfNeeded(this@WorkSpecUpdater.schedulers, updatedSpec)
        QueryRunner.run(workSpecDao.database, false, true, TaskTransaction(workSpecDao, wrappedSpec, 1))
        QueryRunner.run(workTagDao.database, false, true, DaoQueryCallback(workSpecId, 26))
        workTagDao.insertTags(workSpecId, this@WorkSpecUpdater.tags)
        if (!keepAlarm) {
            workSpecDao.markScheduled(-1L, workSpecId)
            val relatedDao = workDatabase.w()
            QueryRunner.run(relatedDao.database, false, true, DaoQueryCallback(workSpecId, 14))

        }
    }
}
