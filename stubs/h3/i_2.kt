package h3

import androidx.compose.ui.Alignment

/** Alignment.Vertical (Compose UI); a = align(size, space). */
interface i_2 : Alignment.Vertical {
    fun a(size: Int, space: Int): Int = align(size, space)
}
