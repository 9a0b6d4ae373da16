package ui.input

/** A registered callback, held by call.participants.ChannelHolder in app.account.HeaderList's entries. */
interface InterpolatorAdapter
