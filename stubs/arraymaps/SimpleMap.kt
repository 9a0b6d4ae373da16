package arraymaps

/** androidx.collection's SimpleArrayMap under an invented name. */
typealias SimpleMap = androidx.collection.SimpleArrayMap<Any?, Any?>
