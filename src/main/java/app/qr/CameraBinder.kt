/*
 * Builds a preview use case that renders into previewView and an analysis use case whose frames go
 * to a QrFrameAnalyzer on the activity's analyzer executor. It then binds both to the activity
 * through the camera provider and stores the bind result in stateSlot. The slots are passed
 * positionally: cameraSlot, setupSlot and imageSlot fill the analyzer's imageSlot, launchSlot and
 * stateSlot parameters. This class's own stateSlot only receives the bind result.
 */
package app.qr

import app.support.i_2
import android.content.Context
import androidx.camera.view.PreviewView
import app.camera.image.j0_2
import app.camera.image.k1_2
import app.camera.image.m0_2
import app.camera.image.r_2
import app.camera.image.v_2
import dh.e_2
import j0.d1_2
import j0.o1_2
import j0.z0_2
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import t2.a1_2
import t2.g0_2
import t2.u0_2
import y0.g_2

class CameraBinder(
    val providerSupplier: m0.b_2,
    val activity: F7QrScannerActivity,
    lifecycleOwner: g0_2,
    val previewView: PreviewView,
    val scannerConfig: e_2,
    val executor: Executor,
    val appContext: Context,
    val resultCallback: dm.c_2,
    val cameraSlot: u0_2<Any?>,
    val setupSlot: a1_2,
    val imageSlot: u0_2<Any?>,
    val stateSlot: u0_2<Any?>
) : Runnable {

    override fun run() {
        val provider: g_2 = providerSupplier.get() as g_2

        val previewUseCase: k1_2 = v_2(1).e().apply {
            E(previewView.surfaceProvider)
        }

        val analysisBuilder = c0.g_2(1)
        // Option z0_2.X is written as 0 into the builder before the config is built and checked by
        // d1_2.s.
        analysisBuilder.b.j(z0_2.X, 0)
        val analysisConfig = z0_2(o1_2.a(analysisBuilder.b))
        d1_2.s(analysisConfig)
        val analysisUseCase = j0_2(analysisConfig)

        val analyzerExecutor: ExecutorService = activity.analyzerExecutor
        val analyzer = QrFrameAnalyzer(
            activity, scannerConfig, executor, appContext,
            resultCallback, cameraSlot, setupSlot, imageSlot
        )

        // Install the analyzer together with its executor on the analysis use case
        synchronized(analysisUseCase.q) {
            // An existing holder gets the wrapped analyzer and the new executor under its own t0
            // lock, nested inside the q lock, so the lock order is q then t0.
            val analyzerHolder: m0_2? = analysisUseCase.r
            if (analyzerHolder != null) {
                val wrappedAnalyzer = i_2(15, analyzer)
                synchronized(analyzerHolder.t0) {
                    analyzerHolder.s = wrappedAnalyzer
                    analyzerHolder.g0 = analyzerExecutor
                }
            }
            // o() is called only when no analyzer was installed before. After that, the executor
            // and the analyzer are stored.
            if (analysisUseCase.t == null) {
                analysisUseCase.o()
            }
            analysisUseCase.s = analyzerExecutor
            analysisUseCase.t = analyzer
        }

        // A binding failure is thrown to the caller (QrScannerHandler), which shows its message.
        provider.a.g()

        // If binding throws, this assignment is skipped and stateSlot keeps its previous value.
        stateSlot.value = (
            provider.a(activity, r_2.c, previewUseCase, analysisUseCase)
        )
    }
}
