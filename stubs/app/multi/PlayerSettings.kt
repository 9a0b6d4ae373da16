package app.multi

import android.view.View
import android.widget.PopupWindow
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in: media3 UI's private PlayerControlView.SettingViewHolder, as its click listener uses it: owner is the
 * enclosing view (its this$0, read by reflection), currentPosition() the row's binding adapter position.
 */
class ActionType(private val real: RecyclerView.ViewHolder) {
    val owner: PlayerSettings
        get() = PlayerSettings(real.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(real) as PlayerControlView)

    fun currentPosition(): Int = real.bindingAdapterPosition
}

/**
 * PlayerControlView's private settings members, read by reflection: anchorView is settingsButton, optionsAdapter
 * playbackSpeedAdapter, trackSelectionAdapter audioTrackSelectionAdapter, settingsPopup settingsWindow and
 * showSettings displaySettingsWindow.
 */
class PlayerSettings(private val view: PlayerControlView) {
    val anchorView: View get() = get("settingsButton") as View
    val optionsAdapter: RecyclerView.Adapter<*> get() = get("playbackSpeedAdapter") as RecyclerView.Adapter<*>
    val trackSelectionAdapter: RecyclerView.Adapter<*> get() = get("audioTrackSelectionAdapter") as RecyclerView.Adapter<*>
    val settingsPopup: PopupWindow get() = get("settingsWindow") as PopupWindow

    fun showSettings(adapter: RecyclerView.Adapter<*>, anchor: View) {
        PlayerControlView::class.java.getDeclaredMethod("displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
            .apply { isAccessible = true }.invoke(view, adapter, anchor)
    }

    private fun get(name: String): Any? = PlayerControlView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view)
}
