package app.sheet

import android.app.Dialog
import android.view.View

/** Stand-in for material-dialogs' bottom sheet controller: its selection, overlay view and dialog (DispatchLambda kinds 21, 22). */
interface SheetController {
    val selection: Any?
    val overlay: View
    val dialog: Dialog?

    fun select(selection: Any?)

    companion object {
        @JvmStatic
        fun applySelection(controller: SheetController, selection: Any?) = controller.select(selection)

        @JvmStatic
        fun overlayView(controller: SheetController): View = controller.overlay
    }
}

/** Stand-in for the owner of a [SheetController]. */
interface SheetOwner {
    val controller: SheetController
}
