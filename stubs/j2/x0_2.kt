package j2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Foundation's TextFieldSelectionManager (internal) as a small working copy: [d] is the text
 * field's state, [value] its text and selection; l is the position of the start or end handle in
 * the field, packed as two Float bit patterns (x high, y low).
 */
class x0_2 {
    @JvmField var d: y1.m0_2? = null
    @JvmField var value = TextFieldValue()
    @JvmField var offsetMapping: OffsetMapping = OffsetMapping.Identity

    // Read by the text field's context menu (ComposeLambda kind 14): j() whether the field takes
    // edits, m() its text (X), w the selection (a: packed TextRange), b the offset mapping (s maps a
    // shown offset back to the text) and the field j, the text classifier (a p_2) when there is one.
    @JvmField var editable = true
    @JvmField var j: Any? = null

    fun j(): Boolean = editable

    // k() whether the field is enabled (a tap selects only then: CallbackDispatcher kind 27).
    @JvmField var enabled = true

    fun k(): Boolean = enabled

    fun m(): Text = Text(value.text)

    val w: s4.m0_2
        get() = s4.m0_2((value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL))

    val b: Mapping
        get() = Mapping(offsetMapping)

    // Read by the compiled copy (ToggleSwitchLambda kind 2): n() the value (a its text, b its packed
    // selection), f the visual transformation (a password field's x4.r_2 copies nothing), c the
    // value callback, q(state) the handle state, h the clipboard (an i4.h_2) when there is one.
    @JvmField var f: androidx.compose.ui.text.input.VisualTransformation = androidx.compose.ui.text.input.VisualTransformation.None
    @JvmField var c: (TextFieldValue) -> Unit = { value = it }
    @JvmField var h: Any? = null
    @JvmField var handleState = y1.c0_2.None

    fun q(state: y1.c0_2) {
        handleState = state
    }

    fun n(): Value = Value(value)

    /**
     * showSelectionToolbar (r) and hideSelectionToolbar (o), as SelectionUpdateAction calls them: the platform text
     * toolbar, when one is given, offers select-all over the field's bounds (this copy has no clipboard actions).
     */
    @JvmField var toolbar: TextToolbar? = null

    fun r() {
        val toolbar = toolbar ?: return
        val bounds = d?.c()?.takeIf { it.isAttached }?.boundsInRoot() ?: return
        val selectAll: (() -> Unit)? = if (value.selection.length != value.text.length) {
            { c(value.copy(selection = androidx.compose.ui.text.TextRange(0, value.text.length))) }
        } else null
        toolbar.showMenu(bounds, onCopyRequested = null, onPasteRequested = null, onCutRequested = null, onSelectAllRequested = selectAll)
    }

    fun o() {
        if (toolbar?.status == TextToolbarStatus.Shown) toolbar?.hide()
    }

    /**
     * deselect(position), as a tap on a field showing a selection calls it (StateUpdateAction): the selection
     * collapses at the tapped offset (or at its end without one), and the cursor handle shows when a position was
     * given and the field has text.
     */
    fun g(position: n3.a_2?) {
        if (!value.selection.collapsed) {
            val layout = d?.layoutResult
            val offset = if (position != null && layout != null) {
                offsetMapping.transformedToOriginal(layout.getOffsetForPosition(Offset(position.a)))
            } else {
                value.selection.max
            }
            c(value.copy(selection = androidx.compose.ui.text.TextRange(offset)))
        }
        q(if (position != null && value.text.isNotEmpty()) y1.c0_2.Cursor else y1.c0_2.None)
    }

    class Value(@JvmField val real: TextFieldValue) {
        val a: androidx.compose.ui.text.AnnotatedString get() = real.annotatedString
        val b: Long get() = s4.e0_2.b(real.selection.start, real.selection.end)
    }

    companion object {
        @JvmStatic
        fun e(text: androidx.compose.ui.text.AnnotatedString, selection: Long): TextFieldValue =
            TextFieldValue(text, androidx.compose.ui.text.TextRange(s4.m0_2.f(selection), s4.m0_2.e(selection)))
    }

    /** The field's text. */
    class Text(@JvmField val X: String)

    /** The field's offset mapping; s maps a shown offset back to the text. */
    class Mapping(private val mapping: OffsetMapping) {
        fun s(offset: Int): Int = mapping.transformedToOriginal(offset)
    }

    fun l(isStartHandle: Boolean): Long {
        val layout = d?.layoutResult ?: return Offset.Unspecified.packed()
        val selection = value.selection
        val offset = offsetMapping.originalToTransformed(if (isStartHandle) selection.start else selection.end)
            .coerceIn(0, layout.layoutInput.text.length)
        val line = layout.getLineForOffset(offset)
        val x = layout.getHorizontalPosition(offset, true)
        return Offset(x, layout.getLineBottom(line)).packed()
    }

    private fun Offset.packed(): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}
