/*
 * Renders the bottom menu block directly in a bare activity and reads its Compose semantics tree.
 * The clickable nodes must appear in the configured section order and carry the expected content
 * descriptions. Invoking each click must fire the matching callback, which records its name in a
 * list.
 */
package app.ui.compose2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bottom menu pill: one item per configured section, in order; a tap calls that section's action. */
@RunWith(RobolectricTestRunner::class)
class BottomMenuTest {

    /**
     * Flattens the tree depth-first, parent before children, so list order follows semantic order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Takes the first content description anywhere under the node, so the label is found even when
     * it sits on a child rather than on the clickable node.
     */
    private fun label(node: SemanticsNode): String? =
        nodes(node).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() }

    @Test
    fun sectionsShowInOrderAndTapsCallTheirActions() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val taps = mutableListOf<String>()
        val actions = F7BottomBarActions(
            { taps += "chats" }, { taps += "back" }, { taps += "mail" },
            { taps += "tasks" }, { taps += "talk" }, { taps += "menu" }
        )
        // The config order (Menu, Mail, Chats) differs from the callback order in the actions, so
        // matching results show that the menu follows the config.
        val config = F7BottomBarConfig(listOf(MainSection.Menu, MainSection.SectionMail, MainSection.Chats))
        view.setContent {
            // the compiled-form block the shell builds; a null modifier as its callers pass
            ListItemBlock("https://cloud.test/", "user", config, actions, "mail", false, false, false, false, null, 0)
                .invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val items = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(listOf("\u041c\u0435\u043d\u044e", "\u041f\u043e\u0447\u0442\u0430", "\u0427\u0430\u0442\u044b"), items.map { label(it) })
        items.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf("menu", "mail", "chats"), taps)
    }
}
