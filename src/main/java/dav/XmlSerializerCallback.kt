/*
 * Callback of type (XmlSerializer) -> Unit whose invocation leaves the serializer untouched.
 */
package dav

import org.xmlpull.v1.XmlSerializer

object XmlSerializerCallback : (XmlSerializer) -> Unit {
    // Writes nothing
    override fun invoke(xmlSerializer: XmlSerializer) { }
}
