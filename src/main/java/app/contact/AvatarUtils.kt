package app.contact

import android.util.Base64
import androidx.compose.ui.graphics.Color

/**
 * Utility helpers for use by avatar rendering in the UI.
 */
object AvatarUtils {
	/**
	 * Get initials from a display name (e.g., "John Doe" -> "JD", "John" -> "JO").
	 */
	fun initialsOf(name: String): String {
		// Blank input leaves no parts, so the result is "?".
		val parts = name.trim().split("\\s+".toRegex()).filter { it.isNotBlank() }
		return when {
			// Only the first two words count: "Ana Maria Lopez" gives "AM".
			parts.size >= 2 -> "${parts[0].first()}${parts[1].first()}".uppercase()
			// A one-letter name stays one letter: "x" gives "X".
			parts.size == 1 -> parts[0].take(2).uppercase()
			else -> "?"
		}
	}

	/**
	 * Color pairs for default avatar backgrounds.
	 */
	val gradientColors = listOf(
		Pair(
			Color(0xFFE8F5E0),
			Color(0xFF4A7C2E)
		), Pair(
			Color(0xFFFCE4EC),
			Color(0xFFC2185B)
		), Pair(
			Color(0xFFE3F2FD),
			Color(0xFF1565C0)
		), Pair(
			Color(0xFFFFF3E0),
			Color(0xFFE65100)
		), Pair(
			Color(0xFFEDE7F6),
			Color(0xFF6B4F9B)
		)
	)

	/**
	 * Decode a base64 string to bytes; null if blank, invalid or empty.
	 */
	fun decodeBase64(base64: String): ByteArray? {
		if (base64.isBlank()) return null
		// Malformed base64 makes decode throw. runCatching turns that into null, and an empty
		// result also becomes null.
		return runCatching { Base64.decode(base64, Base64.DEFAULT) }.getOrNull()
			?.takeIf { it.isNotEmpty() }
	}
}
