@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i2

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode

/**
 * Foundation's text substitution value (internal there; the bridge step makes the String and the AnnotatedString
 * node's TextSubstitutionValue an i2.k): a the original text, b the substitution, c whether b shows.
 */
abstract class k {
    val a: Any?
        get() = when (val v: Any = this) {
            is TextStringSimpleNode.TextSubstitutionValue -> v.original
            else -> (v as TextAnnotatedStringNode.TextSubstitutionValue).original
        }

    val b: Any?
        get() = when (val v: Any = this) {
            is TextStringSimpleNode.TextSubstitutionValue -> v.substitution
            else -> (v as TextAnnotatedStringNode.TextSubstitutionValue).substitution
        }

    val c: Boolean
        get() = when (val v: Any = this) {
            is TextStringSimpleNode.TextSubstitutionValue -> v.isShowingSubstitution
            else -> (v as TextAnnotatedStringNode.TextSubstitutionValue).isShowingSubstitution
        }
}
