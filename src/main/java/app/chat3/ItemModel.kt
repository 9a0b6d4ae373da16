package app.chat3

/** A value handed to [callback] once ReplyCountDownTimer kind 1's 15 seconds are up. */
class ItemModel(@JvmField val callback: (Any?) -> Unit, @JvmField val value: Any?)
