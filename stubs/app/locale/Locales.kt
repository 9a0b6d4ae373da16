package app.locale

/** Compose's text Locale. */
typealias LocaleItem = androidx.compose.ui.text.intl.Locale

/** Compose's Locale of a platform locale (the library's constructor for it is internal). */
fun LocaleItem(locale: java.util.Locale?): LocaleItem = androidx.compose.ui.text.intl.Locale(locale!!.toLanguageTag())

/** Compose's text LocaleList. */
typealias LocaleList2 = androidx.compose.ui.text.intl.LocaleList
