package application

import android.content.Context

import ru.torvanex.pelrotra.mobile.F7MobileApp

/** The application context, as F7MobileApp stores it on create. */
object AppContextHolder {
    val context: Context?
        get() = F7MobileApp.context
}
