/*
 * Orders strings ignoring case: lowercasing with Locale.ROOT keeps results the same on every
 * device locale, and CompareUtil.compareNullable handles nulls.
 */
package app.chat.presenter

import app.view.CompareUtil
import java.util.Locale

class CaseInsensitiveComparator : Comparator<String?> {
    override fun compare(o1: String?, o2: String?): Int {
        val o1Lower = o1?.lowercase(Locale.ROOT)
        val o2Lower = o2?.lowercase(Locale.ROOT)
        return CompareUtil.compareNullable(o1Lower, o2Lower)
    }
}
