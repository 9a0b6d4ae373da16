package channels

/** An event of a data channel, posted on the event bus. */
class ChannelEvent
