/*
 * Runs one of four jobs selected by kind, casting arg1 and arg2 to the types that job needs, so a
 * wrong argument fails with ClassCastException inside run. Kind 2 makes a blocking HTTP call and
 * returns parsed notifications, kinds 0 and 1 return Unit, and the rest return a Boolean.
 */
package app.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.account.ClientProvider
import app.account.NotificationParser
import app.auth.AppLockStore
import app.auth.AuthSession
import migrations.MigrationKeys
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class CoroutineTask(
    val arg1: Any,
    val arg2: Any,
    val kind: Int
) {
    /**
     * 0: offers the app lock setup, 1: bumps a counter while a flag is set,
     * 2: loads notifications, else: checks whether preference keys still need migrating.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any = when (kind) {
        0 -> {
            val appLockStore = arg1 as AppLockStore
            // The offer is raised only once and never when the lock is already on, because the
            // setup handlers write setup_offered to stop repeats.
            if (!appLockStore.prefs.getBoolean("setup_offered", false) &&
                !appLockStore.prefs.getBoolean("enabled", false)
            ) {
                val pendingSetupOffer = arg2 as MutableState<Boolean>
                pendingSetupOffer.value = true
            }
            Unit
        }

        1 -> {
            val counter = arg1 as MutableIntState
            if ((arg2 as MutableState<Boolean>).value) {
                counter.intValue = counter.intValue + 1
            }
            Unit
        }

        2 -> {
            val config = arg2 as AuthSession
            val serverUrl = config.serverUrl
            val client = ClientProvider.getOrCreateClient(
                config.username,
                config.appPassword,
                config.trustAllCerts
            )
            val request = Request.Builder()
                .url(
                    serverUrl.trimEnd('/') +
                        "/ocs/v2.php/apps/notifications/api/v2/notifications?format=json&limit=50"
                )
                .header("OCS-APIRequest", "true")
                .header("Accept", "application/json")
                .build()
            // execute() blocks the calling thread; use closes the response even when the checks
            // below throw.
            val response = client.newCall(request).execute()

            response.use { response ->
                val body = response.body

                check(response.isSuccessful && body != null) { "Уведомления HTTP ${response.code}" }

                val ocs = JSONObject(body.string())
                    .optJSONObject("ocs")
                    ?: error("Некорректный ответ уведомлений")
                val meta = ocs.optJSONObject("meta")

                // With no meta the safe call gives null, which never equals failure, so only an
                // explicit failure status throws; a blank message gets a fixed text.
                if (meta?.optString("status", "").equals("failure", ignoreCase = true)) {
                    val message = meta?.optString("message", "") ?: ""
                    throw IllegalStateException(
                        if (message.isBlank()) "Ошибка уведомлений" else message
                    )
                }
                val data = ocs.opt("data")
                // One object becomes a one-element array, and a missing or other value becomes an
                // empty one.
                NotificationParser.parseNotifications(
                    when (data) {
                        is JSONArray -> {
                            data
                        }

                        is JSONObject -> {
                            JSONArray().apply { put(data) }
                        }

                        else -> {
                            JSONArray()
                        }
                    }
                )
            }
        }

        else -> {
            val keyNames = (arg1 as Preferences).asMap().keys
                .map { key -> key.name }
            val keysToMigrate = arg2 as Set<String>
            // Reference check: only the ALL_KEYS object itself forces true, while an equal copy
            // takes the per-key test, where stored [a] with requested {a, b} gives true.
            if (keysToMigrate === MigrationKeys.ALL_KEYS) {
                true
            } else {
                // true when any requested key is not stored yet
                keysToMigrate.any { it !in keyNames }
            }
        }
    }
}
