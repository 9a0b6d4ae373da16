package app.main

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.zxing.MultiFormatReader
import java.util.concurrent.Executor
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity

/**
 * The scanner screen's camera effect: asks for the camera provider and keeps it in
 * [cameraProvider]; a provider that can't be had leaves its message in [cameraInitError]. Leaving
 * the screen unbinds the camera.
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
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            runCatching { cameraProvider.value = future.get() }
                .onFailure { cameraInitError.value = (it.cause ?: it).message ?: it.toString() }
        }, executor)
        return scope.onDispose { cameraProvider.value?.unbindAll() }
    }
}
