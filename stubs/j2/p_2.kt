package j2

import android.view.textclassifier.TextClassification
import androidx.compose.runtime.mutableStateOf

/**
 * A text field selection's classifier (Compose 1.8): [h] its host context, [g] the last
 * classification (a m0_2) and [e] whether one is pending.
 */
class p_2(@JvmField val h: Any?) {
    @JvmField val g = mutableStateOf<m0_2?>(null)
    @JvmField val e = Pending()

    /** The pending classification request: g is whether there is one, c sets it (null: none). */
    class Pending {
        private var request: Any? = null

        fun g(): Boolean = request != null

        fun c(value: Any?) {
            request = value
        }
    }
}

/** A classification result: the text [a], the range [b] (packed TextRange) and the classification [c]. */
class m0_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: TextClassification)
