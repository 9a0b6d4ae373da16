package app.compat2

import androidx.work.impl.model.WorkSpec
import app.filesystem.WorkSpecDaoRef

/** WorkSpecDao_Impl's write lambda run on a connection of its database; kind 1 is updateWorkSpec. */
class TaskTransaction(private val dao: WorkSpecDaoRef, private val spec: WorkSpec, private val kind: Int) : (ka.a_2?) -> Any? {
    override fun invoke(connection: ka.a_2?): Any? {
        check(kind == 1) { "kind $kind" }
        dao.update(spec)
        return Unit
    }
}
