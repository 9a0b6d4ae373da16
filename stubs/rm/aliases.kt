package rm

/** kotlinx.coroutines.channels.ProducerScope. */
typealias r_2<E> = kotlinx.coroutines.channels.ProducerScope<E>
/** kotlinx.coroutines.channels.Channel. */
typealias e_2<E> = kotlinx.coroutines.channels.Channel<E>
