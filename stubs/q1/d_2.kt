package q1

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose foundation-layout PaddingKt, SpacerKt, BoxKt, OffsetKt, IntrinsicKt and window-inset paddings (dp as floats). */
object d_2 {
    private val spacer: @Composable (Modifier) -> Unit = { modifier -> Spacer(modifier) }

    /** Box(modifier, contentAlignment, propagateMinConstraints, content) with the caller's Composer, changed flags and default mask. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean,
        content: Function3<BoxScope, Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int,
    ) {
        // The changed flags are ignored and 0 is passed on, so Box treats no argument as known to
        // be unchanged.
        val body: @Composable () -> Unit = {
            Box(
                if (mask and 1 == 0 && modifier != null) modifier else Modifier,
                if (mask and 2 == 0 && contentAlignment != null) contentAlignment else Alignment.TopStart,
                if (mask and 4 == 0) propagateMinConstraints else false,
                // Called, not cast: a Kotlin cast of the runtime's lambda to a 3-argument function type fails.
                { content(this, currentComposer, 0) },
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic fun b(value: Number, mask: Int): PaddingValues =
        if (mask and 1 != 0) PaddingValues(vertical = Dp(value.toFloat())) else PaddingValues(horizontal = Dp(value.toFloat()))

    /**
     * The mask is ignored: every side takes the value passed, even where the default would give 0
     * dp.
     */
    @JvmStatic fun d(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        PaddingValues(Dp(start.toFloat()), Dp(top.toFloat()), Dp(end.toFloat()), Dp(bottom.toFloat()))

    // A Kotlin cast of the runtime's lambda to a 3-argument function type fails (its arity reads as 2).
    @JvmStatic fun e(composer: Composer, modifier: Modifier) {
        (spacer as androidx.compose.runtime.internal.ComposableLambda).invoke(modifier, composer, 0)
    }

    @JvmStatic fun o(modifier: Modifier) = modifier.navigationBarsPadding()
    @JvmStatic fun q(modifier: Modifier, x: Number, y: Number) = modifier.offset(Dp(x.toFloat()), Dp(y.toFloat()))
    @JvmStatic fun s(modifier: Modifier, padding: PaddingValues?) = modifier.padding(padding!!)
    @JvmStatic fun t(modifier: Modifier, all: Number) = modifier.padding(Dp(all.toFloat()))
    @JvmStatic fun u(modifier: Modifier, horizontal: Number, vertical: Number) = modifier.padding(Dp(horizontal.toFloat()), Dp(vertical.toFloat()))
    /**
     * The mask is ignored, so both values apply even where the default would give 0 dp.
     */
    @JvmStatic fun v(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int) = modifier.padding(Dp(horizontal.toFloat()), Dp(vertical.toFloat()))
    @JvmStatic fun w(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number) = modifier.padding(Dp(start.toFloat()), Dp(top.toFloat()), Dp(end.toFloat()), Dp(bottom.toFloat()))
    /**
     * The mask is ignored, so all four values apply even where the default would give 0 dp.
     */
    @JvmStatic fun x(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int) = modifier.padding(Dp(start.toFloat()), Dp(top.toFloat()), Dp(end.toFloat()), Dp(bottom.toFloat()))
    @JvmStatic fun y(): Modifier = Modifier.statusBarsPadding()
    @JvmStatic fun D(modifier: Modifier, other: Modifier) = modifier.then(other)
    @JvmStatic fun C(modifier: Modifier) = modifier.width(IntrinsicSize.Min)
    @JvmStatic fun E(modifier: Modifier, insets: WindowInsets) = modifier.windowInsetsPadding(insets)
}
