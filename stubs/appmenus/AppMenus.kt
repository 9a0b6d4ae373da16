package appmenus

/** androidx.core's SupportMenu under an invented name. */
typealias AppMenu = androidx.core.internal.view.SupportMenu

/** AppCompat's MenuWrapperICS under an invented name. */
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS
