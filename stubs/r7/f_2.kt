package r7

/** media3's Consumer: accept takes one value. */
typealias f_2<T> = androidx.media3.common.util.Consumer<T>
