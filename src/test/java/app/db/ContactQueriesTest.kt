/*
 * Builds an in-memory SQLite contacts table holding rows for two accounts. It then runs
 * DaoQueryCallback with operation codes 0, 1 and 2 on one connection. The checks are that reads
 * return only the given account's rows, sorted by display name, and that clearing one account
 * leaves the other account's rows in place.
 */
package app.db

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactQueriesTest {
    @Test
    fun contactRowsAreReadSortedAndClearedPerAccount() {
        // The object from ka.a_2.of is handed to every DaoQueryCallback call below, so all reads
        // and the clear see the same in-memory database until it is closed at the end.
        val connection = ka.a_2.of(AndroidSQLiteDriver().open(":memory:"))
        val columns = listOf(
            "accountKey", "uid", "displayName", "email", "phone", "bookName", "photoBase64", "photoMimeType",
            "organization", "title", "address", "website", "birthday", "emails", "phones",
        )
        // Every column is declared TEXT NOT NULL, so each inserted row must fill all fifteen
        // columns, not just the first three.
        connection.execSQL(
            "CREATE TABLE contacts (${columns.joinToString { "`$it` TEXT NOT NULL" }}, PRIMARY KEY(accountKey, uid))"
        )
        for ((account, uid, name) in listOf(Triple("a", "1", "bob"), Triple("a", "2", "Alice"), Triple("b", "3", "Carol"))) {
            // The three given values plus 12 empty strings make the 15 values that the 15 columns
            // need.
            val values = listOf(account, uid, name) + List(12) { "" }
            connection.execSQL("INSERT INTO contacts VALUES (${values.joinToString { "'$it'" }})")
        }

        // Only the account's rows, ordered by name regardless of letter case.
        @Suppress("UNCHECKED_CAST")
        val rows = DaoQueryCallback("a", 0).invoke(connection) as List<Contact>
        assertEquals(listOf("Alice", "bob"), rows.map { it.displayName })

        // Clearing one account leaves the other's rows.
        DaoQueryCallback("a", 1).invoke(connection)
        // Code 1 has cleared account a, so code 2 for a returns an empty list, while code 2 for b
        // still finds Carol's row.
        assertEquals(emptyList<Contact>(), DaoQueryCallback("a", 2).invoke(connection))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Carol"), (DaoQueryCallback("b", 2).invoke(connection) as List<Contact>).map { it.displayName })
        connection.close()
    }
}
