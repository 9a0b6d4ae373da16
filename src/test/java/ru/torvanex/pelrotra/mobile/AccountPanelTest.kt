package ru.torvanex.pelrotra.mobile

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.auth.AuthSession
import app.session.AccountProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.allNodes
import testing.rearmCompose
import testing.texts
import testing.windowNodes

/** The account sheet's panel: its profile link opens the account's profile page on the server. */
@RunWith(RobolectricTestRunner::class)
class AccountPanelTest {
    @Before
    fun rearmComposeMainDispatcher() {
        rearmCompose()
    }

    @Test
    fun theProfileLinkOpensTheAccountsProfilePage() {
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            val app = RuntimeEnvironment.getApplication()
            AccountProvider(app).save(AuthSession("https://cloud.test", "alice", "app-password", null, false))
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            fun shown() = windowNodes().flatMap { texts(it) }
            fun waitFor(text: String) {
                for (i in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    if (shown().any { text in it }) return
                    Thread.sleep(30)
                }
            }
            fun tap(match: (SemanticsNode) -> Boolean) =
                windowNodes().last { SemanticsActions.OnClick in it.config && allNodes(it).any(match) }.config[SemanticsActions.OnClick].action!!()
            waitFor("Файлы")
            tap { "Аккаунт" in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
            waitFor("Открыть профиль")
            tap { "Открыть профиль" in texts(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://cloud.test/u/alice", opened.dataString)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            ShadowChoreographer.setPaused(paused)
        }
    }
}
