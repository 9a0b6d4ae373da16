package actionbar

import android.view.Window
import androidx.appcompat.widget.DecorToolbar

/** AppCompat's ToolbarActionBar (its window callback and decor toolbar are package-private there). */
class ToolbarAdapter(@JvmField val windowCallback: Window.Callback, @JvmField val decorToolbar: DecorToolbar)

