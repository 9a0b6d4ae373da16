package webdav

import fn.e0_2
import okhttp3.HttpUrl
import org.xmlpull.v1.XmlPullParser

/** A WebDAV resource: its URL and the client that sends its requests. */
class WebDavResource(val location: HttpUrl, val httpClient: e0_2)

object DavXml {
    /** The element's name as "namespace" + "name" (e.g. DAV:read). */
    fun propertyName(parser: XmlPullParser): String = parser.namespace + parser.name

    /** The text inside the element the parser sits on; the parser ends on its end tag. */
    fun readValue(parser: XmlPullParser): String? {
        val depth = parser.depth
        var text: String? = null
        var event = parser.eventType
        while (!(event == XmlPullParser.END_TAG && parser.depth == depth)) {
            if (event == XmlPullParser.TEXT && parser.depth == depth) text = parser.text
            event = parser.next()
        }
        return text
    }
}
