@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.geometry.Rect

/**
 * Compose foundation's LegacyTextFieldState (internal there) under this package's R8 name: a wrapper
 * handing each member on to the real state. Fields: b recomposeScope, j untransformedText, k handleState,
 * q isInTouchMode, r keyboardActionRunner, u onValueChangeOriginal; methods: d() layoutResult,
 * e/f set the deletion/selection preview highlight ranges (packed TextRange), s autofillHighlightOn,
 * t justAutofilled.
 */
class m0_2 internal constructor(internal val state: LegacyTextFieldState) {
    /** isInTouchMode. */
    val q: MutableState<Boolean> = StateView({ state.isInTouchMode }, { state.isInTouchMode = it })

    /** layoutResult. */
    fun d(): f1_2? = state.layoutResult?.let { f1_2(it) }

    val s: MutableState<Boolean> = StateView({ state.autofillHighlightOn }, { state.autofillHighlightOn = it })
    val t: MutableState<Boolean> = StateView({ state.justAutofilled }, { state.justAutofilled = it })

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

    /** handleState, as the app's HandleState. */
    fun a(): c0_2 = k.value

    /** hasFocus. */
    fun b(): Boolean = state.hasFocus

    /** layoutCoordinates. */
    var h: androidx.compose.ui.layout.LayoutCoordinates?
        get() = state.layoutCoordinates
        set(value) { state.layoutCoordinates = value }

    /** showFloatingToolbar, showSelectionHandleStart, showSelectionHandleEnd, showCursorHandle. */
    val l: MutableState<Boolean> = StateView({ state.showFloatingToolbar }, { state.showFloatingToolbar = it })
    val m: MutableState<Boolean> = StateView({ state.showSelectionHandleStart }, { state.showSelectionHandleStart = it })
    val n: MutableState<Boolean> = StateView({ state.showSelectionHandleEnd }, { state.showSelectionHandleEnd = it })
    val o: MutableState<Boolean> = StateView({ state.showCursorHandle }, { state.showCursorHandle = it })

    /** selectionPreviewHighlightRange and deletionPreviewHighlightRange as boxed TextRanges (s4.m0_2), y highlightPaint. */
    val A: MutableState<s4.m0_2> = StateView({ s4.m0_2(state.selectionPreviewHighlightRange.packedValue) }, { f(it.a) })
    val B: MutableState<s4.m0_2> = StateView({ s4.m0_2(state.deletionPreviewHighlightRange.packedValue) }, { e(it.a) })
    val y: androidx.compose.ui.graphics.Paint get() = state.highlightPaint

    /** selectionBackgroundColor (a packed Color). */
    val z: Long get() = state.selectionBackgroundColor.value.toLong()

    /** textDelegate (a), minHeightForSingleLineField (g), layoutResultState (i), isLayoutResultStale (p). */
    val a: Delegate get() = Delegate(state.textDelegate)
    val g: MutableState<e5.f_2> = StateView(
        { e5.f_2(state.minHeightForSingleLineField.value) },
        { state.minHeightForSingleLineField = androidx.compose.ui.unit.Dp(it.s) },
    )
    val i: MutableState<f1_2?> = StateView({ d() }, { state.layoutResult = it?.proxy })
    var p: Boolean
        get() = state.isLayoutResultStale
        set(value) {
            LegacyTextFieldState::class.java.getDeclaredField("isLayoutResultStale").apply { isAccessible = true }.setBoolean(state, value)
        }

    /**
     * TextDelegate: a text (and a(direction) layoutIntrinsics), b style, c maxLines, e softWrap, f overflow,
     * g density, h fontFamilyResolver, i placeholders, j paragraphIntrinsics.
     */
    class Delegate internal constructor(private val real: androidx.compose.foundation.text.TextDelegate) {
        val a: AnnotatedString get() = real.text
        val b: androidx.compose.ui.text.TextStyle get() = real.style
        val c: Int get() = real.maxLines
        val e: Boolean get() = real.softWrap
        val f: Int get() = real.overflow.value
        val g: androidx.compose.ui.unit.Density get() = real.density
        val h: androidx.compose.ui.text.font.FontFamily.Resolver get() = real.fontFamilyResolver
        val i: List<AnnotatedString.Range<androidx.compose.ui.text.Placeholder>> get() = real.placeholders
        val j: androidx.compose.ui.text.MultiParagraphIntrinsics? get() = real.paragraphIntrinsics

        fun a(layoutDirection: androidx.compose.ui.unit.LayoutDirection) = real.layoutIntrinsics(layoutDirection)
    }

    /** inputSession. */
    val e: InputSession? get() = state.inputSession?.let { InputSession(it) }

    /**
     * A TextInputSession: a.b.get() is the session itself while it is open (the service's current
     * session), b.a(...) its updateTextLayoutResult.
     */
    class InputSession(val session: TextInputSession) {
        val a: InputSession get() = this
        val b: InputSession get() = this

        fun get(): InputSession? = if (session.isOpen) this else null

        fun a(
            value: TextFieldValue, offsetMapping: OffsetMapping, layout: TextLayoutResult,
            transform: (Matrix) -> Unit, innerBounds: Rect, decorationBounds: Rect,
        ) = session.updateTextLayoutResult(value, offsetMapping, layout, transform, innerBounds, decorationBounds)

        /** The same with the transform as a compiled lambda class and the bounds as R8 Rects (n3.b_2). */
        fun a(
            value: TextFieldValue, offsetMapping: OffsetMapping, layout: TextLayoutResult,
            transform: (Matrix) -> Any?, innerBounds: n3.b_2, decorationBounds: n3.b_2,
        ) = a(value, offsetMapping, layout, { m: Matrix -> transform(m); Unit }, innerBounds.rect(), decorationBounds.rect())

        private fun n3.b_2.rect() = Rect(a, b, c, d)

        override fun equals(other: Any?): Boolean = other is InputSession && other.session === session
        override fun hashCode(): Int = session.hashCode()
    }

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

    /** KeyboardActionRunner: b runAction (reached through onImeActionPerformedWithResult, which runs it). */
    class ActionRunner internal constructor(private val state: LegacyTextFieldState) {
        fun b(action: ImeAction): Boolean { val run: (ImeAction) -> Boolean = state.onImeActionPerformedWithResult; return run(action) }
    }

    /** onImeActionPerformedWithResult, as the compiled lambda it is: X the state it runs the action runner of. */
    val x: ImeActionLambda get() = ImeActionLambda(this)

    class ImeActionLambda(@JvmField val X: m0_2)

    private class StateView<T>(private val read: () -> T, private val write: (T) -> Unit) : MutableState<T> {
        override var value: T
            get() = read()
            set(v) = write(v)
        override fun component1(): T = value
        override fun component2(): (T) -> Unit = write
    }
}

/** TextFieldValue.annotatedString, and its selection (b, a packed TextRange). */
val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = selection.packedValue

/** AnnotatedString.text. */
val AnnotatedString.X: String get() = text

/** ImeAction's value (R8 field a); its Int is private in the library, so the action itself stands for it. */
val ImeAction.a: ImeAction get() = this
