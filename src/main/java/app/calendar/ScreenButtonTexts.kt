@file:JvmName("CalendarEventsKt")
@file:JvmMultifileClass

package app.calendar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The confirm and dismiss buttons' contents of app.calendar.ScreenComposables variants 0 and 1 (the platform's OK word and the app's dismiss word). */
val confirmContent: @Composable () -> Unit = { Text(stringResource(android.R.string.ok)) }

val dismissContent: @Composable () -> Unit = { Text(stringResource(R.string.nc_common_dismiss)) }
