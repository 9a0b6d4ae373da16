package u3

import androidx.compose.ui.graphics.vector.PathNode

// Compose ui vector PathNode kinds under their R8 names, as the path data parser builds them.

typealias i_2 = PathNode.ArcTo
typealias k = PathNode.CurveTo
typealias l = PathNode.HorizontalTo
typealias m_2 = PathNode.LineTo
typealias n_2 = PathNode.MoveTo
typealias o_2 = PathNode.QuadTo
typealias p_2 = PathNode.ReflectiveCurveTo
typealias q_2 = PathNode.ReflectiveQuadTo
typealias a0_2 = PathNode.VerticalTo
typealias r_2 = PathNode.RelativeArcTo
typealias s_2 = PathNode.RelativeCurveTo
typealias t_2 = PathNode.RelativeHorizontalTo
typealias u_2 = PathNode.RelativeLineTo
typealias v_2 = PathNode.RelativeMoveTo
typealias w_2 = PathNode.RelativeQuadTo
typealias x_2 = PathNode.RelativeReflectiveCurveTo
typealias y_2 = PathNode.RelativeReflectiveQuadTo
typealias z_2 = PathNode.RelativeVerticalTo

/** PathNode.Close: c is the object. */
object j_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}

/**
 * The path parser's float reader (internal in Compose): c(start, end, s) reads the number that starts
 * at start, before end, and packs the index after it (high 32 bits) with the float's bits (low 32
 * bits); with no number there, the index stays start and the float is NaN.
 */
object b_2 {
    @JvmStatic
    fun c(start: Int, end: Int, s: String): Long {
        var i = start
        if (i < end && (s[i] == '-' || s[i] == '+')) i++
        val digitsStart = i
        while (i < end && s[i].isDigit()) i++
        var digits = i - digitsStart
        if (i < end && s[i] == '.') {
            i++
            val fractionStart = i
            while (i < end && s[i].isDigit()) i++
            digits += i - fractionStart
        }
        if (digits == 0) return pack(start, Float.NaN)
        if (i < end && (s[i] == 'e' || s[i] == 'E')) {
            var j = i + 1
            if (j < end && (s[j] == '-' || s[j] == '+')) j++
            val exponentStart = j
            while (j < end && s[j].isDigit()) j++
            if (j > exponentStart) i = j
        }
        return pack(i, s.substring(start, i).toFloat())
    }

    private fun pack(index: Int, value: Float): Long =
        (index.toLong() shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
