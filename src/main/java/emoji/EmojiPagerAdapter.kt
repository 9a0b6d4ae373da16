package emoji

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.schedule.RecentEmojis
import app.ui.bridge.DelegatingAdapter
import app.ui.common.EmojiStore
import app.ui.common.EmojiTheming
import variants.VariantManager
import xa.a_2

/**
 * Paging adapter used to provide pages for emoji categories.
 *
 * @property emojiPopup the popup that contains the emojis
 * @property recentEmoji provider of recent emojis
 * @property variantManager provider of emoji variants
 * @property theming provides theming for emoji view
 */
class EmojiPagerAdapter(
    val emojiPopup: DelegatingAdapter,
    val recentEmoji: RecentEmojis,
    val variantManager: VariantManager,
    val theming: EmojiTheming
): a_2() {

    /**
     * When this is null, refreshRecentEmojis does nothing.
     */
    var currentPage: EmojiPageView? = null

    override fun a(container: ViewPager, position: Int, view: Any) {
        container.removeView(view as View)
        when (position) {
           0 -> currentPage = null // remove view of previous recents page if applicable
        }
    }

    override fun b(): Int {
        EmojiStore.ensureLoaded()
        // There is one page per loaded category plus one extra page at position 0. The !! throws
        // if categories are still null after loading.
        return EmojiStore.categories!!.size + 1
    }

    /**
     * Update recent emojis tab in the adapter, if possible.
     */
    fun refreshRecentEmojis() {
        currentPage?.let {
            val adapter = it.emojiArrayAdapter
            // The list is reread on every call. Clearing and then adding replaces the adapter's
            // whole contents.
            val items = it.recentEmojis.getRecentEmojis()
            with(adapter) {
                clear()
                addAll(items)
                notifyDataSetChanged()
            }
        }
    }

}
