package f2

import androidx.compose.ui.Alignment

/** The text context menu's constants (Compose 1.8): a is its content box's alignment. */
object f_2 {
    @JvmField val a: Alignment = Alignment.TopStart
}
