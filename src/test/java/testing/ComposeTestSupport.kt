package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Compose's main-thread dispatcher is one per JVM, but Robolectric empties the main looper and the
 * Choreographer's callbacks after each test: a dispatch or frame still pending then leaves its
 * "posted" flag set, so the dispatcher never posts again and the coroutines that an earlier test left
 * queued (the global snapshot observer among them) and those of a later test never run. Clear the
 * flags and post once more. The shared AndroidViewModel factory keeps the Application of the first
 * test that used it; each Robolectric test has its own, so drop the stale factory too.
 */
fun rearmCompose() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)) {
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

fun texts(node: SemanticsNode): List<String> =
    node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

/** Every window's views: a popup or sheet is a window of its own beside the activity's. */
@Suppress("UNCHECKED_CAST")
fun windowViews(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
    global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
}

/** The semantics nodes of every window's Compose root. */
fun windowNodes(): List<SemanticsNode> =
    windowViews().mapNotNull { findComposeRoot(it) }.flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

fun findComposeRoot(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
    }
    return null
}
