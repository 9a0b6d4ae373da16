package ba

/** A callback slot (a function reference taking one value) under its R8 name. */
typealias j_2 = kotlin.jvm.functions.Function1<Any?, Any?>
