package app.mail

import android.net.Uri

object HtmlUtils {
	val emptyParagraphPattern = Regex("<p[^>]*>(?:\\s|&nbsp;|&#160;|&#xA0;|<br\\s*/?>)*</p>")
	val nbspRunPattern = Regex("(?:&nbsp;|&#160;|&#xA0;|\\u00A0){2,}")
	val multiSpacePattern = Regex(" {2,}")
	/**
	 * Stops at quotes, whitespace, angle brackets and ')', so it matches inside attributes and CSS
	 * url(...).
	 */
	val proxyUrlPattern = Regex("""https?://[^"'\s<>)]+/apps/mail/proxy\?[^"'\s<>)]+""")
	val cidUrlPattern = Regex("""cid:([^"'\s>)]+)""")

	fun sanitizeHtml(html: String): String {
		var result = html
		// Replace Nextcloud branding in message bodies with the app's own brand.
		result = Regex("Nextcloud", RegexOption.IGNORE_CASE).replace(result, "Acmebox")
		result = "NEXTCLOUD".toRegex().replace(result, "ACMEBOX")
		result = Regex("nextcloud\\.com", RegexOption.IGNORE_CASE).replace(result, "acmebox.example")
		result = emptyParagraphPattern.replace(result, "")
		// For example, "&nbsp;&#160;&nbsp;" becomes a single "&nbsp;".
		result = nbspRunPattern.replace(result, "&nbsp;")
		// This runs after the nbsp collapse, so the spaces turned into entities here stay as
		// separate entities. For example, ">  <" becomes ">&nbsp;&nbsp;<". Single spaces and
		// newlines are left as they are.
		result = result.replace(">(\\s{2,})<".toRegex()) { match ->
			">${match.groupValues[1].replace(" ", "&nbsp;")}<"
		}
		return result
	}

	fun trimLines(text: String): String {
		return text.lines().joinToString("\n") { line -> line.trim() }.trim()
	}

	fun extractProxySource(url: String): String {
		// Attribute-escaped "&amp;" would otherwise hide the src parameter from query parsing. If
		// src is missing or blank, or parsing throws, the original url is returned.
		val normalizedUrl = url.replace("&amp;", "&")
		return runCatching { Uri.parse(normalizedUrl).getQueryParameter("src")?.takeIf(String::isNotBlank) }
			.getOrNull()
			?: url
	}
}
