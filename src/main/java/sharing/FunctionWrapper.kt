package sharing

/** A function the callback dispatcher hands a value on to (its kinds 2, 4 and 5). */
typealias FunctionWrapper = (Any?) -> Any?
