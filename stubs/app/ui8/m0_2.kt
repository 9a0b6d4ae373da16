@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Compose foundation's LegacyTextFieldState (internal there) under this package's R8 name: a wrapper
 * handing each member on to the real state. Fields: b recomposeScope, j untransformedText, k handleState,
 * q isInTouchMode, r keyboardActionRunner, u onValueChangeOriginal; methods: d() layoutResult,
 * e/f set the deletion/selection preview highlight ranges (packed TextRange).
 * s and t are two Boolean states of the app's newer foundation that 1.7.6 lacks; they are kept here
 * beside the real state and nothing in 1.7.6 reads them.
 */
class m0_2 internal constructor(internal val state: LegacyTextFieldState) {
    /** isInTouchMode. */
    val q: MutableState<Boolean> = StateView({ state.isInTouchMode }, { state.isInTouchMode = it })

    /** layoutResult. */
    fun d(): f1_2? = state.layoutResult?.let { f1_2(it) }

    val s: MutableState<Boolean> = mutableStateOf(false)
    val t: MutableState<Boolean> = mutableStateOf(false)

    /** untransformedText. */
    val j: AnnotatedString? get() = state.untransformedText

    /** handleState, as the app's HandleState (y1.c0_2, the same three names). */
    val k: MutableState<c0_2> = StateView(
        { c0_2.valueOf(state.handleState.name) },
        { state.handleState = HandleState.valueOf(it.name) },
    )

    /** setSelectionPreviewHighlightRange. */
    fun f(range: Long) { state.selectionPreviewHighlightRange = TextRange((range ushr 32).toInt(), range.toInt()) }

    /** setDeletionPreviewHighlightRange. */
    fun e(range: Long) { state.deletionPreviewHighlightRange = TextRange((range ushr 32).toInt(), range.toInt()) }

    /**
     * onValueChangeOriginal (private in the library): reached through onValueChange, which runs it after
     * resetting the handle state and the preview ranges and before invalidating the scope, the same steps
     * SettingsCallback takes around it, so running them twice changes nothing.
     */
    val u: (TextFieldValue) -> Unit get() = state.onValueChange

    /** recomposeScope. */
    val b: ScopeHandle get() = ScopeHandle(state.recomposeScope)

    /** keyboardActionRunner (private in the library), reached through onImeActionPerformed, which runs it. */
    val r: ActionRunner get() = ActionRunner(state)

    /** A RecomposeScope: a its owner, whose s(scope, instance) invalidates it. */
    class ScopeHandle(val scope: RecomposeScope) {
        val a: Owner get() = Owner

        object Owner {
            fun s(scope: ScopeHandle, instance: Any?) = scope.scope.invalidate()
        }
    }

    /** KeyboardActionRunner: b runAction. */
    class ActionRunner internal constructor(private val state: LegacyTextFieldState) {
        fun b(action: ImeAction) { val run: (ImeAction) -> Unit = state.onImeActionPerformed; run(action) }
    }

    private class StateView<T>(private val read: () -> T, private val write: (T) -> Unit) : MutableState<T> {
        override var value: T
            get() = read()
            set(v) = write(v)
        override fun component1(): T = value
        override fun component2(): (T) -> Unit = write
    }
}

/** TextFieldValue.annotatedString. */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** AnnotatedString.text. */
val AnnotatedString.X: String get() = text

/** ImeAction's value (R8 field a); its Int is private in the library, so the action itself stands for it. */
val ImeAction.a: ImeAction get() = this
