// The library members that app.ui.util.AppUtils reads under their compiled short names.
package app.ui.util

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/** The event's type as a bit (1 shl type). */
internal val PointerEvent.d: Int get() = 1 shl type.hashCode()

/** The event's changes. */
internal val PointerEvent.a: List<PointerInputChange> get() = changes

/** A completed job's result (Deferred.getCompleted). */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Job.E(): Any? = (this as Deferred<*>).getCompleted()

/** The font's weight. */
internal val Font.b: FontWeight get() = weight

/** The weight's numeric value. */
internal val FontWeight.s: Int get() = weight

/** The grid's remeasurement modifier; LazyVerticalGrid adds its own, so none is added here. */
internal val LazyGridState.k_2: Modifier get() = Modifier

/** The grid's await-layout modifier; LazyVerticalGrid adds its own, so none is added here. */
internal val LazyGridState.l_2: Modifier get() = Modifier

/** The grid's item animator; its i modifier is LazyVerticalGrid's own, so none is added here. */
internal val LazyGridState.m: ItemAnimatorModifier get() = ItemAnimatorModifier(Modifier)

internal class ItemAnimatorModifier(@JvmField val i: Modifier)

/** The grid's beyond-bounds info: the state itself. */
internal val LazyGridState.n: LazyGridState get() = this

/** The grid's interaction source. */
internal val LazyGridState.f: MutableInteractionSource get() = interactionSource as MutableInteractionSource

/** The grid's prefetch state: the state itself. */
internal val LazyGridState.o: LazyGridState get() = this
