package q2

/** Material 3's CalendarModel (internal; nothing here makes one): the date pickers' calendar. */
abstract class u_2
