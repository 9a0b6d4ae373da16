package app.talk

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.auth.AuthSession

/**
 * The room list's item content: the room at an index as a RoomRow, its click, leave and delete handing the room to
 * the three callbacks in that order.
 */
@Suppress("UNCHECKED_CAST")
class TalkUiLambda(
    private val rooms: List<*>,
    private val session: AuthSession,
    private val onClick: Function1<*, *>,
    private val onLeave: Function1<*, *>,
    private val onDelete: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (@Composable { row(index) } as Function2<Composer, Int, Unit>).invoke(composer, 0)

    @Composable
    fun row(index: Int) {
        val room = rooms[index] as TalkRoom
        RoomRow(
            session,
            room,
            { (onClick as (TalkRoom) -> Any?)(room) },
            { (onLeave as (TalkRoom) -> Any?)(room) },
            { (onDelete as (TalkRoom) -> Any?)(room) },
        )
    }
}
