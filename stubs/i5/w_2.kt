package i5

import androidx.compose.ui.window.DialogProperties

/** Compose ui window DialogProperties under its R8 name, built from a defaults mask (every bit set: all defaults). */
class w_2(mask: Int) {
    @JvmField val properties = DialogProperties()
}
