/*
 * Creates a CalendarViewModel for whatever class is requested and gives it the application context
 * instead of the context that was passed in.
 */
package app.calendar

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CalendarViewModel(
            context = context.applicationContext
        ) as T
    }
}
