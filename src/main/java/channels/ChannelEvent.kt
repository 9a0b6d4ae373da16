package channels

/** An event of a data channel, posted on the event bus. */
class ChannelEvent {
    /** Called once the event is delivered; it holds nothing that needs freeing. */
    fun release() {}
}
