/*
 * Checks that two separate CloudApi objects hand back the same database instance, and that its
 * schema includes a contacts table.
 */
package ru.torvanex.pelrotra.core.database

import app.cloud.api.CloudApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class F7DatabaseTest {
    @Test
    fun theAppDatabaseIsBuiltOnceWithItsContactsTable() {
        val context = RuntimeEnvironment.getApplication()
        // The shared instance is cleared before and after the test, so other tests never see this
        // test's database.
        F7Database.instance = null
        val database = CloudApi(0).getF7Database(context)

        assertSame(database, CloudApi(1).getF7Database(context))
        database.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE name = 'contacts'").use {
            assertEquals(1, it.count)
        }
        database.close()
        F7Database.instance = null
    }
}
