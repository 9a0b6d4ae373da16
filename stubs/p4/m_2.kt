package p4

import androidx.compose.ui.semantics.SemanticsActions

/** Compose ui SemanticsActions: c OnLongClick, v Dismiss, l (l_2) SetText. */
object m_2 {
    @JvmField val c = SemanticsActions.OnLongClick
    @JvmField val l_2 = SemanticsActions.SetText
    @JvmField val v = SemanticsActions.Dismiss
}
