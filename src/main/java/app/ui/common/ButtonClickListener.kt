/*
 * Routes clicks by kind. Kind 0 moves a ViewPager to page idx. Any other kind treats the target as
 * a dialog's action-button layout and maps idx through ToStringHelper.ordinal to one of three
 * button slots. The dialog is dismissed afterward only when its X flag is set.
 */
package app.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import camera.ToStringHelper
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

class ButtonClickListener constructor(
    val target: ViewGroup,
    val idx: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ViewPager).setCurrentItem(idx)
            else -> {
                val dialog = (target as DialogActionButtonLayout).dialog
                when (ToStringHelper.ordinal(idx)) {
                    0 -> {
                        // For slot 0, the adapter's g callback is also given the activated item,
                        // if one is stored.
                        a.a_2.q(dialog.l0, dialog)
                        val adapter = l0.f_2.p(dialog) as? gq.b_2
                        if (adapter != null) {
                            val owner = adapter.d
                            val whichIdx = owner.s["activated_index"] as? Int
                            if (whichIdx != null) {
                                adapter.g?.invoke(owner, whichIdx, adapter.e[whichIdx])
                                // Removing the key keeps a later click from reporting the same
                                // item again.
                                owner.s.remove("activated_index")
                            }
                        }
                    }
                    1 -> a.a_2.q(dialog.m0, dialog)
                    2 -> a.a_2.q(dialog.n0, dialog)
                }
                if (dialog.X) {
                    dialog.dismiss()
                }
            }
        }
    }
}
