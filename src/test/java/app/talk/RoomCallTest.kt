package app.talk

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An open room's call button asks for the call's permissions first and starts the call once they are granted. */
@RunWith(RobolectricTestRunner::class)
class RoomCallTest : TalkRoomTestSupport() {
    override val editableTextShown = false

    @Test
    fun theCallButtonAsksForThePermissionsAndThenStartsTheCall() {
        withTalkServer({ request ->
            when {
                request.path!!.contains("/room?") -> MockResponse().setBody("""{"ocs":{"data":[{"token":"tok1","displayName":"Team","type":2}]}}""")
                else -> MockResponse().setBody("""{"ocs":{"data":[]}}""")
            }
        }) { server ->
            val controller = openTeamRoom(server, "Звонок")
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
            close(controller)
        }
    }
}
