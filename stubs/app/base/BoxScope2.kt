package app.base

/** The layout scope the lock backdrop's content is invoked in: Compose's ColumnScope (AppLogoScreen's column). */
typealias BoxScope2 = androidx.compose.foundation.layout.ColumnScope
