package ru.torvanex.pelrotra.feature.files

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.files.ImageViewerContent

/**
 * The files tab's image viewer: the downloaded picture at the "path" extra, under a bar with the
 * "title" extra and a close button that ends the activity (ImageViewerContent draws it).
 */
class ImageViewerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("path").orEmpty()
        val title = intent.getStringExtra("title").orEmpty()
        val content = ImageViewerContent(path, title, this, 0)
        setContent { content.invoke(currentComposer, 0) }
    }

    companion object {
        /** The compiled content's stability flags (no parameter is stable). */
        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }
}
