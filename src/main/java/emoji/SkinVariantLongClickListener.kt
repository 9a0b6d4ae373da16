/*
 * On a long press, shows a popup row just above the pressed emoji view, holding that emoji and its
 * variants. The popup holder is reached through the view's adapter, and any window it already
 * holds is closed first. The row is measured so it can be centred, and the new window is stored
 * back in the holder so later code can dismiss it.
 */
package emoji

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.ui.bridge.DelegatingAdapter
import app.ui.common.EmojiKeyboardView
import com.vanniktech.emoji.internal.EmojiImageView
import emojicore.Emoji
import emojicore.EmojiDrawableProvider
import listener.EmojiClickListener
import provider.emojiDrawableProvider
import ru.torvanex.pelrotra.mobile.R
import app.dispatch3.TaskRunnable
import kotlin.math.roundToInt

/**
 * Listener used to open skin variant popup when
 * emoji is long clicked.
 *
 * @property emojiView the emoji view this listener is attached to
 * @property emoji the emoji of this button
 * @property variants the variants shown after the emoji
 */
class SkinVariantLongClickListener(
    val emojiView: EmojiImageView,
    val emoji: Emoji,
    val variants: List<Emoji>
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // With no adapter attached, the press is still reported as handled, so no popup opens and
        // no other long-click handling runs.
        val delegatingAdapter = (emojiView.i0 ?: return true) as DelegatingAdapter

        // show skin variant popup
        val variantPopup = (delegatingAdapter.target as EmojiKeyboardView).variantPopup
        (variantPopup.valueC as PopupWindow?)?.dismiss()
        variantPopup.valueC = null
        val context = emojiView.context
        val emojiHeightWidth = emojiView.width
        val popupView = View.inflate(context, R.layout.emoji_popup_window_skin, null)
        val popupContainer = popupView.findViewById<LinearLayout>(R.id.emojiPopupWindowSkinPopupContainer)!!
        val layoutInflater = LayoutInflater.from(context)
        // The pressed emoji comes first, followed by its variants in list order.
        for (v in listOf(emoji) + variants) {
            val button = layoutInflater.inflate(
                R.layout.emoji_adapter_item_emoji,
                popupContainer,
                false) as ImageView
            val params = button.layoutParams as ViewGroup.MarginLayoutParams
            // Converts two dp to pixels and rounds. Adding 0.5 before roundToInt pushes halves
            // upward, so at density 1.5 the result is 3.0 + 0.5 = 3.5, which rounds to 4.
            val margin = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                context.resources.displayMetrics
            ) + 0.5f).roundToInt()
            params.width = emojiHeightWidth
            params.setMargins(margin, margin, margin, margin)
            button.setImageDrawable((emojiDrawableProvider() as EmojiDrawableProvider).getDrawable(v, context))
            button.setOnClickListener(EmojiClickListener(variantPopup, emojiView, v, 2))
            popupContainer.addView(button)
        }
        // Unspecified specs let measuredWidth and measuredHeight reflect the whole row before it
        // is placed.
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val location = IntArray(2)
        emojiView.getLocationOnScreen(location)
        val emojiViewPosition = Point(location[0], location[1])
        // Centres the row on the pressed view and puts its bottom at the view's top. For a view at
        // x=100 with width 40 and a row 200 wide, x = 100 - 100 + 20 = 20.
        val popupPosition = Point(
            emojiViewPosition.x - (popupView.measuredWidth / 2) +  emojiView.width / 2,
            emojiViewPosition.y - popupView.measuredHeight
        )
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        with(popupWindow) {
            isFocusable = true
            isOutsideTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
            showAtLocation(variantPopup.valueA as View, 0, popupPosition.x, popupPosition.y)
            contentView.post(TaskRunnable(18, this, popupPosition))
        }
        variantPopup.valueC = popupWindow
        val parent = emojiView.parent
        // Stops the parent from intercepting the rest of this gesture while the popup is showing.
        parent.requestDisallowInterceptTouchEvent(true)

        return true
    }
}
