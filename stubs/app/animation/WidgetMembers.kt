package app.animation

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager

// Widget members under their R8 names; StaggeredGridLayoutManager's checkForGaps is package-private there,
// so it is reached by reflection.

private val checkForGapsMethod by lazy {
    StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps").apply { isAccessible = true }
}

/** StaggeredGridLayoutManager.checkForGaps(). */
fun StaggeredGridLayoutManager.R0(): Boolean = checkForGapsMethod.invoke(this) as Boolean

/** Toolbar.showOverflowMenu(). */
fun Toolbar.u(): Boolean = showOverflowMenu()
