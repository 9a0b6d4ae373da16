@file:JvmName("CalendarEventsKt")
@file:JvmMultifileClass

package app.calendar

import androidx.compose.runtime.Composable

/** The confirm and dismiss buttons' contents of app.calendar.ScreenComposables variants 0 and 1; the sources give no text for them, so they show none. */
val confirmContent: @Composable () -> Unit = {}

val dismissContent: @Composable () -> Unit = {}
