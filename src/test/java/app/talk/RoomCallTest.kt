package app.talk

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.auth.AuthSession
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.torvanex.pelrotra.feature.talk.TalkOfflineDatabase
import testing.allNodes
import testing.rearmCompose
import testing.windowNodes

/** An open room's call button asks for the call's permissions first and starts the call once they are granted. */
@RunWith(RobolectricTestRunner::class)
class RoomCallTest {
    private val paused = ShadowChoreographer.isPaused()

    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(paused)
        TalkOfflineDatabase.INSTANCE?.close()
        TalkOfflineDatabase.INSTANCE = null
    }

    @Test
    fun theCallButtonAsksForThePermissionsAndThenStartsTheCall() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }
        server.start()
        try {
            val session = AuthSession(server.url("/").toString(), "anna", "pw", "anna", false)
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
            controller.get().setContent { TalkScreen(session, Modifier, "", null, 0, 0, "", {}, {}, {}, {}) }
            controller.start().resume().visible()
            fun shown() = windowNodes().flatMap { texts(it) }
            fun waitFor(done: () -> Boolean) {
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    testing.windowViews().forEach { testing.findComposeRoot(it)?.measureAndLayoutForTest() }
                    if (done()) return
                    Thread.sleep(50)
                }
            }
            fun control(label: String) = windowNodes()
                .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
                .config[SemanticsActions.OnClick].action!!()

            waitFor { "Team" in shown() }
            control("Team")
            waitFor { "Звонок" in shown() }
            control("Звонок")
            shadowOf(Looper.getMainLooper()).idle()
            val asked = shadowOf(controller.get()).lastRequestedPermission
            assertNotNull("no permission asked", asked)
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), asked.requestedPermissions.toList())
            // Nothing starts before the answer.
            assertNull(ShadowToast.getTextOfLatestToast())

            shadowOf(controller.get().application).grantPermissions(*asked.requestedPermissions)
            controller.get().onRequestPermissionsResult(
                asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
            )
            // The call's start runs (here the chat client's store can't be opened, so it ends in its message).
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Не удалось подготовить Talk для звонка", ShadowToast.getTextOfLatestToast())
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.shutdown()
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
}
