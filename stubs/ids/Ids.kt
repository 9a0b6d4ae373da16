package ids

import java.util.UUID

/** media3's C constants under an invented name: defaultUuid is C.UUID_NIL. */
object Ids {
    @JvmField val defaultUuid: UUID = UUID(0L, 0L)
}
