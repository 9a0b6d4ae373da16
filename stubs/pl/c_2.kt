package pl

/** kotlin.Function (Java callers name kotlin.Function itself). */
typealias c_2 = kotlin.Function<*>
