package af

import android.database.Cursor

/** DynamiteModule's thread-local holder of a module cursor under its R8 name. */
class j_2 {
    @JvmField var a: Cursor? = null
}
