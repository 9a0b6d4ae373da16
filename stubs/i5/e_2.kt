package i5

import java.util.UUID

/** Compose ui window's Dialog: Y makes the dialog's id. */
object e_2 {
    @JvmField val Y = dm.a_2 { UUID.randomUUID() }
}
