package ru.pelrotra.talk.models.json.signaling

/** A signaling message between call participants (offer, answer, candidate, control, ...). */
data class NCSignalingMessage(
    var from: String? = null,
    var to: String? = null,
    var type: String? = null,
    var roomType: String? = null,
    var sid: String? = null,
)

/** A message sent over a call's data channel (audio/video on/off, speaking, nick, ...). */
data class DataChannelMessage(
    var type: String? = null,
    var payload: Any? = null,
)
