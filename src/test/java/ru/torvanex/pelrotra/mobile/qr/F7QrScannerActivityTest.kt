package ru.torvanex.pelrotra.mobile.qr

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.allNodes
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts

/** The login screen's QR scanner: it opens on the idle hint (with the camera's error where there is none), and its close button ends it without a result. */
@RunWith(RobolectricTestRunner::class)
class F7QrScannerActivityTest {

    @Before
    fun rearm() = rearmCompose()

    @Test
    fun opensOnTheIdleHintWithTheCameraErrorAndCloseEndsItWithoutAResult() {
        val controller = Robolectric.buildActivity(F7QrScannerActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = allNodes(root).flatMap { texts(it) }
        // The device here has no camera: the camera provider fails and the screen says so.
        assertTrue(shown.toString(), "Поместите QR-код в рамку" in shown && "Камера недоступна" in shown)

        allNodes(root).single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        controller.pause().stop().destroy()
    }
}
