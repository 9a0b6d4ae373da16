/*
 * Runs CallRinger for several room tokens and checks after each call whether a media player was
 * created, which is how the test tells that the phone rang. The player is released under
 * CallRinger.lock after each ring, so only the dedupe rule can keep a later ring quiet.
 */
package app.calls

import android.media.RingtoneManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The incoming-call ringer: the same call rings once within 90 s (a push repeat stays quiet), another call rings. */
@RunWith(RobolectricTestRunner::class)
class CallRingerGuardTest {

    /**
     * Releases any player under the ringer's lock so that the next test starts with none.
     */
    @After
    fun tearDown() = synchronized(CallRinger.lock) { CallRinger.releasePlayer(false) }

    @Test
    fun sameCallRingsOnceWithinNinetySecondsAnotherCallRings() {
        val context = RuntimeEnvironment.getApplication()
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        // Registers media info for the default ringtone, so ShadowMediaPlayer accepts it as a data
        // source when the ringer loads it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo())
        // A non-null player right after startRinging counts as a ring. The player is then
        // released, so the next call sees no player left over.
        fun ringAndStop(token: String): Boolean {
            CallRinger.startRinging(context, token)
            val rang = CallRinger.player != null
            synchronized(CallRinger.lock) { CallRinger.releasePlayer(false) }
            return rang
        }

        assertTrue(ringAndStop("tok1"))
        // The same token within the window stays quiet even though the previous player was already
        // released.
        assertFalse(ringAndStop("tok1"))
        // A blank token never rings.
        assertFalse(ringAndStop(" "))
        assertTrue(ringAndStop("tok2"))
        // Every ring was released, so no player remains.
        assertNull(CallRinger.player)
    }
}
