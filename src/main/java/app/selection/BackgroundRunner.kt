package app.selection

import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

/**
 * The text selection's classification (what the selected text is: a phone number, an address, a link ...), as
 * ConversationSuspendLambda kind 2 asks the platform's text classifier for it.
 */
class BackgroundRunner {
    /** The last classification made, or null before one. */
    @Volatile
    var classification: TextClassification? = null

    companion object {
        /**
         * Classifies the range [range] of [text] (a packed text range: start in the high 32 bits, end in the low
         * 32) with [classifier] and keeps the result in [runner]. An empty or out-of-bounds range is not classified.
         */
        @JvmStatic
        fun classify(runner: BackgroundRunner, text: CharSequence, range: Long, classifier: TextClassifier) {
            val start = (range shr 32).toInt()
            val end = range.toInt()
            val from = minOf(start, end)
            val to = maxOf(start, end)
            if (from < 0 || to > text.length || from == to) return
            runner.classification = classifier.classifyText(TextClassification.Request.Builder(text, from, to).build())
        }
    }
}
