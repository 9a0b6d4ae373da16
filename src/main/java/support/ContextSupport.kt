package support

import android.content.Context

/** A holder of the application context, built by the injector (app.core.ProviderFactory kind 8). */
class ContextSupport(val context: Context)
