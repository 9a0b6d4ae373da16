package app.animation

import android.view.View

/**
 * A pending prefetch task (ItemComparator kind 1): tasks with a view come first, immediate ones
 * before the others, then by velocity and distance.
 */
class TaskScreenRecomposeLambda(
    val recyclerView: View?,
    val immediate: Boolean,
    val velocity: Int,
    val distance: Int
)
