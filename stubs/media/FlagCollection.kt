package media

import android.util.SparseBooleanArray

/** media3's FlagSet under an invented name: the set flags. */
class FlagCollection(@JvmField val flags: SparseBooleanArray)
