/*
 * Waits one second, then flashes the ripple three times, pressed then released for 250 ms each,
 * about 2.5 s in all.
 */
package app.avatar

import android.graphics.drawable.RippleDrawable
import kotlinx.coroutines.delay

suspend fun animateRipple(drawable: RippleDrawable) {
    delay(1000L)
    for (i in 0..2) {
        drawable.state = intArrayOf(
            android.R.attr.state_pressed, android.R.attr.state_enabled
        )
        delay(250L)
        drawable.state = intArrayOf()
        delay(250L)
    }
}
