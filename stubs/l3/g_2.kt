package l3

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Compose UI draw modifiers (ClipKt, DrawModifierKt, PainterModifierKt, ShadowKt). Colors come as
 * packed Color values, sizes as dp floats; a bit set in mask takes the parameter's default.
 */
@Suppress("UNCHECKED_CAST")
object g_2 {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.drawBehind(onDraw). */
    @JvmStatic
    fun d(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawBehind { (onDraw as Function1<DrawScope, Any?>).invoke(this) }

    /** Modifier.drawWithCache(onBuildDrawCache). */
    @JvmStatic
    fun e(modifier: Modifier, onBuildDrawCache: Function1<*, *>): Modifier =
        modifier.drawWithCache { (onBuildDrawCache as Function1<CacheDrawScope, DrawResult>).invoke(this) }

    /** Modifier.drawWithContent(onDraw). */
    @JvmStatic
    fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent { (onDraw as Function1<ContentDrawScope, Any?>).invoke(this) }

    /** Modifier.paint(painter, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter); mask bit 16: default alpha. */
    @JvmStatic
    fun g(modifier: Modifier, painter: Painter, contentScale: ContentScale, alpha: Float, colorFilter: Any?, mask: Int): Modifier =
        modifier.paint(
            painter,
            sizeToIntrinsics = true,
            alignment = Alignment.Center,
            contentScale = contentScale,
            alpha = if (mask and 16 != 0) DefaultAlpha else alpha,
            colorFilter = colorFilter as ColorFilter?,
        )

    /** Modifier.shadow(elevation, shape, ambientColor = ambientColor, spotColor = spotColor); mask bit 8: default ambient color. */
    @JvmStatic
    fun i(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): Modifier =
        modifier.shadow(
            elevation.dp,
            shape,
            clip = elevation > 0f,
            ambientColor = if (mask and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
            spotColor = Color(spotColor.toULong()),
        )
}
