package ru.pelrotra.talk.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A voice message's playback speed button (VoiceNoteBinding.speedControl). */
class PlaybackSpeedControl(context: Context) : AppCompatTextView(context)
