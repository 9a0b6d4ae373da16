/*
 * Draws a full-screen incoming-call view with Jetpack Compose. IncomingCallScreen derives a
 * display name and a one-letter initial from the caller name. It then stacks a pulsing avatar, the
 * name, a dimmer subtitle and two round action buttons over a vertical blue gradient. CallerAvatar
 * runs its own endless animation, and each CallActionButton only forwards a tap to the callback it
 * is given.
 */
package app.chat4

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.torvanex.pelrotra.mobile.R

val colorGradientStart = Color(0xFF3D8FD1)

val colorGradientEnd = Color(0xFF1B4F82)

val colorSurface = Color(0xFF5BA8E8)

val colorAccept = Color(0xFF2ECC71)

val colorDecline = Color(0xFFE74C3C)

@Composable
fun CallerAvatar(initial: String) {
    // With RepeatMode.Restart the value falls from 0.45 to 0.08 over 1800 ms and then jumps
    // straight back to 0.45, so the rings fade out and reappear instead of fading back in.
    val transition = rememberInfiniteTransition()
    // Fading rings pulsing around the avatar
    val pulse = transition.animateFloat(
        initialValue = 0.45f,
        targetValue = 0.08f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    Box(contentAlignment = Alignment.Center) {
        // Alpha comes before clip and background, so it scales the already translucent fill: at
        // the start of a cycle the white shows at about 0.45 × 0.18 ≈ 0.08 opacity.
        Box(
            modifier = Modifier
                .size(168.dp)
                .alpha(pulse.value)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.18f))
        )
        // This ring uses 80% of the pulse, 0.36 at its peak and 0.064 at its low point, over a
        // fainter fill, so it stays dimmer than the outer ring throughout.
        Box(
            modifier = Modifier
                .size(136.dp)
                .alpha(pulse.value * 0.8f)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.14f))
        )
        // Box paints its children in order, so this opaque 112 dp circle covers the middle of both
        // rings and leaves only their outer bands visible.
        Box(
            modifier = Modifier
                .size(112.dp)
                .clip(CircleShape)
                .background(colorSurface),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = initial,
                color = Color.White,
                fontSize = 44.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/** The caller's name on the call screen, as IncomingCallScreen shows it. */
@Composable
fun CallTitle(text: String) {
    Text(text = text, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

@Composable
@JvmName("CallActionButton")
fun CallActionButton(
    label: String,
    color: Color,
    iconRes: Int,
    onClick: () -> Any?
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The callback's result is discarded: the lambda adapts the () -> Any? parameter to
        // IconButton's () -> Unit. The label also serves as the icon's content description, so
        // screen readers announce the same text shown below the button.
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(color)
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = label,
                tint = Color.White
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = label,
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

@Composable
fun IncomingCallScreen(
    callerName: String,
    subtitle: String,
    onAccept: () -> Any?,
    onDecline: () -> Any?,
    modifier: Modifier
) {
    // A blank or whitespace-only name becomes a fixed label; any other name is kept as given,
    // surrounding spaces included, and the title below shows it that way.
    val displayName = callerName.ifBlank { "Звонок" }
    // The initial is taken after trimming, so "  anna" gives "A"; "?" is used only if nothing
    // remains after trimming.
    val initial = displayName.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "?"
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(colorGradientStart, colorGradientEnd)))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(72.dp))
            CallerAvatar(initial)
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = displayName,
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subtitle,
                color = Color.White.copy(alpha = 0.82f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // This weighted spacer takes all height left in the column, so the button row sits at
            // the bottom, 56 dp above the edge, however long the name and subtitle are.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.padding(bottom = 56.dp),
                horizontalArrangement = Arrangement.spacedBy(72.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CallActionButton(
                    label = "Принять",
                    color = colorAccept,
                    iconRes = R.drawable.ic_call_accept,
                    onClick = { onAccept() }
                )
                CallActionButton(
                    label = "Отклонить",
                    color = colorDecline,
                    iconRes = R.drawable.ic_call_decline,
                    onClick = { onDecline() }
                )
            }
        }
    }
}
