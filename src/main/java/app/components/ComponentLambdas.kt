package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComponentLambdas {
    /** The toggle's text button label (TalkLambdaDispatcher kind 6): the code gives no text, so it shows none. */
    @JvmField
    val iconContent: @Composable RowScope.() -> Unit = {}
}
