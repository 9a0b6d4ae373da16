// Stand-in: the zone, field and duration-field types that app.ui.util.AppUtils's abstract chronology
// members return or take (a date-time library's DateTimeZone, DateTimeField, DurationField). No
// first-commit line reads them, so they hold no members.
package po

interface g_2

interface b_2

interface h_2
