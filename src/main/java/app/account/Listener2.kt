package app.account

/** Told when a registered name/value topic is updated or removed. */
interface Listener2 {
    fun onUpdate(name: String, value: String)

    fun onUpdateWithCode(code: Int, name: String, value: String)

    fun onRemoved()
}

/** A [listener] registered for the topic [name]/[value]. */
class ListenerEntry(@JvmField val name: String, @JvmField val value: String, @JvmField val listener: Listener2)

/** A registered callback: the sources name it ui.input.InterpolatorAdapter, as CurveSampler names its vectorized spec; the list compares it by identity only. */
typealias InterpolatorAdapter = ui.input.InterpolatorAdapter

/** Holds one registered callback (call.participants.ChannelHolder). */
typealias ChannelHolder = call.participants.ChannelHolder
