package widgets

/** AppCompat's BaseMenuPresenter (ActionMenuPresenter's base). */
typealias MenuPresenter = androidx.appcompat.view.menu.BaseMenuPresenter

/** Page-change callbacks (ViewPager's OnPageChangeListener shape, offset without pixels) and an enabled check. */
interface PositionListener {
    fun onIndexChanged(i: Int)

    fun onStateChanged(i: Int)

    fun onPageScrolled(i: Int, f: Float)

    fun isEnabled(): Boolean
}
