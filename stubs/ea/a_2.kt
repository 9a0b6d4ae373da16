package ea

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/** Room AutoMigrationSpec under its R8 name: g is onPostMigrate(db), which does nothing unless overridden. */
interface a_2 : AutoMigrationSpec {
    fun g(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) = g(db)
}
