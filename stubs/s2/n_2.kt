@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package s2

import androidx.compose.material3.tokens.DialogTokens

/** Material 3's DialogTokens (internal there) under its R8 name: a the action label's color token, b its font token. */
object n_2 {
    @JvmField val a = DialogTokens.ActionLabelTextColor
    @JvmField val b = DialogTokens.ActionLabelTextFont
}
