package k1

import androidx.compose.foundation.Indication
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Compose foundation modifiers and composables (BackgroundKt, BorderKt, ClickableKt, ScrollKt,
 * CanvasKt, ImageKt, ScrollableKt). Colors come as packed Color values, sizes as dp floats; a bit set in mask
 * takes the parameter's default.
 */
object o_2 {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** Modifier.background(brush, shape, alpha); mask bits: 2 shape, 4 alpha. */
    @JvmStatic
    fun e(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(
            brush,
            if (mask and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape,
        )

    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.clickable(onClick = onClick) with the defaults of the other parameters (mask 7). */
    @JvmStatic
    fun k(modifier: Modifier, onClick: () -> Any?, enabled: Boolean, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled) { onClick() }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); mask bits: 1 enabled, 2 label, 4 role. */
    @JvmStatic
    @JvmName("l")
    fun l(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(
            enabled = mask and 1 != 0 || enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
        ) { onClick() }

    /**
     * Modifier.clickable(interactionSource, indication, enabled, role = role, onClick);
     * mask bits: 4 enabled, 16 role.
     */
    @JvmStatic
    @JvmName("j")
    fun j(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Any?,
        mask: Int,
    ): Modifier =
        modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = mask and 4 != 0 || enabled,
            role = if (mask and 16 != 0) null else role,
        ) { onClick() }

    /** Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection = false, flingBehavior, interactionSource). */
    @JvmStatic
    fun t(
        modifier: Modifier,
        state: ScrollableState,
        orientation: Orientation,
        overscrollEffect: OverscrollEffect?,
        enabled: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?,
    ): Modifier = modifier.scrollable(state, orientation, overscrollEffect, enabled, false, flingBehavior, interactionSource)

    /** Modifier.verticalScroll(state, enabled). */
    @JvmStatic
    fun s(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)

    /** rememberScrollState() with the caller's composer. */
    @JvmStatic
    fun r(composer: Composer): ScrollState = FoundationComposables.rememberScrollState(composer)

    /** Canvas(modifier, onDraw). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, onDraw: Any, composer: Composer, changed: Int) =
        FoundationComposables.canvas(modifier, onDraw as Function1<DrawScope, Unit>, composer, changed)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha); a null alignment takes the defaults of alignment and alpha. */
    @JvmStatic
    fun c(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        alignment: androidx.compose.ui.Alignment?,
        contentScale: ContentScale,
        alpha: Float,
        composer: Composer,
        changed: Int,
    ) = FoundationComposables.image(painter, contentDescription, modifier, alignment, contentScale, alpha, composer, changed)
}
