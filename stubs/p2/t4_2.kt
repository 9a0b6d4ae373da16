// Stand-in: Material 3's ModalBottomSheetDialogLayout (file-private there, not reachable) under its R8 name; written
// from its caller in app/compose/content/Message2.kt: a(changed, composer) recomposes its Content. Nothing in the build
// makes one.
package p2

import androidx.compose.runtime.Composer

abstract class t4_2 {
    abstract fun a(changed: Int, composer: Composer)
}
