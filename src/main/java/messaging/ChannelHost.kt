package messaging

/** A call's data channel owner; the channel's bus gets its events. */
class ChannelHost(val channel: Channel) {
    class Channel(val bus: Any?)
}
