package app.multi

import androidx.media3.ui.PlayerControlView

/**
 * Stand-in: media3 UI's PlayerControlView as its full-screen button's click uses it: toggled is its private
 * isFullscreen (read by reflection), updateToggled its public updateIsFullscreen.
 */
class TrackSelectionDialog(private val view: PlayerControlView) {
    val toggled: Boolean
        get() = PlayerControlView::class.java.getDeclaredField("isFullscreen").apply { isAccessible = true }.getBoolean(view)

    fun updateToggled(toggled: Boolean) = view.updateIsFullscreen(toggled)
}
