/*
 * Runs MailViewModel under Robolectric against a MockWebServer that plays the mail API. Each test
 * installs a dispatcher, mostly through serveInbox, which always gives account 1 and its inbox 5
 * and passes every other path, cut after "/api", to a per-test lambda. openInbox switches a fresh
 * model to a session aimed at the server and polls uiState until the first page is listed. The
 * tests then call the screen's actions directly and poll the state with waitUntil, because results
 * arrive after the calls return. The server is shut down after every test.
 */
package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Robolectric supplies the Android classes that the view model and its callers load in a plain JVM
 * test.
 */
@RunWith(RobolectricTestRunner::class)
class MailViewModelTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, started by the
     * first url() call.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * The base URL is the server root ending in "/"; paths are matched only after their "/api"
     * part, so whatever prefix the client adds before it does not matter here.
     */
    private fun session() = AuthSession(server.url("/").toString(), "alice", "secret", null, false)

    /** Account 1 (alice@test) with its inbox 5; [answer] answers every other path (by its part after "/api"), else "[]". */
    private fun serveInbox(answer: (request: RecordedRequest, path: String) -> MockResponse?) {
        // A Dispatcher answers by path rather than from a FIFO queue, so the order and number of
        // requests the model makes do not matter.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // substringAfter keeps everything after the first "/api" and gives back the whole
                // path when there is none; a null path becomes empty.
                val path = request.path.orEmpty().substringAfter("/api")
                // The account and inbox answers come first, so a test's lambda never sees those
                // two paths; a null from the lambda becomes a 200 with an empty JSON array.
                return when (path) {
                    "/accounts" -> MockResponse().setBody("""[{"id":1,"emailAddress":"alice@test"}]""")
                    "/mailboxes?accountId=1" -> MockResponse().setBody("""[{"databaseId":5,"name":"INBOX","specialRole":"inbox"}]""")
                    else -> answer(request, path) ?: MockResponse().setBody("[]")
                }
            }
        }
    }

    /** Pages of the inbox by their ids, newest first: the first has 100 to 81, the one after cursor 81 has 80 to 71. */
    private fun serveTwoPages() = serveInbox { _, path ->
        val page = when {
            // Checked before the prefix below, because the follow-up request also starts with the
            // inbox query and would otherwise get the first page again.
            path.endsWith("&cursor=81") -> (80 downTo 71)
            // The first page has 20 messages whose dateInt equals their id, so 81 is both the last
            // id and the oldest date; the cursor test expects 81.
            path.startsWith("/messages?mailboxId=5") -> (100 downTo 81)
            else -> null
        }
        // Builds an array such as [{"databaseId":100,"subject":"m100","dateInt":100},...]; null
        // for any other path lets serveInbox answer "[]".
        page?.let { MockResponse().setBody(it.joinToString(",", "[", "]") { id -> """{"databaseId":$id,"subject":"m$id","dateInt":$id}""" }) }
    }

    /**
     * The inbox listing unread message 12 "Hi" (with its body) until a DELETE; the requests past the account and its
     * mailboxes are kept ("METHOD path body", by the path's part after "/api") in the list given back.
     */
    private fun serveUnreadMessage(): List<String> {
        // The dispatcher appends from the server's threads while the test reads, hence a
        // thread-safe list.
        val requests = CopyOnWriteArrayList<String>()
        // Set by the first DELETE on any path. From then on the inbox listing is empty, so
        // reopening the folder shows the deletion.
        val deleted = AtomicBoolean()
        serveInbox { request, path ->
            requests += request.method + " " + path + " " + request.body.readUtf8()
            // The request is recorded before this check, so the DELETE itself is in the list.
            if (request.method == "DELETE") deleted.set(true)
            MockResponse().setBody(
                when {
                    // Until the deletion, the listing holds one unseen message with id 12.
                    path.startsWith("/messages?mailboxId=5") -> if (deleted.get()) "[]" else """[{"databaseId":12,"subject":"Hi","dateInt":100,"flags":{"seen":false}}]"""
                    // The body answer also reports the message unseen. A list row turning seen
                    // therefore comes from the model's own update, not from a server reply.
                    path == "/messages/12/body" -> """{"databaseId":12,"subject":"Hi","body":"Hello","flags":{"seen":false}}"""
                    else -> "{}"
                },
            )
        }
        // The list is returned live and keeps growing as requests arrive; tests filter it after
        // acting.
        return requests
    }

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout, so the assertion that
     * follows is what reports a failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /** The mail screen's model switched to [session], once its inbox lists the first page. */
    private fun openInbox(session: AuthSession): MailViewModel {
        // A fresh model per call, so no list or cursor carries over between tests.
        val model = MailViewModel()
        model.switchSession(session, true)
        // Returns only once at least one message is listed. With an empty inbox it would return
        // after the full 10 s timeout.
        waitUntil { model.uiState.value.messages.isNotEmpty() }
        return model
    }

    /**
     * The server lists the older message first and gives a label only for Bob. The test expects
     * the model to sort by dateInt, newest first, and to fall back to the address.
     */
    @Test
    fun openingTheMailScreenListsTheInboxOfTheServer() {
        serveInbox { _, path ->
            if (!path.startsWith("/messages?mailboxId=5")) null
            else MockResponse().setBody(
                """[{"databaseId":11,"subject":"Old","dateInt":100,"from":[{"label":"Bob","email":"bob@test"}]},
                    {"databaseId":12,"subject":"New","dateInt":200,"from":[{"email":"carol@test"}]}]""",
            )
        }
        val model = openInbox(session())
        val state = model.uiState.value
        // Mailbox 5 is the only one offered, so this checks that the inbox is selected at all.
        assertEquals(5, state.selectedFolder?.mailboxId)
        // Newest first, the sender's label or else its address.
        assertEquals(listOf("New" to "carol@test", "Old" to "Bob"), state.messages.map { it.subject to it.from })
    }

    /**
     * Opening message 12 should send exactly one PUT that sets seen and should update the list
     * row. waitUntil allows up to ten seconds, so the two seconds in the name are not timed.
     */
    @Test
    fun anOpenedUnreadMessageShowsAsReadInTheListTwoSecondsLater() {
        val requests = serveUnreadMessage()
        val session = session()
        val model = openInbox(session)
        // Precondition: the row starts unseen, as the listing says.
        assertEquals(false, model.uiState.value.messages.single().flags.seen)

        // the list's tap
        MailViewActions(model, session, 9).invoke(12)
        // Polls the single row, which the model updates after the tap.
        waitUntil { model.uiState.value.messages.single().flags.seen }
        assertEquals(true, model.uiState.value.messages.single().flags.seen)
        // Keeping only PUT lines ignores the body GET and any listing reloads; the body is the
        // exact JSON the model sends.
        assertEquals(listOf("""PUT /messages/12/flags {"flags":{"seen":true}}"""), requests.filter { it.startsWith("PUT") })
    }

    /**
     * The body request fails with 500. The model must still drop its loading flag and hold a
     * detail for message 12.
     */
    @Test
    fun aMessageWhoseBodyFailsToLoadKeepsItsPreviewAndStopsTheSpinner() {
        serveInbox { _, path ->
            when {
                path.startsWith("/messages?mailboxId=5") -> MockResponse().setBody("""[{"databaseId":12,"subject":"Hi","dateInt":100}]""")
                path == "/messages/12/body" -> MockResponse().setResponseCode(500)
                else -> null
            }
        }
        val session = session()
        val model = openInbox(session)

        // the list's tap
        MailViewActions(model, session, 9).invoke(12)
        // If messageLoading were never raised, this wait ends at once. The detail id assertion
        // below is what proves the tap was handled.
        waitUntil { !model.uiState.value.messageLoading }
        assertEquals(false, model.uiState.value.messageLoading)
        // The detail comes from the listed preview, since the body request gave nothing.
        assertEquals(12, model.uiState.value.messageDetail?.id)
    }

    /**
     * runBlocking provides the CoroutineScope that MailComposeCoroutine.execute takes.
     */
    @Test
    fun aMessageDeletedOnTheServerIsGoneWhenItsFolderIsOpenedAgain() = runBlocking {
        val requests = serveUnreadMessage()
        val session = session()
        val model = openInbox(session)

        // the message menu's delete where the account has no trash
        MailComposeCoroutine(0, session, 12, model).execute(this)
        // Reopens the same folder; with a DELETE recorded, the server's listing is now empty.
        model.openFolder(session, model.uiState.value.selectedFolder!!)
        assertEquals(emptyList<Int>(), model.uiState.value.messages.map { it.id })
        // A DELETE has an empty body, hence the trailing space. No PUT may appear, so the message
        // was not moved or re-flagged instead.
        assertEquals(listOf("DELETE /messages/12 "), requests.filter { it.startsWith("DELETE") || it.startsWith("PUT") })
    }

    /**
     * A first page of 20 sets the cursor to its last dateInt, 81. The next page of 10 comes back
     * short, so the cursor becomes null and the list holds 30.
     */
    @Test
    fun aFullFirstPageLetsTheListLoadTheNextPageFromItsLastDateAndTheFolderKeepsIt() {
        serveTwoPages()
        val session = session()
        val model = openInbox(session)
        // 81 is the oldest dateInt of the first page.
        assertEquals(81L, model.uiState.value.nextCursor)

        // The list's end asks for more (MailAction 1); a short page ends the paging.
        MailAction(model, session, 1).invoke()
        // Waits for both pages together: 20 + 10 = 30 rows.
        waitUntil { model.uiState.value.messages.size >= 30 }
        // Newest first, with no gaps or duplicates across the page boundary.
        assertEquals((100 downTo 71).toList(), model.uiState.value.messages.map { it.id })
        assertEquals(null, model.uiState.value.nextCursor)

        // The drawer opens the folder again: its held page lists both pages at once, with no more to load.
        model.openFolder(session, model.uiState.value.selectedFolder!!)
        // Reopening must keep both pages and the null cursor, not fall back to the first page with
        // cursor 81.
        assertEquals(30 to null, model.uiState.value.messages.size to model.uiState.value.nextCursor)
    }

    /**
     * Every request for the second page fails with 500; pages counts how many reached the server.
     */
    @Test
    fun aFailedNextPageKeepsTheListAndCanBeAskedForAgain() {
        // Atomic because the dispatcher bumps it from the server's threads.
        val pages = java.util.concurrent.atomic.AtomicInteger()
        serveInbox { _, path ->
            when {
                path.endsWith("&cursor=81") -> MockResponse().setResponseCode(500).also { pages.incrementAndGet() }
                path.startsWith("/messages?mailboxId=5") ->
                    MockResponse().setBody((100 downTo 81).joinToString(",", "[", "]") { """{"databaseId":$it,"dateInt":$it}""" })
                else -> null
            }
        }
        val session = session()
        val model = openInbox(session)

        // The page fails: the list, its cursor and a working "more" stay, so the list's end asks again.
        for (asked in 1..2) {
            MailAction(model, session, 1).invoke()
            // Waits until this round's request has reached the server and loadingMore is false
            // again, so the second invoke starts after the first has finished.
            waitUntil { pages.get() >= asked && !model.uiState.value.loadingMore }
        }
        // A second request proves the failure did not end paging.
        assertEquals(2, pages.get())
        // The first 20 rows and cursor 81 are unchanged after both failures.
        assertEquals((100 downTo 81).toList() to 81L, model.uiState.value.messages.map { it.id } to model.uiState.value.nextCursor)
    }
    /**
     * Checks for a race: the inbox answer is delayed by one second, and Sent is opened meanwhile.
     * A late inbox result must not replace Sent's list.
     */
    @Test
    fun aFolderOpenedWhileTheInboxIsStillLoadingKeepsItsOwnMessages() {
        // Released when the inbox request reaches the dispatcher.
        val inboxAsked = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty().substringAfter("/api")
                return when {
                    path == "/accounts" -> MockResponse().setBody("""[{"id":1,"emailAddress":"alice@test"}]""")
                    path == "/mailboxes?accountId=1" -> MockResponse().setBody(
                        """[{"databaseId":5,"name":"INBOX","specialRole":"inbox"},{"databaseId":6,"name":"Sent","specialRole":"sent"}]""")
                    // The inbox answers slowly, after the sent folder is already open.
                    path.startsWith("/messages?mailboxId=5") -> MockResponse().setBody("""[{"databaseId":50,"subject":"in","dateInt":50}]""")
                        .setBodyDelay(1, java.util.concurrent.TimeUnit.SECONDS).also { inboxAsked.countDown() }
                    // Sent, mailbox 6, answers at once with message 60.
                    path.startsWith("/messages?mailboxId=6") -> MockResponse().setBody("""[{"databaseId":60,"subject":"sent","dateInt":60}]""")
                    else -> MockResponse().setBody("[]")
                }
            }
        }
        val session = session()
        val model = MailViewModel()
        // Called directly rather than through openInbox, which would wait on the delayed inbox.
        model.switchSession(session, true)
        // From here the inbox request is in flight and its body is held back for one second.
        inboxAsked.await(10, java.util.concurrent.TimeUnit.SECONDS)

        // The drawer opens Sent while the inbox's page is on its way.
        model.openFolder(session, model.uiState.value.folders.first { it.mailboxId == 6 })
        waitUntil { model.uiState.value.messages.isNotEmpty() }
        // Sleeps past the inbox's one-second body delay, so a late inbox result would have landed
        // by the assertion.
        Thread.sleep(1500)
        // Both the selection and the rows must still belong to Sent.
        assertEquals(6 to listOf(60), model.uiState.value.selectedFolder?.mailboxId to model.uiState.value.messages.map { it.id })
    }

    /**
     * Uses the default queue dispatcher with exactly one queued answer, so the test can count
     * requests.
     */
    @Test
    fun theMessageMenusFlagTogglesSendOneFlagAndMarkUnreadOnlyActsOnASeenMessage() {
        // The only answer queued; requestCount below shows no other request was made.
        server.enqueue(MockResponse().setBody("{}"))
        val session = session()
        val model = MailViewModel()
        // Flags all start false. The detail is unseen, which the test name's mark-unread case
        // depends on.
        val detail = MailMessageDetail(12, "s", "Bob", "bob@test", "", "", 1, "", "b", false,
            MessageFlags(seen = false, flagged = false, hasAttachments = false, answered = false, important = false), emptyList(), emptyList())
        // Sets the detail into the model's state directly, so there is one on show without loading
        // it.
        model.state.value = model.state.value.copy(messageDetail = detail)

        // With the detail unseen, this call is expected to send nothing, which requestCount below
        // confirms.
        ToggleFlagAction(detail, model, session).a()
        // The index-0 form, also used in the next test to set the star, makes the single PUT.
        ToggleFlagAction(model, session, detail, 0).a()
        // Blocks until that request arrives.
        val request = server.takeRequest()
        // The full path, including the prefix that the dispatchers elsewhere cut off.
        assertEquals("PUT /index.php/apps/mail/api/messages/12/flags", request.method + " " + request.path)
        // Only the changed flag is sent.
        assertEquals("""{"flags":{"flagged":true}}""", request.body.readUtf8())
        waitUntil { model.uiState.value.messageDetail?.flags?.flagged == true }
        // Only flagged is expected to differ from the starting flags.
        assertEquals(MessageFlags(false, true, false, false, false), model.uiState.value.messageDetail?.flags)
        assertEquals(1, server.requestCount)
    }

    /**
     * The listing never reports flagged. A star set through the menu must survive a reopen, and
     * only one write may reach the server.
     */
    @Test
    fun aStarSetFromTheMessageMenuStaysWhenTheFolderIsOpenedAgain() {
        val flagWrites = java.util.concurrent.atomic.AtomicInteger()
        serveInbox { request, path ->
            if (request.method == "PUT" && path == "/messages/12/flags") flagWrites.incrementAndGet()
            // Message 12 is listed without flags; every other path answers "{}".
            MockResponse().setBody(if (path.startsWith("/messages?mailboxId=5")) """[{"databaseId":12,"subject":"Hi","dateInt":100}]""" else "{}")
        }
        val session = session()
        val model = openInbox(session)
        // A seen detail for message 12, not set into the model's state.
        val detail = MailMessageDetail(12, "Hi", "", "", "", "", 100, "", "", false,
            MessageFlags(seen = true, flagged = false, hasAttachments = false, answered = false, important = false), emptyList(), emptyList())

        ToggleFlagAction(model, session, detail, 0).a()
        // Waits for the list row, which must follow the toggle made from the detail.
        waitUntil { model.uiState.value.messages.single().flags.flagged == true }
        // Reopening refetches a listing with no flagged field.
        model.openFolder(session, model.uiState.value.selectedFolder!!)
        assertEquals(true, model.uiState.value.messages.single().flags.flagged)
        // one toggle, one write to the server
        Thread.sleep(300)
        // After a pause for any late write, exactly one PUT to the flags path.
        assertEquals(1, flagWrites.get())
    }

    /**
     * RecipientListLoader loads the CalDAV lists that can take tasks into createTargets.
     * SaveDraftCoroutine is then expected to PUT the task into the chosen list and close the
     * sheet.
     */
    @Test
    fun aTaskFromAMessageGoesToAListChosenFromTheCalDavServer() = runBlocking {
        // Paths under this home are what the PROPFIND answer names and where the PUT must go.
        val home = "/remote.php/dav/calendars/alice/"
        val list = """<d:response><d:href>${home}todo/</d:href><d:propstat><d:prop><d:displayname>Todo</d:displayname><d:resourcetype><d:collection/></d:resourcetype>""" +
            """<c:supported-calendar-component-set><c:comp name="VTODO"/></c:supported-calendar-component-set></d:prop></d:propstat></d:response>"""
        // PUT gets 201. Every other method gets the same 207 multistatus, so the lookup does not
        // depend on the exact request.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "PUT") MockResponse().setResponseCode(201)
                else MockResponse().setResponseCode(207).setBody(
                    """<?xml version="1.0"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav">$list</d:multistatus>""",
                )
        }
        val session = session()
        val model = MailViewModel()
        // The sheet starts open and the error starts as "old", so the later assertion shows both
        // were reset.
        model.state.value = model.state.value.copy(createTaskSheetOpen = true, error = "old")
        @Suppress("UNCHECKED_CAST")
        suspend fun run(job: Any) = coroutineScope(job as suspend CoroutineScope.() -> Any?)

        run(RecipientListLoader(model, session, 1, null))
        // The single list offered.
        val target = model.state.value.createTargets.single()
        // The href returned by the server is resolved against the server's base URL.
        assertEquals(server.url("${home}todo/").toString() to "Todo", target.href to target.name)

        // Arguments: the list's href, summary "Call Bob", and description "from mail".
        run(SaveDraftCoroutine(session, target.href, "Call Bob", null, "from mail", model, null))
        // The sheet closes and the error clears once the task is stored in that list.
        assertEquals(false to null, model.state.value.createTaskSheetOpen to model.state.value.error)
        // Takes recorded requests with a one-second timeout until none is left. generateSequence
        // stops at the first null, and the last request should be the PUT.
        val put = generateSequence { server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS) }.last()
        assertEquals(true, put.path!!.startsWith("${home}todo/"))
        // The stored body must carry the summary and description as iCalendar properties.
        assertEquals(true, put.body.readUtf8().let { "SUMMARY:Call Bob" in it && "DESCRIPTION:from mail" in it })
    }
}
