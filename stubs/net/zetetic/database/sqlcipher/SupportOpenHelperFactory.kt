// Stand-in for SQLCipher's SupportOpenHelperFactory (sqlcipher-android's native part is built for Android
// devices and can't load in the host's JVM): it opens the database through androidx.sqlite's framework
// helper, with NO encryption; the passphrase is kept but not applied.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(private val password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    private val framework = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        framework.create(configuration)
}
