/*
 * Handles each camera frame by copying the bytes of its first plane and trying to decode them
 * through scannerConfig. The decoder is reset after every attempt, whether it succeeded or not.
 * The frame is then closed, and the decoded text, or null, is handed to a QrScanTask on the
 * executor. A task is posted for every frame, including frames in other formats and frames that
 * fail to decode.
 */
package app.qr

import android.content.Context
import app.camera.image.b1_2
import app.camera.image.f0_2
import app.camera.image.QrScanTask
import app.camera.image.o1_2
import dh.e_2
import dh.g_2
import hh.f_2
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import t2.a1_2
import t2.u0_2

class QrFrameAnalyzer(
    val activity: F7QrScannerActivity,
    val scannerConfig: e_2,
    val executor: Executor,
    val appContext: Context,
    val resultCallback: dm.c_2,
    val imageSlot: u0_2<Any?>,
    val launchSlot: a1_2,
    val stateSlot: u0_2<Any?>
) : f0_2 {

    override fun e(image: o1_2) {
        var scanned: String? = null
        val frame: b1_2 = image.X

        // 35 is the YUV_420_888 image format
        if (frame.getFormat() == 35) {
            // Only the first plane is copied. Reading remaining() bytes advances that buffer's
            // position to its limit.
            val plane = frame.e()[0]
            val buffer: ByteBuffer = plane.b()
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)

            val width = image.f0
            val height = image.g0
            // The width and height are passed twice, so the full frame is used.
            val source = g_2(
                bytes,
                width, height,
                width, height
            )

            // Any exception, including a failed decode or a result that is not a String, becomes
            // null. scannerConfig.c(null) runs only while b is still null.
            val decoded = runCatching {
                val binaryBitmap = a0.e_2(f_2(source))
                if (scannerConfig.b == null) {
                    scannerConfig.c(null)
                }
                scannerConfig.b(binaryBitmap).a
            }.getOrNull() as String?

            scannerConfig.reset()
            scanned = decoded
        }

        // The frame is closed before the task is queued. Everything the task needs has already
        // been copied out, so closing releases the frame on every path.
        image.close()

        executor.execute(
            QrScanTask(
                scanned, activity, appContext, resultCallback as (String) -> Unit, imageSlot as u0_2<String?>, launchSlot, stateSlot as u0_2<String>
            )
        )
    }
}
