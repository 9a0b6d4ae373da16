package app.ui.listeners

/** androidx.fragment FragmentActivity, also named f7.x_2 (u() is getSupportFragmentManager()). */
typealias x_2 = f7.x_2
