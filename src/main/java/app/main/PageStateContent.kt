/*
 * Routes the current tab to its screen composable, using caller-owned MutableState and
 * MutableIntState fields for each tab's values. The Compose runtime calls the two-argument invoke
 * with a Composer and change flags, which is forwarded through content to the composable invoke
 * with Modifier.fillMaxSize(). That invoke reads pageState and, for the chosen tab, reads the
 * related state values. It passes those values to the screen along with lambdas that write changes
 * back into the same fields. Every branch passes the same scope and onAction.
 */
package app.main

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import app.calendar.EventsScreen
import app.board.BoardScreen
import app.files.FilesScreen
import app.mail.EditorScreen
import app.screens.TaskScreen
import app.talk.TalkScreen
import app.ui.ContactDetailScreen
import support.supportScreen

/** What a tab's screen runs when the server refuses the session (PageContent hands in its onClose). */
typealias Action = () -> Unit

/** Shows the screen of the tab held in [pageState]. */
internal class PageStateContent(
    val scope: AuthSession,
    val enabledFlag: MutableState<Boolean>,
    val checkedFlag: MutableState<Boolean>,
    val primaryCount: MutableIntState,
    val secondaryCount: MutableIntState,
    val selection: MutableState<String>,
    val onAction: Action,
    val isLoading: MutableState<Boolean>,
    val isVisible: MutableState<Boolean>,
    val idValue: MutableState<Long>,
    val context: Context,
    val hasTitle: MutableState<Boolean>,
    val title: MutableState<String>,
    val subtitle: MutableState<String>,
    val subtitleId: MutableState<Long>,
    val expanded: MutableState<Boolean>,
    val pageState: MutableState<Tab>,
    val maxItems: MutableIntState,
    val label: MutableState<String>,
    val hint: MutableState<String>,
    val badgeCount: MutableIntState,
    val minValue: MutableIntState,
    val maxValue: MutableIntState,
    val rowCount: MutableIntState,
    val iconRes: MutableIntState,
    val columnCount: MutableIntState,
    val spacing: MutableIntState,
    val caption: MutableState<String>,
    val firstCount: MutableIntState,
    val secondCount: MutableIntState,
    val thirdCount: MutableIntState,
) : Function2<Any?, Any?, Any?> {
    // PageContent hands it to b3.k.c (ComposableLambdaImpl), which calls invoke(composer, changed): hand it to the composable invoke.
    private val content: @Composable () -> Unit = { invoke(Modifier.fillMaxSize()) }

    /**
     * Casts p1 to Composer and p2 to Int, so any other argument types throw ClassCastException.
     * The result is whatever the composable lambda's invoke returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (content as ComposableLambda).invoke(p1 as Composer, p2 as Int)

    @Composable
    operator fun invoke(contentModifier: Modifier) {
        // Reading pageState.value during composition subscribes this scope to it, so writing a new
        // Tab (as the Talk branch's lambda does) recomposes here into the other branch. Values
        // read inside a branch only trigger recomposition while that branch is shown.
        when (pageState.value) {
            Tab.Mail -> {
                // takeIf turns zero or negative counts into null: primaryCount 3 passes 3, while 0
                // or -1 passes null.
                val primaryV = primaryCount.intValue.takeIf { it > 0 }
                val secondaryV = secondaryCount.intValue.takeIf { it > 0 }
                val testFlag = enabledFlag.value
                val switchValue = checkedFlag.value
                val counter = badgeCount.intValue
                EditorScreen(
                    scope,
                    contentModifier,
                    primaryV,
                    secondaryV,
                    counter,
                    testFlag,
                    { enabledFlag.value = it },
                    switchValue,
                    { checkedFlag.value = it },
                    {
                        // Zeroing both counts makes the next recomposition pass null for both
                        // primaryV and secondaryV.
                        primaryCount.intValue = 0
                        secondaryCount.intValue = 0
                    },
                    { selection.value = it.toString() },
                    onAction,
                )
            }
            // The lambda that writes 0L resets idValue. The last lambda shows its argument's
            // toString() as a short Toast using the held context.
            Tab.Files -> {
                val min = minValue.intValue
                val max = maxValue.intValue
                val syncId = idValue.value
                val startSync = isLoading.value
                val closeBtn = isVisible.value
                FilesScreen(
                    scope,
                    contentModifier,
                    min,
                    max,
                    syncId,
                    startSync,
                    { isLoading.value = it },
                    closeBtn,
                    { isVisible.value = it },
                    { idValue.value = 0L },
                    onAction,
                    { Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show() },
                )
            }
            Tab.Talk -> {
                val text = subtitle.value
                val id = subtitleId.value
                val style = columnCount.intValue
                val item2 = spacing.intValue
                val item3 = caption.value
                TalkScreen(
                    scope,
                    contentModifier,
                    text,
                    id,
                    style,
                    item2,
                    item3,
                    {
                        // Clears the subtitle text and its id together, so the next recomposition
                        // passes "" and 0L as a pair.
                        subtitle.value = ""
                        subtitleId.value = 0L
                    },
                    { expanded.value = it },
                    { pageState.value = Tab.Mail },
                    onAction,
                )
            }
            Tab.Deck -> {
                // Uses the same mapping as the Mail counts: a maxItems of 0 gives a null filter,
                // and the reset lambda below writes 0 to reach that state.
                val filter = maxItems.intValue.takeIf { it > 0 }
                BoardScreen(
                    scope,
                    contentModifier,
                    filter,
                    { maxItems.intValue = 0 },
                    onAction,
                )
            }
            // hasTitle is read as loading and written back through the first lambda. The second
            // lambda clears title to "".
            Tab.Calendar -> {
                val text = title.value
                val rows = rowCount.intValue
                val loading = hasTitle.value
                EventsScreen(
                    scope,
                    contentModifier,
                    text,
                    rows,
                    loading,
                    { hasTitle.value = it },
                    { title.value = "" },
                    onAction,
                )
            }
            Tab.Contacts -> {
                // iconRes is passed unchanged, and this screen gets no write-back lambdas besides
                // onAction.
                val visible = iconRes.intValue
                ContactDetailScreen(scope, contentModifier, visible, onAction)
            }
            Tab.Tasks -> {
                val disabled = firstCount.intValue
                val item = secondCount.intValue
                val item20 = label.value
                // The label string goes before secondCount in the argument list, and the lambda
                // clears only label.
                TaskScreen(
                    scope,
                    contentModifier,
                    disabled,
                    item20,
                    item,
                    { label.value = "" },
                    onAction,
                )
            }
            Tab.Support -> {
                val row3 = thirdCount.intValue
                val row2 = hint.value
                // thirdCount is read without takeIf, so zero passes through as 0 rather than null.
                // The lambda clears only hint.
                supportScreen(
                    scope,
                    contentModifier,
                    row3,
                    row2,
                    { hint.value = "" },
                    onAction,
                )
            }
        }
    }
}
