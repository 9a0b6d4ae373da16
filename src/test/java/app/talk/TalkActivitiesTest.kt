/*
 * Starts the chat client's own activities with Robolectric, each against a mock server built by
 * withTalkServer. The screens are driven through semantics actions or WebView shadows. Tests that
 * need a current user call signIn first. pendingList turns a mutable list into a server whose list
 * endpoint shrinks as the screen acts on items, so the UI checks and the logged requests describe
 * the same actions. The call-screen tests check only what reached the WebView: the loaded URL and
 * the answers to page permission requests.
 */
package app.talk

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import app.auth.AuthSession
import app.dispatch.ComposableLambda
import app.session.AccountProvider
import app.talk.call.VendorUserSync
import java.util.Collections
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.pelrotra.talk.invitation.InvitationsActivity
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import users.ConversationUser

/** The chat client's own screens, each started with its extras for anna's account on a stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TalkActivitiesTest : TalkRoomTestSupport() {

    /**
     * anna's account stored and synced to the chat client's user store, as the app does at its start and again when its
     * screens open: the store is the process's, and the second sync makes anna its current user.
     */
    private fun signIn(server: MockWebServer) {
        val app = RuntimeEnvironment.getApplication()
        // server.url("/") ends in a slash; it is trimmed from the base URL stored for the account.
        val session = AuthSession(server.url("/").toString().trimEnd('/'), "anna", "pw", "anna", false)
        AccountProvider(app).save(session)
        // Both syncs must return true; otherwise the test fails here, before any screen starts.
        assertTrue(runBlocking { VendorUserSync.syncVendorUser(app, session) && VendorUserSync.syncVendorUser(app, session) })
    }

    /**
     * Each JSON reply carries an explicit Content-Type header.
     */
    private fun reply(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * A server listing [pending] (each id and text made into JSON by [item]) at [listPath]; a request to
     * "<listPath>/<id>" is recorded in [answers] as "<method> <id>" and takes that item off the list.
     */
    private fun pendingList(listPath: String, pending: MutableList<Pair<Long, String>>, answers: MutableList<String>, item: (Long, String) -> String) =
        { request: RecordedRequest ->
            val path = request.path!!.substringBefore('?')
            talkAccountReply(request) ?: when {
                // The list endpoint serves only what is still pending, so an item removed below is
                // missing from the next listing.
                path == listPath -> reply("""{"ocs":{"data":[""" + pending.joinToString(",") { (id, text) -> item(id, text) } + "]}}")
                path.startsWith("$listPath/") -> {
                    // The id is the last path segment; the query string was already cut off above.
                    val id = path.substringAfterLast('/').toLong()
                    // The method is logged with the id, so the expected list checks both the verb
                    // and the item.
                    answers += request.method + " " + id
                    // Removing by id makes the screen's next listing drop that row.
                    pending.removeAll { it.first == id }
                    reply("""{"ocs":{"meta":{"statusCode":200}}}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }

    @Test
    fun scheduledMessagesAreListedSentNowAndDeleted() {
        // Synchronized lists, because the dispatcher changes them on the server's thread while the
        // test reads them.
        val pending = Collections.synchronizedList(mutableListOf(11L to "Отчёт в пятницу", 12L to "Созвон завтра"))
        val changes = Collections.synchronizedList(mutableListOf<String>())
        withTalkServer(pendingList("/ocs/v2.php/apps/spreed/api/v1/chat/room1/schedule", pending, changes) { id, text ->
            """{"id":$id,"token":"room1","message":"$text","timestamp":1700000000,"sendAt":1900000000}"""
        }) { server ->
            signIn(server)
            // Paused before setup, as in the other screen tests, so idling the looper still
            // returns while composables keep asking for frames.
            ShadowChoreographer.setPaused(true)
            val intent = Intent(RuntimeEnvironment.getApplication(), ScheduledMessagesActivity::class.java)
                .putExtra("token", "room1").putExtra("title", "Team")
            val controller = Robolectric.buildActivity(ScheduledMessagesActivity::class.java, intent).setup()
            waitFor { "Созвон завтра" in shown() }
            // Both scheduled texts are listed, and the "title" extra shows on the screen.
            assertTrue(shown().toString(), "Отчёт в пятницу" in shown() && "Team" in shown())

            pickFromMessageMenu("Отчёт в пятницу", "Отправить сейчас")
            waitFor { "Отчёт в пятницу" !in shown() }
            pickFromMessageMenu("Созвон завтра", "Удалить")
            waitFor { "Созвон завтра" !in shown() }

            // "Send now" went out as PUT on id 11 and deletion as DELETE on id 12, in that order.
            assertEquals(listOf("PUT 11", "DELETE 12"), changes.toList())
            assertFalse(shown().toString(), "Отчёт в пятницу" in shown() || "Созвон завтра" in shown())
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aMessageTheServerRefusesToScheduleFromTheChatIsReported() {
        val requests = Collections.synchronizedList(mutableListOf<String>())
        // Every request is logged as method and path and refused with 500, so the log shows every
        // call the chat screen made.
        withTalkServer({ request -> requests += request.method + " " + request.path; MockResponse().setResponseCode(500) }) { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("KEY_ROOM_TOKEN", "room1")
            val controller = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
            val chat = controller.get()
            // The user is set directly on the activity rather than through signIn; its base URL
            // points at this server.
            chat.conversationUser = ConversationUser(username = "anna", token = "pw", baseUrl = server.url("/").toString().trimEnd('/'))
            // Cleared so the wait below only sees a toast raised by this scheduling attempt.
            ShadowToast.reset()
            // The schedule picker's callback: the text, no reply, its reference id, then the time and silent flag.
            ComposableLambda(chat, "Отчёт в пятницу", 0, "ref1").invoke(1900000000L, false)
            waitFor { ShadowToast.getLatestToast() != null }

            // A single logged request: the schedule POST for room1, with no other call before or
            // after the refusal.
            assertEquals(listOf("POST /ocs/v2.php/apps/spreed/api/v1/chat/room1/schedule"), requests.toList())
            // Any toast counts here; its text is not checked.
            assertTrue("no error shown", ShadowToast.getLatestToast() != null)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun pendingInvitationsAreListedAcceptedAndRejected() {
        val pending = Collections.synchronizedList(mutableListOf(1L to "Проект", 2L to "Кухня"))
        val answers = Collections.synchronizedList(mutableListOf<String>())
        withTalkServer(pendingList("/ocs/v2.php/apps/spreed/api/v1/federation/invitation", pending, answers) { id, room ->
            """{"id":$id,"roomName":"$room","inviterDisplayName":"Boris","remoteServerUrl":"other.example"}"""
        }) { server ->
            signIn(server)
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(InvitationsActivity::class.java).setup()
            waitFor { "Кухня" in shown() }
            // Each row shows its inviter's display name together with the remote server.
            assertTrue(shown().toString(), "Проект" in shown() && "Приглашение от Boris (other.example)" in shown())

            // The last row's buttons are Кухня's.
            control("Принять")
            // Accepting removes that invitation from the pending list, so its row is gone from the
            // next listing.
            waitFor { "Кухня" !in shown() }
            // With Кухня gone, Проект's row is the last one, so the reject control found here
            // belongs to it.
            control("Отклонить")
            waitFor { "Проект" !in shown() }

            // Accepting Кухня was logged as POST 2, and rejecting Проект as DELETE 1.
            assertEquals(listOf("POST 2", "DELETE 1"), answers.toList())
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theCallPageLoadsInTheWebView() {
        withTalkServer({ MockResponse().setBody("<html></html>") }) { server ->
            val callUrl = server.url("/call/abc123").toString()
            val intent = Intent(RuntimeEnvironment.getApplication(), TalkCallActivity::class.java)
                .putExtra("url", "$callUrl#direct-call").putExtra("username", "anna").putExtra("password", "pw")
                .putExtra("title", "Team").putExtra("server_url", server.url("/").toString())
            // The page's progress indicator keeps asking for frames: with the Choreographer paused the looper idles.
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(TalkCallActivity::class.java, intent).setup()
            // Idling the main looper lets the activity hand the URL to the WebView.
            shadowOf(Looper.getMainLooper()).idle()

            // The intent's url carried "#direct-call", but the WebView loaded the address without
            // that fragment.
            assertEquals(callUrl, shadowOf(controller.get().webView!!).lastLoadedUrl)
            // Destroyed, the page's composition stops asking for frames on Compose's shared dispatcher.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun onlyTheCallServersPageGetsTheMicrophone() {
        withTalkServer({ MockResponse().setBody("<html></html>") }) { server ->
            val app = RuntimeEnvironment.getApplication()
            // Both permissions are granted to the app, so a denial below cannot come from the app
            // lacking them.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            val intent = Intent(app, TalkCallActivity::class.java)
                .putExtra("url", server.url("/call/abc123").toString()).putExtra("username", "anna").putExtra("password", "pw")
                .putExtra("title", "Team").putExtra("server_url", server.url("/").toString())
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(TalkCallActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val answers = mutableListOf<String>()
            // Calls the WebView's chrome client directly with a request that records grant or deny
            // into answers.
            fun ask(page: String) = shadowOf(controller.get().webView!!).webChromeClient.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse(page)
                override fun getResources() = arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                override fun grant(resources: Array<String>) { answers += "$page: " + resources.joinToString() }
                override fun deny() { answers += "$page: denied" }
            })
            // One request comes from the call server's own origin, the next from another host.
            ask(server.url("/").toString())
            ask("https://other.example/")
            // Runs any answer the client posted to the main looper before the check.
            shadowOf(Looper.getMainLooper()).idle()

            // Only the call server's origin is granted audio capture; the other host is denied.
            assertEquals(listOf(server.url("/").toString() + ": " + PermissionRequest.RESOURCE_AUDIO_CAPTURE, "https://other.example/: denied"), answers)
            controller.pause().stop().destroy()
        }
    }
}
