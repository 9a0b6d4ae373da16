package tabs

/** Selects a page of a paged view (ViewPager's setCurrentItem). */
fun interface PageSelector {
    fun selectPage(index: Int)
}
