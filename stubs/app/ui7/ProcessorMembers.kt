package app.ui7

import android.content.Context
import android.os.PowerManager
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao

// WorkManager members MultiActionTask's foreground step (kind 7) reads under their R8 names; the
// Processor's fields are private there.

private fun field(name: String) = Processor::class.java.getDeclaredField(name).apply { isAccessible = true }

/** WorkSpecDao.getWorkSpec(id). */
fun WorkSpecDao.e(id: String): WorkSpec? = getWorkSpec(id)

/** WorkSpec.state, and WorkInfo.State.isFinished. */
val WorkSpec.b: WorkInfo.State get() = state
fun WorkInfo.State.a(): Boolean = isFinished

/** Processor: k its lock, g its enqueued and f its foreground workers by id, a its foreground wake lock, b its app context. */
val Processor.k: Any get() = field("mLock").get(this)!!
@Suppress("UNCHECKED_CAST")
val Processor.g: MutableMap<String, WorkerWrapper> get() = field("mEnqueuedWorkMap").get(this) as MutableMap<String, WorkerWrapper>
@Suppress("UNCHECKED_CAST")
val Processor.f: MutableMap<String, WorkerWrapper> get() = field("mForegroundWorkMap").get(this) as MutableMap<String, WorkerWrapper>
var Processor.a: PowerManager.WakeLock?
    get() = field("mForegroundLock").get(this) as PowerManager.WakeLock?
    set(value) = field("mForegroundLock").set(this, value)
val Processor.b: Context get() = field("mAppContext").get(this) as Context

/** WorkerWrapper.workSpec. */
val WorkerWrapper.a: WorkSpec get() = workSpec

/** WorkGenerationalId: a the work spec id, b the generation. */
val WorkGenerationalId.a: String get() = workSpecId
val WorkGenerationalId.b: Int get() = generation
