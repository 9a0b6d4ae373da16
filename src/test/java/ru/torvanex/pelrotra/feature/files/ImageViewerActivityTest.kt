/*
 * Launches the image viewer with a title and a path to a file that does not exist, then inspects
 * its Compose semantics. The title must appear as text, exactly one clickable node must exist, and
 * clicking it must finish the activity.
 */
package ru.torvanex.pelrotra.feature.files

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The files tab's image viewer: it shows the picture's title, and its close button ends the screen. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    /**
     * Depth-first flattening of the semantics tree, parent first.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun showsTheTitleAndTheCloseButtonEndsTheViewer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity::class.java)
            .putExtra("path", "/nonexistent/photo.jpg").putExtra("title", "photo.jpg")
        // setup() takes the activity through create, start and resume, and idling the looper lets
        // the first composition settle.
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The content frame's first child is the Compose host, and its first child is the root
        // that exposes the unmerged semantics tree.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), "photo.jpg" in texts)
        val close = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Exactly one clickable node, so single() below can only hit the close button.
        assertEquals(1, close.size)
        close.single().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }
}
