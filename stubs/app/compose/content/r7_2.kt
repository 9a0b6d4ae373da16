@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/** Material 3 1.4 SheetState under its R8 name, over the library's state ([s7_2] stands for SheetValue). */
class r7_2(
    skipPartiallyExpanded: Boolean,
    positionalThreshold: Function0<Any?>,
    velocityThreshold: Function0<Any?>,
    initialValue: s7_2,
    confirmValueChange: Function1<Any?, Any?>,
) {
    @JvmField
    val a = SheetState(
        skipPartiallyExpanded,
        { positionalThreshold() as Float },
        { velocityThreshold() as Float },
        SheetValue.valueOf(initialValue.name),
        { confirmValueChange(s7_2.valueOf(it.name)) as Boolean },
    )

    /** anchoredDraggableMotionSpec */
    var c: AnimationSpec<Float>
        get() = a.anchoredDraggableMotionSpec
        set(value) { a.anchoredDraggableMotionSpec = value }

    /** showMotionSpec */
    var e: FiniteAnimationSpec<Float>
        get() = a.showMotionSpec
        set(value) { a.showMotionSpec = value }

    /** hideMotionSpec */
    var f: FiniteAnimationSpec<Float>
        get() = a.hideMotionSpec
        set(value) { a.hideMotionSpec = value }

    /** anchoredDraggableState, as ModalBottomSheet's dismiss request reads it (MultiActionTask). */
    val d: AnchoredState get() = AnchoredState(a)

    /** The sheet's draggable state: Y its current value (as [s7_2]), e() its anchors. */
    class AnchoredState(private val sheet: SheetState) {
        @JvmField
        val Y = t2.d1_2(s7_2.valueOf(sheet.currentValue.name), androidx.compose.runtime.structuralEqualityPolicy())

        fun e(): Anchors = Anchors(sheet.anchoredDraggableState.anchors.let { anchors ->
            SheetValue.entries.filter { anchors.hasAnchorFor(it) }.associate { s7_2.valueOf(it.name) to anchors.positionOf(it) }
        })
    }

    /** The sheet's anchors: a each anchored value's offset. */
    class Anchors(@JvmField val a: Map<s7_2, Float>)
}
