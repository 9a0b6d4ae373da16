/*
 * Exercises MailCache on the Robolectric application context. Pages are written with updateMailbox
 * and message details with storeMessage. They are then read back through fetchMailbox or through
 * the job classes RemoveMessageJob, FolderCacheLoader and MessageFileCoroutine. In these tests the
 * last integer argument of each job picks its operation. With 0 the job reads or checks, with 1 it
 * returns the page or removes the entry. Each test builds a new MailCache over the same
 * application, writes first and reads afterwards.
 */
package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MailCacheTest {
    /**
     * One session shared by every test, so all pages and messages are stored under the same
     * account.
     */
    private val session = AuthSession("https://cloud.test/", "alice", "secret", null, false)
    /**
     * Base folder with the ALL filter; a copy with another filter is stored as its own view.
     */
    private val folder = MailFolderEntry(7, 1, "Inbox", "inbox", MessageFilter.ALL, 0)
    private val flags = MessageFlags(seen = true, flagged = false, hasAttachments = false, answered = false, important = false)

    /**
     * Builds a summary whose subject and date follow from the id (message(3) has "s3" and date
     * 3000), so pages can be compared by equals.
     */
    private fun message(id: Int) = MailMessage(id, "s$id", "Bob", "bob@test", "p", 1_000L * id, flags, emptyList())

    @Test
    fun storedMessagesAndPagesAreSeenAndCleanedByTheCacheJobs() = runBlocking {
        val cache = MailCache(RuntimeEnvironment.getApplication())
        cache.updateMailbox(session, folder, MailMessagesPage(listOf(message(1), message(2)), 2L))
        cache.storeMessage(
            session,
            MailMessageDetail(1, "s1", "Bob", "bob@test", "me@test", "", 1000L, "<p>hi</p>", "", true, flags, emptyList(), emptyList()),
        )

        // A stored message with a body counts as cached, so prefetching skips it; others do not.
        assertEquals(true, RemoveMessageJob(cache, session, 1, 0).run())
        assertEquals(false, RemoveMessageJob(cache, session, 2, 0).run())

        // A deleted message leaves every stored page; the others and the cursor stay.
        RemoveMessageJob(cache, session, 1, 1).run()
        val page = cache.fetchMailbox(session, folder)!!
        assertEquals(listOf(2), page.messages.map { it.id })
        assertEquals(2L, page.nextCursor)
    }

    /**
     * Runs a job that is itself a suspending CoroutineScope lambda inside coroutineScope and
     * returns its result.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(job: Any): Any? = coroutineScope(job as suspend CoroutineScope.() -> Any?)

    @Test
    fun folderAndMessageLoadersReadTheFilesMailCacheWrites() = runBlocking {
        val cache = MailCache(RuntimeEnvironment.getApplication())
        // Before anything is written, the mode-0 loader returns null.
        assertNull(FolderCacheLoader(cache, session, folder, 0).invoke(this))
        cache.updateMailbox(session, folder, MailMessagesPage(listOf(message(3)), 3L))
        // The sync time is stored under the folder's cacheKey, and that key is what the mode-0
        // loader reads at the next check.
        cache.saveSyncTime(session, folder.cacheKey)
        cache.storeMessage(
            session,
            MailMessageDetail(3, "s3", "Bob", "bob@test", "me@test", "", 3000L, "<p>hi</p>", "", true, flags, emptyList(), emptyList()),
        )

        assertEquals(true, (FolderCacheLoader(cache, session, folder, 0).invoke(this) as Long) > 0L)
        // Mode 1 returns the stored page with its cursor, equal to what updateMailbox wrote.
        assertEquals(MailMessagesPage(listOf(message(3)), 3L), FolderCacheLoader(cache, session, folder, 1).invoke(this))
        // Mode 0 reads the stored detail back, body included; mode 1 returns true and the message
        // is no longer present afterwards.
        assertEquals("<p>hi</p>", (run(MessageFileCoroutine(cache, session, 3, null, 0)) as MailMessageDetail).bodyHtml)
        assertEquals(true, run(MessageFileCoroutine(cache, session, 3, null, 1)))
        assertEquals(false, cache.hasMessage(session, 3))
    }

    @Test
    fun aMailboxsFilteredViewsAreStoredApart() = runBlocking {
        val cache = MailCache(RuntimeEnvironment.getApplication())
        // Same mailbox id with the UNREAD filter, written after the ALL page.
        val unread = folder.copy(filter = MessageFilter.UNREAD)
        cache.updateMailbox(session, folder, MailMessagesPage(listOf(message(1), message(2)), 2L))
        cache.updateMailbox(session, unread, MailMessagesPage(listOf(message(2)), null))

        assertEquals(listOf(1, 2), cache.fetchMailbox(session, folder)!!.messages.map { it.id })
        assertEquals(MailMessagesPage(listOf(message(2)), null), FolderCacheLoader(cache, session, unread, 1).invoke(this))
        // Removing by the unread view's cacheKey leaves the ALL page untouched.
        cache.removePage(session, unread.cacheKey)
        assertNull(cache.fetchMailbox(session, unread))
        assertEquals(listOf(1, 2), cache.fetchMailbox(session, folder)!!.messages.map { it.id })
    }
}
