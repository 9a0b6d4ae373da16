package app.qr

import android.app.Activity
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.camera.image.b1_2
import app.camera.image.f0_2
import app.camera.image.j0_2
import app.camera.image.o1_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity

@RunWith(RobolectricTestRunner::class)
class QrFrameAnalyzerTest {

    /** A YUV_420_888 camera frame whose luminance plane shows [text] as a QR code. */
    private fun frame(text: String, closed: MutableList<Int>): o1_2 {
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val luma = ByteArray(240 * 240) { i -> if (bits.get(i % 240, i / 240)) 0 else -1 }
        val image = object : b1_2 {
            override fun E() = throw UnsupportedOperationException()
            override fun getFormat() = 35
            override fun getWidth() = 240
            override fun getHeight() = 240
            override fun e() = arrayOf(b1_2.Plane { ByteBuffer.wrap(luma) })
            override fun close() { closed += 1 }
        }
        return o1_2(image, null, null)
    }

    @Test
    fun aLoginCodeSeenInFiveFramesIsPassedOn() {
        val activity = Robolectric.buildActivity(F7QrScannerActivity::class.java).get()
        val scanned = mutableListOf<Any?>()
        val closed = mutableListOf<Int>()
        val analyzer = QrFrameAnalyzer(
            activity, dh.e_2(), { it.run() }, activity,
            object : dm.c_2 { override fun invoke(p: Any?): Any? { scanned += p; return Unit } },
            mutableStateOf<Any?>(null) as t2.u0_2<Any?>, mutableIntStateOf(0) as t2.a1_2, mutableStateOf<Any?>("") as t2.u0_2<Any?>
        )
        val login = "f7://login/server:https://cloud.test&user:alice&password:secret"

        repeat(5) { analyzer.e(frame(login, closed)) }

        assertEquals(listOf<Any?>(login), scanned)
        // Every frame is closed, so the camera can deliver the next one.
        assertEquals(5, closed.size)
    }

    /** With a camera on the device the scanner binds its analysis; the frames the camera hands it end the scanner with the login text. */
    @Test
    fun framesHandedToTheBoundAnalysisEndTheScannerWithTheLoginText() {
        testing.rearmCompose()
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val controller = Robolectric.buildActivity(F7QrScannerActivity::class.java).setup()
        val activity = controller.get()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            val analysis = y0.g_2.b.a.bound.filterIsInstance<j0_2>().single().r!!
            val login = "f7://login/server:https://cloud.test&user:alice&password:secret"

            // The camera hands each frame to the analysis' analyzer on its executor.
            repeat(5) { analysis.g0.execute { (analysis.s as f0_2).e(frame(login, mutableListOf())) } }
            activity.analyzerExecutor.submit {}.get()
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(login, shadowOf(activity).resultIntent.getStringExtra("ru.torvanex.pelrotra.mobile.qr_scan_result"))
        } finally {
            controller.pause().stop().destroy()
            // The started camera stays with the process: the next scanner starts it again.
            y0.g_2.b.a.Z = null
        }
    }
}
