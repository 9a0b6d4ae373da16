// Stand-in: the vanniktech Emoji library's recent-emoji grid (the library is not served); written from its caller in
// emoji/EmojiPagerAdapter.kt.
package emoji

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.GridView
import app.schedule.RecentEmojis
import emojicore.Emoji

/** A page of emojis: [emojiArrayAdapter] the emojis it shows, [recentEmojis] the store the recents page reads. */
class EmojiPageView(context: Context, @JvmField val recentEmojis: RecentEmojis) : GridView(context) {
    @JvmField val emojiArrayAdapter = ArrayAdapter<Emoji>(context, 0)
}
