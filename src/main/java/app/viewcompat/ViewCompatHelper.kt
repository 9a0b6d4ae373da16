/*
 * Both methods make the same Window.setDecorFitsSystemWindows call, unchanged.
 */
package app.viewcompat

import android.view.Window

/** WindowCompat.setDecorFitsSystemWindows on API 30 and 35. */
object ViewCompatHelper {
    /**
     * The platform call exists only from API 30; neither method checks the level.
     */
    @JvmStatic
    fun applyOnApi30(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    @JvmStatic
    fun applyOnApi35(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
