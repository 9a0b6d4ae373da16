package app.menu

/** AppCompat's MenuBuilder, as the toolbar action bar's menu invalidator uses it. */
typealias PanelMenu = androidx.appcompat.view.menu.MenuBuilder
