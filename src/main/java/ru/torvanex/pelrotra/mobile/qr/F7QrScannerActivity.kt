/*
 * Runs a full-screen camera preview that decodes QR codes with ZXing and returns the text to the
 * caller under the qr_scan_result extra. CameraView keeps the Compose state (hint text, frame
 * counter, fallback flag, init error, camera provider) and hands it, with the preview view and
 * reader, to QrScannerHandler. A DisposableEffect keyed on that handler is tied to the
 * composition. The close button finishes without a result, and the single-thread analyzer executor
 * is shut down in onDestroy.
 */
package ru.torvanex.pelrotra.mobile.qr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import ru.torvanex.pelrotra.mobile.R
import app.main.QrScannerHandler
import app.ui.compose2.Palette as ThemeColors
import ui.OverlayPainter

class F7QrScannerActivity : ComponentActivity() {
    companion object {
        // Read by the compiled scanner launch lambdas (QrPermissionHandler, ComposeContentLambda).
        const val INITIAL_STATE = 0
    }

    /**
     * shutdown() in onDestroy lets queued work finish but rejects any new tasks.
     */
    val analyzerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val scanning = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CameraView(
                onSubmit = { finish() },
                onResult = { text ->
                    setResult(Activity.RESULT_OK, Intent().putExtra("ru.torvanex.pelrotra.mobile.qr_scan_result", text))
                    finish()
                }
            )
        }
    }

    override fun onDestroy() {
        analyzerExecutor.shutdown()
        super.onDestroy()
    }

    @Composable
    fun ScannerOverlay(modifier: Modifier) {
        // Keyed on the surface colour, so the painter is rebuilt only when that colour changes.
        val bg = ThemeColors.surface
        Canvas(modifier, onDraw = remember(bg) { OverlayPainter(bg, 10) })
    }

    @Composable
    fun CameraView(onSubmit: () -> Unit, onResult: (String) -> Unit) {
        val context = LocalContext.current
        val hintIdle = stringResource(R.string.qr_scan_hint_idle)
        // Keyed on the resolved string, so a change of resource text resets the hint.
        val scannerHint = remember(hintIdle) { mutableStateOf(hintIdle) }
        val frameCount = remember { mutableIntStateOf(0) }
        val showFallback = remember { mutableStateOf(false) }
        val cameraInitError = remember { mutableStateOf<String?>(null) }
        val previewView = remember {
            PreviewView(context).apply {
                // COMPATIBLE mode renders through a TextureView, which layers with the Compose
                // overlay drawn above it.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            }
        }
        // Restricted to QR codes and decoded as UTF-8; remembered so one reader serves every
        // frame.
        val reader = remember { MultiFormatReader().apply { setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE), DecodeHintType.CHARACTER_SET to "UTF-8")) } }
        val executor = remember { ContextCompat.getMainExecutor(context) }
        // Stays null until the provider is obtained and stored.
        val cameraProvider = remember { mutableStateOf<ProcessCameraProvider?>(null) }
        // The state holders are remembered and stable, so they are not keys; a new onResult lambda
        // recreates the handler.
        val analyzer = remember(context, previewView, this, reader, executor, scannerHint, onResult) {
            QrScannerHandler(context, executor, this, previewView, reader, onResult, cameraProvider, frameCount, scannerHint, cameraInitError, showFallback)
        }
        // The effect restarts whenever the preview view or the handler changes.
        DisposableEffect(previewView, analyzer)
        Scaffold(
            topBar = {
                Column {
                    IconButton(onClick = onSubmit) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                    val error = cameraInitError.value
                    // The error text appears only when the fallback flag is set and an error
                    // message exists.
                    if (showFallback.value && error != null) {
                        Text(error, color = Color.White, modifier = Modifier.padding(16.dp))
                    }
                }
            },
            containerColor = Color.Black
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // The factory returns the remembered view, so recomposition reuses the same
                // preview.
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
                // The Box draws in order: preview first, then the overlay, then the hint text on
                // top.
                ScannerOverlay(Modifier.fillMaxSize())
                Text(
                    scannerHint.value,
                    color = Color.White,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)
                )
            }
        }
    }
}
