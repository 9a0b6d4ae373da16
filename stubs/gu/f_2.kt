package gu

/**
 * Stand-in for Nextcloud android-common's view theme utils (not served here), written from its callers in
 * app/calendar/ActionLambda.kt: d its MaterialDynamicColors (the color utilities' shared instance).
 */
open class f_2 {
    @JvmField
    val d: xj.t_2 = xj.t_2.a
}
