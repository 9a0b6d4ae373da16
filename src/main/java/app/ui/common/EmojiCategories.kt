package app.ui.common

/**
 * The emoji finder of the chat's emoji library (vanniktech emoji, not served here): one [EmojiRange]
 * per emoji sequence, a symbol code point with the joiners, variation selectors, skin tones and
 * keycap marks that follow it.
 */
object EmojiCategories {
    class EmojiRange(val range: IntRange)

    fun findAllEmojis(text: CharSequence): List<EmojiRange> {
        val found = ArrayList<EmojiRange>()
        val s = text.toString()
        var i = 0
        while (i < s.length) {
            val cp = s.codePointAt(i)
            if (!isEmoji(cp)) { i += Character.charCount(cp); continue }
            val start = i
            i += Character.charCount(cp)
            while (i < s.length) {
                val next = s.codePointAt(i)
                val joined = next == 0x200D && i + 1 < s.length && isEmoji(s.codePointAt(i + 1))
                if (next == 0xFE0F || next == 0x20E3 || next in 0x1F3FB..0x1F3FF || isRegional(cp) && isRegional(next) && i == start + Character.charCount(cp)) {
                    i += Character.charCount(next)
                } else if (joined) {
                    i += 1 + Character.charCount(s.codePointAt(i + 1))
                } else break
            }
            found.add(EmojiRange(start until i))
        }
        return found
    }

    private fun isRegional(cp: Int) = cp in 0x1F1E6..0x1F1FF

    private fun isEmoji(cp: Int) = cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF ||
        cp >= 0x2100 && Character.getType(cp) == Character.OTHER_SYMBOL.toInt()
}

/** What a message holds in emojis: [emojiCount] characters with each emoji as one, the [emojis], and whether it is [isOnlyEmojis]. */
data class AccountSettings(val emojiCount: Int, val emojis: List<EmojiCategories.EmojiRange>, val isOnlyEmojis: Boolean)
