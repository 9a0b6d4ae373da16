package app.mail

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import testing.allNodes
import testing.rearmCompose
import testing.texts

/** A right click on a field of the mail search form opens foundation's text context menu with its items. */
@RunWith(RobolectricTestRunner::class)
class TextContextMenuTest {
    // Frames wait for the clock: the menu's popup checks its place on every frame, which an unpaused choreographer runs without end.
    private val paused = ShadowChoreographer.isPaused()
    private var view: ComposeView? = null

    // The open popup keeps asking for frames on Compose's shared dispatcher: disposing the composition ends it before
    // the next test.
    @After
    fun restore() {
        view?.disposeComposition()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(paused)
    }

    @Test
    fun aRightClickOnAFieldShowsTheMenu() {
        rearmCompose()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { this.view = it }
        activity.setContentView(view)
        val subject = mutableStateOf("Quarterly report")
        view.setContent { MailUi.LabeledField("Тема", "", subject.value, { subject.value = it }) }
        fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        frames()
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val at = allNodes(root).first { SemanticsProperties.EditableText in it.config }.boundsInRoot.center
        fun mouse(action: Int, buttons: Int) = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1,
            arrayOf(MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_MOUSE }),
            arrayOf(MotionEvent.PointerCoords().apply { x = at.x; y = at.y }), 0, buttons, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0,
        )
        view.dispatchTouchEvent(mouse(MotionEvent.ACTION_DOWN, MotionEvent.BUTTON_SECONDARY))
        view.dispatchTouchEvent(mouse(MotionEvent.ACTION_UP, 0))
        frames()
        // The menu is a popup: a window of its own beside the activity's.
        val shown = testing.windowNodes().flatMap { texts(it) }
        assertTrue(shown.toString(), "Select all" in shown)
    }
}
