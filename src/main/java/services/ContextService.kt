package services

import android.content.Context

/** A holder of the application context, built by the injector (app.core.ProviderFactory kind 7). */
class ContextService(val context: Context)
