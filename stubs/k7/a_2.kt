package k7

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty (lifecycle viewmodel). */
object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
