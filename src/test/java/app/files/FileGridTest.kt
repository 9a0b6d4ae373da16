/*
 * Renders a single FileGridContent cell inside a two-column lazy grid in a Robolectric activity.
 * It reads the unmerged semantics tree and fires the cell's actions directly instead of sending
 * touch events. A click must pass the FileItem to the open callback. A long click must add the
 * item's relative path to the view model's selectedPaths. The one clickable node nested inside the
 * cell must store the item in the menuItem state.
 */
package app.files

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthSession
import app.util.DeviceSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The files grid (FileGridContent's GridItemContent cells): a tap opens, a long press selects, the menu mark picks the item. */
@RunWith(RobolectricTestRunner::class)
class FileGridTest {

    /**
     * Flattens the semantics tree depth-first, each node before its descendants, so the searches
     * below can use single and filter over every node.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun aCellOpensOnATapSelectsOnALongPressAndHandsItsItemToTheMenu() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val model = BrowserViewModel(WebDavClient(activity), DeviceSupport(activity, 6))
        val session = AuthSession("https://cloud.test/", "alice", "secret", null, false)
        val file = FileItem("a.txt", false, "Docs/a.txt")
        val opened = mutableListOf<Any?>()
        val uiState = mutableStateOf(FilesUiState())
        val menuItem = mutableStateOf<Any?>(null)
        val grid = FileGridContent(listOf(file), session, model, { opened += it }, uiState, menuItem)
        view.setContent { LazyVerticalGrid(columns = GridCells.Fixed(2)) { grid(this) } }
        // Idling the main looper lets the composition run, so the semantics tree exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The cell is the only node with a long-click action, and single fails if none or several
        // are found.
        val cell = nodes(root).single { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
        cell.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<Any?>(file), opened)
        cell.config[SemanticsActions.OnLongClick].action!!.invoke()
        assertEquals(setOf("Docs/a.txt"), model.state.value.selectedPaths)
        // The cell itself also has OnClick, so it is left out; the one clickable descendant that
        // remains is the menu mark.
        val menu = nodes(cell).filter { it !== cell }.single { it.config.getOrNull(SemanticsActions.OnClick) != null }
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(file, menuItem.value)
    }
}
