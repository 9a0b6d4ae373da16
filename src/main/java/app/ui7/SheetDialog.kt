package app.ui7

import androidx.fragment.app.DialogFragment

/**
 * The conversation list's sheets that ActionClickListener closes (kinds 5 to 8) through DialogFragment's
 * dismissInternal, which is private in the library: here it hands on to the public dismiss calls.
 */
open class SheetDialog : DialogFragment() {
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}

/** A conversation's options sheet; ActionClickListener kind 5 closes it. */
class OptionsSheet : SheetDialog()

/** The sheet ActionClickListener kind 6 closes. */
class Ticket : SheetDialog()

/** The sheet ActionClickListener kind 8 closes. */
class ChatKey : SheetDialog()
