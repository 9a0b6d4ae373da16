package widgets

import androidx.appcompat.view.menu.MenuPopupHelper

/**
 * AppCompat's ActionMenuPresenter (package-private in the library, so reached by reflection) under
 * an invented name: hides the overflow menu; [popup] is its open sub-menu popup.
 */
class OverflowPresenter(@JvmField val presenter: Any) {
    fun hideOverflow() {
        presenter.javaClass.getMethod("hideOverflowMenu").apply { isAccessible = true }.invoke(presenter)
    }

    fun isOverflowShowing(): Boolean =
        presenter.javaClass.getMethod("isOverflowMenuShowing").apply { isAccessible = true }.invoke(presenter) as Boolean

    val popup: Popup?
        get() = (presenter.javaClass.getDeclaredField("mActionButtonPopup")
            .apply { isAccessible = true }.get(presenter) as MenuPopupHelper?)?.let(::Popup)

    class Popup(@JvmField val window: MenuPopupHelper) {
        fun isShowing(): Boolean = window.isShowing
    }
}
