/*
 * Bundles a titled list of tasks with an accent color.
 */
package app.screens

import androidx.compose.ui.graphics.Color

data class TaskGroup(val title: String, val accentColor: Color, val tasks: List<TaskItem>)
