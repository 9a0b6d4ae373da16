/*
 * Receives new layout coordinates for a text field and records them in the view model state and in
 * its layout proxy. When isSelecting is true, it also refreshes the handle flags and forwards the
 * layout to the active input session. The selection manager is switched with r or o depending on
 * two flags, and m, n and o are then recomputed from the manager or from the selection value.
 * p_2.t runs before the session update. The session is notified only when every coordinate it
 * needs is present.
 */
package app.ui8

import androidx.compose.ui.platform.WindowInfo
import app.ui.a_2
import app.background2.y1_2
import app.ui8.c0_2
import app.ui8.m0_2
import app.ui8.p_2

/**
 * Called with the new layout coordinates of the text field; refreshes the selection handles and passes the
 * new layout to the active input session.
 */
class SelectionUpdateAction(
    val viewModel: m0_2,
    val isSelecting: Boolean,
    val selectionState: WindowInfo,
    val selectionManager: j2.x0_2,
    val selection: x4.x_2,
    val offsetMapping: x4.q_2,
) : dm.c_2 {
    override fun invoke(obj: Any?): Any? {
        val state = this.viewModel
        val cursorHandleVisible = state.o
        val coordinates = obj as f4.w_2
        // Coordinates are stored before the isSelecting check, so they are recorded even when no
        // selection is active.
        state.h = coordinates
        val layoutProxy = state.d()
        if (layoutProxy != null) {
            layoutProxy.b = coordinates
        }
        if (this.isSelecting) {
            val handleState = state.a()
            val manager = this.selectionManager
            val value = this.selection
            if (handleState == c0_2.Selection) {
                // r runs only when state.l and the selection state's a flag are both true;
                // otherwise o runs.
                if ((state.l.value as Boolean) && ((this.selectionState as y1_2).a.value as Boolean)) {
                    manager.r()
                } else {
                    manager.o()
                }
                state.m.value = a_2.s(manager, true)
                state.n.value = a_2.s(manager, false)
                // In selection mode, o follows s4.m0_2.c applied to the selection's b. In cursor
                // mode it follows the manager instead, and in any other mode it is left unchanged.
                cursorHandleVisible.value = s4.m0_2.c(value.b)
            } else if (state.a() == c0_2.Cursor) {
                cursorHandleVisible.value = a_2.s(manager, true)
            }
            val offsetMap = this.offsetMapping
            p_2.t(state, value, offsetMap)
            // The proxy is read again after p_2.t rather than reusing layoutProxy.
            val currentProxy = state.d()
            if (currentProxy != null) {
                val session = state.e
                if (session != null && state.b()) {
                    val innerCoordinates = currentProxy.b
                    // Forwarding needs the inner coordinates, with s() returning true, and the
                    // decoration coordinates; if either is missing the update is dropped.
                    if (innerCoordinates != null && innerCoordinates.s()) {
                        val decorationCoordinates = currentProxy.c
                        if (decorationCoordinates != null) {
                            val textLayoutResult = currentProxy.a
                            val transform = b4.j0_2(5, innerCoordinates)
                            val innerBounds = ye.a_2.I(innerCoordinates)
                            val decorationBounds = innerCoordinates.r(decorationCoordinates, false)
                            // Only the session that is still current gets the update.
                            if (session.a.b.get() == session) {
                                session.b.a(value, offsetMap, textLayoutResult, transform, innerBounds, decorationBounds)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
