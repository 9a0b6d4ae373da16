package app.dispatch

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao

/** WorkDatabase's transaction calls and DAOs under their R8 names: b begin, q set successful, f end, x specs, w progress. */
@Suppress("DEPRECATION")
fun WorkDatabase.b() = beginTransaction()

fun WorkDatabase.q() = setTransactionSuccessful()

@Suppress("DEPRECATION")
fun WorkDatabase.f() = endTransaction()

fun WorkDatabase.x(): WorkSpecDao = workSpecDao()

fun WorkDatabase.w(): WorkProgressDao = workProgressDao()

/** WorkSpecDao.getWorkSpec under its R8 name. */
fun WorkSpecDao.e(id: String): WorkSpec? = getWorkSpec(id)

/** WorkSpec.state under its R8 name, as the R8 enum copy. */
val WorkSpec.b: app.core2.h0_2
    get() = app.core2.h0_2.valueOf(state.name)

/** WorkProgressDao_Impl's private __db (the database its queries run on), read once. */
val WorkProgressDao.a: RoomDatabase
    get() = ProgressDaoDatabase.FIELD.get(this) as RoomDatabase

private object ProgressDaoDatabase {
    val FIELD = androidx.work.impl.model.WorkProgressDao_Impl::class.java.getDeclaredField("__db").apply { isAccessible = true }
}
