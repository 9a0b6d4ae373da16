package emoji

import app.animation.c_2
import app.talk.TalkQueryDispatcher

/**
 * Diff callback that watches for changes in emojis.
 *
 * @property oldItems the old list of emojis
 * @property newItems the new list of emojis
 * @property keySelector invoked with each old/new list item, returns the
 * item's key
 */
class EmojiDiffCallback<R>(
    val oldItems: ArrayList<Any>,
    val newItems: List<R>,
    val keySelector: TalkQueryDispatcher
) : c_2() {

    /**
     * This uses the items' equals implementation, compared position by position.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * keySelector must return a Number, or the cast throws. toInt truncates, so distinct Long keys
     * can compare equal.
     */
    override fun c(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (keySelector(oldItems[oldItemPosition]) as Number).toInt() ==
            (keySelector(newItems[newItemPosition]) as Number).toInt()

    override fun j(): Int = newItems.size
    override fun k(): Int = oldItems.size

}
