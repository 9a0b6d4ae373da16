/*
 * Two Robolectric tests of signing in by QR. The first builds MainActivity, clicks the node whose
 * subtree carries the scan label, and checks that the camera is requested and that the scanner
 * starts only once the grant is delivered. The second gives handleLoginResult an OK ActivityResult
 * whose extra holds a scanned one-time login string naming the server, user anna and one-time
 * password "once". It expects one exchange request that uses those credentials as Basic auth, and
 * a sign-in with the app password the server returns.
 */
package app.main

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import app.auth.AuthSession
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.torvanex.pelrotra.mobile.MainActivity
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import testing.allNodes
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login screen's QR button asks for the camera and opens the scanner once it is granted; the scanner's answer:
 * a one-time login code is exchanged for an app password, which signs in.
 */
@RunWith(RobolectricTestRunner::class)
class QrLoginTest {

    /**
     * Runs before each test.
     */
    @Before
    fun rearm() = rearmCompose()

    @Test
    fun theQrButtonAsksForTheCameraAndOpensTheScannerWhenGranted() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the queued main-thread work so the composition exists before its semantics are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The label appears in the subtree of the button and may also appear in the subtrees of
        // clickable ancestors; last takes the final match in allNodes' order.
        allNodes(root).last { SemanticsActions.OnClick in it.config && allNodes(it).any { n -> "Сканировать QR для входа" in texts(n) } }
            .config[SemanticsActions.OnClick].action!!()

        // The shadow keeps the last permission request the activity made.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // No scanner before the answer.
        assertEquals(null, generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == F7QrScannerActivity::class.java.name })
        // The grant is recorded in the shadow, and the result is then passed to the activity by
        // hand.
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Lets the work posted by the result handler run before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The next started activity after the grant is the scanner.
        assertEquals(F7QrScannerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aOneTimeLoginCodeSignsInWithTheExchangedAppPassword() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // The one-time exchange path returns app password "app-pw". Every other path returns
            // user id anna, so any follow-up check for the user succeeds.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/ocs/v2.php/core/getapppassword-onetime")) {
                    "{\"ocs\":{\"meta\":{\"status\":\"ok\"},\"data\":{\"apppassword\":\"app-pw\"}}}"
                } else {
                    "{\"ocs\":{\"meta\":{\"status\":\"ok\"},\"data\":{\"id\":\"anna\"}}}"
                },
            )
        }
        server.start()
        try {
            // The base URL is written into the scanned string without its trailing slash.
            val serverUrl = server.url("/").toString().trimEnd('/')
            // The scanner's result extra, in the form the login code reads.
            val scanned = Intent().putExtra("ru.torvanex.pelrotra.mobile.qr_scan_result", "f7://onetime-login/server:$serverUrl&user:anna&password:once")
            val error = mutableStateOf<String?>(null)
            val signedIn = mutableListOf<AuthSession>()
            runBlocking {
                handleLoginResult(
                    ActivityResult(Activity.RESULT_OK, scanned), this, mutableStateOf(false), error,
                    mutableStateOf(false), { signedIn += it },
                )
            }

            // The first request must be the exchange.
            val exchange = server.takeRequest()
            assertEquals("/ocs/v2.php/core/getapppassword-onetime", exchange.path)
            // The one-time password is sent only as Basic credentials for user anna.
            assertEquals(Credentials.basic("anna", "once"), exchange.getHeader("Authorization"))
            assertEquals(null, error.value)
            // The session holds the exchanged password, not the one-time one.
            assertEquals(listOf("app-pw"), signedIn.map { it.appPassword })
            // The server URL from the scan is kept as written.
            assertEquals(serverUrl, signedIn.single().serverUrl)
        } finally {
            server.shutdown()
        }
    }
}
