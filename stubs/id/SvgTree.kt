package id

import org.xml.sax.SAXException

/*
 * AndroidSVG's document tree (com.caverock.androidsvg, in pom.xml, keeps SVG.SvgObject, SvgElement,
 * SvgContainer, Svg, Length, Box and SVGParser package-private, so they can't be named from here):
 * small copies holding what the app reads, built by [SvgParser].
 */

/** SVG.SvgObject: a node of the tree. */
open class SvgObject {
    @JvmField
    var parent: SvgContainer? = null
}

/** SVG.SvgElement: an element with its id and its attributes as written. */
open class SvgElement(@JvmField val nodeName: String) : SvgObject() {
    @JvmField
    var id: String? = null

    @JvmField
    val attributes: MutableMap<String, String> = LinkedHashMap()
}

/** SVG.SvgContainer: a node with children. */
interface SvgContainer {
    fun children(): List<SvgObject>

    fun addChild(child: SvgObject)
}

/** An element that holds children (SVG.Group and the other containers). */
open class SvgGroup(nodeName: String) : SvgElement(nodeName), SvgContainer {
    private val childList = ArrayList<SvgObject>()

    override fun children(): List<SvgObject> = childList

    override fun addChild(child: SvgObject) {
        child.parent = this
        childList.add(child)
    }
}

/** SVG.TextSequence: character data inside an element. */
class SvgText(@JvmField val text: String) : SvgObject()

/** SVG.Svg: the root svg element with its size and viewBox. */
class SvgRoot : SvgGroup("svg") {
    @JvmField
    var x: Length? = null

    @JvmField
    var y: Length? = null

    @JvmField
    var width: Length? = null

    @JvmField
    var height: Length? = null

    @JvmField
    var viewBox: MultiLeveledMatrixList? = null
}

/**
 * SVG.Length: a value and its unit, numbered as R8 unboxed SVG.Unit: 1 px, 2 em, 3 ex, 4 in,
 * 5 cm, 6 mm, 7 pt, 8 pc, 9 percent.
 */
class Length(@JvmField val value: Float, @JvmField val unit: Int) {
    fun floatValue(): Float = value

    fun isZero(): Boolean = value == 0.0f

    override fun toString(): String = value.toString() + UNITS[unit]

    companion object {
        private val UNITS = arrayOf("", "px", "em", "ex", "in", "cm", "mm", "pt", "pc", "%")

        /** Parses "12", "12px", "50%", "1.5em" ...; throws SvgParseException for anything else. */
        @JvmStatic
        fun parse(text: String): Length {
            val s = text.trim()
            var end = s.length
            var unit = 1
            if (s.endsWith("%")) {
                unit = 9
                end -= 1
            } else if (s.length > 2 && s[s.length - 1].isLetter()) {
                val index = UNITS.indexOf(s.substring(s.length - 2).lowercase())
                if (index < 1) throw SvgParseException("Invalid length unit specifier: $text")
                unit = index
                end -= 2
            }
            val value = s.substring(0, end).trim().toFloatOrNull() ?: throw SvgParseException("Invalid length value: $text")
            return Length(value, unit)
        }
    }
}

/** SVG.Box: a rectangle as its minimum corner and size (the viewBox). */
class MultiLeveledMatrixList(
    @JvmField val minX: Float,
    @JvmField val minY: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
) {
    override fun toString(): String = "[$minX $minY $width $height]"
}

/** AndroidSVG's SVGParseException (its constructors are package-private). */
class SvgParseException(message: String, cause: Exception? = null) : SAXException(message, cause)
