package mg

import com.bluelinelabs.logansquare.LoganSquare
import ru.pelrotra.talk.models.json.push.PushConfigurationState

/** The users table's push configuration column, stored as JSON: b reads it back (blank is none). */
object f_2 {
    @JvmStatic
    fun b(value: String?): PushConfigurationState? =
        if (value.isNullOrBlank()) null else LoganSquare.parse(value, PushConfigurationState::class.java)
}
