/*
 * Checks the grouping and search of TasksUiState on hand-built TaskItem rows. Also checks
 * CalDavTasks.createTask against a MockWebServer that answers a PROPFIND naming the list and then
 * accepts the PUT.
 */
package app.screens

import app.auth.AuthSession
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The tasks tab's rules: date groups, search, and creating a task on the server. */
class TaskRulesTest {
    /**
     * Due dates go in as yyyyMMdd (BASIC_ISO_DATE), or empty when there is none; the other fields
     * stay fixed.
     */
    private fun task(uid: String, summary: String, due: LocalDate?, status: String = "NEEDS-ACTION", notes: String = "") =
        TaskItem(uid, "/t/$uid.ics", "", summary, status, "", due?.format(DateTimeFormatter.BASIC_ISO_DATE) ?: "", 0, 0, notes, "/t/", "T", "")

    private fun state(tasks: List<TaskItem>, query: String = "") =
        TasksUiState(false, false, false, emptyList(), "/t/", null, tasks, false, query, true, false, "", false, null, false, null)

    @Test
    fun openTasksGroupByDueDayInOrderWithUndatedLastAndSearchReadsNotes() {
        // Dates are counted from today, so the group titles hold whatever day the test runs.
        val today = LocalDate.now()
        val tasks = listOf(
            task("a", "Undated", null),
            task("b", "Today", today),
            task("c", "Done", today, status = "COMPLETED"),
            task("d", "Old", today.minusDays(1), notes = "milk")
        )
        val groups = state(tasks).groupTasksByDate()

        // Only the first word of each title is compared. The completed task c gets no group, and
        // the undated group comes after the dated ones, which are ordered by day.
        assertEquals(listOf("Вчера", "Сегодня", "Без"), groups.map { it.title.substringBefore(' ') })
        assertEquals(listOf(listOf("d"), listOf("b"), listOf("a")), groups.map { g -> g.tasks.map { it.uid } })
        // The query matches with its surrounding spaces and case ignored, and it searches notes as
        // well as summaries.
        assertEquals(listOf("d"), state(tasks, " MILK ").openTasks.map { it.uid })
    }

    @Test
    fun creatingATaskPutsANewVtodoUnderTheListWithoutOverwriting() {
        val server = MockWebServer()
        val home = "/remote.php/dav/calendars/alice/"
        server.enqueue(
            MockResponse().setResponseCode(207).setBody(
                """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:"><d:response><d:href>${home}work/</d:href><d:propstat><d:prop>""" +
                    """<d:displayname>Work</d:displayname><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response></d:multistatus>"""
            )
        )
        // The 201 answers the PUT that follows the PROPFIND.
        server.enqueue(MockResponse().setResponseCode(201))
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "alice", "secret", "alice", false)
            val list = server.url("${home}work/").toString()
            val created = CalDavTasks.createTask(session, list, "Call Bob", LocalDate.of(2026, 3, 5), parentUid = "p1")

            // The PROPFIND is taken and dropped.
            server.takeRequest()
            val put = server.takeRequest()
            assertEquals("PUT", put.method)
            assertEquals("*", put.getHeader("If-None-Match"))
            // The returned item's href is the URL the PUT went to.
            assertEquals(created.href, server.url(put.path!!).toString())
            assertTrue(put.path!!.startsWith("${home}work/") && put.path!!.endsWith(".ics"))
            val ics = put.body.readUtf8()
            assertTrue(ics, "SUMMARY:Call Bob" in ics && "DUE;VALUE=DATE:20260305" in ics && "RELATED-TO;RELTYPE=PARENT:p1" in ics)
            assertEquals("Work", created.listName)
            // The due date comes back in dd.MM.yyyy form, unlike the file's 20260305.
            assertEquals("05.03.2026", created.due)
        } finally {
            server.shutdown()
        }
    }
}
