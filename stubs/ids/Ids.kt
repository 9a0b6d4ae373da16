package ids

import androidx.media3.common.C
import java.util.UUID

/** media3's C constants under an invented name: defaultUuid is C.UUID_NIL. */
object Ids {
    @JvmField val defaultUuid: UUID = C.UUID_NIL
}
