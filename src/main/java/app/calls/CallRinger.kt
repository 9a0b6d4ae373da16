/*
 * Plays the default ringtone on a loop for an incoming call, keeping one player, a ringing flag
 * and a lock in a shared object. startRinging checks a preferences guard of last token and time,
 * then swaps in a new player that is prepared asynchronously. releasePlayer stops and frees that
 * player, clearing ringing unless asked to keep it.
 */
package app.calls

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.util.Log

object CallRinger {
    private const val TAG = "F7IncomingCallRinger"

    @JvmField
    val lock = Any()
    @JvmField
    var player: MediaPlayer? = null
    @JvmField
    var ringing: Boolean = false

    @JvmStatic
    fun startRinging(context: Context, callToken: String) {
        if (callToken.isBlank()) return

        synchronized(lock) {
            // A throw from isPlaying counts as not playing.
            val isPlaying = runCatching { player?.isPlaying == true }.getOrDefault(false)
            // While a ringtone sounds, any new call returns without touching the guard.
            if (isPlaying) return

            val trace = context.applicationContext
                .getSharedPreferences("f7_call_ring_guard", Context.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            val lastToken = trace.getString("last_token", "").orEmpty()
            val lastAt = trace.getLong("last_at", 0L)
            // Example: the same token 60_000 ms after lastAt returns here; at 90_000 ms, or with
            // another token, it rings.
            if (callToken == lastToken && now - lastAt < 90_000L) {
                // Do not ring again for the same call token within 90 seconds.
                return
            }
            trace.edit()
                .putString("last_token", callToken)
                .putLong("last_at", now)
                .apply()
        }

        synchronized(lock) {
            ringing = true
            // keepRinging=true frees the old player without clearing the flag just set.
            releasePlayer(keepRinging = true)

            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            if (uri == null) {
                Log.w(TAG, "No default ringtone URI")
                releasePlayer(keepRinging = false)
                return
            }

            val appContext = context.applicationContext
            var created: MediaPlayer? = null
            // created keeps the instance, so it is released even when a setter throws before
            // player is assigned.
            val result = runCatching {
                val ringer = MediaPlayer().apply {
                    created = this
                    setDataSource(appContext, uri)
                    isLooping = true
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    // prepareAsync returns at once; looping playback begins only from this
                    // callback.
                    setOnPreparedListener { start() }
                    setOnErrorListener { _, _, _ ->
                        releasePlayer(keepRinging = false)
                        true
                    }
                    prepareAsync()
                }
                player = ringer
            }

            result.exceptionOrNull()?.let {
                Log.w(TAG, "Ringtone prepare failed", it)
                runCatching { created?.release() }
                releasePlayer(keepRinging = false)
            }
        }
    }

    @JvmStatic
    fun releasePlayer(keepRinging: Boolean) {
        if (!keepRinging) ringing = false
        val current = player ?: return
        // Stop and release failures are ignored, and player is cleared either way.
        runCatching {
            if (current.isPlaying) {
                current.stop()
            }
            current.release()
        }
        player = null
    }
}
