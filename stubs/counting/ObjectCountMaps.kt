package counting

import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap

/** androidx.collection's shared empty ObjectIntMap under an invented name. */
object ObjectCountMaps {
    @JvmField
    val EMPTY: ObjectIntMap<Any?> = emptyObjectIntMap()
}
