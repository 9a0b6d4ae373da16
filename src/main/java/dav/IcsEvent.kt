package dav

/** The sync adapter and the CalDAV client call an iCalendar event IcsEvent. */
typealias IcsEvent = app.account.CalendarEventData
