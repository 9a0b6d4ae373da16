@file:JvmName("AppScreensKt")
@file:JvmMultifileClass

package app.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The button's content of app.calendar.ScreenComposables variant 7: the menu button's "more options" word. */
val menuButtonContent: @Composable () -> Unit = { Text(stringResource(R.string.nc_common_more_options)) }
