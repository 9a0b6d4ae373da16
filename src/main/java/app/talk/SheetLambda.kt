/*
 * Provides two composable pieces behind one three-argument function. Mode 0 draws a bottom sheet
 * listing a room's participants. Any other mode produces a scroll modifier. The meaning of source
 * and actions depends on mode: participants and an AuthSession, or a scroller position and an
 * interaction source. loading controls the spinner in the sheet and also gates whether scrolling
 * is enabled.
 */
package app.talk

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import app.theme.TalkColors

/**
 * Built once with its data, so changed data needs a new instance.
 */
class SheetLambda(
    val source: Any?,
    val loading: Boolean,
    val actions: Any?,
    val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // Bottom sheet body listing the participants of a room.
    @Suppress("UNCHECKED_CAST")
    private val participantsContent: @Composable ColumnScope.() -> Unit = {
        val participants = source as List<TalkParticipant>
        val session = actions as AuthSession
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A fixed title sits above the list.
            Text(
                text = "\u0423\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u0438",
                style = MaterialTheme.typography.titleMedium
            )
            // The count reflects the list even while loading. For 3 participants, it shows 3
            // followed by a fixed suffix.
            Text(
                text = "${participants.size} \u0447\u0435\u043b.",
                color = TalkColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(4.dp))
            // Loading takes priority: the spinner replaces the rows even when the list already has
            // entries.
            if (loading) {
                CircularProgressIndicator(color = TalkColors.Primary)
            } else if (participants.isEmpty()) {
                Text(
                    text = "\u041d\u0435\u0442 \u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u043e\u0432",
                    color = TalkColors.TextSecondary
                )
            } else {
                // Rows are placed directly in the column, not in a lazy list, so every participant
                // is composed.
                for (participant in participants) {
                    // The third argument is passed as null for every row.
                    ParticipantItem(session, participant, null)
                }
            }
            // Bottom spacing is added after the spinner, the empty text or the rows alike.
            Spacer(Modifier.height(16.dp))
        }
    }

    // Scroll handling for a scroller position; only enabled when there is something to scroll.
    @Suppress("UNCHECKED_CAST")
    private val scrollableContent: @Composable Modifier.() -> Modifier = {
        val position = source as y1.d1_2
        val orientation = position.f
        val interactionSource = actions as MutableInteractionSource
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val reverseDirection = orientation.value == Orientation.Vertical || !isRtl
        val onDelta = remember(position) { r6.h_2(25, position) as (Float) -> Float }
        val updatedOnDelta = rememberUpdatedState(onDelta)
        val scrollableState = remember { ScrollableState { delta -> updatedOnDelta.value(delta) } }
        val wrappedState = remember(scrollableState, position) { y1.c1_2(scrollableState, position) }
        Modifier.scrollable(
            state = wrappedState,
            orientation = orientation.value as Orientation,
            enabled = loading && position.b.w() != 0f,
            reverseDirection = reverseDirection,
            interactionSource = interactionSource
        )
    }

    // Composable lambdas run with the composer and the change flags as extra arguments.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =

                        when (mode) {
                            // p1 is the receiver, a ColumnScope in mode 0 or a Modifier otherwise.
                            // p2 and p3 are the composer and change flags passed to the chosen
                            // body.
                            0 -> (participantsContent as androidx.compose.runtime.internal.ComposableLambda)
                                .invoke(p1, p2 as Composer, p3 as Int)
                            else -> (scrollableContent as Function3<Any?, Composer, Int, Modifier>)
                                .invoke(p1, p2 as Composer, p3 as Int)
                        }
}
