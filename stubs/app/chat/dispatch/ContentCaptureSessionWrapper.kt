package app.chat.dispatch

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat

/** Compose ui's ContentCaptureSessionCompat made for a session and its view, under a readable name. */
fun ContentCaptureSessionWrapper(session: ContentCaptureSession, view: View): ContentCaptureSessionCompat =
    ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
