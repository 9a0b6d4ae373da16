/*
 * Acts as a three-argument function that emits Compose UI when invoked with a scope or padding, a
 * Composer and an Int. Each constructor fixes mode and fills only the fields that branch reads,
 * leaving the other null, so mode 0 relies on title and mode 1 on activity. The color is shared by
 * both branches, as the dot's fill or as the column's background.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.iconBackgroundColor
import app.threads.ContentSection
import ru.pelrotra.talk.threadsoverview.ThreadsOverviewActivity

/*
    Holds two composable contents, chosen by mode: the row of an event pill
    and the content of the threads overview screen.
*/
class EventPillContent: Function3<Any, Any, Any, Any> {
    private val mode: Int
    /**
     * Its bits are reused as the packed Compose Color value through toULong, not read as an ARGB
     * int.
     */
    private val color: Long
    /**
     * Set only by the pill constructor and read only in mode 0.
     */
    private val title: String?
    private val activity: ThreadsOverviewActivity?

    constructor(color: Long, title: String)  {
        mode = 0
        this.color = color
        this.title = title
        this.activity = null
    }

    /**
     * The activity supplies the view model state and the retry action for the content branch.
     */
    constructor(activity: ThreadsOverviewActivity, color: Long) {
        mode = 1
        this.color = color
        this.title = null
        this.activity = activity
    }

    /** @param p1 RowScope or PaddingValues, depending on the mode
     *  @param p2 Composer
     *  @param p3 Int
     *  @return Unit
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // The second argument must be a Composer or the cast throws; the third argument is never
        // read.
        runtime.composeWith(p2 as androidx.compose.runtime.Composer) { when(mode) {
            0 -> {
                // In mode 0 p1 must be the caller's RowScope, which the title needs for weight.
                val rowScope = p1 as RowScope
                // colored dot -> spacer -> title -> icon in a circle
                Box(modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(Color(color.toULong()), RectangleShape))
                Spacer(modifier = Modifier.width(12.dp))
                // Weight 1 with fill true gives the title all width left after the dot, spacer and
                // icon, so a long title ends in an ellipsis on one line instead of pushing the
                // icon out.
                Text(
                    text = title!!,
                    modifier = with(rowScope) { Modifier.weight(1f, true) },
                    color = colorSecondary,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1)
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(iconBackgroundColor, RectangleShape),
                    contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = d0.c_2.M(),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = Color.White)
                }
            }
            else -> {
                val activity = activity!!
                // Only the top value of this padding is applied; start, end and bottom are set to
                // zero.
                val j1 = p1 as PaddingValues
                val viewModel = activity.threadsOverviewViewModel
                // Reading this value during composition makes the content recompose whenever
                // threadsState emits.
                val threadsState = viewModel.threadsState.collectAsState()

                // Padding comes before background, so the color fills only the area below the top
                // inset.
                Column(modifier = Modifier
                    .padding(start = 0.dp, top = j1.calculateTopPadding(), end = 0.dp, bottom = 0.dp)
                    .background(Color(color.toULong()), RectangleShape)
                    .fillMaxSize()) {
                    // Both callback arguments are ignored; every retry request goes to
                    // activity.retry.
                    ContentSection(threadsState.value) { _, _ ->
                        activity.retry()
                    }
                }
            }
        } }
        return Unit
    }
}
