package app.settings

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Compose animation-core's TwoWayConverter under an invented name; converter is its convertToVector. */
class PrefKey(real: TwoWayConverter<*, *>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val converter: Function1<Any?, Any?> = real.convertToVector as Function1<Any?, Any?>
}

/**
 * animation-core's vector converters, in the order of its visibility-threshold table (DefaultSettings):
 * Int, IntSize, IntOffset, Float (keyD), Rect, Size, Offset, Dp, DpOffset. The order past keyD is a guess.
 */
object PrefKeys {
    @JvmField val keyA = PrefKey(Int.VectorConverter)
    @JvmField val keyB = PrefKey(IntSize.VectorConverter)
    @JvmField val keyC = PrefKey(IntOffset.VectorConverter)
    @JvmField val keyD = PrefKey(Float.VectorConverter)
    @JvmField val keyE = PrefKey(Rect.VectorConverter)
    @JvmField val keyF = PrefKey(Size.VectorConverter)
    @JvmField val keyG = PrefKey(Offset.VectorConverter)
    @JvmField val keyH = PrefKey(Dp.VectorConverter)
    @JvmField val keyI = PrefKey(DpOffset.VectorConverter)
}

/** An animated value as SettingListener kind 0 reads it: its current state and its target (key). */
class ListItem(@JvmField val state: State<*>, @JvmField val key: Any?)
