@file:JvmName("AppScreensKt")
@file:JvmMultifileClass

package app.main

import androidx.compose.runtime.Composable

/** The button's content of app.calendar.ScreenComposables variant 7; the sources give no text for it, so it shows none. */
val menuButtonContent: @Composable () -> Unit = {}
