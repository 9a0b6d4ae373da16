/*
 * Shows one call participant's video under a header with the participant's name and a close
 * button, and fades the header out after five seconds. VideoStreamView keeps a remembered
 * showCloseIcon flag that starts true. A LaunchedEffect keyed on that flag clears it after the
 * delay. The Action passed to VideoStreamRender sets the flag back to true. ParticipantLabel
 * builds the header and uses CloseIconOverlay for the round button.
 */
@file:JvmName("CallViewKt")

package app.pointer

import action.Action
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.ChatItem
import app.compose.content.ActionButton
import kotlinx.coroutines.delay
import org.webrtc.EglBase

@Composable
fun CloseIconOverlay(onClick: Action) {
    val iconSize = 36.dp
    val symbolSize = 16.sp

    // Padding comes before size and background, so the translucent circle and white ring fill the
    // inner 36dp area and the 4dp padding stays clear around them.
    ActionButton(
        onClick = onClick,
        modifier = Modifier.padding(4.dp).size(iconSize)
            .background(Color.Black.copy(alpha = 0.4f), CircleShape)
            .border(1.dp, Color.White.copy(alpha = 0.8f), CircleShape),
        content = { Text(text = "✕", color = Color.White, fontSize = symbolSize) }
    )
}

/**
 * Video stream view with media stream rendering
 */
@Composable
fun VideoStreamView(
    call: ChatItem,
    eglContext: EglBase,
    previewPlaceholderSize: Modifier = Modifier,
    onCloseIconClick: Action
) {

    val mediaStream = call.stream

    // remember keeps the flag across recompositions, and it starts true so the header is visible
    // when the view first appears.
    var showCloseIcon by remember { mutableStateOf(true) }

    // Hides the overlay five seconds after it was shown.
    LaunchedEffect(showCloseIcon) {
        // A change of key cancels the running effect and starts a new one, so each switch back to
        // true gets a full five seconds. Setting true while the flag is already true leaves the
        // key unchanged and does not extend the timer.
        if (!showCloseIcon) return@LaunchedEffect
        delay(5000L)
        showCloseIcon = false
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Without this branch, nothing in this composable sets showCloseIcon back to true once the
        // timer has hidden the header.
        if (call.hasVideo && mediaStream != null) {
            VideoStreamRender(stream = mediaStream, eglContext, Action { showCloseIcon = true })
        }
        // The Box aligns content TopCenter, so the header fades in and out at the top edge over
        // the video.
        AnimatedVisibility(
            visible = showCloseIcon,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ParticipantLabel(call.name, onCloseIconClick)
        }
    }
}


@Composable
fun ParticipantLabel(name: String, onCloseIconClick: Action) {
    // The gradient from 60% black to transparent keeps the white name text readable against bright
    // video.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent)))
            .padding(start = 12.dp, top = 8.dp, end = 12.dp)
    ) {
        // SpaceBetween puts the name at the start and the close button at the end, and the
        // single-line ellipsis stops a long name from pushing the button out.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            CloseIconOverlay(onCloseIconClick)
        }
    }
}
