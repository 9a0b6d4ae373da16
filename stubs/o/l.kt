package o

/** AppCompat's MenuBuilder under its R8 name. */
typealias l = androidx.appcompat.view.menu.MenuBuilder
