package sm

/** kotlinx.coroutines Flow, collected to its end. */
typealias o_2 = kotlinx.coroutines.flow.Flow<Any?>
