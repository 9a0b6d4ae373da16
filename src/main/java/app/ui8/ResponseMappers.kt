/*
 * Applies one of seven conversions to a single untyped argument, chosen by kind, and returns the
 * converted value. Each branch casts obj to the type it expects, so an argument of the wrong type
 * throws ClassCastException. The branches handle a layout offset, an orientation and offset pair,
 * link styling, setting a key on a receiver, two translation responses and a filtered list of
 * text-processing activities. Any other kind returns obj cast to za.c_2.
 */
package app.ui8

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.Orientation
import ru.pelrotra.talk.translate.repositories.model.LanguagesOverall
import ru.pelrotra.talk.translate.repositories.model.TranslationsOverall
import app.ui8.d1_2

/** Small mapping functions; [kind] selects which one runs. */
class ResponseMappers(
    val kind: Int,
) : dm.c_2 {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val layoutCache = obj as j2.n0_2
                val offset = layoutCache.b()
                return if (offset != null) {
                    // Subtracts the low 32 bits of f from the offset. Example: offset 120 with f
                    // holding 20 in its low half gives x4.e_2(0, 100). A null offset yields null.
                    x4.e_2(0, offset.toInt() - (layoutCache.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            1 -> {
                // list must hold at least two elements: index 0 is the Float offset, and index 1
                // is a Boolean where true means vertical.
                val list = obj as List<*>
                val orientation =
                    if (list[1] as Boolean) {
                        Orientation.Vertical
                    } else {
                        Orientation.Horizontal
                    }
                val offset = list[0] as Float
                return d1_2(orientation, offset)
            }
            2 -> {
                val range = obj as s4.e_2
                val item = range.a
                if (item is s4.m_2) {
                    val styles = item.a()
                    // A styled copy is added only when the item is an s4.m_2 whose styles have at
                    // least one non-null value among a, b, c and d.
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        val linkStyles = (range.a as s4.m_2).a()
                        // Uses linkStyles.a when present, otherwise a new s4.f0_2 built with zeros
                        // and nulls. The copy keeps the range's b and c bounds.
                        val spanStyle =
                            linkStyles?.a
                                ?: s4.f0_2(
                                    0L,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    65535,
                                )
                        // The returned list holds the original range first, then the styled copy.
                        return k0.k.c(arrayOf(range, s4.e_2(spanStyle, range.b, range.c)))
                    }
                }
                return k0.k.c(arrayOf(range))
            }
            3 -> {
                val receiver = obj as p4.a0_2
                receiver.set(p4.w_2.A, Unit)
                return Unit
            }
            4 -> {
                val overall = obj as TranslationsOverall
                // Throws NullPointerException when ocs or data is null. Kind 5 returns null in the
                // same case.
                return overall.ocs?.data!!.text
            }
            5 -> {
                val overall = obj as LanguagesOverall
                return overall.ocs?.data?.languages
            }
            6 -> {
                val context = obj as Context
                val list =
                    context.packageManager.queryIntentActivities(
                        Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                        0,
                    )
                // The result keeps the order of the query and is sized for the case in which no
                // activity is filtered out.
                val result = ArrayList<Any?>(list.size)
                val size = list.size
                for (i in 0 until size) {
                    val info = list[i]
                    // Activities of other apps must be exported and their permission granted.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // A permission check result other than 0
                        // (PackageManager.PERMISSION_GRANTED) drops the activity. Activities of
                        // this app skip both checks.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                return result
            }
        }
        // Any kind other than 0 to 6 returns obj unchanged, cast to za.c_2.
        return obj as za.c_2
    }
}
