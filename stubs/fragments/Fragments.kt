package fragments

/** The app's host activity under a second name. */
typealias HostActivity = compat.HostActivity

/** A registered menu provider of a MenuHost, with the host it invalidates. */
interface MenuProviderEntry : androidx.core.view.MenuProvider {
    val host: androidx.core.view.MenuHost
}
