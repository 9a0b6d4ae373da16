/*
 * Draws the Compose pieces of a promo and notification surface: a round gradient plus button, a
 * container that slides in from above, a notification card and a helper that doubles text size.
 * Each composable takes its visuals from colour constants declared elsewhere in the package and
 * hands clicks back to the caller through callbacks, so none of them holds state of its own.
 * NotificationCard styles every text it draws with doubleFontSize. The file also declares a
 * thread-visible flag, a composable that only registers an empty effect, and a modifier that pads
 * for system bars.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Volatile @JvmField
internal var enabled = true

@Composable
public fun PlusButton(onClick: () -> Unit, modifier: Modifier = Modifier, padding: Dp) {
    // The padding argument sets the button's width and height, and it is applied after whatever
    // the caller's modifier already holds.
    val modifier2 = modifier.size(padding)
    // The shadow comes before clip so the shadow is not cut off, and clip comes before background
    // so the gradient fills only the circle.
    val modifier3 = modifier2
        .shadow(3.dp, CircleShape, spotColor = ShadowColor.copy(alpha = 0.25f))
        .clip(CircleShape)
    val modifier4 = modifier3
        .background(
            brush = Brush.linearGradient(listOf(GradientStartColor, GradientEndColor))
        )
        .border(1.dp, ShadowColor.copy(alpha = 0.22f), CircleShape)
    // clickable is added after clip, so the touch ripple stays inside the circle.
    val modifier5 = modifier4.clickable(onClick = onClick)
    Box(modifier = modifier5, contentAlignment = Alignment.Center) {
        Text("+", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Light)
    }
}

@Composable
public fun DismissableDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    padding: Dp = 80.dp,
    enabled: Boolean = false,
    shape: PaddingValues = PaddingValues(16.dp),
    content: @Composable () -> Unit
) {
    // initialOffsetY and targetOffsetY of -it move the content by its full height, so it enters
    // from above and leaves upward while fading.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { -it })
    ) {
        // Both paddings come before clickable, so the top padding and the PaddingValues inset are
        // not part of the tap area; with enabled left at its default of false, taps never reach
        // onDismiss.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = padding)
                .padding(shape)
                .clickable(enabled = enabled, onClick = onDismiss)
        ) {
            content()
        }
    }
}

@Composable
public fun NotificationCard(title: String, text: String, relativeTime: String, iconUrl: String?, closeIconUrl: String, largeIconUrl: String?, onClick: () -> Unit, onDismiss: () -> Unit, selected: Boolean, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // The first row pushes the time label and the close button to the right edge, and the time
        // label is drawn only when it is not blank.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!relativeTime.isBlank()) {
                Text(
                    text = relativeTime,
                    color = TextColor.copy(alpha = 0.55f),
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.labelSmall.doubleFontSize()
                )
            }

            // The 44.dp circle is the close button's tap target and holds a 28.dp icon, so taps
            // just beside the icon still dismiss.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(44.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = closeIconUrl,
                    contentDescription = "Закрыть",
                    modifier = Modifier.size(28.dp)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(IconBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // A request is built only for a non-null, non-blank iconUrl; otherwise the 64.dp
                // circle stays an empty background.
                val request = if (iconUrl != null && !iconUrl.isBlank()) {
                    val builder = ImageRequest.Builder(context).data(iconUrl)
                    if (largeIconUrl != null) {
                        // When largeIconUrl is given, Coil stores and looks up the image in memory
                        // under that key instead of iconUrl, so cards sharing a largeIconUrl share
                        // one cache entry.
                        builder.memoryCacheKey(largeIconUrl)
                    }
                    builder.build()
                } else {
                    null
                }
                if (request != null) {
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = TitleColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium.doubleFontSize()
            )
        }
        if (!text.isBlank()) {
            // The start padding of 78.dp equals the 64.dp icon plus the row's 14.dp spacing, so
            // the body text lines up under the title; text longer than six lines ends in an
            // ellipsis.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 78.dp, top = 6.dp),
                color = TextColor.copy(alpha = 0.7f),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = MaterialTheme.typography.bodySmall.doubleFontSize()
            )
        }
    }
    // The divider sits outside the Column, so it is not part of the card's tap area.
    if (selected) {
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
    }
}

@Composable
public fun Preview() {
    val context = LocalContext.current
    // remember keyed on the context keeps the same effect lambda until the context changes.
    val effect: DisposableEffectScope.() -> DisposableEffectResult = remember(context) {
        {
            onDispose { }
        }
    }
    // Keyed on Unit, the effect runs once when entering composition and its dispose block, which
    // does nothing, runs on leaving; nothing is drawn.
    DisposableEffect(Unit, effect)
}

// Doubles both the font size and the line height of the style.
internal fun TextStyle.doubleFontSize(): TextStyle {
    // For example, a 14.sp style with a 20.sp line height becomes 28.sp with a 40.sp line height.
    val newSize = fontSize * 2
    return copy(
        fontSize = newSize,
        lineHeight = lineHeight * 2
    )
}

@Composable
internal fun Modifier.withBorder(): Modifier {
    // Pads by the safe-drawing insets on the top, left and right sides only, so the bottom edge
    // can still reach under the navigation bar.
    return windowInsetsPadding(
        WindowInsets.safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
    )
}
