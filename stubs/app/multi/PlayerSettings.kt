package app.multi

import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in: media3 UI's private PlayerControlView.SettingViewHolder, as its click listener uses it: owner is the
 * enclosing view (its this$0, read by reflection), currentPosition() the row's binding adapter position.
 */
class ActionType(private val real: RecyclerView.ViewHolder) {
    val owner: PlayerSettings get() = PlayerSettings.enclosing(real)

    fun currentPosition(): Int = real.bindingAdapterPosition
}

/** Stand-in: media3 UI's private PlayerControlView.TrackSelectionAdapter (audio and text rows); owner is the enclosing view. */
class TrackSelectionHolder(private val real: RecyclerView.Adapter<*>) {
    val owner: PlayerSettings get() = PlayerSettings.enclosing(real)
}

/**
 * PlayerControlView's private settings members, read by reflection: anchorView is settingsButton, optionsAdapter
 * playbackSpeedAdapter, trackSelectionAdapter audioTrackSelectionAdapter, settingsPopup settingsWindow and
 * showSettings displaySettingsWindow; player and settingsAdapter (its subTexts) are its fields of those names.
 */
class PlayerSettings(private val view: PlayerControlView) {
    val anchorView: View get() = get("settingsButton") as View
    val optionsAdapter: RecyclerView.Adapter<*> get() = get("playbackSpeedAdapter") as RecyclerView.Adapter<*>
    val trackSelectionAdapter: RecyclerView.Adapter<*> get() = get("audioTrackSelectionAdapter") as RecyclerView.Adapter<*>
    val settingsPopup: PopupWindow get() = get("settingsWindow") as PopupWindow
    val player: Player? get() = get("player") as Player?
    val resources: Resources get() = view.resources
    val settingsAdapter: SettingsRows get() = SettingsRows(get("settingsAdapter")!!)

    fun showSettings(adapter: RecyclerView.Adapter<*>, anchor: View) {
        PlayerControlView::class.java.getDeclaredMethod("displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
            .apply { isAccessible = true }.invoke(view, adapter, anchor)
    }

    private fun get(name: String): Any? = PlayerControlView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view)

    /** The settings list adapter: subTexts is its private array of row subtitles. */
    class SettingsRows(private val real: Any) {
        @Suppress("UNCHECKED_CAST")
        val subTexts: Array<String> get() = real.javaClass.getDeclaredField("subTexts").apply { isAccessible = true }.get(real) as Array<String>
    }

    companion object {
        /** The view enclosing one of its inner classes (their this$0). */
        fun enclosing(inner: Any): PlayerSettings {
            var type: Class<*>? = inner.javaClass
            while (type != null && type.declaredFields.none { it.name == "this\$0" }) type = type.superclass
            return PlayerSettings(type!!.getDeclaredField("this\$0").apply { isAccessible = true }.get(inner) as PlayerControlView)
        }
    }
}
