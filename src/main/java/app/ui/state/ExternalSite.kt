package app.ui.state

/** The talk contacts screen's search as ResetStateAction and ContactValueHandler drive it: the search text, the search-mode flag and a reload. */
abstract class ExternalSite : androidx.lifecycle.n1_2() {
    @JvmField val textFlow = sm.x0_2("")
    @JvmField val flagFlow = sm.x0_2(false)

    abstract fun refresh()

    companion object {
        @JvmStatic
        fun refresh(site: ExternalSite) = site.refresh()
    }
}
