package events

/** Posted on the event bus when a link span of kind 0 is tapped: the span's URL. */
class SpanClickEvent(@JvmField val url: String)
