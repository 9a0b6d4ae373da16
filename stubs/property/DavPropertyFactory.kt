package property

import dav.PropertyFactory

// Stand-in: dav4jvm's property factories (dav4jvm is not served), as dav.PropertyRegistry registers them. R8 merged
// the factories into two classes picked by kind, numbered in the case-sensitive order of their class names (so
// GetCTag, 11, comes before GetContentLength, 12, while the registry lists them alphabetically); only the
// property name the registry keys them by is kept, as dav4jvm's Property.Name prints it (namespace:name).

private const val DAV = "DAV:"
private const val CALDAV = "urn:ietf:params:xml:ns:caldav"
private const val CARDDAV = "urn:ietf:params:xml:ns:carddav"
private const val CALENDARSERVER = "http://calendarserver.org/ns/"
private const val ICAL = "http://apple.com/ns/ical/"

/** The factories of dav4jvm's single-value properties (AddMember, 0, to SupportedReportSet, 23). */
class DavPropertyFactory(private val kind: Int) : PropertyFactory {
    override val name: String
        get() = when (kind) {
            0 -> "$DAV:add-member"
            1 -> "$CARDDAV:address-data"
            2 -> "$CARDDAV:addressbook-description"
            3 -> "$ICAL:calendar-color"
            4 -> "$CALDAV:calendar-data"
            5 -> "$CALDAV:calendar-description"
            6 -> "$CALDAV:calendar-timezone"
            7 -> "$DAV:creationdate"
            8 -> "$DAV:current-user-principal"
            9 -> "$DAV:current-user-privilege-set"
            10 -> "$DAV:displayname"
            11 -> "$CALENDARSERVER:getctag"
            12 -> "$DAV:getcontentlength"
            13 -> "$DAV:getcontenttype"
            14 -> "$DAV:getetag"
            15 -> "$DAV:getlastmodified"
            16 -> "$DAV:quota-available-bytes"
            17 -> "$DAV:quota-used-bytes"
            18 -> "$DAV:resourcetype"
            19 -> "$CALDAV:schedule-tag"
            20 -> "$CARDDAV:supported-address-data"
            21 -> "$CALDAV:supported-calendar-component-set"
            22 -> "$CALDAV:supported-calendar-data"
            else -> "$DAV:supported-report-set"
        }
}

/** The factories of dav4jvm's href-list properties (AddressbookHomeSet, 0, to Source, 7). */
class DavExtendedPropertyFactory(private val kind: Int) : PropertyFactory {
    override val name: String
        get() = when (kind) {
            0 -> "$CARDDAV:addressbook-home-set"
            1 -> "$CALDAV:calendar-home-set"
            2 -> "$CALENDARSERVER:calendar-proxy-read-for"
            3 -> "$CALENDARSERVER:calendar-proxy-write-for"
            4 -> "$CALDAV:calendar-user-address-set"
            5 -> "$DAV:group-membership"
            6 -> "$DAV:owner"
            else -> "$CALENDARSERVER:source"
        }
}
