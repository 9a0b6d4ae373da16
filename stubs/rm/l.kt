package rm

import kotlinx.coroutines.channels.ChannelResult

/** kotlinx.coroutines' ChannelResult statics under their R8 name: a is getOrNull. */
object l {
    @JvmStatic fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
