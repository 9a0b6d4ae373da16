package ba

import androidx.sqlite.db.SupportSQLiteDatabase

/** Room's open-database holder under its R8 name (internal to Room): h the database once opened. */
class u_2 {
    @JvmField var h: SupportSQLiteDatabase? = null
}
