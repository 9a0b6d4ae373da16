package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import java.util.Locale

/**
 * A chat message's host as its compiled callers reach it: [entries], the list that app.session2.ActionRunner
 * kind 13 extends, and [j], the row of a shared location. No file builds one yet; its other composables
 * (c, i, k, s, v, h, e, a, q, d over pq.ChatItem, g/n of the voice row, m/p, o, Field) wait for their types.
 */
class TextFieldHost {
    val entries: MutableList<Any?> = ArrayList()

    /** The voice row's colours (app.ui2.CallbackDispatcher kind 5 paints its waveform with them). */
    lateinit var colors: Colors

    /** e the waveform's played part, d the rest. */
    class Colors(val d: Color, val e: Color)

    /** The shared location at [latitude], [longitude] as text, e.g. "55.75580, 37.61730" (CoordinatesContentLambda calls it again). */
    @Suppress("UNCHECKED_CAST")
    fun j(latitude: Double, longitude: Double, composer: Composer, changed: Int) {
        (@Composable { Text(String.format(Locale.ROOT, "%.5f, %.5f", latitude, longitude)) } as (Composer, Int) -> Unit)
            .invoke(composer, changed or 1)
    }
}
