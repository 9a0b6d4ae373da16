/*
 * Holds one sheet row's icon and title views and turns a click into either a selection change or a
 * listener call. If the adapter has action buttons and the positive button passes d_2.r, the click
 * moves activated_index, refreshes the old and new rows, and returns. Otherwise the item listener
 * fires and the dialog may dismiss.
 */
package app.menu.sheet

import app.animation.c2_2
import android.view.View
import android.widget.ImageView
import app.helpers.d_2
import com.afollestad.materialdialogs.internal.rtl.RtlTextView
import uk.k
import ru.torvanex.pelrotra.mobile.R

internal class SheetViewHolder(
  view: View,
  private val adapter: SheetAdapter
) : c2_2(view), View.OnClickListener {

  init {
    view.setOnClickListener(this)
  }

  internal val iconView: ImageView =
      view.findViewById<ImageView>(R.id.icon)!!
  internal val titleView: RtlTextView =
      view.findViewById<RtlTextView>(R.id.title)!!

  override fun onClick(v: View) {
    val index = f()
    if( adapter.hasActionButtons) {
      val dialog = adapter.dialog
      val tags = dialog.config
      val positiveAb = k.p(dialog, 1)

      // While the action button is visible, a click only moves the activated item
      positiveAb.takeIf { d_2.r(it) }
          ?.let {
            val previous = tags.get("activated_index") as? Int
            tags[ "activated_index"] = index
            // previous is null on the first selection, so only the new row is refreshed.
            if (previous != null) {
              adapter.e(previous)
            }
            adapter.e(index)
            return
          }
    }
    adapter.itemClickListener?.invoke(
        adapter.dialog, index, adapter.items[index]
    )
    // Dismissal needs auto-dismiss on and no visible buttons; the != false check counts a missing
    // buttons layout or button list as empty.
    if (adapter.dialog.autoDismissEnabled &&
        (adapter.dialog.view.buttonsLayout?.visibleButtons?.isEmpty() != false)
    ) {
      adapter.dialog.dismiss()
    }
  }

}
