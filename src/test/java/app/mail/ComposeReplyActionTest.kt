/*
 * Tests the reply action on an open message, which must start the compose activity with the
 * reply's recipient, subject and quoted body. A fake ActivityResultLauncher collects the intents
 * it is given instead of starting anything, and MailComposeActivity.launchOf reads those fields
 * back out of the intent. The first test also starts the activity from that intent and checks what
 * its editable fields show. The second feeds a message parsed from a server JSON reply through the
 * same path, to check where the recipient comes from.
 */
package app.mail

import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.app.ActivityOptionsCompat
import app.auth.AuthSession
import app.launch.IntentLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.torvanex.pelrotra.feature.mail.MailComposeActivity
import testing.allNodes
import testing.findComposeRoot
import testing.rearmCompose

/** Reply from an open message: the action builds the reply and starts the compose activity with it. */
@RunWith(RobolectricTestRunner::class)
class ComposeReplyActionTest {
    @Before
    fun rearm() = rearmCompose()

    /** The intent the reply action (for the mail screen of account me@test) starts for [detail]. */
    private fun reply(session: AuthSession, detail: MailMessageDetail): Intent {
        // Collects every intent passed to launch; single() below fails unless exactly one was
        // started.
        val started = ArrayList<Intent>()
        // Records launches instead of starting an activity; unregister does nothing, and contract
        // only satisfies the abstract class.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { started += input }
            override fun unregister() {}
            override val contract: ActivityResultContract<Intent, *> get() = ActivityResultContracts.StartActivityForResult()
        }
        // A single account whose address matches the message's recipient.
        val state = mutableStateOf(MailUiState(accounts = listOf(MailAccount(1, "me@test", "Me", null, null, null, null, null, null))))
        ComposeReplyAction(RuntimeEnvironment.getApplication(), session, IntentLauncher(launcher), state).compose(ComposeMode.REPLY, detail, SnoozeOption.NOW, null)
        return started.single()
    }

    @Test
    fun replyAddressesTheSenderQuotesTheMessageAndOpensTheComposeScreen() {
        // The body "a < b" checks that the quoted HTML escapes it as "a &lt; b".
        val detail = MailMessageDetail(
            12, "Hello", "Ann <ann@test>", "ann@test", "me@test", "", 1_700_000_000L, null, "a < b", false,
            MailMessageFlags(true, false, false, false, false), emptyList(), emptyList(),
        )
        val started = reply(AuthSession("https://cloud.test", "me", "secret", null, false), detail)

        // launchOf gives null for an intent it cannot read, and !! turns that into a test failure.
        val launch = MailComposeActivity.launchOf(started)!!
        assertEquals(ComposeMode.REPLY, launch.mode)
        assertEquals("Ann <ann@test>", launch.initialTo)
        assertEquals("Re: Hello", launch.initialSubject)
        // The body is passed as the assertion message, so a failure shows it.
        assertTrue(launch.initialBodyHtml, launch.initialBodyHtml.contains("<blockquote class=\"quote\">") && launch.initialBodyHtml.contains("a &lt; b"))

        // setup() takes the activity through create, start and resume. Idling the main looper then
        // lets the first composition run before its semantics are read.
        val activity = Robolectric.buildActivity(MailComposeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val root = findComposeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The editable text of every semantics node, that is, what the form's fields show.
        val fields = allNodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(fields.toString(), "Re: Hello" in fields && "Ann <ann@test>" in fields)
    }

    @Test
    fun replyToAMessageAsTheServerSendsItGoesToTheSendersAddress() {
        // This test has its own server, shut down right after its one call.
        val server = okhttp3.mockwebserver.MockWebServer()
        server.enqueue(
            okhttp3.mockwebserver.MockResponse().setBody(
                """{"databaseId":12,"subject":"Hello","from":[{"label":"Ann","email":"ann@test"}],"to":[{"email":"me@test"}],"body":"hi"}""",
            ),
        )
        val session = AuthSession(server.url("/").toString(), "me", "secret", null, false)
        // getMessage parses the JSON into a MailMessageDetail; "from" carries the label and the
        // address separately.
        val detail = adapter.MailApi.getMessage(session, 12)
        server.shutdown()

        // The message view's sender is its label; the reply takes the address beside it.
        assertEquals("Ann <ann@test>", MailComposeActivity.launchOf(reply(session, detail))!!.initialTo)
    }
}
