package conversations

/** A Talk conversation created for a calendar event's meeting (w0_2 kind 11). */
typealias Conversation = app.calendar.TalkRoomOption
