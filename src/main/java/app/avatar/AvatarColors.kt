/*
 * Maps a user name to one color from a fixed palette, so the same name always yields the same
 * color.
 */
package app.avatar

import android.graphics.Color
import androidx.annotation.ColorInt
import java.security.MessageDigest
import java.util.regex.Pattern

object AvatarColors {
    private val palette: List<RgbColor>

    init {
        val darkPink = RgbColor(182, 70, 157)
        val darkYellow = RgbColor(221, 203, 85)
        val darkBlue = RgbColor(0, 130, 201)
        // Each gradient yields six colors, starting at its own color and stopping short of the
        // other, so the three joined give an 18-color loop from pink to yellow to blue and back.
        palette = darkPink.gradientBetween(darkYellow) + darkYellow.gradientBetween(darkBlue) + darkBlue.gradientBetween(darkPink)
    }

    private fun RgbColor.gradientBetween(another: RgbColor): ArrayList<RgbColor> {
        val sigma = 6
        val gradientP = mutableListOf(this)
        val rStep = (another.red - red) / sigma.toFloat()
        val gStep = (another.green - green) / sigma.toFloat()
        val bStep = (another.blue - blue) / sigma.toFloat()
        (1 until sigma).forEach { i ->
            val r = (red + rStep * i).toInt().coerceIn(0, 255)
            val g = (green + gStep * i).toInt().coerceIn(0, 255)
            val b = (blue + bStep * i).toInt().coerceIn(0, 255)
            gradientP.add(RgbColor(r, g, b))
        }
        return ArrayList(gradientP)
    }

    @ColorInt
    fun colorFor(username: String): Int {
        val paletteSize = palette.size
        val validHexPattern = Pattern.compile("^([0-9a-f]{4}-?){8}$")
        var hex = username.lowercase()
        // If not a UUID try to generate one from the username
        if (!validHexPattern.matcher(hex).matches()) {
            val bytes = MessageDigest.getInstance("MD5").digest(hex.toByteArray())
            hex = bytes.joinToString("") { byte -> "%02x".format(byte) }
        }
        val hexChars = Pattern.compile("[^0-9a-f]").matcher(hex).replaceAll("")
        // The hex digits of the UUID or MD5 string are summed and taken modulo the palette size,
        // so a sum of 40 picks palette[4].
        val hashCode = hexChars.map { c -> c.lowercaseChar().digitToInt(16) % 16 }.sum() % paletteSize
        val color = palette[hashCode]
        return Color.rgb(color.red, color.green, color.blue)
    }
}
