/*
 * Draws the content of a dialog button inside a Compose composition, choosing the branch by kind.
 * Kind 0 calls the two-argument function passed as content, giving it the composer and a narrowed
 * flag set. Every other kind ignores content and calls e9_2.d with a localized string resource as
 * the first argument. Each branch passes bits taken from the changed flags to the composer's T
 * method and emits only when T returns true; otherwise it calls W. Kinds 3 and 5 draw the same
 * cancel label, and any kind outside 0 to 5 draws the create-conversation label.
 */
package app.ui8

import androidx.compose.runtime.Composer
import app.compose.content.e9_2
import ru.torvanex.pelrotra.mobile.R

/**
 * Composable content for dialog buttons. [kind] 0 forwards to the wrapped content, the other kinds draw a
 * fixed button label.
 */
class DialogButtonContent(
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        content: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // Only the Function2 interface is checked at runtime, because the type arguments
                // are erased. Content that is not a two-argument function throws
                // ClassCastException at this cast.
                @Suppress("UNCHECKED_CAST")
                val function = content as Function2<Any?, Any?, Any?>
                var flags = changed
                // This step runs when the bits under mask 6 of changed are both clear. flags then
                // becomes 4 if h(function) returns true and 2 otherwise. Example: changed 0 with h
                // true gives flags 4.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as t2.p_2).h(function)) 4 else 2
                }
                val impl = composer as t2.p_2
                // T receives bit 1 of flags and whether the bits under 0x13 differ from 18. With
                // flags 4, flags and 0x13 is 0, so true is passed. With flags 18 the masked value
                // is 18, so false is passed. The content gets flags masked to 0xe, which drops
                // bits 1 and 16.
                if (impl.T(flags and 1, (flags and 0x13) != 18)) {
                    function.invoke(impl, flags and 0xe)
                } else {
                    impl.W()
                }
            }
            1 -> {
                val impl = composer as t2.p_2
                // Label kinds take no wrapped content, so only the bits under 0x11 are tested.
                // changed 16 passes false to T, while 17 or 0 pass true.
                if (impl.T(changed and 1, (changed and 0x11) != 16)) {
                    e9_2.d(
                        np.d_2.C(R.string.nc_change_password, impl),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.W()
                }
            }
            2 -> {
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike the other label kinds, the remove-password button passes a color from
                    // R.color.nc_darkRed as the third argument and uses a different final
                    // argument.
                    e9_2.d(
                        np.d_2.C(R.string.nc_remove_password, impl),
                        null,
                        k0.k.g(R.color.nc_darkRed, impl),
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        262138,
                    )
                } else {
                    impl.W()
                }
            }
            3 -> {
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 0x11) != 16)) {
                    // This is the same call as kind 5; both kinds draw the cancel label.
                    e9_2.d(
                        np.d_2.C(R.string.nc_cancel, impl),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.W()
                }
            }
            4 -> {
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 0x11) != 16)) {
                    e9_2.d(
                        np.d_2.C(R.string.save, impl),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.W()
                }
            }
            5 -> {
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 0x11) != 16)) {
                    e9_2.d(
                        np.d_2.C(R.string.nc_cancel, impl),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.W()
                }
            }
            else -> {
                val impl = composer as t2.p_2
                if (impl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Any kind outside 0 to 5, negatives included, ends up here.
                    e9_2.d(
                        np.d_2.C(R.string.create_conversation, impl),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        impl,
                        0,
                        0,
                        262142,
                    )
                } else {
                    impl.W()
                }
            }
        }
    }
}
