/*
 * Holds one sheet row's icon resource and title; toString uses the label BasicListItemWithImage.
 */
package app.menu.sheet

data class SheetItem(val iconRes: Int, val title: String) {
  override fun toString(): String =
    "BasicListItemWithImage(iconRes=$iconRes, title=$title)"
}
