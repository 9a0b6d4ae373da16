package app.ui.common

import java.util.regex.Pattern

/**
 * Measures a message where every emoji counts as one character and tells whether it holds nothing but emojis.
 */
abstract class WhitespaceUtils {

    companion object {
        @JvmField
        val defaultFlags = 0

        private val GLOBAL_WHITESPACE: Pattern = Pattern.compile("[\\s]")

        @JvmStatic
        fun analyzeSpacing(message: CharSequence): AccountSettings {
            var strWithoutWhitespace = message
            val whitespaceEmoji = EmojiCategories.findAllEmojis(message)
            val length = message.length
            var amount = 0

            for (emoji in whitespaceEmoji) {
                val range = emoji.range
                // Ranges are inclusive, hence the +1.
                amount += range.last + 1 - range.first
            }

            val amountEmoji = whitespaceEmoji.size + (length - amount)
            var emojiOnly = false

            // A blank message, including an empty one, is never emoji-only.
            if (!message.isBlank()) {
                // Strip from the end so earlier ranges stay valid.
                for (emoji in whitespaceEmoji.reversed()) {
                    strWithoutWhitespace = strWithoutWhitespace.removeRange(emoji.range)
                }
                // Whitespace left between emojis still counts as emoji-only.
                if (strWithoutWhitespace.isBlank()) {
                    emojiOnly = true
                }
            }

            return AccountSettings(amountEmoji, whitespaceEmoji, emojiOnly)
        }
    }
}
