package rm

/** kotlinx.coroutines.channels.ProducerScope. */
typealias r_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
/** kotlinx.coroutines.channels.Channel. */
typealias e_2 = kotlinx.coroutines.channels.Channel<Any?>
/** kotlinx.coroutines.channels.ReceiveChannel. */
typealias t_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
/** kotlinx.coroutines.channels.BufferOverflow. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
/** kotlinx.coroutines.channels.Channel. */
typealias i_2 = kotlinx.coroutines.channels.Channel<Any?>
/** kotlinx.coroutines.channels.SendChannel. */
typealias u_2<E> = kotlinx.coroutines.channels.SendChannel<E>
