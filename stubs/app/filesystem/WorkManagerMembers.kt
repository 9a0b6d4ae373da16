package app.filesystem

import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao

/** WorkManager's Processor (it tracks the work running in the foreground) under an invented name. */
typealias ForegroundTracker = Processor

/** Processor's private mWorkDatabase, read from the real Processor. */
val Processor.workDatabase: WorkDatabase
    get() = Processor::class.java.getDeclaredField("mWorkDatabase").apply { isAccessible = true }.get(this) as WorkDatabase

/** WorkTagDao_Impl as the R8 code reads it: the database its queries run on (its __db). */
class WorkTagDaoRef(@JvmField val database: WorkDatabase) {
    @Suppress("UNCHECKED_CAST")
    fun insertTags(id: String, tags: Set<*>) = database.workTagDao().insertTags(id, tags as Set<String>)
}

/** WorkProgressDao_Impl as the R8 code reads it: the database its queries run on. */
class WorkProgressDaoRef(@JvmField val database: WorkDatabase)

/** WorkSpecDao as the R8 code reads it: getById is getWorkSpec, markScheduled markWorkSpecScheduled, update updateWorkSpec. */
class WorkSpecDaoRef(private val dao: WorkSpecDao, @JvmField val database: WorkDatabase) {
    fun getById(id: String): WorkSpec? = dao.getWorkSpec(id)
    fun markScheduled(startTime: Long, id: String) = dao.markWorkSpecScheduled(id, startTime)
    fun update(spec: WorkSpec) = dao.updateWorkSpec(spec)
}

/** WorkDatabase.workTagDao() under its R8 name. */
fun WorkDatabase.y(): WorkTagDaoRef = WorkTagDaoRef(this)

/** WorkDatabase.workSpecDao() under its R8 name. */
fun WorkDatabase.x(): WorkSpecDaoRef = WorkSpecDaoRef(workSpecDao(), this)

/** WorkDatabase.workProgressDao() under its R8 name. */
fun WorkDatabase.w(): WorkProgressDaoRef = WorkProgressDaoRef(this)
