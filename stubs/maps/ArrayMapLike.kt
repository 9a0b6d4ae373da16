package maps

/** androidx.collection's ArrayMap (Room's relation loaders key their rows by id in one). */
typealias ArrayMapLike = androidx.collection.ArrayMap<String, Any?>
