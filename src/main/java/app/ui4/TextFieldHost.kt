package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import java.util.Locale
import runtime.composeWith

/**
 * A chat message's host as its compiled callers reach it: [entries], the list that app.session2.ActionRunner
 * kind 13 extends, and [j], the row of a shared location. No file builds one yet. Its composables over a
 * pq.ChatItem (whose members nobody reads) and the argument-less ones are called only by their restart lambdas
 * (app.ui4's ContentUpdateLambda, ComponentRecomposeLambda, ParameterizedContentLambda, ComponentUpdateLambda,
 * ContentRecomposeLambda, PlaybackScreenLambda): each lays out what its arguments give, an empty box where they
 * give nothing to show.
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

    fun c(item: pq.ChatItem, state: t2.u0_2<*>, composer: Composer, changed: Int) = nothing(composer)
    fun i(item: pq.ChatItem, state: t2.u0_2<*>, composer: Composer, changed: Int) = nothing(composer)
    fun k(item: pq.ChatItem, state: t2.u0_2<*>, composer: Composer, changed: Int) = nothing(composer)
    fun s(item: pq.ChatItem, state: t2.u0_2<*>, composer: Composer, changed: Int) = nothing(composer)
    fun v(item: pq.ChatItem, state: t2.u0_2<*>, composer: Composer, changed: Int) = nothing(composer)
    fun h(item: pq.ChatItem, state: t2.u0_2<*>, composer: Composer, changed: Int) = nothing(composer)
    fun e(item: pq.ChatItem, state: t2.u0_2<*>, composer: Composer, changed: Int) = nothing(composer)
    fun q(item: pq.ChatItem, composer: Composer, changed: Int) = nothing(composer)
    fun d(item: pq.ChatItem, composer: Composer, changed: Int) = nothing(composer)
    fun m(changed: Int, defaults: Int, composer: Composer, force: Boolean) = nothing(composer)
    fun p(flags: Int, changed: Int, composer: Composer, force: Boolean) = nothing(composer)
    fun o(changed: Int, composer: Composer) = nothing(composer)

    /** [item]'s row: a checkbox ([checked], [enabled]) beside [style], the row's content. */
    @Suppress("UNCHECKED_CAST")
    fun a(item: pq.ChatItem, enabled: Boolean, checked: Boolean, style: b3.j_2, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            Row {
                Checkbox(checked, null, enabled = enabled)
                (style as @Composable () -> Unit)()
            }
        }

    /** The voice row (PlaybackScreenLambda's play icon and waveform); n is the same row. */
    @Suppress("UNCHECKED_CAST")
    fun g(changed: Int, composer: Composer) = (PlaybackScreenLambda(this) as (Composer, Int) -> Unit).invoke(composer, changed)
    fun n(changed: Int, composer: Composer) = g(changed, composer)

    /** The text as a button calling onClick (app.dispatch.ComposableLambda kind 1). */
    fun Field(text: String, onClick: () -> Any?, composer: Composer, changed: Int) = composeWith(composer) {
        TextButton(onClick = { onClick() }) { Text(text) }
    }

    private fun nothing(composer: Composer) = composeWith(composer) { Box {} }
}
