package androidx.concurrent.futures

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose ui's CacheDrawScope.onDrawBehind content block under its R8 name (kind 23): draws [block], then the content. */
class p_2(private val kind: Int, private val block: Function1<DrawScope, Any?>) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        block(scope)
        scope.drawContent()
    }
}
