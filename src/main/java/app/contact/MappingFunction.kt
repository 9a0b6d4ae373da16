/*
 * Picks one conversion by the kind fixed at construction. These include keys and flags read from
 * contacts, board and chat items, running a thunk, and two-way mappings between Compose geometry
 * or unit values and animation vectors. Each branch casts its argument, so pairing a kind with the
 * wrong value type throws.
 */
package app.contact

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.board.BoardItem
import app.board.DeckStack
import app.call.ChatItem
import kotlin.math.roundToInt

class MappingFunction(private val kind: Int) : (Any?) -> Any? {

	override fun invoke(p: Any?) = when (kind) {
		// For example, uid "a1" and email "x@y" give "a1|x@y".
		0 -> (p as ContactItem).let { "${it.uid}|${it.email}" }
		1 -> Unit
		2 -> Unit
		3 -> (p as BoardItem).id
		4 -> (p as DeckStack).id
		5 -> Unit
		6 -> {
			(p as () -> Any?).invoke()
			Unit
		}
		7 -> AnimationVector1D(p as Float)
		8 -> AnimationVector1D((p as Int).toFloat())
		// toInt truncates toward zero, so 2.9 gives 2, unlike the rounding used for offsets and
		// sizes.
		9 -> (p as AnimationVector1D).value.toInt()
		10 -> AnimationVector1D((p as Dp).value)
		11 -> Dp((p as AnimationVector1D).value)
		12 -> (p as DpOffset).let {
			AnimationVector2D(it.x.value, it.y.value)
		}

		13 -> (p as AnimationVector2D).let {
			DpOffset(Dp(it.v1), Dp(it.v2))
		}

		14 -> (p as Size).let {
			AnimationVector2D(it.width, it.height)
		}

		15 -> (p as AnimationVector2D).let {
			Size(it.v1, it.v2)
		}

		16 -> (p as Offset).let {
			AnimationVector2D(it.x, it.y)
		}

		17 -> (p as AnimationVector2D).let {
			Offset(it.v1, it.v2)
		}

		18 -> (p as IntOffset).let { pv ->
			AnimationVector2D(pv.x.toFloat(), pv.y.toFloat())
		}

		19 -> (p as AnimationVector2D).let {
			IntOffset(it.v1.roundToInt(), it.v2.roundToInt())
		}

		20 -> (p as IntSize).let { pv ->
			AnimationVector2D(pv.width.toFloat(), pv.height.toFloat())
		}

		21 -> (p as AnimationVector2D).let {
			// Rounds and then clamps at zero, so -0.6 becomes -1 and then 0, keeping IntSize
			// non-negative.
			val w = it.v1.roundToInt().coerceAtLeast(0)
			val h = it.v2.roundToInt().coerceAtLeast(0)
			IntSize(w, h)
		}

		22 -> (p as Rect).let { pv ->
			AnimationVector4D(pv.left, pv.top, pv.right, pv.bottom)
		}

		23 -> (p as AnimationVector4D).let {
			Rect(it.v1, it.v2, it.v3, it.v4)
		}

		24 -> (p as AnimationVector1D).value
		// Throws NullPointerException when the item has no local contact uid.
		25 -> (p as ChatItem).localContactUid!!

		// This branch and those after it return the negation of the flag.
		26 -> !(p as ChatItem).active

		27 -> !(p as ChatItem).toggleContactName

		28 -> !(p as ChatItem).toggleMuted

		/* 29 */
		else -> !(p as ChatItem).toggleging
	}
}
