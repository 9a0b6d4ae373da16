package ru.pelrotra.talk.fullscreenfile

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import compat.HostActivity

/** Talk's full-screen image; a click on the image shows or hides the system bars (ActionClickListener kind 1). */
class FullScreenImageActivity : HostActivity() {
    private var barsHidden = false

    fun onImageClick() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        barsHidden = !barsHidden
        if (barsHidden) controller.hide(WindowInsetsCompat.Type.systemBars()) else controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
