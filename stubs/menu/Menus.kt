package menu

/** AppCompat's MenuBuilder under a second name. */
typealias ActionMenuBuilder = androidx.appcompat.view.menu.MenuBuilder

/** AppCompat's SubMenuBuilder. */
typealias NestedMenu = androidx.appcompat.view.menu.SubMenuBuilder

/** AppCompat's MenuPresenter.Callback. */
typealias PresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
