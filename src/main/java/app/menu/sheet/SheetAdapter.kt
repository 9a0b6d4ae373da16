/*
 * Binds a list of SheetItem rows into a dialog's sheet, while SheetViewHolder handles clicks. The
 * caller must set dialog and items before the list is shown, because a() reads items and both bind
 * and create read dialog. On every bind, disabledIndices and the activated_index entry in
 * dialog.config decide whether each row is enabled and activated.
 */
package app.menu.sheet

import app.animation.c2_2
import app.animation.d1_2
import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.c_2
import qc.b_2
import ru.torvanex.pelrotra.mobile.R

internal class SheetAdapter : d1_2<c2_2>() {

  internal lateinit var dialog: b_2
  internal var hasActionButtons: Boolean = false

  internal var itemClickListener: ((b_2, Int, SheetItem) -> Unit)? =
    null

  internal var disabledIndices: IntArray = intArrayOf()
  internal lateinit var items: ArrayList<SheetItem>

  override fun a(): Int = items.size

  override fun i(
    holder: c2_2,
    index: Int
  ) {
    val vh = holder as SheetViewHolder
    val view = vh.s

    view.isEnabled = disabledIndices.contains(index).not()

    val item = items[index]
    vh.titleView.text = item.title
    vh.iconView.setImageResource(item.iconRes)
    // A missing or non-Int activated_index yields null, so no row is activated.
    val activatedIndex =
        dialog.config["activated_index"] as? Int

    view.isActivated = activatedIndex == index
    dialog.bodyFont?.let { vh.titleView.typeface = it }
  }

  override fun k(
    parent: ViewGroup,
    viewType: Int
  ): c2_2 {
    val context = dialog.windowContext
    val layoutInflater = LayoutInflater.from(context)
    val view =
        layoutInflater.inflate(
            R.layout.menu_item_sheet, parent, false
        )
    val viewHolder = SheetViewHolder(
        view,
        this
    )
    c_2.b(
        viewHolder.titleView,
        dialog.windowContext,
        R.attr.md_color_content
    )
    return viewHolder
  }
}
