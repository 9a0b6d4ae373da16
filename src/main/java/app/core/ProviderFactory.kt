/*
 * Implements a Provider whose kind number picks which Context-based object get() builds, fetching
 * the Context from an InstanceHolder on each call. Kind 4 reuses one database cached in
 * TalkDatabase.instance, while every other kind builds a new object on each call. The two
 * secondary constructors map onto the private one, and the single-argument form fixes kind 0.
 */
package app.core

import android.content.Context

import app.cloud.api.CloudApi

import di.InstanceHolder

import app.avatar.DateFormatter

import inject.Provider

import java.text.DateFormat
import java.util.Calendar

import app.talk.network.NetworkMonitor

import ru.ProxyConfig
import ru.ProxyTask
import ru.pelrotra.talk.data.source.local.TalkDatabase

import runtime.TaskRunner

import app.schedule.SchedulePickerPanel

import services.ContextService

import support.ContextSupport

class ProviderFactory private constructor(
    val kind: Int,
    val contextProvider: InstanceHolder
) : Provider<Any?> {
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: Any?, contextProvider: InstanceHolder, kind: Int) : this(kind, contextProvider)

    constructor(contextProvider: InstanceHolder) : this(0, contextProvider)

    override fun get(): Any? {
        // Any kind outside 0 to 7 yields a ContextSupport.
        return when (kind) {
            0 -> ColorUtils(contextProvider.get() as Context)
            1 -> NetworkMonitor(contextProvider.get() as Context)
            // Kind 2 also starts a ProxyTask on the new config through TaskRunner, while kind 3
            // returns the config without it.
            2 -> ProxyConfig(contextProvider.get() as Context).also { TaskRunner.run(ProxyTask(it, null, 22)) }
            3 -> ProxyConfig(contextProvider.get() as Context)
            4 -> {
                val context = contextProvider.get() as Context
                val lock = TalkDatabase.lock
                var database = TalkDatabase.instance
                // Double-checked creation: the instance is read again inside the lock, so two
                // threads that both saw null build only one database.
                if (database == null) {
                    synchronized(lock) {
                        database = TalkDatabase.instance
                        if (database == null) {
                            database = CloudApi.createDatabase(context)
                            TalkDatabase.instance = database
                        }
                    }
                }
                database
            }
            5 -> SchedulePickerPanel(contextProvider.get() as Context)
            6 -> {
                val context = contextProvider.get() as Context
                // Both formats use the first configured locale and the default Calendar's time
                // zone, which is set on each format after creation.
                DateFormatter().also { formatter ->
                    val timeZone = Calendar.getInstance().timeZone
                    val dateTimeInstance = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM, DateFormat.SHORT, context.resources.configuration.locales[0]
                    )
                    formatter.dateTimeFormat = dateTimeInstance
                    val timeInstance = DateFormat.getTimeInstance(
                        DateFormat.SHORT, context.resources.configuration.locales[0]
                    )
                    formatter.timeFormat = timeInstance
                    dateTimeInstance.timeZone = timeZone
                    timeInstance.timeZone = timeZone
                }
            }
            7 -> ContextService(contextProvider.get() as Context)
            else -> ContextSupport(contextProvider.get() as Context)
        }
    }
}
