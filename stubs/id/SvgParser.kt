package id

import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import java.io.IOException
import java.io.InputStream
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory

/**
 * AndroidSVG's SVGParser (package-private in the library, see SvgTree.kt): reads an SVG document
 * with the platform's SAX parser into the tree of SvgTree.kt. Every element becomes an SvgGroup
 * keeping its id and attributes (the root an [SvgRoot] with its x, y, width, height and viewBox);
 * metadata and style contents are collected and not rendered; nothing is drawn here.
 *
 * [document] is the parsed document: the app's merged holder (app.shared.SwitchingHolder) with the
 * root in its first slot and the id cache in its third, as its SVG methods read them. That class
 * is built after this package, so it is made by reflection through its (first, second, third,
 * kind) constructor, with kind [DOCUMENT_KIND], one the holder gives no role of its own.
 */
class SvgParser {
    @JvmField var document: Any? = null
    @JvmField var currentElement: SvgContainer? = null
    @JvmField var ignoring: Boolean = false
    private var ignoreDepth = 0
    @JvmField var inMetadataElement: Boolean = false
    @JvmField var metadataTag: String? = null
    @JvmField var metadataContents: StringBuilder? = null
    @JvmField var inStyleElement: Boolean = false
    @JvmField var styleContents: StringBuilder? = null

    @Throws(SvgParseException::class)
    fun parseStream(stream: InputStream) {
        try {
            val factory = SAXParserFactory.newInstance()
            factory.isNamespaceAware = true
            factory.newSAXParser().parse(InputSource(stream), Handler())
        } catch (e: SvgParseException) {
            throw e
        } catch (e: IOException) {
            throw SvgParseException("Stream error", e)
        } catch (e: ParserConfigurationException) {
            throw SvgParseException("XML parser problem", e)
        } catch (e: SAXException) {
            throw SvgParseException("SVG parse error", e)
        }
    }

    private inner class Handler : DefaultHandler() {
        override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes) {
            val name = localName?.takeIf { it.isNotEmpty() } ?: qName.orEmpty().substringAfter(':')
            if (ignoring) {
                ignoreDepth++
                return
            }
            if (!uri.isNullOrEmpty() && uri != SVG_NAMESPACE) {
                // Elements of other namespaces are skipped with everything inside them.
                ignoring = true
                ignoreDepth = 1
                return
            }
            if (name == "title" || name == "desc" || name == "metadata") {
                inMetadataElement = true
                metadataTag = name
                metadataContents = StringBuilder()
                return
            }
            if (name == "style") {
                inStyleElement = true
                styleContents = StringBuilder()
                return
            }
            val parent = currentElement
            val element: SvgGroup = if (parent == null) {
                if (name != "svg") throw SvgParseException("Root element must be <svg>, not <$name>")
                SvgRoot()
            } else {
                SvgGroup(name)
            }
            for (i in 0 until attributes.length) {
                val attrName = attributes.getLocalName(i).takeIf { it.isNotEmpty() } ?: attributes.getQName(i)
                element.attributes[attrName] = attributes.getValue(i)
            }
            element.id = attributes.getValue("id")
            if (element is SvgRoot) {
                element.x = attributes.getValue("x")?.let { Length.parse(it) }
                element.y = attributes.getValue("y")?.let { Length.parse(it) }
                element.width = attributes.getValue("width")?.let { Length.parse(it) }
                element.height = attributes.getValue("height")?.let { Length.parse(it) }
                element.viewBox = attributes.getValue("viewBox")?.let { parseViewBox(it) }
                document = newDocument(element)
            } else {
                parent!!.addChild(element)
            }
            currentElement = element
        }

        override fun endElement(uri: String?, localName: String?, qName: String?) {
            if (ignoring) {
                if (--ignoreDepth == 0) {
                    ignoring = false
                }
                return
            }
            val name = localName?.takeIf { it.isNotEmpty() } ?: qName.orEmpty().substringAfter(':')
            if (inMetadataElement && name == metadataTag) {
                inMetadataElement = false
                return
            }
            if (inStyleElement && name == "style") {
                inStyleElement = false
                return
            }
            currentElement = (currentElement as SvgObject?)?.parent
        }

        override fun characters(ch: CharArray, start: Int, length: Int) {
            when {
                ignoring -> return
                inMetadataElement -> metadataContents?.appendRange(ch, start, start + length)
                inStyleElement -> styleContents?.appendRange(ch, start, start + length)
                else -> {
                    val text = String(ch, start, length)
                    if (text.isNotBlank()) currentElement?.addChild(SvgText(text))
                }
            }
        }
    }

    companion object {
        const val DOCUMENT_KIND = 1
        const val SVG_NAMESPACE = "http://www.w3.org/2000/svg"

        /** "minX minY width height", separated by spaces or commas; width and height must not be negative. */
        @JvmStatic
        fun parseViewBox(text: String): MultiLeveledMatrixList {
            val parts = text.trim().split(Regex("[\\s,]+"))
            val values = parts.mapNotNull { it.toFloatOrNull() }
            if (parts.size != 4 || values.size != 4) throw SvgParseException("Invalid viewBox definition - should have four numbers")
            if (values[2] < 0 || values[3] < 0) throw SvgParseException("Invalid viewBox. width and height cannot be negative")
            return MultiLeveledMatrixList(values[0], values[1], values[2], values[3])
        }

        private fun newDocument(root: SvgRoot): Any =
            Class.forName("app.shared.SwitchingHolder")
                .getConstructor(Any::class.java, Any::class.java, Any::class.java, Int::class.javaPrimitiveType)
                .newInstance(root, null, HashMap<String, SvgElement?>(), DOCUMENT_KIND)
    }
}
