/*
 * Each call draws the item at one index of a lazy list. A branch first widens the incoming flags
 * with checks of the item scope and the index, then lets composer.T decide whether to draw; a
 * false answer leads to composer.W(). When drawing, the item is cast to the type for its kind and
 * drawn inside a group opened by composer.c0 with a fixed key and closed by composer.p(false).
 * owner and callback change meaning with kind and are cast on every call.
 */
package app.ui4

import android.content.Context
import android.util.Log
import app.collections.ChatItem
import app.contacts.ButtonStyle
import app.members.MemberItem
import app.ui.state.ContactCallback
import app.ui.state.ContactLog
import users.ConversationUser
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser

// Lazy list item content; kind selects chat items (0), members (1) or contacts (other).
class ListItemLambda(val items: List<*>, val owner: Any?, val callback: Any?, val kind: Int) :
    dm.e_2 {
    override fun e(p: Any?, p1: Any?, p2: Any?, p3: Any?): Any =
        when (this.kind) {
            0 -> {
                val itemScope = p as s1.b_2
                val index = (p1 as Number).toInt()
                var changed = (p3 as Number).toInt()
                val composer = p2 as t2.p_2
                var component = changed
                // Bits 6 and 48 are filled in only when the caller left them empty: 4 or 2 come
                // from composer.f(itemScope), and 32 or 16 from composer.d(index). With p3 = 0, f
                // false and d true, component becomes 2 or 32 = 34.
                if ((changed and 6) == 0) {
                    component =
                        changed or (if (composer.f(itemScope)) 4 else 2)
                }
                if ((changed and 48) == 0) {
                    component =
                        component or (if (composer.d(index)) 32 else 16)
                }
                // T receives bit 1 and whether the bits in 147 differ from 146. For 34, masking
                // with 147 gives 2, so the second argument is true; a masked value of 146 gives
                // false.
                if (composer.T(
                        component and 1,
                        (component and 147) != 146
                    )
                ) {
                    // index must lie inside items and the element must be a ChatItem, or the
                    // lookup or cast throws.
                    val item = items[index] as ChatItem
                    composer.c0(433467825)
                    // isFromOtherUser is rewritten on the shared item at every draw from the
                    // owner's currentUser, so owner must be a ChatListState.
                    item.isFromOtherUser =
                        item.userId != (this.owner as ChatListState).currentUser.userId
                    this.owner.ChatItemRow(
                        item,
                        this.callback as t2.u0_2<Any?>,
                        composer,
                        48
                    )
                    composer.p(false)
                    Unit
                } else {
                    composer.W()
                    Unit
                }
            }

            1 -> {
                val itemScope = p as s1.b_2
                val index = (p1 as Number).toInt()
                var com2 = (p3 as Number).toInt()
                val composer = p2 as t2.p_2
                var component = com2
                if ((com2 and 6) == 0) {
                    component =
                        com2 or (if (composer.f(itemScope)) 4 else 2)
                }
                if ((com2 and 48) == 0) {
                    component =
                        component or (if (composer.d(index)) 32 else 16)
                }
                if (composer.T(
                        component and 1,
                        (component and 147) != 146
                    )
                ) {
                    val item2 = items[index] as MemberItem
                    // Both outcomes open a group with their own key and close it at once, then the
                    // outer p(false) closes the group opened here, so the nesting matches on
                    // either path. The check compares i2.e_2.j of the member's userId and server
                    // with the owner's userId + server.
                    composer.c0(-1376983569)
                    // Members other than the owner user get a row
                    if (i2.e_2.j(
                            item2.user.userId,
                            item2.user.server
                        ) != (this.owner as ConversationUser).userId + this.owner.server
                    ) {
                        composer.c0(-1376895158)
                        (this.callback as b3.j_2)
                            .b(item2, composer, 0)
                        composer.p(false)
                    } else {
                        composer.c0(-1376816356)
                        composer.p(false)
                    }
                    composer.p(false)
                    Unit
                } else {
                    composer.W()
                    Unit
                }
            }

            else -> {
                val itemScope = p as s1.b_2
                val index = (p1 as Number).toInt()
                var com3 = (p3 as Number).toInt()
                val composer = p2 as t2.p_2
                var component = com3
                if ((com3 and 6) == 0) {
                    component =
                        com3 or (if (composer.f(itemScope)) 4 else 2)
                }
                if ((com3 and 48) == 0) {
                    component =
                        component or (if (composer.d(index)) 32 else 16)
                }
                if (composer.T(
                        component and 1,
                        (component and 147) != 146
                    )
                ) {
                    val participant = items[index] as AutocompleteUser

                    composer.c0(597551966)

                    // Here owner must be a ContactCallback and callback a Context. In the other
                    // kinds, callback is the row content or a t2.u0_2 instead.
                    ButtonStyle.ContactItem(
                        participant,
                        this.owner as ContactCallback,
                        this.callback as Context,
                        composer,
                        0
                    )
                    // A debug line with the participant's string form is logged each time this
                    // item is drawn.
                    Log.d(
                        ContactLog.TAG,
                        "Contacts:$participant"
                    )

                    composer.p(false)
                    Unit
                } else {
                    composer.W()
                    Unit
                }
            }
        }
}
