/*
 * Bundles the CallEventHandler client with the calendar list and the default calendar.
 */
package app.calendar

import app.account.DavCalendar
import app.sync2.CallEventHandler
import java.util.ArrayList

data class CalDavContext(
    val client: CallEventHandler,
    val calendars: ArrayList<DavCalendar>,
    val defaultCalendar: DavCalendar
)
