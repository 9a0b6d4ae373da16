package app.main

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.qr.CameraBinder
import app.talk.TalkRoomFunctionReference
import app.ui.getPreferencesStore
import com.google.zxing.MultiFormatReader
import java.util.concurrent.Executor
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity

/**
 * The scanner screen's camera effect: asks for the camera provider (CameraX's getInstance,
 * getPreferencesStore) and, once it is there, binds the preview and the frame analysis through
 * CameraBinder, so frames reach QrFrameAnalyzer and its accepted text ends the activity with
 * RESULT_OK (TalkRoomFunctionReference kind 11). A provider that can't be had leaves its message in
 * [cameraInitError] and turns on [showFallback]. Leaving the screen unbinds the camera.
 */
class QrScannerHandler(
    val context: Context,
    val executor: Executor,
    val activity: F7QrScannerActivity,
    val previewView: PreviewView,
    val reader: MultiFormatReader,
    val onResult: (String) -> Unit,
    val cameraProvider: MutableState<ProcessCameraProvider?>,
    val frameCount: MutableIntState,
    val scannerHint: MutableState<String>,
    val cameraInitError: MutableState<String?>,
    val showFallback: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    // The code of the current streak of reads (QrScanTask), and what binding the camera gave.
    private val lastScan = mutableStateOf<String?>(null)
    private val boundCamera = mutableStateOf<Any?>(null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val future = getPreferencesStore(context)
        val onScanned = TalkRoomFunctionReference(
            1, activity, F7QrScannerActivity::class.java, "onScanned", "onScanned(Ljava/lang/String;)V", 0, 11,
        )
        val binder = CameraBinder(
            future, activity, scope, previewView, dh.e_2(reader), executor, context, onScanned,
            lastScan as t2.u0_2<Any?>, frameCount as t2.a1_2, scannerHint as t2.u0_2<Any?>, boundCamera as t2.u0_2<Any?>,
        )
        future.addListener({
            runCatching { binder.run() }.onFailure {
                cameraInitError.value = (it.cause ?: it).message ?: it.toString()
                showFallback.value = true
            }
        }, executor)
        return scope.onDispose { y0.g_2.b.a.unbindAll() }
    }
}
