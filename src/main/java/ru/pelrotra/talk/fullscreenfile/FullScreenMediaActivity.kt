/*
 * Reads the file name from the intent and plays that file from the app's cache directory. It shows
 * the file in a VideoView that fills the window and has media controls, and finishes the activity
 * when playback completes.
 */
package ru.pelrotra.talk.fullscreenfile

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.activity.ComponentActivity
import java.io.File

/**
 * Plays a downloaded chat attachment (video, or audio with [KEY_AUDIO_ONLY]) full screen from the
 * cache folder; the activity ends when playback ends (app.support.MultiRoleDelegate.onFinish).
 */
class FullScreenMediaActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fileName = intent.getStringExtra(KEY_FILE_NAME)
        // With no file name there is nothing to play, so the activity closes before any view is
        // built.
        if (fileName == null) {
            finish()
            return
        }
        val video = VideoView(this)
        val root = FrameLayout(this)
        root.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(root)
        video.setMediaController(MediaController(this).also { it.setAnchorView(video) })
        // The name is resolved relative to cacheDir, so "clip.mp4" plays cacheDir/clip.mp4.
        video.setVideoURI(Uri.fromFile(File(cacheDir, fileName)))
        // Ending playback closes the screen.
        video.setOnCompletionListener { finish() }
        video.start()
    }

    companion object {
        const val KEY_FILE_NAME = "FILE_NAME"
        const val KEY_AUDIO_ONLY = "AUDIO_ONLY"
    }
}
